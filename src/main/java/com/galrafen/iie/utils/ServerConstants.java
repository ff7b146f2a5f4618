package com.galrafen.iie.utils;

import com.galrafen.rep.util.Constants;

/**
 * Names of the files the IIE console reads.
 *
 */
public interface ServerConstants {
    /**
     * Classpath resource holding the repository database settings.
     */
    public static final String REPAPP_SERVER_PROPERTIES_FILE = Constants.REPAPP_SERVER_PROPERTIES_FILE;
}
