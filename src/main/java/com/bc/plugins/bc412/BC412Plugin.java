/*
 * BC412 plugin built on BarcodePluginSupport whose overrides do no work: the void ones have empty
 * bodies, getSaveCode, createSymbolBean, fromTextLine, getSerialNumber, getExportBean and
 * getEncoder return null, and generation and fromEPSHeader return false.
 */
package com.bc.plugins.bc412;

import com.bc.framework.eps.EPSFileHeadReader;
import com.bc.framework.plugins.AbstractBarcodeEncoder;
import com.bc.framework.plugins.BarcodeContext;
import com.bc.framework.plugins.BarcodePluginSupport;
import com.bc.framework.plugins.FromTextLineError;
import com.bc.framework.plugins.export.ExportBean;
import com.bc.framework.ui.symbol.SymbolBean;

import java.awt.Graphics2D;
import java.util.Map;

public class BC412Plugin extends BarcodePluginSupport{

	

	@Override
	public String getSaveCode() {
		return null;
	}

	@Override
	protected void initToolBar() {

	}

	@Override
	protected SymbolBean createSymbolBean() {
		return null;
	}

	@Override
	public void drawBarcode(Graphics2D g2d, BarcodeContext barcodeContext) {

	}

	@Override
	public FromTextLineError fromTextLine(int line, String oneLine) {
		return null;
	}

	@Override
	public boolean generation(String oneLine) {
		// Reports false for any line, whatever its content.
		return false;
	}

	@Override
	public boolean fromEPSHeader(EPSFileHeadReader headReader) {
		return false;
	}

	@Override
	public String getSerialNumber(String key) {
		return null;
	}

	@Override
	public ExportBean getExportBean() {
		return null;
	}

	@Override
	protected void setupCustomEPSHeader(Map<String, String> headMap) {

	}

	@Override
	protected void check() {

	}

	@Override
	public AbstractBarcodeEncoder getEncoder() {
		// Returns null, so this plugin does not hand out the BC412Encoder defined in the same
		// package.
		return null;
	}

}
