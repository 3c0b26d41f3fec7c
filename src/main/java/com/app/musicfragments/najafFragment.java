package com.app.musicfragments;

import com.app.constants.Constants;
import com.app.rss.dailymotionRSSReader;

/**
 * Shows the najaf lists, reading the najaf feed while they are empty, and plays taps as "music".
 */
public class najafFragment extends songListFragment {
	public najafFragment() {
		super(Constants.najafname, Constants.najaflink, Constants.najafimagelink, "music");
	}

	void read() {
		dailymotionRSSReader.getInstance().writenajaffeed();
	}
}
