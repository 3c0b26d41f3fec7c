/*
 * Downloads RSS feeds with the DOM parser and fills parallel lists in Constants with each item's
 * title, thumbnail link and embed link. Every write*feed method parses one fixed feed URL from
 * Constants and walks its item elements in document order. It appends to that feed's lists so that
 * index i in each list refers to the same item; writeclassFeed instead clears and refills title,
 * date and image lists. getValue supplies each element's text, and getInstance hands out one
 * shared reader. Any network or parse failure is printed and ends that feed's loop, keeping the
 * entries already appended.
 */
package com.app.rss;

import android.os.Build;
import android.os.StrictMode;

import com.app.constants.Constants;

import java.net.URL;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class dailymotionRSSReader
{
	private URL rssURL;
	private static dailymotionRSSReader instance = null;
	
	/**
	 * Lazily creates the single shared instance on the first call and returns that same object
	 * afterwards.
	 */
	public static dailymotionRSSReader getInstance()
	 {
		   if(instance == null) 
		   {
			 instance = new dailymotionRSSReader();
		   }
		   return instance;
	 }
	
	
	
	 public void setURL(URL url)
	{
		this.rssURL= url;
	}
	 
	 /**
	  * Fills allname, allimagelink and alllink from Constants.all; the lists are only appended to,
	  * never cleared, so a second call adds every item again.
	  */
	 public void writeallFeed() 
	   {
		  
			DocumentBuilderFactory docBuilderFactory;
			DocumentBuilder docBuilder;
			Document doc=null;
			
			 try 
			 {
			     docBuilderFactory = DocumentBuilderFactory.newInstance();
			     docBuilder = docBuilderFactory.newDocumentBuilder();
			     // openStream does a blocking network read on the calling thread, and the whole
			     // document is parsed before any list changes.
			     doc  = docBuilder.parse (new URL(Constants.all).openStream());
			     
			     NodeList itemlst = doc.getElementsByTagName("item");
			     
			     for(int i=0;i<itemlst.getLength();i++)
			     {
				     Element item = (Element)itemlst.item(i);
				     Constants.allname.add(getValue(item, "title"));
				     StringTokenizer urltoken=new StringTokenizer(getValue(item, "description"));
					while(urltoken.hasMoreElements())
					{
						String u=urltoken.nextToken();
						 if(u.contains("src")){
					    	  StringTokenizer urltoken1=new StringTokenizer(u, ":");
								// If the src token has no colon, this nextToken throws
								// NoSuchElementException, and the outer catch ends the whole feed
								// at this item.
								urltoken1.nextToken();
								u=urltoken1.nextToken();
								StringTokenizer urltoken2=new StringTokenizer(u, "\"");
								u=urltoken2.nextToken();
								Constants.allimagelink.add("http:"+u);
					    	  break;
					      }
					}
					// An item with no image gets an empty link, so images stay in step with names
					if(Constants.allimagelink.size()<Constants.allname.size())
						Constants.allimagelink.add("");
					StringTokenizer st=new StringTokenizer(getValue(item, "link"),"/");
					st.nextToken();
					st.nextToken();
					st.nextToken();
					// A link with fewer than four '/'-separated parts throws here, after this
					// item's name and image were already added, and the loop stops.
					Constants.alllink.add("http://www.dailymotion.com/embed/video/"+st.nextToken());
			     }
			 } 
			 catch (Exception e) 
			 {
			     e.printStackTrace();
			 }
	   }
	   
	   /**
	    * Parses Constants.mp3 but appends to the same all* lists as writeallFeed, so after both
	    * run the lists hold the all items followed by the mp3 items.
	    */
	   public void writemp3Feed() 
	   {
		   DocumentBuilderFactory docBuilderFactory;
		   DocumentBuilder docBuilder;
		   Document doc=null;
			 try 
			 {
			     docBuilderFactory = DocumentBuilderFactory.newInstance();
			     docBuilder = docBuilderFactory.newDocumentBuilder();
			     doc  = docBuilder.parse (new URL(Constants.mp3).openStream());
			     
			     NodeList itemlst = doc.getElementsByTagName("item");
			     
			     for(int i=0;i<itemlst.getLength();i++)
			     {
				     Element item = (Element)itemlst.item(i);
				     Constants.allname.add(getValue(item, "title"));
				     StringTokenizer urltoken=new StringTokenizer(getValue(item, "description"));
					while(urltoken.hasMoreElements())
					{
						String u=urltoken.nextToken();
						 if(u.contains("src")){
					    	  StringTokenizer urltoken1=new StringTokenizer(u, ":");
								urltoken1.nextToken();
								u=urltoken1.nextToken();
								StringTokenizer urltoken2=new StringTokenizer(u, "\"");
								u=urltoken2.nextToken();
								Constants.allimagelink.add("http:"+u);
					    	  break;
					      }
					}
					// The sizes compared are those of the shared lists, so the empty-image padding
					// still lines up when writeallFeed has filled them first.
					if(Constants.allimagelink.size()<Constants.allname.size())
						Constants.allimagelink.add("");
					StringTokenizer st=new StringTokenizer(getValue(item, "link"),"/");
					st.nextToken();
					st.nextToken();
					st.nextToken();
					Constants.alllink.add("http://www.dailymotion.com/embed/video/"+st.nextToken());
			     }
			} 
			 catch (Exception e) 
			 {
			     e.printStackTrace();
			 }
	   }
	   
	   
	   /**
	    * Same steps as writeallFeed, applied to Constants.famous and writing only the famous*
	    * lists.
	    */
	   public void writefamousfeed() 
	   {
		   DocumentBuilderFactory docBuilderFactory;
		   DocumentBuilder docBuilder;
		   Document doc=null;
			 try 
			 {
			     docBuilderFactory = DocumentBuilderFactory.newInstance();
			     docBuilder = docBuilderFactory.newDocumentBuilder();
			     doc  = docBuilder.parse (new URL(Constants.famous).openStream());
			     
			     NodeList itemlst = doc.getElementsByTagName("item");
			     
			     for(int i=0;i<itemlst.getLength();i++)
			     {
				     Element item = (Element)itemlst.item(i);
				     Constants.famousname.add(getValue(item, "title"));
				     StringTokenizer urltoken=new StringTokenizer(getValue(item, "description"));
					while(urltoken.hasMoreElements())
					{
						String u=urltoken.nextToken();
						 if(u.contains("src")){
					    	  StringTokenizer urltoken1=new StringTokenizer(u, ":");
								urltoken1.nextToken();
								u=urltoken1.nextToken();
								StringTokenizer urltoken2=new StringTokenizer(u, "\"");
								u=urltoken2.nextToken();
								Constants.famousimagelink.add("http:"+u);
					    	  break;
					      }
					}
					if(Constants.famousimagelink.size()<Constants.famousname.size())
						Constants.famousimagelink.add("");
					StringTokenizer st=new StringTokenizer(getValue(item, "link"),"/");
					st.nextToken();
					st.nextToken();
					st.nextToken();
					Constants.famouslink.add("http://www.dailymotion.com/embed/video/"+st.nextToken());
			     }
			} 
			 catch (Exception e) 
			 {
			     e.printStackTrace();
			 }
	   }
	   
	   
	   /**
	    * Same parsing applied to Constants.recent, appending to the recent* lists without clearing
	    * them.
	    */
	   public void writerecentfeed() 
	   {
		   DocumentBuilderFactory docBuilderFactory;
		   DocumentBuilder docBuilder;
		   Document doc=null;
			 try 
			 {
			     docBuilderFactory = DocumentBuilderFactory.newInstance();
			     docBuilder = docBuilderFactory.newDocumentBuilder();
			     doc  = docBuilder.parse (new URL(Constants.recent).openStream());
			     
			     NodeList itemlst = doc.getElementsByTagName("item");
			     
			     for(int i=0;i<itemlst.getLength();i++)
			     {
				     Element item = (Element)itemlst.item(i);
				     Constants.recentname.add(getValue(item, "title"));
				     StringTokenizer urltoken=new StringTokenizer(getValue(item, "description"));
					while(urltoken.hasMoreElements())
					{
						String u=urltoken.nextToken();
						 if(u.contains("src")){
					    	  StringTokenizer urltoken1=new StringTokenizer(u, ":");
								urltoken1.nextToken();
								u=urltoken1.nextToken();
								StringTokenizer urltoken2=new StringTokenizer(u, "\"");
								u=urltoken2.nextToken();
								Constants.recentimagelink.add("http:"+u);
					    	  break;
					      }
					}
					if(Constants.recentimagelink.size()<Constants.recentname.size())
						Constants.recentimagelink.add("");
					StringTokenizer st=new StringTokenizer(getValue(item, "link"),"/");
					st.nextToken();
					st.nextToken();
					st.nextToken();
					Constants.recentlink.add("http://www.dailymotion.com/embed/video/"+st.nextToken());
			     }
			} 
			 catch (Exception e) 
			 {
			     e.printStackTrace();
			 }
	   }
	   
	   
	   /**
	    * Same parsing applied to Constants.shela, appending to the shela* lists without clearing
	    * them.
	    */
	   public void writeshelafeed() 
	   {
		   DocumentBuilderFactory docBuilderFactory;
		   DocumentBuilder docBuilder;
		   Document doc=null;
			 try 
			 {
			     docBuilderFactory = DocumentBuilderFactory.newInstance();
			     docBuilder = docBuilderFactory.newDocumentBuilder();
			     doc  = docBuilder.parse (new URL(Constants.shela).openStream());
			     
			     NodeList itemlst = doc.getElementsByTagName("item");
			     
			     for(int i=0;i<itemlst.getLength();i++)
			     {
				     Element item = (Element)itemlst.item(i);
				     Constants.shelaname.add(getValue(item, "title"));
				     StringTokenizer urltoken=new StringTokenizer(getValue(item, "description"));
					while(urltoken.hasMoreElements())
					{
						String u=urltoken.nextToken();
						 if(u.contains("src")){
					    	  StringTokenizer urltoken1=new StringTokenizer(u, ":");
								urltoken1.nextToken();
								u=urltoken1.nextToken();
								StringTokenizer urltoken2=new StringTokenizer(u, "\"");
								u=urltoken2.nextToken();
								Constants.shelaimagelink.add("http:"+u);
					    	  break;
					      }
					}
					if(Constants.shelaimagelink.size()<Constants.shelaname.size())
						Constants.shelaimagelink.add("");
					StringTokenizer st=new StringTokenizer(getValue(item, "link"),"/");
					st.nextToken();
					st.nextToken();
					st.nextToken();
					Constants.shelalink.add("http://www.dailymotion.com/embed/video/"+st.nextToken());
			     }
			} 
			 catch (Exception e) 
			 {
			     e.printStackTrace();
			 }
	   }
	   
	   /**
	    * Same parsing applied to Constants.abida, appending to the abida* lists without clearing
	    * them.
	    */
	   public void writeabidafeed() 
	   {
		   DocumentBuilderFactory docBuilderFactory;
		   DocumentBuilder docBuilder;
		   Document doc=null;
			 try 
			 {
			     docBuilderFactory = DocumentBuilderFactory.newInstance();
			     docBuilder = docBuilderFactory.newDocumentBuilder();
			     doc  = docBuilder.parse (new URL(Constants.abida).openStream());
			     
			     NodeList itemlst = doc.getElementsByTagName("item");
			     
			     for(int i=0;i<itemlst.getLength();i++)
			     {
				     Element item = (Element)itemlst.item(i);
				     Constants.abidaname.add(getValue(item, "title"));
				     StringTokenizer urltoken=new StringTokenizer(getValue(item, "description"));
					while(urltoken.hasMoreElements())
					{
						String u=urltoken.nextToken();
						 if(u.contains("src")){
					    	  StringTokenizer urltoken1=new StringTokenizer(u, ":");
								urltoken1.nextToken();
								u=urltoken1.nextToken();
								StringTokenizer urltoken2=new StringTokenizer(u, "\"");
								u=urltoken2.nextToken();
								Constants.abidaimagelink.add("http:"+u);
					    	  break;
					      }
					}
					if(Constants.abidaimagelink.size()<Constants.abidaname.size())
						Constants.abidaimagelink.add("");
					StringTokenizer st=new StringTokenizer(getValue(item, "link"),"/");
					st.nextToken();
					st.nextToken();
					st.nextToken();
					Constants.abidalink.add("http://www.dailymotion.com/embed/video/"+st.nextToken());
			     }
			} 
			 catch (Exception e) 
			 {
			     e.printStackTrace();
			 }
	   }
	   
	   /**
	    * Same parsing applied to Constants.arif, appending to the arif* lists without clearing
	    * them.
	    */
	   public void writeariffeed() 
	   {
		   DocumentBuilderFactory docBuilderFactory;
		   DocumentBuilder docBuilder;
		   Document doc=null;
			 try 
			 {
			     docBuilderFactory = DocumentBuilderFactory.newInstance();
			     docBuilder = docBuilderFactory.newDocumentBuilder();
			     doc  = docBuilder.parse (new URL(Constants.arif).openStream());
			     
			     NodeList itemlst = doc.getElementsByTagName("item");
			     
			     for(int i=0;i<itemlst.getLength();i++)
			     {
				     Element item = (Element)itemlst.item(i);
				     Constants.arifname.add(getValue(item, "title"));
				     StringTokenizer urltoken=new StringTokenizer(getValue(item, "description"));
					while(urltoken.hasMoreElements())
					{
						String u=urltoken.nextToken();
						 if(u.contains("src")){
					    	  StringTokenizer urltoken1=new StringTokenizer(u, ":");
								urltoken1.nextToken();
								u=urltoken1.nextToken();
								StringTokenizer urltoken2=new StringTokenizer(u, "\"");
								u=urltoken2.nextToken();
								Constants.arifimagelink.add("http:"+u);
					    	  break;
					      }
					}
					if(Constants.arifimagelink.size()<Constants.arifname.size())
						Constants.arifimagelink.add("");
					StringTokenizer st=new StringTokenizer(getValue(item, "link"),"/");
					st.nextToken();
					st.nextToken();
					st.nextToken();
					Constants.ariflink.add("http://www.dailymotion.com/embed/video/"+st.nextToken());
			     }
			} 
			 catch (Exception e) 
			 {
			     e.printStackTrace();
			 }
	   }
	   
	   /**
	    * Same parsing applied to Constants.najaf, appending to the najaf* lists without clearing
	    * them.
	    */
	   public void writenajaffeed() 
	   {
		   DocumentBuilderFactory docBuilderFactory;
		   DocumentBuilder docBuilder;
		   Document doc=null;
			 try 
			 {
			     docBuilderFactory = DocumentBuilderFactory.newInstance();
			     docBuilder = docBuilderFactory.newDocumentBuilder();
			     doc  = docBuilder.parse (new URL(Constants.najaf).openStream());
			     
			     NodeList itemlst = doc.getElementsByTagName("item");
			     
			     for(int i=0;i<itemlst.getLength();i++)
			     {
				     Element item = (Element)itemlst.item(i);
				     Constants.najafname.add(getValue(item, "title"));
				     StringTokenizer urltoken=new StringTokenizer(getValue(item, "description"));
					while(urltoken.hasMoreElements())
					{
						String u=urltoken.nextToken();
						 if(u.contains("src")){
					    	  StringTokenizer urltoken1=new StringTokenizer(u, ":");
								urltoken1.nextToken();
								u=urltoken1.nextToken();
								StringTokenizer urltoken2=new StringTokenizer(u, "\"");
								u=urltoken2.nextToken();
								Constants.najafimagelink.add("http:"+u);
					    	  break;
					      }
					}
					if(Constants.najafimagelink.size()<Constants.najafname.size())
						Constants.najafimagelink.add("");
					StringTokenizer st=new StringTokenizer(getValue(item, "link"),"/");
					st.nextToken();
					st.nextToken();
					st.nextToken();
					Constants.najaflink.add("http://www.dailymotion.com/embed/video/"+st.nextToken());
			     }
			} 
			 catch (Exception e) 
			 {
			     e.printStackTrace();
			 }
	   }
	   
	  
	   /**
	    * Unlike the other readers, this one rebuilds cfname, cfdate and cfimagelink from
	    * Constants.classified on each call and builds no embed links.
	    */
	   public void writeclassFeed(String link) 
	   {
		  
			DocumentBuilderFactory docBuilderFactory;
			DocumentBuilder docBuilder;
			Document doc=null;
			
			 try 
			 {
			     // On releases after Gingerbread, a permit-all StrictMode thread policy is
			     // installed on the calling thread, so the network read below raises no StrictMode
			     // violation when it runs on the main thread.
			     if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) 
				   {
					      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					      StrictMode.setThreadPolicy(policy);
				   }
			     docBuilderFactory = DocumentBuilderFactory.newInstance();
			     docBuilder = docBuilderFactory.newDocumentBuilder();
			     doc  = docBuilder.parse (new URL(Constants.classified).openStream());
			     
			     // The three lists are cleared only after the download and parse succeed, so a
			     // failed fetch leaves their previous contents in place.
			     Constants.cfname.clear();
			     Constants.cfdate.clear();
			     Constants.cfimagelink.clear();
			     NodeList itemlst = doc.getElementsByTagName("item");
			     
			     for(int i=0;i<itemlst.getLength();i++)
			     {
				     Element item = (Element)itemlst.item(i);
				     Constants.cfname.add(getValue(item, "title"));
				     // pubDate is stored as the raw feed text; no date parsing is done.
				     Constants.cfdate.add(getValue(item, "pubDate"));
				     System.out.println(getValue(item, "description"));
				     StringTokenizer urltoken=new StringTokenizer(getValue(item, "description"));
					while(urltoken.hasMoreElements())
					{
						String u=urltoken.nextToken();
						 if(u.contains("src"))
						 {
					    	  StringTokenizer urltoken1=new StringTokenizer(u, ":");
								urltoken1.nextToken();
								u=urltoken1.nextToken();
								StringTokenizer urltoken2=new StringTokenizer(u, "\"");
								u=urltoken2.nextToken();
								Constants.cfimagelink.add("http:"+u);
					    	  break;
					      }
					}
					if(Constants.cfimagelink.size()<Constants.cfname.size())
						Constants.cfimagelink.add("");
			     }
			 } 
			 catch (Exception e) 
			 {
			     e.printStackTrace();
			 }
	   }
	   
	   
	  
	   
	   /**
	    * Returns the text of the first descendant element named nodeName by reading its first
	    * child's node value. A missing element, or one with no child, throws NullPointerException,
	    * which each caller's catch turns into the end of its loop. With mixed content, only the
	    * first child's value is returned.
	    */
	   public String getValue(Element parent,String nodeName) 
	   {
	        return parent.getElementsByTagName(nodeName).item(0).getFirstChild().getNodeValue();
	   }

		
	
}
