package com.dranenex.sso.client.extend;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**退出登录前后的扩展*/
public class Logout {
	public void before(Object oj, HttpServletRequest req, HttpServletResponse resp) {
	}
	public void after(Object oj, HttpServletRequest req, HttpServletResponse resp) {
	}
}
