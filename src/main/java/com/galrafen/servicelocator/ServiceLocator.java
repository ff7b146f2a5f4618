package com.galrafen.servicelocator;

import java.util.HashMap;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Finds the homes of the enterprise beans through JNDI and keeps them for later lookups.
 *
 */
public class ServiceLocator {

    private static ServiceLocator serviceLocator = new ServiceLocator();

    private final HashMap homes = new HashMap();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return serviceLocator;
    }

    /**
     * Looks up the remote home bound under jndiName, which must be a homeClass.
     */
    public synchronized Object getRemoteHome(String jndiName, Class homeClass) throws NamingException {
        Object home = homes.get(jndiName);
        if (home == null) {
            InitialContext context = new InitialContext();
            try {
                home = context.lookup(jndiName);
            } finally {
                context.close();
            }
            if (!homeClass.isInstance(home)) {
                throw new NamingException(jndiName + " is not a " + homeClass.getName());
            }
            homes.put(jndiName, home);
        }
        return home;
    }
}
