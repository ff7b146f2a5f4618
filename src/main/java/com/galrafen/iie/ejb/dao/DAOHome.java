/*
 * Home interface through which clients create DAO session beans.
 */
package com.galrafen.iie.ejb.dao;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**

 * Home Interface for DAOBean
 *
 */
public interface DAOHome extends EJBHome {
    public DAO create() throws CreateException, RemoteException;
}
