/*
 * Runs the main screen: a two-sided slide menu whose items either swap the fragment in
 * R.id.main_fragment or start another activity. On a fresh start onCreate shows recentFragment and
 * starts a worker thread that reads channel and ad data through database and downloads every ad
 * image into the KTNNEWS folder on external storage, where video reads the top and bottom ones by
 * index. Every touch is routed through resideMenu, and each menu click closes the menu after
 * acting.
 */
package com.special.ResideMenuDemo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;

import com.app.constants.Constants;
import com.app.databse.database;
import com.app.livestreaming.LiveAudioStreamingActivity;
import com.app.livestreaming.LiveStreamingActivity;
import com.app.musicfragments.abidaFragment;
import com.app.musicfragments.allFragment;
import com.app.musicfragments.arifFragment;
import com.app.musicfragments.famousFragment;
import com.app.musicfragments.mp3Fragment;
import com.app.musicfragments.najafFragment;
import com.app.musicfragments.recentFragment;
import com.app.musicfragments.shelaFragment;
import com.app.search.search;
import com.zalsaria.ramzan.R;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public class MenuActivity extends FragmentActivity implements
		View.OnClickListener {
	private MenuActivity mContext;
	private ResideMenuItem itemAudio;
	private ResideMenuItem itemAbida;
	private ResideMenuItem itemShhela;
	private ResideMenuItem itemArif;
	private ResideMenuItem itemNajaf;
	private ResideMenuItem itemRecent;
	private ResideMenuItem itemFamous;
	private ResideMenuItem itemLive;
	private ResideMenuItem itemListen;

	private ResideMenuItem itemSearch;
	private ResideMenuItem itemAllsongs;

	private ResideMenu resideMenu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();

		setContentView(R.layout.main);
		mContext = this;
		setUpMenu();
		// Only on a fresh start: after recreation the fragment manager restores the last fragment
		// itself, and the ads are downloaded once per launch rather than on every rotation.
		if (savedInstanceState == null) {
			changeFragment(new recentFragment());
			// Android refuses network reads on the main thread, so loading and downloading happen
			// on this thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					loadChannelsAndAds();
				}
			}).start();
		}
	}

	/**
	 * Reads the live channel links and the ad list, and saves each ad image where the screens
	 * read it: KTNNEWS/top_ad_K.png and the like on external storage.
	 */
	private void loadChannelsAndAds() {
		database db = new database();
		// The database calls run before saveAds, which reads the Constants ad lists; db is closed
		// once both calls are done.
		db.channel(this);
		db.ads(this);
		db.close();
		saveAds(Constants.topadslist, "top");
		saveAds(Constants.bottomadslist, "bottom");
		saveAds(Constants.middleadslist, "middle");
	}

	/**
	 * Downloads each link into dir as name_ad_K.png with K its index; name "top" with two links
	 * gives top_ad_0.png and top_ad_1.png, the names video reads.
	 */
	private void saveAds(ArrayList<String> links, String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), "KTNNEWS");
		// mkdirs returns false when the folder already exists; its result is not checked.
		dir.mkdirs();
		for (int k = 0; k < links.size(); k++) {
			try {
				InputStream in = new URL(links.get(k)).openStream();
				// REPLACE_EXISTING overwrites the image left from an earlier run; without it
				// Files.copy would throw once the file exists.
				Files.copy(in, new File(dir, name + "_ad_" + k + ".png").toPath(),
						StandardCopyOption.REPLACE_EXISTING);
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void setUpMenu() {
		// attach to current activity;
		resideMenu = new ResideMenu(this);
		resideMenu.setBackground(R.drawable.splash_bg);
		resideMenu.attachToActivity(this);
		resideMenu.setMenuListener(menuListener);
		resideMenu.setScaleValue(0.6f);

		// create menu items;
		itemRecent = new ResideMenuItem(this, R.drawable.left_icon_recently,
				"Recent");
		itemAudio = new ResideMenuItem(this, R.drawable.left_icon_audio, "Audio");
		itemFamous = new ResideMenuItem(this, R.drawable.left_icon_famous,
				"Famous");
		itemAllsongs = new ResideMenuItem(this, R.drawable.left_icon_allsong,
				"All Songs");
		
		// These four singer lists share the All Songs icon.
		itemAbida = new ResideMenuItem(this, R.drawable.left_icon_allsong, "Abida");
		itemShhela = new ResideMenuItem(this, R.drawable.left_icon_allsong, "Shehla");
		itemArif = new ResideMenuItem(this, R.drawable.left_icon_allsong, "Arif Ghumro");
		itemNajaf = new ResideMenuItem(this, R.drawable.left_icon_allsong, "Najaf Ali");
		
		itemLive = new ResideMenuItem(this, R.drawable.left_icon_live,
				"Watch Live");
		
    	itemListen = new ResideMenuItem(this, R.drawable.left_icon_listenwatch, "Listen Live");
    	
		itemSearch = new ResideMenuItem(this, android.R.drawable.ic_menu_search,
				"Search");
		

		// Every item shares this activity as its click listener; onClick tells them apart by
		// identity.
		itemRecent.setOnClickListener(this);
		itemAudio.setOnClickListener(this);
		itemFamous.setOnClickListener(this);
		itemAllsongs.setOnClickListener(this);
		
		itemAbida.setOnClickListener(this);
		itemShhela.setOnClickListener(this);
		itemArif.setOnClickListener(this);
		itemNajaf.setOnClickListener(this);
		itemLive.setOnClickListener(this);
		itemListen.setOnClickListener(this);
		itemSearch.setOnClickListener(this);
		
		// left direction menu;
		resideMenu.addMenuItem(itemAllsongs, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(itemRecent, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(itemFamous, ResideMenu.DIRECTION_LEFT);
		
		resideMenu.addMenuItem(itemAbida, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(itemShhela, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(itemArif, ResideMenu.DIRECTION_LEFT);
		resideMenu.addMenuItem(itemNajaf, ResideMenu.DIRECTION_LEFT);
		
		// right direction menu;
        resideMenu.addMenuItem(itemSearch, ResideMenu.DIRECTION_RIGHT);
		resideMenu.addMenuItem(itemAudio, ResideMenu.DIRECTION_RIGHT);
	 
		resideMenu.addMenuItem(itemLive, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(itemListen, ResideMenu.DIRECTION_RIGHT);

		// Each title-bar button opens the menu on its own side.
		findViewById(R.id.title_bar_left_menu).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
					}
				});
		findViewById(R.id.title_bar_right_menu).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						resideMenu.openMenu(ResideMenu.DIRECTION_RIGHT);
					}
				});
	}

	/**
	 * Both callbacks are empty, so opening or closing the menu triggers nothing here.
	 */
	private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
		@Override
		public void openMenu() {
		}

		@Override
		public void closeMenu() {
		}
	};

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch goes to resideMenu and its result is returned as is;
		// super.dispatchTouchEvent is not called here.
		return resideMenu.dispatchTouchEvent(ev);
	}

	@Override
	public void onClick(View view) {

		// Fragment items swap the content; Live, Listen and Search open new activities; any other
		// view does nothing before the menu closes.
		if (view == itemAbida) {
			changeFragment(new abidaFragment());
		}else if (view == itemAudio) {
			changeFragment(new mp3Fragment());
		} else if (view == itemRecent) {
			changeFragment(new recentFragment());
		} else if (view == itemShhela) {
			changeFragment(new shelaFragment());
		} else if (view == itemNajaf) {
			changeFragment(new najafFragment());
		} else if (view == itemArif) {
			changeFragment(new arifFragment());
		}else if (view == itemAllsongs) { 
			changeFragment(new allFragment());
		} else if (view == itemFamous) {
			changeFragment(new famousFragment());
		} else if (view == itemLive) {
			Intent mainIntent = new Intent(MenuActivity.this,
					LiveStreamingActivity.class);
			startActivity(mainIntent);
		} else if (view == itemListen) {
			Intent mainIntent = new Intent(MenuActivity.this,
					LiveAudioStreamingActivity.class);
			startActivity(mainIntent);
		}else if (view == itemSearch) {
			Intent intent = new Intent(MenuActivity.this,
					search.class);
			startActivity(intent);
		}

		// Runs after every click, whichever branch ran.
		resideMenu.closeMenu();
	}

	private void changeFragment(Fragment targetFragment) {
		resideMenu.clearIgnoredViewList();
		// replace removes whatever fragment sits in main_fragment and adds the new one under the
		// tag "fragment"; commit only schedules the transaction, which runs later on the main
		// thread.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.main_fragment, targetFragment, "fragment")
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	/**
	 * Returns the menu built in setUpMenu; it is null until onCreate has run.
	 */
	public ResideMenu getResideMenu() {
		return resideMenu;
	}
}
