/*
 * Builds the BC412 bar and space width pattern for a data string. One check character is computed
 * from the data and placed right after the first data character. Each character is then replaced
 * by the SYMBOLES_TABLE row at its CHAR_SET index, optionally between start and stop rows. The
 * columns field counts the total width in modules during that build, and getXNumber reports it.
 */
package com.bc.plugins.bc412;

import com.bc.framework.plugins.AbstractBarcodeEncoder;
import com.bc.framework.plugins.IBarcodePlugin;

import org.apache.commons.lang.ArrayUtils;

public class BC412Encoder extends AbstractBarcodeEncoder{
	/**
	 * A character's index here is both its value in the checksum and its row in SYMBOLES_TABLE.
	 */
	private final char[] CHAR_SET={
			'0','R','9','G','L','V','H','A','8','E',
			'Z','4','N','T','S','1','J','2','Q','6',
			'C','7','D','Y','K','B','U','I','X','3',
			'F','W','P','5','M',					
	};
	
	private boolean includeStartStop=false;	
	private int columns=0;
	
	
		
	public boolean isIncludeStartStop() {
		return includeStartStop;
	}



	public void setIncludeStartStop(boolean includeStartStop) {
		this.includeStartStop = includeStartStop;
	}



	/**
	 * Rows 0 to 34 match CHAR_SET and each sums to 12 modules; rows 35 and 36 are the 3-module
	 * start and stop patterns.
	 */
	private final String[] SYMBOLES_TABLE={
			"11111115",
			"13111212",
			"11131113",
			"12111213",
			"12121311",
			"13131111",
			"12111312",
			"11131212",
			"11121411",
			"11151111",
			"15111111",
			"11111511",
			"12131211",
			"13121112",
			"13111311",
			"11111214",
			"12121113",
			"11111313",
			"13111113",
			"11121213",
			"11141112",
			"11121312",
			"11141211",
			"14121111",
			"12121212",
			"11131311",
			"13121211",
			"12111411",
			"14111211",
			"11111412",
			"12111114",
			"14111112",
			"12141111",
			"11121114",
			"12131112",
			"12",
			"111",			
	};
	
	
	public BC412Encoder(IBarcodePlugin plugin) {
		super(plugin);		
	}

	@Override
	protected String clacMainEncodePattern(String mainString) {
		// the check character goes right after the first character
		mainString=mainString.substring(0, 1)+getCheckCodesString()+mainString.substring(1);
		StringBuilder sBuilder=new StringBuilder();
		columns=0;
		if(this.isIncludeStartStop()){
			sBuilder.append(SYMBOLES_TABLE[35]);
			columns+=3;
		}
		for(int i=0;i<mainString.length();i++){			
			// A character missing from CHAR_SET gives index -1, so this lookup throws
			// ArrayIndexOutOfBoundsException; an empty mainString already fails at the substring
			// above.
			sBuilder.append(SYMBOLES_TABLE[ArrayUtils.indexOf(CHAR_SET, mainString.charAt(i))]);
			columns+=12;
		}
		if(this.isIncludeStartStop()){
			sBuilder.append(SYMBOLES_TABLE[36]);
			columns+=3;
		}
		return sBuilder.toString();
	}

	@Override
	protected String[] clacCheckCode() {
		this.checkCodes=null;
		if(mainString!=null){
			checkCodes=new String[1];
			checkCodes[0]=buildCheckCode(mainString);
		}
		return checkCodes;
	}
	
	private String buildCheckCode(String value){
		int checksum=0;
		int x=0,y=0;
		// a '0' stands in the check character's position while summing
		value=value.substring(0, 1)+"0"+value.substring(1);
		for(int i=0;i<value.length();i+=2){
			x+=ArrayUtils.indexOf(CHAR_SET, value.charAt(i));
		}
		for(int i=1;i<value.length();i+=2){
			y+=ArrayUtils.indexOf(CHAR_SET, value.charAt(i));
		}
		// Example: "12" becomes "102", so x=15+17=32 and y=0, (32+0)*17=544, 544%35=19, and the
		// check character is '6'.
		checksum=(x%35+y%35*2)*17;
		return CHAR_SET[checksum%35]+"";		
	}

	@Override
	protected void clacXCounts(String encodeString) {
		
		
	}

	

	@Override
	public double getXNumber(double pixel) {
		// The pixel argument is unused; the result is the width counted by the last
		// clacMainEncodePattern call.
		return columns;
	}

	@Override
	public String composeEncodeString() {
		return mainString.substring(0, 1)+this.getCheckCodesString()+mainString.substring(1);
	}
	
	public static void main(String[] args) {
		BC412Encoder en=new BC412Encoder(null);		
		en.setMainString("AQ45670");
		en.setIncludeStartStop(true);
		en.setReadyToEncode(true);
		en.doEncode();
		System.out.println(en.getEncodePatternString());
	}
}
