/*
 * Stand-in for Vitamio's MediaController (see io.vov.vitamio.LibsChecker): a view with no controls.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {
	public MediaController(Context context) {
		super(context);
	}
}
