/*
 * Plays the stream at Constants.rtmp in a Vitamio VideoView behind a full-screen, non-cancelable
 * ads dialog. onCreate sets up the view's listeners and path first, then builds and shows the
 * dialog and loads its ad image from external storage. It then starts MyTimer and only at the end
 * binds the buffering text view from the dialog. MyTimer's task runs every five seconds on the
 * timer thread, refreshes the header view reference used by ad and dismisses the dialog once the
 * view reports playing. onResume starts playback, onPause pauses it and onDestroy cancels the
 * polling timer.
 */
package com.app.livestreaming;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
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

public class LiveStreamingActivity extends Activity {

	private VideoView mVideoView;
	Button btnStartProgress;
	ProgressBar progressBar;
	private int progressBarStatus = 0;
	boolean flagthread=false;
	Thread thread;
	Bitmap bmp;
	private Handler progressBarHandler = new Handler();
	boolean flag = true;
	private TextView txt;
	String name;
	int code;
	String id;
	Dialog dialog;
	ImageView top,bottom;
	static int seconds = 0;
	Timer timer = new Timer();
	static Timer adstimer=new Timer();
	int count=0;
	boolean flagad=true;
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

	@Override
	protected void onResume() {
		super.onResume();
		// This call also runs after onCreate, so it is what starts playback of the path set there.
		mVideoView.start();
	}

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
		if (!LibsChecker.checkVitamioLibs(this))
			return;
		setContentView(R.layout.activity_video_stream);
		mVideoView = findViewById(R.id.surface);
		MediaController mc = new MediaController(getApplicationContext());
		mVideoView.setMediaController(mc);
		mVideoView.requestFocus();
		mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Toast.makeText(getApplicationContext(),
						"Server Not Responding", Toast.LENGTH_SHORT).show();
				LiveStreamingActivity.this.finish();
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

		mVideoView
				.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

					@Override
					public void onBufferingUpdate(MediaPlayer mp, int percent) {
						txt.setText("Buffering " + percent);
					}
				});
		mVideoView.setVideoPath(Constants.rtmp);
		dialog = new Dialog(this);
		dialog.setTitle("Advertisment");
		// Window features have to be requested before setContentView, so this order is required.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.middleads);
		dialog.setCancelable(false);

		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Exceptions from show are printed and ignored, so setup goes on even if the dialog cannot
		// be displayed.
		try
		{
			dialog.show();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		ImageView iv=dialog.findViewById(R.id.middle);
		try{
			 
			// BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
			// which leaves the image view empty; any exception here is ignored.
			Bitmap bmp=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath()+"/KTNNEWS/middle_ad_0.png");
			iv.setImageBitmap(bmp);
		}catch(Exception e){}
		mVideoView.setVideoLayout(2, 0);
		MyTimer();
		// The buffering listener writes into this dialog text view, which is bound only at the end
		// of onCreate.
		txt = dialog.findViewById(R.id.loadingdata);

	}

	public void MyTimer() {
		TimerTask dismissTask = new TimerTask() {
			@Override
			public void run() {
				
				// The header view is looked up on every tick, so top is non-null only after this
				// task has run once.
				top=findViewById(R.id.header_ad);
				if (mVideoView.isPlaying()) {
					dialog.dismiss();
				}
				
			}
		};
		// Delay 0 and a 5000 ms period: the dialog closes within about five seconds of playback
		// starting.
		timer.schedule(dismissTask, 0, 5000);
	}
	/**
	 * Precondition: MyTimer's task must have run at least once so that top has been looked up;
	 * before that, top is null.
	 */
	public void ad()
	{
		top.setImageBitmap(bmp);
	}
	
	   
}
