/*
 * Keeps per-user settings in iieUser.properties in the user's home directory, loaded lazily into
 * one shared Properties object. Every setter or remover changes the in-memory object and then
 * rewrites the whole file. Separately, a file named psw in the same directory holds a single
 * password sealed with CipherUtil under a key the caller supplies. savePassword overwrites that
 * file, retrievePassword unseals it with the same key, and removePassword deletes it.
 */
package com.galrafen.rep.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import javax.crypto.SealedObject;

public class UserProperties {
	public static String SMTP_SERVER_NAME = "SMTP_SERVER_NAME";
	public static String SMTP_USER_NAME = "SMTP_USER_NAME";
	public static String SMTP_PASSWORD = "SMTP_PASSWORD";
	public static String FROM_DATE = "FROM_DATE";
	public static String TO_DATE = "TO_DATE";
	public static String YEAR_STRING = "YEAR_STRING";
	public static String VERSION_NUM = "VERSION_NUM";

	/**
	 * Set by getInstance on first load; storeProperty writes to this file, so it is only usable
	 * after getInstance has run.
	 */
	private static File userPropertyFile = null;
	private static String passwordFileNmae = (new StringBuffer()).append(System.getProperty("user.home"))
			.append(File.separator).append("psw").toString();
	private static Properties instance;

	private static Properties getInstance() {
		if (instance == null) {
			try {
				instance = new Properties();
				String userDirectory = System.getProperty("user.home");
				userPropertyFile = new File((new StringBuffer()).append(userDirectory)
						.append(File.separator).append("iieUser.properties").toString());
				// Creates an empty file on first use so the stream below can open it; if the file
				// already exists this does nothing.
				userPropertyFile.createNewFile();
				FileInputStream in = new FileInputStream(userPropertyFile);
				try {
					instance.load(in);
				} finally {
					in.close();
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
		return instance;
	}

	private static void storeProperty() {
		try {
			// Going through getInstance also makes sure userPropertyFile has been set before it is
			// opened.
			Properties instance = getInstance();
			// Opening the stream truncates the file, and store rewrites every property with the
			// current date as the header comment. Any exception is dropped, and the change stays
			// in memory even if writing fails.
			FileOutputStream fos = new FileOutputStream(userPropertyFile);
			try {
				instance.store(fos, (new Date(System.currentTimeMillis())).toString());
			} finally {
				fos.close();
			}
		} catch (Exception e) {

		}
	}

	public static String getProperty(String key) {
		return getInstance().getProperty(key);
	}

	public static void setProperty(String key, String value) {
		// A null value is ignored rather than stored or used to remove the key, since Properties
		// cannot hold null values.
		if (value != null) {
			getInstance().setProperty(key, value);
			storeProperty();
		}
	}

	public static void setProperties(Map properties) {
		getInstance().putAll(properties);
		storeProperty();
	}

	public static void removeProperties(String key) {
		// Removing a key that is absent still rewrites the file.
		getInstance().remove(key);
		storeProperty();
	}

	/**
	 * Only one password is kept per home directory, and each call replaces the file's contents.
	 * The same passwordKey must later be given to retrievePassword to unseal it.
	 */
	public static void savePassword(String password, String passwordKey) {
		try {
			File passwordFile = new File(passwordFileNmae);
			passwordFile.createNewFile();
			FileOutputStream file = new FileOutputStream(passwordFile);
			try {
				ObjectOutputStream oos = new ObjectOutputStream(file);
				SealedObject sealedObject = new SealedObject(password, new CipherUtil(passwordKey).getEncryptCipher());
				oos.writeObject(sealedObject);
				oos.close();
			} finally {
				file.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when no password file exists. It also returns null, after printing the trace,
	 * when reading or unsealing fails, for example when the file holds something other than a
	 * sealed string.
	 */
	public static String retrievePassword(String passwordKey) {
		String password = null;
		try {
			File passwordFile = new File(passwordFileNmae);
			if (passwordFile.exists()) {
				FileInputStream file = new FileInputStream(passwordFile);
				try {
					ObjectInputStream ois = new ObjectInputStream(file);
					SealedObject sealedObject = (SealedObject) ois.readObject();
					password = (String) sealedObject.getObject(new CipherUtil(passwordKey).getDecryptCipher());
					ois.close();
				} finally {
					file.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return password;
	}

	public static void removePassword() {
		try {
			File passwordFile = new File(passwordFileNmae);
			if (passwordFile.exists()) {
				// The boolean result of delete is not checked, so a file that could not be deleted
				// is left without notice.
				passwordFile.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
