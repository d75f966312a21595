package com.veldanix.relay;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Base of the relay parsers: holds the feed URL and opens it for reading.
 */
public abstract class BaseRelayParser {

	private final String feedUrl;

	protected BaseRelayParser(String feedUrl) {
		this.feedUrl = feedUrl;
	}

	/**
	 * Each call opens a new connection, and the caller must close the returned stream.
	 */
	protected InputStream getInputStream() throws IOException {
		return new URL(feedUrl).openStream();
	}

}
