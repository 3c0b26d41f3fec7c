/*
 * Shows one web page picked by intent extras, with a full-screen ad dialog until the page finishes
 * loading and two banners that rotate images cached on external storage. onCreate sets up the
 * WebView, starts one thread per banner, shows the dialog and only then loads the URL. Each banner
 * thread shows KTNNEWS/top_ad_K.png or bottom_ad_K.png for each K across its Constants ad list and
 * posts the bitmap to the UI thread; onDestroy interrupts both threads.
 */
package com.app.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.constants.Constants;
import com.zalsaria.ramzan.R;

public class video extends Activity {
	WebView webView;
	private ImageView img;
	private TextView title;
	ImageView top, bottom;
	Dialog dialog;
	Thread topad, bottomad;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.video);
		getActionBar().hide();

		webView = findViewById(R.id.web);
		// These settings are applied before loadUrl at the end of onCreate, so the first page
		// already loads with them.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportMultipleWindows(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setAllowFileAccess(true);

		// Rotates the cached top banner images until the screen is destroyed
		topad = new Thread(new Runnable() {
			@Override
			public void run() {
				// This loop runs until onDestroy. Any exception during a pass is swallowed, and
				// the rotation starts again from index 0.
				while (!isDestroyed()) {
					try {
						// The view is looked up again on each pass; the UI runnable below reads
						// this field, not a local.
						top = findViewById(R.id.header_ad);
						for (int k = 0; k < Constants.topadslist.size(); k++) {
							// decodeFile returns null for a missing or unreadable file, and
							// setImageBitmap(null) then clears the banner. Example: with two
							// links, top_ad_0.png and top_ad_1.png are shown for ten seconds each.
							final Bitmap image = BitmapFactory
									.decodeFile(Environment
											.getExternalStorageDirectory()
											.getAbsolutePath()
											+ "/KTNNEWS/top_ad_" + k + ".png");
							// Views may only be changed on the UI thread, so the decoded bitmap is
							// posted there.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									top.setImageBitmap(image);
								}
							});
							Thread.sleep(10000);
						}
					} catch (Exception e) {
					}
				}
			}
		});
		topad.start();

		// Rotates the cached bottom banner images until the screen is destroyed
		bottomad = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!isDestroyed()) {
					try {
						bottom = findViewById(R.id.bottom_ad);
						for (int k = 0; k < Constants.bottomadslist.size(); k++) {
							final Bitmap image = BitmapFactory
									.decodeFile(Environment
											.getExternalStorageDirectory()
											.getAbsolutePath()
											+ "/KTNNEWS/bottom_ad_" + k + ".png");
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									bottom.setImageBitmap(image);
								}
							});
							// The bottom banner changes every nine seconds against ten for the
							// top, so the two rotate out of step.
							Thread.sleep(9000);
						}
					} catch (Exception e) {
					}
				}
			}
		});
		bottomad.start();

		// Full-screen ad shown until the page has loaded
		dialog = new Dialog(video.this);
		dialog.setTitle("Advertisment");
		// On a Dialog, requestWindowFeature must come before setContentView, or Android throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.middleads);
		// Not cancelable, so back cannot close it; only onPageFinished below dismisses it.
		dialog.setCancelable(false);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		try {
			dialog.show();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				setProgressBarIndeterminateVisibility(false);
				super.onPageFinished(view, url);
				dialog.dismiss();
			}
		});

		// setPluginState exists only from API level 8 (FROYO), hence the check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		// The tag extra picks the list: "music" selects Constants.musiclink, any other value
		// Constants.abidalink. The post extra is parsed as an int index, so "3" loads the fourth
		// link; a missing extra or a non-number throws here.
		if (getIntent().getSerializableExtra("tag").toString()
				.equals("music")) {
			webView.loadUrl(Constants.musiclink.get(
					Integer.parseInt(getIntent().getSerializableExtra("post")
							.toString())));
		} else {
			webView.loadUrl(Constants.abidalink.get(
					Integer.parseInt(getIntent().getSerializableExtra("post")
							.toString())));
		}

		webView.setVisibility(View.VISIBLE);
	}

	private void shareTextUrl() {
		// Builds a plain-text share with a fixed subject and text and lets the user pick the
		// target app in a chooser.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		share.putExtra(Intent.EXTRA_SUBJECT, "KTN NEWS");
		share.putExtra(Intent.EXTRA_TEXT, "Click To Download!!");

		startActivity(Intent.createChooser(share, "Share link!"));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		webView.destroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Lets the WebView pause what it can while the activity is hidden; onResume below resumes
		// it.
		webView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Wakes both banner threads from their sleep so that they see the screen is gone
		topad.interrupt();
		bottomad.interrupt();
	}
}
