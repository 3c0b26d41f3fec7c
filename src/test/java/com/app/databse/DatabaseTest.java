/*
 * Exercises database against the stub server with Robolectric's application: channel and ads fill
 * Constants fields, songs, news and classifieds go through store, read and delete, and
 * GetDataFromDB answers "error" for an unreachable server. Every test reads the shared static
 * lists right after refilling them.
 */
package com.app.databse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.AppTest;
import com.app.constants.Constants;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DatabaseTest extends AppTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final database db = new database();

	@Test
	public void channelSetsLiveLinksFromTheChannelList() {
		// Nulled first so the checks prove that this channel call set both links.
		Constants.rtmp = null;
		Constants.rtsp = null;
		db.channel(context);
		assertEquals("rtmp://localhost/live/kashish", Constants.rtmp);
		assertEquals("rtsp://localhost/live/kashish", Constants.rtsp);
	}

	@Test
	public void adsFillsTheFourListsByCategory() {
		// A stale entry that must vanish, showing that ads replaces the list.
		Constants.topadslist.add("stale");
		db.ads(context);
		assertEquals(Arrays.asList("http://localhost:8089/top.png"), Constants.topadslist);
		assertEquals(Arrays.asList("http://localhost:8089/bottom.png"), Constants.bottomadslist);
		assertEquals(Arrays.asList("http://localhost:8089/middle.png"), Constants.middleadslist);
		assertEquals(Arrays.asList("http://localhost:8089/footer.png"), Constants.footeradslist);
	}

	@Test
	public void songsAreStoredReadAndDeleted() {
		db.mp3(context);
		db.getsongdata(context, "");
		assertEquals(Arrays.asList("Audio Track One", "Audio Track Two", "Audio Track Three"), Constants.mp3name);
		assertEquals("http://www.dailymotion.com/embed/video/xmp32", Constants.mp3link.get(1));
		assertEquals("http://localhost/xmp33.jpg", Constants.mp3imagelink.get(2));
		// deletemp3 with an empty string empties the cache, so the next read leaves mp3name empty.
		db.deletemp3(context, "");
		db.getsongdata(context, "");
		assertTrue(Constants.mp3name.isEmpty());
	}

	@Test
	public void newsIsStoredUnderItsCategoryAndDeleted() {
		// The unserved URL must add nothing and throw nothing; the recent feed's three items go
		// under World and the famous feed's three under Sports.
		db.insertnews(Constants.server + "missing", "World", context);
		db.insertnews(Constants.recent, "World", context);
		db.insertnews(Constants.famous, "Sports", context);
		db.getworldsdata(context, "");
		assertEquals(Arrays.asList("Recent Kalam", "Sindhi Lolo", "Night Melody"), Constants.wname);
		assertEquals(Arrays.asList("World", "World", "World"), Constants.wcat);
		assertEquals("Sindhi Lolo", Constants.wdetail.get(1));
		assertEquals("2026-12-03", Constants.wdate.get(2));
		// Deleting World must leave Sports alone, checked by the three sports rows that remain.
		db.deletenews(context, "World");
		db.getworldsdata(context, "");
		assertTrue(Constants.wname.isEmpty());
		db.getsportsdata(context, "");
		assertEquals(3, Constants.spname.size());
	}

	@Test
	public void classifiedsAreStoredOnceAndListedByCategory() {
		// Inserted twice, yet Property lists two entries, so a repeated insert adds no duplicates.
		db.insertclassified(context);
		db.insertclassified(context);
		db.getclassifieddata(context, "Property");
		assertEquals(Arrays.asList("Shop Sale", "Room Rent"), Constants.cfname);
		assertEquals(Arrays.asList("Property", "Property"), Constants.cfcat);
		assertEquals("Sukkur", Constants.cfplace.get(1));
		db.close();
	}

	@Test
	public void serverCallsAnswerErrorWhenTheServerCantBeReached() {
		String link = Constants.adslink;
		// Nothing listens on that port, so the request fails; the finally block restores the
		// shared link for later tests.
		Constants.adslink = "http://localhost:1/ads";
		try {
			assertEquals("error", new GetDataFromDB().getadslink());
		} finally {
			Constants.adslink = link;
		}
	}
}
