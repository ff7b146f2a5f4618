package com.galrafen.tools.workflow.util;

import java.io.File;
import java.io.IOException;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 
 *         Identifies for the screens/forms in all jar files
 *         added to the client side.
 * 
 */
public final class ClassRetriever {
    
    private ArrayList jarFileList;
    private ArrayList classList;
    
    private ArrayList availableScreenList;
    
    URLClassLoader classLoader;
    
    /**
     * Constructor
     *
     * @param jarFileList
     * @param classLoader
     */
    public ClassRetriever(ArrayList jarFileList,
    URLClassLoader classLoader) {
        
        this.jarFileList = jarFileList;
        // Classes loaded to inspect the jars belong to this separate loader, not the caller's. The
        // constructor drops it once scanning ends.
        this.classLoader = new URLClassLoader(classLoader.getURLs());
        classList = new ArrayList();
        availableScreenList = new ArrayList();
        
        // Must run before classLoader is set to null, because updateClassList loads each class
        // through it.
        init();
        
        //Remove loaded classes
        
        try {
            this.classLoader.close();
        } catch (IOException ioe) {
        }
        this.classLoader = null;
        System.gc();
    }
    
    /**
     * Retrieves the screens list
     *
     * @return
     */
    public ArrayList getAvailableScreenList() {
        // Returns a shallow copy, so callers cannot add or remove entries in the stored list.
        return (ArrayList) availableScreenList.clone();
        
    }
    
    /**
     * Initiates the screen selection
     *
     */
    private void init() {
        int jarFileListSize;
        ZipFile zf;
        Enumeration entries;
        ZipEntry ze;
        String extension;
        
        try {
            jarFileListSize = jarFileList.size();
            for (int i = 0; i < jarFileListSize; i++) {
                /*
                 
                 Get all files from the jar
                 Extract useful files by filtering
                 
                 */
                try {
                zf = new ZipFile((File) jarFileList.get(i));
                
                entries = zf.entries();
                while (entries.hasMoreElements()) {
                    ze = ((ZipEntry) entries.nextElement());
                    // Zero-size entries, such as directory entries, are skipped. An unknown size
                    // (-1) still passes.
                    if (ze.getSize() != 0) {
                        
                        extension = FileExtention.getExtension(
                        ze.getName().toString());
                        // Names are kept as stored in the jar, e.g. "a/b/C.class".
                        if (extension != null && extension.equals("class"))
                            classList.add(ze.getName());
                    }
                    
                } /* Loop for zip entries */
                
                zf.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
                
            } //end of for loop of jar file list
            
            // Runs once after every jar is read, so all collected names are tested with the same
            // loader.
            updateClassList();
            
        } catch (Throwable ex) {
        }
    }
    
    /**
     * Selects the screen from the extracted file
     *
     */
    private void updateClassList() {
        
        int classListSize;
        StringBuffer buffer;
        Class clazz;
        ArrayList tempList;
        
        buffer = new StringBuffer();
        tempList = new ArrayList();
        
        classListSize = classList.size();
        for (int i = 0; i < classListSize; i++) {
            try {
                // The buffer is reused for every entry and must be cleared first. For example,
                // "a/b/C.class" becomes "a.b.C", and "a/b/C$D.class" becomes the binary name
                // "a.b.C$D".
                buffer.delete(0, buffer.length());
                
                //convert / to .
                buffer.append(((String) classList.get(i)).replace('/', '.'));
                
                //Remove .class
                buffer.delete(buffer.lastIndexOf("."), buffer.length());
                
                //Check for valid input/output class
                clazz = classLoader.loadClass(buffer.toString());
                
                if (validClassForWorkflow(clazz))
                    availableScreenList.add(buffer.toString());
                
            } catch (ClassNotFoundException cnfe) {
            } catch (Throwable t) {
            }
        }
    }
    
    /**
     * Checks for the valid component
     *
     * @param clazz
     * @return
     */
    private boolean validClassForWorkflow(Class clazz) throws Throwable {
        /*
         Interfaces are never screens
         */
        
        if (clazz.isInterface())
            return false;
        
        /*
         
         Check super class for validity
         
         */
        String parent;
        
        // Only the direct superclass is compared, so a class that extends a subclass of JFrame is
        // not listed.
        parent = clazz.getSuperclass().getName();
        
        // The match is by fully qualified class name, not by assignability.
        for (int i = 0; i < ClientConstants.UICOMPONENTS.length; i++) {
            if (parent.equals(ClientConstants.UICOMPONENTS[i])) {
                return true;
            }
        }
        return false;
    }
}
