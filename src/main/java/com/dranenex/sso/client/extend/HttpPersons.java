/*
 * Looks up a user name in the person cache obtained from HttpUtils and copies the cached person's
 * id, codes, name, sex, department and area into a new SSOPerson. Returns null when the cache has
 * no entry and rethrows a CustomException after printing it.
 */
package com.dranenex.sso.client.extend;

import com.dranenex.myqdp.entity.orga.Person;
import com.dranenex.myqdp.server.utils.exception.CustomException;
import com.dranenex.myqdp.utils.HttpUtils;
import com.dranenex.sso.entity.SSOPerson;

/**根据用户名从人员缓存中获取SSO登录人员*/
public class HttpPersons {

	public static SSOPerson getPerson(String userName) throws CustomException {
		SSOPerson ssoPerson = null;
		System.out.println("userName===:"+userName);
		try {
			Person p = HttpUtils.getPersonCache().getPersonCache(userName) ;
			System.out.println("===:"+userName);
			if(p == null){
				return null;
			}
			// The third argument is left null, and the user name comes from the caller rather than
			// from the cached Person.
			ssoPerson  = new SSOPerson(p.getId(), userName, null,  p.getUserCode(), p.getName(),
					p.getSex(),  p.getDepId(), p.getDepName(), p.getDepCode(),
					p.getAreaId(),p.getAreaName(), p.getAreaCode());
		} catch (CustomException e1) {
			e1.printStackTrace();
			throw e1;
		}
		return ssoPerson;
	}
}
