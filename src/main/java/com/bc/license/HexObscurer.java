/*
 * Reversible scrambling of strings. loop builds a permutation by repeatedly taking and deleting
 * the character at a step-derived index, and unloop replays the same index sequence to put
 * characters back. encode and decode swap each hex digit through a table made by looping the
 * sixteen digits with the step, then reverse the text. encrypt and decrypt derive the step from an
 * MD5 digest of a mask and apply loop or unloop.
 */
package com.bc.license;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

public class HexObscurer {

	private final String CHAR_SETS = "0123456789ABCDEF";

	/**
	 * Sums the squares of the numeric values of the 32 MD5 hex digits (a to f count as 10 to 15),
	 * so the sum is at most 32 * 225 = 7200 and the result is always in 0..2047.
	 */
	public int buildSerial(String startDate) {
		String hexMd = DigestUtils.md5Hex(startDate);
		int serial = 0;
		for (int i = 0; i < hexMd.length(); i++) {
			serial += Math.pow(Character.getNumericValue(hexMd.charAt(i)), 2);
		}
		return serial % 2048;
	}

	/**
	 * Example loop("ABCD", 1): index 1%4=1 takes B, 2%3=2 takes D, 3%2=1 takes C, 4%1=0 takes A,
	 * giving "BDCA"; an empty string gives an empty result.
	 */
	public String loop(String src, int step) {
		StringBuffer in = new StringBuffer(src);
		int tempIndex = 0;
		StringBuffer out = new StringBuffer();
		for (int index = 0; index < src.length(); index++) {
			tempIndex = ((index + 1) * step) % in.length();
			out.append(in.charAt(tempIndex));
			in.deleteCharAt(tempIndex);
		}
		return out.toString();
	}

	/**
	 * Rejects null and empty input, and lowercase hex digits.
	 */
	public boolean validateHexString(String value) {
		if (value != null && value.length() > 0 && value.matches("[0-9A-F]+")) {
			return true;
		}
		return false;
	}

	/**
	 * HexString format encoded
	 * 
	 * @param content
	 * @param step
	 * @return
	 */
	public String encode(String content, int step) {
		// Digit i maps to the i-th character of the looped digit string; the mapped text is then
		// reversed.
		Hashtable<Character, Character> keyValue = buildRandomKeyValue(step,false);
		StringBuilder builder = new StringBuilder();
		for (int index = 0; index < content.length(); index++) {
			builder.append(keyValue.get(content.charAt(index)));
		}
		return builder.reverse().toString();
	}
	/**
	 * With reverse true the map is inverted, so decode undoes encode's substitution for the same
	 * step.
	 */
	private Hashtable<Character, Character> buildRandomKeyValue(int step, boolean reverse) {
		String random = loop(CHAR_SETS, step);
		Hashtable<Character, Character> keyValue = new Hashtable<Character, Character>();
		if (reverse) {
			for (int index = 0; index < random.length(); index++) {
				keyValue.put(random.charAt(index), Integer.toHexString(index)
						.toUpperCase().charAt(0));
			}
		} else {
			for (int index = 0; index < random.length(); index++) {
				keyValue.put(Integer.toHexString(index).toUpperCase().charAt(0),
						random.charAt(index));
			}
		}
		return keyValue;
	}
	
	/**
	 * String format decoded
	 * @param content
	 * @param step
	 * @return
	 */
	public String decode(String content, int step) {
		StringBuilder builder = new StringBuilder();
		Hashtable<Character, Character> keyValue = buildRandomKeyValue(step,true);
		for (int index = 0; index < content.length(); index++) {
			builder.append(keyValue.get(content.charAt(index)));
		}
		// Reversing again restores the order that encode reversed.
		return builder.reverse().toString();
	}

	/**
	 * Reverses the permutation made by loop
	 * 
	 * @param content
	 * @param step
	 * @return
	 */
	private String unloop(String content, int step) {
		// Maps each original position to its current index in the shrinking buffer that loop saw;
		// used positions are marked -1.
		Map<Integer, Integer> location = new HashMap<Integer, Integer>();
		int total = content.length();
		for (int i = 0; i < total; i++) {
			location.put(i, i);
		}
		int length = total;
		char[] data = new char[total];
		for (int i = 0; i < total; i++) {
			// Same index formula as loop, with length shrinking after each use; unloop("BDCA", 1)
			// places B at 1, D at 3, C at 2 and A at 0, giving "ABCD".
			int pos = ((i + 1) * step) % (length--);
			data[getIndex(location, pos)] = content.charAt(i);
		}
		return new String(data);
	}

	/**
	 * Finds the original position whose current index equals pos, marks it used, then shifts every
	 * larger index down by one, mirroring deleteCharAt in loop.
	 */
	private int getIndex(Map<Integer, Integer> location, int pos) {
		int index = -1;
		for (Map.Entry<Integer, Integer> entry : location.entrySet()) {
			Integer key = entry.getKey();
			Integer val = entry.getValue();
			if (val.intValue() == pos) {
				index = key.intValue();
				location.put(key, -1);
				break;
			}
		}
		for (Map.Entry<Integer, Integer> entry : location.entrySet()) {
			Integer key = entry.getKey();
			Integer val = entry.getValue();
			if (val.intValue() > pos) {
				location.put(key, val.intValue() - 1);
			}
		}
		return index;
	}

	static void print(String content) {
		for (char ch : content.toCharArray()) {
			System.out.print(ch + " ");
		}
	}
    public String encrypt (String content, String mask) {
        byte[] hash = DigestUtils.md5(mask.getBytes(Charset.forName("UTF-8")));
        // weighted sum of the digest bytes, used as the loop step
        int sum = 0;
		for (int i = 0; i < hash.length; i++) {
			// Masking treats bytes as 0..255, and the weights run from 512 to 1457, so sum is
			// non-negative and at most 255 * 15192 = 3873960.
			sum += ((hash[i] & 0xff) * (i + 16) * (i + 32));
		}
		return loop(content, sum);
    }
	public String decrypt(String content, String mask) {
    	 byte[] hash = DigestUtils.md5(mask.getBytes(Charset.forName("UTF-8")));
         int sum = 0;
 		for (int i = 0; i < hash.length; i++) {
 			sum += ((hash[i] & 0xff) * (i + 16) * (i + 32));
 		}
         // Derives the same step as encrypt, so unloop inverts its loop for the same mask.
         return unloop(content, sum);
     }
}
