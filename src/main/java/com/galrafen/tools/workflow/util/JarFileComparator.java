package com.galrafen.tools.workflow.util;

import java.util.Comparator;

/**
 * 
 *         Comparator for JAR files
 * 
 */
public class JarFileComparator implements Comparator {
    public JarFileComparator() {
        
    }
    
    /**
     * Compare two objects
     *
     * @param obj1
     * @param obj2
     * @return
     */
    public int compare(Object obj1,Object obj2) {
        // Both arguments must be JarFile instances. Comparison is by file name only and is
        // case-sensitive, so equal names in different directories compare as 0.
        JarFile jarFile1 = (JarFile)obj1;
        JarFile jarFile2 = (JarFile)obj2;
        return (jarFile1.toString()).compareTo(jarFile2.toString());
    }
}
