package com.bc.framework.plugins;

/**
 * A barcode plug-in as the main window sees it
 */
public interface IBarcodePlugin {

	/**
	 * @return the optional attributes' dialog feature, null when the plug-in has none
	 */
	BarcodePluginFeature getBarcodeOptionalFeature();
}
