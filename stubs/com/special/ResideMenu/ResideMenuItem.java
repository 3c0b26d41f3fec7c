/*
 * Stand-in for the ResideMenu library's menu item (see ResideMenu): a clickable row with an icon
 * and a title.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResideMenuItem extends LinearLayout {
	public ResideMenuItem(Context context, int icon, String title) {
		super(context);
		ImageView image = new ImageView(context);
		image.setImageResource(icon);
		addView(image);
		TextView text = new TextView(context);
		text.setText(title);
		addView(text);
		setClickable(true);
	}
}
