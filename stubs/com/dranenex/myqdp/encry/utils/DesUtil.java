package com.dranenex.myqdp.encry.utils;

import com.dranenex.myqdp.server.utils.exception.CustomException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**替身：代替框架的DesUtil，用固定的8字节密钥做DES加解密，密文写成十六进制*/
public class DesUtil {
	private static final byte[] KEY = "sso8desk".getBytes(StandardCharsets.UTF_8);

	private static Cipher getCipher(int mode) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(KEY, "DES"));
		return cipher;
	}

	/**加密*/
	public static String enc(String str) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : getCipher(Cipher.ENCRYPT_MODE).doFinal(str.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**解密，不是本密钥的密文时抛出CustomException*/
	public static String dec(String str) throws CustomException {
		try {
			byte[] bs = new byte[(str.length() + 1) / 2];
			for (int i = 0; i < bs.length; i++) {
				bs[i] = (byte) Integer.parseInt(str.substring(2 * i, 2 * i + 2), 16);
			}
			return new String(getCipher(Cipher.DECRYPT_MODE).doFinal(bs), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | RuntimeException e) {
			throw new CustomException("", "解密失败，code不正确");
		}
	}
}
