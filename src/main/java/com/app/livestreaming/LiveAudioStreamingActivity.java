/*
 * Plays the stream at Constants.rtsp in a Vitamio VideoView while a non-cancelable ads dialog
 * covers the screen until playback begins. onCreate wires the view's error, prepared and buffering
 * listeners, sets the path and starts MyTimer. The buffering listener writes progress into a text
 * view inside the dialog. MyTimer's task checks isPlaying once a second on the timer thread and
 * dismisses the dialog once the stream plays. Lifecycle callbacks pause and restart playback, and
 * only onDestroy stops the polling.
 */
package com.app.livestreaming;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.constants.Constants;
import com.zalsaria.ramzan.R;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class LiveAudioStreamingActivity extends Activity {

	private VideoView mVideoView;
	Button btnStartProgress;
	ProgressBar progressBar;
	private int progressBarStatus = 0;
	private Handler progressBarHandler = new Handler();
	boolean flag = true;
	private TextView txt;
	String name;
	int code;
	String id;
	Dialog dialog;
	static int seconds = 0;
	Timer timer = new Timer();
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		mVideoView.clearAnimation();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mVideoView.pause();
	}

	/**
	 * onResume also runs right after onCreate, so this start call is what first begins playback of
	 * the path set in onCreate.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mVideoView.start();
	}

	/**
	 * Cancelling here stops the once-a-second task, which otherwise keeps polling the view after
	 * the dialog is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	private long fileSize = 5;
	private String pathToFileOrUrl = "";
	InputStream is = null;
	String result = null;
	String line = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getActionBar().hide();
		// When the Vitamio check reports false, onCreate returns before the layout, the view or
		// the dialog exist.
		if (!LibsChecker.checkVitamioLibs(this))
			return;

		setContentView(R.layout.activity_audio_stream);
		dialog = new Dialog(this);
		
		mVideoView = findViewById(R.id.surface_view);
		MediaController mc = new MediaController(getApplicationContext());
		mVideoView.setMediaController(mc);
		
		
		mVideoView.requestFocus();
		
		dialog.setTitle("Advertisment");
		// Android requires window features to be requested before setContentView, so this call
		// must stay ahead of the dialog's setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.ads);
		dialog.setCancelable(false);
		

		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,  // Width 
									 LayoutParams.WRAP_CONTENT);
		
		dialog.show();
		// The text view comes from the dialog's own layout, not the activity's, so the buffering
		// text shows over the ad.
		txt=dialog.findViewById(R.id.loadingdata);
		
		
	
		mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Toast.makeText(getApplicationContext(),
						"Server Not Responding", Toast.LENGTH_SHORT).show();
				LiveAudioStreamingActivity.this.finish();
				return false;
			}

		});
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mediaPlayer) {
				mediaPlayer.setPlaybackSpeed(1.0f);
				mediaPlayer.setScreenOnWhilePlaying(true);
			}
		});

		mVideoView.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
			
			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
				// Only values up to 100 are stored and shown; for example, 42 sets the text to
				// "Buffering 42".
				if(percent<=100)
				{	
					progressBarStatus=percent;
					txt.setText("Buffering "+percent);	
				}	
			}
		});

		
		mVideoView.setVideoPath(Constants.rtsp);
		MyTimer();
	}
	
	
	 public void MyTimer()
	    {
	        TimerTask dismissTask = new TimerTask()
	        {
	            @Override
	            public void run()
	            {
	                System.out.println("Seconds = " + seconds);
	                if(mVideoView.isPlaying())
					{
						dialog.dismiss();
					}
	            }
	        };
	        
	        // Delay 0 and period 1000 ms: the first check runs at once, then once a second until
	        // onDestroy cancels the timer.
	        timer.schedule(dismissTask, 0, 1000);
	    }
	
	
	private class Downloadfeeds extends AsyncTask<String, String, String> 
	{	

		protected void onProgressUpdate(String... progress) 
		{
			super.onProgressUpdate(progress);
		}

		protected String doInBackground(String... args) 
		{
			return null;

		}

		@Override
		protected void onPostExecute(String unused) 
		{
			super.onPostExecute(unused);
			
		}

	
	}
}
