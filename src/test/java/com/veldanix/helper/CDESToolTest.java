/*
 * Encrypts with the feed server's encode and checks that CDESTool gets the UTF-8 text back,
 * Chinese characters included. A key shorter than eight bytes must throw, because DESKeySpec needs
 * eight.
 */
package com.veldanix.helper;

import static org.junit.Assert.assertEquals;

import com.veldanix.stubs.FeedServer;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CDESToolTest {

	@Test
	public void encryptedValueDecodesBack() throws Exception {
		String encoded = FeedServer.encode("key12345", "server01", "频道 feed".getBytes(StandardCharsets.UTF_8));

		assertEquals("频道 feed", CDESTool.decodeValue("key12345", "server01", encoded));
	}

	@Test(expected = Exception.class)
	public void shortKeyThrows() throws Exception {
		CDESTool.decodeValue("key", "server01", FeedServer.encode("key12345", "server01", new byte[] { 1 }));
	}
}
