/*
 * Holds the app's global state as public static fields: server URLs derived from one base address,
 * the two live-stream links, and groups of parallel string lists that the feed readers, the local
 * cache and the screens share. Within a group, index i of every list describes one item, so a
 * reader appends to all lists of its group together and a screen may pair name i with link i. The
 * fields are plain and mutable: songListFragment copies a list before reading it on another
 * thread, and the click handlers point musiclink at another group's link list, so it then aliases
 * that list.
 */
package com.app.constants;

import java.util.ArrayList;

/**
 * Shared state: the server's URLs, the live channel links and the lists that the feed reader and
 * the local cache fill.
 */
public class Constants {
	// Every URL is built on this address; the setting ramzan.server points it elsewhere.
	public static String server = System.getProperty("ramzan.server", "http://localhost:8089/");

	/**
	 * Each URL is concatenated once, when the class initialises, so ramzan.server must be set
	 * before Constants is first touched; reassigning server later leaves these values as they
	 * were. No slash is added here, so a value given for ramzan.server needs its own trailing
	 * slash.
	 */
	public static String classified = server + "classified";
	public static String channellink = server + "channels";
	public static String mp3 = server + "mp3";
	public static String adslink = server + "ads";
	public static String all = server + "all";
	public static String famous = server + "famous";
	public static String recent = server + "recent";
	public static String shela = server + "shela";
	public static String abida = server + "abida";
	public static String arif = server + "arif";
	public static String najaf = server + "najaf";

	// Set by database.channel from the channel list
	public static String rtmp;
	public static String rtsp;

	// The links that the video screen opens for tag "music"
	public static ArrayList<String> musiclink = new ArrayList<String>();

	/**
	 * allFragment and search fill these from two feeds in turn, so they hold the first feed's
	 * items followed by the second's; search uses positions in allname as indexes into alllink, so
	 * both must keep the same length and order.
	 */
	public static ArrayList<String> allname = new ArrayList<String>(), alllink = new ArrayList<String>(),
			allimagelink = new ArrayList<String>();
	public static ArrayList<String> recentname = new ArrayList<String>(), recentlink = new ArrayList<String>(),
			recentimagelink = new ArrayList<String>();
	public static ArrayList<String> famousname = new ArrayList<String>(), famouslink = new ArrayList<String>(),
			famousimagelink = new ArrayList<String>();
	public static ArrayList<String> abidaname = new ArrayList<String>(), abidalink = new ArrayList<String>(),
			abidaimagelink = new ArrayList<String>();
	public static ArrayList<String> shelaname = new ArrayList<String>(), shelalink = new ArrayList<String>(),
			shelaimagelink = new ArrayList<String>();
	public static ArrayList<String> arifname = new ArrayList<String>(), ariflink = new ArrayList<String>(),
			arifimagelink = new ArrayList<String>();
	public static ArrayList<String> najafname = new ArrayList<String>(), najaflink = new ArrayList<String>(),
			najafimagelink = new ArrayList<String>();

	/**
	 * The Audio screen's lists; mp3Fragment rebuilds them from the local cache, and
	 * database.getsongdata clears them when the cache is empty.
	 */
	public static ArrayList<String> mp3name = new ArrayList<String>(), mp3link = new ArrayList<String>(),
			mp3imagelink = new ArrayList<String>(), mp3cat = new ArrayList<String>(),
			mp3date = new ArrayList<String>(), mp3detail = new ArrayList<String>();

	/**
	 * One image link per ad; database.ads replaces all four lists by category rather than
	 * appending, as a stale entry vanishing in DatabaseTest shows.
	 */
	public static ArrayList<String> topadslist = new ArrayList<String>(), bottomadslist = new ArrayList<String>(),
			middleadslist = new ArrayList<String>(), footeradslist = new ArrayList<String>();

	/**
	 * Classified items as nine parallel lists; the feed reader replaces them whole, while the
	 * cache lookup fills them with one category's items.
	 */
	public static ArrayList<String> cfname = new ArrayList<String>(), cfdetail = new ArrayList<String>(),
			cfprice = new ArrayList<String>(), cfimagelink = new ArrayList<String>(),
			cfcon = new ArrayList<String>(), cfdate = new ArrayList<String>(),
			cfplace = new ArrayList<String>(), cfcat = new ArrayList<String>(),
			cfstatus = new ArrayList<String>();

	// News lists, one group a category, filled by database's news getters
	public static ArrayList<String> wname = new ArrayList<String>(), wlink = new ArrayList<String>(),
			wimagelink = new ArrayList<String>(), wcat = new ArrayList<String>(),
			wdate = new ArrayList<String>(), wdetail = new ArrayList<String>();
	/**
	 * Every news group repeats the w group's layout: name, link, image link, category, date and
	 * detail at the same index.
	 */
	public static ArrayList<String> bname = new ArrayList<String>(), blink = new ArrayList<String>(),
			bimagelink = new ArrayList<String>(), bcat = new ArrayList<String>(),
			bdate = new ArrayList<String>(), bdetail = new ArrayList<String>();
	public static ArrayList<String> hname = new ArrayList<String>(), hlink = new ArrayList<String>(),
			himagelink = new ArrayList<String>(), hcat = new ArrayList<String>(),
			hdate = new ArrayList<String>(), hdetail = new ArrayList<String>();
	public static ArrayList<String> sinname = new ArrayList<String>(), sinlink = new ArrayList<String>(),
			sinimagelink = new ArrayList<String>(), sincat = new ArrayList<String>(),
			sindate = new ArrayList<String>(), sindetail = new ArrayList<String>();
	public static ArrayList<String> nname = new ArrayList<String>(), nlink = new ArrayList<String>(),
			nimagelink = new ArrayList<String>(), ncat = new ArrayList<String>(),
			ndate = new ArrayList<String>(), ndetail = new ArrayList<String>();
	public static ArrayList<String> sbname = new ArrayList<String>(), sblink = new ArrayList<String>(),
			sbimagelink = new ArrayList<String>(), sbcat = new ArrayList<String>(),
			sbdate = new ArrayList<String>(), sbdetail = new ArrayList<String>();
	public static ArrayList<String> hename = new ArrayList<String>(), helink = new ArrayList<String>(),
			heimagelink = new ArrayList<String>(), hecat = new ArrayList<String>(),
			hedate = new ArrayList<String>(), hedetail = new ArrayList<String>();
	public static ArrayList<String> tsname = new ArrayList<String>(), tslink = new ArrayList<String>(),
			tsimagelink = new ArrayList<String>(), tscat = new ArrayList<String>(),
			tsdate = new ArrayList<String>(), tsdetail = new ArrayList<String>();
	public static ArrayList<String> spname = new ArrayList<String>(), splink = new ArrayList<String>(),
			spimagelink = new ArrayList<String>(), spcat = new ArrayList<String>(),
			spdate = new ArrayList<String>(), spdetail = new ArrayList<String>();
}
