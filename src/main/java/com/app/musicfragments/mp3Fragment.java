/*
 * Rebuilds the mp3 lists from the local cache in order: clear the cached songs, store the server's
 * song list, read every song back, close. Reading before storing would leave the lists empty.
 */
package com.app.musicfragments;

import com.app.constants.Constants;
import com.app.databse.database;

/** Audio: the songs that the local cache holds, refreshed from the server's song list. */
public class mp3Fragment extends songListFragment {
	public mp3Fragment() {
		super(Constants.mp3name, Constants.mp3link, Constants.mp3imagelink, "music");
	}

	void read() {
		database db = new database();
		db.deletemp3(getActivity(), "");
		db.mp3(getActivity());
		db.getsongdata(getActivity(), "");
		db.close();
	}
}
