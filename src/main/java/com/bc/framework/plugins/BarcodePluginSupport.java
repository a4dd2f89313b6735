/*
 * Declares the operations a symbology plug-in implements: encoding, drawing, reading text lines
 * and EPS headers, serial numbers and export settings.
 */
package com.bc.framework.plugins;

import com.bc.framework.eps.EPSFileHeadReader;
import com.bc.framework.plugins.export.ExportBean;
import com.bc.framework.ui.symbol.SymbolBean;

import java.awt.Graphics2D;
import java.util.Map;

/**
 * Base of the symbology plug-ins
 */
public abstract class BarcodePluginSupport {

	public abstract String getSaveCode();

	protected abstract void initToolBar();

	protected abstract SymbolBean createSymbolBean();

	public abstract void drawBarcode(Graphics2D g2d, BarcodeContext barcodeContext);

	public abstract FromTextLineError fromTextLine(int line, String oneLine);

	public abstract boolean generation(String oneLine);

	public abstract boolean fromEPSHeader(EPSFileHeadReader headReader);

	public abstract String getSerialNumber(String key);

	public abstract ExportBean getExportBean();

	protected abstract void setupCustomEPSHeader(Map<String, String> headMap);

	protected abstract void check();

	/**
	 * The encoder behind the plug-in. Its doEncode does nothing until setReadyToEncode(true) has
	 * been called, and the main string must be set before that.
	 */
	public abstract AbstractBarcodeEncoder getEncoder();
}
