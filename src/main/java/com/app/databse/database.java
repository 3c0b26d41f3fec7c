/*
 * Keeps a private SQLite database named "KASHISH" with songs, classified and news tables, fills it
 * from the JSON endpoints of GetDataFromDB and from RSS feeds, and copies query results into
 * static lists on Constants for other code to read. Every public method first calls createtables,
 * which opens the database if needed and creates any missing table, so methods can be called in
 * any order and even after close. The channel and ads methods write straight into Constants, while
 * mp3, insertnews and insertclassified write rows. The get methods clear one category's parallel
 * lists and append one entry per row, so index i across those lists describes the same row. All
 * network and database work runs synchronously on the caller's thread.
 */
package com.app.databse;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.app.constants.Constants;

import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class database {
	/**
	 * Shared handle used by every method, opened lazily in createtables and reopened there after
	 * close.
	 */
	SQLiteDatabase db;
	public static String[] favsel;
	public static String id = null;
	public static Bitmap imagebitmap = null;

	private void createtables(Context context) {

		// The null or closed check is what lets any method run after close without a separate open
		// step.
		if (db == null || !db.isOpen())
			db = context.openOrCreateDatabase("KASHISH", Context.MODE_PRIVATE, null);
		// Column order sno, name, link, imagelink, date, cat, detail is relied on by the
		// positional INSERT in mp3 and by the cursor indexes in getsongdata.
		db.execSQL("CREATE TABLE IF NOT EXISTS songs"
				+ "(\tsno int,  name VARCHAR,link VARCHAR,imagelink VARCHAR,date VARCHAR,cat VARCHAR,detail VARCHAR);");
		// Column order id, name, detail, price, image, cont, date, place, cat, status matches the
		// positional INSERT in insertclassified and the indexes 0 to 9 read in getclassifieddata.
		db.execSQL("CREATE TABLE IF NOT EXISTS classified"
				+ "(id INT,\t  name VARCHAR,detail VARCHAR,price VARCHAR,image VARCHAR,cont VARCHAR,date VARCHAR,place VARCHAR,cat VARCHAR,status VARCHAR"
				+ ");");
		// Column order name, link, imagelink, detail, cat, date matches the INSERT in insertnews
		// and the cursor indexes 0 to 5 used by every news getter.
		db.execSQL("CREATE TABLE IF NOT EXISTS news"
				+ "(name VARCHAR,link VARCHAR,imagelink VARCHAR,detail VARCHAR,cat VARCHAR,date VARCHAR);");

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date dateobj = new Date();
		Log.i("DAte", df.format(dateobj));
	}

	public void close() {
		db.close();
	}

	/**
	 * Returns the text of the first child of the first descendant with the given tag. If the tag
	 * is absent or the element is empty, a NullPointerException is thrown, and insertnews relies
	 * on that to treat a field as missing.
	 */
	public static String getValue(Element item, String str) {
		NodeList n = item.getElementsByTagName(str);
		return n.item(0).getFirstChild().getNodeValue();
	}

	public void deletenews(Context context, String cat) {
		createtables(context);
		// The category is bound as a parameter, and String.valueOf turns a null cat into the text
		// "null", so only rows stored with that text would match.
		db.execSQL("DELETE from news where cat=? ", new Object[] { String.valueOf(cat) });
	}

	public void deletemp3(Context context, String cat) {
		createtables(context);
		// Removes every song, whatever cat is passed.
		db.execSQL("DELETE from songs");
	}

	public void channel(Context context) {
		// To open/create a database
		createtables(context);

		GetDataFromDB getdb = new GetDataFromDB();
		try {
			// If the fetch returned "error", this constructor throws and Constants.rtmp and
			// Constants.rtsp keep their previous values.
			JSONArray jArray = new JSONArray(getdb.getchannelslink());
			for (int i = 0; i < jArray.length(); i++) {

				JSONObject json_data = jArray.getJSONObject(i);
				String cname = json_data.getString("cname");

				// Names must match exactly. If several entries share a name, the last one in the
				// array wins.
				if (cname.equals("Kashish")) {
					Constants.rtmp = json_data.getString("clink");
				}
				if (cname.equals("Kashish RTSP")) {
					Constants.rtsp = json_data.getString("clink");
				}

			}
		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
		}

	}

	public void mp3(Context context) {
		// To open/create a database
		createtables(context);

		GetDataFromDB getdb = new GetDataFromDB();
		try {
			// Rows are only appended and songs has no key, so calling this twice without deletemp3
			// in between stores every song twice.
			JSONArray jArray = new JSONArray(getdb.getmp3link());
			for (int i = 0; i < jArray.length(); i++) {

				JSONObject json_data = jArray.getJSONObject(i);
				String cname = json_data.getString("name");
				String clink = json_data.getString("link");
				String cimagelink = json_data.getString("imagelink");
				String cdate = json_data.getString("date");
				String cat = json_data.getString("cat");
				String cdetail = json_data.getString("detail");
				String cid = json_data.getString("sno");

			
					// A failed insert is logged and the loop moves on. A missing JSON key instead
					// throws JSONException, which ends the whole loop and keeps the rows inserted
					// so far.
					try {
						db.execSQL("INSERT INTO songs VALUES(?,?,?,?,?,?,?);",
								new Object[] { cid, cname, clink, cimagelink,
										cdate, cat, cdetail });
					} catch (SQLException se) {
						Log.i("SQL KA ERROR",
								cname + "     " + se.getLocalizedMessage());
					}

			}
		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
		}

	}

	public void getsongdata(Context context, String cat) {
		createtables(context);

		// Reads all songs regardless of cat. Only the name, link and imagelink lists are filled
		// here, so mp3cat, mp3date and mp3detail stay empty after this call.
		Cursor c = db.rawQuery("SELECT * FROM songs", null);
		Constants.mp3name.clear();
		Constants.mp3link.clear();
		Constants.mp3imagelink.clear();
		Constants.mp3cat.clear();
		Constants.mp3date.clear();
		Constants.mp3detail.clear();

		while (c.moveToNext()) {
			
			Constants.mp3name.add(c.getString(1));
			Constants.mp3link.add(c.getString(2));
			Constants.mp3imagelink.add(c.getString(3));
			
					Log.i("From Databse ", c.getString(0));
					Log.i("From Databse ", c.getString(1));
					Log.i("From Databse ", c.getString(2));
					Log.i("From Databse ", c.getString(3));
			
		}
		c.close();
	}

	
	public void ads(Context context) {
		// To open/create a database
		createtables(context);

		// The lists are emptied before the fetch. After a network or parse failure they stay
		// empty, or hold only the entries read before the failing one.
		Constants.topadslist.clear();
		Constants.bottomadslist.clear();
		Constants.middleadslist.clear();
		Constants.footeradslist.clear();
		GetDataFromDB getdb = new GetDataFromDB();
		try {
			JSONArray jArray = new JSONArray(getdb.getadslink());
			for (int i = 0; i < jArray.length(); i++) {

				JSONObject json_data = jArray.getJSONObject(i);
				String cname = json_data.getString("category");

				// Entries with any other category value are skipped without error.
				switch (cname) {
				case "top":
					Constants.topadslist.add(json_data.getString("ads_link"));
					break;
				case "bottom":
					Constants.bottomadslist.add(json_data.getString("ads_link"));
					break;
				case "middle":
					Constants.middleadslist.add(json_data.getString("ads_link"));
					break;
				case "footer":
					Constants.footeradslist.add(json_data.getString("ads_link"));
					break;
				}

			}
		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
		}
	}

	public void insertnews(String feed, String cat, Context context) {
		createtables(context);

		// Relaxes the calling thread's StrictMode policy so the feed download below can run on the
		// current thread.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		DocumentBuilderFactory dbf;
		DocumentBuilder builder = null;
		try {
			dbf = DocumentBuilderFactory.newInstance();
			builder = dbf.newDocumentBuilder();

		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		}

		Document doc = null;
		try {
			// The feed is parsed straight from the URL stream. A parse or I/O failure returns
			// before anything is inserted.
			doc = builder.parse(new URL(feed).openStream());

		} catch (SAXException se) {
			se.printStackTrace();
			return;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return;
		}

		// Matches item elements at any depth, in document order.
		NodeList itemList = doc.getElementsByTagName("item");
		for (int i = 0; i < itemList.getLength(); i++) {
			String title = null, link = null, imgurl = null, detail = null, date = null;
			Element item = (Element) itemList.item(i);
			try {
				title = getValue(item, "title");
				link = getValue(item, "link");

				// imageurl is optional. When it is missing the exception is swallowed, imgurl
				// stays null and is stored as the text "null".
				try {
					imgurl = getValue(item, "imageurl");
				} catch (NullPointerException n) {

				}

				detail = getValue(item, "description");
				date = getValue(item, "pubDate");
				// Strip HTML tags from the description
				Pattern htmlPattern = Pattern.compile("\\<.+?\\>+?,?\\s*");
				String[] t = htmlPattern.split(detail);
				detail = "";

				for (String st : t)
					detail += st;
				System.out.println(detail);

			} catch (Exception es) {
				// A missing title, link, description or pubDate skips just this item, not the rest
				// of the feed.
				es.printStackTrace();
				continue;
			}

			// Nothing checks for an existing row, so re-importing the same feed adds duplicate
			// news rows.
			db.execSQL("INSERT INTO news VALUES(?,?,?,?,?,?);",
					new Object[] { String.valueOf(title), String.valueOf(link),
							String.valueOf(imgurl), String.valueOf(detail),
							String.valueOf(cat), String.valueOf(date) });

		}

	}

	public void getworldsdata(Context context, String cat) {
		createtables(context);

		// cat is appended right after the quoted filter as raw SQL, so callers must pass an empty
		// string or a valid trailing clause. Any other text changes or breaks the query.
		Cursor c = db.rawQuery("SELECT * FROM news where cat='World'" + cat, null);

		Constants.wname.clear();
		Constants.wlink.clear();
		Constants.wimagelink.clear();
		Constants.wcat.clear();
		Constants.wdate.clear();
		Constants.wdetail.clear();

		// All six lists receive an entry for each row, keeping them the same length and aligned by
		// index.
		while (c.moveToNext()) {
			Constants.wname.add(c.getString(0));
			Constants.wlink.add(c.getString(1));
			Constants.wimagelink.add(c.getString(2));
			Constants.wdetail.add(c.getString(3));
			Constants.wcat.add(c.getString(4));
			Constants.wdate.add(c.getString(5));

				Log.i("From Databse ", c.getString(0));
				Log.i("From Databse ", c.getString(1));
				Log.i("From Databse ", c.getString(2));
				Log.i("From Databse ", c.getString(3));
				Log.i("From Databse ", c.getString(5));
		}
		c.close();
	}

	public void getblogsdata(Context context, String cat) {
		createtables(context);

		Cursor c = db.rawQuery("SELECT * FROM news where cat='Blogs'" + cat, null);

		Constants.bname.clear();
		Constants.blink.clear();
		Constants.bimagelink.clear();
		Constants.bcat.clear();
		Constants.bdate.clear();
		Constants.bdetail.clear();

		while (c.moveToNext()) {
			Constants.bname.add(c.getString(0));
			Constants.blink.add(c.getString(1));
			Constants.bimagelink.add(c.getString(2));
			Constants.bdetail.add(c.getString(3));
			Constants.bcat.add(c.getString(4));
			Constants.bdate.add(c.getString(5));

				Log.i("From Databse ", c.getString(0));
				Log.i("From Databse ", c.getString(1));
				Log.i("From Databse ", c.getString(2));
				Log.i("From Databse ", c.getString(3));
				Log.i("From Databse ", c.getString(5));
		}
		c.close();
	}

	public void getheadlinedata(Context context, String cat) {
		createtables(context);

		// Ignores cat and merges Sindh and World rows. The date column is compared as text, so the
		// order is newest-first only when the stored date strings sort lexically.
		Cursor c = db.rawQuery(
				"SELECT * FROM news where cat='Sindh' or cat='World' order by date desc",
				null);

		Constants.hname.clear();
		Constants.hlink.clear();
		Constants.himagelink.clear();
		Constants.hcat.clear();
		Constants.hdate.clear();
		Constants.hdetail.clear();

		while (c.moveToNext()) {
			Constants.hname.add(c.getString(0));
			Constants.hlink.add(c.getString(1));
			Constants.himagelink.add(c.getString(2));
			Constants.hdetail.add(c.getString(3));
			Constants.hcat.add(c.getString(4));
			Constants.hdate.add(c.getString(5));

				Log.i("From Databse ", c.getString(0));
				Log.i("From Databse ", c.getString(1));
				Log.i("From Databse ", c.getString(2));
				Log.i("From Databse ", c.getString(3));
				Log.i("From Databse ", c.getString(5));
		}
		c.close();
	}

	public void getsindhdata(Context context, String cat) {
		createtables(context);

		// Here cat follows "order by date desc", so it can only extend that clause, for example
		// with a limit.
		Cursor c = db.rawQuery("SELECT * FROM news where cat='Sindh' order by date desc"
				+ cat, null);

		Constants.sinname.clear();
		Constants.sinlink.clear();
		Constants.sinimagelink.clear();
		Constants.sincat.clear();
		Constants.sindate.clear();
		Constants.sindetail.clear();

		while (c.moveToNext()) {

			Constants.sinname.add(c.getString(0));
			Constants.sinlink.add(c.getString(1));
			Constants.sinimagelink.add(c.getString(2));
			Constants.sindetail.add(c.getString(3));
			Constants.sincat.add(c.getString(4));
			Constants.sindate.add(c.getString(5));

				Log.i("From Databse ", c.getString(0));
				Log.i("From Databse ", c.getString(1));
				Log.i("From Databse ", c.getString(2));
				Log.i("From Databse ", c.getString(3));
				Log.i("From Databse ", c.getString(5));
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				Date dateobj = new Date();
				Log.i("DAte", df.format(dateobj));
		}
		c.close();
	}

	public void getnationaldata(Context context, String cat) {
		createtables(context);

		Cursor c = db.rawQuery(
				"SELECT * FROM news where cat='National' order by date desc"
						+ cat, null);

		Constants.nname.clear();
		Constants.nlink.clear();
		Constants.nimagelink.clear();
		Constants.ncat.clear();
		Constants.ndate.clear();
		Constants.ndetail.clear();

		while (c.moveToNext()) {
			Constants.nname.add(c.getString(0));
			Constants.nlink.add(c.getString(1));
			Constants.nimagelink.add(c.getString(2));
			Constants.ndetail.add(c.getString(3));
			Constants.ncat.add(c.getString(4));
			Constants.ndate.add(c.getString(5));

				Log.i("From Databse ", c.getString(0));
				Log.i("From Databse ", c.getString(1));
				Log.i("From Databse ", c.getString(2));
				Log.i("From Databse ", c.getString(3));
				Log.i("From Databse ", c.getString(5));
		}
		c.close();
	}

	public void getsbdata(Context context, String cat) {
		createtables(context);

		Cursor c = db.rawQuery("SELECT * FROM news where cat='Showbiz'" + cat, null);

		Constants.sbname.clear();
		Constants.sblink.clear();
		Constants.sbimagelink.clear();
		Constants.sbcat.clear();
		Constants.sbdate.clear();
		Constants.sbdetail.clear();

		while (c.moveToNext()) {

			Constants.sbname.add(c.getString(0));
			Constants.sblink.add(c.getString(1));
			Constants.sbimagelink.add(c.getString(2));
			Constants.sbdetail.add(c.getString(3));
			Constants.sbcat.add(c.getString(4));
			Constants.sbdate.add(c.getString(5));

				Log.i("From Databse ", c.getString(0));
				Log.i("From Databse ", c.getString(1));
				Log.i("From Databse ", c.getString(2));
				Log.i("From Databse ", c.getString(3));
				Log.i("From Databse ", c.getString(5));
		}
		c.close();
	}

	public void gethealthsdata(Context context, String cat) {
		createtables(context);

		Cursor c = db.rawQuery("SELECT * FROM news where cat='Health'" + cat, null);

		Constants.hename.clear();
		Constants.helink.clear();
		Constants.heimagelink.clear();
		Constants.hecat.clear();
		Constants.hedate.clear();
		Constants.hedetail.clear();

		while (c.moveToNext()) {
			Constants.hename.add(c.getString(0));
			Constants.helink.add(c.getString(1));
			Constants.heimagelink.add(c.getString(2));
			Constants.hedetail.add(c.getString(3));
			Constants.hecat.add(c.getString(4));
			Constants.hedate.add(c.getString(5));

				Log.i("From Databse ", c.getString(0));
				Log.i("From Databse ", c.getString(1));
				Log.i("From Databse ", c.getString(2));
				Log.i("From Databse ", c.getString(3));
				Log.i("From Databse ", c.getString(5));
		}
		c.close();
	}

	public void gettalksdata(Context context) {
		createtables(context);

		// Takes no category argument. The filter is fixed.
		Cursor c = db.rawQuery("SELECT * FROM news where cat='Talkshows'", null);

		Constants.tsname.clear();
		Constants.tslink.clear();
		Constants.tsimagelink.clear();
		Constants.tscat.clear();
		Constants.tsdate.clear();
		Constants.tsdetail.clear();

		while (c.moveToNext()) {

			Constants.tsname.add(c.getString(0));
			Constants.tslink.add(c.getString(1));
			Constants.tsimagelink.add(c.getString(2));
			Constants.tsdetail.add(c.getString(3));
			Constants.tscat.add(c.getString(4));
			Constants.tsdate.add(c.getString(5));

				Log.i("From Databse ", c.getString(0));
				Log.i("From Databse ", c.getString(1));
				Log.i("From Databse ", c.getString(2));
				Log.i("From Databse ", c.getString(3));
				Log.i("From Databse ", c.getString(5));
		}
		c.close();
	}

	public void getsportsdata(Context context, String cat) {
		createtables(context);

		Cursor c = db.rawQuery("SELECT * FROM news where cat='Sports'" + cat, null);

		Constants.spname.clear();
		Constants.splink.clear();
		Constants.spimagelink.clear();
		Constants.spcat.clear();
		Constants.spdate.clear();
		Constants.spdetail.clear();

		while (c.moveToNext()) {
			Constants.spname.add(c.getString(0));
			Constants.splink.add(c.getString(1));
			Constants.spimagelink.add(c.getString(2));
			Constants.spdetail.add(c.getString(3));
			Constants.spcat.add(c.getString(4));
			Constants.spdate.add(c.getString(5));

				Log.i("From Databse ", c.getString(0));
				Log.i("From Databse ", c.getString(1));
				Log.i("From Databse ", c.getString(2));
				Log.i("From Databse ", c.getString(3));
				Log.i("From Databse ", c.getString(5));
		}
		c.close();
	}

	public void getclassifieddata(Context context, String cat) {
		createtables(context);

		// The only news or classified getter that binds its category as a parameter, so cat is
		// matched as a value rather than spliced into the SQL.
		Cursor c = db.rawQuery("SELECT * FROM classified where cat=?",
				new String[] { String.valueOf(cat) });

		Constants.cfname.clear();
		Constants.cfprice.clear();
		Constants.cfimagelink.clear();
		Constants.cfcat.clear();
		Constants.cfdate.clear();
		Constants.cfdetail.clear();
		Constants.cfcon.clear();
		Constants.cfplace.clear();
		Constants.cfstatus.clear();

		while (c.moveToNext()) {

			// Column 0, the id, is not copied, so the lists start at the name column.
			Constants.cfname.add(c.getString(1));
			Constants.cfdetail.add(c.getString(2));
			Constants.cfprice.add(c.getString(3));
			Constants.cfimagelink.add(c.getString(4));
			Constants.cfcon.add(c.getString(5));
			Constants.cfdate.add(c.getString(6));
			Constants.cfplace.add(c.getString(7));
			Constants.cfcat.add(c.getString(8));
			Constants.cfstatus.add(c.getString(9));
			

				Log.i("From Databse ", c.getString(0));
				Log.i("From Databse ", c.getString(1));
				Log.i("From Databse ", c.getString(2));
				Log.i("From Databse ", c.getString(3));
				Log.i("From Databse ", c.getString(5));
			

			
		}
		c.close();
	}

	public void insertclassified(Context context) {
		// To open/create a database
		createtables(context);

		// Fetch the classified listings as JSON
		GetDataFromDB getdb = new GetDataFromDB();

		try {
			JSONArray jArray = new JSONArray(getdb.getDataFromDB());
			for (int i = 0; i < jArray.length(); i++) {

				JSONObject json_data = jArray.getJSONObject(i);
				String cid = json_data.getString("id");
				String cname = json_data.getString("item_name");
				String cdetail = json_data.getString("item_detail");
				String price = json_data.getString("item_price");
				String cimagelink = json_data.getString("item_pic");
				String con = json_data.getString("cont");
				String date = json_data.getString("date");
				String place = json_data.getString("place");
				String cat = json_data.getString("item_cat");
				String cstatus = json_data.getString("status");

				// Looks up the id first, so only listings whose id is not yet stored are inserted.
				// Existing rows are never updated with newer values from the feed.
				Cursor c = db.rawQuery("SELECT * FROM classified where id=?",
						new String[] { cid });

				if (!c.moveToFirst()) {

					db.execSQL("INSERT INTO classified VALUES(?,?,?,?,?,?,?,?,?,?);",
							new Object[] { cid, cname, cdetail, price,
									cimagelink, con, date, place, cat, cstatus });
				}
				// Closed on every iteration so one cursor is not left open per JSON entry.
				c.close();

			}
		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
		}

	}
}
