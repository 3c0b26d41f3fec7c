/*
 * Fetches four kinds of remote data by sending an empty POST to a fixed endpoint URL held in
 * Constants and returning the response body as a trimmed string. Each method builds its own HTTP
 * client, runs one request synchronously on the calling thread, and shuts that client's connection
 * manager once the body is read, so no connection state is shared between calls. On any failure a
 * method prints the message and returns the literal string "error", which the database class then
 * hands to the JSONArray constructor.
 */
package com.app.databse;

import com.app.constants.Constants;

import java.io.InputStream;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class GetDataFromDB {
	InputStream is = null;
	String result = null;
	String line = null;
	int code;
	String id;
	String name;

	public String getDataFromDB() {
		String data;

		try {
			// A fresh client per call keeps the methods independent of each other and of call
			// order.
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(Constants.classified);

			// Executing the post request and storing the response body in jsonData
			ResponseHandler<String> responseHandler = new BasicResponseHandler();

			// Retrieving data here
			String jsonData = httpclient.execute(httppost, responseHandler);
			httpclient.getConnectionManager().shutdown();
			data = jsonData.trim();

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			// "error" is not JSON array text, so a caller that parses the result gets a
			// JSONException rather than an empty list.
			data = "error";
		}

		return data;
	}

	public String getchannelslink() {
		String data;

		try {
			HttpClient httpclient = new DefaultHttpClient();
			// Same flow as getDataFromDB, against the channel link endpoint.
			HttpPost httppost = new HttpPost(Constants.channellink);

			// Executing the post request and storing the response body in jsonData
			ResponseHandler<String> responseHandler = new BasicResponseHandler();

			// Retrieving data here
			String jsonData = httpclient.execute(httppost, responseHandler);
			httpclient.getConnectionManager().shutdown();
			data = jsonData.trim();

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			data = "error";
		}

		return data;
	}

	public String getmp3link() {
		String data;

		try {
			HttpClient httpclient = new DefaultHttpClient();
			// Same flow, against the mp3 endpoint.
			HttpPost httppost = new HttpPost(Constants.mp3);

			// Executing the post request and storing the response body in jsonData
			ResponseHandler<String> responseHandler = new BasicResponseHandler();

			// Retrieving data here
			String jsonData = httpclient.execute(httppost, responseHandler);
			httpclient.getConnectionManager().shutdown();
			data = jsonData.trim();

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			data = "error";
		}

		return data;
	}
	
	public String getadslink() {
		String data;

		try {
			HttpClient httpclient = new DefaultHttpClient();

			// Same flow, against the ads endpoint.
			HttpPost httppost = new HttpPost(Constants.adslink);

			// Executing the post request and storing the response body in jsonData
			ResponseHandler<String> responseHandler = new BasicResponseHandler();

			// Retrieving data here
			String jsonData = httpclient.execute(httppost, responseHandler);
			httpclient.getConnectionManager().shutdown();
			data = jsonData.trim();

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			data = "error";
		}

		return data;
	}
}
