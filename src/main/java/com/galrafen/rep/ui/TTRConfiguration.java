package com.galrafen.rep.ui;

/**
 * Configuration informations.
 */

public class TTRConfiguration {
	
	/**
	 * Never reassigned, because setIsServer has an empty body, so every check in this class picks
	 * the server branch.
	 */
	private static boolean isServer = true;
	private static String appLabel;
	private static TTRConfiguration instance = null;
	
	/** Access Method to singleton **/
	public static TTRConfiguration getInstance(){
		if (instance == null){
			instance = new TTRConfiguration();
		}
		// Runs on every call. It overwrites any label set earlier through setAppLabel.
		if(isServer)
			appLabel="TrueTransact Enterprise Reporting - Server ";
		else
			appLabel="TrueTransact Enterprise Reporting - Client ";	
		return instance; 
	}
	
	public TTRConfiguration(){
		if(isServer)
			appLabel="TrueTransact Enterprise Reporting - Server ";
		else
			appLabel="TrueTransact Enterprise Reporting - Client ";	
	}
	
	/**
	 * Returns the isServer.
	 * @return boolean
	 */
	public static boolean isIsServer() {
		return isServer;
	}

	/**
	 * Ignores the given value; the server flag keeps its initial setting.
	 * @param isServer ignored
	 */
	public static void setIsServer(boolean isServer) {
	}

	/**
	 * Returns the appLabel.
	 * @return String
	 */
	public String getAppLabel() {
		return appLabel;
	}

	/**
	 * Sets the appLabel.
	 * @param appLabel The appLabel to set
	 */
	public void setAppLabel(String appLabel) {
		// The field is static, so this changes the label seen through every instance until the
		// next getInstance().
		TTRConfiguration.appLabel = appLabel;
	}

}
