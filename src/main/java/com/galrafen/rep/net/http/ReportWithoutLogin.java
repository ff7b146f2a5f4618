/*
 * Fetches report rows from a server and returns them as a Swing table model. Both public methods
 * read BASE_URL from /IIE.properties on the classpath. They sign in through
 * HttpXMLRequestAction.loginAndExecute against BASE_URL plus "servlet/StartServlet" with the given
 * parameter map. The returned delimited text goes to getTableModel, which splits it into rows by
 * Constants.ROW_DELIMITER and into columns by Constants.COL_DELIMITER. Row 0 names the columns,
 * row 1 gives their types, and later rows are converted cell by cell through
 * Util.createObjectForType.
 */
package com.galrafen.rep.net.http;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.iie.utils.UNGStringTokenizer;
import com.galrafen.rep.util.Constants;
import com.galrafen.rep.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class ReportWithoutLogin{

/**
 * Signs in as "admin" with the built-in password token; URLEncoder turns characters such as '='
 * into %3D so the token survives in a form body.
 */
public DefaultTableModel getTableModelData(LinkedHashMap parammap)
{
InputStream instream= null;
Properties prm = new Properties();
try{
		// A missing file gives a null stream, so load throws and the catch swallows it. BASE_URL
		// then stays null and an IllegalStateException is thrown below.
		instream = this.getClass().getResourceAsStream("/IIE.properties");
        prm.load(instream);
}catch(IOException e){
	e.printStackTrace();
}catch(Exception e){
	e.printStackTrace();
}finally{
	if(instream != null){
		try{
			instream.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
if(prm.get("BASE_URL") == null){
	throw new IllegalStateException("BASE_URL not found in /IIE.properties");
}
HttpXMLRequestAction objHttp = new HttpXMLRequestAction();
String tableData = objHttp.loginAndExecute((String)prm.get("BASE_URL")
                              +"servlet/StartServlet",
                              parammap,"admin",URLEncoder.encode("0zQAkXnI4zvhc8CvCC4BaA=="));
return getTableModel(tableData);                              
}

/**
 * Same steps as the one-parameter form, but usr and pwd are passed on unchanged, so any encoding
 * of the password is the caller's job, as main does.
 */
public DefaultTableModel getTableModelData(LinkedHashMap parammap,String usr,String pwd)
{
InputStream instream= null;
Properties prm = new Properties();
try{
		instream = this.getClass().getResourceAsStream("/IIE.properties");
        prm.load(instream);
}catch(IOException e){
	e.printStackTrace();
}catch(Exception e){
	e.printStackTrace();
}finally{
	if(instream != null){
		try{
			instream.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
if(prm.get("BASE_URL") == null){
	throw new IllegalStateException("BASE_URL not found in /IIE.properties");
}
HttpXMLRequestAction objHttp = new HttpXMLRequestAction();
String tableData = objHttp.loginAndExecute((String)prm.get("BASE_URL")
                              +"servlet/StartServlet",
                              parammap,usr,pwd);
return getTableModel(tableData);                              
}

private DefaultTableModel getTableModel(String tableData){
System.out.println("tableData is " + tableData);
UNGStringTokenizer stringToken = new UNGStringTokenizer(tableData,Constants.ROW_DELIMITER);
UNGStringTokenizer colToken = null;
Vector colNames = new Vector();
Vector colTypes = new Vector();
Vector dataVector = new Vector();
String rowString = "";
Vector rowVector = null;
// The count is taken once up front because each nextToken call consumes a token.
int rowtokcount = stringToken.countTokens();
// first row holds column names, second row column types, the rest data
for(int row = 0; row < rowtokcount;row++){
	rowString = stringToken.nextToken();
	colToken = new UNGStringTokenizer(rowString,Constants.COL_DELIMITER);
	rowVector = new Vector();
	int coltokcount = colToken.countTokens();
	// Rows 0 and 1 only fill colNames and colTypes, leaving rowVector empty.
	for(int col = 0 ; col < coltokcount;col++){
		String colStr = colToken.nextToken();
		if(row == 0){
			colNames.add(colStr);
		}else if(row == 1){
			colTypes.add(colStr);
		}else{
			// A null token becomes an empty string before conversion.
			if(colStr == null){
				colStr = "";
			}
			// Types are looked up by position, so a data row with more cells than row 1 has types
			// throws ArrayIndexOutOfBoundsException from Vector.get.
			rowVector.add(Util.createObjectForType(colStr,colTypes.get(col)));
		}
	}
	// This skips the header and type rows and any data row with no tokens. Text with rows naming
	// ID and NAME, their types, and one row of 7 and Ann yields a one-row, two-column model headed
	// ID, NAME.
	if(rowVector != null && rowVector.size() > 0){
		dataVector.add(rowVector);
	}
}
return new DefaultTableModel(dataVector,colNames);
}



/**
 * Builds sample report parameters, each wrapped in a ParameterBean under its own name, and prints
 * the resulting table model. Arguments: [user password].
 */
public static void main(String arg[]){
	System.out.println("Starting line");
	ReportWithoutLogin rw = new ReportWithoutLogin();
	System.out.println("after rw constructor");
	// LinkedHashMap keeps insertion order, so parameters reach loginAndExecute in the order they
	// are put here.
	LinkedHashMap hashmap = new LinkedHashMap();
	ParameterBean paramBean = new ParameterBean();
	paramBean.setParamName(Constants.NUM_OF_ROWS_TO_FETCH);
	paramBean.setParamValue("500");
	hashmap.put(Constants.NUM_OF_ROWS_TO_FETCH,paramBean);
	paramBean = new ParameterBean();
	paramBean.setParamName("BRANCH_CODE");
	paramBean.setParamValue("ABC50001");
	hashmap.put("BRANCH_CODE",paramBean);
	paramBean = new ParameterBean();
	paramBean.setParamName("reportname");
	paramBean.setParamValue("ChqBookRegister");
	hashmap.put("reportname",paramBean);
	paramBean = new ParameterBean();
	paramBean.setParamName("FROMDATE");
	paramBean.setParamValue("01/01/2004");
	hashmap.put("FROMDATE",paramBean);
	paramBean = new ParameterBean();
	paramBean.setParamName("TODATE");
	paramBean.setParamValue("01/01/2005");
	hashmap.put("TODATE",paramBean);
	paramBean = new ParameterBean();
	paramBean.setParamName("role");
	paramBean.setParamValue("ROL01");
	hashmap.put("role",paramBean);
	paramBean = new ParameterBean();
	paramBean.setParamName("group");
	paramBean.setParamValue("GRP00001");
	hashmap.put("group",paramBean);
	paramBean = new ParameterBean();
	paramBean.setParamName("user");
	paramBean.setParamValue("sysadmin");
	hashmap.put("user",paramBean);
	// A user and password given on the command line sign in in place of the built-in ones.
	System.out.println(arg.length > 1 ? rw.getTableModelData(hashmap,arg[0],arg[1])
			: rw.getTableModelData(hashmap,"admin",URLEncoder.encode("0zQAkXnI4zvhc8CvCC4BaA==")));		
}

}
