/*
 * Painter for BC412 that passes its BarcodePluginSupport to AbstractBarcodePainter; each of its
 * three overrides returns null.
 */
package com.bc.plugins.bc412;

import com.bc.framework.plugins.AbstractBarcodePainter;
import com.bc.framework.plugins.BarcodePluginSupport;

public class BC412Painter extends AbstractBarcodePainter{

	protected BC412Painter(BarcodePluginSupport plugin) {
		super(plugin);		
	}

	@Override
	protected String filterEncodeString() {		
		return null;
	}

	@Override
	protected String getBarsString() {		
		return null;
	}

	@Override
	protected String getHumanReadableString() {		
		return null;
	}

}
