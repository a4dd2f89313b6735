/*
 * Gives static access to the quiet-zone message bundle, loaded once when the class initializes.
 */
package com.bc.framework.resources;

import java.util.ResourceBundle;

/**
 * Messages of the quiet-zone options
 */
public class ResourceQuietzone {

	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("com.bc.framework.resources.quietzone");

	public static String getMessage(String key) {
		// Throws MissingResourceException for an unknown key.
		return MESSAGES.getString(key);
	}
}
