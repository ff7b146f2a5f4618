package com.galrafen.iie.tools.workflow.util;

import com.galrafen.iie.utils.EnvironmentVariables;
import com.galrafen.iie.xsdclasses.rules.OutputDocument;
import com.galrafen.iie.xsdclasses.rules.RulesDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * The nodes are created with data based on the name provided.
 * The fields are the outputs of the rules file for that name.
 *
 */
public class TreeTableNodeBean {

    protected static final String IIE_ROOT_VARIABLE = "IIE_HOME";
    protected String sourceXmlFileName = "";
    protected File xmlFileObject;
    private String name;
    private Object[] fields;

    /** Creates a new sub-feature object
     * @param name (FEATURENAME)
     */
    public TreeTableNodeBean(String name) {
        this.name = name;
        initialize();
        fields = getAllFields();
    }

    public TreeTableNodeBean(Vector data, ArrayList ColumnNames) {
        this.name = name;
        initialize();
        fields = getAllFields();
    }

    private void initialize() {
        // Locate the rules file
        EnvironmentVariables env = new EnvironmentVariables();
        String filePath = env.get(TreeTableNodeBean.IIE_ROOT_VARIABLE) + "/" + name + "rules.xml";
        xmlFileObject = new File(filePath).getAbsoluteFile();

    }

    /**
     * Getter for property name.
     * @return Value of property name.
     */
    public String getName() {
        return name;
    }

    public Object[] getFields() {
        return fields;
    }

    private Object[] getAllFields() {
        ArrayList fieldArray = new ArrayList();
        try {
            RulesDocument rulesdoc = RulesDocument.Factory.parse(xmlFileObject);
            RulesDocument.Rules rules = rulesdoc.getRules();
            OutputDocument.Output[] fields = rules.getOutputArray();
            for (int i = 0; i < fields.length; i++) {
                fieldArray.add(new Field(fields[i].getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fieldArray.toArray();
    }

    public String toString() {
        return getName();
    }
}
