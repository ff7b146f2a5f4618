package com.galrafen.iie.ejb.dao;

import com.galrafen.iie.engine.dao.IIEData;

import java.rmi.RemoteException;
import java.util.LinkedHashMap;

import javax.ejb.EJBObject;

/**
 *
 * DAO Interface for DAOBean
 *
 * This can be used by Rich Clients to fetch data from DB
 */
public interface DAO extends EJBObject
{
    /*
     * fetches data from DB based on the given filename
     *
     */
    public IIEData executeQuery(String filename, LinkedHashMap params) throws Exception,RemoteException ;
}
