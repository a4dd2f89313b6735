package com.bc.framework.plugins;

import java.awt.Dimension;

/**
 * What a plug-in's dialog shows: its title, size, panels and whether it offers Apply
 */
public class BarcodePluginFeature {

	private String title;
	private Dimension hopeSize;
	private boolean supportApply;
	private BarcodePluginPanel[] panelFeatures;
	private String[] panelFeaturesTitle;

	/**
	 * @param title the dialog title, null for the default one
	 * @param hopeSize the dialog size, null for the default one
	 * @param supportApply whether the dialog offers Apply
	 * @param panelFeatures the panels, shown as tabs when there are more than one
	 * @param panelFeaturesTitle the tab titles, one for each panel
	 */
	public BarcodePluginFeature(String title, Dimension hopeSize, boolean supportApply,
			BarcodePluginPanel[] panelFeatures, String[] panelFeaturesTitle) {
		// The arrays are kept as given, not copied, so later changes by the caller show through.
		this.title = title;
		this.hopeSize = hopeSize;
		this.supportApply = supportApply;
		this.panelFeatures = panelFeatures;
		// May be null, and its entries may be null; ITF_14 passes null for its single panel, and
		// the dialog test passes a null second title.
		this.panelFeaturesTitle = panelFeaturesTitle;
	}

	public String getTitle() {
		return title;
	}

	public Dimension getHopeSize() {
		return hopeSize;
	}

	public boolean isSupportApply() {
		return supportApply;
	}

	public BarcodePluginPanel[] getPanelFeatures() {
		return panelFeatures;
	}

	public String[] getPanelFeaturesTitle() {
		return panelFeaturesTitle;
	}
}
