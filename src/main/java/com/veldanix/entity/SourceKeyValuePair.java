/*
 * Immutable pairing of an int key with a nullable string value. It offers a display form and a
 * separator-joined form that unflattenFromString can parse back. Equality and hashing use both key
 * and value.
 */
package com.veldanix.entity;

import org.apache.http.util.CharArrayBuffer;
import org.apache.http.util.LangUtils;

public class SourceKeyValuePair {
	private final int key;

	private final String value;

	/**
	 * 构造函数
	 * @param k 键
	 * @param v 值，可以为null，此种情况下，toString将只提供key的值
	 */
	public SourceKeyValuePair(final int k, final String v) {
		this.key = k;
		this.value = v;
	}
	
	public int getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		String str;
		if (this.value == null) {
			// With no value, only the key's digits are shown; for example, key 7 gives "7".
			str = new StringBuilder().append(key).toString();
		} else {
			// Exact capacity: the key's digits, one character for '=', then the value. Key 12 with
			// value "ab" gives 5, for "12=ab".
			int len = String.valueOf(key).length() + 1 + this.value.length();
			CharArrayBuffer buffer = new CharArrayBuffer(len);
			buffer.append(key);
			buffer.append("=");
			buffer.append(this.value);
			
			str = buffer.toString();
		}
		return str;
	}
	
	public String flattenToString(String separator) {
		// A null value is appended as the text "null".
		return new StringBuilder().append(key).append(separator).append(value).toString();
	}
	
	public static SourceKeyValuePair unflattenFromString(
			String separator, String flatten) {
		// Splits at the first separator, so any later separators stay in the value. The value
		// starts at sepIndex + 1, which only fits a one-character separator.
		final int sepIndex = flatten.indexOf(separator);
		SourceKeyValuePair kv = null;
		// Gives null when the separator is absent or nothing follows it; "3-abc" gives key 3 and
		// value "abc". A non-numeric key throws NumberFormatException.
		if (sepIndex >= 0 && (sepIndex + 1) < flatten.length()) {
			final String k = flatten.substring(0, sepIndex);
			final String v = flatten.substring(sepIndex + 1);
			kv = new SourceKeyValuePair(Integer.parseInt(k), v);
		}
		
		return kv;
	}
	
	@Override
	public boolean equals(final Object object) {
		boolean result = false;
		if (object != null) {
			if (this == object) {
				result = true;
			} else if (object instanceof SourceKeyValuePair) {
				SourceKeyValuePair that = (SourceKeyValuePair) object;
				// LangUtils.equals treats two null values as equal.
				if (this.key == that.key && LangUtils.equals(this.value, that.value)) {
					result = true;
				}
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		int hash = LangUtils.HASH_SEED;
        hash = LangUtils.hashCode(hash, key);
        hash = LangUtils.hashCode(hash, value);
        return hash;
	}
}
