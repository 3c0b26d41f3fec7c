package com.app.musicfragments;

import com.app.constants.Constants;
import com.app.rss.dailymotionRSSReader;

/**
 * Shows the shela lists, reading the shela feed while they are empty, and plays taps as "music".
 */
public class shelaFragment extends songListFragment {
	public shelaFragment() {
		super(Constants.shelaname, Constants.shelalink, Constants.shelaimagelink, "music");
	}

	void read() {
		dailymotionRSSReader.getInstance().writeshelafeed();
	}
}
