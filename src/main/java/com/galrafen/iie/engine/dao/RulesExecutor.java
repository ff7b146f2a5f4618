/*
 * Turns a report request held in a parameter map into delimited text or an XML rowset, and also
 * serves the report tree file as plain text or as XML with a stylesheet instruction. getReportData
 * reads the request, sets up the shared ClientContext and gets column data from GenerateSQL. It
 * then runs processData, updateIndex and fillNULL in that order before calling one of the two
 * output writers. The data lives in instance fields that each call overwrites: columnNames,
 * dataTypes, index and data come from the query result, while outputColumnNames and
 * outputDataTypes come from processData, so the private helpers only work after getReportData has
 * filled them. Each column is a map from a row key to a list of values, and index maps each key to
 * how many values it holds.
 */
package com.galrafen.iie.engine.dao;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.iie.engine.authorization.ReportColumnSelector;
import com.galrafen.iie.ui.IIEServerConfig;
import com.galrafen.iie.utils.EnvironmentVariables;
import com.galrafen.iie.utils.ParsingError;
import com.galrafen.iie.utils.Postfix;
import com.galrafen.iie.utils.ReadIIEServerConfig;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.util.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public final class RulesExecutor {
	private static Logger logger = Logger.getLogger ( RulesExecutor.class.getName () ) ;
	/**
	 * Source column names; position i in this list matches position i in data and in dataTypes.
	 */
	private ArrayList columnNames;
	/**
	 * One LinkedHashMap per source column, mapping a row key to an ArrayList of its values; the
	 * values are read as Strings when summed.
	 */
	private ArrayList data;
	private ArrayList dataTypes;
	/**
	 * Output column names in the configured order; position i matches position i of the list
	 * processData returns and of outputDataTypes.
	 */
	private ArrayList outputColumnNames;
	private ArrayList outputDataTypes;
	/**
	 * Maps each row key to the Integer count of values for that key; its key order sets the row
	 * order of both outputs.
	 */
	private LinkedHashMap index;
	private ResultSet rsData;
	private Map parameterMap;
	private String reportName = "";
	private String roleId = "";
	private String groupId = "";
	private String userId = "";
	/**
	 * Output column names that both writers leave out for this role, group and user.
	 */
	private ArrayList roleBasedColumns;
	private ReportColumnSelector reportcolumns = new ReportColumnSelector();
	/**
	 * Row limit, used by the XML output only, kept as text: either "all" or a number parsed with
	 * Integer.parseInt.
	 */
	private String num_rows_to_fetch;
	/**
	 * Count of distinct row keys as returned by the query, taken before updateIndex changes the
	 * counts.
	 */
	private String strTotRows = "";

	public String getReportData(Map parameterMap,boolean isBrowser) throws Exception{
		this.parameterMap = parameterMap;
		// The report name can come either as a ParameterBean or as a plain String.
		if(parameterMap.get("reportname") instanceof ParameterBean)
                    reportName =((ParameterBean)parameterMap.get("reportname")).getParamValue();
                else
				reportName = (String)parameterMap.get("reportname");
				System.out.println ( "report name is " + reportName );
		// role, group and user must be present as ParameterBeans, or the lookup or cast fails
		// before any data is read.
		roleId =((ParameterBean)parameterMap.get("role")).getParamValue();
		groupId = ((ParameterBean)parameterMap.get("group")).getParamValue();
		userId =((ParameterBean)parameterMap.get("user")).getParamValue();
                if(ClientContext.getInstance()==null)
                 System.out.println("ClientContext.getInstance() in rules executor is null");
                if(parameterMap.containsKey(Constants.NUM_OF_ROWS_TO_FETCH)){
                    ParameterBean paramBean =(ParameterBean) parameterMap.get(Constants.NUM_OF_ROWS_TO_FETCH);
                    num_rows_to_fetch = paramBean.getParamValue();
                }
                // Without a row limit parameter, every key is written.
                if(num_rows_to_fetch==null)
                    num_rows_to_fetch = "all";

		// Both writers treat the list returned here as the set of column names to leave out.
		roleBasedColumns = reportcolumns.getReports(roleId,groupId,userId,"RC",reportName);

		System.out.println("reportName in getreport data ___________"+reportName);
		ClientContext clContext = (ClientContext)parameterMap.get("ClientContext");
		System.out.println("clContext "+clContext);
		// With no ClientContext in the map but a GroupId_RoleName_UserId entry, the server config
		// is deserialized from IIE_HOME/FileServer/<that
		// value>/ReportTemplates/Serverside/<report>_ServerConfig and set on the existing
		// ClientContext instance. Otherwise the passed context becomes the shared instance, even
		// when it is null.
		if(clContext==null && parameterMap.containsKey("GroupId_RoleName_UserId")) {
			String fileServerPath = (String)new EnvironmentVariables().get("IIE_HOME") + File.separator + "FileServer";
			String clientTemplatePath = fileServerPath + File.separator +((ParameterBean)parameterMap.get("GroupId_RoleName_UserId")).getParamValue();
			clientTemplatePath = clientTemplatePath+ File.separator + "ReportTemplates"+File.separator+"Serverside"+File.separator+reportName+"_ServerConfig";
			ReportInfo cti = new ReportInfo();
			System.out.println("Client template :" + clientTemplatePath);
			File serverTemplateFile = new File(clientTemplatePath);
			// The folder and report names come from the request, so a path that resolves outside
			// FileServer is refused with an IOException before the file is opened.
			if(!isInsideFolder(new File(fileServerPath), serverTemplateFile))
				throw new IOException("Report template path is outside the file server folder: " + clientTemplatePath);
			FileInputStream fis = new FileInputStream(serverTemplateFile);
			Object obj;
			// The finally block closes the file stream even when deserialization throws.
			try {
				ObjectInputStream oi = new ObjectInputStream(fis);
				obj = oi.readObject();
			} finally {
				fis.close();
			}
			System.out.println("Client template read successfully..");
			// A ClientContext instance must already exist here, since only its config is replaced.
			ClientContext.getInstance().setIIEserverConfig((IIEServerConfig)obj);
		}
		else
			ClientContext.setInstance(clContext);

		LinkedHashMap xmlProperties  = new ReadIIEServerConfig().readOutputColumns();
		GenerateSQL sql = new GenerateSQL();
		IIEData idata = null;
		try
		{
			cmdPrint ( "Calling Process " ) ;
			// Any exception in this block, including a failed LinkedHashMap cast of the parameter
			// map, ends the call with an empty string.
			idata  = sql.process(reportName,(LinkedHashMap)parameterMap);
			System.out.println("idata.isIsError "+idata.isIsError());
			// When GenerateSQL reports an error, its message is shown in a dialog and the call
			// returns an empty string.
			if(idata.isIsError())
			{
				JOptionPane.showMessageDialog(null,idata.getStrError(),"Error",JOptionPane.ERROR_MESSAGE);
				return "";
			}
			cmdPrint ( "Got IIEData") ;
			logger.info ( "Got IIE Data" );
		} catch(Exception e)
		{
			e.printStackTrace();
			System.out.println("error in rules executor"+e.getMessage());
			return "";
		}
		cmdPrint ( "ColumnNames :" + (ArrayList)idata.getColumnNames () ) ;
		setColumnNames(((ArrayList)idata.getColumnNames ()));
		setDataTypes(((ArrayList)idata.getDataType()));
		setIndex(((LinkedHashMap)idata.getIndex()));
		setData(((ArrayList)idata.getData()));
                setStrTotRows(String.valueOf(((LinkedHashMap)idata.getIndex()).size()));
		// The order matters: updateIndex raises the counts to the longest computed list, and
		// fillNULL then pads every list to those counts, so the writers can read each list at the
		// same positions.
		ArrayList data = processData(xmlProperties);
		updateIndex(data);
		data = fillNULL(data);
		if(!isBrowser){
			return generateOutput(data);
		}
		else
			return generateOutputXml(data);
	}

	/**
	 * Returns the report tree file's lines joined with "\n", without the trailing newline. If
	 * reading fails partway, the lines read so far are returned, or "" if there are none.
	 */
	public String getMenuData(){
		StringBuffer data = new StringBuffer();
		try
		{
			EnvironmentVariables env = new EnvironmentVariables();
			String filePath = env.get("IIE_HOME") +"/"+"reporttree.xml";
			BufferedReader br = new BufferedReader(new FileReader(new File(filePath)));
			try {
				String s;
				while((s = br.readLine()) != null) {
					data.append(s + "\n");
				}
			} finally {
				br.close();
			}

		}catch(Exception e){
			e.printStackTrace();
		}

		return data.length()==0 ? "" : data.delete(data.length()-1,data.length()).toString();
	}

	/**
	 * Compares canonical paths, so ".." steps and symbolic links are resolved first. The separator
	 * is appended so that a sibling such as /x/FileServer2 does not pass as being inside
	 * /x/FileServer.
	 */
	private static boolean isInsideFolder(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.startsWith(prefix);
	}

	/**
	 * True when the text holds any of + - * / ^; together with the bean's flag, this decides
	 * whether a column is evaluated as a formula.
	 */
	private boolean isFormula(String formula){
		String operators = "+-*/^";
		for(int i=0;i<operators.length();i++){
			if(formula.indexOf(operators.charAt(i))!=-1)
				return true;
		}
		return false;
	}

	/**
	 * Builds one map per configured output column, following the config's key order, and records
	 * each column's name and SQL type code as it goes.
	 */
	private ArrayList processData(LinkedHashMap xmlProperties){
		ArrayList resultDataArray = new ArrayList();
		Object[] rulesKeys = xmlProperties.keySet().toArray();
		outputColumnNames = new ArrayList();
		outputDataTypes = new ArrayList();

		for(int i=0; i<rulesKeys.length;i++){
			String formula = ((ParameterBean)xmlProperties.get(((String)rulesKeys[i]))).toString();
			ParameterBean parambean = ((ParameterBean)xmlProperties.get(((String)rulesKeys[i])));
			outputColumnNames.add((String)rulesKeys[i]);
			// For a plain column, text holding "(" after its first character is cut from the
			// character just before its last "(", so "abc (x,int)" becomes "abc".
			boolean blnIsFormula = parambean.isFormula();
			//e.g. CountOF(licence_type_code,int)
			if(formula.lastIndexOf("(")>0 && !blnIsFormula)
				formula = formula.substring(0,formula.lastIndexOf("(")-1);
			//strip aggregate function prefixes
			if(parambean.getAggregateFunc()!=null) {
				ArrayList arrlist=parambean.getAggregateFunc();
				int intCount = arrlist.size();
				for(int inti=0;inti<intCount;inti++){
					String strAggr = arrlist.get(inti).toString();
					// strAggr is used as a regular expression in replaceAll, and only the opening
					// parenthesis is removed; the closing one stays in the formula.
					if(formula.indexOf(strAggr+"(")>=0){
						formula = formula.replaceAll(strAggr+"[(]","");
					}
				}
			}
			LinkedHashMap dataMap ;
			// Both the bean's formula flag and an operator in the text are needed here; the
			// computed column then holds one evaluated value per key and is typed
			// java.sql.Types.DOUBLE.
			if(isFormula(formula) && blnIsFormula){
				dataMap = evaluateMap(getResultMap(formula,true));
				outputDataTypes.add(new Integer(java.sql.Types.DOUBLE));
			}
			else {
				// A plain column reuses the source map itself. Its name must match a source column
				// exactly, or getColumnIndex gives -1 and dataTypes.get fails.
				dataMap =getResultMap(formula,false);
				outputDataTypes.add(dataTypes.get(getColumnIndex(formula)));
			}
			resultDataArray.add(dataMap);
		}
		return resultDataArray;
	}

	/**
	 * Pads each key's list by repeating its first value until the list holds the count that index
	 * gives for that key; for example, a count of 3 and ["x"] gives ["x","x","x"]. Lists are
	 * changed in place, including source maps shared by processData. A key that a column lacks is
	 * skipped, and a list that is present must not be empty.
	 */
	private ArrayList fillNULL(ArrayList rawArray){
		String tempString = "";
		Object[] indexKeys = index.keySet().toArray();
		for(int i=0;i<rawArray.size();i++){
			LinkedHashMap columnMap = (LinkedHashMap)rawArray.get(i);
			for(int j=0; j<indexKeys.length;j++){
				if(columnMap!=null && columnMap.get(indexKeys[j])!=null){
					while(((ArrayList)columnMap.get(indexKeys[j])).size()<((Integer)index.get(indexKeys[j])).intValue()){
						((ArrayList)columnMap.get(indexKeys[j])).add(((ArrayList)columnMap.get(indexKeys[j])).get(0));
					}
				}
			}
		}
		return rawArray;
	}

	/**
	 * Works like getMenuData, but keeps the file's first line first and inserts the reporttree.xsl
	 * instruction plus a commented copy of it after that line, with no newline, before the
	 * remaining lines.
	 */
	public String getMenuDataXml(){
		StringBuffer data = new StringBuffer();
		try
		{
			EnvironmentVariables env = new EnvironmentVariables();
			String filePath = env.get("IIE_HOME") +"/"+"reporttree.xml";
			BufferedReader br = new BufferedReader(new FileReader(new File(filePath)));
			try {
				String s = br.readLine(); // the file's XML declaration stays first
				data.append(s + "\n");
				System.out.println("<?xml-stylesheet type='text/xsl' href='/die/reporttree.xsl'?>");
				data.append("<?xml-stylesheet type='text/xsl' href='/die/reporttree.xsl'?>");
				data.append("<!-- <?xml-stylesheet type='text/xsl' href='/die/reporttree.xsl'?>-->");
				while((s = br.readLine()) != null) {
					data.append(s + "\n");
				}
			} finally {
				br.close();
			}

		}catch(Exception e){
			e.printStackTrace();
		}

		return data.length()==0 ? "" : data.delete(data.length()-1,data.length()).toString();
	}

	/**
	 * Raises each key's count in index to the longest list any computed column holds for that key,
	 * and counts never go down. For example, a count of 1 and a column holding 2 values for that
	 * key gives 2.
	 */
	private void updateIndex(ArrayList processedData){
		System.out.println("Index before updation is "+index);
		for(int i=0; i<processedData.size();i++){
			LinkedHashMap processedColumn = (LinkedHashMap)processedData.get(i);
			Object[] indexKeys = index.keySet().toArray();
			if(processedColumn!=null){
				for(int j=0;j<indexKeys.length;j++){
					if (processedColumn.containsKey(indexKeys[j]) &&
						((Integer) index.get(indexKeys[j])).intValue()<((ArrayList)processedColumn.get(indexKeys[j])).size()
					   ){
						index.put(indexKeys[j],new Integer(((ArrayList)processedColumn.get(indexKeys[j])).size()));
					}
				}
			}
		}
	}


	/**
	 * String.valueOf prints "null" for a null argument.
	 */
	public void cmdPrint( Object  s )
	{
		System.out.println(String.valueOf(s));
	}

	// for formulas, replaces each column name with the sum of that column's values per key
	private LinkedHashMap getResultMap(String equation,boolean isFormula){
		// A non-formula equation is a column name, and that column's source map is returned as is.
		if(!isFormula)
		{
			return (LinkedHashMap)data.get(columnNames.indexOf(equation));
		}
		LinkedHashMap dataValue = new LinkedHashMap();
		LinkedHashMap dataMap = new LinkedHashMap();
		String eqToUse =  equation;
        StringBuffer buffer = new StringBuffer();
        Object[] keyArray;
        Double value;
        // Each column whose name occurs anywhere in the equation is substituted for every key it
        // has. A key's partly substituted text is kept in dataMap so that later columns keep
        // working on it. For example, "A+B" with A holding ["1","2"] and B holding ["4"] for key k
        // gives "3.0+4.0".
        for (int i = 0; i < columnNames.size(); i++) {
            if (equation.indexOf((String) columnNames.get(i)) != -1) {
                dataValue = (LinkedHashMap) data.get(i);
                keyArray = dataValue.keySet().toArray();

                for (int j = 0; j < dataValue.size(); j++) {

                    if (dataMap.containsKey(keyArray[j]))
                        eqToUse = (String) dataMap.get(keyArray[j]);
                    else
                        eqToUse = equation;
                        value = (Double) sumArrayList((ArrayList) dataValue.get(keyArray[j]));
                        // Each occurrence is found and replaced by plain text search.
                        while (eqToUse.indexOf((String) columnNames.get(i)) >= 0) {
                            int start = eqToUse.indexOf((String) columnNames.get(i));
                            int end = start + ((String) columnNames.get(i)).length();

                            buffer = new StringBuffer(eqToUse);
                            buffer.replace(start, end, value.toString());
                            eqToUse = buffer.toString();
                        }
                        dataMap.put(keyArray[j], eqToUse);
                }
            }
	   }
		// A key that occurs in no matching column is absent from the result.
		return dataMap;
	}

	/**
	 * Evaluates each key's substituted text with Postfix (text to infix, infix to postfix, then
	 * evaluate). The text is replaced in place with a one-element list holding the result, so
	 * later steps see the same list shape as for plain columns. Text that fails to parse is logged
	 * and yields a list holding "".
	 */
	private LinkedHashMap evaluateMap(LinkedHashMap dataMap){
		Object[] keyArray = dataMap.keySet().toArray();
		ArrayList result = new ArrayList();
		for(int i=0;i<keyArray.length;i++) {
			try
			{
				result = new ArrayList();
				result.add(Postfix.evaluate(Postfix.infixToPostfix(Postfix.stringToInfix((String)dataMap.get(keyArray[i])))));
				dataMap.put(keyArray[i],result);
			}
			catch(ParsingError e){
				logger.error(e.getMessage());
				result.add("");
				dataMap.put(keyArray[i],result);
			}
		}
		return dataMap;
	}

	/**
	 * Writes each key as one <row> element, with each visible column's value as a child element
	 * named after the column.
	 */
	private String generateOutputXml(ArrayList dataArray)
	{
		StringBuffer output = new StringBuffer();
		output.append("<?xml-stylesheet type='text/xsl' href='/die/summary.xsl'?>");
		Object[] indexArray = index.keySet().toArray();
		int count = 0;
		output.append("<rowset>");
		output.append("<reportname>" + reportName + "</reportname>");
		// A numeric limit caps the rows at the number of keys; a value that is neither "all" nor a
		// number makes parseInt throw.
		int noOfRows = indexArray.length;
		if(!"all".equalsIgnoreCase(num_rows_to_fetch))
			noOfRows = Math.min(Integer.parseInt(num_rows_to_fetch), indexArray.length);
		int fetchSize = dataArray.size();
		int j;
		for(int i=0;i<noOfRows;i++)
		{
			count = 0;
			output.append("<row>");
			// j cycles over the columns, and each full pass writes the next value position, so a
			// key with two values per column puts both sets of children in the same <row>.
			for(j=0; j<dataArray.size();)
			{
				ArrayList actualData = (ArrayList)((LinkedHashMap)dataArray.get(j)).get(indexArray[i]);
				// a column that the user's role may not see is left out, as in generateOutput
				if(actualData!=null && !roleBasedColumns.contains(outputColumnNames.get(j)))
				{
					output.append("<"+outputColumnNames.get(j)+">");
					output.append(actualData.get(count).toString());
					output.append("</"+outputColumnNames.get(j)+">");
				}
				if(j!=dataArray.size()-1)
					j++;
				else
				{
					j=0;
					count++;
					// The last column decides when a key is done: its list is missing for this
					// key, or all its values have been written.
					if(actualData == null || count == actualData.size())
						break;
				}
			}
			output.append("</row>");
		}
		output.append("</rowset>");
		String outputStr = output.toString();
		// Every "&" in the finished text, including any in the report name, becomes "&amp;".
		outputStr = outputStr.replaceAll("&","&amp;");
		return outputStr;
	}

	/**
	 * Writes a header line of visible column names, then a line of their type codes, then one line
	 * per value position of each key. Values are joined by Constants.COL_DELIMITER, and each line
	 * ends in "%%\n".
	 */
	private String generateOutput(ArrayList dataArray)
	{
		System.out.println("Into generate Output");
		StringBuffer output = new StringBuffer();
		// Indices of the visible columns, kept as Strings for membership tests.
		ArrayList roleSelectedCols = new ArrayList();
		for(int i = 0; i<outputColumnNames.size(); i++)
		{
			if(!roleBasedColumns.contains(outputColumnNames.get(i)))
			{
				output.append(outputColumnNames.get(i)).append(Constants.COL_DELIMITER);
				roleSelectedCols.add(String.valueOf(i));
			}
		}
		output.append("%%\n");
		System.out.println("Output datatypes:"+outputDataTypes);
		for(int i = 0; i<outputDataTypes.size(); i++)
		{
			if(!roleBasedColumns.contains(outputColumnNames.get(i)))
			{
				output.append(outputDataTypes.get(i)).append(Constants.COL_DELIMITER);
			}
		}
		output.append("%%\n");
		Object[] indexArray = index.keySet().toArray();
		int count = 0;
		boolean isKeyDataNull = false;
		boolean colAdded = false;
		for(int i=0;i<indexArray.length;i++)
		{
			count = 0;
			isKeyDataNull = false;
			// For example, visible columns A and B holding ["x","y"] and ["1","2"] for one key
			// give the lines "x<d>1%%" and "y<d>2%%", where <d> is the delimiter. An empty value
			// is written as "-".
			for(int j=0; j<dataArray.size();)
			{
				ArrayList actualData = (ArrayList)((LinkedHashMap)dataArray.get(j)).get(indexArray[i]);
				// The delimiter goes before a visible column only once something has been written
				// on the line, so a hidden first column leaves no leading delimiter.
				if(j>0 && !isKeyDataNull && colAdded && roleSelectedCols.contains(String.valueOf(j)))
					output.append(Constants.COL_DELIMITER);
				if(actualData!=null && !isKeyDataNull)
				{
					if(roleSelectedCols.contains(String.valueOf(j)))
					{
						if(actualData.get(count).toString().length() == 0)
							output.append("-");
						else
							output.append(actualData.get(count).toString());
						colAdded = true;
					}
				}else if(j==0)
				{ //first column has no data for this key, so the row is skipped
					isKeyDataNull = true;
					colAdded = false;
					break;
				}
				if(j!=dataArray.size()-1)
					j++;
				else
				{
					j=0;
					count++;
					if(!isKeyDataNull) {
						output.append("%%\n");
						colAdded = false;
					}
					isKeyDataNull = false;
					int actsize =0;
					if(actualData!=null)
						actsize=actualData.size();
					// The last column decides when a key is done: its list is missing, or all its
					// positions have been written.
					if(actualData == null || count == actsize)
					{
						colAdded = false;
						break;
					}
				}
			}
		}
		// Drops the final character, which is the last newline.
		return output.substring(0,output.length()-1);
	}

	/**
	 * Adds the values as doubles. Any entry that is not a String holding a number is skipped, and
	 * an empty list gives 0.0.
	 */
	private Object sumArrayList(ArrayList list)
	{
		double sum = 0;
		for(int i=0;i<list.size();i++) {
			try {
				sum+= new Double((String)list.get(i)).doubleValue();
			}catch(Throwable t) {}
		}
		return new Double(sum);
	}

	/**
	 * Uses an exact, case-sensitive match and returns -1 when no name matches.
	 */
	private int getColumnIndex(String column) {
		for(int i=0;i<columnNames.size();i++) {
			if(((String)columnNames.get(i)).equals(column))
				return i;
		}
		return -1;
	}

	private ArrayList getData() {
		return data;
	}

	private void setData(ArrayList data) {
		this.data = data;
	}

	private ArrayList getColumnNames() {
		return columnNames;
	}

	private void setColumnNames(ArrayList columnNames) {
		this.columnNames = columnNames;
	}

	private HashMap getIndex() {
      		return index;
  	}

	private void setIndex(LinkedHashMap index) {
		this.index = index;
	}

   	private ArrayList getDataTypes() {
		return dataTypes;
	}

	private void setDataTypes(ArrayList dataTypes) {
		this.dataTypes = dataTypes;
	}

	/**
	 * Runs the report for a fixed sample of parameters and prints the XML output. Because the map
	 * has no ClientContext entry, the shared instance is set to null.
	 */
	public static void main(String[] args){
		try
		{
                    RulesExecutor re = new RulesExecutor();
                    LinkedHashMap parameters = new LinkedHashMap();
                    ParameterBean paramBean = new ParameterBean();
                    paramBean.setParamName(Constants.NUM_OF_ROWS_TO_FETCH);
                    paramBean.setParamValue("500");
                    parameters.put(Constants.NUM_OF_ROWS_TO_FETCH,paramBean);

                    paramBean = new ParameterBean();
                    paramBean.setParamName("BRANCH_CODE");
                    paramBean.setParamValue("ABC50001");
                    parameters.put("BRANCH_CODE",paramBean);

                    paramBean = new ParameterBean();
                    paramBean.setParamName("reportname");
                    paramBean.setParamValue("ChqBookRegister");
                    parameters.put("reportname",paramBean);

                    paramBean = new ParameterBean();
                    paramBean.setParamName("FROMDATE");
                    paramBean.setParamValue("01/01/2004");
                    parameters.put("FROMDATE",paramBean);
          
                    paramBean = new ParameterBean();
                    paramBean.setParamName("TODATE");
                    paramBean.setParamValue("01/01/2005");
                    parameters.put("TODATE",paramBean);

                    paramBean = new ParameterBean();
                    paramBean.setParamName("role");
                    paramBean.setParamValue("ROL01");
                    parameters.put("role",paramBean);

                    paramBean = new ParameterBean();
                    paramBean.setParamName("group");
                    paramBean.setParamValue("GRP00001");
                    parameters.put("group",paramBean);

                    paramBean = new ParameterBean();
                    paramBean.setParamName("user");
                    paramBean.setParamValue("sysadmin");
                    parameters.put("user",paramBean);
			
                    System.out.println("Report Data :"+re.getReportData(parameters,true));
		  } catch (Exception e) {
                    e.printStackTrace();
            }
	}

    /**
     * Count of row keys, as text, from the last getReportData call that got past GenerateSQL; ""
     * before any such call.
     */
    public String getStrTotRows() {
        return strTotRows;
    }

    public void setStrTotRows(String strTotRows) {
        this.strTotRows = strTotRows;
    }
}
