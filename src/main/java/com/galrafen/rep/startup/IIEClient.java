/*
 * Starts the desktop client: it shows a splash screen, reads IIE.properties from the classpath,
 * copies the trust store resource into the user's home folder and points the JVM's SSL properties
 * at that copy, then creates the ConfigurationManager class named in the properties by reflection.
 * The properties and the manager sit in static fields, so every IIEClient instance and the static
 * getConfigurationManager share them. loadProperties must run before the manager class is looked
 * up, because that lookup reads the properties it fills. Most failures show an error dialog, log
 * the exception and end the process with status 1.
 */
package com.galrafen.rep.startup;

import com.galrafen.rep.ui.IIEUIManager;
import com.galrafen.rep.ui.NewFrameSplashScreen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Properties;

import javax.swing.UIManager;

import org.apache.log4j.Logger;

public class IIEClient {

	private static Logger logger =
		Logger.getLogger(IIEClient.class.getName());
	/**
	 * Set by either constructor, or on demand by getConfigurationManager; once it is non-null,
	 * every later caller gets the same instance.
	 */
	private static ConfigurationManager configurationManager;
	private static Properties applicationProperties;

	public IIEClient() {

		// screen size used to centre the splash screen
		Dimension anIntendedSize = new Dimension();

		Dimension anActualSize = Toolkit.getDefaultToolkit().getScreenSize();

		// The splash size is clamped to this below, so the centring arithmetic never gives a
		// negative offset.
		anIntendedSize.setSize(anActualSize.width ,anActualSize.height  );

		NewFrameSplashScreen aLoginSplashScreen = new NewFrameSplashScreen();
		UIManager.put("ToolTip.foreground", Color.black);
		UIManager.put("Table.gridColor", Color.black);
		Dimension aComponentSize = aLoginSplashScreen.getSize();
		if (aComponentSize.height > anIntendedSize.height)
			aComponentSize.height = anIntendedSize.height;

		if (aComponentSize.width > anIntendedSize.width)
			aComponentSize.width = anIntendedSize.width;

		// Centres the splash and raises it by 100 pixels; for example, a 1920x1080 screen and a
		// 400x300 splash give x = (1920-400)/2 = 760 and y = (1080-300)/2 - 100 = 290.
		aLoginSplashScreen.setLocation(
			(anIntendedSize.width - aComponentSize.width) / 2,
			(anIntendedSize.height - aComponentSize.height) / 2 - 100);

		aLoginSplashScreen.setVisible(true);

		if (logger.isDebugEnabled())
			logger.debug("Start IIE Application");

		loadProperties();

		try {
			String className =
				applicationProperties.getProperty(
					"com.galrafen.rep.startup.ConfigurationManager");

			if (className == null) {
				IIEUIManager.showErrorDialog(
					"ConfigurationManager file is missing.. please contact System Admin.");
				logger.error(
					"Attempt to start Report without a ConfigurationManager please check the properties file");
				throw new IllegalStateException(
					"Attempt to start Report without a ConfigurationManager");
			}

			if (logger.isDebugEnabled()) {
				logger.debug("Using : " + className + " as the ConfigurationManager");
			}

			IIEUIManager.init();
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

			Class clazz = Class.forName(className);

			// Needs a public no-argument constructor; instantiation and access failures are thrown
			// as exceptions, which the catch below turns into exit status 1.
			configurationManager = (ConfigurationManager) clazz.newInstance();
			// call the init method of concrete class which implements
			// the interface ConfigurationManager 

			configurationManager.init(applicationProperties, aLoginSplashScreen);

			if (logger.isDebugEnabled())
				logger.debug("Finished starting application");
		} catch (Exception e)
		{
			// A missing class name also ends up here through the IllegalStateException above, so
			// that case shows two dialogs before the process exits.
			IIEUIManager.showErrorDialog(
				"Exception occurred when loading IIE main class..Please contact System Admin.");
			logger.error(e.getMessage(),e);
			System.exit(1);
		}
	}
	/**
	* To load properties separately into memory
	*/
	public IIEClient(boolean buildFrame) {
		// With true, the full splash start runs on a separate instance; because the state is
		// static, this instance still sees the loaded properties and manager.
		if (buildFrame ) {
			new IIEClient();
		} else {
			try {
				loadProperties();

				// Without the key, Class.forName fails and the process ends with status 1.
				String className =
					applicationProperties.getProperty(
						"com.galrafen.rep.startup.ConfigurationManager");
				Class clazz = Class.forName(className);
				configurationManager = (ConfigurationManager) clazz.newInstance();
				configurationManager.init(applicationProperties);
			} catch (Exception exception) {
				IIEUIManager.showErrorDialog(
					"Exception occurred when loading IIE main class..Please contact System Admin.");
				logger.error(exception.getMessage(), exception);
				System.exit(1);
			}
		}
	}

