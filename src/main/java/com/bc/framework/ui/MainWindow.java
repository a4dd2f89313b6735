package com.bc.framework.ui;

import com.bc.framework.ApplicationContext;
import com.bc.framework.plugins.IBarcodePlugin;
import com.bc.framework.ui.actions.AbstractBarcodeAction;
import com.bc.framework.ui.optional.BarcodeOptionalAction;
import com.bc.plugins.ITF.ITF_14Plugin;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/**
 * The main window: the current plug-in and the actions that act on it
 */
public class MainWindow extends JFrame {

	private static final long serialVersionUID = 1L;

	private IBarcodePlugin barcodePlugin;
	/**
	 * List order is menu order; the tests reach the optional action as item 0 of menu 0.
	 */
	private List<AbstractBarcodeAction> actions = new ArrayList<>();

	/**
	 * Builds the Barcode menu and registers the window with ApplicationContext
	 * @param barcodePlugin the current plug-in
	 */
	public MainWindow(IBarcodePlugin barcodePlugin) {
		super(ApplicationContext.getMessage("main.window.title"));
		this.barcodePlugin = barcodePlugin;
		// Registered before any action is created, so code run while building them finds this
		// window through ApplicationContext.
		ApplicationContext.setMainWindow(this);
		actions.add(new BarcodeOptionalAction(ApplicationContext.getMessage("menu.barcode.optional.text")));
		JMenu barcodeMenu = new JMenu(ApplicationContext.getMessage("menu.barcode.text"));
		for (AbstractBarcodeAction action : actions) {
			barcodeMenu.add(action);
		}
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(barcodeMenu);
		setJMenuBar(menuBar);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(640, 480);
		// Runs last, once the menu holds every action, so each one starts enabled or disabled for
		// the plug-in.
		firePluginStateReady();
	}

	public IBarcodePlugin getBarcodePlugin() {
		return barcodePlugin;
	}

	/**
	 * Hands the plug-in to every action again, so each is enabled as it says
	 */
	public void firePluginStateReady() {
		for (AbstractBarcodeAction action : actions) {
			action.setBarcodePlugin(barcodePlugin);
		}
	}

	public static void main(String[] args) {
		// Swing components are built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(() -> new MainWindow(new ITF_14Plugin()).setVisible(true));
	}
}
