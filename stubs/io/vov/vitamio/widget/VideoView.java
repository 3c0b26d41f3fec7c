/*
 * Stand-in for Vitamio's VideoView (see io.vov.vitamio.LibsChecker). It decodes nothing: an empty
 * or missing path reports an error, any other path reports prepared and buffering up to 100, then
 * plays. The callbacks are posted to the UI thread, never called from inside setVideoPath.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends View {
	private final MediaPlayer player = new MediaPlayer();
	private MediaPlayer.OnErrorListener onError;
	private MediaPlayer.OnPreparedListener onPrepared;
	private MediaPlayer.OnBufferingUpdateListener onBuffering;
	private boolean prepared;
	private boolean playing;

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Vitamio attaches the controller, but this stub ignores it.
	 */
	public void setMediaController(MediaController controller) {
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
		onError = listener;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		onPrepared = listener;
	}

	public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
		onBuffering = listener;
	}

	public void setVideoPath(final String path) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// All three listeners must be set beforehand, because none of them is
				// null-checked.
				if (path == null || path.isEmpty()) {
					onError.onError(player, 1, 0);
					return;
				}
				prepared = true;
				onPrepared.onPrepared(player);
				for (int percent = 0; percent <= 100; percent += 50)
					onBuffering.onBufferingUpdate(player, percent);
				playing = true;
			}
		});
	}

	/**
	 * Vitamio fits the picture to these values, but both are ignored here.
	 */
	public void setVideoLayout(int layout, float aspectRatio) {
	}

	public void start() {
		playing = prepared;
	}

	public void pause() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}
}
