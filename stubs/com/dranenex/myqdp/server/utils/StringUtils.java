package com.dranenex.myqdp.server.utils;

/**替身：代替框架的StringUtils*/
public class StringUtils {

	/**null或空字符串*/
	public static boolean isNull(String str) {
		return str == null || str.isEmpty();
	}

	/**转为long，空或不合法时返回默认值*/
	public static long toLong(String str, long defaultValue) {
		try {
			return Long.parseLong(str);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
