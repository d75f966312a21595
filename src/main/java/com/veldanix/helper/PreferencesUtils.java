/*
 * Persists a favorites list and a table of preferred play sources as flat strings in a private
 * SharedPreferences file. Each save joins its entries with a delimiter and commits at once. Each
 * load splits the stored string back, and gives an empty result when nothing is stored. Preferred
 * sources map SparseArray keys to SourceKeyValuePair objects.
 */
package com.veldanix.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.veldanix.entity.SourceKeyValuePair;

import java.util.ArrayList;
import java.util.List;

public class PreferencesUtils {
	private static final String PREFERENCES_NAME = "preferences";

	// 参数列表: 收藏列表
	private static final String PARAM_FAVORITES = "favorites";

	// 参数列表: 优先源列表
	private static final String PARAM_PREFERRED_SOURCES =
			"preferred_sources";

	/**
	 * A single editor, created in the constructor, serves every save.
	 */
	private SharedPreferences.Editor mEditor;
	
	private SharedPreferences mPrefs;
	
	/**
	 * 构造函数
	 * @param context
	 */
	public PreferencesUtils(Context context) {
		mPrefs = context.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_PRIVATE);
		mEditor = mPrefs.edit();
	}
	
	public void saveFavorites(List<String> favorites) {
		// Load splits on '/', so a favorite containing '/' comes back as separate entries.
		mEditor.putString(PARAM_FAVORITES, join("/", favorites));
		mEditor.commit();
	}

	public List<String> loadFavorites() {
		final String flattenedList = mPrefs.getString(PARAM_FAVORITES, "");
		return split(flattenedList, "/");
	}
	
	public void savePreferredPlaySources(SparseArray<SourceKeyValuePair> preferredSources) {
		final ArrayList<String> sources = 
				new ArrayList<String>(preferredSources.size());
		for (int i = 0; i < preferredSources.size(); ++i) {
			SourceKeyValuePair kv = preferredSources.valueAt(i);
			// 加载时无法解析的条目为null，没有可保存的内容
			if (kv == null) {
				continue;
			}
			// Entry form is sparse key, '-', pair key, '-', value. Sparse key 2 holding pair 5
			// with "hd" gives "2-5-hd", and entries are joined with "/@/".
			String src = new StringBuilder()
			    .append(preferredSources.keyAt(i))
			    .append("-")
			    .append(kv.flattenToString("-"))
			    .toString();
			sources.add(src);
		}

		mEditor.putString(PARAM_PREFERRED_SOURCES, join("/@/", sources));
		mEditor.commit();
	}

	public SparseArray<SourceKeyValuePair> loadPreferredPlaySources() {
		final String flattenedPreferredSources =
				mPrefs.getString(PARAM_PREFERRED_SOURCES, "");
		final ArrayList<String> sources = split(flattenedPreferredSources, "/@/");
		final SparseArray<SourceKeyValuePair> result = 
				new SparseArray<SourceKeyValuePair>(sources.size());
		for (String src : sources) {
			final int sepIndex = src.indexOf("-");
			// "2-5-hd" gives sepIndex 1 and sparse key 2, and "5-hd" goes to unflattenFromString.
			// A null it returns is stored as is, and the save step later skips it.
			if (sepIndex > 0 && (sepIndex + 1) < src.length()) {
				// A non-numeric prefix throws NumberFormatException out of this method.
				final int k = Integer.parseInt(src.substring(0, sepIndex));
				SourceKeyValuePair v =
						SourceKeyValuePair.unflattenFromString("-", src.substring(sepIndex + 1));
				result.put(k, v);
			}
		}
		
		return result;
	}
	
	private String join(CharSequence delimiter, Iterable<String> tokens) {
		final StringBuilder sb = new StringBuilder();
		boolean firstTime = true;
		for (String token: tokens) {
			if (firstTime) {
				firstTime = false;
			} else {
				sb.append(delimiter);
			}
			sb.append(token);
		}
		return sb.toString();
	}

	private static ArrayList<String> split(String s, String delimiter) {
		final ArrayList<String> values = new ArrayList<String>();
		// An empty stored string gives an empty list rather than one empty entry.
		if (s.length() != 0) {
			// String.split takes a regular expression, and both delimiters used here are literal.
			// Limit -1 keeps trailing empty entries, so "a/" gives "a" and "".
			final String[] arr = s.split(delimiter, -1);
			for (int i = 0; i < arr.length; ++i) {
				values.add(arr[i]);
			}
		}
		return values;
	}
}
