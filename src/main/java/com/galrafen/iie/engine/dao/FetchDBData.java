/*
 * Builds an IIEData holding rows, column names, data types and a key index for one report request.
 * On a first request, meaning no ScrollType parameter, process either reads the serialized
 * IIEServerConfig for the report from the file server folder into the ClientContext singleton, or
 * installs a ClientContext passed in the parameters. It then reads the configuration and checks
 * whether the selected columns span more than one database. In the single-database case it runs
 * the query, or on a scroll request reuses the result set and column list already held by
 * ClientContext, and lets a data source turn it into rows, types and index. Failures during that
 * conversion are recorded in the returned IIEData rather than thrown.
 */
package com.galrafen.iie.engine.dao;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.iie.engine.dao.datasources.DataSourceFactory;
import com.galrafen.iie.engine.dao.datasources.SeEDataSource;
import com.galrafen.iie.ui.IIEServerConfig;
import com.galrafen.iie.utils.EnvironmentVariables;
import com.galrafen.iie.utils.ReadIIEServerConfig;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.util.Constants;
import com.galrafen.rep.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class FetchDBData {

	Connection con = null;

	Statement stat = null;

	/**
	 * The result set being converted; it comes either from queryFormation or from ClientContext.
	 */
	ResultSet rsData = null;

	private ArrayList roleBasedColumns;

	private HashMap fromClient = null;

	private EnvironmentVariables env = new EnvironmentVariables();

	private static final String IIE_ROOT_VARIABLE = "IIE_HOME";

	/**
	 * Static, so it is shared by every instance and reassigned to the IIE_HOME value by each
	 * constructor.
	 */
	private static String envStr;

	private static final Logger log = Logger.getLogger(FetchDBData.class);

	private boolean isPrimaryKey = false;

	private boolean isForeignKey = false;

	/**
	 * Column names handed to queryFormation and then stored in ClientContext, or taken back from
	 * ClientContext on scroll requests.
	 */
	private ArrayList colList = new ArrayList();

	private ArrayList dataType = new ArrayList();

	public FetchDBData() {

		envStr = (String) env.get(IIE_ROOT_VARIABLE);
	}

	public FetchDBData(ArrayList roleBasedColumns, HashMap fromClient) {
		this.fromClient = fromClient;
		envStr = (String) env.get(IIE_ROOT_VARIABLE);
	}

	public FetchDBData(ArrayList roleBasedColumns) {
		this.roleBasedColumns = roleBasedColumns;
		envStr = (String) env.get(IIE_ROOT_VARIABLE);
		System.out.println("Constructor of FetchDB");
	}

	/**
	 * Splits strData on "?" and registers every token after the first as a ParameterBean, keyed by
	 * the upper-cased output of Util.GetOnlyString. For "a = ?x and b = ?y" the tokens are "a = ",
	 * "x and b = " and "y", and the last two are registered. StringTokenizer skips empty tokens,
	 * so text that begins with "?" loses its first parameter. The return value is false in every
	 * case.
	 */
	private boolean setParamOnly(String strData, HashMap retMap) {

		StringTokenizer InputSubQuery = new StringTokenizer(strData, "?");
		String strParams = "";
		boolean blnCountIncrease = false;
		int intInputCountTokens = InputSubQuery
				.countTokens();

		for (int intj = 0; intj < intInputCountTokens; intj++) {

			strParams = InputSubQuery.nextToken();
			if (intj > 0) {

				strParams = Util.GetOnlyString(strParams);
				ParameterBean paramBean = new ParameterBean();
				paramBean.setParamName(strParams.toUpperCase());
				retMap.put(strParams.toUpperCase(), paramBean);

			}
		}

		return blnCountIncrease;
	}

	/**
	 * Groups the per-column maps by connection, table and joins, returning one entry per group
	 * whose column text lists all its columns joined with ", ". For two columns A and B of the
	 * same table the result is "A, B".
	 */
	private LinkedHashMap getTableColumns(LinkedHashMap hash) {
		LinkedHashMap singleMap = new LinkedHashMap();
		LinkedHashMap eachColMap = new LinkedHashMap();
		Object[] objArr = hash.keySet().toArray();
		LinkedHashMap tableKeyMap;
		LinkedHashMap valueMap = new LinkedHashMap();
		String sqlCols = "";
		int j = objArr.length;
		for (int i = 0; i < j; i++) {

			eachColMap = (LinkedHashMap) hash.get(objArr[i]);
			tableKeyMap = new LinkedHashMap();
			// A LinkedHashMap key compares by content, so columns with equal property values fall
			// into the same group.
			tableKeyMap.put("DataBaseType", eachColMap.get("DataBaseType"));
			tableKeyMap.put("Database", eachColMap.get("Database"));
			tableKeyMap.put("UserName", eachColMap.get("UserName"));
			tableKeyMap.put("Password", eachColMap.get("Password"));
			tableKeyMap.put("Table", eachColMap.get("Table"));
			tableKeyMap.put("Joins", eachColMap.get("Joins"));
			sqlCols = (String) eachColMap.get("column");
			log.info("sqlCols :" + sqlCols);
			// Columns of the same table/connection are merged into one select list
			if (singleMap.containsKey(tableKeyMap)) {

				sqlCols = (String) ((LinkedHashMap) singleMap.get(tableKeyMap))
						.get("column")
						+ ", " + sqlCols;

			}
			// The group's value is replaced each time, so Searches comes from the last column of
			// the group, while the group keeps the position of its first column.
			valueMap = new LinkedHashMap();
			valueMap.put("column", sqlCols);
			valueMap.put("Searches", eachColMap.get("Searches"));
			singleMap.put(tableKeyMap, valueMap);
		}
		return singleMap;
	}

	/**
	 * Scroll requests skip both the configuration loading and the database check, so lnkprop stays
	 * empty and the single-database path reuses the result set already in ClientContext.
	 */
	public IIEData process(String xmlFileName, LinkedHashMap parameters)
			throws Exception {

		IIEData iieData = new IIEData();
		ResultSetMetaData rsmd = null;
		ArrayList dataList = new ArrayList();
		LinkedHashMap indexMap = new LinkedHashMap();
		boolean isMultipleDB = false;
		LinkedHashMap lnkprop = new LinkedHashMap();
		String strScrollType = "";
		ParameterBean tmpParamBean = (ParameterBean) parameters
				.get("ScrollType");
		if (tmpParamBean != null)
			strScrollType = tmpParamBean.getParamValue();

		if (tmpParamBean == null) {
	
			if (parameters.get("ClientContext") == null) {
				// Load the serialized server configuration of the report
				Object obj = null;
				String repname = "";
				// The report name may arrive as a ParameterBean or as a plain String.
				if (parameters.get("reportname") instanceof ParameterBean)
					repname = ((ParameterBean) parameters.get("reportname"))
							.getParamValue();
				else
					repname = (String) parameters.get("reportname");
				ClientContext clientContext = ClientContext.getInstance();
				String path = "";
				 // The explicit parameter takes precedence; otherwise group, role and user are
				 // concatenated with no separator, so "G1", "R" and "U" give "G1RU".
				 if(parameters.get("GroupId_RoleName_UserId")!=null)
					 path= ((ParameterBean)parameters.get("GroupId_RoleName_UserId")).getParamValue();
				 else
					 path = clientContext.getGroupID() + clientContext.getRoleName()
							+ clientContext.getUserID();

				String fileServerPath = envStr + File.separatorChar + "FileServer";
				String serversidePath = fileServerPath
						+ File.separatorChar + path + File.separatorChar
						+ "ReportTemplates" + File.separatorChar + "Serverside"
						+ File.separatorChar;
				path = serversidePath + repname + "_ServerConfig";
				System.out.println("path fetchdbdata " + path);
				File configFile = new File(path);
				// Both checks use canonical paths. The first keeps the user folder inside
				// FileServer, and the second keeps the report's config file inside Serverside,
				// since both path and repname come from request data.
				if (!isInsideFolder(new File(fileServerPath), new File(serversidePath))
						|| !isInsideFolder(new File(serversidePath), configFile)) {
					throw new IllegalArgumentException(
							"Report template path is outside the file server folder: " + path);
				}
				FileInputStream filestream = new FileInputStream(configFile);
				ObjectInputStream ois = null;
				// Only the file stream is closed in the finally block; it is the stream that holds
				// the file open.
				try {

				if (filestream != null) {
					ois = new ObjectInputStream(filestream);
				}
	
				Object reporttemplate = null;

				if (ois != null) {
					obj = ois.readObject();
				}
				} finally {
					filestream.close();
				}
				System.out.println("Server template read successfully in fetchdb..");
				// The first object in the file must be an IIEServerConfig, otherwise the cast
				// throws a ClassCastException.
				ClientContext.getInstance().setIIEserverConfig(
						(IIEServerConfig) obj);
			} else {
				// A ClientContext supplied by the caller replaces the singleton, and no file is
				// read.
				ClientContext.setInstance((ClientContext) parameters.get("ClientContext"));
			}
		}
		ReadIIEServerConfig readServerConfig = new ReadIIEServerConfig();
		System.out.println("strScrollType in fetchdb data : " + strScrollType);
		if (tmpParamBean == null) {
			lnkprop = readServerConfig.readIIEConfig();
	
			LinkedHashMap singleMap = (LinkedHashMap) lnkprop.get("SelectCols");
			Object[] objArr = singleMap.keySet().toArray();
			int objArrlen = objArr.length;
			ParameterBean paramBeanDataMetaMap;
	
			LinkedHashMap outerColMap = new LinkedHashMap();

			int i = 0, j = 0;
			String firstDBName = "";
			// Columns spread over more than one database
			for (j = objArrlen, i = 0; i < j; i++) {

				paramBeanDataMetaMap = (ParameterBean) singleMap.get(objArr[i]);

				if (i == 0)
					firstDBName = paramBeanDataMetaMap.getParamDataBase();
				else if (!firstDBName
						.equalsIgnoreCase(paramBeanDataMetaMap.getParamDataBase()))
					isMultipleDB = true;

			}
		}
		System.out.println("isMultipleDB " + isMultipleDB);
		// When columns span several databases nothing in this block runs, and the IIEData is
		// returned with no data set.
		if (!isMultipleDB) {
			SeEDataSource dataSource = DataSourceFactory.create("ORACLE");
			System.out.println("It is Single DataBase Integration");
			// An empty scroll type marks a first request; the column list is stored in
			// ClientContext so later scroll requests can reuse it.
			if (strScrollType == null || strScrollType.equals("")) {
				System.out.println("parameters "
						+ parameters.getClass());
				System.out.println("(LinkedHashMap)parameters "
						+ parameters);

				rsData = readServerConfig.queryFormation(lnkprop,
						colList, parameters);
				ClientContext.getInstance().setColList(colList);
			} else {
				this.rsData = ClientContext.getInstance().getRsQryOutput();
				colList = ClientContext.getInstance().getColList();

			}

			try {
				
					cmdPrint("Got ResultSet");
	
					dataType = dataSource.updateDataTypeAndColNames(rsData);
					dataList = dataSource.generateResult(rsData, colList,
							parameters);
					cmdPrint("Generated ResultSet");
	
					iieData.setIsMultipleDB(new Boolean(false));
				

				// Rewinds the cursor after generateResult so updateIndex reads from the first row.
				// The result set held by ClientContext is rewound too, so the next scroll request
				// starts from the top. JDBC's beforeFirst throws on a forward-only result set.
				rsData.beforeFirst();
				indexMap = dataSource.updateIndex(rsData, false);
				ClientContext.getInstance().getRsQryOutput().beforeFirst();
				iieData.setIndex(indexMap);
				iieData.setData(dataList);
				iieData.setDataType(dataType);
				iieData.setColumnNames(colList);

				cmdPrint("Process is over in fetchDB");
			} catch (Exception e) {
				System.out.println("error : normal exception " + e.getMessage());
				e.printStackTrace();
				iieData.setIsError(true);
				iieData.setStrError(e.getMessage());
			} catch (OutOfMemoryError e) {
				System.out.println("error : outofmemory exception" + e.getMessage());
				e.printStackTrace();
				iieData.setIsError(true);
				iieData.setStrError("OutOfMemory Error. Please try giving less number of rows to get data.");
			}
		}
		return iieData;
	}

	private void cmdPrint(Object obj) {
		System.out.println(obj);
	}

	/**
	 * A trailing separator is added so that a sibling such as "/x/FileServer2" does not pass as
	 * inside "/x/FileServer". Canonical paths also resolve ".." segments.
	 */
	private static boolean isInsideFolder(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return target.getCanonicalPath().startsWith(basePath);
	}

	/**
	 * Sample call with plain-string parameters and no ScrollType entry, so process takes the
	 * configuration-file branch.
	 */
	public static void main(String args[]) {
		LinkedHashMap parameters = new LinkedHashMap();
		try {
			FetchDBData fetcher = new FetchDBData();
			parameters.put(Constants.NUM_OF_ROWS_TO_FETCH, "5");
			parameters.put("MOVEMENT.ACNT_POS_TYP" , "1");
			parameters.put("START_DATE" , "10/01/2004");
			parameters.put( "END_DATE", "11/11/2004");
			parameters.put( "OU_ID", "129");

			IIEData idata = fetcher.process(
					"CashScroll", parameters);
			fetcher.cmdPrint("Col Names : "
					+ idata.getColumnNames().toString());
			fetcher.cmdPrint("Data Type : " + idata.getDataType().toString());
			fetcher.cmdPrint("Key / Ref : " + idata.getIndex().toString());
			fetcher.cmdPrint("Data      : " + idata.getData().toString());
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error(ex.getStackTrace().toString());
		}

	}

}
