package com.bc.framework.plugins.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Base of the plug-in attribute beans, kept in the EPS header
 */
public abstract class AbstractBarcodeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract void storeToEPSHeader(Map<String, String> headers);

	/**
	 * The ITF_14 bean keeps its current value for a key that is absent or unreadable.
	 */
	public abstract boolean loadFromEPSHeader(Map<String, String> headers);
}
