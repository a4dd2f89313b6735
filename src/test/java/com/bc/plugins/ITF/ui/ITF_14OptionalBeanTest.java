/*
 * Checks that the ITF_14 optional bean writes its quiet zone into an EPS header map and reads it
 * back. Loading must keep the current value when the entry is absent or is not a number.
 */
package com.bc.plugins.ITF.ui;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ITF_14OptionalBeanTest {

	@Test
	public void quietZoneTravelsThroughTheHeader() {
		ITF_14OptionalBean stored = new ITF_14OptionalBean();
		stored.setQuietZoneLR(2.5);
		Map<String, String> headers = new HashMap<String, String>();
		stored.storeToEPSHeader(headers);

		ITF_14OptionalBean loaded = new ITF_14OptionalBean();
		loaded.loadFromEPSHeader(headers);
		assertEquals(2.5, loaded.getQuietZoneLR(), 0);
	}

	@Test
	public void absentOrUnreadableValueKeepsTheCurrentOne() {
		ITF_14OptionalBean bean = new ITF_14OptionalBean();
		bean.setQuietZoneLR(1.5);
		Map<String, String> headers = new HashMap<String, String>();
		bean.loadFromEPSHeader(headers);
		assertEquals(1.5, bean.getQuietZoneLR(), 0);

		// The key matches the bean's header entry. "wide" cannot be parsed, so 1.5 stays.
		headers.put("Quiet Zone LR", "wide");
		bean.loadFromEPSHeader(headers);
		assertEquals(1.5, bean.getQuietZoneLR(), 0);
	}
}
