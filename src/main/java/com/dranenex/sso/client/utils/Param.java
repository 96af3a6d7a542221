/*
 * Names shared by the SSO client code: request parameters, session and configuration keys, page
 * names and the parts of the passwordless code.
 */
package com.dranenex.sso.client.utils;

/**client参数设置*/
public class Param {
	public static final String personClass = "personClass";//人的实体
	public static final String loginSucessClass = "loginSucessClass";//登录成功后的扩展类
	public static final String logoutClass = "logoutClass";//退出登录前后的扩展类
	/**
	 * Utils.getPerson and setPerson use this session key, so a logged-in check is simply a
	 * non-null lookup.
	 */
	public static final String sessionPersonKey = "ssoPerson";//人的实体,放在session
	public static final String userName = "u123x";//user
	public static final String password = "p123x";//p
	public static final String clientLoginURLName = "123LoginURL123";// url
	public static final String clientURLName = "123client123";// url
	public static final String clientParams = "123params123";// 参数
	public static final String loginError = "loginError";//loginError
	public static final String ssoProjectPath = "ssoProjectPath";//ssoProjectPath
	public static final String ST = "ST123";//ST变量名
	public static final byte[] STNOBS = "STNO".getBytes();//ST=no变量名的字节
	public static final String STNORequest = "STNORequest";//ST=no，的变量名
	public static final String logout = "logout123";//退出请求变量名
	public static final String logoutTO = "to";//退出地址变量名

	public static final String loginName = "login1";
	public static final String logoutName = "logout";

	public static final String directClientURL = "directClientURL";// 参数 直接进入，先注册成功
	public static final String directCJ = "ccj";// 参数 创建时间
	public static final String directSJ = "ssj";// 参数 失效时间

	public static final String ngCodeName = "xxngCode123";//免密code名
	/**
	 * A passwordless code decrypts to three parts joined by this separator: the key below, a
	 * millisecond timestamp and the user name. A user name containing the separator yields more
	 * than three parts, and decNgCode then rejects the code.
	 */
	public static final String ngCodeSplitKey = "-=-";//免密code分隔符
	public static final String ngCodeDesKey = "NG_CODE_KEY_PLACEHOLDER";//免密code校验密钥
	public static final String ngTimeName = "ngssoTime123";//免密时间
}
