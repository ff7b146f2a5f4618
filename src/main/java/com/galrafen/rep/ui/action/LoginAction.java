package com.galrafen.rep.ui.action;

import com.galrafen.rep.exception.RepSystemException;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLLoginRequest;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.startup.IIEClient;

import java.util.Observable;

import org.apache.log4j.Logger;

/**
 * Initial login class. This object is used to start the login process with
 * the user's userName and password. After login all data is sent back to
 * the initial event listener through the observable.
 */
public class LoginAction extends Observable {

	private static Logger logger = Logger.getLogger(LoginAction.class.getName());
	private int attempts;
	private String resource;
	private String xmlResult;
	private RepSystemException repSystemException;
	private Exception exception;
	private XMLLoginRequest xmlLoginRequest;
	private XMLRequestEvent xmlRequestEvent;
	/**
	 * Read once, when the class is initialized, so the configuration manager must already be
	 * available at that point.
	 */
	private static String baseURL = IIEClient.getConfigurationManager().getENV("BASE_URL");

	/**
	 * Creates a new <code>LoginAction</code> object
	 */
	public LoginAction(XMLLoginRequest xmlLoginRequest, String resource, XMLRequestEvent xmlRequestEvent) {
		this.resource = resource;
		this.xmlLoginRequest = xmlLoginRequest;
		this.xmlRequestEvent = xmlRequestEvent;
	}

	/**
	 * Performs the login and notifies the observers with the result
	 */
	public void login(String userName, String password) {
		System.out.println("Into Login");
		if (logger.isDebugEnabled()) {
			logger.debug("Login Action request for userName : " + userName);
		}
		// Only the user name is checked. A null or empty password is passed through.
		if ((userName != null) && (userName.length() != 0)) {
			try {
				if (xmlLoginRequest != null) {

					System.out.println("Calling Login request login(" + resource + ")");
					// The result goes into the event object, and observers read it from there.
					xmlResult = xmlLoginRequest.login(resource, userName, password);
					xmlRequestEvent.setXML(xmlResult);
				} else {
					System.out.println("xmlLoginRequest is null");
				}
				if (logger.isDebugEnabled()) {
					logger.debug("Login attempt resulted in a isValid = " + ClientContext.getInstance().isValid());
				}
				if (!ClientContext.getInstance().isValid()) {
					attempts++;
				}
				logger.info("Username: " + userName);
				return;
			} catch (RepSystemException e) {
				attempts++;
				logger.error(e.getMessage(), e);
				xmlRequestEvent.setRepSystemException(e);
				return;
			} catch (Exception e) {
				attempts++;
				logger.error(e.getMessage(), e);
				xmlRequestEvent.setRepSystemException(new RepSystemException(e));
				return;
			} finally {
				// Runs on every return and on both exception paths, so observers always get the
				// event, with either XML or an exception. When xmlLoginRequest is null, they get
				// it unchanged.
				setChanged();
				notifyObservers(xmlRequestEvent);
			}
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("UserName or Password were null");
			}
			setChanged();
			// Observers get a null argument here and must allow for it.
			notifyObservers();
		}
	}

	/**
	 * Reports the lock for this user as granted
	 *
	 * @param userName
	 *            the user to lock
	 * @return always true
	 */
	public boolean lockLogin(String userName) {

		return true;
	}

	/**
	 * Tells if we've had too many login attempts
	 *
	 * @return if we've maxed out
	 */
	public boolean isMaxTries() {
		return attempts > 2;
	}
}
