/*
 * Mockito fakes for the servlet tests. session() backs getAttribute, setAttribute and invalidate
 * with one shared HashMap, so attributes set by the code under test can be read back. request()
 * stubs a fixed local URL under context /app with the given query string and session, and also
 * stubs getParameter for each pair in the query string.
 */
package com.dranenex.sso.client;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.dranenex.sso.client.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**测试用的请求(http://localhost:8080/app/test)和session*/
public class TestRequests {

	public static HttpSession session() {
		Map<String, Object> attributes = new HashMap<String, Object>();
		HttpSession session = mock(HttpSession.class);
		when(session.getAttribute(anyString())).thenAnswer(i -> attributes.get(i.getArgument(0)));
		// setAttribute returns void, so doAnswer is used, and the value returned by HashMap.put is
		// ignored.
		doAnswer(i -> attributes.put(i.getArgument(0), i.getArgument(1))).when(session).setAttribute(anyString(), any());
		doAnswer(i -> {
			// invalidate only clears the map, so the same mock keeps working and later
			// getAttribute calls give null.
			attributes.clear();
			return null;
		}).when(session).invalidate();
		return session;
	}

	public static HttpServletRequest request(HttpSession session, String queryString) {
		HttpServletRequest req = mock(HttpServletRequest.class);
		// A new StringBuffer is built on each call, so code that appends to the returned buffer
		// cannot change later results.
		when(req.getRequestURL()).thenAnswer(i -> new StringBuffer("http://localhost:8080/app/test"));
		when(req.getServerName()).thenReturn("localhost");
		when(req.getServerPort()).thenReturn(8080);
		when(req.getContextPath()).thenReturn("/app");
		when(req.getQueryString()).thenReturn(queryString);
		when(req.getSession()).thenReturn(session);
		if (queryString != null) {
			for (String param : queryString.split("&")) {
				// The limit of 2 keeps any later '=' in the value, so "p=a=b" gives name p and
				// value "a=b". A pair with no '=' yields one element, and nameValue[1] then throws
				// ArrayIndexOutOfBoundsException.
				String[] nameValue = param.split("=", 2);
				// Values are decoded, so "a%20b" reads as "a b", but names are not; unstubbed
				// names give null.
				when(req.getParameter(nameValue[0])).thenReturn(Utils.decode(nameValue[1]));
			}
		}
		return req;
	}
}
