/*
 * Empty hooks that AuthUtils calls around session invalidation at logout.
 */
package com.dranenex.sso.client.extend;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**退出登录前后的扩展*/
public class Logout {
	/**
	 * Runs while the session is still valid; after runs once it has been invalidated.
	 */
	public void before(Object person, HttpServletRequest req, HttpServletResponse resp) {
	}
	public void after(Object person, HttpServletRequest req, HttpServletResponse resp) {
	}
}
