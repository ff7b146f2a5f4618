/*
 * Serves report, template, configuration and scheduling requests: execute hands a parameter map
 * without an "action" key to the rules engine and otherwise dispatches on the action name. Replies
 * go back on the response stream as serialized objects, raw bytes or printed lines. Database
 * actions load connection settings from a properties resource into dataconnect, then either run
 * prepared batches or build SQL text in createSQL for processSQL, which chooses its behaviour from
 * the text's leading keyword and streams rows through handleResultSet. Each method that opens the
 * conn field closes it when done, and processSQL closes the connection it is given.
 */
package com.galrafen.rep.report;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.utils.SaveReportTemplate;
import com.galrafen.iie.engine.IIE_Database_lookup;
import com.galrafen.iie.engine.dao.RulesExecutor;
import com.galrafen.iie.security.IIEPrincipal;
import com.galrafen.iie.ui.IIEServerConfig;
import com.galrafen.iie.utils.DataConnect;
import com.galrafen.iie.utils.EnvironmentVariables;
import com.galrafen.iie.utils.FilenameFilterUtil;
import com.galrafen.iie.utils.StringEncrypter;
import com.galrafen.iie.utils.XML_DIE;
import com.galrafen.rep.exception.RepSystemException;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.util.Constants;
import com.galrafen.rep.util.Util;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.sql.BatchUpdateException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;
import javax.swing.table.DefaultTableModel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Generic class to deal with all SQL data queries.
 * 
 */
public class Report {
	private static Logger logger=Logger.getLogger(Report.class.getName());
	/**
	 * Static, so every instance shares it; execute's database branch loads the properties resource
	 * into it on each such request, adding or replacing keys in the same object.
	 */
	private static Properties serverProperties = new Properties();
	
		
	/**
	 * Connection settings copied out of serverProperties in execute's database branch and handed
	 * to dataconnect; they keep their previous values if loading the resource fails with an
	 * IOException.
	 */
	private  String driverName = "";
	private  String connURL = "";
	private  String dbUserName = "";
	private  String dbPassword = "";
	/**
	 * Set by createSQL on each insertScheduler iteration, so after the call it holds the id of the
	 * last schedule built.
	 */
	private  String scheduleId = "";
	private String successMessage = null;
	/**
	 * handleResultSet(ResultSet, ...) resets it to 2 and adds one per streamed row, so after a
	 * call it holds 2 plus the row count.
	 */
	private int size = 0;
	/**
	 * Declared before START_SCHEDULEID and START_PACKAGEID, so their initializers see 100000;
	 * createScheduleId, getNextScheduleId and createPackageId later overwrite it with the numeric
	 * part of the id they read.
	 */
	private int sequence = 100000;
	/**
	 * The prefix lengths split ids into prefix and number, e.g. "SCHID100042".substring(5) gives
	 * "100042".
	 */
	private final String ID_PREFIX = "SCHID";
	private final String PACKID_PREFIX = "PACK";
	private final int ID_PREFIX_LENGTH = ID_PREFIX.length();
	private final int PACKID_PREFIX_LENGTH = PACKID_PREFIX.length();
	/**
	 * "SCHID100000": the COALESCE fallback in createScheduleId, so an empty EVENTS table yields
	 * "SCHID100001" as the first new id.
	 */
	private final String START_SCHEDULEID = new StringBuffer().append(ID_PREFIX).append(sequence).toString();
	/**
	 * "PACK100000": the same fallback for createPackageId, whose first id on an empty
	 * PACKAGEMASTER is "PACK100001".
	 */
	private final String START_PACKAGEID = new StringBuffer().append(PACKID_PREFIX).append(sequence).toString();
	/**
	 * Written into events.status by the UPDATE_INACTIVE_LIST and SELECT_INACTIVE_LIST queries;
	 * processSQL's UPDATE branch looks for the substring "ACTIVE" in the SQL text.
	 */
	private final String ACTIVE_STATUS = "ACTIVE";
	private final String INACTIVE_STATUS = "INACTIVE";
	private IIEPrincipal pricipal = null;
	/**
	 * Per-instance connection factory: execute's database branch gives it driver, URL, user and
	 * password, and every later getConnection call in this class draws from it.
	 */
	private DataConnect dataconnect = new DataConnect();
	/**
	 * Shared between processSQL, which stores its argument here, and the id and package lookups,
	 * which reopen it when null or closed and close it in their finally blocks.
	 */
	private Connection conn = null;

	
	
	
	private static final String IIE_ROOT_VARIABLE = "IIE_HOME";
	/**
	 * Static but assigned by every constructor call, so all instances see the home directory read
	 * by the most recently built one; used as the base folder for reporttree.xml and per-report
	 * files.
	 */
	private static String envStr;
	private EnvironmentVariables env = new EnvironmentVariables();
		
	

	/**
	 * Reads the IIE home directory from the environment.
	 */
	public Report() {
		// Runs once per instance; the saveReportTree and DeleteLeaf branches build their file
		// paths from this value.
		envStr = (String) env.get(IIE_ROOT_VARIABLE);
	}

