/*
 * Runs BC412Encoder through the base class's setup order: main string, start/stop choice, ready
 * flag, then doEncode. It then checks the composed string with its check character, the bar
 * pattern and the module count.
 */
package com.bc.plugins.bc412;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class BC412EncoderTest {

	/**
	 * doEncode does nothing unless setReadyToEncode(true) comes first, so the flag is set last
	 * before encoding.
	 */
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
		// The check character Q goes in as the second character: AQ45670 becomes AQQ45670.
		assertEquals("AQQ45670", encoder.composeEncodeString());
		String pattern = "121113121213111113131111131111151111121114111212131112131211111115111";
		assertEquals(pattern, encoder.getEncodePatternString());
		// With start/stop the count is 102. Without it, the pattern loses its first 2 and last 3
		// digits and the count drops to 96.
		assertEquals(102, encoder.getXNumber(0), 0);

		encoder = encode("AQ45670", false);
		assertEquals(pattern.substring(2, pattern.length() - 3), encoder.getEncodePatternString());
		assertEquals(96, encoder.getXNumber(0), 0);
	}

	@Test
	public void everyCharacterHasItsOwnPattern() {
		Set<String> patterns = new HashSet<String>();
		for (char c : "0R9GLVHA8EZ4NTS1J2Q6C7DYKBUIX3FWP5M".toCharArray()) {
			// Compares only the first eight digits of each one-character pattern. Getting 35
			// distinct prefixes shows that every listed character is told apart.
			patterns.add(encode(String.valueOf(c), false).getEncodePatternString().substring(0, 8));
		}
		assertEquals(35, patterns.size());

		BC412Encoder encoder = encode("SZ12345", true);
		assertEquals("S9Z12345", encoder.composeEncodeString());
		assertEquals("121311131111131113151111111111121411111313111114121111151111121114111",
				encoder.getEncodePatternString());
	}
}
