/*
 * Helpers for the SSO client: cookie lookup, session-id scrambling, trimming parameters out of
 * URLs, storing the person in the session, URL encoding, reflective instantiation, and the
 * DES-encrypted passwordless code. AuthUtils uses the URL helpers to clean its return address.
 * encNgCode and decNgCode must agree on separator, key and timestamp format.
 */
package com.dranenex.sso.client.utils;

import com.dranenex.myqdp.encry.utils.DesUtil;
import com.dranenex.myqdp.server.utils.StringUtils;
import com.dranenex.myqdp.server.utils.exception.CustomException;
import com.dranenex.sso.client.servlet.AuthFilter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class Utils {
	/**
	 * 获得cookie的Map,key=cookieName,<br/>
	 * 如果为null,则返回空Map<br/>
	 * 当然，cookie内的name不一定具有唯一性
	 * */
	public static Map<String, Cookie> getCookieMap(HttpServletRequest req) {
		// When cookie names repeat, the last cookie in the request array wins here, whereas
		// getCookie and getCookieValue return the first.
		Map<String, Cookie> cookieMap = new HashMap<String, Cookie>();
		Cookie[] cs = req.getCookies();
		if (cs != null) {
			for (Cookie c : cs) {
				cookieMap.put(c.getName(), c);
			}
			return cookieMap;
		} else {
			return cookieMap;
		}
	}

	public static String getCookieValue(HttpServletRequest req, String name) {
		Cookie[] cs = req.getCookies();
		if (cs != null) {
			for (Cookie c : cs) {
				if (c.getName().equals(name)) {
					return c.getValue();
				}
			}
			return null;
		} else {
			return null;
		}
	}

	public static Cookie getCookie(HttpServletRequest req, String name) {
		Cookie[] cs = req.getCookies();
		if (cs != null) {
			for (Cookie c : cs) {
				if (c.getName().equals(name)) {
					return c;
				}
			}
			return null;
		} else {
			return null;
		}
	}
	/**获取sessionId*/
	public static String getjsessionId(HttpSession session){
		return session.getId() ;
	}
	/**对jsessionId加密*/
	public static String encJsessionId(String jsessionId){
		// Moves the first three characters to the end, so abcdef becomes defabc; an id shorter
		// than three characters throws StringIndexOutOfBoundsException.
		jsessionId = jsessionId.substring(3)+jsessionId.substring(0,3);
		return jsessionId;
	}
	/**对jsessionId解密*/
	public static String decJsessionId(String jsessionId){
		// Undoes encJsessionId by moving the last three characters to the front: defabc becomes
		// abcdef.
		jsessionId = jsessionId.substring(jsessionId.length()-3)+jsessionId.substring(0,jsessionId.length()-3);
		return jsessionId;
	}

	/**删除ST参数及值*/
	public static String removeSTParam(String queryString ,String ST){
		return removeURLParam(queryString, Param.ST, ST) ;
	}
	/**删除ST参数及值*/
	public static String removeSTParam(String queryString){
		//拿到ST值
		String ST = Utils.getST(queryString);
		return removeSTParam(queryString,ST) ;
	}

	public static String removeUserNamePassword(HttpServletRequest req,String clientURL){
		if(StringUtils.isNull(clientURL)){
			return clientURL ;
		}
		//获取
		String userName = req.getParameter(Param.userName) ;
		// Only parameters present on the request are stripped; otherwise the URL comes back
		// unchanged.
		if(!StringUtils.isNull(userName)){
			clientURL = removeURLParam(clientURL, Param.userName, userName);
		}
		//获取
		String password = req.getParameter(Param.password) ;
		if(!StringUtils.isNull(password)){
			clientURL = removeURLParam(clientURL, Param.password, password);
		}
		return clientURL ;
	}
	/**
	 * 删除地址参数及值
	 * @param url
	 * @param paramName 参数名
	 * @param paramValue 参数值
	 * @return
	 */
	private static String removeURLParam(String url,String paramName ,String paramValue){
		if(paramName == null || "".equals(paramName)){
			return url ;
		}
		//判断存不存在
		int index = url.indexOf(paramName);
		if(index < 0){
			return url ;
		}
		//删到下一个&为止(地址中的值是编码过的)，操作前向前一位
		int len = url.indexOf('&', index);
		if(len < 0){
			len = url.length();
		}
		if (index > 0 && url.charAt(index-1) == '&') {
			index--;
		}
		url = url.substring(0,index) + url.substring(len);
		return url ;
	}
	
	/**
	 * Collects the characters after the Param.ST key up to the next ampersand or the end, so
	 * x?ST123=ab&y=1 gives ab. A missing key gives an empty string.
	 */
	public static String getST(String url){
		String key = Param.ST+"=" ;
		int index = url.indexOf(key);
		if(index < 0){
			return "" ;
		}
		String ST = "" ;
		for (int i = index + key.length(); i < url.length(); i++) {
			String c = url.charAt(i) + "" ;
			if("&".equals(c)){
				return ST ;
			}
			ST = ST + c ;
		}
		return ST ;
	}
	
	/**获取ssoPerson的登录信息*/
	public static Object getPerson(HttpServletRequest req){
		return req.getSession().getAttribute(Param.sessionPersonKey) ;
	}
	
	/**设置ssoPerson的登录信息*/
	public static void setPerson(HttpServletRequest req,Object person){
		// getSession() creates a session if none exists, so getPerson also creates one on every
		// anonymous request.
		req.getSession().setAttribute(Param.sessionPersonKey, person) ;
	}

	/**根据类名，实例化对象*/
	public static Object getObject(String className) throws CustomException{
		if(StringUtils.isNull(className)){
			throw new CustomException("", "类名不能为空！");
		}
		try {
			// Needs an accessible no-argument constructor; a missing class, an abstract class or
			// an inaccessible constructor becomes a CustomException.
			return Class.forName(className).newInstance();
		} catch (ClassNotFoundException e) {
			throw new CustomException("", "["+className+"]不存在！");
		} catch (InstantiationException e) {
			throw new CustomException("", e.getMessage());
		} catch (IllegalAccessException e) {
			throw new CustomException("", e.getMessage());
		}
	}
	
	/**对特殊字符编码*/
	public static String encode(String str){
		if(StringUtils.isNull(str)){
			return str ;
		}
		try {
			str = URLEncoder.encode(str,"utf-8") ;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str ;
	}
	/**对特殊字符解码*/
	public static String decode(String str){
		if(StringUtils.isNull(str)){
			return str ;
		}
		try {
			str = URLDecoder.decode(str,"utf-8") ;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str ;
	}
	
	/**url的decode*/
	public static String decodeRedirect(String str){
		if(StringUtils.isNull(str)){
			return str ;
		}
		try {
			// Reinterprets text whose UTF-8 bytes were read as ISO-8859-1, turning it back into
			// the intended characters.
			str = new String(str.getBytes("iso-8859-1"),"utf-8") ;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str ;
	}
	/**获得以项目名开头的url*/
	public static String getRequestFullPath(HttpServletRequest req,String path){
		// Any path starting with http, including https, counts as absolute and is returned
		// unchanged.
		if(path.startsWith("http")){
			return path ;
		}else{
			return getProjectPath(req)+path ;
		}
	}
	
	/**获得项目名的全路径:http://ip:端口/自己项目名/*/
	public static String getProjectPath(HttpServletRequest req){
		String url = req.getRequestURL().toString() ;
		// The scheme is whatever precedes the first colon of the request URL, so https requests
		// keep https.
		String http = url.substring(0, url.indexOf(":")) ;//返回http或https
		return http +"://" +req.getServerName()+":"+req.getServerPort()+req.getContextPath()+"/" ;
	}
	
	/**获取自动登录后台过程路径*/
	public static String getDirectClientBackServletPath(HttpServletRequest req){
		return AuthFilter.ssoLoginProjectPath + "directClientBackServlet" ;
	}
	
	/**获取解析后的code密钥数据*/
	public static String decNgCode(String code) throws CustomException{
		if(StringUtils.isNull(code)){
			throw new CustomException("", "code不能为空！！");
		}
		code = DesUtil.dec(code) ;
		String[] arrCode = code.split(Param.ngCodeSplitKey) ;
		if(arrCode.length != 3){
			throw new CustomException("", "解析失败，code不满足要求");
		}
		// The first part must equal Param.ngCodeDesKey exactly, as encNgCode writes it.
		if(!arrCode[0].equals(Param.ngCodeDesKey)){
			throw new CustomException("", "验证失败，秘钥不正确！！");
		}
		long t = StringUtils.toLong(arrCode[1], 0l) ;
		t = System.currentTimeMillis() - t ;
		// The limit is 1000*60*30 = 1,800,000 ms, which is thirty minutes. A future timestamp
		// gives a negative age and passes.
		if(t > 1000*60*30){
			throw new CustomException("", "验证已过期！！");
		}
		return arrCode[2] ;
	}
	/**获取组装后的code密钥数据*/
	public static String encNgCode(String userName,String t){
		if(StringUtils.isNull(userName)
				|| StringUtils.isNull(t)){
			return null ;
		}
		// t should be epoch milliseconds as a string, so that decNgCode's age check works.
		return DesUtil.enc(Param.ngCodeDesKey+Param.ngCodeSplitKey+t
				+Param.ngCodeSplitKey+userName) ;
	}
	
	public static void main(String[] args) throws CustomException {
		// Round-trips a fresh code, so the second line printed should be the user name again.
		String code =  encNgCode("sysadmin",System.currentTimeMillis()+"") ;
		System.out.println(code);
		System.out.println(decNgCode(code));
	}
}
