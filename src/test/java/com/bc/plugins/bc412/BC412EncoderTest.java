package com.bc.plugins.bc412;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BC412EncoderTest {

	private BC412Encoder encode(String mainString, boolean includeStartStop) {
		BC412Encoder encoder = new BC412Encoder(null);
		encoder.setMainString(mainString);
		encoder.setIncludeStartStop(includeStartStop);
		encoder.setReadyToEncode(true);
		encoder.doEncode();
		return encoder;
	}

	@Test
	public void encodesWithCheckCharacterAndOptionalStartStop() {
		BC412Encoder encoder = encode("AQ45670", true);
		assertEquals("AQQ45670", encoder.composeEncodeString());
		String pattern = "121113121213111113131111131111151111121114111212131112131211111115111";
		assertEquals(pattern, encoder.getEncodePatternString());
		assertEquals(102, encoder.getXNumber(0), 0);

		encoder = encode("AQ45670", false);
		assertEquals(pattern.substring(2, pattern.length() - 3), encoder.getEncodePatternString());
		assertEquals(96, encoder.getXNumber(0), 0);
	}
}
