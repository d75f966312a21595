/*
 * Checks how each relay-date row is labelled. Today's and yesterday's dates show the day_today and
 * day_yesterday strings, and any other valid date shows its two-digit day of month. Every valid
 * date also shows its weekday from the weekdays array. Text that isn't a yyyyMMdd date is shown as
 * it is in both fields.
 */
package com.veldanix.live;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veldanix.relay.RelayDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RelayDateAdapterTest {

	private static RelayDate date(String ymd) {
		RelayDate date = new RelayDate();
		date.setDate(ymd);
		return date;
	}

	/**
	 * Builds one row view with a throwaway parent and returns its date and day texts.
	 */
	private static String[] row(RelayDateAdapter adapter, int position, Context context) {
		View view = adapter.getView(position, null, new FrameLayout(context));
		return new String[] { ((TextView) view.findViewById(R.id.date)).getText().toString(),
				((TextView) view.findViewById(R.id.day)).getText().toString() };
	}

	@Test
	public void showsTodayYesterdayDayOfMonthAndWeekday() {
		Context context = RuntimeEnvironment.getApplication();
		// Indexed below with DAY_OF_WEEK minus one, so Sunday (value 1) maps to the first entry.
		String[] weekdays = context.getResources().getStringArray(R.array.weekdays);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		// Both dates come from the current clock, so the today and yesterday rows follow the day
		// of the run, even across a month change.
		Calendar today = Calendar.getInstance();
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		List<RelayDate> dates = new ArrayList<RelayDate>();
		dates.add(date(format.format(today.getTime())));
		dates.add(date(format.format(yesterday.getTime())));
		dates.add(date("20261101"));
		dates.add(date("bad"));
		RelayDateAdapter adapter = new RelayDateAdapter(context, dates);

		assertEquals(4, adapter.getCount());
		String[] row = row(adapter, 0, context);
		assertEquals(context.getString(R.string.day_today), row[0]);
		assertEquals(weekdays[today.get(Calendar.DAY_OF_WEEK) - 1], row[1]);
		row = row(adapter, 1, context);
		assertEquals(context.getString(R.string.day_yesterday), row[0]);
		assertEquals(weekdays[yesterday.get(Calendar.DAY_OF_WEEK) - 1], row[1]);
		row = row(adapter, 2, context);
		assertEquals("01", row[0]);
		assertEquals("星期日", row[1]);
		row = row(adapter, 3, context);
		assertEquals("bad", row[0]);
		assertEquals("bad", row[1]);
	}
}
