/*
 * Builds a Swing tree for one Oracle schema: the root carries the schema name and gets three
 * children, TABLES, VIEWS and PROCEDURES, each listing entities with their columns or parameters
 * as leaves. createNodes opens the connection and calls populateNode, which collects
 * "name#col.(type)#..." strings through getSchemaEntities (which calls getColumns) and
 * getProcedures, then turns each string into nodes with buildTree. The connection and root node
 * are instance state shared by all these methods, and getProcedures closes the connection, so it
 * has to be the last reader.
 */
package com.galrafen.iie.utils.metadata;

import com.galrafen.iie.utils.DataConnect;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Logger;

/**
 * Builds a tree of the tables, views and procedures of an Oracle schema.
 */

public class  OracleMetaData implements com.galrafen.iie.engine.metadata.SchemaTreeInterface,
        com.galrafen.iie.engine.metadata.SchemaWithDriverInterface{

    private Logger logger=Logger.getLogger(com.galrafen.iie.engine.metadata.OracleMetaData.class);
  private Connection conn=null;
  private String schemaName="";
  private String userName;
  private String password;
  private DataConnect dataConnect;
  private String argDatabase="Oracle";
  /**
   * Created once per instance, so a second createNodes call on the same object adds another set of
   * TABLES, VIEWS and PROCEDURES children to this same root.
   */
  private DefaultMutableTreeNode  schemaNode = new DefaultMutableTreeNode();

  /**
   * Codes passed to getSchemaEntities; only TABLES and VIEWS are handled there, while procedures
   * are read by getProcedures.
   */
  private int TABLES=0;
  private int VIEWS=1;
  private int PROCEDURES=2;
  public DefaultMutableTreeNode createNodes(String schemaName,String userName,String password){
     // The below statement is used to store the schemaName in Global Variable
     this.schemaName = schemaName;
     this.userName = userName;
     this.password = password;
     this.schemaNode.setUserObject(schemaName);
     try{
     dataConnect=new DataConnect();
     // A failed connect is only logged; populateNode still runs with a null connection, each
     // reader catches the resulting exception, and the tree gets empty category nodes.
     conn=dataConnect.getConnection(argDatabase, schemaName,userName,password);
     System.out.println("Got Connection");
     }catch(Exception ex){
        logger.error(ex.getMessage());
        ex.printStackTrace();
     }
     
     return populateNode();
  }
  private DefaultMutableTreeNode populateNode(){
    ArrayList tableNames=new ArrayList();
    ArrayList viewNames=new ArrayList();
    ArrayList procedureNames=new ArrayList();

    try{
        tableNames=getSchemaEntities(TABLES);
        viewNames=getSchemaEntities(VIEWS);
        // Must stay after both getSchemaEntities calls, because getProcedures closes the
        // connection in its finally block and later reads would fail.
        procedureNames=getProcedures();
        
        
        DefaultMutableTreeNode tableNode=new DefaultMutableTreeNode("TABLES");
        schemaNode.add(tableNode);
        buildTree(tableNames,tableNode);
        DefaultMutableTreeNode viewNode=new DefaultMutableTreeNode("VIEWS");
        schemaNode.add(viewNode);
        buildTree(viewNames,viewNode);
        DefaultMutableTreeNode procedureNode=new DefaultMutableTreeNode("PROCEDURES");
        schemaNode.add(procedureNode);
        buildTree(procedureNames,procedureNode);

    }catch(Exception e){
       // An exception here, such as one thrown from buildTree on a malformed entry, keeps the
       // remaining categories from being added, and the partly filled root is still returned.
       logger.error("Error in Creating the Node "+e);
    }
    if(logger.isDebugEnabled()){
	logger.debug("tree creating Node is Over");}
    return this.schemaNode;
  }
  public void buildTree(ArrayList schemaData,DefaultMutableTreeNode typeNode){
    int tableDetailSize=schemaData.size();
        DefaultMutableTreeNode parentTable[]=new DefaultMutableTreeNode[tableDetailSize];
        DefaultMutableTreeNode parentColumns[]=new DefaultMutableTreeNode[200];
        for(int i=0; i<tableDetailSize; i++){
        // Example: "EMP#ID.(2)#NAME.(12)" gives node EMP under typeNode with leaves ID.(2) and
        // NAME.(12); "P#" has a single token, so P gets no leaves.
        String tableData=(String)schemaData.get(i);
        StringTokenizer databaseDetails=new StringTokenizer(tableData,"#");
        int tokenSize=databaseDetails.countTokens();
        ArrayList al=new ArrayList();
        int x=0;
        // An empty string has no tokens, so nextToken throws NoSuchElementException and the catch
        // in populateNode ends the tree building.
        DefaultMutableTreeNode newNode=new DefaultMutableTreeNode(databaseDetails.nextToken());
        typeNode.add(newNode);
        for(int j=1; j<tokenSize; j++){
            DefaultMutableTreeNode returnNode=new DefaultMutableTreeNode(databaseDetails.nextToken());
            newNode.add(returnNode);
        }
        // Calling add with a node that is already a child removes and re-appends it, so the type
        // node stays under the root once, in the last position.
        schemaNode.add(typeNode);
        }
  }
  public ArrayList getProcedures(){
    ArrayList procedureNames=new ArrayList();
    try{
        DatabaseMetaData dmd=conn.getMetaData();
        Statement stmt = conn.createStatement() ;
        String sqlString="";
        String procName="";
        String TotalStr="";
        // Column 3 of each getProcedures row is the procedure name; schemaName is the schema
        // pattern and "%" matches every procedure name.
        ResultSet rs=dmd.getProcedures(null,schemaName,"%");

        while(rs.next()){
            procName=rs.getString(3);

            // In getProcedureColumns rows, column 4 is the parameter name and column 6 its
            // java.sql.Types code, so a procedure P with an INTEGER parameter A yields "P#A.(4)".
            ResultSet rs2=dmd.getProcedureColumns(null,schemaName,procName,"%");
            // use this code below to show the parameters of procedures
            int k=0;
            TotalStr="";
            while(rs2.next()){
                 if(k==0)
                     {
                    TotalStr=procName+"#"+rs2.getString(4)+".("+rs2.getString(6)+")";}
                     else{TotalStr=TotalStr+"#"+rs2.getString(4)+".("+rs2.getString(6)+")";}
                     k++;
                }
            rs2.close();
            // With no parameter rows the entry is "P#", which buildTree turns into a node without
            // leaves.
            if(TotalStr.length()<=0){
                TotalStr=procName+"#";
            }
            // use the code below to show all the procedures
            procedureNames.add(TotalStr);
        }
        rs.close();
        stmt.close();
    }catch(Exception e){
        // An exception ends the loop, and the entries gathered before it are still returned.
        e.printStackTrace();
    }finally{
        try{
            // Runs on success and failure alike, so any reading through conn has to happen before
            // this call.
            dataConnect.closeConnection(conn);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    return procedureNames;
  }
  // method to add a node to a tree
  public DefaultMutableTreeNode addNode(DefaultMutableTreeNode argNode,ArrayList argColumnNames){
      // Starts at index 1, so the element at index 0 is skipped and each later string becomes one
      // child of argNode.
      int columnNums=argColumnNames.size();
      for(int i=1;i<columnNums;i++){
        String str=(String)argColumnNames.get(i);
        argNode.add(new DefaultMutableTreeNode(str) );
      }
      return argNode;
  }

  /**
   * Method  : getSchemaEntities
   * @param Type 0 for tables, 1 for views
   * @return ArrayList
   */

  public ArrayList getSchemaEntities(int Type) {
        //Method input validation
        if (schemaName == null){
            // Only logs and execution continues; in getTables a null schema pattern means the
            // schema does not narrow the search.
            logger.error("Arguments for Tables  method cannot be Null");
        }
        ArrayList tableDetails=new ArrayList();
        ArrayList entityNames=new ArrayList();
        try{
            String stTypes[]=new String[1];
            ResultSet rst=null;
            /*The below query is used to get all details about the tables from the specified
             * schema.
             */
            DatabaseMetaData mbd=conn.getMetaData();
            if(logger.isDebugEnabled()){
                logger.debug("Calling Oracle tables");}
            // Any Type other than TABLES or VIEWS leaves rst null; the NullPointerException is caught below
            // and an empty list is returned.
            if(Type==TABLES){
            stTypes[0]="TABLE";
            // Column 3 of each getTables row is the entity name; the names are collected in result
            // order before any columns are read.
            rst=mbd.getTables(null, schemaName, null, stTypes);}else{
             if(Type==VIEWS){
                stTypes[0]="VIEW";
                rst=mbd.getTables(null, schemaName, null, stTypes);}
             }
            String entityName="";

            while(rst.next()){
                //The String entityName is used to get the table name
                entityName=rst.getString(3);
                //The below Arraylist "entityNames" is used to store the TableName
                entityNames.add(entityName);

            }
            int tableNamesSize=entityNames.size();
            // The below Arraylist tableDetails is used to get the List of columns in
            //a table
            // in the form "TableName#ColumnName.(type)#..."
            tableDetails=getColumns(entityNames);
            // tableDetails is only assigned here, and getColumns catches its own exceptions, so an
            // exception before this point returns an empty list.
            return tableDetails;
        }catch(SQLException e){
            if(logger.isDebugEnabled()){
            logger.debug("SQLExeption ;"+e.getMessage());}
            logger.error("Error!!!");
        }catch(Exception e1){
            if(logger.isDebugEnabled()){
            logger.debug("Exception e1:"+e1.getMessage());}
            logger.error("Error!!!");
        }
        return tableDetails;
    }
    /**
    * Method  : getColumns
    * @param tableNames
    * @return ArrayList
  */
  public ArrayList getColumns(ArrayList tableNames){
        // Only logs; a null conn or list still goes on into the try, fails there, and an empty
        // list is returned.
        if (conn==null || conn.equals("") ||
            tableNames==null || tableNames.equals("")){
            logger.error("Arguments for Tables  method cannot be Null");
        }
        ArrayList columnNames=new ArrayList();
        ResultSetMetaData rsmd=null;
        try{

            String argTable="";
            String Total="";
            String columnName="";
            // get columns for each table
            int tableNamesArraySize=tableNames.size();
         for(int k=0;k<tableNamesArraySize;k++){
            boolean boolTotalString=true;
            argTable=(String)tableNames.get(k);
            Statement stmt = conn.createStatement() ;
            String sqlString="";
            ResultSet rst=null;
            try{

            // The predicate 5=2 is never true, so the query returns no rows and only its metadata
            // is used; the double quotes keep the names' exact case.
            sqlString="select * from  \""+schemaName+"\".\""+argTable+"\" where 5=2";

            rst=stmt.executeQuery(sqlString);
            rsmd=rst.getMetaData();
            int nums=rsmd.getColumnCount();
            for(int i=1;i<=nums;i++){
                // Example: a column ID reported with type code 2 gives "ID.(2)", so table EMP
                // yields "EMP#ID.(2)".
                columnName=rsmd.getColumnName(i)+".("+rsmd.getColumnType(i)+")";
                if(boolTotalString){
                Total=argTable+"#"+columnName;
                boolTotalString=false;
                }else{
                Total=Total+"#"+columnName;}}
            
            }catch(SQLException e){
                logger.error(" Sql Part Error in Get Columns for "+argTable);
                // A failing table gets just "name#", so buildTree shows it without columns and the
                // loop goes on to the next table.
                Total=argTable+"#";
            }finally{
                if(rst!=null){
                // A SQLException from these closes reaches the outer catch, which ends the loop
                // and returns the entries built so far.
                rst.close();}
                stmt.close();
            }
                // k equals the list size at this point, so add(k, ...) appends and the entries
                // keep the order of tableNames.
                columnNames.add(k,Total);

            columnName="";
         }
            return columnNames;
        }catch(SQLException e){
            if(logger.isDebugEnabled()){
            logger.debug(e.getMessage());}
            logger.error(" Sql Part Error in Get Columns !!!");
        }catch(Exception e1){
            if(logger.isDebugEnabled()){
            logger.debug(e1.getMessage());}
            logger.error("Error!!!");
        }
            return columnNames;
    }
}
