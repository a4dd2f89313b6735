package com.bc.framework.ui.actions;

import com.bc.framework.plugins.IBarcodePlugin;
import com.bc.framework.ui.dialog.BarcodeDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action that opens a dialog of the current plug-in
 */
public abstract class AbstractBarcodeAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setBarcodePlugin runs; until then the action keeps AbstractAction's default
	 * enabled state.
	 */
	protected IBarcodePlugin barcodePlugin;

	/**
	 * @param title the action's text
	 * @param description the action's tool tip
	 */
	public AbstractBarcodeAction(String title, String description) {
		super(title);
		putValue(SHORT_DESCRIPTION, description);
	}

	/**
	 * Stores the plug-in and enables the action as canEnable says
	 */
	public void setBarcodePlugin(IBarcodePlugin barcodePlugin) {
		this.barcodePlugin = barcodePlugin;
		// The plug-in is passed on as is, including null; the optional action is disabled when the
		// plug-in has no optional feature.
		setEnabled(canEnable(barcodePlugin));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		getBarcodeDialog().showDialog();
	}

	protected abstract boolean canEnable(IBarcodePlugin plugin);

	public abstract BarcodeDialog getBarcodeDialog();
}
