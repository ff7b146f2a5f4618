/*
 * Keeps a single shared cache of JDBC connections keyed by database type, database and user name.
 * The first request for a key creates the connection through DataConnect, and later requests get
 * the same Connection object back. The instance is built eagerly in a static block. getConnection
 * is synchronized, so lookup and insertion happen as one step.
 */
package com.galrafen.iie.engine.dao;

import com.galrafen.iie.utils.DataConnect;

import java.sql.Connection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class DBCache {

	private Map cache = Collections.synchronizedMap(new HashMap());

	private static final Logger log = Logger.getLogger(DBCache.class);
	private static DBCache me;

	static {
		// If construction throws, me stays null and getInstance returns null.
		try {
			me = new DBCache();
		} catch (Exception se) {
			log.error(se);
			se.printStackTrace();
		}
	}

	public static DBCache getInstance() {
		return me;
	}

	private DBCache() {

	}

	public synchronized Connection getConnection(String dbName, String database,
			String userName, String password) {
		Connection con = null;
		// The password is not part of the key, so a later call with the same type, database and
		// user gets the cached connection whatever password it passes; for example
		// "ORACLE:ttdb:scott".
		String cacheKey = dbName + ":" + database + ":" + userName;
		System.out.println("Cache map is " + cache);
		System.out.println("Cache key is " + cacheKey);
		try {
			// A key mapped to null counts as absent, so a failed attempt is retried on the next
			// call.
			if (cache.containsKey(cacheKey) && cache.get(cacheKey) != null) {
				con = (Connection) cache.get(cacheKey);
			} else {
				System.out.println("Calling Dataconnect for " + cacheKey);
				DataConnect dataCon = new DataConnect();
				con = dataCon.getConnection(dbName, database, userName,
						password);
				if (con != null)
					System.out.println("Got Connection successfully for "
							+ cacheKey);
				// This runs whether or not con is null; only the println above depends on the
				// check.
				cache.put(cacheKey, con);
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
		}
		return con;
	}

	public static void main(String[] args) {
		DBCache cache = DBCache.getInstance();
		Connection co = null;
		co = cache.getConnection("ORACLE", "ttdb", "scott", "tiger");
		System.out.println(co == null);
	}

}
