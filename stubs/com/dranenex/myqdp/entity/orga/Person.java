package com.dranenex.myqdp.entity.orga;

/**替身：代替框架的人员实体，字段依persons.txt一行的顺序：用户名,id,userCode,name,sex,depId,depCode,areaId,areaName,areaCode,depName*/
public class Person {
	private final String[] fields;

	public Person(String[] fields) {
		this.fields = fields;
	}

	public String getId() {
		return fields[1];
	}

	public String getUserCode() {
		return fields[2];
	}

	public String getName() {
		return fields[3];
	}

	public String getSex() {
		return fields[4];
	}

	public String getDepId() {
		return fields[5];
	}

	public String getDepName() {
		return fields[10];
	}

	public String getDepCode() {
		return fields[6];
	}

	public String getAreaId() {
		return fields[7];
	}

	public String getAreaName() {
		return fields[8];
	}

	public String getAreaCode() {
		return fields[9];
	}
}
