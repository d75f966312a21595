/*
 * Runs the database helper under Robolectric on a new app database. The new database must hold one
 * seed record whose URL starts with http. Updating row 1 must change its name (column 0) and URL
 * (column 1) in place, report one affected row and add no rows.
 */
package com.veldanix.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveDBHelperTest {

	@Test
	public void seedRowIsCreatedAndUpdated() {
		LiveDBHelper helper = new LiveDBHelper(RuntimeEnvironment.getApplication());

		Cursor seed = helper.getRecords();
		assertEquals(1, seed.getCount());
		seed.moveToFirst();
		assertTrue(seed.getString(1).startsWith("http://"));
		seed.close();

		assertEquals(1, helper.update(1, "CCTV1", "http://127.0.0.1/live/1"));
		Cursor updated = helper.getRecords();
		assertEquals(1, updated.getCount());
		updated.moveToFirst();
		assertEquals("CCTV1", updated.getString(0));
		assertEquals("http://127.0.0.1/live/1", updated.getString(1));
		updated.close();
		helper.close();
	}
}
