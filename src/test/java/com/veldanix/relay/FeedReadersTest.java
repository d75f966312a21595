/*
 * Each test writes one feed file into a temporary folder, serves it from a new server on a free
 * port and reads it through the code under test. That code is the channel parser, the date parser
 * with its nested programs and segments, and the downloader that decodes encrypted bodies. The
 * server started by serve is stopped after every test.
 */
package com.veldanix.relay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.veldanix.helper.HttpDownloader;
import com.veldanix.stubs.FeedServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The parsers and the downloader that read the feed server, run against its stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedReadersTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private FeedServer server;

	/**
	 * Port 0 lets the system pick a free port, which is read back to build the URL; a null key
	 * serves the file as it is, and a key encrypts it.
	 */
	private String serve(String name, String body, String key, String serverId) throws Exception {
		Files.write(new File(folder.getRoot(), name).toPath(), body.getBytes(StandardCharsets.UTF_8));
		server = new FeedServer(folder.getRoot(), 0, key, serverId);
		return "http://127.0.0.1:" + server.getPort() + "/" + name;
	}

	/**
	 * Each test calls serve exactly once, so this field holds the one server to stop.
	 */
	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void relayChannelsAreParsed() throws Exception {
		String url = serve("channels.xml", "<list><item src=\"http://127.0.0.1/a\" label=\"CCTV1\"/>"
				+ "<item src=\"http://127.0.0.1/b\" label=\"CCTV2\"/></list>", null, null);

		List<RelayChannel> channels = new RelayChannelParser(url).parse();

		assertEquals(2, channels.size());
		assertEquals("http://127.0.0.1/a", channels.get(0).getSrc());
		assertEquals("CCTV1", channels.get(0).getLabel());
		assertEquals("http://127.0.0.1/b", channels.get(1).getSrc());
		assertEquals("CCTV2", channels.get(1).getLabel());
	}

	@Test
	public void relayDatesKeepTheirOwnProgramsAndSegments() throws Exception {
		// Two items, each with its own programs, check that programs and segments stay with the
		// item they sit in and don't leak across dates.
		String url = serve("dates.xml", "<list>"
				+ "<item date=\"20261101\"><program title=\"p1\" bytes=\"10\" duration=\"60\">"
				+ "<segment name=\"s1\"/><segment name=\"s2\"/></program>"
				+ "<program title=\"p2\"><segment name=\"s3\"/></program></item>"
				+ "<item date=\"20261102\"><program title=\"p3\" bytes=\"x\"><segment name=\"s4\"/></program></item>"
				+ "</list>", null, null);

		List<RelayDate> dates = new RelayDateParser(url).parse();

		assertEquals(2, dates.size());
		assertEquals("20261101", dates.get(0).getDate());
		List<RelayProgram> first = dates.get(0).getPrograms();
		assertEquals(2, first.size());
		assertEquals(10, first.get(0).getBytes());
		assertEquals(60, first.get(0).getDuration());
		assertEquals(2, first.get(0).getSegments().size());
		assertEquals("s2", first.get(0).getSegments().get(1).getName());
		// p2 has no bytes or duration attributes, so both stay 0.
		assertEquals(0, first.get(1).getBytes());
		assertEquals(0, first.get(1).getDuration());
		assertEquals(1, first.get(1).getSegments().size());
		assertEquals("s3", first.get(1).getSegments().get(0).getName());
		List<RelayProgram> second = dates.get(1).getPrograms();
		assertEquals(1, second.size());
		assertEquals("p3", second.get(0).getTitle());
		// A non-numeric bytes value also leaves 0 instead of failing the parse.
		assertEquals(0, second.get(0).getBytes());
		assertEquals("s4", second.get(0).getSegments().get(0).getName());
	}

	@Test
	public void downloadDecodesFeedAndMissingFileGivesNull() throws Exception {
		String url = serve("feed.xml", "<live><tm>1765500000</tm></live>", "key12345", "server01");
		HttpDownloader downloader = new HttpDownloader();

		// The server encrypts with the same key and IV, so netDoGet must decrypt to the original
		// XML text.
		assertEquals("<live><tm>1765500000</tm></live>", downloader.netDoGet(url, "key12345", "server01"));
		// The server answers 404 for a file that isn't there, and netDoGet returns null for it
		// rather than throwing.
		assertNull(downloader.netDoGet(url.replace("feed.xml", "missing.xml"), "key12345", "server01"));
	}
}
