package com.app.musicfragments;

import com.app.constants.Constants;
import com.app.rss.dailymotionRSSReader;

/**
 * Shows the recent lists, reading the recent feed while they are empty, and plays taps as "music".
 */
public class recentFragment extends songListFragment {
	public recentFragment() {
		super(Constants.recentname, Constants.recentlink, Constants.recentimagelink, "music");
	}

	void read() {
		dailymotionRSSReader.getInstance().writerecentfeed();
	}
}
