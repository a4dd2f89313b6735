/*
 * Builds, once per plug-in, the feature that the Optional dialog shows: one quiet-zone panel bound
 * to a fresh bean.
 */
package com.bc.plugins.ITF;

import com.bc.framework.plugins.BarcodePluginFeature;
import com.bc.framework.plugins.BarcodePluginPanel;
import com.bc.framework.plugins.IBarcodePlugin;
import com.bc.plugins.ITF.ui.ITF_14OptionalBean;
import com.bc.plugins.ITF.ui.ITF_14OptionalPanel;

import java.awt.Dimension;

/**
 * The ITF_14 plug-in: its optional attributes are the quiet zone
 */
public class ITF_14Plugin implements IBarcodePlugin {

	private BarcodePluginFeature optionalFeature;

	public ITF_14Plugin() {
		ITF_14OptionalPanel optionalPanel = new ITF_14OptionalPanel();
		optionalPanel.setOptionalBean(new ITF_14OptionalBean());
		// A null title asks for the default one. With a single panel no tabs are shown, so no tab
		// titles are passed. 360 by 140 is the dialog size, and Apply is offered.
		optionalFeature = new BarcodePluginFeature(null, new Dimension(360, 140), true,
				new BarcodePluginPanel[]{optionalPanel}, null);
	}

	@Override
	public BarcodePluginFeature getBarcodeOptionalFeature() {
		return optionalFeature;
	}
}
