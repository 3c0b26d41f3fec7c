/*
 * Checks the video screen's lifecycle: a pause and resume keep its WebView alive and resume it,
 * and after destroy the topad and bottomad banner threads must end within five seconds each.
 */
package com.app.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.AppTest;
import com.app.constants.Constants;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class VideoTest extends AppTest {
	@Test
	public void pageOutlivesAPauseAndBannersStopWithTheScreen() throws Exception {
		Constants.musiclink = new ArrayList<String>(Arrays.asList("http://localhost:8089/page"));
		Intent intent = new Intent().putExtra("tag", "music").putExtra("post", 0);
		ActivityController<video> controller = Robolectric.buildActivity(video.class, intent).setup();
		video screen = controller.pause().resume().get();
		assertFalse(shadowOf(screen.webView).wasDestroyCalled());
		assertTrue(shadowOf(screen.webView).wasOnResumeCalled());
		controller.pause().stop().destroy();
		// join waits at most 5000 ms, so a thread still running afterwards fails the isAlive check
		// instead of hanging the test.
		screen.topad.join(5000);
		screen.bottomad.join(5000);
		assertFalse(screen.topad.isAlive() || screen.bottomad.isAlive());
	}
}