	public Properties getProperties() {
		return applicationProperties;
	}
	/**
	* To load properties separately into memory
	*/
	public void loadProperties() {
		// A new object on each call, so calling again rereads the file and rewrites the trust
		// store copy.
		applicationProperties = new Properties();
		Properties systemProperties = System.getProperties();

		//__ Upon loading the properties also get the certificate file 
		//__ and get the file into local directory 
		try {
			
			// Returns null when IIE.properties is absent; Properties.load then throws, and the
			// outer catch ends the process.
			InputStream propertiesIn = this.getClass().getResourceAsStream("/IIE.properties");
			try {
				applicationProperties.load(propertiesIn);
			} finally {
				if (propertiesIn != null)
					propertiesIn.close();
			}
			// getResource returns null when the TRUSTSTORE resource is missing, so toString throws
			// and the process exits; the trust store path set on the next line is replaced by the
			// setProperty calls that follow.
			String path = this.getClass().getResource("/"+applicationProperties.getProperty("TRUSTSTORE")).toString();
			System.setProperty("javax.net.ssl.trustStore", path.substring(path.indexOf("/")+1));
			System.setProperty(
				"javax.net.ssl.trustStorePassword",
				applicationProperties.getProperty("KEYSTORE_PASSWORD"));
			// These are the settings that take effect: the trust store is the copy written below,
			// for example home folder H and TRUSTSTORE cacerts give H + separator + cacerts.
			System.setProperty(
				"javax.net.ssl.trustStore",
				systemProperties.getProperty("user.home")
					+ File.separator
					+ applicationProperties.getProperty("TRUSTSTORE"));
			System.setProperty(
				"javax.net.ssl.trustStorePassword",
				applicationProperties.getProperty("KEYSTORE_PASSWORD"));

			InputStream in =
				this.getClass().getResourceAsStream(
					"/" + applicationProperties.getProperty("TRUSTSTORE"));
			if (logger.isDebugEnabled())
			{	
				// the keystore password is left out of the listing
				Properties listed = (Properties) applicationProperties.clone();
				listed.remove("KEYSTORE_PASSWORD");
				listed.list(System.out);
			}
			if (logger.isDebugEnabled())
				logger.debug("Got the input file as stream");
			File f =
				new File(
							systemProperties.getProperty("user.home")
						+ File.separator +
						applicationProperties.getProperty("TRUSTSTORE"));

			// Does nothing when the file already exists; the stream opened next truncates it and
			// writes it again either way.
			f.createNewFile();

			FileOutputStream fo = new FileOutputStream(f);
			try {
			String s = new String();

			int c = 0;
			// Copies one byte at a time; if the resource stream is null, the target stays an empty
			// file, and the only reports are a dialog and a log entry, with no exit.
			if (in != null) {
				while ((c = in.read()) != -1) {
					fo.write((char) c);
				}
			} else {
				IIEUIManager.showErrorDialog(
					"Certificate file is missing in the resource ..Please contact System Admin.");
				logger.error("input read from cacerts is null");
			}
			} finally {
				fo.close();
				if (in != null)
					in.close();
			}
			if (logger.isDebugEnabled())
				logger.debug("cacerts written");
			if (logger.isDebugEnabled())
			{	
				ByteArrayOutputStream boas = new ByteArrayOutputStream();	
				System.out.println("Listing ");
				PrintWriter listWriter = new PrintWriter(boas);
				applicationProperties.list(listWriter);
				listWriter.flush();
				logger.debug(boas.toString());
			}	
		} catch (Exception e)
		{
			IIEUIManager.showErrorDialog(
				"Exception occurred when loading IIE main class..Please contact System Admin.");
			logger.error(e.getMessage(),e);
			System.exit(1);
		}
	}
	/**
	 * Creates the manager on first use from the class name in the loaded properties, but never
	 * calls init on a manager created here. If loadProperties has not run, the property lookup
	 * throws; that failure and any other is only printed, and null is returned.
	 */
	public static ConfigurationManager getConfigurationManager() {
		if (configurationManager == null) {
			try {
				String className =
					applicationProperties.getProperty(
						"com.galrafen.rep.startup.ConfigurationManager");
				if (className == null) {
					IIEUIManager.showErrorDialog(
						"ConfigurationManager file is missing.. please contact System Admin.");

					logger.error(
						"Attempt to start IIE without a ConfigurationManager please check the properties file");
					throw new IllegalStateException(
						"Attempt to start IIE without a ConfigurationManager");
				}
				if (logger.isDebugEnabled()) {
					logger.debug("Using : " + className + " as the ConfigurationManager");
				}
				IIEUIManager.init();
				Class clazz = Class.forName(className);
				configurationManager = (ConfigurationManager) clazz.newInstance();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		return configurationManager;
	}
	public static void main(String[] args) {
		new IIEClient();
	}
}
