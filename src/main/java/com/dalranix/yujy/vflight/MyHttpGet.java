/*
 * Fetches a URI with a blocking HTTP GET and returns the body as UTF-8 text, or null when the
 * status is not 200 or an IOException is thrown. HttpParse then cuts that text into fields;
 * callers run HttpGet on a worker thread.
 */
package com.dalranix.yujy.vflight;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class MyHttpGet {
	/**
	 * Fixed at construction, so each new query builds a new instance.
	 */
	private String uri;
	public MyHttpGet(String uri) {
		this.uri = uri;
	}
	public String HttpGet() {
		String strResult = null;
		HttpParams httpParams = new BasicHttpParams();
		// HttpConnectionParams timeouts are in milliseconds, so both are 100 seconds, and a
		// stalled request can hold the calling thread that long.
		httpParams.setIntParameter(HttpConnectionParams.SO_TIMEOUT, 100000).setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 100000).setBooleanParameter(HttpConnectionParams.STALE_CONNECTION_CHECK, true);
		// A fresh client per call; the finally block shuts down its connection manager whether
		// execute returns or throws.
		DefaultHttpClient httpclient = new DefaultHttpClient();
		HttpGet httpRequest = new HttpGet(uri);
		httpclient.setParams(httpParams);
		try {
			HttpResponse httpResponse = httpclient.execute(httpRequest);
			// Any other status leaves strResult null, the same result as an IOException.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				strResult = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
			}
		} catch (IOException e) {
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return strResult;
	}
	/**
	 * String.split treats separator as a regex and drops trailing empty fields, so "a&b&" gives
	 * {"a","b"}.
	 */
	public String[] HttpParse(String text, String separator) {
		return text.split(separator);
	}
}
