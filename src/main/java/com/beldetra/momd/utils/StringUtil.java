package com.beldetra.momd.utils;

public class StringUtil {

	/**
	 * True for null and for a text of only white space.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
