package com.galrafen.iie.ejb.dao;

import com.galrafen.iie.engine.dao.FetchDBData;
import com.galrafen.iie.engine.dao.IIEData;

import java.rmi.RemoteException;
import java.util.LinkedHashMap;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 *
 * Provides the DB Access methods to the Rich Clients..
 *
 **/
public class DAOBean implements SessionBean
{
    public DAOBean()
    {
    }

    public void ejbCreate() throws CreateException,RemoteException
    {
    }

    public void ejbRemove()
    {
    }

    public void setSessionContext(SessionContext sess)
    {
    }

    public void ejbActivate()      // dummy
    {
    }

    public void ejbPassivate()      // dummy
    {
    }

     /**
     * Calls FetchDBData to execute the query
     * @exception Exception is thrown
     * @param fileName String
     * @param parameters LinkedHashMap
     * @return IIEData
     */
    public IIEData executeQuery(String fileName, LinkedHashMap parameters) throws Exception
    {
        System.out.println("DAO BEAN : calling FetchDBData");
        return new FetchDBData().process(fileName, parameters);
    }

}
