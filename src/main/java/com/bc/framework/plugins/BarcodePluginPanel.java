package com.bc.framework.plugins;

import javax.swing.JPanel;

/**
 * A page of a plug-in's dialog
 */
public abstract class BarcodePluginPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Shows the bean's data in the panel
	 */
	public abstract void initData();

	/**
	 * Stores the panel's data into the bean
	 */
	public abstract void updateData();

	/**
	 * @return whether OK may hide the dialog; a panel that must keep it open returns false
	 */
	public boolean isHiddenFlag() {
		// Returning false keeps the dialog open after OK, yet OK still calls updateData on every
		// page.
		return true;
	}
}
