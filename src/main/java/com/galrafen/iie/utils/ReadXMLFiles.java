package com.galrafen.iie.utils;

import java.io.File;

/**
 * Base class of the readers of the XML files kept under the IIE_HOME folder.
 *
 */
public class ReadXMLFiles {

    /** The file the reader works on: fileName under IIE_HOME. */
    protected File xmlFileObject;

    /**
     * @param fileName the file's name under IIE_HOME, e.g. "reporttree.xml"
     */
    public ReadXMLFiles(String fileName) {
        xmlFileObject = new File(new EnvironmentVariables().get("IIE_HOME") + File.separator + fileName);
    }
}
