/*
 * Fetches report data from a server URL on a worker thread and hands the open connection to a data
 * container to read. run marks the pane busy, appends the stored session id to the URL and calls
 * execute. execute posts the parameter map as a serialized Java object, then logs in through login
 * for as long as the response headers ask for it. It then passes the final connection to
 * DataContainer.loadData. Cookies and the session id are shared through the ClientContext
 * singleton, which login updates.
 */
package com.galrafen.rep.ui.action;

import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.ui.IIEMainFrame;
import com.galrafen.rep.ui.IIEPane;
import com.galrafen.rep.ui.Login;
import com.galrafen.rep.ui.dataContainer.DataContainer;

import java.awt.Cursor;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * Loads data from a servlet into a data container. LoadingDataAction
 * requests the resource and, when the server answers with a login
 * request, attempts to log the user in and repeats the request.
 */
public class LoadingDataAction implements Runnable {
	private static Logger logger = Logger.getLogger(LoadingDataAction.class.getName());
	private IIEPane workingPane = null;
	private DataContainer container;
	private String sourceURL = null;
	/**
	 * Sent as the request body by Java serialization, not as URL query text. A null map, or one
	 * with no entries, sends no body.
	 */
	private Map parameters;

	/**
	 * Constructor for Load Data Action
	 * @param workingPane - pane to display busy cursor
	 * @param sourceURL - the URL to execute
	 */
	public LoadingDataAction(IIEPane workingPane, String sourceURL, Map parameters, DataContainer container) {
		this.workingPane = workingPane;
		this.sourceURL = sourceURL;
		this.container = container;
		this.parameters = parameters;
	}

	public void run() {
		workingPane.progressStarted();
		if (sourceURL == null) {
			// Thrown before the try block, so it is not turned into an error dialog.
			throw new IllegalStateException("Attempting to request a null resource");
		}
		String sessionId = ClientContext.getInstance().getSessionId();
		if (sessionId != null) {
			// For example, a source ending in /report with session abc becomes one ending in
			// /report?jsessionid=abc. With no session, a bare ? is added.
			sourceURL += "?" + "jsessionid" + "=" + sessionId;
		} else {
			sourceURL += "?";
		}
		try {
			execute(sourceURL, parameters);
			workingPane.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			workingPane.getParent().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			IIEMainFrame.getInstance().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(workingPane, "Please report the error to IIE customer service.", "", JOptionPane.ERROR_MESSAGE);
		} catch (OutOfMemoryError e) {
			JOptionPane.showMessageDialog(workingPane, "Your system is out of memmory, you might have chosen a long report period.\nplease close the report and try again with a smaller report period.", "Out Of Memmory", JOptionPane.ERROR_MESSAGE);
		}
		workingPane.progressStoped();
	}

