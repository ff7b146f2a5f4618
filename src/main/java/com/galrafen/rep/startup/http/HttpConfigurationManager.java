package com.galrafen.rep.startup.http;

import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.net.http.HttpXMLRequestAction;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.StartScreen;
import com.galrafen.rep.ui.IIEUIManager;
import com.galrafen.rep.ui.NewFrameSplashScreen;
import com.galrafen.rep.util.UserProperties;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.apache.log4j.Logger;

/*
    HTTP configuration of the IIE Application.
    init() requests the start configuration from the server's StartServlet through
    an HttpXMLRequestAction and observes it. When the request notifies, the splash
    screen is disposed and the version number from the configuration is compared
    with the locally stored one. If they match the UI is built, otherwise the
    start screen is shown.
*/
public class HttpConfigurationManager implements ConfigurationManager, Observer {
	private static Logger logger = Logger.getLogger(HttpConfigurationManager.class.getName());

	private static Map map;

	private static XMLRequestAction xmlRequestAction;

	private static Class xmlRequestActionClass;

	private static NewFrameSplashScreen aLoginSplashScreen;

	public void init(Map aMap, NewFrameSplashScreen aSplashScreen) throws Exception {
		aLoginSplashScreen = aSplashScreen;
		if (logger.isDebugEnabled()) {
			logger.debug("init(Map)");
		}
		map = aMap;
		final String URL = (String) aMap.get("BASE_URL");
		// The action is held only in this local; update() is reached through the observer
		// registration made next.
		XMLRequestAction xmlRequestAction = new HttpXMLRequestAction(aLoginSplashScreen);
		// Registered before perform() so that a notification raised while perform() runs still
		// reaches update().
		xmlRequestAction.addObserver(this);
		if (logger.isDebugEnabled()) {
			logger.debug("URL passed for Perform :" + URL + "servlet/StartServlet");
		}
		// BASE_URL is joined without a separator, so it must end with a slash for the servlet path
		// to resolve under it.
		xmlRequestAction.perform(URL + "servlet/StartServlet", null, this.getClass().getName());
	}

	public void init(Map aMap) throws Exception {
		map = aMap;
		final String URL = (String) aMap.get("BASE_URL");
	}

	/**
	 * Returns null for an absent key, and throws NullPointerException if neither init method has
	 * run.
	 */
	public String getENV(String key) {
		return (String) map.get(key);
	}

	/**
	 * A new action is returned on every call, tied to the splash screen the two-argument init last
	 * stored.
	 */
	public XMLRequestAction getXMLRequestAction() {
		return new HttpXMLRequestAction(aLoginSplashScreen);
	}

	/*
	 Currently does nothing with the returned XML.
	 */
	private void loadApplicationXML(final String appXml) {

	}

	/*
	 Handles notifications from an XMLRequestAction: disposes the splash screen,
	 passes the returned XML on and then either builds the application or shows
	 the start screen, depending on the version number.
	 */
	public void update(final Observable o, final Object arg) {

		// Notifications from any other Observable are ignored.
		if ((o instanceof XMLRequestAction)) {
			logger.debug("Notification from XMLRequestAction");
			if (logger.isDebugEnabled()) {
				logger.debug("Splash screen disposed");
			}
			// Disposed before the XML is handled, so the splash screen is gone on the failure path
			// too.
			aLoginSplashScreen.dispose();

			try {
				XMLRequestEvent event = (XMLRequestEvent) arg;
				if (logger.isDebugEnabled()) {
					logger.debug("get XML returned :" + event.getXML());
				}
				loadApplicationXML(event.getXML());
			} catch (Exception ex) {
				logger.error("Update of HttpConfiguration manager Error" + ex.getMessage(), ex);
				IIEUIManager
						.showErrorDialog("An error occured during login please contact ALM System Administrator");
				// Exiting here keeps the version check and UI build from running after a failed
				// login.
				System.exit(1);
			}

			// The version comes from the map passed to init, not from the XML just received.
			String configVer = getENV("VERSION_NUM");
			String appVer = UserProperties.getProperty(UserProperties.VERSION_NUM);

			// A missing local version always leads to the start screen.
			if ((appVer != null) && (appVer.equals(configVer))) {
				logger.debug("BuildApplication Called");
				// now this will build application
				new IIEUIManager().buildApplication();
			} else {
				// versions differ, show the start screen
				new StartScreen(true).show();
			}
		}
	}
	
	
}
