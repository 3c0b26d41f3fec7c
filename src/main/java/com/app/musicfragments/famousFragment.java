/*
 * Shows the famous lists, reading the famous feed while they are empty, and plays taps as "music".
 */
package com.app.musicfragments;

import com.app.constants.Constants;
import com.app.rss.dailymotionRSSReader;

public class famousFragment extends songListFragment {
	public famousFragment() {
		super(Constants.famousname, Constants.famouslink, Constants.famousimagelink, "music");
	}

	void read() {
		dailymotionRSSReader.getInstance().writefamousfeed();
	}
}
