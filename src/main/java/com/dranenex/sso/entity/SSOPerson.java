/*
 * Holds a logged-in user's identity, department and area, which the class comment says is kept in
 * the session. It is filled once through the constructor and read through getters, with no
 * setters. The tests get it back from Utils.getPerson and cast it.
 */
package com.dranenex.sso.entity;

/**SSO登录人员，放在session*/
public class SSOPerson {
	private String id;
	private String userName;
	private String password;
	private String userCode;
	private String name;
	private String sex;
	private String depId;
	private String depName;
	private String depCode;
	private String areaId;
	private String areaName;
	private String areaCode;

	/**
	 * Arguments are stored as given, without checks, so nulls stay null. All twelve are Strings,
	 * so swapping two of them still compiles; callers must keep this exact order.
	 */
	public SSOPerson(String id, String userName, String password, String userCode, String name, String sex,
			String depId, String depName, String depCode, String areaId, String areaName, String areaCode) {
		this.id = id;
		this.userName = userName;
		this.password = password;
		this.userCode = userCode;
		this.name = name;
		this.sex = sex;
		this.depId = depId;
		this.depName = depName;
		this.depCode = depCode;
		this.areaId = areaId;
		this.areaName = areaName;
		this.areaCode = areaCode;
	}

	public String getId() {
		return id;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public String getUserCode() {
		return userCode;
	}

	public String getName() {
		return name;
	}

	public String getSex() {
		return sex;
	}

	public String getDepId() {
		return depId;
	}

	public String getDepName() {
		return depName;
	}

	public String getDepCode() {
		return depCode;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getAreaCode() {
		return areaCode;
	}
}
