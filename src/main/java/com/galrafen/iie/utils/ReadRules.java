/*
 * Reports whether a report's rules file exists, by testing the file that the ReadXMLFiles
 * constructor placed under IIE_HOME.
 */
package com.galrafen.iie.utils;

import java.io.File;

/**
 * Reader of a report's rules file (&lt;report&gt;rules.xml under IIE_HOME).
 *
 */
public class ReadRules extends ReadXMLFiles {

    public ReadRules(String sourceXmlFileName) {
        super(sourceXmlFileName);
    }

    public boolean RulesFileExists(String sourceXmlFileName) {
        boolean fileExists = false;
        // The path was fixed when this reader was built: IIE_HOME plus the constructor's file
        // name.
        File fileRules = xmlFileObject;
        if (fileRules.exists()) {
            fileExists = true;
        }
        return fileExists;
    }
}
