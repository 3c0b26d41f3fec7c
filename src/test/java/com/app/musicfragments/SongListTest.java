/*
 * UI tests for the song lists: open clicks the left menu button and an item, then waits for the
 * list to reach an expected row count, and tap clicks a row, builds the video screen from the
 * intent that click started and returns the URL its WebView loaded. They check that All Songs
 * joins two feeds, that a list with a tag other than "music" still plays its own links, and that
 * Audio lists the cached songs.
 */
package com.app.musicfragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.app.AppTest;
import com.app.constants.Constants;
import com.app.video.video;
import com.special.ResideMenuDemo.MenuActivity;
import com.zalsaria.ramzan.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SongListTest extends AppTest {
	/** Opens a left-menu list and waits until it shows its rows. */
	private static ListView open(MenuActivity activity, String title, int rows) throws Exception {
		activity.findViewById(R.id.title_bar_left_menu).performClick();
		menuItem(activity, title).performClick();
		// Waits on the count, not just on the list, because the rows arrive later from the
		// fragment's background thread.
		waitFor(() -> list(activity) != null && list(activity).getCount() == rows);
		return list(activity);
	}

	/** Taps a row and returns the URL that the video screen's WebView loads. */
	private static String tap(MenuActivity activity, ListView list, int row) {
		// The row view is built through the adapter so the click carries a real view; position and
		// id are both the row index.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		video screen = Robolectric.buildActivity(video.class, intent).setup().get();
		return shadowOf((WebView) screen.findViewById(R.id.web)).getLastLoadedUrl();
	}

	@Test
	public void allSongsJoinsTwoFeedsAndTapPlaysItsLink() throws Exception {
		// Cleared so the fragment finds an empty list and reads both feeds during this test.
		Constants.allname.clear();
		Constants.alllink.clear();
		Constants.allimagelink.clear();
		MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
		ListView list = open(activity, "All Songs", 6);
		// Row 3 is the second feed's first item, after the first feed's three.
		assertEquals("Audio Track One", list.getItemAtPosition(3));
		assertEquals("http://www.dailymotion.com/embed/video/xall2", tap(activity, list, 1));
	}

	@Test
	public void abidaTapPlaysAbidaLink() throws Exception {
		Constants.abidaname.clear();
		Constants.abidalink.clear();
		Constants.abidaimagelink.clear();
		// musiclink is cleared too, so the played link can only come from abidalink through the
		// "abida" tag.
		Constants.musiclink.clear();
		MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
		ListView list = open(activity, "Abida", 3);
		assertEquals("http://www.dailymotion.com/embed/video/xabida2", tap(activity, list, 1));
	}

	@Test
	public void audioListsTheCachedSongs() throws Exception {
		// Only the names need clearing: that alone makes mp3Fragment read, and getsongdata
		// rebuilds every mp3 list.
		Constants.mp3name.clear();
		MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
		activity.findViewById(R.id.title_bar_right_menu).performClick();
		menuItem(activity, "Audio").performClick();
		waitFor(() -> list(activity) != null && list(activity).getCount() == 3);
		ListView list = list(activity);
		assertEquals(Arrays.asList("Audio Track One", "Audio Track Two", "Audio Track Three"),
				Arrays.asList(list.getItemAtPosition(0), list.getItemAtPosition(1), list.getItemAtPosition(2)));
		assertEquals("http://www.dailymotion.com/embed/video/xmp32", tap(activity, list, 1));
	}
}
