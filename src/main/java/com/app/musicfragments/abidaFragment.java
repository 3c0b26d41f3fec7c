/*
 * Binds the abida lists to a song list; its tag "abida" keeps taps away from musiclink.
 */
package com.app.musicfragments;

import com.app.constants.Constants;
import com.app.rss.dailymotionRSSReader;

public class abidaFragment extends songListFragment {
	public abidaFragment() {
		super(Constants.abidaname, Constants.abidalink, Constants.abidaimagelink, "abida");
	}

	void read() {
		dailymotionRSSReader.getInstance().writeabidafeed();
	}
}
