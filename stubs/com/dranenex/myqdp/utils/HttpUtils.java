package com.dranenex.myqdp.utils;

import com.dranenex.myqdp.entity.orga.Person;
import com.dranenex.myqdp.server.utils.exception.CustomException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**替身：代替框架中组织机构服务器人员缓存的客户端，人员在首次使用时读自persons.txt，每行一人，用户名在前*/
public class HttpUtils {
	private static final PersonCache personCache = new PersonCache();

	public static PersonCache getPersonCache() {
		return personCache;
	}

	public static class PersonCache {
		private Map<String, Person> persons;

		/**根据用户名获取人员，没有时返回null*/
		public synchronized Person getPersonCache(String userName) throws CustomException {
			if (persons == null) {
				Map<String, Person> map = new HashMap<String, Person>();
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(
						HttpUtils.class.getResourceAsStream("/persons.txt"), StandardCharsets.UTF_8))) {
					for (String line; (line = reader.readLine()) != null;) {
						String[] fields = line.split(",");
						map.put(fields[0], new Person(fields));
					}
				} catch (Exception e) {
					throw new CustomException("", "人员读取失败：" + e);
				}
				persons = map;
			}
			return persons.get(userName);
		}
	}
}
