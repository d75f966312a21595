/*
 * The activity fetches on its own background thread, so the test polls. It runs pending
 * main-thread tasks until the adapter has rows or ten seconds pass, then checks each row's
 * day-of-month and weekday text against the three dates in the served feed.
 */
package com.veldanix.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.veldanix.stubs.FeedServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user would, with the feed server stand-in serving stubs/feeds on the port of
 * relay_url, and prints what the list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsTheServedRelayDates() throws Exception {
		// The port is read from relay_url so that the served files answer where the activity
		// connects.
		int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.relay_url)).getPort();
		FeedServer server = new FeedServer(new File("stubs/feeds"), port);
		try {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			// The activity sets a bare ListView as its content, so the list is the content frame's
			// first child.
			ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			ListAdapter adapter = list.getAdapter();
			long end = System.currentTimeMillis() + 10000;
			while (adapter.getCount() == 0 && System.currentTimeMillis() < end) {
				Thread.sleep(20);
				// Runs the task the fetch thread posted with runOnUiThread; without this, the
				// posted task never runs while the test thread waits.
				shadowOf(Looper.getMainLooper()).idle();
			}

			String[][] expected = { { "01", "星期日" }, { "02", "星期一" }, { "03", "星期二" } };
			assertEquals(expected.length, adapter.getCount());
			for (int i = 0; i < expected.length; i++) {
				View row = adapter.getView(i, null, list);
				String date = ((TextView) row.findViewById(R.id.date)).getText().toString();
				String day = ((TextView) row.findViewById(R.id.day)).getText().toString();
				System.out.println("row " + i + ": " + date + " " + day);
				assertEquals(expected[i][0], date);
				assertEquals(expected[i][1], day);
			}
		} finally {
			server.stop();
		}
	}
}
