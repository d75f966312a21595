/*
 * Runs the two live-feed parsers on in-memory XML and checks their results. The full feed is
 * checked for categories, channels and a timestamp, the update feed for channels and a timestamp.
 * Both feeds carry the same channel XML, so one helper checks that sources with index 100000 are
 * dropped when a channel has another source, and kept when it has none, which also decides whether
 * the channel is playable.
 */
package com.ixrerix.xmlparse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;

public class FeedParsersTest {

	// 两个频道: [100000, 3, 100000] 留下 3 可播放; [100000, 100000] 留下一个不可播放
	private static final String CHANNELS = "<ch id=\"10\" name=\"CCTV1\" num=\"001\" cate=\"1\">"
			+ source(1, 100000) + source(2, 3) + source(3, 100000) + "</ch>"
			+ "<ch id=\"11\" name=\"CCTV2\" num=\"002\" cate=\"2\">"
			+ source(4, 100000) + source(5, 100000) + "</ch>";

	/**
	 * Builds one i source element; the id also forms its name s plus id and its URL path.
	 */
	private static String source(int id, int index) {
		return "<i id=\"" + id + "\" name=\"s" + id + "\" index=\"" + index
				+ "\" url=\"http://127.0.0.1/" + id + "\"/>";
	}

	/**
	 * Uses UTF-8 bytes so the Chinese category names survive parsing.
	 */
	private static InputStream stream(String xml) {
		return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Channels are checked in the order of the ch elements in the document.
	 */
	private static void assertFiltered(ArrayList<LiveChannel> channels) {
		assertEquals(2, channels.size());
		assertEquals(10, channels.get(0).getId());
		assertEquals(1, channels.get(0).getSources().size());
		assertEquals(3, channels.get(0).getSources().get(0).getIndex());
		assertTrue(channels.get(0).getYes_or_no_play());
		assertEquals(1, channels.get(1).getSources().size());
		assertEquals(100000, channels.get(1).getSources().get(0).getIndex());
		assertFalse(channels.get(1).getYes_or_no_play());
	}

	@Test
	public void fullFeedGivesCategoriesFilteredChannelsAndTimestamp() throws Exception {
		SAXPersonService service = new SAXPersonService(stream("<live><cata>"
				+ "<c name=\"央视\" id=\"1\"/><c name=\"卫视\" id=\"2\"/></cata>"
				+ "<liveType id=\"1\" name=\"直播\">" + CHANNELS + "</liveType>"
				+ "<tm>1765500000</tm></live>"));

		ArrayList<LiveCategory> categories = service.getCatelist();
		// Three, not two: the test expects a category with id 0 placed ahead of the two from the
		// cata element.
		assertEquals(3, categories.size());
		assertEquals("0", categories.get(0).getId());
		assertEquals("1", categories.get(1).getId());
		assertEquals("央视", categories.get(1).getName());
		assertEquals("2", categories.get(2).getId());
		assertFiltered(service.getChannels());
		assertEquals("CCTV1", service.getChannels().get(0).getName());
		// The tm text comes back as an unchanged string.
		assertEquals("1765500000", service.getTimestamp());
	}

	@Test
	public void updateFeedGivesFilteredChannelsAndTimestamp() throws Throwable {
		UpdateSax update = new UpdateSax(stream("<update>" + CHANNELS + "<tm>1765500001</tm></update>"));

		assertFiltered(update.getChannels());
		assertEquals("1765500001", update.getTimestamp());
	}
}
