/*
 * Parses a date string with a SimpleDateFormat built for the given pattern and returns null when
 * the text does not match that pattern.
 */
package com.obrevel.shopping.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期转换
 */
public class DateUtil {

	/** 按格式解析日期，格式不符返回 null */
	public static Date stringToDate(String date, String format) {
		try {
			return new SimpleDateFormat(format).parse(date);
		} catch (ParseException e) {
			return null;
		}
	}
}
