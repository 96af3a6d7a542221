/*
 * Answers GET and POST on /test the same way. It prints the request URL and query string to
 * standard error, then forwards to main1.jsp.
 */
package com.dranenex.sso.client.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(urlPatterns="/test")
public class TestServlet extends HttpServlet {

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		System.err.println("进入想嘻嘻嘻嘻嘻嘻想寻寻test");
		System.err.println(req.getRequestURL()+">>==test==>"+req.getQueryString());
		// The path has no leading slash, so the dispatcher resolves it relative to the current
		// request path.
		req.getRequestDispatcher("main1.jsp").forward(req, resp);
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		this.doGet(req, resp);
	}
}
