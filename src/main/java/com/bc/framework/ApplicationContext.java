/*
 * Gives static access to the message bundle and to the single main window. MainWindow's
 * constructor stores that window here, so getMainWindow returns null until one is built.
 */
package com.bc.framework;

import com.bc.framework.ui.MainWindow;

import java.util.ResourceBundle;

/**
 * The application's messages and its main window
 */
public class ApplicationContext {

	/**
	 * Loaded once, when the class initializes; if the bundle is missing, the class fails to load.
	 */
	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("com.bc.framework.resources.application");

	private static MainWindow mainWindow;

	public static String getMessage(String key) {
		// Throws MissingResourceException for an unknown key.
		return MESSAGES.getString(key);
	}

	public static MainWindow getMainWindow() {
		return mainWindow;
	}

	public static void setMainWindow(MainWindow mainWindow) {
		ApplicationContext.mainWindow = mainWindow;
	}
}
