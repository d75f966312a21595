/*
 * Checks the int-string pair's text forms. toString joins key and value with an equals sign and
 * shows the key alone when the value is null. unflattenFromString splits only at the first
 * separator and gives null when nothing follows it.
 */
package com.veldanix.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SourceKeyValuePairTest {

	@Test
	public void toStringShowsValueOnlyWhenPresent() {
		assertEquals("12=abc", new SourceKeyValuePair(12, "abc").toString());
		assertEquals("12", new SourceKeyValuePair(12, null).toString());
	}

	@Test
	public void unflattenSplitsAtFirstSeparator() {
		SourceKeyValuePair kv = SourceKeyValuePair.unflattenFromString("-", "7-a-b");
		assertEquals(new SourceKeyValuePair(7, "a-b"), kv);
		assertEquals(new SourceKeyValuePair(7, "a-b").hashCode(), kv.hashCode());
		assertFalse(kv.equals(new SourceKeyValuePair(7, "a")));
		assertNull(SourceKeyValuePair.unflattenFromString("-", "7"));
		assertNull(SourceKeyValuePair.unflattenFromString("-", "7-"));
	}
}
