/*
 * Loads database settings from a server properties resource on the classpath when constructed and
 * passes them to a DataConnect. Each lookup then opens a connection, runs a parameterized join
 * over the field, report, property, group, role and user tables, and collects the second selected
 * column, field_name, of each row into a list. Each lookup ends by calling closeStatement, which
 * closes the result set, statement and connection and sets those fields back to null. The JDBC
 * objects live in instance fields shared by both lookups rather than in local variables.
 */
package com.galrafen.iie.engine.authorization;

import com.galrafen.iie.utils.DataConnect;
import com.galrafen.rep.util.Constants;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ReportColumnSelector {

	private DataConnect dataconnect = new DataConnect();
	private Properties serverProperties = new Properties();
	private Connection conn;
	private Statement statement;
	private ResultSet resultset;
	private ResultSetMetaData metaData;
	private Logger logger = Logger.getLogger(ReportColumnSelector.class);
	private String driverName = "";
	private String connURL = "";
	private String dbUserName = "";
	private String dbPassword = "";

	/**
	 * A missing properties resource gives load a null stream; the exception is printed and the
	 * settings keep their empty-string defaults. A key absent from the file makes getProperty
	 * return null for that setting.
	 */
	public ReportColumnSelector() {
		try {
			logger.info("Into ReportColSelectorConstructor");
			// The leading "/" resolves the name from the classpath root, and try-with-resources
			// closes the stream after loading.
			try (java.io.InputStream propStream = this.getClass().getResourceAsStream(
					"/" + Constants.REPAPP_SERVER_PROPERTIES_FILE)) { serverProperties.load(propStream); }

			logger.info("Loaded Properties file..");

			driverName = serverProperties.getProperty("DATABASE_DRIVER");
			connURL = serverProperties.getProperty("DATABASE_URL");
			dbUserName = serverProperties.getProperty("DATABASE_USERNAME");
			dbPassword = serverProperties.getProperty("DATABASE_PASSWORD");

			dataconnect.setDataBaseDriver(driverName);
			dataconnect.setConnectionString(connURL);
			dataconnect.setUserName(dbUserName);
			dataconnect.setPassword(dbPassword);
			// The connection is opened by the lookups, which close it again.

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the field names configured for one report, role, group and property type; a row
	 * comes back only if a usermaster row with userId exists, because that table is filtered but
	 * not joined.
	 */
	public ArrayList getColumns(String reportName, String roleId,
			String groupId, String userId, String strType) {

		ArrayList columnList = new ArrayList();
		try {

			StringBuffer query = new StringBuffer();
			query
					.append(" select a.field_id, field_name , username, group_name, rolename, e.roleid, report_name, property_value,type ");
			query.append(" from field_master a, report_master b , property_detail c, group_master d, rolemaster e , usermaster f ");
			query.append(" where a.report_id = b.report_id and");
			query.append(" a.field_id = c.field_id and ");
			query.append(" c.group_id = d.group_id and ");
			query.append(" c.role_id = e.roleid and");
			query.append(" e.roleid = ? and ");
			query.append(" d.group_id = ? and ");
			query.append(" f.userid = ? and ");
			query.append(" b.report_name= ? and ");
			query.append(" c.type = ?");
			// The connection is opened for each lookup and closed after it.
			if (conn == null) {
				// closeStatement leaves conn null after every call, so in practice this fetches a
				// new connection each time.
				conn = dataconnect.getConnection();
			}
			// The bind order must follow the placeholder order in the text: role, group, user,
			// report, type.
			PreparedStatement pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, roleId);
			pstmt.setString(2, groupId);
			pstmt.setString(3, userId);
			pstmt.setString(4, reportName);
			pstmt.setString(5, strType);
			// The prepared statement is kept in the field so closeStatement can close it.
			statement = pstmt;
			resultset = pstmt.executeQuery();
			metaData = resultset.getMetaData();
			System.out.println("Query in ReportColumn Selector is :" +query.toString());
			while (resultset.next()) {

				// Index 2 is field_name in the select list.
				columnList.add(resultset.getString(2));
			}
			// The finally block still runs before this return, so the connection is closed before
			// the caller gets the list.
			return columnList;

		} catch (SQLException sqlex) {
			sqlex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeStatement();
		}

		// Reached only after an exception; the list holds any names added before the failure,
		// often none.
		return columnList;

	}
	
	/**
	 * Same lookup as getColumns but with the report name optional: an empty strReportName drops
	 * that filter and returns fields from all reports. A null strReportName throws at length(), is
	 * caught, and yields an empty list.
	 */
	public ArrayList getReports(String roleId,
			String groupId, String userId, String strType,String strReportName) {

		ArrayList columnList = new ArrayList();
		try {

			StringBuffer query = new StringBuffer();
			query
					.append(" select a.field_id, field_name , username, group_name, rolename, e.roleid, report_name, property_value,type ");
			query.append(" from field_master a, report_master b , property_detail c, group_master d, rolemaster e , usermaster f ");
			query.append(" where a.report_id = b.report_id and");
			query.append(" a.field_id = c.field_id and ");
			query.append(" c.group_id = d.group_id and ");
			query.append(" c.role_id = e.roleid and");
			query.append(" e.roleid = ? and ");
			query.append(" d.group_id = ? and ");
			query.append(" f.userid = ? and ");
		    query.append(" c.type = ?");
		    boolean filterByReport = strReportName.length()>0;
		    if(filterByReport)
		    {
				// Appended last so its placeholder is number 5, matching the conditional bind
				// below; with no report filter only four placeholders exist and only four are
				// bound.
				query.append(" and b.report_name= ?" );

		    }
			// The connection is opened for each lookup and closed after it.
			if (conn == null) {
				conn = dataconnect.getConnection();
			}
			PreparedStatement pstmt = conn.prepareStatement(query.toString());
			pstmt.setString(1, roleId);
			pstmt.setString(2, groupId);
			pstmt.setString(3, userId);
			pstmt.setString(4, strType);
			if (filterByReport) {
				pstmt.setString(5, strReportName);
			}
			statement = pstmt;
			resultset = pstmt.executeQuery();
			metaData = resultset.getMetaData();
			System.out.println("Query in ReportColumn Selector is :" +query.toString());
			while (resultset.next()) {

				columnList.add(resultset.getString(2));
			}
			return columnList;

		} catch (SQLException sqlex) {
			sqlex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeStatement();
		}

		return columnList;

	}
	
	/**
	 * Closes in reverse order of opening; the finally block nulls all three fields even if a close
	 * throws, so the next lookup starts from a fresh connection.
	 */
	private void closeStatement() {
		try {
			if (resultset != null) {
				resultset.close();
			}
			if (statement != null) {
				statement.close();
			}
			if (conn != null) {
				conn.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			resultset = null;
			statement = null;
			conn = null;
		}
	}

	/**
	 * Sample run of getColumns with literal report, role, group, user and type values.
	 */
	public static void main(String[] args) {

		System.out.println(new ReportColumnSelector().getColumns(
				"WelcomeLetter", "ROL01", "GRP00001", "sysadmin", "RC"));
	}

}
