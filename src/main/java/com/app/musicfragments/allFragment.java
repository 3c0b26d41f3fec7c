/*
 * Shows the All Songs lists, filled by reading two feeds in turn so the second feed's items follow
 * the first's.
 */
package com.app.musicfragments;

import com.app.constants.Constants;
import com.app.rss.dailymotionRSSReader;

public class allFragment extends songListFragment {
	public allFragment() {
		super(Constants.allname, Constants.alllink, Constants.allimagelink, "music");
	}

	void read() {
		dailymotionRSSReader.getInstance().writeallFeed();
		dailymotionRSSReader.getInstance().writemp3Feed();
	}
}
