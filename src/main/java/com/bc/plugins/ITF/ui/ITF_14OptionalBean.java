/*
 * Holds the ITF-14 left and right quiet zone width, and copies it into and out of a string map of
 * EPS header entries under one fixed key.
 */
package com.bc.plugins.ITF.ui;

import com.bc.framework.plugins.bean.AbstractBarcodeBean;
import com.bc.framework.utilities.CommonUtils;

import java.util.Map;

/**
 * The optional attribute for ITF_14 plug-in
 */
public class ITF_14OptionalBean extends AbstractBarcodeBean {

	private static final long serialVersionUID = 442953104763924200L;
	private static final String HK_QUIET_ZONE = "Quiet Zone LR"; //$NON-NLS-1$
    private double quietZoneLR = 0.0;
    
    

	public double getQuietZoneLR() {
		return quietZoneLR;
	}

	public void setQuietZoneLR(double quietZoneLR) {
		this.quietZoneLR = quietZoneLR;
	}

	@Override
	public void storeToEPSHeader(Map<String, String> headers) {
        CommonUtils.store(headers, HK_QUIET_ZONE, quietZoneLR);
		
	}

	@Override
	public boolean loadFromEPSHeader(Map<String, String> headers) {
		// A missing key leaves the current width unchanged, and the current width is also passed
		// as the default value for the read.
		if (headers.containsKey(HK_QUIET_ZONE)) {
			quietZoneLR = CommonUtils.getDouble(headers, HK_QUIET_ZONE, quietZoneLR);
		}
		// Returns true even when the key is absent.
		return true;
	}

}
