/*
 * Builds JDBC connections from the settings that XML_DIE.getDIEProperties returns for a database
 * name, read as a list whose positions 1 to 8 hold type, driver class, URL prefix, server,
 * database name, port, user and stored password. The stored password is passed through
 * StringEncrypter with "DES" before use. Both named getConnection overloads write these settings
 * into instance fields, and the no-argument getConnection and the accessors reuse whatever the
 * last call or setter left there, so each instance holds one shared set of connection state. The
 * URL form built depends on the name passed in: Oracle, MS SQL Server, or the JDBC-ODBC variant.
 */
package com.galrafen.iie.utils;

import com.galrafen.iie.engine.IIEException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class DataConnect {

    private static Logger logger = Logger.getLogger(DataConnect.class);
    /**
     * Only assigned by the one-argument getConnection; the four-argument overload uses its own
     * local encrypter.
     */
    private StringEncrypter strSEC = null;
    XML_DIE xmldie = new XML_DIE();

    /**
     * Last connection made by a named getConnection; the no-argument overload returns a separate
     * local connection and leaves this field alone.
     */
    Connection conn = null;

    /**
     * Settings from the most recent load or setter call; later calls read these, so call order
     * decides which values are used.
     */
    String DataBaseType = "";
    String DataBaseDriver = "";
    String Url = "";
    String Port = "";
    String ServerLocation = "";
    String ConnectionString = "";
    String UserName = "";
    String Password = "";
    String DataBaseName = "";
    String Databaseurl = "";

    /**
     ** The Default Database Configurations will be Loaded
     ** Based on the type of Database Connection happens
     **/
    public Connection getConnection( String argDatabaseName ) {
        // Any failure here, including a missing list position or an unknown name, is logged and
        // turns into a null return rather than an exception.
        try{

            ArrayList databaseConfig = new ArrayList();

            // Position 0 of the returned list is never read; positions 1 to 8 must exist or get
            // throws.
            databaseConfig = xmldie.getDIEProperties( "Database", argDatabaseName );

            DataBaseType = (String)databaseConfig.get(1);
            DataBaseDriver = (String)databaseConfig.get(2);
            Url = (String)databaseConfig.get(3);
            ServerLocation = (String)databaseConfig.get(4);
            DataBaseName = (String)databaseConfig.get(5);
            Port = (String)databaseConfig.get(6);

            // Base SQL Server form without the database name, e.g. prefix "U", server "host" and
            // port "1433" give "Uhost:1433;DatabaseName=".
            ConnectionString = new StringBuffer().append( Url ).append( ServerLocation ).append( ":" ).append( Port ).append( ";DatabaseName=" ).toString();

            UserName = (String)databaseConfig.get(7);
            Password = (String)databaseConfig.get(8);

            String decryPwd = "";

            // A decryption failure is logged and rethrown, so the outer catch turns it into a null
            // connection.
            try{
                strSEC = new StringEncrypter( "DES" );
                decryPwd = strSEC.decrypt( Password );
            }catch(Exception e){
                e.printStackTrace();
                logger.error( new StringBuffer().append("Encrypting Exception ").append(e.getMessage()).toString() );
                throw e;
            }

            // From here Password holds the decrypted value, which getPassword and the no-argument
            // getConnection then see.
            Password = decryPwd;

            // Loads the driver class so DriverManager can find it; a missing class also ends in a
            // null return.
            Class.forName( DataBaseDriver );

            // The first two names are compared ignoring case, but the JDBC-ODBC name must match
            // exactly.
            if( argDatabaseName.equalsIgnoreCase( "ORACLE" ) ){
                // Oracle form replaces ConnectionString, e.g. "Uhost:1521:db", with the
                // credentials passed separately to DriverManager.
                ConnectionString = new StringBuffer().append( Url ).append( ServerLocation ).append( ":" ).append( Port ).append( ":" ).append( DataBaseName ).toString();
                conn = DriverManager.getConnection( ConnectionString, UserName, Password );
            }
            else if( argDatabaseName.equalsIgnoreCase("MS SQL SERVER") ){

                // SQL Server carries the credentials inside the URL, with the password trimmed;
                // only Databaseurl gets the database name, ConnectionString keeps the base form.
                Databaseurl = new StringBuffer().append( ConnectionString ).append( DataBaseName ).append(";User=").append( UserName ).append(";Password=").append( Password.trim() ).toString();
                conn = DriverManager.getConnection( Databaseurl );
            }
            else if(argDatabaseName.equals("MS SQL SERVER_JDBC_ODBC") ){

                // Puts the whole base connection string in the Server value and fixes the database
                // to master.
                Databaseurl = new StringBuffer().append("jdbc:odbc:DRIVER={SQL Server};Server=").append(ConnectionString).append(";Database=master;").toString();
                conn = DriverManager.getConnection( Databaseurl, UserName, Password.trim() );
            }
            else
                throw new IIEException("No Suitable Database Configurations are Found");

            if( conn != null )
                logger.debug( "Connection Success !!!!!" );
        }catch(Exception e){
            logger.error( new StringBuffer().append("Failed to make Database Connection ").append(e).toString() );
            // Cleared so a failed call never leaves an earlier connection in the shared field.
            conn = null;
        }
        return conn;
    }

    /**
     * @parameters
     * argDatabaseName will Contains DataBase Type as String
     * argSchema will Contain Schema (DataBaseName in Ms Sql Server)
     * argUserName
     * argPassword
     * @return_type Connection
     */
    public Connection getConnection( String argDatabaseName, String argSchema, String argUserName, String argPassword) throws IIEException{

        // Every setting is reset first so nothing from an earlier call carries into this one;
        // Password starts as a single space.
        conn = null;

        DataBaseType = "";
        DataBaseDriver = "";
        ConnectionString = "";

        UserName = "";
        Password = " ";
        DataBaseName = "";
        Databaseurl = ""; 
        Url = "";
        Port = "";
        ServerLocation = "";

        try{

            ArrayList databaseConfig = new ArrayList();

            databaseConfig = xmldie.getDIEProperties( "Database", argDatabaseName );

            if(logger.isDebugEnabled())
                logger.info(new StringBuffer().append("From Dataconnect ******************:").append(databaseConfig).toString());

            if(logger.isDebugEnabled())
                System.out.println(new StringBuffer().append("From Dataconnect ******************:").append(databaseConfig).toString());

            DataBaseType = (String)databaseConfig.get(1);
            DataBaseDriver = (String)databaseConfig.get(2);
            Url = (String)databaseConfig.get(3);
            ServerLocation = (String)databaseConfig.get(4);
            DataBaseName = (String)databaseConfig.get(5);
            Port = (String)databaseConfig.get(6);

            // Null or empty schema, user and password arguments each fall back to the stored
            // configuration value.
            if(argSchema == null || argSchema.length() <= 0 )
                argSchema = (String)databaseConfig.get(5);

            DataBaseName = argSchema;
            // Unlike the one-argument overload, the database name is already part of this string,
            // e.g. "Uhost:1433;DatabaseName=sales".
            ConnectionString = ConnectionString = new StringBuffer().append( Url ).append( ServerLocation ).append( ":" ).append( Port ).append( ";DatabaseName=" ).append( DataBaseName ).toString();

            if( argUserName == null || argUserName.length() <= 0 )
                argUserName = (String)databaseConfig.get(7);

            UserName = argUserName.trim();

            // Only the stored password is decrypted; a password given by the caller is used as
            // passed, and one made only of spaces counts as missing.
            if( argPassword == null || argPassword.trim().length() <= 0 ){

                argPassword = (String)databaseConfig.get(8);
                StringEncrypter strSEC = new StringEncrypter("DES");
                argPassword = strSEC.decrypt( argPassword );
            }

            Password = argPassword;
            
            Class.forName(DataBaseDriver);

            // Oracle receives the argument user and password directly rather than the stored
            // fields.
            if(argDatabaseName.equalsIgnoreCase("ORACLE")){

                ConnectionString = ConnectionString =  new StringBuffer().append( Url ).append( ServerLocation ).append( ":" ).append( Port ).append(":").append( DataBaseName ).toString();
                conn = DriverManager.getConnection( ConnectionString, argUserName, argPassword );
            }else if(argDatabaseName.equalsIgnoreCase("MS SQL SERVER") ){

                // A password equal to the text "null" produces a URL ending in an empty
                // "Password=" value.
                if(Password.equals("null")){
                    Databaseurl = new StringBuffer().append( ConnectionString ).append(";User=").append( UserName ).append(";Password=").toString();
                    conn = DriverManager.getConnection( Databaseurl );
                }else{
                System.out.println(new StringBuffer().append("ConnectionString").append(ConnectionString).toString());
                Databaseurl = new StringBuffer().append( ConnectionString ).append(";User=").append( UserName ).append(";Password=").append( Password.trim() ).toString();
                // the password is left out of the printed URL
                System.out.println(new StringBuffer().append("DB URL ").append(ConnectionString).append(";User=").append(UserName).toString());
                conn = DriverManager.getConnection( Databaseurl );
            }
                        if( conn != null )
                logger.debug( "New SQL Server Connection Success !!!!!" );

            }else if(argDatabaseName.equals("MS SQL SERVER_JDBC_ODBC") ){

                // Unlike the one-argument overload, no "Database=master" part is appended.
                Databaseurl = new StringBuffer().append("jdbc:odbc:DRIVER={SQL Server};Server=").append(ConnectionString).append(";").toString();
                conn = DriverManager.getConnection( Databaseurl, UserName, Password.trim() );
            }else
                throw new IIEException( "No Suitable Database Configurations are Found" );

            if( conn != null ) {
            }

        }catch (Exception e){
            // Every failure, including the unknown-name exception thrown above, is rethrown as a
            // new IIEException holding the cause's text.
            e.printStackTrace();
            logger.error( new StringBuffer().append("Failed to Make Database Connection in the OverLoaded Connection Class" ).append(e).toString());
            throw new IIEException( new StringBuffer().append("Failed to Make Database Connection ").append(e).toString() );
        }
        return conn;
    }
    
    /**
     * Opens a new connection from the current DataBaseDriver, ConnectionString, UserName and
     * Password, which a named getConnection or the setters must fill first; failures are printed
     * and rethrown unchanged.
     */
    public Connection getConnection() throws Exception{
        Connection con = null;
        
        try{
            System.out.println(new StringBuffer().append("#$#$#$#$ DataBaseDriver : ").append(DataBaseDriver).toString());
            
            Class.forName(DataBaseDriver);
            
            con = DriverManager.getConnection(ConnectionString, UserName, Password);
            
        }catch(ClassNotFoundException cnf){
            cnf.printStackTrace();
            throw cnf;
        }catch (SQLException sqle) {
            sqle.printStackTrace();
            throw sqle;
        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }
        
        return con;
    }

    /**
     * A null connection is rejected with an exception; a failure inside close is only logged and
     * yields false, while true means close returned normally.
     */
    public boolean closeConnection( Connection argConnection ) throws IIEException {

        if( argConnection == null )
            throw new IIEException( "Error!!1" );

        boolean boolClose = false;
        try{
            argConnection.close();
            boolClose = true;
        }catch(Exception e){
            logger.error( new StringBuffer().append("Error in Closing Connection").append(e).toString() );
        }
        if(logger.isDebugEnabled())
            logger.debug( "Successfully closed the Connection." );

        return boolClose;
    }

    /**
     ** Main method for Testing the Connection Easily
     **/
    public static void main(String args[]){
        try{
            // Loads the "ORACLE" settings and attempts a connection; failures inside that call
            // already end in a null return and a log entry.
            DataConnect dc = new DataConnect();
            dc.getConnection( "ORACLE" );
        }catch(Exception e){
            logger.error( e.getStackTrace().toString() );
        }
    }

        /**
         * These accessors expose the shared settings, so setting driver, connection string, user
         * and password prepares the no-argument getConnection without any configuration lookup.
         */
        public String getConnectionString() {
                return ConnectionString;
        }

        public void setConnectionString(String ConnectionString) {
                this.ConnectionString = ConnectionString;
        }

        public String getDataBaseDriver() {
                return DataBaseDriver;
        }

        public void setDataBaseDriver(String DataBaseDriver) {
                this.DataBaseDriver = DataBaseDriver;
        }

        public String getDataBaseName() {
                return DataBaseName;
        }

        public void setDataBaseName(String DataBaseName) {
                this.DataBaseName = DataBaseName;
        }

        public String getPassword() {
                return Password;
        }

        public void setPassword(String Password) {
                this.Password = Password;
        }

        public String getUserName() {
                return UserName;
        }

        public void setUserName(String UserName) {
                this.UserName = UserName;
        }

}
