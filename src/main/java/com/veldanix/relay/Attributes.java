/*
 * Static helpers that read an attribute with no namespace from an XmlPullParser, either as text or
 * as a number with a fallback.
 */
package com.veldanix.relay;

import org.xmlpull.v1.XmlPullParser;

/**
 * A collection of common android attribute parsing methods.
 * 
 */
final class Attributes {

	/**
	 * Suppresses default constructor, ensuring non-instantiability.
	 */
	private Attributes() {
	}

	static String stringValue(final XmlPullParser parser, final String name) {
		return parser.getAttributeValue(null, name);
	}

	/**
	 * A missing attribute (null), non-numeric text or an out-of-range value all fail parsing and
	 * return defaultValue; for example, "abc" gives the default.
	 */
	static int intValue(final XmlPullParser parser, final String name, final int defaultValue) {
		final String value = stringValue(parser, name);
		try {
			return Integer.parseInt(value);
		} catch (final Exception e) {
			return defaultValue;
		}
	}

	static long longValue(final XmlPullParser parser, final String name, final long defaultValue) {
		final String value = stringValue(parser, name);
		try {
			return Long.parseLong(value);
		} catch (final Exception e) {
			return defaultValue;
		}
	}

}
