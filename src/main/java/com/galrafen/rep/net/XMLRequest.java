/*
 * Sends an HTTP or HTTPS request to a URL and returns the response body as one string. Each
 * execute overload ends in the (URL, String) form. A non-empty parameter string is written as the
 * request body, and a Map is first turned into URL-encoded key=value pairs joined by '&'. For
 * https URLs the host name is checked by the inner verifier instead of the default check. I/O
 * failures are printed rather than thrown, so callers always get a string back.
 */
package com.galrafen.rep.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class XMLRequest {

	public String execute(String resourceName, String postParamsString) {

		StringBuffer strbuf = null;
		DataOutputStream OutStr = null;
		DataInputStream InStr = null;
		try {
			URL url = new URL(resourceName);
			URLConnection urlconn = url.openConnection();
			System.out.println("Protocol : " + url.getProtocol());
			// The cast relies on an https URL opening an HttpsURLConnection; the verifier is set
			// on this connection alone, before any connect.
			if (url.getProtocol().toLowerCase().equals("https")) {
				((HttpsURLConnection) urlconn)
						.setHostnameVerifier(new MyHostnameVerifier());
			}
			urlconn.setDoInput(true);
			urlconn.setUseCaches(false);
			// An empty string means no request body is sent; a null postParamsString throws
			// NullPointerException here.
			if (!postParamsString.equals("")) {
				System.out.println("Sending post data : " + resourceName + " "
						+ postParamsString);
				// Output must be enabled before getOutputStream. writeBytes keeps only the low
				// byte of each char, so the body must be plain ASCII, which URL-encoded text is.
				urlconn.setDoOutput(true);
				OutStr = new DataOutputStream(urlconn.getOutputStream());
				OutStr.writeBytes(postParamsString);
				OutStr.flush();
			}
			// Opening the input stream sends the request; an HTTP error status surfaces here as an
			// IOException.
			InStr = new DataInputStream(urlconn.getInputStream());
			String str;
			strbuf = new StringBuffer();
			
			// readLine strips line terminators, so the lines are joined with no separator between
			// them.
			while (null != ((str = InStr.readLine()))) {
				strbuf.append(str);
			}
		} catch (IOException e) {
			e.printStackTrace(System.out);
		} finally {
			try {
				if (OutStr != null) {
					OutStr.close();
				}
				if (InStr != null) {
					InStr.close();
				}
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		// strbuf is created only once the input stream is open, so a failure before that gives the
		// placeholder, while a failure during reading returns the lines read so far.
		if (strbuf == null) {
			return "<empty></empty>";
		} else {
			return strbuf.toString();
		}
	}

	public String execute(String resourceName) {
		return (execute(resourceName, ""));	
	}

	public String execute(String resourceName, Map map) {
		return (execute(resourceName, mapToString(map)));

	}
	/**
	 * Keys and values must be Strings, in the map's iteration order; for example {a="x y", b="1"}
	 * in that order gives "a=x+y&b=1".
	 */
	private String mapToString(Map map) {
		if (map == null)
			return "";
		StringBuffer strbuf = new StringBuffer();
		Iterator iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			strbuf.append(URLEncoder.encode((String) (entry.getKey())) + "="
					+ URLEncoder.encode((String) entry.getValue()));
			if (iter.hasNext()) {
				strbuf.append("&");
			}
		}
		System.out.println("MapToString : " + strbuf.toString());
		return strbuf.toString();
	}

	/**
	 * With one argument that URL is fetched without a body; otherwise an empty map also sends no
	 * body.
	 */
	public static void main(String args[]) {
		XMLRequest xwr = new XMLRequest();
		if (args.length == 1) {
			System.out.println(xwr.execute(args[0]));
		} else {
			System.out.println(xwr.execute("https://localhost/index.html", new HashMap()));
		}
	}

	private class MyHostnameVerifier implements HostnameVerifier {
		public boolean verify(String hostName, SSLSession session) {
			// The host name is compared case-insensitively, and the session is not inspected.
			return (hostName.toLowerCase().equals("localhost"));
		}
	}
}
