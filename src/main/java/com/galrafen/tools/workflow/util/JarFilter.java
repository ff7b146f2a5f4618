package com.galrafen.tools.workflow.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * 
 *         Filter for .jar files
 * 
 */
public class JarFilter extends FileFilter {
    
    /**
     * Accepts files with jar as extention
     *
     * @param file
     * @return
     */    
    public boolean accept(File file) {
        // Directories are accepted so the file chooser can still navigate into them. Only files
        // are filtered by extension.
        if(file.isDirectory()) {
            return true;
        }
        
        String extension = FileExtention.getExtension(file);
        if(extension != null && extension.equals("jar")) {
            return true;
        }
        return false;
    }

    public String getDescription() {
        return "JAR Files";
    }
}
