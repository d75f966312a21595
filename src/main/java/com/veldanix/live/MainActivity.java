/*
 * Shows relay dates in a list that starts empty, while a background thread parses the feed at
 * relay_url and then hands the dates to the adapter.
 */
package com.veldanix.live;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.veldanix.relay.RelayDate;
import com.veldanix.relay.RelayDateParser;

import java.util.List;

/**
 * 启动界面: 在后台线程读取回看日期 (relay_url), 再在主线程填入列表。
 */
public class MainActivity extends Activity {

	private RelayDateAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = new ListView(this);
		mAdapter = new RelayDateAdapter(this, null);
		listView.setAdapter(mAdapter);
		setContentView(listView);

		final String url = getString(R.string.relay_url);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<RelayDate> dates = new RelayDateParser(url).parse();
				// The adapter and list view may only be touched on the main thread, so the parsed
				// list is posted back here.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mAdapter.setData(dates);
						mAdapter.notifyDataSetChanged();
					}
				});
			}
		}).start();
	}
}
