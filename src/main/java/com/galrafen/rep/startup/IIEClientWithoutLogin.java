/*
 * Starts the client without a splash screen, sends one customer-list report request and prints the
 * XML that comes back. It registers itself as an observer of the request action before calling
 * perform. update accepts only events whose identifier matches the "sysadmin" tag passed to
 * perform.
 */
package com.galrafen.rep.startup;

import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.net.XMLRequestEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;

public class IIEClientWithoutLogin implements Observer {

	private static ConfigurationManager configurationManager;
	private static Properties applicationProperties;
	private ConfigurationManager config;
	private XMLRequestAction xmlRequestAction;

	/**
	 * Loads the configuration without the login screen and requests the customer list report
	 */
	public void loginApplication() {

		try {
			// The false constructor already loads the properties and initialises the manager; the
			// next call reloads the properties and rewrites the trust store copy, and
			// getConfigurationManager then returns the manager already held.
			IIEClient client = new IIEClient(false);

			client.loadProperties();
			config = IIEClient.getConfigurationManager();
			xmlRequestAction = config.getXMLRequestAction();
			String resource = "";

			resource = config.getENV("BASE_URL") + config.getENV("TABLE_RP");

			Map parammap = new HashMap();
			parammap.put("reportname", "customerlist");

			xmlRequestAction.addObserver(this);
			xmlRequestAction.perform(resource, parammap, "sysadmin");

			System.out.println("Result from login is :");
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public static void main(String s[]) {

		IIEClientWithoutLogin loginobj = new IIEClientWithoutLogin();
		loginobj.loginApplication();
	}

	public void update(Observable o, Object obj) {

		StringBuffer xmlstring = new StringBuffer();

		if( (o instanceof XMLRequestAction) &&
			(((XMLRequestEvent)obj).getIdentifier().equals("sysadmin")))
		{
			try {
					xmlstring.delete(0,xmlstring.length());
					xmlstring.append(((XMLRequestEvent)obj).getXML()) ;
					System.out.println("New xml string is :"+xmlstring.toString());
			} catch (Exception e) {
				e.printStackTrace();

			}

		}

	}


}
