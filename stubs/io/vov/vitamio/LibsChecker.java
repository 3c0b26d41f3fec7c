/*
 * Stand-in for Vitamio (io.vov.vitamio), a native media player that no registry serves and that
 * can't run here. Only the members that the live screens call.
 */
package io.vov.vitamio;

import android.app.Activity;

public class LibsChecker {
	/** There are no native libraries to unpack, so the check always passes. */
	public static boolean checkVitamioLibs(Activity activity) {
		return true;
	}
}
