/*
 * Writes Java source for a ListResourceBundle subclass and returns a status string. The generated
 * contents pair each key of the given map with an error message built from the key's three-letter
 * prefix; only the map's keys are read. Any exception while building or writing the file is
 * printed and turns the result into "Failed", and the finally block closes the writer on both
 * paths.
 */
package com.galrafen.adminsupport;

import java.io.FileWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class MRBGenerator {
    
    /** Generates the Mandatory Resource Bundle class file for the given mandatory fields */
    public String generateResourceBundle(HashMap hashMap, String className, String filePath) {
        FileWriter mandatoryHashMapFileWriter = null;
        try{
            Set mandatoryKeySet = hashMap.keySet();
            Iterator mandatoryKeyIterator = mandatoryKeySet.iterator();
            int mandatoryKeysLength = mandatoryKeySet.size();
            
            // drops the package and the last two characters of the class name
            String rbClassName = className.substring(className.lastIndexOf(".")+1, className.length()-2);
            // For example, "com.galrafen.truetransact.ui.AccountUI" gives "Account", so the file is
            // "filePath/AccountMRB.java".
            String rbFile = filePath+"/"+rbClassName+"MRB.java";
            // FileWriter creates or overwrites the file; if the directory does not exist it
            // throws, and the method returns "Failed".
            mandatoryHashMapFileWriter = new FileWriter(rbFile);
            
            mandatoryHashMapFileWriter.write(AdminConstants.getCopyright(rbClassName+"MRB"));
            mandatoryHashMapFileWriter.write("package "+className.substring(0, className.lastIndexOf("."))+";\n\n");
            
            mandatoryHashMapFileWriter.write("import java.util.ListResourceBundle;\n\n");
            
            mandatoryHashMapFileWriter.write("public class "+rbClassName+"MRB extends ListResourceBundle {\n");
            mandatoryHashMapFileWriter.write("    public "+rbClassName+"MRB(){\n");
            mandatoryHashMapFileWriter.write("    }\n\n");
            
            mandatoryHashMapFileWriter.write("    public Object[][] getContents() {\n");
            mandatoryHashMapFileWriter.write("        return contents;\n");
            mandatoryHashMapFileWriter.write("    }\n\n");
            mandatoryHashMapFileWriter.write("    static final String[][] contents = {\n");
            
            StringBuffer mandatoryFields = new StringBuffer();
            String key;
            
            // Runs once per key in the HashMap's iteration order, so the order of entries in the
            // generated file is not fixed.
            for(int i=mandatoryKeysLength, j=0; i>0; i--, j++){
                key = (String)mandatoryKeyIterator.next();
                // The message comes from the key alone; for example "chkActive" gives
                // {"chkActive", "Active should be selected!!!"}.
                mandatoryFields.append("        {\""+key+"\", \""+getMessage(key)+"\"},\n");
            }
            // Turns the comma after the last entry into a space. With an empty map there is no
            // comma, lastIndexOf returns -1 and setCharAt throws; the method then returns "Failed"
            // and leaves a file that holds only the header part.
            mandatoryFields.setCharAt(mandatoryFields.lastIndexOf(","), ' ');
            
            mandatoryHashMapFileWriter.write(mandatoryFields.toString()+"\n");
            
            mandatoryHashMapFileWriter.write("   };\n\n");
            mandatoryHashMapFileWriter.write("}\n");
            // The finally block closes the writer again; closing an already closed FileWriter has
            // no effect.
            mandatoryHashMapFileWriter.close();
            
            return "Mandatory ResourceBundle file generated successfully!!!";
        } catch(Exception e){
            e.printStackTrace();
        } finally {
            if(mandatoryHashMapFileWriter != null){
                try{
                    mandatoryHashMapFileWriter.close();
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        
        return "Failed";
    }
    
    private String getMessage(String componentName){
        String message = null;
        
        if(componentName.startsWith("txt") || componentName.startsWith("txa") || componentName.startsWith("tdt") || componentName.startsWith("pwd")){
            // substring(3) drops the three-letter prefix, so "txtName" gives "Name should not be
            // empty!!!".
            message = componentName.substring(3)+" should not be empty!!!";
        }else if(componentName.startsWith("chk")){
            message = componentName.substring(3)+" should be selected!!!";
        }else if(componentName.startsWith("rdo")){
            // Radio keys are cut at the first underscore, so "rdoGender_Male" gives "Gender should
            // be selected!!!". A radio key with no underscore makes substring throw, and
            // generateResourceBundle returns "Failed".
            componentName = componentName.substring(0, componentName.indexOf("_"));
            message = componentName.substring(3)+" should be selected!!!";
        }else if(componentName.startsWith("lst") || componentName.startsWith("cbo")){
            message = componentName.substring(3)+" should be a proper value!!!";
        }
        
        // Keys with any other prefix return null, which the string concatenation in the loop
        // writes out as the text null.
        return message;
    }
}
