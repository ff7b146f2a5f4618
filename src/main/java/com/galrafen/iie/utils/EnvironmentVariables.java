package com.galrafen.iie.utils;

import java.util.Properties;

/**
 * The operating system environment as properties, e.g. get("IIE_HOME").
 *
 */
public class EnvironmentVariables extends Properties {

    public EnvironmentVariables() {
        putAll(System.getenv());
    }
}
