/*
 * Holds shared constants: a JNDI environment built once in the static block for a JBoss naming
 * context whose provider URL comes from CommonConstants, and resource paths for an error log and
 * two XSL stylesheets. The Properties object is one shared instance for all callers.
 */
package com.galrafen.health.util;

import com.galrafen.truetransact.commonutil.CommonConstants;

import java.util.Properties;

public class HMConstants {
    /*JNDI Properties*/
    public static final Properties JNDI_PROPERTIES = new Properties();
    static {
        /*To set the Java Naming Directory URL*/
        JNDI_PROPERTIES.put("java.naming.factory.initial","org.jnp.interfaces.NamingContextFactory");
        JNDI_PROPERTIES.put("java.naming.provider.url", CommonConstants.PROVIDER_URL);
        JNDI_PROPERTIES.put("java.naming.factory.url.pkgs","org.jboss.naming:org.jnp.interfaces");
    }
    /*constructor*/
    private HMConstants(){}
    /*Variables*/
    public static String ERROR_LOG = "/com/galrafen/health/log/hmerrorlog.txt";
    public static String TREE_XSL = "/health/corexsl/tree.xsl";
    public static String SUMMARY_XSL = "/health/corexsl/summary.xsl";
       
}