	private void execute(String sourceURL, Map parameters) throws IOException {

		URL url = null;
		URLConnection urlConnection = null;
		DataOutputStream dataOutputStream = null;
		DataInputStream dataInputStream = null;
		StringBuffer stringBuffer = null;
		// The query text only decides whether a body is sent and feeds the debug log. A map whose
		// values are all null still yields a non-empty string such as &, so that map is still
		// posted.
		String parameterString = mapToString(parameters);
		System.out.println("Into execute load data");
		try {
			url = new URL(sourceURL);
			urlConnection = url.openConnection();
			urlConnection.setDoInput(true);
			urlConnection.setUseCaches(false);
			String cookies = ClientContext.getInstance().getCookies();
			if (cookies != null) {
				urlConnection.setRequestProperty("Cookie", cookies);
				if (logger.isDebugEnabled()) {
					logger.debug("Cookie header set");
				}
			}
			if (!parameterString.equals("")) {
				urlConnection.setDoOutput(true);
				ObjectOutputStream objOut = new ObjectOutputStream(urlConnection.getOutputStream());
				objOut.writeObject(parameters);
				objOut.flush();
			}
			if (logger.isDebugEnabled()) {
				logger.debug(sourceURL + parameterString);
			}
			// Log in again while the server asks for it; give up after two attempts
			int loginTimes = 0;
			// Reading a header sends the request and waits for the response. The loop runs while
			// the response has a login header, or an error header equal to true. Each pass
			// replaces urlConnection with the login response, whose headers are checked on the
			// next pass.
			while ((urlConnection.getHeaderField("login") != null) || ((urlConnection.getHeaderField("error") != null) && (urlConnection.getHeaderField("error").equals("true")))) {
				System.out.println(urlConnection.getHeaderFields());
				// The first two logins raise the count to 1 and then 2. If the server still asks
				// again, the request fails.
				if (loginTimes == 2) {
					throw new IOException("Login failed");
				}
				// The session id from the response is stored before logging in, so login builds
				// its URL with it.
				String sessionId = urlConnection.getHeaderField("jsessionid");
				if (sessionId != null) {
					ClientContext.getInstance().setSessionId(sessionId);
				}
				logger.debug("Got a login request from the server");
				String message = "";
				urlConnection = login(sourceURL);
				if (urlConnection == null) {
					throw new IOException("Login failed");
				}
				loginTimes++;
			}
			// Only a response with neither header reaches here. The container reads the body from
			// this connection.
			container.loadData(urlConnection);
		} catch (IOException e) {
			throw e;
		} finally {
			try {
				if (dataOutputStream != null) {
					dataOutputStream.close();
				}
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
			dataOutputStream = null;
		}
		System.gc();
	}

	private String mapToString(Map parameterMap) {
		if (parameterMap == null) {
			if (logger.isDebugEnabled()) {
				logger.debug("parameter is null");
			}
			return "";
		}
		StringBuffer stringBuffer = new StringBuffer();
		// Each entry adds & first. So {region=north west} gives &region=north+west, and an entry
		// whose value is null or the text null leaves a lone &.
		Iterator iterator = parameterMap.entrySet().iterator();
		while (iterator.hasNext()) {
			stringBuffer.append("&");
			Map.Entry entry = (Map.Entry) iterator.next();
			try {
				String keyval = null;
				if ((entry != null) && (entry.getValue() != null)) {
					keyval = entry.getValue().toString();
				}
				if ((keyval != null) && (!keyval.equals("null"))) {
					logger.debug("Keyvalue =" + keyval);
					// Keys are cast to String, so a non-String key throws ClassCastException,
					// which this catch does not handle.
					stringBuffer.append(URLEncoder.encode((String) entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(keyval, "UTF-8"));
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace(System.out);
			}
		}
		return stringBuffer.toString();
	}

	public URLConnection login(String lastResource) {
		URL url = null;
		URLConnection urlConnection = null;
		DataOutputStream dataOutputStream = null;
		try {
			// Keeps everything up to and including the last slash. A resource ending in
			// /app/report?jsessionid=abc gives /app/, and the login target becomes
			// /app/j_security_check;jsessionid=abc.
			lastResource = lastResource.substring(0, lastResource.lastIndexOf("/") + 1);
			url = new URL(lastResource + "j_security_check;jsessionid=" + ClientContext.getInstance().getSessionId());
			if (logger.isDebugEnabled()) {
				logger.debug("login(" + lastResource + "j_security_check;jsessionid=" + ClientContext.getInstance().getSessionId() + ")");
			}
			urlConnection = url.openConnection();
			urlConnection.setDoOutput(true);
			urlConnection.setUseCaches(false);
			dataOutputStream = new DataOutputStream(urlConnection.getOutputStream());
			String userName = ClientContext.getInstance().getUserName();
			if (logger.isDebugEnabled()) {
				logger.debug("j_username=" + userName);
			}
			// A cancelled dialog returns null. The IOException thrown here is caught below, so the
			// method returns null and execute reports Login failed.
			String password = Login.showLoginPane(IIEMainFrame.getInstance());
			if (password == null) {
				throw new IOException("Login cancelled");
			}
			// The user name is URL-encoded, but the password is written exactly as the dialog
			// returned it.
			dataOutputStream.writeBytes("j_username=" + URLEncoder.encode(userName, "UTF-8") + "&j_password=" + password);
			dataOutputStream.flush();
			// Reading this header completes the posted form request. The cookie, which may be
			// null, replaces the one held in ClientContext for later requests.
			String cookieString = urlConnection.getHeaderField("Set-Cookie");
			if (logger.isDebugEnabled()) {
				logger.debug("login() Set-Cookie in Headers " + (cookieString != null));
			}
			ClientContext.getInstance().setCookies(cookieString);
		} catch (IOException e) {
			logger.error(e);
			urlConnection = null;
		} finally {
			try {
				if (dataOutputStream != null) {
					dataOutputStream.close();
					dataOutputStream = null;
				}
			} catch (IOException e) {
				dataOutputStream = null;
				logger.error(e);
			}
		}
		// Returns null if the URL cannot be opened or an IOException occurs.
		return urlConnection;
	}
}
