/*
 * Stand-in for Vitamio's MediaPlayer (see LibsChecker): its listener types, and settings that
 * have nothing to act on here.
 */
package io.vov.vitamio;

public class MediaPlayer {
	public interface OnErrorListener {
		boolean onError(MediaPlayer mp, int what, int extra);
	}

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(MediaPlayer mp, int percent);
	}

	/**
	 * Vitamio changes the playback rate, but this call does nothing here.
	 */
	public void setPlaybackSpeed(float speed) {
	}

	public void setScreenOnWhilePlaying(boolean screenOn) {
	}
}
