/*
 * Base of every song list: a subclass supplies three parallel Constants lists, a tag and read(),
 * and onCreateView builds a ListView whose rows show names with thumbnails keyed by image link. A
 * background thread calls read() only while names is empty, posts a copy of the titles to the
 * adapter, then downloads each thumbnail and posts every bitmap to the UI thread before notifying
 * the adapter. A tap hands the row position and the tag to the video screen.
 */
package com.app.musicfragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.constants.Constants;
import com.app.video.video;
import com.zalsaria.ramzan.R;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One song list: the titles and thumbnails of a feed. The feed is read off the UI thread while its
 * list is empty (the readers append), and a tap opens the item in the video screen.
 */
public abstract class songListFragment extends Fragment {
	/**
	 * Aliases of Constants lists, not copies, so this fragment sees what read() appends and what
	 * other screens clear.
	 */
	private final ArrayList<String> names, links, imagelinks;
	// video reads Constants.musiclink for "music" and Constants.abidalink otherwise
	private final String tag;
	private ArrayAdapter<String> adapter;
	/**
	 * Written only by runnables posted to the UI thread and read in getView, so it is touched on
	 * one thread; keyed by image URL so each row finds its bitmap through its own image link.
	 */
	private final HashMap<String, Bitmap> thumbs = new HashMap<String, Bitmap>();

	songListFragment(ArrayList<String> names, ArrayList<String> links, ArrayList<String> imagelinks,
			String tag) {
		this.names = names;
		this.links = links;
		this.imagelinks = imagelinks;
		this.tag = tag;
	}

	/** Fills the lists above from the server. */
	abstract void read();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = (ListView) inflater.inflate(R.layout.songs, container, false);
		adapter = new ArrayAdapter<String>(getActivity(), R.layout.song_row, R.id.title) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The titles may outnumber the image links, hence the bound check; a missing or
				// not yet decoded thumbnail sets null, which also clears a recycled row's old
				// image.
				View row = super.getView(position, convertView, parent);
				((ImageView) row.findViewById(R.id.thumb)).setImageBitmap(
						position < imagelinks.size() ? thumbs.get(imagelinks.get(position)) : null);
				return row;
			}
		};
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// For "music" the video screen reads musiclink, so it is pointed at this list's
				// links, and the row position then indexes the same order the titles came in.
				if (tag.equals("music"))
					Constants.musiclink = links;
				Intent intent = new Intent(getActivity(), video.class);
				intent.putExtra("tag", tag);
				intent.putExtra("post", position);
				startActivity(intent);
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs off the UI thread, and only for an empty list, so reopening a filled list
				// shows it again without another fetch.
				if (names.isEmpty())
					read();
				// A copy, so the adapter never shares the live list that a reader may still be
				// appending to.
				final ArrayList<String> titles = new ArrayList<String>(names);
				list.post(new Runnable() {
					@Override
					public void run() {
						adapter.clear();
						adapter.addAll(titles);
					}
				});
				// Downloads one at a time in list order, posting each bitmap as soon as it
				// decodes, over a copy for the same reason as the titles.
				for (final String link : new ArrayList<String>(imagelinks)) {
					try {
						final Bitmap thumb = BitmapFactory.decodeStream(new URL(link).openStream());
						list.post(new Runnable() {
							@Override
							public void run() {
								thumbs.put(link, thumb);
								adapter.notifyDataSetChanged();
							}
						});
					} catch (Exception e) {
						// No thumbnail: the row shows the title alone
					}
				}
			}
		}).start();
		return list;
	}
}
