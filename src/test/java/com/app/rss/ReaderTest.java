/*
 * Runs the feed reader on the stub feeds: the famous feed appends titles, embed links and images
 * taken from each description to its three lists, while the classified feed replaces the
 * classified lists.
 */
package com.app.rss;

import static org.junit.Assert.assertEquals;

import com.app.AppTest;
import com.app.constants.Constants;

import java.util.Arrays;

import org.junit.Test;

public class ReaderTest extends AppTest {
	@Test
	public void itemLinksBecomeEmbedLinksAndImagesComeFromTheDescription() {
		Constants.famousname.clear();
		Constants.famouslink.clear();
		Constants.famousimagelink.clear();
		dailymotionRSSReader.getInstance().writefamousfeed();
		assertEquals(Arrays.asList("Famous Kafi", "Old Classic", "Evergreen Geet"), Constants.famousname);
		assertEquals("http://www.dailymotion.com/embed/video/xfamous2", Constants.famouslink.get(1));
		assertEquals("http://localhost/xfamous3.jpg", Constants.famousimagelink.get(2));
	}

	@Test
	public void classFeedReplacesTheClassifiedLists() {
		// A seeded entry that must vanish, showing that the classified read replaces rather than
		// appends.
		Constants.cfname.add("stale");
		dailymotionRSSReader.getInstance().writeclassFeed(Constants.classified);
		assertEquals(Arrays.asList("Used Bike", "Shop Sale", "Room Rent"), Constants.cfname);
		assertEquals("2026-12-02", Constants.cfdate.get(1));
		assertEquals("http://localhost/xclassified1.jpg", Constants.cfimagelink.get(0));
	}
}