	/**
	 * Call the processSQL method to generate the query for the respective
	 * call(s).
	 * 
	 * @param principal
	 *            IIEPrincipal which is holding the user id, role name , locale
	 *            info etc.
	 * @param parameterMap
	 *            containing actual parameters to be used in generating the
	 *            query string and query
	 * @throws ReportException
	 * @throws RepSystemException
	 */
	public void execute(IIEPrincipal principal, Map parameterMap,
			HttpServletResponse response) throws ReportException,
			RepSystemException {

		String queryString = "";
		String lookupString = "";
		DataSource dataSource = null;
		ServletOutputStream out;
		

		// Any SQLException or other exception escaping a branch is printed, logged and rethrown as
		// RepSystemException by the catches at the end of the method.
		try {

			// A request with no action is a rules-engine report or menu request; processSQL(Map,
			// ...) writes the reply to the stream opened here.
			if (!parameterMap.containsKey("action")) {
				
				out = response.getOutputStream();
				this.processSQL(parameterMap, response, out);
			}

			else {

				// The action name is echoed as a response header before the output stream is
				// written, since headers cannot change once the body is committed.
				response.setHeader("action",
						(String) parameterMap.get("action"));
				
				System.out.println("{ Header field set in response"
						+ (String) parameterMap.get("action"));
				out = response.getOutputStream();
				// Built from the whole parameter map for every action, but only the
				// saveReportTemplate, loadReportTemplates, loadTemplate, loadPackageList,
				// loadUserList and loadTemplateToPackage branches use it.
				SaveReportTemplate reportTemplate = new SaveReportTemplate(
						parameterMap);

						// Every comparison below uses equalsIgnoreCase, so "getiieprop" and
						// "GetIIEProp" select the same branch.
						String actionStr = (String) parameterMap.get("action");
						
						if (actionStr.equalsIgnoreCase("GetIIEProp")) {
							//Reads the DIE properties and sends to client...
							//getting DB Names....
							XML_DIE objXML=new XML_DIE();
							// Each database name maps to its own property list, so a configuration
							// with names "MySQL" and "XML" produces two map entries.
							ArrayList list=objXML.getDatabaseNames("Database");
							int listCount=0;
							String strDBType="";
							listCount = list.size();
							HashMap hashData = new HashMap();
							for(int i=0;i<listCount;i++){
								strDBType=list.get(i).toString();
								hashData.put(strDBType,XML_DIE.getDIEProperties("Database",strDBType));
							}
					        // ObjectOutputStream writes a stream header when built, so the client
					        // must read this reply with ObjectInputStream.
					        ObjectOutputStream objOut = new ObjectOutputStream(out);
					        ArrayList arrIIEProp = new ArrayList();
					        
					        if (hashData != null) {
					        	// The reply is a two-element ArrayList: index 0 the list of
					        	// database names in configuration order, index 1 the
					        	// name-to-properties HashMap.
					        	arrIIEProp.add(list);
					        	arrIIEProp.add(hashData);
								objOut.writeObject(arrIIEProp);										
								objOut.close();
						        System.out.println("IIE Properties file read successfully....");
					        }else{
								objOut.writeObject(new String("Error while reading IIEproperties file."+
										 						"Contact System Administrator..."));
					        }
						} else if (actionStr.equalsIgnoreCase("CallServerSide")) {
							
							// "XML" lists the schema files in the configured XSD folder through
							// getXMLSchema; any other value asks IIE_Database_lookup for that
							// database's schema list.
							String dbColumn = parameterMap.get("dbColumn").toString();
							IIE_Database_lookup lookup = new IIE_Database_lookup();
							ArrayList schemaList = null;
							if(dbColumn.equalsIgnoreCase("XML"))
								schemaList = getXMLSchema();
							else
								schemaList = lookup.getSchema(dbColumn);
							ObjectOutputStream objOut = new ObjectOutputStream(out);
							// The client gets either the serialized list or a serialized error
							// String and must check which type arrived.
							if(schemaList != null)
								objOut.writeObject(schemaList);										
							else
								objOut.writeObject(new String("Error while reading IIEproperties file from server."+
								 						"Contact System Administrator..."));
						
							objOut.close();
							
						} else if (actionStr.equalsIgnoreCase("saveReportTree")) {
							// Replaces the whole of IIE_HOME/reporttree.xml with the tree text
							// sent by the client.
							String strResult = "";
							//Reads the report tree and writes into the reporttree.xml file.
							String strReportTree = parameterMap.get("ReportTree").toString();
							FileWriter treeWriter = null;
							try{
								treeWriter = new FileWriter(new File(envStr+File.separator+"reporttree.xml"));
								treeWriter.write(strReportTree);
					    		treeWriter.close();
					    		// Nulling the writer after a successful close keeps the finally
					    		// block from closing it again; the finally close only runs when
					    		// write or close failed.
					    		treeWriter = null;
					    		strResult = "Report tree successfully saved.";
							}catch(Exception e){
								strResult = "Unable to open file for writing Report Tree XML.";
							}finally{
								if(treeWriter != null){
									try{
										treeWriter.close();
									}catch(IOException ioe){
										ioe.printStackTrace();
									}
								}
							}
					        // Both the try path and the catch path set strResult, so the reply is
					        // one of those two messages; writeBytes sends only the low byte of
					        // each character.
					        DataOutputStream objOut = new DataOutputStream(out);
							if(strResult.length()>0){
								objOut.writeBytes(strResult);
								objOut.close();
						        System.out.println("Report tree saved successfully....");
							}else{
								objOut.writeBytes( "Error while saving report tree."+
						 						   "Contact System Administrator...");
							}
						} else if (actionStr.equalsIgnoreCase("DeleteLeaf")) {
							// Removes the pair of files <IIE_HOME>/<name>elements.xml and
							// <IIE_HOME>/<name>rules.xml; a report named "Sales" maps to
							// Saleselements.xml and Salesrules.xml.
							String strResult = "";
							//Deletes the elements and rules files of the report.
							String strReportName = parameterMap.get("ReportName").toString();
							try{
								File elementsXmlFileName = new File(envStr+File.separator+strReportName + "elements.xml");
								File rulesXmlFileName = new File(envStr+File.separator+strReportName + "rules.xml");
								// The trailing separator makes the startsWith test reject a
								// sibling folder whose name merely begins with the home folder's
								// name.
								String homePath = new File(envStr).getCanonicalPath() + File.separator;
								// The && chain short-circuits: nothing is deleted unless both
								// canonical paths lie under the home folder, and the rules file is
								// deleted only after the elements file was; any false leaves
								// strResult empty and the "not found" reply is sent.
								if(elementsXmlFileName.getCanonicalPath().startsWith(homePath) && rulesXmlFileName.getCanonicalPath().startsWith(homePath)
										&& elementsXmlFileName.delete() && rulesXmlFileName.delete())
					    			strResult = "Elements and rules files related to report " + strReportName + " were deleted Successfully...";
								
							}catch(Exception e){
								strResult = "Unable to delete the elements and rules file.";
							}
					        DataOutputStream objOut = new DataOutputStream(out);
							if(strResult.length()>0){
								objOut.writeBytes(strResult);
								objOut.close();
								System.out.println(strResult);
							}else{
								objOut.writeBytes( "Files are not found for this report."+
								 				   "Contact System Administrator...");
							}
						}else if (actionStr.equalsIgnoreCase("SaveIIEProp")) {
							//Saves configuration file on server side from the map sent by the client
							HashMap dbHashMap = (HashMap)parameterMap.get("DBMAP");													
																										
							String strResult = saveConfigfile(dbHashMap);
					        DataOutputStream objOut = new DataOutputStream(out);
							if(strResult.length()>0){
								objOut.writeBytes(strResult);										
								objOut.close();
							}else{
								objOut.writeBytes( "Error while saving IIEproperties file."+
						 						   "Contact System Administrator...");
							}
						}else if (actionStr.equalsIgnoreCase("XMLFileSave")) {
							// The request must carry a "parameters" map, possibly empty: a
							// non-empty one selects the createMenuXml overload that also records
							// the parameters.
							String ReportName = (String)parameterMap.get("ReportName");
							LinkedHashMap parameters = (LinkedHashMap)parameterMap.get("parameters");
			
							boolean isMenuCreated = false;
							String strResult="";
							XML_DIE xmlMnu = new XML_DIE("reporttree.xml");
							if(parameters.size()>0){
								isMenuCreated = xmlMnu.createMenuXml(ReportName,parameters);
							}else{
								isMenuCreated = xmlMnu.createMenuXml(ReportName);
							}
							DataOutputStream objOut = new DataOutputStream(out);
					        if(isMenuCreated){
						        strResult = "Files are stored in the Server.";
					   			objOut.writeBytes(strResult);
					        }else{
						        strResult = "Error in storing the files.";
					   			objOut.writeBytes(strResult);
					        }
							objOut.close();
						}else if (actionStr.equalsIgnoreCase("saveReport")) {
							// params is the client's own map; isAllUsers is copied into it so each
							// SaveReportTemplate built in saveAllTemplates can read it.
							DataOutputStream objOut = new DataOutputStream(out);
							Map params = (Map)parameterMap.get("map");
							params.put("isAllUsers", parameterMap.get("isAllUsers"));
							// Getting Report Template type.
							String strServer = (String)parameterMap.get("isServer");
							boolean isServer= false;
							
							// Matched case-sensitively, so only the exact text "Server" selects
							// server-side storage.
							if(strServer.equals("Server")){
								isServer=true;
							}
							boolean isHeaderError = false;
							boolean isFooterError = false;
							// Starts as true but is always overwritten by the first
							// saveAllTemplates call, which returns true on failure.
							boolean isItemBandError = true;
							String strOutput="";
							String strType=((ClientContext)params.get("clcon")).getReportType();
							if(strType==null) strType="I"; // no type set: the item band template
							// The template of the request's own type is saved first; for an item
							// band ("I"), header and footer follow when present, e.g. with "H"
							// present and "F" absent two saves run and isFooterError stays false.
							isItemBandError = saveAllTemplates(params,strOutput,isServer,strType);
							if(strType.equals("I")){
								if(params.get("H")!=null) isHeaderError = saveAllTemplates(params,strOutput,isServer,"H");
								if(params.get("F")!=null) isFooterError = saveAllTemplates(params,strOutput,isServer,"F");
							}
							// Success is reported only when every save that ran succeeded; each
							// saveAllTemplates call also rewrites the report type on the shared
							// ClientContext, so the last save decides its final value.
							if(!isItemBandError && !isHeaderError && !isFooterError){
								objOut.writeBytes( "Template Stored SuccessFully...");
								objOut.close();
							}else{
								strOutput = "Error while storing the Item Band Template.";
								objOut.writeBytes( strOutput +
												   " .Contact System Administrator...");
							}
								
						} else if (actionStr.equalsIgnoreCase("ReadXML")) {
							ObjectOutputStream objOut = new ObjectOutputStream(out);
							String  ReportName = (String) parameterMap.get("ReportName");
							// The client map is copied into an ordered map so the entries added
							// below sit after the client's own keys.
							Map map =(Map)parameterMap.get("map");
							RulesExecutor re = new RulesExecutor();
							Map parameters = new LinkedHashMap();
							parameters.putAll(map);
							// Without an explicit "I" entry, the item-band configuration comes
							// from the client context's server config.
							if(parameters.get("I")==null) parameters.put("I",((ClientContext)map.get("ClientContext")).getIIEserverConfig());
							// The four ParameterBeans (reportname, role, group, user) are put
							// after putAll, so they replace any same-named entries from the
							// client; role, group and user come from the principal.
							ParameterBean paramBean = new ParameterBean();
							paramBean.setParamName("reportname");
							paramBean.setParamValue(ReportName);
							parameters.put("reportname",paramBean);
							paramBean = new ParameterBean();
							paramBean.setParamName("role");
							paramBean.setParamValue(principal.getRoleId());
							parameters.put("role",paramBean);
							paramBean = new ParameterBean();
							paramBean.setParamName("group");
							paramBean.setParamValue(principal.getGroupID());
							parameters.put("group",paramBean);
							paramBean = new ParameterBean();
							paramBean.setParamName("user");
							paramBean.setParamValue(principal.getUserId());
							parameters.put("user",paramBean);
							LinkedHashMap mapOutput = new LinkedHashMap();
							String strTotNumRows = "";
							// Header and footer run before the item band; strTotNumRows is
							// overwritten each time, so its final value comes from the "I" run.
							if(parameters.get("H")!=null){
								strTotNumRows=getOutputFromServer(parameters,re,"H",mapOutput);
							}
							if(parameters.get("F")!=null){
								strTotNumRows=getOutputFromServer(parameters,re,"F",mapOutput);
							}
							strTotNumRows=getOutputFromServer(parameters,re,"I",mapOutput);
							// Reply layout: [0] total rows, [1] item output, [2] header output,
							// [3] footer output; with only a footer the list is [rows, I, null,
							// F], with only a header [rows, I, H].
							ArrayList arrIIEProp = new ArrayList();
							// getOutputFromServer swallows its exceptions, so a run that failed
							// simply leaves no entry in mapOutput; only when every run failed is
							// the error String sent.
							if(mapOutput.size()>0){
								arrIIEProp.add(0,strTotNumRows);
								arrIIEProp.add(1,mapOutput.get("I"));
								
								if(mapOutput.get("H")!=null || mapOutput.get("F")!=null){
								arrIIEProp.add(2,mapOutput.get("H"));
								} 
								if(mapOutput.get("F")!=null){
									arrIIEProp.add(3,mapOutput.get("F"));
								}
								objOut.writeObject(arrIIEProp);										
								objOut.close();
							}else{
								objOut.writeObject(new String("Error while reading IIEproperties file."+
				 							  				    "Contact System Administrator..."));
							}

						} else if (actionStr.equalsIgnoreCase("loadReport")) {
							// A fresh map with only the client context and isAllUsers builds this
							// SaveReportTemplate, unlike the shared reportTemplate built from the
							// whole request.
							HashMap params = new HashMap();
							params.put("clcon", parameterMap.get("clcon"));
							params.put("isAllUsers", parameterMap.get("isAllUsers"));
							SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);
							// Compared ignoring case here, so "server" also selects server-side
							// templates.
							String strStatus = parameterMap.get("isServer").toString();
							boolean blnStatus = false;
							if(strStatus.equalsIgnoreCase("Server")){
								blnStatus = true;
							}
							ArrayList templates = saveReportTemplate.getReportTemplates(
							blnStatus, ((ParameterBean)parameterMap.get("repName")).getParamValue()
							);
							LinkedHashMap allTemplates = new LinkedHashMap();
							if(templates.size()>0){
								// When the first template is a server configuration, its header
								// and footer names point to further templates read with the
								// "_ServerConfig" suffix removed, e.g. "Top_ServerConfig" becomes
								// "Top".
								if(templates.get(0) instanceof IIEServerConfig){
									String strHeader = ((IIEServerConfig) templates.get(0)).getHeader();
									String strFooter = ((IIEServerConfig) templates.get(0)).getFooter();
								
									if(strHeader!=null && strHeader.length()>0){
										//reading server header.
										Util.readTemplates(allTemplates,
										"H",strHeader.replaceAll("_ServerConfig", ""),
												(ClientContext) parameterMap.get("clcon"),
												 true);
										//adding server header to array
										templates.add(1,allTemplates.get("H"));
									}
									if(strFooter!=null && strFooter.length()>0){
										//reading server footer.
										Util.readTemplates(allTemplates,
										"F",strFooter.replaceAll("_ServerConfig", ""),
												(ClientContext) parameterMap.get("clcon"),
												 true);
										//adding server footer to array
										templates.add(2, allTemplates.get("F"));
									}
								}
							}
							ObjectOutputStream objOut = new ObjectOutputStream(out);
							// An empty list is still serialized on the error path, so the client
							// always receives an ArrayList from this action.
							if (templates.size()>0 ) {
								objOut.writeObject(templates);
								objOut.close();
								System.out.println("Report object is returned");
							} else {
								System.out.println("Load Report : inside error in report ");
								objOut.writeObject(templates); // empty: the client's screens tell that it was not found
							}
						
						}else if (actionStr.equalsIgnoreCase("saveReportTemplate")) {
																
								// false is passed as the server flag; the reply is a printed line
								// rather than a serialized object.
								boolean result = reportTemplate.saveTemplate(false);
								
								if (result) {
									out.println("Report Template saved Successfully");
								} else {
									out
											.println("Error in saving Report Template... Contact System Administrator");
								}
							
							
						} else if (actionStr
								.equalsIgnoreCase("loadReportTemplates")) {
							
							
								// Each load branch below replies with the serialized list, or with
								// a serialized error String when the call returns null.
								ArrayList reportTemplates = reportTemplate
										.getReportTemplates(false);
								ObjectOutputStream objOut = new ObjectOutputStream(
										out);
								if (reportTemplates != null) {
									objOut.writeObject(reportTemplates);
									objOut.close();
								} else {
									objOut
											.writeObject(new String(
													"Error getting report templates .. Contact System Admin"));
								}
							
							
						}
						else if (actionStr
								.equalsIgnoreCase("loadTemplate")) {
									ArrayList reportTemplates = reportTemplate
										.getAllReportTemplates(principal);
									ObjectOutputStream objOut = new ObjectOutputStream(
										out);
								if (reportTemplates != null) {
									objOut.writeObject(reportTemplates);
									objOut.close();
								} else {
									objOut
											.writeObject(new String(
													"Error getting report templates .. Contact System Admin"));
								}
							
							
						}
						else if (actionStr
								.equalsIgnoreCase("loadPackageList")) {
									ArrayList reportTemplates = (ArrayList)reportTemplate
										.getPackageList(principal);
									ObjectOutputStream objOut = new ObjectOutputStream(
										out);
								if (reportTemplates != null) {
									objOut.writeObject(reportTemplates);
									objOut.close();
									System.out.println("Written Object to output");
								} else {
									objOut
											.writeObject(new String(
													"Error getting report templates .. Contact System Admin"));
								}
							
							
						}
						else if (actionStr
								.equalsIgnoreCase("loadUserList")) {
									ArrayList reportTemplates = (ArrayList)reportTemplate
										.getGroupedUsersList(principal);
									ObjectOutputStream objOut = new ObjectOutputStream(
										out);
								if (reportTemplates != null) {
									objOut.writeObject(reportTemplates);
									objOut.close();
									System.out.println("Written Object to output");
								} else {
									objOut
											.writeObject(new String(
													"Error getting report templates .. Contact System Admin"));
								}
							
							
							
						}
						else if (actionStr
								.equalsIgnoreCase("loadTemplateToPackage")) {
									 // The template list for one report name read from the
									 // request; the name must be present or toString throws.
									 ArrayList loadTemplatesToPackage = (ArrayList)reportTemplate
										     .getLoadTemplatesToPackage(parameterMap.get("reportName").toString());
									 System.out.println("GOT  here REPORT TEMPLATES" +loadTemplatesToPackage);									 
									ObjectOutputStream objOut = new ObjectOutputStream(out);
								if (loadTemplatesToPackage != null) {
									objOut.writeObject(loadTemplatesToPackage);
									objOut.close();
								} else {
									objOut
											.writeObject(new String(
													"Error getting report templates .. Contact System Admin"));
								}
						}else {
									
							// All other actions need the database: the properties resource is
							// reloaded on every such request and the four settings pushed into
							// dataconnect before any connection is opened.
							try {
								System.out.println("ScheduleTask Constructor.."+ "/" + Constants.REPAPP_SERVER_PROPERTIES_FILE);
								// Load Server Properties
								try (java.io.InputStream propStream = this.getClass().getResourceAsStream("/" + Constants.REPAPP_SERVER_PROPERTIES_FILE)) { serverProperties.load(propStream); }
								logger.debug("Loaded Properties file..");
								driverName = serverProperties.getProperty("DATABASE_DRIVER");
								connURL = serverProperties.getProperty("DATABASE_URL");
								dbUserName = serverProperties.getProperty("DATABASE_USERNAME");
								dbPassword = serverProperties.getProperty("DATABASE_PASSWORD");						 
								dataconnect.setDataBaseDriver(driverName);
								dataconnect.setConnectionString(connURL);
								dataconnect.setUserName(dbUserName);
								dataconnect.setPassword(dbPassword);
								System.out.println("driverName :"+driverName);
								System.out.println("connURL :"+connURL);
								System.out.println("dbUserName :"+dbUserName);
								System.out.println("dbPassword :****");
							} catch (IOException ioe) {
								ioe.printStackTrace();
							}
						
							// Applies a client's edits to its parameter list for the current user
							// and role in one transaction: updates, then deletes, then inserts.
							if (actionStr.equalsIgnoreCase("PARAMETER_LIST"))
							{
									DataOutputStream dataOutStream = new DataOutputStream (out);
									String strResult = new String ();
									PreparedStatement updateStmt = null;
									PreparedStatement deleteStmt = null;
									PreparedStatement insertStmt = null;
									
									try {
											conn = dataconnect.getConnection();
											// With auto-commit off, the three batches commit or
											// roll back together.
											conn.setAutoCommit(false);
													
											// All three statements are prepared up front, but each
											// batch runs only when its list key is in the request.
											updateStmt = conn.prepareStatement("UPDATE PARAMETER_LIST SET PARAMVALUE = ?, PARAMTYPE = ? WHERE PARAMKEY = ? AND SCHEDULER_USER_ID = ? AND SCHEDULER_ROLE_NAME = ?");
											deleteStmt = conn.prepareStatement("DELETE FROM PARAMETER_LIST WHERE PARAMKEY = ? AND SCHEDULER_USER_ID = ? AND SCHEDULER_ROLE_NAME = ?");
											insertStmt = conn.prepareStatement("INSERT INTO PARAMETER_LIST (PARAMKEY, PARAMVALUE, PARAMTYPE, SCHEDULER_USER_ID, SCHEDULER_ROLE_NAME) VALUES (?, ?, ?, ?, ?)");
											
											String paramKey = new String();
											String paramValue = new String();
											String paramType = new String();
											String userID = principal.getUserId();
											String userRoleName = principal.getRoleName();
											String queryInsertStr = null;
											String queryDeleteStr = null;
											String queryUpdateStr = null;
											
											if (parameterMap.containsKey("listUpdate")) {
												
												// Each listUpdate entry is itself a list of [key,
												// value] or [key, value, type].
												List resultList = (List)parameterMap.get("listUpdate");											
													for (int i = 0; i < resultList.size(); i++) {
														paramKey = ((List)resultList.get(i)).get(0).toString();
														paramValue = ((List)resultList.get(i)).get(1).toString();
														// Entries with only two elements get an empty type,
														// e.g. ["rate", "5"] stores type "".
														paramType = ((List)resultList.get(i)).size() > 2 ? ((List)resultList.get(i)).get(2).toString() : "";
														
														updateStmt.setString(1, paramValue);
														updateStmt.setString(2, paramType);
														updateStmt.setString(3, paramKey);
														updateStmt.setString(4, userID);
														updateStmt.setString(5, userRoleName);
														updateStmt.addBatch();
												}							
											}
											
											if (parameterMap.containsKey("listDelete")) {
												
												List resultList = (List)parameterMap.get("listDelete");											
													for (int i = 0; i < resultList.size(); i++) {
														// listDelete entries are plain keys, turned into
														// text with toString.
														String key = resultList.get(i).toString();
														deleteStmt.setString(1, key);
														deleteStmt.setString(2, userID);
														deleteStmt.setString(3, userRoleName);
														deleteStmt.addBatch();
														}							
												}
											
											if (parameterMap.containsKey("listInsert")) {
												
												List resultList = (List)parameterMap.get("listInsert");										
												for (int i = 0; i < resultList.size(); i++) {
													paramKey = ((List)resultList.get(i)).get(0).toString();
													paramValue = ((List)resultList.get(i)).get(1).toString();
													paramType = ((List)resultList.get(i)).size() > 2 ? ((List)resultList.get(i)).get(2).toString() : "";
													insertStmt.setString(1, paramKey);
													insertStmt.setString(2, paramValue);
													insertStmt.setString(3, paramType);
													insertStmt.setString(4, userID);
													insertStmt.setString(5, userRoleName);

													insertStmt.addBatch();
												}							
											}
											
											// The fixed order means a key in both listDelete and
											// listInsert is deleted first and then inserted
											// afresh.
											if (parameterMap.containsKey("listUpdate")) updateStmt.executeBatch();
											if (parameterMap.containsKey("listDelete")) deleteStmt.executeBatch();
											if (parameterMap.containsKey("listInsert")) insertStmt.executeBatch();
											conn.commit();
													
											dataOutStream.writeBytes ( "SUCCESS");
																
									}catch (BatchUpdateException be) {
													
										// Prints whatever per-statement counts the driver reports
										// before rolling back and replying "FAILED".
										int[] counts = be.getUpdateCounts();
										
										for (int i = 0; i < counts.length; i++) {
											System.out.println("Statement[" + i + "] :"+ counts[i]);
										}
														
										conn.rollback();
										dataOutStream.writeBytes ( "FAILED");															
									}catch (SQLException e) {														
										conn.rollback();
										dataOutStream.writeBytes ( "FAILED");
									}finally {
										try {
											// Statements are closed before the connection; a
											// failure while closing is only printed.
											if (updateStmt != null) updateStmt.close();
											if (deleteStmt != null) deleteStmt.close();
											if (insertStmt != null) insertStmt.close();
											if (conn != null) conn.close();
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
							}
							
							else if (actionStr.equalsIgnoreCase("insertTemplates"))
							{
									Connection paramMapconn = null;
									PreparedStatement paramMapstmt = null;
									ResultSet rs = null;
									Connection connection = null;
									try {								
										StringBuffer queryStr = null;
																				
										StringBuffer selectQueryStr = null;
										
										String userID = principal.getUserId();
										paramMapconn = dataconnect.getConnection();
										HashMap paramHahMap = new HashMap();
										paramHahMap = (HashMap)parameterMap.get("parameter");
										Object[] paramMapKey = null;
										paramMapKey = paramHahMap.keySet().toArray();
										int paramDefaultCount = 0;
										selectQueryStr = new StringBuffer();
										List defaultKeys = new ArrayList();
										selectQueryStr.append("SELECT count(*) AS COUNT FROM parameter_list where paramKey in (");
										for (int i=0; i<paramMapKey.length; i++)
										{
											// Keys containing "*" count as defaults, and their
											// first character is dropped, e.g. "*region" becomes
											// "region".
											if (paramMapKey[i].toString().indexOf("*") > -1)
											{
												paramDefaultCount  = paramDefaultCount + 1;
												defaultKeys.add(paramMapKey[i].toString().substring(1, paramMapKey[i].toString().length()));
												selectQueryStr.append("?,");
											}	
										}	
										// The trailing '' keeps the IN list non-empty: two
										// defaults give "IN (?,?,'')" and none gives "IN ('')".
										selectQueryStr.append("'') and scheduler_user_id = ?");
										paramMapstmt = paramMapconn.prepareStatement(selectQueryStr.toString());
										for (int i=0; i<defaultKeys.size(); i++)
										{
											paramMapstmt.setString(i + 1, defaultKeys.get(i).toString());
										}
										// The user id binds to the last placeholder, right after
										// the default keys.
										paramMapstmt.setString(defaultKeys.size() + 1, userID);
										
										rs = paramMapstmt.executeQuery();
										rs.first();															
										int paramCount = Integer.parseInt(rs.getString(1));										
										// Equal counts mean each default key has a row for this
										// user, e.g. two defaults found twice; any other count
										// replies "NODATA" and inserts nothing.
										if (paramCount == paramDefaultCount)
										{
												// A second connection carries the insert
												// transaction, separate from the one that ran the
												// count query.
												connection = dataconnect.getConnection();
												
												try {
													connection.setAutoCommit(false);
													
													PreparedStatement statement = null;
											
													queryStr = new StringBuffer();
													// createReportid reads the highest report id through
													// the shared conn field and closes it, so that read
													// is not part of this transaction.
													String reportid = createReportid();
													String reportName = parameterMap.get("reportName").toString();
													String templateName = parameterMap.get("templatename").toString();
													String outputFile = parameterMap.get("outfile").toString();
											
													// The parameter map's toString text is stored as is,
													// e.g. a HashMap holding "*region" to "North" is
													// stored as "{*region=North}".
													String parameter = parameterMap.get("parameter").toString();										
														
													queryStr.append("INSERT INTO report_master (report_id, report_name ,template_name, app_id, wf_status, parameter) ");
													queryStr.append("VALUES (?, ?, ?, ?, ?, ?)");
											
													String lohj = queryStr.toString();
													statement = connection.prepareStatement(lohj);
													statement.setString(1, reportid);
													statement.setString(2, reportName);
													statement.setString(3, templateName);
													statement.setString(4, "APP01");
													statement.setString(5, "done");
													statement.setString(6, parameter);
													statement.execute();
													statement.close();
											
													// Matched case-sensitively, so only "YES" adds a
													// package; the package takes the report name and the
													// current principal's user and role.
													if (parameterMap.get("newpackage").equals("YES"))
													{
														String packageid = createPackageId();
												
														queryStr = new StringBuffer();
												
														queryStr.append("INSERT INTO packagemaster (packageid, packageName, OutputFile, scheduler_user_id, scheduler_role_name) ");
														queryStr.append("VALUES (?, ?, ?, ?, ?)");
														statement = connection.prepareStatement(queryStr.toString());
														statement.setString(1, packageid);
														statement.setString(2, reportName);
														statement.setString(3, outputFile);
														statement.setString(4, principal.getUserId());
														statement.setString(5, principal.getRoleName());
														statement.execute();
														statement.close();
													}
													
													connection.commit();
													// Commit happens before the reply, so "SUCCESS" is
													// only printed once both rows are stored.
													ServletOutputStream os = response.getOutputStream();
													os.println("SUCCESS");
												}
												catch (BatchUpdateException be)
												{
													System.out.println(be);
													int[] counts = be.getUpdateCounts();
													for (int i = 0; i < counts.length; i++) {
														System.out.println("Statement[" + i + "] :"+ counts[i]);
													}
												
													connection.rollback();
													ServletOutputStream os = response.getOutputStream();
													os.println("FAILED");
													
												}										
												catch (SQLException e) {
													System.out.println(e);
													connection.rollback();
													ServletOutputStream os = response.getOutputStream();
													os.println("FAILED");
												}
											}
											else
											{
												
												ServletOutputStream os = response.getOutputStream();
												os.println("NODATA");
											}	
									}
										catch (Exception e) {
											System.out.println(e);
											ServletOutputStream os = response.getOutputStream();
											os.println("FAILED");
										}
										finally {
											// Both connections are closed here whichever path was
											// taken.
											try {
												if (rs != null) rs.close();
												if (paramMapstmt != null) paramMapstmt.close();
												if (paramMapconn != null) paramMapconn.close();
												if (connection != null) connection.close();
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
						}						
						else {
							
					
							// Remaining actions become SQL text through createSQL, which selects
							// the statements by action name.
							successMessage = new String();
							queryString = createSQL(principal, parameterMap,
									successMessage);
							lookupString = getLookupString(principal);
							System.out.println("Scheduler query is :"
									+ queryString);
							// The connection is opened after createSQL because the package and
							// schedule id lookups it calls close the shared conn.
							conn = dataconnect.getConnection();
							this.processSQL(conn, queryString, response,
									successMessage);
						}
						}

			}
		} catch (SQLException e) {
			e.printStackTrace();
			logger.error(e.getMessage(),e);
			throw new RepSystemException(e);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e.getMessage(),e);
			throw new RepSystemException(e);
		} finally {
		}

	}

	
	/**
	 * Saves one template of the given type and returns true on failure, false on success.
	 */
	private boolean saveAllTemplates(Map params,String strOutput,boolean isServer,String strType){
		boolean isError=true;
		//getting server config
		ClientContext clientcontext = (ClientContext)params.get("clcon");
		String serverConfigName = "";
		String strtmptype = "";
		// The shared client context is told which type is being saved before SaveReportTemplate
		// reads it from params.
		clientcontext.setReportType(strType);
			// The item band's config is stored under "serverConfig", header and footer under their
			// letters, e.g. "H" reads params.get("H").
			if(strType.equals("I")){
				strtmptype = "serverConfig";
			} else {
				strtmptype = strType;
			}
			
			IIEServerConfig iieServerconfig = (IIEServerConfig)params.get(strtmptype);
			if(iieServerconfig!=null){ // the designer's request carries a reportTemplet instead
			if(iieServerconfig.getServerConfigName()!=null) params.put("serverConfigName", iieServerconfig.getServerConfigName());
			// Whatever type is saved, its config is republished under "serverConfig" in the
			// caller's map, so that key and "serverConfigName" keep the last saved type's values
			// for later calls on the same map.
			params.put("serverConfig", iieServerconfig);
			}
		params.put("clcon",clientcontext);
		SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);
			//Storing the template
		if(saveReportTemplate.saveTemplate(isServer)){
			isError = false;
		}else{
			strOutput = "Error while storing the Item Band Template."; 
		}
		saveReportTemplate=null;
		return  isError;
	}
	
	
	/**
	 * Runs the rules engine for one section ("I", "H" or "F") and stores its output in mapOutput
	 * under that letter, returning the engine's total row text.
	 */
	private String getOutputFromServer(Map parameters,RulesExecutor re,String strReportType,LinkedHashMap mapOutput){
		String strTotNumRows = "";
		try{
			IIEServerConfig iieserverconfig = (IIEServerConfig)parameters.get(strReportType);
			ClientContext context = (ClientContext)parameters.get("ClientContext");	
			ClientContext.getInstance();
			// The section's config is set on the ClientContext singleton, and the singleton
			// replaces the client's context in parameters, so sections must run one after another.
			ClientContext.getInstance().setIIEserverConfig(iieserverconfig);
			parameters.put("ClientContext",ClientContext.getInstance());
			String strQryOutput = re.getReportData(parameters,false);
			mapOutput.put(strReportType,strQryOutput);	
			strTotNumRows=re.getStrTotRows();
		}catch(Exception e){
			System.out.println("error in report ......." + e.getMessage());
			e.printStackTrace();
		}
		return strTotNumRows;
	}
	
	/**
	 * Lists schema names for the XML data source: element 4 of its configuration is taken as the
	 * XSD folder, and each .xsd file name is returned without its extension, e.g. "orders.xsd"
	 * gives "orders".
	 */
	private ArrayList getXMLSchema(){
		ArrayList xsdSchemaList = new ArrayList();
		try{
			XML_DIE objXML=new XML_DIE();
			ArrayList databaseConfig=objXML.getDIEProperties("Database","XML");
			String xsdHome = (String) databaseConfig.get(4);
			File xsdHomeDir = new File(xsdHome);
			String xsdFiles[] = FilenameFilterUtil.getFilenameList(xsdHomeDir, 
					new String[]{".xsd"});
			for (int i = 0; i < xsdFiles.length; i++){
				xsdSchemaList.add(xsdFiles[i].substring(0, xsdFiles[i].lastIndexOf('.')));
			}
			return xsdSchemaList;
		}catch(Exception e){
			e.printStackTrace();
		}
		return xsdSchemaList;
	}
	
	/**
	 * Rewrites IIE_HOME/dieproperties.xml: every Database element and its element children are
	 * copied, and the one whose name matches the client's TYPE gets the client's values.
	 */
	private String saveConfigfile(HashMap dbHashMap){
		String strResult = "";
		try{
			StringBuffer strBFile = new StringBuffer();
			 // The whole file is parsed into memory before the FileWriter below truncates it, so
			 // the rewrite reads the old content first.
			 DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			 factory.setValidating(false);
			 	 Document doc= factory.newDocumentBuilder().parse(
		                new File(new EnvironmentVariables().get("IIE_HOME") + "/dieproperties.xml"));
		            Node node=null;
		            Node childNode=null;
		            Node nodeTest=null;
		            NodeList childNodes = null;
		            NamedNodeMap nodeName=null;
		            int x=0;
		            int childLen = 0;
		            String colName="";
		            String colData="";
		            String dbName="";
		            String encryPwd="";
		            String Pwd="";
		            String dbStr ="";
		            // TYPE must be present in the map; toString on a missing entry throws and ends
		            // in the error message.
		            String rdbms = dbHashMap.get("TYPE").toString();
		     
		            if (rdbms.equalsIgnoreCase("MS SQL SERVER")) {
		            	dbStr = ";DatabaseName=";
		            }
		            else {
		               dbStr =( (":") + dbHashMap.get("NAME").toString());
		            }
		      
		            strBFile.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
		            strBFile.append("<DataIntegration>\r\n");
		        	NodeList nodes = doc.getElementsByTagName("Database");
		    		int len= nodes.getLength();
		        	 for(int k=0; k<len; k++) {
		                node = nodes.item(k);
		                if (node.getNodeType() == Node.ELEMENT_NODE) {
		                	
		                	nodeName = node.getAttributes();  
		                    // The first attribute's value is taken as the database name and
		                    // written back as the name attribute.
		                    nodeTest = nodeName.item(0);
		                    dbName=nodeTest.getNodeValue();
		                    strBFile.append("\t<Database name= \""+ dbName + "\">\r\n");
		                  }
		                childNodes = node.getChildNodes(); // gets the all the columns in Database (child nodes)       
		       
		                childLen = childNodes.getLength();
		                
	                    
		                // Only element children are copied; whitespace text and comments are
		                // dropped and the file is rewritten with tab and CRLF layout.
		                for (int z = 0; z < childLen; z++) { // loop for each child node below Database
		                    childNode = childNodes.item(z);
		                    colName= childNode.getNodeName().trim();
		                    
		                    if (childNode.getNodeType() == Node.ELEMENT_NODE) {
		                        strBFile.append("\t\t<" + colName+ ">");
		                        colData = childNode.getTextContent();
		                        System.out.println("colData :"+colData + ":");
		                        // Blank text is written as a single space, e.g. "" becomes " ".
		                        if( (colData != null) && (colData.length()>0))
		                        {	   
		                         colData = colData.trim();
		                        }
		                        else colData =" ";
		                        System.out.println("colName____"+colName);
		                        // Matching ignores case, so TYPE "mysql" updates a Database named
		                        // "MySQL".
		                        if(dbName.equalsIgnoreCase(dbHashMap.get("TYPE").toString()))
	                        	{		                         
		                         if (colName.equalsIgnoreCase("DataBaseName") )
		                         {
		                             // The XML data source stores "p" for name, user and port
		                             // instead of the client's values.
		                             strBFile.append (dbName.equalsIgnoreCase("XML")?"p":dbHashMap.get("NAME").toString());
		                         }
		                         else if (colName.equalsIgnoreCase("UserName") )
		                         {
		                             strBFile.append(dbName.equalsIgnoreCase("XML")?"p":(dbHashMap.get("USER").toString()));
		                         }
		                         else if (colName.equalsIgnoreCase("Port") )
		                         {
		                             strBFile.append(dbName.equalsIgnoreCase("XML")?"p":dbHashMap.get("PORT").toString());
		                         }
		                         else if (colName.equalsIgnoreCase("ServerLocation") )
		                         {
		                             strBFile.append(dbHashMap.get("SERVER").toString());
		                         }
		                         else if (colName.equalsIgnoreCase("Password") )
		                         {
		                        	 // The password is replaced by its DES-encrypted form via
		                        	 // StringEncrypter before being written.
		                        	 Pwd = (dbHashMap.get("PWD").toString());
		                        	    
		                        	 	try
		                        	 	{                   
		                        	 	 StringEncrypter strSEC = new StringEncrypter("DES");
		                        	 	 encryPwd = strSEC.encrypt(Pwd);                 
                        	 	         Pwd = encryPwd;                        		                                     
		                        	 	}
		                        	 	 catch (Exception e) {
		                        	 	    	e.printStackTrace();
		                        	 	        logger.error("Encrypting Exception " + e.getMessage());
		                        	 	    }
		                        	 		
		                                 // Emptiness is tested on the client's original value: an
		                                 // empty password is written as a space, or "p" for XML.
		                                 if (dbHashMap.get("PWD").toString().length() == 0) {
		                                	 strBFile.append(dbName.equalsIgnoreCase("XML")?"p":" ");
		                                 }
		                                 else
		                                	 strBFile.append(Pwd);
		                        	 
		                         }
		                         else
		                        	 strBFile.append(colData);

	                        	}
		                       else
		                        {
		                       
		                         if( (colData != null) && (colData.length()>0))
			                     {	   
		                        	 colData = colData.trim();
			                     }
		                         else colData =" ";
		                         	strBFile.append(colData);
		                        }
		                        strBFile.append("</" + colName + ">\r\n");
		                    }
		                }
		        	 		strBFile.append("\t</Database>\r\n");
	                	 	
	                	 	   		
		            		}
		            strBFile.append("</DataIntegration>\r\n");
	                System.out.println(strBFile.toString());
	                // try-with-resources closes the writer after the flush; the old file content
	                // is gone once this line opens it.
	                try (FileWriter xmlFile = new FileWriter(new File(new EnvironmentVariables().get("IIE_HOME") + "/dieproperties.xml"))) {
	                xmlFile.write(strBFile.toString());
	                    
	                xmlFile.flush();
	                }
	                strResult = "Successfully saved.";																			
					
				return strResult;
		}catch(Exception e){
			logger.error(e.getMessage());
			e.printStackTrace();
			strResult = "Error while saving the configuration file.";
		}		
		return strResult;
	}
	/**
	 * Builds the SQL text for the scheduling actions; several statements are joined with
	 * Constants.ROW_DELIMITER, which processSQL splits on, and an action name matched by none of
	 * the branches returns "".
	 */
	protected String createSQL(IIEPrincipal principal,
			Map parameterMap, String successMessage) throws ReportException {

		// A null or empty map is rejected before the action is read.
		if (parameterMap == null || parameterMap.size() < 1) {
			throw new ReportException("No parmeters for Residual Report");

		} else {

			String action = (String) parameterMap.get("action");

			System.out.println("Action is :" + action);

			StringBuffer queryString = new StringBuffer();

			// whereCondition is appended right after the table name, so the caller supplies the
			// whole clause text, e.g. "WHERE REPORT_NAME = 'X'".
			if (action.equalsIgnoreCase("deleteTemplates")) {
				String reportName = parameterMap.get("whereCondition")
						.toString();
				queryString.append("DELETE FROM REPORT_MASTER "
						+ reportName + "");
				successMessage = "Template deleted successfully.";
			}

			// userCount is the last index, not the count: 2 reads USER0, USER1 and USER2 and emits
			// three INSERTs.
			if (action.equalsIgnoreCase("insertPackages")) {
				int userCount = Integer.parseInt(parameterMap.get("userCount")
						.toString());
				for (int i = 0; i <= userCount; i++) {
					String userCountStr = new StringBuffer().append("USER")
							.append(String.valueOf(i)).toString();
					// Each iteration looks the package id up again by name, and each lookup closes
					// the shared conn.
					String packageID = getPackageID(parameterMap.get(
							"packageName").toString());
					String userID = parameterMap.get(userCountStr).toString();
					String schedulerUserID = parameterMap.get("schedulerUserID")
							.toString();
					String schedulerRoleName = parameterMap.get(
							"schedulerRoleName").toString();

					queryString
							.append("INSERT INTO USERPACKAGEMAPPER (PACKAGEID, USERID, SCHEDULER_ROLE_NAME, SCHEDULER_USER_ID, SCHEDULE_STATUS)");
					queryString.append("VALUES ('");
					queryString.append(packageID);
					queryString.append("', '");
					queryString.append(userID);
					queryString.append("', '");
					queryString.append(schedulerRoleName);
					queryString.append("', '");
					queryString
							.append(schedulerUserID);
					queryString.append("', '");
					queryString.append("yes');");
					// The delimiter goes between statements only, never after the last.
					if (i != userCount) {
						queryString.append(Constants.ROW_DELIMITER);
					}
				}
				successMessage = "Package inserted successfully.";
			}

			// Two DELETEs in one request; processSQL rolls both back unless each removes at least
			// one row.
			if (action.equalsIgnoreCase("deleteTemplatesAndPackages")) {
				String reportName = parameterMap.get("whereCondition")
						.toString();
				queryString
						.append("DELETE FROM REPORT_MASTER WHERE REPORT_NAME = '"
								+ reportName + "'");
				queryString.append(Constants.ROW_DELIMITER);
				queryString
						.append("DELETE FROM PACKAGEMASTER WHERE PACKAGENAME = '"
								+ reportName + "'");
			}

			if (action.equalsIgnoreCase("deletePackages")) {
				String whereCoditionIs = "";

				whereCoditionIs = new StringBuffer().append(
						"WHERE USERID = '").append(
						parameterMap.get("userID")
								.toString()).append("'").toString();

				// An empty packageName leaves only the user filter, so every package mapping of
				// that user is deleted.
				if (parameterMap.get("packageName").toString().length() > 0) {
					String packageID = getPackageID(parameterMap.get(
							"packageName").toString());
					whereCoditionIs = new StringBuffer().append(
							whereCoditionIs).append(" AND PACKAGEID = '")
							.append(packageID).append("'").toString();
				}

				queryString.append("DELETE FROM USERPACKAGEMAPPER "
						+ whereCoditionIs);
				successMessage = "Package deleted successfully.";
			}

			// Each schedule index 0..scheduleCount produces an EVENTS row and an EVENTPARAM row,
			// with consecutive ids starting from createScheduleId's result.
			if (action.equalsIgnoreCase("insertScheduler")) {
				String second = "";
				String minute = "";
				String hour = "";
				String dayofmonth = "";
				String month = "";
				String dayofweek = "";
				String year = "";
				String task = "";
				String extrainfo = "";
				String status = "";
				String userid = "";
				String reportname = "";
				String fromDate = "";
				String toDate = "";
				String fieldfromtree = "";
				String schedId = "";
				String reportOn = "";
				String dispatchArchive = "";
				String dispatchMail = "";
				String dispatchPrint = "";

				int scheduleCount = Integer.parseInt(parameterMap.get(
						"scheduleCount").toString());
				schedId = createScheduleId();
				int schedSequence = -1;
				for (int i = 0; i <= scheduleCount; i++) {
					// The numeric part of the base id plus the index gives each id, e.g. base
					// "SCHID100005" and i = 1 give "SCHID100006".
					schedSequence = (Integer.parseInt(schedId.substring(ID_PREFIX_LENGTH,
							schedId.length()))) + i;
					scheduleId = new StringBuffer().append(
							schedId.substring(0, ID_PREFIX_LENGTH)).append(
							String.valueOf(schedSequence)).toString();

					successMessage = "Successfully Scheduled";

					// Each schedule's details come from a nested HashMap under "SCHEDULEID" plus
					// the index, e.g. "SCHEDULEID1".
					String scheduleDetails = new StringBuffer().append(
							"SCHEDULEID").append(String.valueOf(i)).toString();

					// Get details from the Map
					reportname = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("reportname");
					second = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("second");
					minute = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("minute");
					hour = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("hour");
					dayofmonth = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("dayofmonth");
					dayofweek = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("dayofweek");
					month = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("month");
					year = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("year");
					task = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("task");
					status = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("status");
					// The schedule id is appended to the task, e.g. "runReport" becomes "runReport
					// SCHID100006"; the id also fills EXTRAINFO.
					task = new StringBuffer().append(task).append(" ").append(
							scheduleId).toString();

					userid = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("userID");

					reportOn = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("reportOn");
					dispatchArchive = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("dispatchArchive");
					dispatchMail = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("dispatchMail");
					dispatchPrint = (String) ((HashMap) parameterMap
							.get(scheduleDetails)).get("dispatchPrint");

					queryString
							.append("INSERT INTO EVENTS(SCHEDULEID, SECOND, MINUTE, HOUR, DAYOFMONTH, MONTH, DAYOFWEEK, YEAR, TASK, EXTRAINFO, STATUS) ");
					queryString.append("VALUES('");
					queryString.append(scheduleId);
					queryString.append("', '");
					queryString.append(second);
					queryString.append("', '");
					queryString.append(minute);
					queryString.append("', '");
					queryString.append(hour);
					queryString.append("', '");
					queryString.append(dayofmonth);
					queryString.append("', '");
					queryString.append(month);
					queryString.append("', '");
					queryString.append(dayofweek);
					queryString.append("', '");
					queryString.append(year);
					queryString.append("', '");
					queryString.append(task);
					queryString.append("', '");
					queryString.append(scheduleId);
					queryString.append("', '");
					queryString.append(status);
					queryString.append("')");
			    	// EVENTS and EVENTPARAM rows for one schedule are always separated; between
			    	// schedules a delimiter follows only when more remain.
			    	queryString.append(Constants.ROW_DELIMITER);
					queryString
							.append("INSERT INTO EVENTPARAM(SCHEDULEID, USERID, REPORTNAME,  FROMDATE, TODATE, REPORTON, DISPATCHARCHIVE, DISPATCHMAIL, DISPATCHPRINT ) ");
					queryString.append("VALUES('");
					queryString.append(scheduleId);
					queryString.append("', '");
					queryString.append(userid);
					queryString.append("', '");
					queryString.append(reportname);
					queryString.append("', '");
					// fromDate and toDate stay empty strings, so those columns get ''.
					queryString.append(fromDate);
					queryString.append("', '");
					queryString.append(toDate);
					queryString.append("', '");
					queryString.append(reportOn);
					queryString.append("', '");
					queryString.append(dispatchArchive);
					queryString.append("', '");
					queryString.append(dispatchMail);
					queryString.append("', '");
					queryString.append(dispatchPrint);
					queryString.append("')");
					if (i != scheduleCount) {
						queryString.append(Constants.ROW_DELIMITER);
					}
				}
	
			}

			// "INSERT_LOG"
			else if (action.equalsIgnoreCase("INSERT_LOG")) {
				System.out.println("Action is Insert Log");
				queryString
						.append("INSERT INTO eventlog (scheduleid, fromdate, todate, status,filename) ");
				queryString.append("VALUES ('");
				queryString.append((String) parameterMap.get("scheduleid"));
				queryString.append("', '");
				queryString.append((String) parameterMap.get("fromDate"));
				queryString.append("', '");
				queryString.append((String) parameterMap.get("toDate"));
				queryString.append("', '");
				// An empty scheduleid still inserts a row, with status "Failure"; any other id
				// gives "Success".
				if(((String) parameterMap.get("scheduleid")).equalsIgnoreCase(""))
					queryString.append("Failure");
				else
					queryString.append("Success");			
				queryString.append("', '");
				queryString.append(((String) parameterMap.get("filename")));
				queryString.append("')");
			}

			// "UPDATE_INACTIVE_LIST"
			else if (action.equalsIgnoreCase("UPDATE_INACTIVE_LIST")) {
				queryString.delete(0, queryString.length());
				// scheduleidSize is the count of entries scheduleid0 to scheduleid(n-1), e.g. 2
				// yields two UPDATEs joined by one delimiter.
				int SCHEDULEID_SIZE = Integer.parseInt((String) parameterMap
						.get("scheduleidSize"));
				String scheduleid = "";

				for (int i = 0; i < SCHEDULEID_SIZE; i++) {
					scheduleid = (String) parameterMap.get(new StringBuffer()
							.append("scheduleid").append(i).toString());
					// The text contains "ACTIVE", which is what routes it to processSQL's UPDATE
					// branch.
					queryString.append("UPDATE events SET status = '");
					queryString.append(ACTIVE_STATUS);
					queryString.append("' WHERE (scheduleid = '");
					queryString.append(scheduleid);
					queryString.append("')");
					if (i != SCHEDULEID_SIZE - 1) {
						queryString.append(Constants.ROW_DELIMITER);
					}
				}
			}

			// "SELECT_INACTIVE_LIST"
			else if (action.equalsIgnoreCase("SELECT_INACTIVE_LIST")) {
				queryString.delete(0, queryString.length());
				// The text contains both "eventparam" and "INACTIVE", the pair processSQL checks
				// to choose its first SELECT branch.
				queryString
						.append("SELECT ep.scheduleid, ep.userid, ep.reportname, ep.fieldfromtree ");
				queryString.append("FROM eventparam ep INNER JOIN ");
				queryString.append("events e ON ep.scheduleid = e.scheduleid ");
				queryString.append("WHERE (e.status = '");
				queryString.append(INACTIVE_STATUS);
				queryString.append("') ORDER BY ep.scheduleid");
			}

			// action is SELECT_USER_LIST

			else if (action.equalsIgnoreCase("SELECT_USER_LIST")) {
				queryString.delete(0, queryString.length());
				// Contains "UserMaster", which selects processSQL's user-list branch.
				queryString
						.append("SELECT UserId FROM UserMaster ORDER BY UserId");
			}
			
			// action is SELECT_PARAMETER_LIST

			else if (action.equalsIgnoreCase("SELECT_PARAMETER_LIST")) {
				// Filters on the current principal's role and user; it matches no specific SELECT
				// branch and runs through processSQL's general query path.
				queryString.delete(0, queryString.length());
				String userID = principal.getUserId();
				String userRoleName = principal.getRoleName();
				queryString.append(new StringBuffer().append("SELECT PARAMKEY AS 'Parameter Key', PARAMVALUE AS 'Parameter Value', PARAMTYPE AS 'Parameter Type'" +
						" FROM PARAMETER_LIST WHERE SCHEDULER_ROLE_NAME = '").append(userRoleName).
						append("' AND SCHEDULER_USER_ID = '").append(userID).append("' ORDER BY PARAMKEY").toString());
			}
			
			System.out.println("Query in SCheduer is :" + queryString);
			logger.debug("in call queryString " + queryString);
			return queryString.toString();
		}

	}

	
	/**
	 * Returns the same JNDI name whatever the principal; getDataSource resolves names like it
	 * under java:comp/env.
	 */
	protected String getLookupString(IIEPrincipal principal)
			throws ReportException {
		return "jdbc/diereport";
	}

	/**
	 * @return
	 */
	protected boolean noRowNum() {
		return false;
	}

	
	
    /**
     * Returns the next schedule id after the highest one in EVENTS, e.g. "SCHID100041" gives
     * "SCHID100042".
     */
    private String createScheduleId() throws ReportException {
        String returnNewScheduleId = START_SCHEDULEID;
        String currentScheduleId = "";

        String queryString = "";

        Statement stmt = null;
        ResultSet resultSet = null;

        try {
        	if(conn == null || conn.isClosed()) {
        		conn = dataconnect.getConnection();        		
        	}
            stmt = conn.createStatement();

            // MAX compares ids as text, so the numeric part must keep the same digit count for the
            // highest number to sort last.
            queryString = new StringBuffer().append("SELECT COALESCE(MAX(ScheduleId), '"+START_SCHEDULEID+"') FROM EVENTS").toString();
            resultSet = stmt.executeQuery(queryString);

            if (resultSet != null) {
                if (resultSet.next()) {
                    currentScheduleId = resultSet.getString(1);
                    System.out.println("Current schedule id: "+currentScheduleId);
                    sequence = Integer.parseInt(currentScheduleId.substring(ID_PREFIX_LENGTH));
                    returnNewScheduleId = new StringBuffer().append(ID_PREFIX).append(sequence+1).toString();
                    System.out.println("New schedule id: "+returnNewScheduleId);
                }
            }
        } catch(SQLException sqle) {
            throw new ReportException("Failed to create new ScheduleId :\n" + sqle.getMessage());
        } catch(Exception e) {
            throw new ReportException("General error - " + e.getMessage());
        } finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                // The shared conn is closed here, so a caller that needs a connection afterwards
                // must open a new one.
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return returnNewScheduleId;
    }
	
	
    /**
     * Pure text arithmetic with no database access: "SCHID100041" gives "SCHID100042", and
     * sequence keeps 100041.
     */
    private String getNextScheduleId(String currentScheduleId) throws ReportException {
        String returnNextScheduleId = "";

        // The parse is outside the try, so a malformed id throws NumberFormatException rather than
        // ReportException.
        sequence = Integer.parseInt(currentScheduleId.substring(ID_PREFIX_LENGTH));       

        try {
            returnNextScheduleId = new StringBuffer().append(ID_PREFIX).append(sequence+1).toString();
        } catch(Exception e) {
            throw new ReportException("General error - " + e.getMessage());
        }

        return returnNextScheduleId;
    }
	
    
    
    
	/**
	 * Returns the first package id stored for the name, or "" when none matches; closes the shared
	 * conn either way.
	 */
	private String getPackageID(String packageName) throws ReportException {
		String packageID = "";
		String queryString = "";
		PreparedStatement stmt = null;
		ResultSet resultSet = null;

		try {
			if (conn == null || conn.isClosed()) {
				conn = dataconnect.getConnection();
			}
			queryString = "SELECT packageid FROM packagemaster where packagename = ?;";
			stmt = conn.prepareStatement(queryString);
			stmt.setString(1, packageName);
			resultSet = stmt.executeQuery();
			if (resultSet != null) {
				if (resultSet.next()) {
					packageID = resultSet.getString(1);
				}
			}
		} catch (SQLException sqle) {
			throw new ReportException("Failed to create new PackageId :\n"
					+ sqle.getMessage());
		} catch (Exception e) {
			throw new ReportException("General error - " + e.getMessage());
		} finally {
			try {
				if (resultSet != null) {
					resultSet.close();
				}
				if (stmt != null) {
					stmt.close();
				}
				if (conn != null) {
					conn.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return packageID;
	}
	
	
	/**
	 * Same scheme as createScheduleId with prefix "REP" and a 14-digit long counter: an empty
	 * report_master yields "REP10000000000001".
	 */
	private String createReportid() throws ReportException {
		String REPORT_PREFIX = "REP";
		int REPORT_PREFIX_LENGTH = REPORT_PREFIX.length();
		long reportSequence = 10000000000000L;
		String REPORT_ID = new StringBuffer().append(REPORT_PREFIX).append(reportSequence).toString();
		
		String returnNewReportid = REPORT_ID;
        String currentReportId = "";

        String queryString = "";

        Statement stmt = null;
        ResultSet resultSet = null;

        try {
        	if(conn == null || conn.isClosed()) {
        		conn = dataconnect.getConnection();        		
        	}
            stmt = conn.createStatement();

            queryString = new StringBuffer().append("SELECT COALESCE(MAX(report_id), '"+REPORT_ID+"') FROM report_master").toString();
            resultSet = stmt.executeQuery(queryString);

            if (resultSet != null) {
                if (resultSet.next()) {
                    currentReportId = resultSet.getString(1);
                    System.out.println("Current reportId id: "+currentReportId);
                    // The number part is parsed as a long, since its 14 digits exceed the int
                    // range.
                    reportSequence = Long.parseLong(currentReportId.substring(REPORT_PREFIX_LENGTH));
                    returnNewReportid = new StringBuffer().append(REPORT_PREFIX).append(reportSequence+1).toString();
                    System.out.println("New reportId id: "+returnNewReportid);
                }
            }
        } catch(SQLException sqle) {
            throw new ReportException("Failed to create new PackageId :\n" + sqle.getMessage());
        } catch(Exception e) {
            throw new ReportException("General error - " + e.getMessage());
        } finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return returnNewReportid;
    }
	
	
    /**
     * Next package id after the highest in PACKAGEMASTER, e.g. "PACK100007" gives "PACK100008";
     * also overwrites the sequence field.
     */
    private String createPackageId() throws ReportException {
		String returnNewPackageId = START_PACKAGEID;
        String currentPackageId = "";

        String queryString = "";

        Statement stmt = null;
        ResultSet resultSet = null;

        try {
        	if(conn == null || conn.isClosed()) {
        		conn = dataconnect.getConnection();        		
        	}
            stmt = conn.createStatement();

            queryString = new StringBuffer().append("SELECT COALESCE(MAX(PackageId), '"+START_PACKAGEID+"') FROM PACKAGEMASTER").toString();
            resultSet = stmt.executeQuery(queryString);

            if (resultSet != null) {
                if (resultSet.next()) {
                    currentPackageId = resultSet.getString(1);
                    System.out.println("Current package id: "+currentPackageId);
                    sequence = Integer.parseInt(currentPackageId.substring(PACKID_PREFIX_LENGTH));
                    returnNewPackageId = new StringBuffer().append(PACKID_PREFIX).append(sequence+1).toString();
                    System.out.println("New package id: "+returnNewPackageId);
                }
            }
        } catch(SQLException sqle) {
            throw new ReportException("Failed to create new PackageId :\n" + sqle.getMessage());
        } catch(Exception e) {
            throw new ReportException("General error - " + e.getMessage());
        } finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return returnNewPackageId;
    }

    
    
	/**
	 * Create a statement and execute the query using the generated SQL. The
	 * ResultSet generated is then used in handleResultSet to process the
	 * records queried by the SQL. Each row queried will be printed to the
	 * client through the servlet response.
	 * 
	 * @param connection
	 *            Connection generated using the connect method
	 * @param sql
	 *            sql query generated from createSQL
	 * @throws Exception
	 */
	protected void processSQL(Connection connection, String sql,
			HttpServletResponse response, String successMessage) throws Exception {
		// Runs SQL text chosen by its case-sensitive leading keyword ("begin", "INSERT", "SELECT",
		// "UPDATE", "DELETE"); the statement and the connection are closed in finally whatever
		// happens.
		conn = connection;
		Statement statement = null;
		try {

			statement = connection.createStatement(
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);

			// A "begin" block is run as a callable; position 1 must yield the rows and position 2
			// a one-row result holding a count, which is passed on to handleResultSet(int, ...).
			if (sql.startsWith("begin")) {

				CallableStatement cstmt = connection
						.prepareCall(sql);
				cstmt.execute();

				ResultSet rset = (ResultSet) cstmt.getObject(1);
				ResultSet rowcount = (ResultSet) cstmt.getObject(2);
				rowcount.next();

				int rows = rowcount.getInt(1);

				handleResultSet(rows, rset, response);

				rset.close();
				rset = null;

				cstmt.close();
				cstmt = null;

			}

			else if (sql.startsWith("INSERT")) {
				boolean insertStatus = true;	
				connection.setAutoCommit(false);
				
				// StringTokenizer splits on each character of ROW_DELIMITER, so no character of
				// the delimiter may appear inside a statement.
				StringTokenizer queryST = new StringTokenizer(sql, Constants.ROW_DELIMITER);
				System.out.println("Query string is " + queryST);
				int rowsInserted = 0;
				String query = "";
				while (queryST.hasMoreElements() && insertStatus) {
					query = queryST.nextElement().toString();
					rowsInserted = statement.executeUpdate(query);
				
					// Each INSERT must add exactly one row; the first that does not stops the
					// loop, rolls everything back and replies "FAILED".
					if(rowsInserted != 1) {
						insertStatus = false;
						
					}
				}
				
				ServletOutputStream os = response.getOutputStream();
				
				
				if(insertStatus) {	
					connection.commit();	
					os.println("SUCCESS");
		    	    
				}
				else { 
					connection.rollback();
					os.println("FAILED");
					System.out.println("");
					
		    	}
				
			}
			
		

				else if (sql.startsWith("SELECT") && sql.indexOf("eventparam") != -1 && sql.indexOf("INACTIVE") != -1) {
				sql = sql.trim();
				ResultSet resultSet = statement.executeQuery(sql);
				logger.debug("Query execution Over1...");
						
				if (resultSet != null) {
					logger.debug("Calling handleresultSet1");
					handleResultSet(resultSet, response);

					resultSet.close();
					resultSet = null;
				}
			}

			else if (sql.startsWith("SELECT") && sql.indexOf("UserMaster") != -1) {
				sql = sql.trim();
				ResultSet resultSet = statement.executeQuery(sql);
				System.out.println("Query execution Over1...");
						
				if (resultSet != null) {
					System.out.println("Calling handleresultSet1");
					handleResultSet(resultSet, response);

					resultSet.close();
					resultSet = null;
				}
			}

		
			else if (sql.startsWith("UPDATE") && sql.indexOf("ACTIVE")!= -1) {
				
				boolean updateStatus = true;				
				connection.setAutoCommit(false);
				
				StringTokenizer queryST = new StringTokenizer(sql, Constants.ROW_DELIMITER);
				int rowsInserted = 0;
				String query = "";
				while (queryST.hasMoreElements() && updateStatus) {
					query = queryST.nextElement().toString();
					rowsInserted = statement.executeUpdate(query);
				
					if(rowsInserted != 1) {
						updateStatus = false;
					}
				}
		    	 
				if(updateStatus) {
					connection.commit();
					ServletOutputStream os = response.getOutputStream();			
					os.println("SUCCESS");    	 
				}else {
		    	 	connection.rollback();       	 
		    	 }
			}
			
			else if (sql.startsWith("DELETE")) {
				// Unlike INSERT and UPDATE, a DELETE passes when it removes one row or more; zero
				// rows rolls all back and writes no reply.
				boolean deleteStatus = true;
				connection.setAutoCommit(false);
				
				StringTokenizer queryST = new StringTokenizer(sql, Constants.ROW_DELIMITER);
				System.out.println("Query string is " + queryST);
				int rowsDeleted = 0;
				String query = "";
				while (queryST.hasMoreElements() && deleteStatus) {
					query = queryST.nextElement().toString();
					rowsDeleted = statement.executeUpdate(query);
				
					// A package has a REPORT_MASTER row per template, and a user's packages go at once.
					if(rowsDeleted < 1) {
						deleteStatus = false;
					}
				}
		    	 
				if(deleteStatus) {
					connection.commit();
					ServletOutputStream os = response.getOutputStream();
					os.println("SUCCESS");    	 
				}else {
		    	 	connection.rollback();       	 
		    	 }
				
			
			}   
				
				
			else {

				// Everything else, including the parameter-list SELECT and the "" returned for an
				// unknown action, is run as a query and streamed.
				sql = sql.trim();
				logger.debug("Executing :" + sql);
				ResultSet resultSet = statement.executeQuery(sql);
			
				if (resultSet != null) {
					logger.debug("Calling handleresultSet1");
					handleResultSet(resultSet, response);

					resultSet.close();
					resultSet = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
 
			// Closing the connection here also ends any transaction the branches above left open.
			statement.close();
			statement = null;
			connection.close();
		}

	}

	/**
	 * Process each row in the result set and print to the client.
	 * 
	 * @param resultSet
	 *            ResultSet generated from processSQL and with the SQL
	 *            statement executed
	 * @throws Exception
	 *             issues in executing the SQL
	 */
	protected void handleResultSet(ResultSet resultSet, HttpServletResponse response)
			throws Exception {

		// Streams a result set as text: a line of column names, a line of JDBC type codes, then
		// one line per row, each value followed by IIE_DELIMITER and each line by ROW_DELIMITER.
		Vector colVector = new Vector();
		Vector tableVector = new Vector();
		ServletOutputStream os = null;
		DefaultTableModel tableModel = null;
		try {
			size = 2;
			// The row-count header is set to 2 before output starts; the later increments of size
			// do not change it.
			response.setIntHeader(Constants.TOTAL_ROW_NUM, size);

			os = response.getOutputStream();

			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();

			int colCount = resultSetMetaData.getColumnCount();
			String colNames = "";
			String colTypes = "";

			for (int j = 1; j <= colCount; j++) {
				colNames = new StringBuffer().append(colNames).append(
						resultSetMetaData.getColumnName(j)).append(
						Constants.IIE_DELIMITER).toString();
				colTypes = new StringBuffer().append(colTypes).append(
						resultSetMetaData.getColumnType(j)).append(
						Constants.IIE_DELIMITER).toString();
				colVector.add(resultSetMetaData.getColumnName(j));
			}
			
			os.println(new StringBuffer().append(colNames)
					.append(Constants.ROW_DELIMITER).toString());
			logger.debug("Col Names :" + colNames
					+ Constants.ROW_DELIMITER);

			os.println(new StringBuffer().append(colTypes).append(
					Constants.ROW_DELIMITER).toString());
			logger.debug(colTypes + Constants.ROW_DELIMITER);
			String tempString = "";
			String rowValues = "";

			while (resultSet.next()) {
				System.out.println("rowValues ");
				size++;
				rowValues = "";
				Vector rowVector = new Vector();
				for (int j = 1; j <= colCount; j++) {
					tempString = resultSet.getString(j);
					System.out.println("tempString is :" + tempString);
					// Null or blank values become "0" for integer types, "0.0" for decimal and
					// floating types and "-" otherwise; e.g. an INTEGER null and a VARCHAR "A&B"
					// give "0", then "AandB".
					if (tempString == null || tempString.trim().length() == 0) {
						switch (resultSetMetaData.getColumnType(j)) {
						case Types.TINYINT:
						case Types.BIGINT:
						case Types.NUMERIC:
						case Types.INTEGER:
						case Types.SMALLINT:
							tempString = "0";
							break;
						case Types.LONGVARCHAR:
						case Types.CHAR:
						case Types.VARCHAR:
							tempString = "-";
							break;
						case Types.DECIMAL:
						case Types.FLOAT:
						case Types.DOUBLE:
							tempString = "0.0";
							break;
						default:
							tempString = "-";
							break;
						}
						;
					} else {
						// Ampersands are spelled out as "and" in every non-blank value.
						if (tempString.indexOf("&") >= 0) {
							tempString = tempString.replaceAll("&", "and");
						}
					}
					rowValues = new StringBuffer().append(rowValues).append(
							tempString).toString();
					rowValues = new StringBuffer().append(rowValues).append(
							Constants.IIE_DELIMITER).toString();
					System.out.println("rowValues " + rowValues);
					rowVector.add(tempString);
				}
				tableVector.add(rowVector);
				System.out.println("rowValues " + rowValues
						+ Constants.ROW_DELIMITER);
				os.println(rowValues + Constants.ROW_DELIMITER);
				logger
						.debug(rowValues + Constants.ROW_DELIMITER);
			}
			// The same rows are also collected into a table model held only in this local
			// variable.
			tableModel = new DefaultTableModel(tableVector, colVector);
		} catch (IOException e) {
			e.printStackTrace();
			throw new ReportException(e);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			System.out.println("**************Exception*************");
			ex.printStackTrace();
			logger
					.debug("**************Exception*************");
		} finally {
			// The output stream is closed in every case, so nothing else can be written to this
			// response afterwards.
			if (os != null) {
				os.close();
			}
			os = null;
		}
	}

	
	 protected int handleResult(int count, HttpServletResponse response) throws Exception{ 
		 logger.debug("Into count handle resultset");
		 // Writer.write(int) sends one character with that code, not the digits, e.g. 65 is
		 // written as "A".
		 response.getWriter().write(count);
		 return count;
	 }
	 
	/**
	 * Resolves the name inside the java:comp/env naming context through a new InitialContext on
	 * each call.
	 */
	protected DataSource getDataSource(String lookupString)
			throws NamingException {
		InitialContext initialContext = new InitialContext();
		Context envCtx = (Context) initialContext.lookup("java:comp/env");
		logger.debug("lookupString is :" + lookupString);
		return (DataSource) envCtx.lookup(lookupString);

	}

	/**
	 * Call the processSQL method to generate the query for the respective call(s).
	 * @param parameterMap containing actual parameters to be used in generating the query string and query
	 * @param response client HttpServletResponse object
	 * @param os ServletOutputStream object
	 * @throws Exception all exceptions
	 */

	protected void processSQL(Map parameterMap, HttpServletResponse response, ServletOutputStream os) throws Exception {		
		try { 
			String paramvalue = "";
			// The report name may come as a ParameterBean or as a plain String.
			if(parameterMap.get("reportname") instanceof ParameterBean) {
				paramvalue = ((ParameterBean) parameterMap.get("reportname")).getParamValue();
			}
			else {
				paramvalue = (String) parameterMap.get("reportname");
			}
			// No "client" key means a Java client, which gets plain menu or report text; with it,
			// a browser gets the XML menu or report output.
			if (parameterMap.get("client") == null) { //getting from Java Client
				if(paramvalue != null && paramvalue.equalsIgnoreCase("menulist")) {
					os.println(new RulesExecutor().getMenuData());
				} else {
					response.setIntHeader(Constants.TOTAL_ROW_NUM, 2);
					logger.debug("REport name on serverside is :" + paramvalue);
					os.println(new RulesExecutor().getReportData(parameterMap,false) );
				}
			} else {//Menu List Called From Web Browser..
				// The browser path calls equalsIgnoreCase without a null check, so such requests
				// must carry a report name.
				if(paramvalue.equalsIgnoreCase("menulist")) {
					os.println(new RulesExecutor().getMenuDataXml());
				} else {
					logger.debug("Report name on serverside is :" + paramvalue);
					os.println(new RulesExecutor().getReportData(parameterMap,true) );
				}
			}
		} catch(Exception e){
			e.printStackTrace();
			throw e;
		}
	}

	

	/**
	 * Process each row in the result set and print to the client.
	 * @param size total size of the result
	 * @param resultSet ResultSet generated from processSQL and with the SQL statement executed
	 * @param response HttpServletResponse object to send output to the client
	 * @throws Exception
	 */
	protected void handleResultSet(int size, ResultSet resultSet,
			HttpServletResponse response) throws Exception {
		// Same text format as handleResultSet(ResultSet, ...) without the table model; the size
		// argument is only logged and then replaced by 2 for the header.
		logger.debug("Into Handle resultset function");
		ServletOutputStream os = null;
		try {
			logger.debug("Row size :" + size);
			size = 2;
			response.setIntHeader(Constants.TOTAL_ROW_NUM, size);

			os = response.getOutputStream();

			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();

			int colCount = resultSetMetaData.getColumnCount();
			String colNames = "";
			String colTypes = "";

			for (int j = 1; j <= colCount; j++) {
				colNames = new StringBuffer().append(colNames).append(
						resultSetMetaData.getColumnName(j)).append(
						Constants.IIE_DELIMITER).toString();
				colTypes = new StringBuffer().append(colTypes).append(
						resultSetMetaData.getColumnType(j)).append(
						Constants.IIE_DELIMITER).toString();
			}
			os.println(new StringBuffer().append(colNames).append(
					Constants.ROW_DELIMITER).toString());
			logger.debug(new StringBuffer().append(colNames).append(
					Constants.ROW_DELIMITER).toString());

			os.println(new StringBuffer().append(colTypes).append(
					Constants.ROW_DELIMITER).toString());
			logger
					.debug("Col Types:" + colTypes
							+ Constants.ROW_DELIMITER);
			String tempString = "";
			String rowValues = "";

			while (resultSet.next()) {
				rowValues = "";
				size++;
				for (int j = 1; j <= colCount; j++) {
					tempString = resultSet.getString(j);
					// Blank and null values get the same type-based placeholders as in the other
					// handleResultSet.
					if (tempString == null || tempString.trim().length() == 0) {
						switch (resultSetMetaData.getColumnType(j)) {
						case Types.TINYINT:
						case Types.BIGINT:
						case Types.NUMERIC:
						case Types.INTEGER:
						case Types.SMALLINT:
							tempString = "0";
							break;
						case Types.LONGVARCHAR:
						case Types.CHAR:
						case Types.VARCHAR:
							tempString = "-";
							break;
						case Types.DECIMAL:
						case Types.FLOAT:
						case Types.DOUBLE:
							tempString = "0.0";
							break;
						default:
							tempString = "-";
							break;
						}
						;
					} else {
						if (tempString.indexOf("&") >= 0) {
							tempString = tempString.replaceAll("&", "and");
						}
					}
					rowValues = new StringBuffer().append(rowValues).append(
							tempString).append(Constants.IIE_DELIMITER)
							.toString();
				}
				os.println(new StringBuffer().append(rowValues).append(
						Constants.ROW_DELIMITER).toString());
				logger.debug(new StringBuffer().append(rowValues).append(
						Constants.ROW_DELIMITER).toString());
			}
		} catch (IOException e) {
			throw new ReportException(e);
		} catch (SQLException e) {
			// A SQLException ends the row loop after printing, leaving the lines already sent;
			// other exceptions reach the caller.
			e.printStackTrace();
		} finally {
			if (os != null) {
				os.close();
			}
			os = null;
		}
	}
	
	/**
	 * An empty hook for subclasses to add response headers.
	 */
	protected void setHeaderFields(HttpServletResponse response) {}

}
