/*
 * Decides what happens to each request. A logout parameter ends the session and redirects, and a
 * person already in the session passes straight through. A valid passwordless code logs the user
 * in. Anything else is redirected to the SSO login page, carrying the cleaned current URL. Hooks
 * and the SSO path are read from AuthFilter statics.
 */
package com.dranenex.sso.client.servlet;

import com.dranenex.myqdp.server.utils.StringUtils;
import com.dranenex.myqdp.server.utils.exception.CustomException;
import com.dranenex.sso.client.extend.HttpPersons;
import com.dranenex.sso.client.utils.Param;
import com.dranenex.sso.client.utils.Utils;
import com.dranenex.sso.entity.SSOPerson;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AuthUtils {

	public static void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		//退出登录
		if (request.getParameter(Param.logout) != null) {
			Object person = Utils.getPerson(request);
			AuthFilter.logout.before(person, request, response);
			request.getSession().invalidate();
			AuthFilter.logout.after(person, request, response);
			String to = request.getParameter(Param.logoutTO);
			// Without a to parameter, the user lands on the SSO server's logout page.
			response.sendRedirect(StringUtils.isNull(to) ? AuthFilter.ssoLoginProjectPath + Param.logoutName : to);
			return;
		}
		//已登录
		if (Utils.getPerson(request) != null) {
			chain.doFilter(request, response);
			return;
		}
		//免密登录
		String loginError = null;
		String code = request.getParameter(Param.ngCodeName);
		if (code != null) {
			try {
				String userName = Utils.decNgCode(code);
				SSOPerson person = HttpPersons.getPerson(userName);
				if (person == null) {
					throw new CustomException("", "[" + userName + "]不存在！");
				}
				Utils.setPerson(request, person);
				if (AuthFilter.loginSucess.execute(person, request, response)) {
					chain.doFilter(request, response);
				}
				// Returns even when the hook rejects the login; the person stays stored in the
				// session and no SSO redirect follows.
				return;
			} catch (CustomException e) {
				loginError = e.getMessage();
			}
		}
		//转到SSO登录
		String queryString = request.getQueryString();
		String clientURL = request.getRequestURL() + (queryString == null ? "" : "?" + queryString);
		// The ST, user-name and password parameters are stripped so they are not carried back
		// through the login redirect.
		clientURL = Utils.removeUserNamePassword(request, Utils.removeSTParam(clientURL));
		String loginURL = AuthFilter.ssoLoginProjectPath + Param.loginName + "?" + Param.clientURLName + "=" + Utils.encode(clientURL);
		if (loginError != null) {
			// A failed code, for example an expired one, still ends at the SSO login, with the
			// error message passed along.
			loginURL += "&" + Param.loginError + "=" + Utils.encode(loginError);
		}
		response.sendRedirect(loginURL);
	}
}
