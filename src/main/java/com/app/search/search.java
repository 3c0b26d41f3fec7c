/*
 * Search screen: a background thread makes sure the All Songs lists are loaded, reading both feeds
 * when allname is empty, then runs filter on the UI thread, and every later text change reruns it.
 * filter rebuilds the adapter together with a parallel list of allname indexes, so a tap turns the
 * shown position back into the song's index in alllink.
 */
package com.app.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.app.constants.Constants;
import com.app.rss.dailymotionRSSReader;
import com.app.video.video;
import com.zalsaria.ramzan.R;

import java.util.ArrayList;

/**
 * Lists the All Songs titles that contain the typed text, case ignored. A tap opens the song in
 * the video screen.
 */
public class search extends Activity {
	private EditText searchtext;
	private ArrayAdapter<String> adapter;
	// Index in Constants.allname of each listed title
	private final ArrayList<Integer> matches = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		getActionBar().hide();

		searchtext = findViewById(R.id.searchtext);
		ListView list = findViewById(R.id.list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The video screen reads musiclink for tag "music", and the index passed below is
				// an allname index, which alllink shares.
				Constants.musiclink = Constants.alllink;
				Intent intent = new Intent(search.this, video.class);
				intent.putExtra("tag", "music");
				intent.putExtra("post", matches.get(position));
				startActivity(intent);
			}
		});
		searchtext.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				filter();
			}
		});

		new Thread(new Runnable() {
			@Override
			public void run() {
				// Skipped when another screen has already filled the list; otherwise the same two
				// feeds as allFragment are read, in the same order.
				if (Constants.allname.isEmpty()) {
					dailymotionRSSReader.getInstance().writeallFeed();
					dailymotionRSSReader.getInstance().writemp3Feed();
				}
				// filter changes the adapter, so it has to run on the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						filter();
					}
				});
			}
		}).start();
	}

	private void filter() {
		// An empty text matches every title, because every string contains the empty string;
		// "TRACK two" lower-cases to "track two" and keeps only "Audio Track Two" of the six
		// titles.
		String text = searchtext.getText().toString().toLowerCase();
		matches.clear();
		adapter.clear();
		for (int i = 0; i < Constants.allname.size(); i++) {
			if (Constants.allname.get(i).toLowerCase().contains(text)) {
				matches.add(i);
				adapter.add(Constants.allname.get(i));
			}
		}
	}
}
