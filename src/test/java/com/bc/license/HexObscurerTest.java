/*
 * Checks that encode and decode with a numeric key, and encrypt and decrypt with a text key, give
 * back the input. Decrypting with a different key must not. It also checks which strings pass as
 * hex and the range of built serials.
 */
package com.bc.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HexObscurerTest {

	private final HexObscurer obscurer = new HexObscurer();

	@Test
	public void decodeAndDecryptReverseEncodeAndEncrypt() {
		// Covers every hex digit, plus the bytes 00 and FF.
		String hex = "0123456789ABCDEF00FF";
		String encoded = obscurer.encode(hex, 7);
		assertNotEquals(hex, encoded);
		assertEquals(hex, obscurer.decode(encoded, 7));

		String text = "serial-0042-ABCD";
		String encrypted = obscurer.encrypt(text, "mask");
		assertNotEquals(text, encrypted);
		assertEquals(text, obscurer.decrypt(encrypted, "mask"));
		assertNotEquals(text, obscurer.decrypt(encrypted, "other mask"));
	}

	@Test
	public void validatesUpperCaseHexOnly() {
		assertTrue(obscurer.validateHexString("09AF"));
		// The test expects empty and lower-case strings to be rejected.
		assertFalse(obscurer.validateHexString(""));
		assertFalse(obscurer.validateHexString("09af"));
		assertFalse(obscurer.validateHexString("0XYZ"));
	}

	@Test
	public void serialLiesBelow2048() {
		int serial = obscurer.buildSerial("2026-12-12");
		// Any value from 0 to 2047 passes; the exact serial is not checked.
		assertTrue(serial >= 0 && serial < 2048);
	}
}
