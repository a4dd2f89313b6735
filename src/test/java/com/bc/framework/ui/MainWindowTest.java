/*
 * Drives the main window's Optional menu item, the dialog's field and its buttons as a user would,
 * then checks what OK, Cancel and Apply keep. Every component access runs on the event dispatch
 * thread through onEdt. openDialog fires the action without waiting, because the modal dialog
 * blocks its caller, and then polls for the dialog. After each test, all windows are disposed so
 * no dialog carries over into the next one.
 */
package com.bc.framework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bc.framework.plugins.BarcodePluginFeature;
import com.bc.framework.plugins.BarcodePluginPanel;
import com.bc.framework.ui.dialog.BarcodeDialog;
import com.bc.plugins.ITF.ITF_14Plugin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

/**
 * Drives the main window's Barcode menu and the dialogs it opens, as a user would
 */
public class MainWindowTest {

	private MainWindow mainWindow;

	@After
	public void disposeWindows() throws Exception {
		onEdt(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
			return null;
		});
	}

	/**
	 * Runs the call on the event dispatch thread and waits for it. Any exception from the call
	 * comes back wrapped in an ExecutionException from get. This must not be called from that
	 * thread itself.
	 */
	private static <T> T onEdt(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<T>(call);
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}

	/**
	 * Relies on the Optional action being the first item of the first menu, which is where
	 * MainWindow's constructor adds it.
	 */
	private Action optionalAction() {
		return mainWindow.getJMenuBar().getMenu(0).getItem(0).getAction();
	}

	/** Chooses Barcode > Optional... and waits for the modal dialog it opens */
	private BarcodeDialog openDialog() throws Exception {
		// Uses invokeLater rather than onEdt, because showing the modal dialog blocks until it
		// closes and waiting for it would hang the test.
		SwingUtilities.invokeLater(() -> optionalAction().actionPerformed(null));
		// Polls up to 100 times, 50 ms apart, so it gives up after about five seconds.
		for (int i = 0; i < 100; i++) {
			BarcodeDialog dialog = onEdt(() -> {
				for (Window window : Window.getWindows()) {
					if (window instanceof BarcodeDialog && window.isShowing()) {
						return (BarcodeDialog) window;
					}
				}
				return null;
			});
			if (dialog != null) {
				return dialog;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog opened");
	}

	/**
	 * Depth-first search for the first component of the given type. When text is given, the match
	 * is cast to JButton, so text only suits button lookups.
	 */
	private static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)
					&& (text == null || text.equals(((JButton) component).getText()))) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				T found = find((Container) component, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String fieldText(BarcodeDialog dialog) throws Exception {
		return onEdt(() -> find(dialog, JTextComponent.class, null).getText());
	}

	/** Types the text, unless null, into the dialog's field and presses the button */
	private static boolean typeAndPress(BarcodeDialog dialog, String text, String button) throws Exception {
		return onEdt(() -> {
			if (text != null) {
				find(dialog, JTextComponent.class, null).setText(text);
			}
			find(dialog, JButton.class, button).doClick();
			// True means the dialog was still showing after the button was pressed.
			return dialog.isShowing();
		});
	}

	@Test
	public void optionalDialogEditsTheQuietZone() throws Exception {
		mainWindow = onEdt(() -> new MainWindow(new ITF_14Plugin()));
		assertTrue(optionalAction().isEnabled());

		BarcodeDialog dialog = openDialog();
		// A fresh bean shows a quiet zone of 0.
		assertEquals("0", fieldText(dialog));
		// OK stores 2.5 and closes the dialog. Cancel drops 7. Apply stores 3 but keeps the dialog
		// open, so the later Cancel with 9 still leaves 3.
		assertFalse(typeAndPress(dialog, "2.5", "OK"));

		dialog = openDialog();
		assertEquals("2.5", fieldText(dialog));
		assertFalse(typeAndPress(dialog, "7", "Cancel"));

		dialog = openDialog();
		assertEquals("2.5", fieldText(dialog));
		assertTrue(typeAndPress(dialog, "3", "Apply"));
		assertFalse(typeAndPress(dialog, "9", "Cancel"));

		assertEquals("3", fieldText(openDialog()));
	}

	@Test
	public void quietZoneIsReadInTheLocaleAndEmptyTextKeepsIt() throws Exception {
		Locale locale = Locale.getDefault();
		// The German locale uses a comma as the decimal separator, so "2,5" must be read as two
		// and a half and shown back the same way.
		Locale.setDefault(Locale.GERMANY);
		try {
			mainWindow = onEdt(() -> new MainWindow(new ITF_14Plugin()));
			assertFalse(typeAndPress(openDialog(), "2,5", "OK"));
			BarcodeDialog dialog = openDialog();
			assertEquals("2,5", fieldText(dialog));
			// Empty text leaves the stored value unchanged, so 2,5 shows again.
			assertFalse(typeAndPress(dialog, "", "OK"));
			assertEquals("2,5", fieldText(openDialog()));
		} finally {
			// Restores the default locale so later tests are not affected.
			Locale.setDefault(locale);
		}
	}

	@Test
	public void pluginWithoutOptionalFeatureDisablesTheAction() throws Exception {
		// A lambda plug-in whose optional feature is null, which must leave the action disabled.
		mainWindow = onEdt(() -> new MainWindow(() -> null));
		assertFalse(optionalAction().isEnabled());
	}

	/** A page that counts its updates and may keep the dialog open */
	private static class CountingPanel extends BarcodePluginPanel {
		private static final long serialVersionUID = 1L;
		int updates;
		boolean hidden = true;

		@Override
		public void initData() {
		}

		@Override
		public void updateData() {
			updates++;
		}

		@Override
		public boolean isHiddenFlag() {
			return hidden;
		}
	}

	@Test
	public void twoPanelsOpenAsTabsAndOkUpdatesBoth() throws Exception {
		CountingPanel first = new CountingPanel();
		CountingPanel second = new CountingPanel();
		// Two panels give a tabbed pane. The null size and the null second tab title fall back to
		// defaults, and Apply is not offered.
		BarcodePluginFeature feature = new BarcodePluginFeature("Pages", null, false,
				new BarcodePluginPanel[]{first, second}, new String[]{"First", null});
		mainWindow = onEdt(() -> new MainWindow(() -> feature));

		BarcodeDialog dialog = openDialog();
		assertEquals(2, onEdt(() -> find(dialog, JTabbedPane.class, null).getTabCount()).intValue());
		// While one page refuses to hide, OK keeps the dialog open but still updates both pages.
		// The second OK closes it, so each page counts two updates.
		second.hidden = false;
		assertTrue(typeAndPress(dialog, null, "OK"));
		second.hidden = true;
		assertFalse(typeAndPress(dialog, null, "OK"));
		assertEquals(2, first.updates);
		assertEquals(2, second.updates);
	}
}
