/*
 * Runs AuthFilter end to end on mocked requests. init installs hook subclasses that record each
 * call into calls. Each test then runs doFilter and checks the redirect, whether the chain ran,
 * the session person and the order of hook calls. Login codes are built with Utils.encNgCode from
 * a user name and the current time.
 */
package com.dranenex.sso.client.servlet;

import static com.dranenex.sso.client.TestRequests.request;
import static com.dranenex.sso.client.TestRequests.session;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.dranenex.sso.client.extend.LoginSucess;
import com.dranenex.sso.client.extend.Logout;
import com.dranenex.sso.client.utils.Param;
import com.dranenex.sso.client.utils.Utils;
import com.dranenex.sso.entity.SSOPerson;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.*;
import javax.servlet.http.*;

import org.junit.Before;
import org.junit.Test;

public class AuthFilterTest {
	/**
	 * It is static because Utils.getObject creates the hooks from a class name, so they cannot be
	 * handed a list.
	 */
	static final List<String> calls = new ArrayList<String>();
	/**
	 * Every login redirect is expected to start with this prefix, and the encoded return URL
	 * follows the final '='.
	 */
	static final String login = "http://localhost:8081/sso/login1?123client123=";

	/**
	 * It must be public and static so that it can be created by name.
	 */
	public static class TestLoginSucess extends LoginSucess {
		@Override
		public boolean execute(Object person, HttpServletRequest req, HttpServletResponse resp) {
			calls.add("login " + ((SSOPerson) person).getUserName());
			return true;
		}
	}

	public static class TestLogout extends Logout {
		@Override
		public void before(Object person, HttpServletRequest req, HttpServletResponse resp) {
			// The person is null when nobody is logged in, so the cast is guarded.
			calls.add("before " + (person == null ? null : ((SSOPerson) person).getUserName()));
		}

		@Override
		public void after(Object person, HttpServletRequest req, HttpServletResponse resp) {
			// Reads the session person after logout; the expected "after null" shows the person is
			// already gone by then.
			calls.add("after " + Utils.getPerson(req));
		}
	}

	private final AuthFilter filter = new AuthFilter();
	private final FilterChain chain = mock(FilterChain.class);

	@Before
	public void init() throws Exception {
		FilterConfig config = mock(FilterConfig.class);
		when(config.getInitParameter(Param.ssoProjectPath)).thenReturn("http://localhost:8081/sso/");
		when(config.getInitParameter(Param.loginSucessClass)).thenReturn(TestLoginSucess.class.getName());
		when(config.getInitParameter(Param.logoutClass)).thenReturn(TestLogout.class.getName());
		filter.init(config);
		// Cleared after init because the static list is shared by all tests and would otherwise
		// hold earlier records.
		calls.clear();
	}

	private HttpServletResponse doFilter(HttpServletRequest req) throws Exception {
		HttpServletResponse resp = mock(HttpServletResponse.class);
		filter.doFilter(req, resp, chain);
		return resp;
	}

	private static String code(String userName) {
		// The current time keeps the code inside the validity window; UtilsTest shows a code 31
		// minutes old being refused.
		return Param.ngCodeName + "=" + Utils.encNgCode(userName, System.currentTimeMillis() + "");
	}

	@Test
	public void noLoginIsSentToSsoLogin() throws Exception {
		// ST123, u123x and p123x are expected to be stripped from the return URL, leaving only
		// a=1.
		HttpServletResponse resp = doFilter(request(session(), "a=1&ST123=abc&u123x=bob&p123x=pw"));
		verify(resp).sendRedirect(login + Utils.encode("http://localhost:8080/app/test?a=1"));
		verifyNoInteractions(chain);
	}

	@Test
	public void codeLogsPersonIn() throws Exception {
		HttpSession session = session();
		HttpServletRequest req = request(session, code("sysadmin"));
		HttpServletResponse resp = doFilter(req);
		// The person now sits in the session, so the next request, which has no query string,
		// reaches the chain on the session alone.
		assertEquals("sysadmin", ((SSOPerson) Utils.getPerson(req)).getUserName());
		assertEquals("[login sysadmin]", calls.toString());
		verify(chain).doFilter(req, resp);
		HttpServletRequest later = request(session, null);
		resp = doFilter(later);
		verify(chain).doFilter(later, resp);
	}

	@Test
	public void badCodesAreSentToSsoLoginWithError() throws Exception {
		// Pairs each query string with its expected loginError text. The first code cannot be
		// decrypted; the second is valid but names a user the person cache lacks.
		String[][] cases = { { Param.ngCodeName + "=abcd", "解密失败，code不正确" }, { code("nobody"), "[nobody]不存在！" } };
		for (String[] c : cases) {
			HttpServletRequest req = request(session(), c[0]);
			// The return URL keeps the bad code, and the error is appended as its own encoded
			// parameter.
			verify(doFilter(req)).sendRedirect(login + Utils.encode("http://localhost:8080/app/test?" + c[0])
					+ "&" + Param.loginError + "=" + Utils.encode(c[1]));
			assertNull(Utils.getPerson(req));
		}
		verifyNoInteractions(chain);
	}

	@Test
	public void logoutEndsSession() throws Exception {
		HttpSession session = session();
		doFilter(request(session, code("lisi")));
		// logoutTO gives the redirect target. The final request has no logoutTO and is expected to
		// go to the SSO server's logout page instead.
		HttpServletRequest req = request(session, Param.logout + "=1&" + Param.logoutTO + "=http://localhost:8080/bye");
		verify(doFilter(req)).sendRedirect("http://localhost:8080/bye");
		// The expected order is the login hook, then before while the person is still present,
		// then after once the session person is null.
		assertEquals("[login lisi, before lisi, after null]", calls.toString());
		assertNull(Utils.getPerson(req));
		verify(doFilter(request(session(), Param.logout + "=1"))).sendRedirect("http://localhost:8081/sso/logout");
	}

	@Test
	public void directClientBackServletPathFollowsFilter() {
		// The expected value starts with the path init stored, so this holds only after init has
		// run.
		assertEquals("http://localhost:8081/sso/directClientBackServlet", Utils.getDirectClientBackServletPath(null));
	}

	@Test
	public void testServletForwardsToMain1() throws Exception {
		// Both doGet and doPost are expected to forward to main1.jsp, hence times(2); no session
		// is set.
		HttpServletRequest req = request(null, null);
		RequestDispatcher dispatcher = mock(RequestDispatcher.class);
		when(req.getRequestDispatcher("main1.jsp")).thenReturn(dispatcher);
		HttpServletResponse resp = mock(HttpServletResponse.class);
		new TestServlet().doGet(req, resp);
		new TestServlet().doPost(req, resp);
		verify(dispatcher, times(2)).forward(req, resp);
	}
}
