package com.galrafen.iie.utils.metadata;

import com.galrafen.iie.utils.DataConnect;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Logger;

/**
 * Builds a tree of the tables, views and stored procedures of an MS SQL Server database.
 */

public class  SQLServerMetaData implements com.galrafen.iie.engine.metadata.SchemaTreeInterface,
        com.galrafen.iie.engine.metadata.SchemaWithDriverInterface{

    private Logger logger=Logger.getLogger(com.galrafen.iie.engine.metadata.SQLServerMetaData.class);
  private Connection conn=null;
  private String schemaName="";
  private String userName;
  private String password;
  private DataConnect dataConnect;
  private String argDatabase="MS SQL Server";
  private int TABLES=0;
  private int VIEWS=1;
  private int PROCEDURES=2;
  /**
   * Created once per instance, so each createNodes call adds another set of category nodes under
   * this root.
   */
  private DefaultMutableTreeNode  schemaNode = new DefaultMutableTreeNode();
  private boolean readingTables=false;

  public DefaultMutableTreeNode createNodes(String schemaName,String userName,String password){
     // The below statement is used to store the schemaName in Global Variable
     this.schemaName = schemaName;
     this.userName = userName;
     this.password = password;
     this.schemaNode.setUserObject(schemaName);
    try{

     dataConnect=new DataConnect();
     // On failure the error is only logged and populateNode still runs; the reads fail and are
     // caught, leaving empty category nodes.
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
        procedureNames=getSchemaEntities(PROCEDURES);



        DefaultMutableTreeNode tableNode=new DefaultMutableTreeNode("TABLES");
        schemaNode.add(tableNode);
        buildTree(tableNames,tableNode);
        DefaultMutableTreeNode viewNode=new DefaultMutableTreeNode("VIEWS");
        schemaNode.add(viewNode);
        buildTree(viewNames,viewNode);
        DefaultMutableTreeNode procedureNode=new DefaultMutableTreeNode("PROCEDURES");
        schemaNode.add(procedureNode);
        buildTree(procedureNames,procedureNode);
        // Closed only after all three reads, since every getSchemaEntities and getColumns call
        // uses conn.
        dataConnect.closeConnection(conn);

    }catch(Exception e){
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
        String tableData=(String)schemaData.get(i);
        StringTokenizer databaseDetails=new StringTokenizer(tableData,"#");
        int tokenSize=databaseDetails.countTokens();
        ArrayList al=new ArrayList();
        int x=0;
        DefaultMutableTreeNode newNode=new DefaultMutableTreeNode(databaseDetails.nextToken());
        typeNode.add(newNode);
        for(int j=1; j<tokenSize; j++){
            DefaultMutableTreeNode returnNode=new DefaultMutableTreeNode(databaseDetails.nextToken());
            newNode.add(returnNode);
        }
        schemaNode.add(typeNode);
        }
  }
  // method to add a node to a tree
  public DefaultMutableTreeNode addNode(DefaultMutableTreeNode argNode,ArrayList argColumnNames){
      int columnNums=argColumnNames.size();
      for(int i=1;i<columnNums;i++){
        String str=(String)argColumnNames.get(i);
        argNode.add(new DefaultMutableTreeNode(str) );
      }
      return argNode;
  }

  /**
   * Method  : getSchemaEntities
   * @param Type 0 for tables, 1 for views, 2 for procedures
   * @return ArrayList
   */

  public ArrayList getSchemaEntities(int Type) {
        //Method input validation
        if (schemaName == null){
            logger.error("Arguments for Tables  method cannot be Null");
        }
        ArrayList entityDetails=new ArrayList();
        ArrayList entityNames=new ArrayList();
        try{
            ResultSet rst=null;
            /*The below query is used to get all details about the tables from the specified
             * schema.
             */
            String sqlString="";
            if(Type==TABLES){
            // In sysobjects, type 'U' marks user tables and 'V' views.
            sqlString="select * from sysobjects where type='U' order by name";
            }else if(Type==VIEWS){
            sqlString="select * from sysobjects where type='V' order by name";
            }else if(Type==PROCEDURES){
            // Only procedures whose names start with "sp" are listed; getColumns uses that same
            // prefix to send a name to the procedure branch.
            sqlString="select * from sysobjects where xtype='P' and name like('sp%') order by name";
            }

            Statement stmt = conn.createStatement() ;
            rst=stmt.executeQuery(sqlString);
            System.out.println("Executing :"+sqlString);
            String entityName="";

            while(rst.next()){
                //The String entityName is used to get the table name
                entityName=rst.getString("Name");
                if(Type==VIEWS){
                    System.out.println("View Name:"+entityName);}
                //The below Arraylist "entityNames" is used to store the TableName
                entityNames.add(entityName);

            }
            rst.close();
            stmt.close();
            int tableNamesSize=entityNames.size();
            // The below Arraylist entityDetails is used to get the List of columns in
            //a table
            // in the form "TableName#ColumnName.(type)#..."
            readingTables=(Type!=PROCEDURES);
            entityDetails=getColumns(entityNames);
            readingTables=false;
            return entityDetails;
        }catch(SQLException e){
            if(logger.isDebugEnabled()){
            logger.debug(e.getMessage());}
            logger.error("Error!!!");
        }catch(Exception e1){
            if(logger.isDebugEnabled()){
            logger.debug(e1.getMessage());}
            logger.error("Error!!!");
        }
        return entityDetails;
    }

  public ArrayList getColumns(ArrayList tableNames){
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
            try{
            String sqlString="";
            ResultSet rst=null;
            // Unless the list holds tables or views, names starting with "sp" are handled as
            // procedures, matching the Type 2 filter; every other name is read as a table or view.
            if(readingTables || !argTable.startsWith("sp")){
            // The brackets quote the name, so spaces or reserved words in it are accepted; 5=2 is
            // never true, so only the metadata is read.
            sqlString="select * from  ["+argTable+"] where 5=2";

            rst=stmt.executeQuery(sqlString);
            rsmd=rst.getMetaData();
            int nums=rsmd.getColumnCount();
            if(logger.isDebugEnabled()){
            logger.debug("");
            }
            for(int i=1;i<=nums;i++){
                columnName=rsmd.getColumnName(i)+".("+rsmd.getColumnType(i)+")";
                if(boolTotalString){
                Total=argTable+"#"+columnName;
                boolTotalString=false;
                }else{
                Total=Total+"#"+columnName;}
                }
            }else{
            boolTotalString=true;
            // one empty argument per procedure parameter, so the procedure's result columns can be read
            sqlString="SP_SPROC_COLUMNS @procedure_name = '"+argTable+"'";
            // sp_sproc_columns returns one row per parameter plus one row for the return value.
            rst=stmt.executeQuery(sqlString);
            while(rst.next()){
            columnName=columnName+"'',";}
            // Example: three rows give "'','','',"; lastIndexOf(",") is 8, so substring(0,5)
            // leaves "'',''", two empty arguments, one fewer than the rows.
            columnName=columnName.substring(0,Math.max(0,columnName.lastIndexOf(",")-3));
            rst.close();
            stmt.close();
            stmt = conn.createStatement() ;
            System.out.println("Executing "+argTable+" "+columnName);
            // With FMTONLY on, the call with '' for each argument returns only the metadata of its
            // first result set and the procedure body is not run.
            rst=stmt.executeQuery("SET FMTONLY ON EXEC "+argTable+" "+columnName+" SET FMTONLY OFF");
            rsmd=rst.getMetaData();
                int nums=rsmd.getColumnCount();
                if(logger.isDebugEnabled()){
                logger.debug("");}
                for(int i=1;i<=nums;i++){
                columnName=rsmd.getColumnName(i)+".("+rsmd.getColumnType(i)+")";
                if(boolTotalString){
                Total=argTable+"#"+columnName;
                boolTotalString=false;
                }else{
                Total=Total+"#"+columnName;}
                }

                logger.debug("Total "+Total);
            }


            // k equals the list size here, so this appends and entry k matches tableNames entry k.
            columnNames.add(k,Total);

            // This reset is required: the procedure branch appends to columnName to build its
            // argument list.
            columnName="";
            stmt.close();
            rst.close();
            }catch(SQLException e){
            logger.error("Error reading columns of "+argTable+": "+e.getMessage());
            columnNames.add(k,argTable);
            columnName="";
            stmt.close();
            }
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
            // On an exception not tied to a single entry, the entries built before it are
            // returned, so the list can be shorter than tableNames.
            return columnNames;
    }
}
