package com.galrafen.tools.workflow.util;

import java.io.File;

/**
 * 
 *  Holds Jar file object in Workflow
 *
 */
public class JarFile extends File {
    
    public JarFile(String name) {
        super(name);
    }
    /**
     * Shows only the file name, not the path. JarFileComparator sorts by this text.
     */
    public String toString() {
        return this.getName();
    }
}
