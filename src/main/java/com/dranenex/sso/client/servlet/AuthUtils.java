package com.dranenex.sso.client.servlet;

import javax.servlet.FilterChain;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AuthUtils {

	public static void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain) {
	}
}
