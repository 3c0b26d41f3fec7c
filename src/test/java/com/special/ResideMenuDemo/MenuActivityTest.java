/*
 * Tests the slide menu: the first screen lists the recent feed, each left item swaps in its
 * fragment under the tag "fragment" and hides the menu, and each right item starts its activity
 * or, for Audio, shows the mp3 list. The left button is pressed through real touch events, the
 * right one by performClick.
 */
package com.special.ResideMenuDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.AppTest;
import com.app.constants.Constants;
import com.app.livestreaming.LiveAudioStreamingActivity;
import com.app.livestreaming.LiveStreamingActivity;
import com.app.musicfragments.*;
import com.app.search.search;
import com.zalsaria.ramzan.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuActivityTest extends AppTest {
	/** The start: prints the titles that the first screen lists. */
	@Test
	public void startShowsRecentList() throws Exception {
		// Cleared so the first screen has to read the recent feed during this test.
		Constants.recentname.clear();
		MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
		ListView list = list(activity);
		waitFor(() -> list.getCount() == 3);
		for (int i = 0; i < list.getCount(); i++)
			System.out.println(list.getItemAtPosition(i));
		assertEquals("Sindhi Lolo", list.getItemAtPosition(1));
	}

	@Test
	public void menuItemsSwitchContentAndClose() throws Exception {
		MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
		Object[][] left = { { "All Songs", allFragment.class }, { "Recent", recentFragment.class },
				{ "Famous", famousFragment.class }, { "Abida", abidaFragment.class },
				{ "Shehla", shelaFragment.class }, { "Arif Ghumro", arifFragment.class },
				{ "Najaf Ali", najafFragment.class } };
		for (Object[] entry : left) {
			touch(activity, R.id.title_bar_left_menu);
			View item = menuItem(activity, (String) entry[0]);
			// Its parent is visible while the menu is open and must turn gone after the click.
			assertEquals(View.VISIBLE, ((View) item.getParent()).getVisibility());
			// The row's first child is its icon, which must have an image set.
			assertNotNull(((ImageView) ((ViewGroup) item).getChildAt(0)).getDrawable());
			item.performClick();
			// An always-true condition idles the looper once, letting the fragment swap commit
			// before the check.
			waitFor(() -> true);
			Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("fragment");
			assertEquals(entry[1], shown.getClass());
			assertEquals(View.GONE, ((View) item.getParent()).getVisibility());
		}
		Object[][] right = { { "Search", search.class }, { "Watch Live", LiveStreamingActivity.class },
				{ "Listen Live", LiveAudioStreamingActivity.class } };
		for (Object[] entry : right) {
			activity.findViewById(R.id.title_bar_right_menu).performClick();
			View item = menuItem(activity, (String) entry[0]);
			item.performClick();
			// Only the started intent is checked; the target activity is never built.
			assertEquals(((Class<?>) entry[1]).getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertEquals(View.GONE, ((View) item.getParent()).getVisibility());
		}
		activity.findViewById(R.id.title_bar_right_menu).performClick();
		menuItem(activity, "Audio").performClick();
		waitFor(() -> true);
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("fragment") instanceof mp3Fragment);
	}

	/** A press and release on the view, through the activity's own touch dispatch. */
	private static void touch(MenuActivity activity, int id) throws Exception {
		View view = activity.findViewById(id);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The view's centre in window coordinates: its left and top edges plus half its width and
		// height.
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		// Down and up at the same point with the same time count as a tap.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		waitFor(() -> true);
	}
}
