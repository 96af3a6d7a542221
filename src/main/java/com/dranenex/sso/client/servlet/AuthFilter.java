/*
 * Servlet filter that reads its SSO settings from the filter's init parameters into static fields
 * and passes every request to AuthUtils.doFilter. The login-success and logout hooks are built
 * once in init. Each is either the base LoginSucess/Logout or the subclass named in the config and
 * created by Utils.getObject. Because the fields are static, all instances share them and the last
 * init to run wins.
 */
package com.dranenex.sso.client.servlet;

import com.dranenex.myqdp.server.utils.exception.CustomException;
import com.dranenex.sso.client.extend.LoginSucess;
import com.dranenex.sso.client.extend.Logout;
import com.dranenex.sso.client.utils.Param;
import com.dranenex.sso.client.utils.Utils;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**SSO客户端过滤器*/
public class AuthFilter implements Filter {
	//SSO服务器项目路径
	public static String ssoLoginProjectPath;
	//登录成功后的扩展
	static LoginSucess loginSucess;
	//退出登录前后的扩展
	static Logout logout;

	@Override
	public void init(FilterConfig config) throws ServletException {
		ssoLoginProjectPath = config.getInitParameter(Param.ssoProjectPath);
		try {
			String className = config.getInitParameter(Param.loginSucessClass);
			// A missing parameter gives the default hook. A named class that cannot be built
			// raises CustomException, which becomes a ServletException, so the filter is not put
			// into service.
			loginSucess = className == null ? new LoginSucess() : (LoginSucess) Utils.getObject(className);
			className = config.getInitParameter(Param.logoutClass);
			logout = className == null ? new Logout() : (Logout) Utils.getObject(className);
		} catch (CustomException e) {
			throw new ServletException(e.getMessage());
		}
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		AuthUtils.doFilter((HttpServletRequest) request, (HttpServletResponse) response, chain);
	}

	@Override
	public void destroy() {
	}
}
