package com.galrafen.adminsupport;

/**
 * Literal entities in the GUI
 *
 */
public class AdminConstants {
    public static final String OK = "Ok";    
    public static final String WARNINGTITLE = "Warning";    
    public static final String INFORMATIONTITLE = "Information";    
    public static final String MANDATORYMESSAGESUCCESS = "MandatoryHashMap file successfully created!!!";
    public static final String MANDATORYMESSAGEFAILURE = "Error while created MandatoryHashMap! Contact Administrator!!!";
    /** Root of the source tree the generators write into: system property adminsupport.root, else the working folder. */
    public static final String CVSTTROOT = System.getProperty("adminsupport.root", System.getProperty("user.dir") + "/");
    /**
     * Relative folder ending in a slash, so another path can follow it without adding a separator.
     */
    public static final String SERVERROOT = "serverside/";

    /**
     * Returns a block comment followed by a blank line. Pass the name without its extension,
     * because ".java" is appended: "Foo" gives " * Foo.java". The "Created on" line uses
     * Date.toString of the current moment, so each call yields different text.
     */
    public static String getCopyright(String fileName) {
        StringBuffer strBCopyright = new StringBuffer();
        strBCopyright.append("/*\n");
        strBCopyright.append(" * Copyright 2004 Example Software Ltd. All rights reserved.\n");
        strBCopyright.append(" *\n");
        strBCopyright.append(" * This software is the proprietary information of Example Software Ltd..\n");
        strBCopyright.append(" * Use is subject to license terms.\n");
        strBCopyright.append(" *\n");
        strBCopyright.append(" * " + fileName + ".java\n" );
        strBCopyright.append(" * \n");
        strBCopyright.append(" * Created on " + new java.util.Date().toString());
        strBCopyright.append("\n */\n\n");
        return strBCopyright.toString();
    }
}
