package com.dranenex.myqdp.server.utils.exception;

/**替身：代替框架的CustomException，带错误码和消息的受检异常*/
public class CustomException extends Exception {

	public CustomException(String code, String message) {
		super(message);
	}
}
