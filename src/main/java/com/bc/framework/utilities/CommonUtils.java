package com.bc.framework.utilities;

import java.util.Map;

public class CommonUtils {

	/**
	 * Puts the value's text under the key
	 */
	public static void store(Map<String, String> headers, String key, double value) {
		// String.valueOf ignores the locale: 2.5 is stored as "2.5", which parseDouble reads back.
		headers.put(key, String.valueOf(value));
	}

	/**
	 * @return the value under the key, defaultValue when the key is absent or its text is not a number
	 */
	public static double getDouble(Map<String, String> headers, String key, double defaultValue) {
		String value = headers.get(key);
		if (value == null) {
			return defaultValue;
		}
		try {
			// parseDouble ignores the locale too, so "2,5" falls back to defaultValue.
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
