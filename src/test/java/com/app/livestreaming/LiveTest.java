/*
 * Tests the live screens and the ad pipeline: startLoad launches the menu activity and waits until
 * its background load has saved ad images under KTNNEWS on external storage, plays opens a screen,
 * waits for its ad dialog to reach full buffering and close, then destroys it, and assertCancelled
 * proves the screen's timer was cancelled. Without channel links both live screens must finish
 * with a toast, and the video screen's header banner must be decoded from the saved top ad file.
 */
package com.app.livestreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppTest;
import com.app.constants.Constants;
import com.app.video.video;
import com.special.ResideMenuDemo.MenuActivity;
import com.zalsaria.ramzan.R;

import java.io.File;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LiveTest extends AppTest {
	private static File ad(String name) {
		return new File(Environment.getExternalStorageDirectory(), "KTNNEWS/" + name);
	}

	/** The launcher's background load: channel links, ad list and ad images. */
	private static void startLoad() throws Exception {
		// Nulling rtmp and deleting the middle ad make the wait meaningful: it passes only once
		// this launch has redone the load.
		Constants.rtmp = null;
		ad("middle_ad_0.png").delete();
		Robolectric.buildActivity(MenuActivity.class).setup();
		waitFor(() -> ad("middle_ad_0.png").exists());
	}

	/**
	 * Shows "Buffering 100" in the screen's ad dialog, then dismisses it once playing; the screen
	 * is then closed.
	 */
	private static <T extends Activity> T plays(Class<T> screen) throws Exception {
		ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
		// Taken right after setup, so it is the dialog this screen opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView text = (TextView) dialog.findViewById(R.id.loadingdata);
		waitFor(() -> text.getText().toString().equals("Buffering 100"));
		waitFor(() -> !dialog.isShowing());
		// Driving the screen through pause, stop and destroy is what must cancel its timer.
		return controller.pause().stop().destroy().get();
	}

	/** A closed screen's timer takes no more tasks. */
	private static void assertCancelled(Timer timer) {
		// Timer.schedule throws IllegalStateException once the timer is cancelled, the only
		// outward sign of the cancel.
		assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
			@Override
			public void run() {
			}
		}, 0));
	}

	@Test
	public void watchLivePlaysKashish() throws Exception {
		startLoad();
		assertEquals("rtmp://localhost/live/kashish", Constants.rtmp);
		assertCancelled(plays(LiveStreamingActivity.class).timer);
	}

	@Test
	public void listenLivePlaysKashishRtsp() throws Exception {
		startLoad();
		assertEquals("rtsp://localhost/live/kashish", Constants.rtsp);
		assertCancelled(plays(LiveAudioStreamingActivity.class).timer);
	}

	@Test
	public void withNoChannelBothScreensCloseWithAToast() throws Exception {
		// There is no startLoad here, so with both links null each screen must give up instead of
		// playing.
		Constants.rtmp = null;
		Constants.rtsp = null;
		for (Class<? extends Activity> screen : Arrays.asList(LiveStreamingActivity.class,
				LiveAudioStreamingActivity.class)) {
			// Reset for each screen so the toast checked is that screen's own.
			ShadowToast.reset();
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			waitFor(() -> activity.isFinishing());
			assertEquals("Server Not Responding", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void startSavesAdsThatVideoBannersShow() throws Exception {
		startLoad();
		assertTrue(ad("top_ad_0.png").exists());
		assertTrue(ad("bottom_ad_0.png").exists());
		// A one-item list, so post 0 names a valid link.
		Constants.musiclink = new java.util.ArrayList<String>(Arrays.asList("http://localhost:8089/page"));
		Intent intent = new Intent().putExtra("tag", "music").putExtra("post", 0);
		video screen = Robolectric.buildActivity(video.class, intent).setup().get();
		ImageView top = (ImageView) screen.findViewById(R.id.header_ad);
		waitFor(() -> top.getDrawable() != null);
		Bitmap shown = ((BitmapDrawable) top.getDrawable()).getBitmap();
		// Robolectric records the path a bitmap was decoded from, proving the banner came from the
		// saved file.
		assertEquals(ad("top_ad_0.png").getPath(), shadowOf(shown).getCreatedFromPath());
	}
}
