/*
 * Base of the Robolectric tests: before each test class it starts the stub server over stubs/data,
 * and its helpers poll the main looper until background loads finish and find the menu's list and
 * menu items by title.
 */
package com.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.special.ResideMenuDemo.MenuActivity;

import com.zalsaria.ramzan.R;

import java.io.File;
import java.net.BindException;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Runs each test against the stub server, on the port that Constants.server names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * A BindException is swallowed, so a later test class in the same run uses whatever already
	 * listens on the port.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		try {
			StubServer.start(8089, new File("stubs/data"));
		} catch (BindException alreadyServing) {
		}
	}

	/** Runs the main looper until the condition holds: the app loads off the UI thread. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// At most 200 polls 50 ms apart, about ten seconds; each poll idles the main looper first
		// so posted UI work runs before the check.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			Thread.sleep(50);
		}
		fail("timed out");
	}

	/** The list that the menu's current fragment shows. */
	public static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.main_fragment).findViewById(R.id.list);
	}

	/** The slide-menu item with this title. */
	public static View menuItem(MenuActivity activity, String title) {
		return find(activity.getResideMenu(), title);
	}

	/**
	 * Depth-first search that returns the group holding the matching TextView rather than the
	 * TextView, so a click lands on the whole menu item.
	 */
	private static View find(ViewGroup group, String title) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof TextView && ((TextView) child).getText().toString().equals(title))
				return group;
			View found = child instanceof ViewGroup ? find((ViewGroup) child, title) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
