/*
 * Checks that favourites and preferred play sources written through one PreferencesUtils are read
 * back by a new one. Sources are stored as entries joined by /@/, each holding the array key, a
 * dash, then the pair flattened with a dash.
 */
package com.veldanix.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;

import com.veldanix.entity.SourceKeyValuePair;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesUtilsTest {

	@Test
	public void favoritesRoundTrip() {
		PreferencesUtils prefs = new PreferencesUtils(RuntimeEnvironment.getApplication());
		// A new Robolectric app has no stored favourites, so the list is empty rather than null.
		assertTrue(prefs.loadFavorites().isEmpty());

		prefs.saveFavorites(Arrays.asList("CCTV1", "CCTV2"));
		assertEquals(Arrays.asList("CCTV1", "CCTV2"),
				new PreferencesUtils(RuntimeEnvironment.getApplication()).loadFavorites());
	}

	@Test
	public void preferredSourcesRoundTrip() {
		SparseArray<SourceKeyValuePair> sources = new SparseArray<SourceKeyValuePair>();
		sources.put(3, new SourceKeyValuePair(7, "abc"));
		// A dash inside the value must survive the round trip, since splitting stops at the first
		// dash.
		sources.put(12, new SourceKeyValuePair(1, "x-y"));
		new PreferencesUtils(RuntimeEnvironment.getApplication()).savePreferredPlaySources(sources);

		SparseArray<SourceKeyValuePair> loaded =
				new PreferencesUtils(RuntimeEnvironment.getApplication()).loadPreferredPlaySources();
		assertEquals(2, loaded.size());
		assertEquals(new SourceKeyValuePair(7, "abc"), loaded.get(3));
		assertEquals(new SourceKeyValuePair(1, "x-y"), loaded.get(12));
	}

	@Test
	public void savingLoadedSourcesSkipsAnUnparseableEntry() {
		// The stored form is written by hand: in 3-7 the pair part 7 has no value, while 12-1-x
		// gives array key 12 and pair 1 with value x.
		RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
				.edit().putString("preferred_sources", "3-7/@/12-1-x").commit();
		PreferencesUtils prefs = new PreferencesUtils(RuntimeEnvironment.getApplication());
		SparseArray<SourceKeyValuePair> loaded = prefs.loadPreferredPlaySources();
		assertNull(loaded.get(3));
		// Saving the loaded array writes back only the entry that parsed, so the bad entry is gone
		// on the next load.
		prefs.savePreferredPlaySources(loaded);

		loaded = new PreferencesUtils(RuntimeEnvironment.getApplication()).loadPreferredPlaySources();
		assertEquals(1, loaded.size());
		assertEquals(new SourceKeyValuePair(1, "x"), loaded.get(12));
	}
}
