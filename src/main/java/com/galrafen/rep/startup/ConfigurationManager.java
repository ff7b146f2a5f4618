package com.galrafen.rep.startup;

import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.ui.NewFrameSplashScreen;

import java.util.Map;

/**
 * Implemented by the class named under the key com.galrafen.rep.startup.ConfigurationManager in
 * IIE.properties; IIEClient creates it through a public no-argument constructor.
 */
public interface ConfigurationManager {

	/** 
	* @param argMap Map of configuration properties 
	* @param argSplashScreen the initial splash screen
	*/
	public void init(Map argMap, NewFrameSplashScreen argSplashScreen) throws java.lang.Exception;

	/** 
	* @param argMap Map of  configuration properties 
	*/
	public void init(Map argMap) throws java.lang.Exception;

	/** 
	* @param data  the server property
	* @return String value of the server property
	*/
	public String getENV(String data);

	/** 
	* @return XML request adapter
	*/
	public XMLRequestAction getXMLRequestAction();

}
