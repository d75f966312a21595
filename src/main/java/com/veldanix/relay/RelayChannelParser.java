/*
 * Reads a feed of item elements with an XML pull parser into RelayChannel objects, taking each
 * item's src and label attributes. Parsing ends at the end of the document or at the closing list
 * tag.
 */
package com.veldanix.relay;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class RelayChannelParser extends BaseRelayParser {

	private static final String TAG = "RelayChannelParser";

	private static final String ITEM = "item";
	private static final String SRC = "src";
	private static final String LABEL = "label";

	public RelayChannelParser(String feedUrl) {
		super(feedUrl);
	}

	public List<RelayChannel> parse() throws Exception {
		List<RelayChannel> messages = null;
		XmlPullParser parser = Xml.newPullParser();
		// The stream from getInputStream is closed when parsing ends or throws; errors propagate
		// to the caller.
		try (InputStream in = this.getInputStream()) {
			parser.setInput(in, null);
			int eventType = parser.getEventType();
			RelayChannel currentMessage = null;
			boolean done = false;
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				String name = null;
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						// The parser starts on START_DOCUMENT, so the result list is created
						// before any tag is read.
						messages = new ArrayList<RelayChannel>();
						break;
					case XmlPullParser.START_TAG:
						name = parser.getName();
						if (name.equalsIgnoreCase(ITEM)) {
							currentMessage = new RelayChannel();
							currentMessage.setSrc(Attributes.stringValue(parser, SRC));
							currentMessage.setLabel(Attributes.stringValue(parser, LABEL));
						}
						break;
					case XmlPullParser.END_TAG:
						name = parser.getName();
						// Tag names match case-insensitively; an item is added to the list when
						// its tag closes.
						if (name.equalsIgnoreCase(ITEM) && currentMessage != null) {
							messages.add(currentMessage);
						} else if (name.equalsIgnoreCase("list")) {
							done = true;
						}
						break;
				}
				eventType = parser.next();
			}
			return messages;
		}
	}

}
