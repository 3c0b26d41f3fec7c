/*
 * Shows the arif lists, reading the arif feed while they are empty, and plays taps as "music".
 */
package com.app.musicfragments;

import com.app.constants.Constants;
import com.app.rss.dailymotionRSSReader;

public class arifFragment extends songListFragment {
	public arifFragment() {
		super(Constants.arifname, Constants.ariflink, Constants.arifimagelink, "music");
	}

	void read() {
		dailymotionRSSReader.getInstance().writeariffeed();
	}
}
