/*
 * Checks that cloning a channel gives the copy its own sources list and its own source objects, so
 * changing the copy leaves the original's single index-1 source alone. Also checks that belongTo
 * matches one id within a comma-separated category string.
 */
package com.ixrerix.xmlparse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LiveChannelTest {

	@Test
	public void cloneCopiesSourcesAndBelongToMatchesCategory() throws Exception {
		LiveChannel channel = new LiveChannel();
		channel.setName("CCTV1");
		channel.setCategory("1,3");
		LiveSource source = new LiveSource();
		source.setIndex(1);
		channel.getSources().add(source);

		LiveChannel copy = (LiveChannel) channel.clone();
		copy.getSources().get(0).setIndex(2);
		copy.getSources().add(new LiveSource());

		assertEquals("CCTV1", copy.getName());
		assertEquals(1, channel.getSources().size());
		assertEquals(1, channel.getSources().get(0).getIndex());
		assertTrue(channel.belongTo("3"));
		assertFalse(channel.belongTo("2"));
	}
}
