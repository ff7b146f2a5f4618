/*
 * Runs a named query on a remote DAO enterprise bean and hands back its IIEData result. The
 * constructor gets the ServiceLocator singleton once. Each process call then looks up the home
 * interface under the JNDI_NAME key, creates a bean, and passes the query name and the custom map
 * to executeQuery. Calls share only the locator, so every call works on its own bean instance.
 * main shows the sequence end to end, with a row-count setting in the custom map.
 */
package com.galrafen.iie.engine.dao;

import com.galrafen.iie.ejb.dao.DAO;
import com.galrafen.iie.ejb.dao.DAOHome;
import com.galrafen.rep.util.Constants;
import com.galrafen.servicelocator.ServiceLocator;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/*
 * Looks up the DAO bean and runs the named query through it, returning the result as IIEData.
 */
public class GenerateSQL {
    
    private final String JNDI_NAME = "DAOJNDI";
    private ServiceLocator _serviceLocator = null;
    private String num_of_rows_to_fetch;
    
    public GenerateSQL() {
        System.out.println("Into GenerateSQL");
        _serviceLocator = ServiceLocator.getInstance();
    }
    
    public IIEData process(String xmlfile_name,LinkedHashMap custom) throws Exception {
            System.out.println("GenerateSQL process "+xmlfile_name+JNDI_NAME);
            
            IIEData result = null;
             // The home is looked up again and a new bean is created on every call; neither is
             // cached in a field.
             DAOHome home = (DAOHome)_serviceLocator.getRemoteHome(JNDI_NAME,DAOHome.class);
            DAO remote = home.create();
            System.out.println("Remote Created ");
            System.out.println("calling Execute query in GENERATESQL");
            if(remote == null){
            System.out.println("Remote is null");
            }
            else{
            System.out.println("Remot is not Null");
            }
                System.out.println("Before execute query");
                // Any exception from the bean reaches the caller unchanged. result is null only if
                // executeQuery itself returns null.
                result = remote.executeQuery(xmlfile_name, custom);
                System.out.println("Execute Query Called..");
            
        return result;        
    }
    
       /**
        * columnbasedOnRole is not passed on, so the bean gets the same two arguments as in the
        * other overload.
        */
       public IIEData process(String query_id, ArrayList columnbasedOnRole, LinkedHashMap custom) throws Exception {
            System.out.println("GenerateSQL process with role "+query_id);
             IIEData result = null;
             DAOHome home = (DAOHome)_serviceLocator.getRemoteHome(JNDI_NAME,DAOHome.class);
            DAO remote = home.create();
            System.out.println("Remote Created ");

            // The catch rethrows the same exception, so callers see the same failures as with the
            // other overload.
            try{
                result = remote.executeQuery(query_id, custom);
                System.out.println("Execute Query Called..");
            }catch(Exception tte){
                throw tte;
            }
            
        return result;       
    }
       
    public static void main(String[] args) {
        LinkedHashMap custom = new LinkedHashMap();
        try {
            GenerateSQL sql = new GenerateSQL();
            // The custom map reaches the bean unchanged, and the row count goes in as the String
            // "5", not an Integer.
            custom.put(Constants.NUM_OF_ROWS_TO_FETCH,"5");
            IIEData idata = sql.process( "Employee",custom);
            // The getters return Object, so the printed text is whatever toString the bean's
            // objects give. A null result or field throws here, and the catch below prints it.
            System.out.println("Col Names : "+idata.getColumnNames().toString());
            System.out.println("Data Type : "+idata.getDataType().toString());
            System.out.println("Key / Ref : "+idata.getIndex().toString());
            System.out.println("Data      : "+idata.getData().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
}
