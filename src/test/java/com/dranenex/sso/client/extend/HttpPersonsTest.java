/*
 * Checks that HttpPersons.getPerson turns a known user name into an SSOPerson with the expected
 * name and area code, and gives null for an unknown name.
 */
package com.dranenex.sso.client.extend;

import static org.junit.Assert.*;

import com.dranenex.myqdp.server.utils.exception.CustomException;
import com.dranenex.sso.entity.SSOPerson;

import org.junit.Test;

public class HttpPersonsTest {

	@Test
	public void personFromCacheOrNull() throws CustomException {
		SSOPerson person = HttpPersons.getPerson("lisi");
		assertEquals("lisi", person.getUserName());
		assertEquals("李四", person.getName());
		assertEquals("A101", person.getAreaCode());
		assertNull(HttpPersons.getPerson("nobody"));
	}
}
