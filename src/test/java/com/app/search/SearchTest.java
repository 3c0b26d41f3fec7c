/*
 * Checks search end to end: all six All Songs titles appear once loading ends, typed text narrows
 * them whatever its case, a tap plays the matched song's link, and empty text brings every title
 * back.
 */
package com.app.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.app.AppTest;
import com.app.constants.Constants;
import com.app.video.video;
import com.zalsaria.ramzan.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTest {
	@Test
	public void typedTextFiltersTitlesAndTapPlaysTheSong() throws Exception {
		Constants.allname.clear();
		Constants.alllink.clear();
		Constants.allimagelink.clear();
		search screen = Robolectric.buildActivity(search.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.list);
		EditText text = (EditText) screen.findViewById(R.id.searchtext);
		waitFor(() -> list.getCount() == 6);

		text.setText("TRACK two");
		assertEquals(1, list.getCount());
		assertEquals("Audio Track Two", list.getItemAtPosition(0));
		// Position 0 of the filtered list maps back to the song's allname index, so the played
		// link is its alllink entry.
		list.performItemClick(null, 0, 0);
		video player = Robolectric.buildActivity(video.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		assertEquals("http://www.dailymotion.com/embed/video/xmp32",
				shadowOf((WebView) player.findViewById(R.id.web)).getLastLoadedUrl());

		text.setText("");
		assertEquals(6, list.getCount());
	}
}
