/*
 * Adapts a list of RelayDate entries to rows that show each yyyyMMdd date twice. One label reads
 * today, yesterday or the two-digit day of month, and the other gives the weekday name. Those
 * labels and weekday names come from resources loaded once in the constructor. getView reuses
 * recycled rows through a ViewHolder kept in the view tag. An unparsable date shows the raw
 * string, and any other error shows an empty string.
 */
package com.veldanix.live;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldanix.relay.RelayDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RelayDateAdapter extends BaseAdapter {
	private static final String TAG = "RelayDateAdapter";
	
	private static final String DATE_PATTERN = "yyyyMMdd";
	/**
	 * Both formatters use this one instance, for parsing and for rendering today and yesterday in
	 * the same pattern so plain string comparison works.
	 */
	private SimpleDateFormat mSdf = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
	
	private String mToday;
	private String mYesterday;
	
	private String mWeekDays[];
	
	private List<RelayDate> mData;

	private LayoutInflater mInflater;

	public RelayDateAdapter(Context context, List<RelayDate> list) {
		mInflater = LayoutInflater.from(context);
		this.mData = list;
		// Indexed by Calendar.DAY_OF_WEEK minus one, so the array must start at Sunday and hold
		// seven names.
		mWeekDays = context.getResources().getStringArray(R.array.weekdays);
		mToday = context.getString(R.string.day_today);
		mYesterday = context.getString(R.string.day_yesterday);
	}

	/**
	 * Does not call notifyDataSetChanged, so shown rows change only when that is called.
	 */
	public void setData(List<RelayDate> data) {
		this.mData = data;
	}
	
	@Override
	public int getCount() {
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mData != null ? mData.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than the entries.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates only when no recycled row is offered. On reuse, the tagged holder avoids
		// repeating findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_item_relay_date, parent, false);
			holder.date = convertView.findViewById(R.id.date);
			holder.day = convertView.findViewById(R.id.day);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		String ymd = mData.get(position).getDate();
		holder.date.setText(formatDate(ymd));
		holder.day.setText(formatDay(ymd));
		
		return convertView;
	}
	
	static class ViewHolder {
		TextView date;
		TextView day;
	}
	
	private String formatDay(String ymd) {
		String result;
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(mSdf.parse(ymd));
			int weekday = calendar.get(Calendar.DAY_OF_WEEK);
			// DAY_OF_WEEK runs from 1 for Sunday to 7; a Monday gives 2, which reads index 1.
			result = mWeekDays[weekday - 1];
		} catch (ParseException e) {
			result = ymd;
			Log.e(TAG, "parse day error", e);
		} catch (Exception e) {
			// Other failures, such as a weekday array shorter than seven, give an empty label.
			result = "";
			Log.e(TAG, "error", e);
		}
		
		return result;
	}
	
	private String formatDate(String ymd) {
		String result;
		try {
			Calendar today = Calendar.getInstance();
			Calendar yesterday = Calendar.getInstance();
			yesterday.add(Calendar.DAY_OF_MONTH, -1);
			// Parsing runs before the today check, so an unparsable ymd reaches the ParseException
			// branch even if it would match no label.
			Date date = mSdf.parse(ymd);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// Compares strings, not instants, so only the calendar day matters. Subtracting one
			// day also handles month and year boundaries for yesterday.
			if (ymd.equals(mSdf.format(today.getTime()))) {
				result = mToday;
			} else if (ymd.equals(mSdf.format(yesterday.getTime()))) {
				result = mYesterday;
			} else {
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				// Any other date shows its day of month zero-padded; the 5th gives "05".
				result = String.format(Locale.getDefault(), "%02d", day);
			}
		} catch (ParseException e) {
			result = ymd;
			Log.e(TAG, "parse date error", e);
		} catch (Exception e) {
			result = "";
			Log.e(TAG, "error", e);
		}
		
		return result;
	}
}
