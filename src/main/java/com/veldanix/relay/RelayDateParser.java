/*
 * Reads a feed into a three-level tree with an XML pull parser: each item becomes a RelayDate
 * holding RelayProgram entries, and each program holds RelaySegment entries. Start tags create
 * objects from attributes and fresh child lists; end tags attach the finished children and add the
 * object to its parent list. Any failure is logged and rethrown as an unchecked exception.
 */
package com.veldanix.relay;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class RelayDateParser extends BaseRelayParser {

	private static final String TAG = "RelayDateParser";
	private static final String PROGRAM = "program";
	private static final String SEGMENT = "segment";
	private static final String DATE = "date";
	private static final String TIME = "time";
	private static final String TITLE = "title";
	private static final String TYPE = "type";
	private static final String BYTES = "bytes";
	private static final String DURATION = "duration";
	private static final String NAME = "name";
	private static final String SRC = "src";
	private static final String UPDATETIME = "updatetime";

	public RelayDateParser(String feedUrl) {
		super(feedUrl);
	}

	/**
	 * Stops at the closing list tag, so any content after it is ignored.
	 */
	public List<RelayDate> parse() {
		List<RelayDate> messages = null;
		List<RelayProgram> programs = null;
		List<RelaySegment> segments = null;
		XmlPullParser parser = Xml.newPullParser();
		try (InputStream in = this.getInputStream()) {
			parser.setInput(in, null);
			int eventType = parser.getEventType();
			RelayDate currentMessage = null;
			RelayProgram currentProgram = null;
			RelaySegment currentSegment = null;
			boolean done = false;
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				String name = null;
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						messages = new ArrayList<RelayDate>();
						break;
					case XmlPullParser.START_TAG:
						name = parser.getName();
						if (name.equalsIgnoreCase("item")) {
							currentMessage = new RelayDate();
							currentMessage.setDate(Attributes.stringValue(parser, DATE));
							programs = new ArrayList<RelayProgram>();
						} else if (currentMessage != null) {
							if (name.equalsIgnoreCase(PROGRAM)) {
								currentProgram = new RelayProgram();
								currentProgram.setTime(Attributes.stringValue(parser, TIME));
								currentProgram.setTitle(Attributes.stringValue(parser, TITLE));
								currentProgram.setType(Attributes.stringValue(parser, TYPE));
								// Missing or non-numeric bytes and duration become 0.
								currentProgram.setBytes(Attributes.longValue(parser, BYTES, 0));
								currentProgram.setDuration(Attributes.longValue(parser, DURATION, 0));
								currentProgram.setUpdatetime(Attributes.stringValue(parser, UPDATETIME));
								// A new list per program, so each program keeps its own segments
								// once setSegments hands the list over at the closing tag.
								segments = new ArrayList<RelaySegment>();
							} else if (currentProgram != null && name.equalsIgnoreCase(SEGMENT)) {
								currentSegment = new RelaySegment();
								currentSegment.setName(Attributes.stringValue(parser, NAME));
								currentSegment.setBytes(Attributes.longValue(parser, BYTES, 0));
								currentSegment.setDuration(Attributes.longValue(parser, DURATION, 0));
								currentSegment.setSrc(Attributes.stringValue(parser, SRC));
							}
						}
						break;
					case XmlPullParser.END_TAG:
						name = parser.getName();
						if (name.equalsIgnoreCase("item") && currentMessage != null) {
							// Programs are attached at the closing item tag; the list was created
							// at the opening tag and filled as each program closed.
							currentMessage.setPrograms(programs);
							messages.add(currentMessage);
						} else if (name.equalsIgnoreCase(PROGRAM) && currentProgram != null) {
							currentProgram.setSegments(segments);
							programs.add(currentProgram);
						} else if (name.equalsIgnoreCase(SEGMENT) && currentSegment != null) {
							segments.add(currentSegment);
						} else if (name.equalsIgnoreCase("list")) {
							done = true;
						}
						break;
				}
				eventType = parser.next();
			}
			return messages;
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}

}
