/*
 * Performs a GET on its own thread and reports back through sendResult from the finally block,
 * including after an exception.
 */
package com.braroto.abancanetwork.utils.http;

import android.os.Build;

import com.braroto.abancanetwork.utils.NetworkLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpGETClient extends HttpClient {

	public HttpGETClient(HttpClientListener l, String url) {
		super(l, url);
	}

	private void runUrlConnection() {
		HttpURLConnection conn = null;
		BufferedReader in = null;
		StringBuffer result = new StringBuffer();
		byte[] finalData = null;
		// Stays -1 when the request fails before any response code is read.
		int statusResponse = -1;

		try {

			thread = Thread.currentThread();

			URL obj = new URL(url);
			conn = (HttpURLConnection) obj.openConnection();

			// Patch para API 18 y versiones inferiores
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				conn.setRequestProperty("Connection", "close");
			}

			// optional default is GET
			statusResponse = conn.getResponseCode();

			in = null;
			in = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			String inputLine;

			// Lines are joined without their line terminators, so a body of "a\nb" arrives as
			// "ab".
			while ((inputLine = in.readLine()) != null)
				result.append(inputLine);
			

		} catch (Exception e) {

			// For error statuses such as 404, getInputStream throws, so the status code is still
			// reported but with an empty body.
			NetworkLog.warning(
					"HTTP_CLIENT",
					"Exception in GET (URL.openConnection)" + e.getMessage(), e);

		} finally {

			if (in != null) {
				try {

					in.close();

				} catch (IOException e) {
					NetworkLog.warning("HTTP_CLIENT",
							"Error closing BufferedReader " + e.getMessage(), e);
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
			// Uses the platform default charset. An empty body or a failure gives a zero-length
			// array, never null.
			finalData = result.toString().getBytes();
			
			sendResult(statusResponse, finalData, null);
		}
		
	}

	
	private void runApacheClient() {
	}

	@Override
	public void run() {
		runUrlConnection();
	}

	@Override
	public String getHttpMethod() {
		return "GET";
	}
}
