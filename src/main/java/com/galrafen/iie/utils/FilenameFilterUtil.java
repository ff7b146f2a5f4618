/*
 * Collects names or File objects in one directory whose names end with any of the given suffixes,
 * scanning the directory once per suffix and concatenating the results in suffix order. A name
 * matching two suffixes appears twice, and a path that is not a readable directory contributes
 * nothing because the listing returns null.
 */
package com.galrafen.iie.utils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class FilenameFilterUtil {
    public static String[] getFilenameList(File dir, String[] ext) {
        ArrayList fileList = new ArrayList();
        for(int i=0; i<ext.length; i++) {
            // Copied to a final local so the anonymous filter can capture it; matching is
            // case-sensitive, so ".xml" does not match "A.XML".
            final String extention = ext[i];
            FilenameFilter filenameFilter = new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    return name.endsWith(extention);
                }
            };
            
            String[] filenameList = dir.list(filenameFilter);
            // The null check makes a failed listing add nothing instead of throwing.
            for(int j=0; filenameList != null && j<filenameList.length; j++) {
                fileList.add(filenameList[j]);
            }
        }
        String[] filenameList = new String[fileList.size()];
        for(int i=0; i<filenameList.length; i++) {
            filenameList[i] = (String)fileList.get(i);
        }
        return filenameList;
    }
    
    /**
     * Same steps as getFilenameList, but listFiles returns File objects that include the directory
     * path.
     */
    public static File[] getFileObjectList(File dir, String[] ext) {
        ArrayList fileList = new ArrayList();
        for(int i=0; i<ext.length; i++) {
            final String extention = ext[i];
            FilenameFilter filenameFilter = new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    return name.endsWith(extention);
                }
            };
            
            File[] fileObjectList = dir.listFiles(filenameFilter);
            for(int j=0; fileObjectList != null && j<fileObjectList.length; j++) {
                fileList.add(fileObjectList[j]);
            }
        }
        File[] fileObjectList = new File[fileList.size()];
        for(int i=0; i<fileObjectList.length; i++) {
            fileObjectList[i] = (File)fileList.get(i);
        }
        return fileObjectList;
    }
}
