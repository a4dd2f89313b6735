package com.bc.framework.plugins;

/**
 * Base of the symbology painters: supplies the bars and the human readable text to draw
 */
public abstract class AbstractBarcodePainter {

	/**
	 * @param plugin the plug-in the painter draws for
	 */
	protected AbstractBarcodePainter(BarcodePluginSupport plugin) {
	}

	/**
	 * The base class holds no state and draws nothing, and subclasses supply all three strings.
	 */
	protected abstract String filterEncodeString();

	protected abstract String getBarsString();

	protected abstract String getHumanReadableString();
}
