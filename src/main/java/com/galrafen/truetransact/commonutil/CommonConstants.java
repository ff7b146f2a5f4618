package com.galrafen.truetransact.commonutil;

public class CommonConstants {
    /**
     * Address of the naming and messaging provider of the health monitor: the system property
     * iie.provider.url, by default the broker on this machine
     */
    public static final String PROVIDER_URL = System.getProperty("iie.provider.url", "tcp://localhost:61616");

    private CommonConstants() {}
}
