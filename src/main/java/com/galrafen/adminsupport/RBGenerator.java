/*
 * Writes a Java source file declaring a ListResourceBundle subclass whose contents array lists
 * each map entry as a key/value string pair. The class name, the package and the output path all
 * come from requiredClass, and the file goes into rbDestination. Errors are caught rather than
 * thrown: the method returns a status string, and a partly written file is deleted.
 */
package com.galrafen.adminsupport;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * RBGenerator.java
 *
 * Generates ResourceBundle file with the data in HashMap.
 */

//--- This is an utility whose purpose is to produce a ResourceBundle.

public class RBGenerator {

    public RBGenerator() {
    }

    //--- Method that generates the ResourceBundle with the mandatory fields.
    public String generateResourceBundle(HashMap mandatoryHashMap, String requiredClass, String rbDestination) {
        // Declared outside the try so the catch block can close the writer and delete the file;
        // both stay null if the failure comes before the file is opened.
        FileWriter mandatoryHashMapFileWriter = null;
        String rbFile = null;
        try {
            Set mandatoryKeySet = mandatoryHashMap.keySet();
            Iterator mandatoryKeyIterator = mandatoryKeySet.iterator();

            int mandatoryKeysLength = mandatoryKeySet.size();
            // Takes the text after the last dot and drops its final two characters, so "a.b.FooUI"
            // gives "Foo". The file then becomes rbDestination + "/FooRB.java" and the package
            // written below is "a.b".
            String rbClassName = requiredClass.substring(requiredClass.lastIndexOf(".") + 1, requiredClass.length() - 2);
            rbFile = rbDestination + "/" + rbClassName + "RB.java";
            //--- Create new ResourceBundle file
            mandatoryHashMapFileWriter = new FileWriter(rbFile);

            mandatoryHashMapFileWriter.write(AdminConstants.getCopyright(rbClassName + "RB"));
            // A name with no dot passes the rbClassName line but makes substring(0, -1) throw here, so the
            // method returns "Failed".
            mandatoryHashMapFileWriter.write("package " + requiredClass.substring(0, requiredClass.lastIndexOf(".")) + ";\n\n");
            mandatoryHashMapFileWriter.write("import java.util.ListResourceBundle;\n\n");
            mandatoryHashMapFileWriter.write("public class " + rbClassName + "RB extends ListResourceBundle {\n");
            mandatoryHashMapFileWriter.write("    public " + rbClassName + "RB(){\n");
            mandatoryHashMapFileWriter.write("    }\n\n");
            mandatoryHashMapFileWriter.write("    public Object[][] getContents() {\n");
            mandatoryHashMapFileWriter.write("        return contents;\n");
            mandatoryHashMapFileWriter.write("    }\n\n");
            mandatoryHashMapFileWriter.write("    static final String[][] contents = {\n");

            StringBuffer mandatoryFields = new StringBuffer();
            // Counts down from the key-set size, so next() is called exactly once per key; a
            // non-String key throws ClassCastException and the method returns "Failed".
            for (String key = ""; mandatoryKeysLength > 0; mandatoryKeysLength--) {
                key = (String) mandatoryKeyIterator.next();
                mandatoryFields.append("        {\"" + key + "\", \"" + mandatoryHashMap.get(key) + "\"},\n");
            }
            // Blanks the comma after the last entry; with an empty map lastIndexOf gives -1,
            // setCharAt throws, and the method returns "Failed".
            mandatoryFields.setCharAt(mandatoryFields.lastIndexOf(","), ' ');
            mandatoryHashMapFileWriter.write(mandatoryFields.toString() + "\n");
            mandatoryHashMapFileWriter.write("   };\n\n");
            mandatoryHashMapFileWriter.write("}\n");
            mandatoryHashMapFileWriter.close();
            return "ResourceBundle file generated successfully!!!";
        } catch (Exception e) {
            e.printStackTrace();
            if (mandatoryHashMapFileWriter != null) {
                try {
                    mandatoryHashMapFileWriter.close();
                } catch (Exception closeException) {
                }
                new File(rbFile).delete();
            }
            return "Failed";
        }
    }
};
