package com.galrafen.tools.workflow.util;

import java.io.File;

/**
 * The extension of a file name: the part after the last dot, in lower case, or null when the name
 * has none (for example "a/b/C.class" gives "class").
 */
public class FileExtention {

    public static String getExtension(File file) {
        return getExtension(file.getName());
    }

    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        if (dot <= 0 || dot == name.length() - 1) {
            return null;
        }
        return name.substring(dot + 1).toLowerCase();
    }
}
