/*
 * Public view references for one list row: two text views, a button, an image and a layout.
 */
package com.veldanix.helper;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final public class ZuJian {
	public TextView titleView;
	public TextView infoView;
	public Button button;
	public ImageView imageView;
	public LinearLayout layout;
}
