package com.bc.framework.plugins;

/**
 * Base of the symbology encoders: turns the main string and its check codes into a bar pattern
 */
public abstract class AbstractBarcodeEncoder {

	protected String mainString;
	protected String[] checkCodes;

	/**
	 * doEncode does nothing until this is set, so the pattern stays null.
	 */
	private boolean readyToEncode = false;
	private String encodePattern;

	/**
	 * @param plugin the plug-in the encoder works for
	 */
	public AbstractBarcodeEncoder(IBarcodePlugin plugin) {
	}

	public void setMainString(String mainString) {
		this.mainString = mainString;
	}

	public void setReadyToEncode(boolean readyToEncode) {
		this.readyToEncode = readyToEncode;
	}

	/**
	 * Computes the check codes, then the pattern and its counts, once the encoder is ready
	 */
	public void doEncode() {
		if (readyToEncode) {
			// Check codes come first so the pattern step can read them, and the counts are taken
			// from the finished pattern.
			clacCheckCode();
			encodePattern = clacMainEncodePattern(mainString);
			clacXCounts(encodePattern);
		}
	}

	public String getEncodePatternString() {
		return encodePattern;
	}

	/**
	 * @return the check codes joined, "" when there are none
	 */
	public String getCheckCodesString() {
		StringBuilder builder = new StringBuilder();
		// Null check codes give the empty string rather than an error.
		if (checkCodes != null) {
			for (String code : checkCodes) {
				builder.append(code);
			}
		}
		return builder.toString();
	}

	protected abstract String clacMainEncodePattern(String mainString);

	protected abstract String[] clacCheckCode();

	protected abstract void clacXCounts(String encodeString);

	public abstract double getXNumber(double pixel);

	public abstract String composeEncodeString();
}
