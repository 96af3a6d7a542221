/*
 * Unit checks for Utils. They cover round trips of the login code and its refusal messages,
 * removing the ST and credential parameters from query strings and URLs, cookie lookup, the
 * session person, creating objects by class name, URL encoding and path building.
 */
package com.dranenex.sso.client.utils;

import static com.dranenex.sso.client.TestRequests.request;
import static com.dranenex.sso.client.TestRequests.session;
import static org.junit.Assert.*;
import static org.mockito.Mockito.when;

import com.dranenex.myqdp.encry.utils.DesUtil;
import com.dranenex.myqdp.server.utils.exception.CustomException;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class UtilsTest {

	private static void assertRefused(String code, String message) {
		// assertThrows returns the thrown exception, so its message can be compared exactly.
		assertEquals(message, assertThrows(CustomException.class, () -> Utils.decNgCode(code)).getMessage());
	}

	@Test
	public void ngCodeGivesUserNameBack() throws CustomException {
		String now = System.currentTimeMillis() + "";
		assertEquals("sysadmin", Utils.decNgCode(Utils.encNgCode("sysadmin", now)));
		// An empty user name yields null instead of a code.
		assertNull(Utils.encNgCode("", now));
	}

	@Test
	public void ngCodeRefusesBadCodes() {
		// The cases run from empty input, through text that cannot be decrypted, to a two-part
		// "-=-" string rejected as malformed. Next comes a three-part string whose first part is
		// wrong, and last a well-formed but expired code.
		assertRefused("", "code不能为空！！");
		assertRefused("abcd", "解密失败，code不正确");
		assertRefused(DesUtil.enc("a-=-b"), "解析失败，code不满足要求");
		assertRefused(DesUtil.enc("WRONG-=-" + System.currentTimeMillis() + "-=-sysadmin"), "验证失败，秘钥不正确！！");
		// Thirty-one minutes back is expected to be outside the window, while the current time
		// passes in ngCodeGivesUserNameBack.
		assertRefused(Utils.encNgCode("sysadmin", System.currentTimeMillis() - 31 * 60 * 1000 + ""), "验证已过期！！");
	}

	@Test
	public void stAndCredentialParamsAreTakenOut() {
		assertEquals("abc", Utils.getST("ST123=abc&a=1"));
		// A missing ST123 gives an empty string, not null.
		assertEquals("", Utils.getST("a=1"));
		assertEquals("a=1&b=2", Utils.removeSTParam("a=1&ST123=abc&b=2"));
		// When ST123 comes first, the '&' after it is kept, giving "&b=2".
		assertEquals("&b=2", Utils.removeSTParam("ST123=abc&b=2"));
		assertEquals("a=1", Utils.removeSTParam("a=1"));
		HttpServletRequest req = request(null, "u123x=bob&p123x=pw");
		assertEquals("http://h/t?a=1", Utils.removeUserNamePassword(req, "http://h/t?a=1&u123x=bob&p123x=pw"));
		// The request holds decoded values ("a b", "p&w") while the URL holds encoded ones. Both
		// pairs are still expected to be removed, keeping c=3.
		req = request(null, "u123x=a%20b&p123x=p%26w");
		assertEquals("http://h/t?a=1&c=3", Utils.removeUserNamePassword(req, "http://h/t?a=1&u123x=a%20b&p123x=p%26w&c=3"));
		assertEquals("http://h/t", Utils.removeUserNamePassword(request(null, null), "http://h/t"));
	}

	@Test
	public void cookiesAndSessionPerson() {
		HttpServletRequest req = request(session(), null);
		// getCookies is unstubbed here, so the mock returns null, and that is expected to give an
		// empty map and a null value.
		assertTrue(Utils.getCookieMap(req).isEmpty());
		assertNull(Utils.getCookieValue(req, "a"));
		Cookie a = new Cookie("a", "1");
		when(req.getCookies()).thenReturn(new Cookie[] { a, new Cookie("b", "2") });
		assertSame(a, Utils.getCookieMap(req).get("a"));
		assertEquals("2", Utils.getCookieValue(req, "b"));
		assertSame(a, Utils.getCookie(req, "a"));
		Utils.setPerson(req, "person");
		assertEquals("person", Utils.getPerson(req));
	}

	@Test
	public void objectsEncodingAndPaths() throws CustomException {
		assertEquals(StringBuilder.class, Utils.getObject("java.lang.StringBuilder").getClass());
		// A blank class name and an unknown class each raise CustomException with their own
		// message.
		assertEquals("类名不能为空！", assertThrows(CustomException.class, () -> Utils.getObject("")).getMessage());
		assertEquals("[x.NoSuch]不存在！", assertThrows(CustomException.class, () -> Utils.getObject("x.NoSuch")).getMessage());
		// Form encoding in UTF-8: a space becomes '+', while '&' and the non-ASCII character
		// become percent escapes.
		assertEquals("a+b%26%E4%B8%AD", Utils.encode("a b&中"));
		assertEquals("a b&中", Utils.decode("a+b%26%E4%B8%AD"));
		assertEquals("ABCDEFG", Utils.decJsessionId(Utils.encJsessionId("ABCDEFG")));
		HttpServletRequest req = request(null, null);
		// The project path is the scheme, host, port and context path plus a trailing slash.
		// Relative names are appended to it, and absolute URLs come back unchanged.
		assertEquals("http://localhost:8080/app/", Utils.getProjectPath(req));
		assertEquals("http://localhost:8080/app/x.jsp", Utils.getRequestFullPath(req, "x.jsp"));
		assertEquals("https://o/y", Utils.getRequestFullPath(req, "https://o/y"));
	}
}
