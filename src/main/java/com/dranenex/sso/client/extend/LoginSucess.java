/*
 * Holds a post-login hook and a static CommonCall slot with accessors, shared by all instances.
 */
package com.dranenex.sso.client.extend;

import com.dranenex.common.CommonCall;
import com.dranenex.myqdp.server.utils.exception.CustomException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**登录成后的扩展*/
public class LoginSucess {
	private static CommonCall initFinshSSOURL;
	
	public static final CommonCall getInitFinshSSOURL() {
		return initFinshSSOURL;
	}

	public static final void setInitFinshSSOURL(CommonCall initFinshSSOURL) {
		LoginSucess.initFinshSSOURL = initFinshSSOURL;
	}

	/**
	 * AuthUtils continues the filter chain only on true, so an override returning false must
	 * produce the response itself.
	 */
	public boolean execute(Object person, HttpServletRequest req, HttpServletResponse resp) throws CustomException {
		return true;
	}
}
