/*
 * Thin wrappers over fastjson. They parse a JSON object into a bean, a JSON array into a list of
 * beans, or an object's top-level keys into a map of strings.
 */
package com.obrevel.shopping.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON 与实体的转换
 */
public class Json2BeanUtil {

	public static <T> T getObject(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}

	public static <T> List<T> getObjects(String json, Class<T> clazz) {
		return JSON.parseArray(json, clazz);
	}

	/** JSON 对象的各键值，值取字符串形式 */
	public static Map<String, String> getKeyMaps(String json) {
		JSONObject object = JSON.parseObject(json);
		Map<String, String> map = new HashMap<String, String>();
		for (String key : object.keySet()) {
			// getString gives nested objects and arrays as their JSON text and numbers in their
			// string form.
			map.put(key, object.getString(key));
		}
		return map;
	}
}
