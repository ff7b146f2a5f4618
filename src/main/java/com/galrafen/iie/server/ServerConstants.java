package com.galrafen.iie.server;

public interface ServerConstants {
    /**
     * Reference to the DAO Configuration XML
     */    
    public static final String DAO_URL = "com/galrafen/iie/engine/SqlMapConfig.xml";    
}
