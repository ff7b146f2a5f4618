/*
 * Generates Java source text for Swing screens by creating a CInternalFrame subclass from its
 * class name and inspecting it, either through its declared fields or through its live component
 * tree. Most generators return one method as a string to be pasted into the screen;
 * generateObservableMethods writes a whole Observable class to disk, and generateRB and
 * generateMRB pass collected maps to RBGenerator and MRBGenerator. findComponentsRB and
 * findInputComponents read component names from the tree, and name prefixes such as chk, rdo, txt,
 * pwd, lst, cbo, tdt and pan choose what code is emitted. The components must therefore already
 * carry names, such as those set by the code generateFieldNames emits. Companion class names are
 * derived by dropping the last two characters of the screen's class name and adding RB, MRB,
 * HashMap or OB.
 */
package com.galrafen.adminsupport;

import com.galrafen.truetransact.uicomponent.CButton;
import com.galrafen.truetransact.uicomponent.CCheckBox;
import com.galrafen.truetransact.uicomponent.CComboBox;
import com.galrafen.truetransact.uicomponent.CDateField;
import com.galrafen.truetransact.uicomponent.CInternalFrame;
import com.galrafen.truetransact.uicomponent.CLabel;
import com.galrafen.truetransact.uicomponent.CList;
import com.galrafen.truetransact.uicomponent.CPanel;
import com.galrafen.truetransact.uicomponent.CPasswordField;
import com.galrafen.truetransact.uicomponent.CRadioButton;
import com.galrafen.truetransact.uicomponent.CTextArea;
import com.galrafen.truetransact.uicomponent.CTextField;
import com.galrafen.truetransact.uimandatory.UIMandatoryHashMap;

import java.awt.Component;
import java.awt.Container;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ListResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * No generator reads a value that another call left in these fields, so the fields act as scratch
 * space that each call overwrites.
 */
public class GUISupport {
    /**
     * Frame created by the latest generator call, as a fresh instance of the requested class.
     */
    private CInternalFrame cInternalFrame;
    private ArrayList components;
    private ListResourceBundle mandatoryResourceBundle;
    private StringBuffer errorMessage;
    private HashMap mandatoryMap;
    private String componentName;
    /**
     * Number of input components found by the latest generator, used only to bound that
     * generator's loop.
     */
    private int componentsSize;
    /**
     * Name-to-display-text map built by the latest generateRB call.
     */
    private HashMap rbComponents;

    /**
     * Emits a setFieldNames() method that names each component field after itself. The method
     * reads declared field types by reflection and does not walk the component tree.
     */
    public String generateFieldNames(String className){
        try{
        // Needs a public no-argument constructor; any failure is printed and rethrown wrapped in
        // RuntimeException.
        cInternalFrame = (CInternalFrame) Class.forName(className).newInstance();
    }catch(Exception exception){
        exception.printStackTrace();
        throw new RuntimeException(exception);
    }
        Class cls = cInternalFrame.getClass();
        // getDeclaredFields covers private fields but not inherited ones, so components declared
        // in a superclass get no setName line.
        Field[] fields = cls.getDeclaredFields();
        
        String fieldName;
        String fldType;
        StringBuffer strBNames = new StringBuffer();
        strBNames.append("/* Auto Generated Method - setFieldNames()\n");
        strBNames.append("   This method assigns name for all the components.\n");
        strBNames.append("   Other functions are working based on this name. */\n");
        strBNames.append("private void setFieldNames() {\n");
        for (int i = 0; i < fields.length; i++) {
            fieldName = fields[i].getName();
            // Class.toString gives "class " followed by the qualified name, which is why every
            // comparison below carries that prefix; interface-typed fields yield "interface ..."
            // and never match.
            fldType = fields[i].getType().toString().trim();
            // Only exact types match: a field typed as a subclass of CButton, or as a plain Swing
            // type, is skipped.
            if (fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CButton") ||
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CCheckBox") ||   
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CComboBox") || 
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CDateField") ||  
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CDesktopPane") || 
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CInternalFrame") || 
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CLabel") ||  
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CList") ||
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CMenuBar") ||  
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CPanel") ||
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CPasswordField") ||  
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CPopupMenu") ||
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CProgressBar") || 
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CRadioButton") ||
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CScrollBar") || 
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CScrollPane") ||
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CScrollPaneTable") ||  
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CSeparator") ||
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CSlider") ||  
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CTabbedPane") ||
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CTable") ||  
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CTextArea")||
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CTextField") ||
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CDialog")||
            fldType.equalsIgnoreCase("class com.galrafen.truetransact.uicomponent.CToggleButton")) {
                // For a CButton field btnSave this appends a tab and btnSave.setName("btnSave");,
                // so the component name equals the field name, which the tree-based generators and
                // the generated code depend on.
                strBNames.append("\t"+fieldName+".setName(\""+fieldName+"\");\n");
            }
        }
        strBNames.append("}\n");
        return strBNames.toString();
    }
    
    /**
     * Collects display texts from the screen's tree and returns whatever RBGenerator produces for
     * them, using className and filePath.
     */
    public String generateRB(String className,String filePath){
        try{
            cInternalFrame = (CInternalFrame) Class.forName(className).newInstance();
        }catch(Exception exception){
            exception.printStackTrace();
            throw new RuntimeException(exception);
        }
        // Passing null makes findComponentsRB create the map it fills.
        rbComponents = findComponentsRB(cInternalFrame, null);
        RBGenerator rbg = new RBGenerator();
        return rbg.generateResourceBundle(rbComponents,className,filePath);
    }
    
    /**
     * Depth-first walk that writes into one shared map at every level and returns it. When two
     * components share a name, the one visited later replaces the earlier entry.
     */
    private HashMap findComponentsRB(Container cont, HashMap rbComponents) {
        String componentName = null;
        if(rbComponents == null){
            rbComponents = new HashMap();
        }
        if (cont == null) {
            return rbComponents;
        }
        Component[] children = cont.getComponents();
        for (int i = 0; i < children.length; i++) {
            // A CPanel with a titled border records name to title, then falls through to the else
            // branch below, so the labels and buttons inside it are collected too.
            if(children[i] instanceof CPanel){
                Border border = ((CPanel)children[i]).getBorder();
                if(border!=null && border instanceof TitledBorder)
                    rbComponents.put(children[i].getName(),((TitledBorder)border).getTitle());
            }
            // These four kinds are treated as leaves: their text is recorded and their children
            // are not searched.
            if ((children[i] instanceof CLabel)
            || (children[i] instanceof CRadioButton)
            || (children[i] instanceof CButton)
            || (children[i] instanceof CCheckBox)) {
                componentName = children[i].getName();
                // Unnamed labels and buttons add no entry.
                if(componentName!=null){
                    if (children[i] instanceof CLabel) {
                        rbComponents.put(componentName, ((CLabel) children[i]).getText());
                    }
                    else {
                        // Radio buttons, buttons and check boxes are read through
                        // AbstractButton.getText, so the cast assumes all three extend
                        // AbstractButton.
                        rbComponents.put(componentName, ((AbstractButton) children[i]).getText());
                    }
                }
            }
            else{
                // Any other child is searched as a Container, sharing the same map.
                findComponentsRB((Container) children[i],rbComponents);
            }
        }
        return rbComponents;
    }
    
    /**
     * Emits an internationalize() method with one line per key of the screen's list resource
     * bundle. The generated code expects a resourceBundle field and component fields named exactly
     * as the keys.
     */
    public String internationalize(String className){
        ListResourceBundle resourceBundle = null;
        StringBuffer rbBuffer = new StringBuffer();
        try{
            // Drops the last two characters and adds RB, e.g. a.b.CustomerUI gives a.b.CustomerRB.
            String rbClassName  = className.substring(0,className.length()-2)+"RB";
            try{
                resourceBundle = (ListResourceBundle) Class.forName(rbClassName).newInstance();
            }catch(Exception exception){
                exception.printStackTrace();
                throw new RuntimeException(exception);
            }
            // Generated lines follow whatever order getKeys yields, not necessarily the order of
            // the bundle's contents.
            Enumeration elements = resourceBundle.getKeys();
            rbBuffer.append("/* Auto Generated Method - internationalize()\n");
            rbBuffer.append("   This method used to assign display texts from \n");
            rbBuffer.append("   the Resource Bundle File. */\n");
            rbBuffer.append("private void internationalize() {\n");
            String key;
            while(elements.hasMoreElements()){
                key = (String) elements.nextElement();
                // Keys starting with pan are panels: the generated line casts getBorder() to
                // TitledBorder, matching the panel entries findComponentsRB records.
                if(key.startsWith("pan")){
                    rbBuffer.append("\t((javax.swing.border.TitledBorder)")
                                   .append(key).append(".getBorder()).setTitle(resourceBundle.getString(\"")
                                   .append(key).append("\"));\n");
                }else{
                    // Key lblName gives a tab and
                    // lblName.setText(resourceBundle.getString("lblName"));.
                    rbBuffer.append("\t").append(key).append(".setText(resourceBundle.getString(\"")
                                    .append(key).append("\"));\n");
                }
            }
            rbBuffer.append("}\n");
        }catch(Exception e){
            // Any failure, such as a className shorter than two characters making substring throw,
            // is printed and rethrown wrapped in RuntimeException.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return rbBuffer.toString();
    }
    
    /**
     * Emits setMandatoryHashMap() and getMandatoryHashMap(). Each input field is listed once as
     * mandatory, except radio buttons, which are listed once per group.
     */
    public String generateMandatoryHashMap(String className){
        try{
            cInternalFrame = (CInternalFrame) Class.forName(className).newInstance();
        }catch(Exception exception){
            exception.printStackTrace();
            throw new RuntimeException(exception);
        }
        // Names come in depth-first tree order, and the generated put calls follow that order.
        ArrayList mandatoryComponents = findInputComponents(cInternalFrame, null);
        componentsSize = mandatoryComponents.size();
        String compName = null;
        StringBuffer mandatoryBuffer = new StringBuffer();
        mandatoryBuffer.append("/* Auto Generated Method - setMandatoryHashMap()\n\n");
        // This line is an instruction to the user, kept inside the generated block comment: the
        // screen must be made to implement UIMandatoryField by hand.
        mandatoryBuffer.append("ADD: implements com.galrafen.truetransact.uimandatory.UIMandatoryField \n\n");
        mandatoryBuffer.append("   This method list out all the Input Fields available in the UI.\n");
        mandatoryBuffer.append("   It needs a class level HashMap variable mandatoryMap. */\n");
        mandatoryBuffer.append("	public void setMandatoryHashMap() {\n");
        // The generated code needs a HashMap field named mandatoryMap in the screen.
        mandatoryBuffer.append("		mandatoryMap = new HashMap();\n");
        ArrayList radioButtons = new ArrayList();
        String radioGroupName = null;
        boolean addEntry=true;
        // i only counts down to bound the loop; j indexes the list from 0 upward, so entries are
        // read in list order.
        for(int i=componentsSize,j=0;i>0;i--,j++){
            // A component without a name gives null here and makes startsWith throw
            // NullPointerException.
            compName = (String)mandatoryComponents.get(j);
            // Radio buttons of one group share the prefix before '_'; only the first is listed
            if(compName.startsWith("rdo")){
                // For rdoSex_Male then rdoSex_Female, both give rdoSex, so only rdoSex_Male is
                // emitted. An rdo name without '_' makes indexOf return -1 and substring throw
                // StringIndexOutOfBoundsException.
                radioGroupName = compName.substring(0,compName.indexOf("_"));
                if(radioButtons.contains(radioGroupName))
                    addEntry=false;
                else
                    radioButtons.add(radioGroupName);
            }
            if(addEntry){
                mandatoryBuffer.append("		mandatoryMap.put(\"")
                               .append(compName)
                               .append("\", new Boolean(true));\n");
            }
            // Reset so that the next component is listed unless it proves to be a repeated radio
            // group.
            addEntry=true;
        }
        mandatoryBuffer.append("	}\n\n");
        mandatoryBuffer.append("/* Auto Generated Method - getMandatoryHashMap()\n");
        mandatoryBuffer.append("   Getter method for setMandatoryHashMap().*/\n");
        mandatoryBuffer.append("	public HashMap getMandatoryHashMap() {\n");
        mandatoryBuffer.append("		return mandatoryMap;\n");
        mandatoryBuffer.append("	}\n\n");
        return mandatoryBuffer.toString();
    }
    
    /**
     * Emits setHelpMessage(), which attaches a help text from the mandatory resource bundle to
     * each input field, with radio buttons grouped as in generateMandatoryHashMap.
     */
    public String generateHelpMessage(String className){
        try{
            cInternalFrame = (CInternalFrame) Class.forName(className).newInstance();
        }catch(Exception exception){
            exception.printStackTrace();
            throw new RuntimeException(exception);
        }
        ArrayList mandatoryComponents = findInputComponents(cInternalFrame, null);
        componentsSize = mandatoryComponents.size();
        String compName = null;
        StringBuffer helpMessageBuffer = new StringBuffer();
        helpMessageBuffer.append("/* Auto Generated Method - setHelpMessage()\n");
        helpMessageBuffer.append("   This method shows tooltip help for all the input fields\n");
        helpMessageBuffer.append("   available in the UI. It needs the Mandatory Resource Bundle \n");
        helpMessageBuffer.append("   object. Help display Label name should be lblMsg. */\n");
        helpMessageBuffer.append("	public void setHelpMessage() {\n");
        // Uses the fully qualified name, e.g. a.b.CustomerUI gives new a.b.CustomerMRB(); the
        // screen needs an objMandatoryRB field to receive it.
        helpMessageBuffer.append("		objMandatoryRB = new " + className.substring(0, className.length() - 2) + "MRB();\n");
        ArrayList radioButtons = new ArrayList();
        String radioGroupName = null;
        boolean addEntry=true;
        for(int i=componentsSize,j=0;i>0;i--,j++){
            compName = (String)mandatoryComponents.get(j);
            // Same prefix grouping as generateMandatoryHashMap, so both outputs list the same
            // names and each help key matches a mandatory-map key.
            if(compName.startsWith("rdo")){
                radioGroupName = compName.substring(0,compName.indexOf("_"));
                if(radioButtons.contains(radioGroupName))
                    addEntry=false;
                else
                    radioButtons.add(radioGroupName);
            }
            if(addEntry){
                // The generated line shows help in a component named lblMsg, which the screen must
                // declare.
                helpMessageBuffer.append("		")
                               .append(compName)
                               .append(".setHelpMessage(lblMsg, objMandatoryRB.getString(\"")
                               .append(compName)
                               .append("\"));\n");
            }
            addEntry=true;
        }
        helpMessageBuffer.append("	}\n\n");
        return helpMessageBuffer.toString();
    }
    
    /**
     * Does not create the screen. Loads the class named by the screen name minus two characters
     * plus HashMap, e.g. a.b.CustomerHashMap, which must implement UIMandatoryHashMap, and passes
     * its map to MRBGenerator.
     */
    public String generateMRB(String className,String filePath){
        UIMandatoryHashMap uiMandatoryHashMap = null;
        try{
            uiMandatoryHashMap = (UIMandatoryHashMap)Class.forName(className.substring(0,className.length()-2)+"HashMap").newInstance();
        }catch(Exception exception){
            exception.printStackTrace();
            throw new RuntimeException(exception);
        }
        MRBGenerator mrbg = new MRBGenerator();
        return mrbg.generateResourceBundle(uiMandatoryHashMap.getMandatoryHashMap(),className,filePath);
    }
    
    /**
     * Collects the names of input components in depth-first order into one shared list and returns
     * it. Duplicate and null names are kept as they are.
     */
    private ArrayList findInputComponents(Container cont, ArrayList mandatoryComponents) {
        if(mandatoryComponents==null){
            mandatoryComponents = new ArrayList();
        }
        if (cont == null) {
            return mandatoryComponents;
        }
        Component[] children = cont.getComponents();
        for (int i = 0; i < children.length; i++) {
            // Input components count as leaves and are not searched further; every other child is
            // searched as a Container.
            if ((children[i] instanceof CTextField) 
            || (children[i] instanceof CRadioButton)
            || (children[i] instanceof CPasswordField) 
            || (children[i] instanceof CList) 
            || (children[i] instanceof CComboBox) 
            || (children[i] instanceof CTextArea) 
            || (children[i] instanceof CDateField) 
            || (children[i] instanceof CCheckBox))  {
                mandatoryComponents.add(children[i].getName());
            }
            else
                findInputComponents((Container) children[i], mandatoryComponents);
        }
        return mandatoryComponents;
    }
 
    /**
     * Writes an Observable model class to filePath with a field, setter and getter per input
     * component. Unlike the other generators, a load failure is rethrown unchanged, and write
     * errors propagate to the caller.
     */
    public String generateObservableMethods(String className,String filePath) throws Exception{
        try{
            cInternalFrame = (CInternalFrame) Class.forName(className).newInstance();
        }catch(Exception exception){
            exception.printStackTrace();
            throw exception;
        }
        
        // Takes the simple class name, drops its last two characters and adds "OB", e.g.
        // com.galrafen.x.OperativeAcctProductUI gives OperativeAcctProductOB.
        String fileStart = new StringBuffer()
        .append(className.substring(className.lastIndexOf(".")+1,className.length()-2))
        .append("OB").toString();
        // No radio grouping here: each radio button gets its own field and accessors.
        ArrayList observerComponents = findInputComponents(cInternalFrame, null);
        componentsSize = observerComponents.size();
        String compName = null;
        String methodNameFormatted=null;

        
        StringBuffer variables = new StringBuffer();
        variables.append("import java.util.Observable;\n");
        variables.append("import java.util.HashMap;\n\n");
        variables.append("/**\n");
        variables.append(" *\n");
        variables.append(" * @author  \n");
        variables.append(" */\n\n");
        variables.append(new StringBuffer()
        .append("public class ").append(fileStart).append(" extends Observable{\n\n").toString());
        
        StringBuffer methods = new StringBuffer();
        for(int i=componentsSize,j=0;i>0;i--,j++){
            compName = (String)observerComponents.get(j);
            // Upper-cases the first character only, e.g. txtName gives TxtName, used in setTxtName
            // and getTxtName.
            methodNameFormatted = new StringBuffer()
            .append(compName.substring(0,1).toUpperCase())
            .append(compName.substring(1)).toString();
            // chk and rdo names map to boolean fields that default to false; all other prefixes
            // map to String fields that default to "".
            if(compName.startsWith("chk") || compName.startsWith("rdo")){
            variables.append("	private boolean ").append(compName)
                             .append(" = false;\n");
            methods.append(new StringBuffer()
            .append("	// Setter method for ").append(compName).append("\n").toString());
            // Generated accessors have no access modifier, so they are package-private; the class
            // is placed in the screen's package below.
            methods.append("	void set").append(methodNameFormatted)
                        .append("(boolean ").append(compName).append("){\n");
            methods.append("		this.").append(compName)
                        .append(" = ").append(compName).append(";\n");
            // The generated setter only marks the model as changed; with java.util.Observable,
            // observers hear nothing until notifyObservers is called.
            methods.append("		setChanged();\n");
            methods.append("	}\n");
            methods.append(new StringBuffer()
            .append("	// Getter method for ").append(compName).append("\n").toString());
            methods.append("	boolean get").append(methodNameFormatted)
                        .append("(){\n");
            methods.append("		return this.").append(compName)
                        .append(";\n");
            methods.append("	}\n\n");
            }else{
                variables.append("	private String ").append(compName)
                                .append(" = \"\";\n");
                methods.append(new StringBuffer()
                .append("	// Setter method for ").append(compName).append("\n").toString());
                methods.append("	void set").append(methodNameFormatted)
                            .append("(String ").append(compName).append("){\n");
                methods.append("		this.").append(compName)
                            .append(" = ").append(compName).append(";\n");
                methods.append("		setChanged();\n");
                methods.append("	}\n");
                methods.append(new StringBuffer()
                .append("	// Getter method for ").append(compName).append("\n").toString());
                methods.append("	String get").append(methodNameFormatted)
                            .append("(){\n");
                methods.append("		return this.").append(compName)
                            .append(";\n");
                methods.append("	}\n\n");
            }
        }
        variables.append("\n");
        // The false argument overwrites any existing file of the same name rather than appending.
        FileWriter fileWriter = new FileWriter(filePath+"/"+fileStart+".java",false);
        try{
        System.out.println(fileStart);
        
        fileWriter.write(AdminConstants.getCopyright(fileStart));
        // The package is everything before the last dot of className, so a className without a dot
        // makes substring throw.
        fileWriter.write("package " + className.substring(0,className.lastIndexOf("."))+";\n\n");
        fileWriter.write(variables.toString()
                            + methods.toString()
                            + "\n}");
        }finally{
        // Closing in finally releases the file even when a write fails.
        fileWriter.close();
        }
        // Returns a fixed message; the real output is the written file.
        return "Generated...";
    }
    
    /**
     * Emits update(Observable, Object), which copies each model getter into its component. The
     * generated code reads from a field named observable, not from the observed parameter, so the
     * screen must declare that field.
     */
    public String generateUpdateMethod(String className){
        try{
            cInternalFrame = (CInternalFrame) Class.forName(className).newInstance();
        }catch(Exception exception){
            exception.printStackTrace();
            throw new RuntimeException(exception);
        }
        
        ArrayList observerComponents = findInputComponents(cInternalFrame, null);
        componentsSize = observerComponents.size();
        String compName = null;
        String methodNameFormatted=null;
        
        StringBuffer setters = new StringBuffer();
        setters.append("/* Auto Generated Method - update()\n");
        setters.append("   This method called by Observable. It updates the UI with\n");
        setters.append("   Observable's data. If needed add/Remove RadioButtons \n");
        setters.append("   method need to be added.*/\n");
        setters.append("	public void update(Observable observed, Object arg) {\n");
        // The setter call is chosen by name prefix; a name matching none of these prefixes
        // produces no line.
        for(int i=componentsSize,j=0;i>0;i--,j++){
            compName = (String)observerComponents.get(j);
            methodNameFormatted = new StringBuffer()
                                       .append(compName.substring(0,1).toUpperCase())
                                       .append(compName.substring(1)).toString();
            if(compName.startsWith("chk") || compName.startsWith("rdo")){
                // Check boxes and radio buttons take the boolean getters generated by
                // generateObservableMethods; each radio button is handled on its own.
                setters.append("		")
                                .append(compName)
                                .append(".setSelected(observable.get")
                                .append(methodNameFormatted)
                                .append("()); \n");
            }else if(compName.startsWith("txt") || compName.startsWith("txa") ||
                compName.startsWith("pwd")){
                // Text areas, text fields and password fields all take the String getter through
                // setText.
                setters.append("		")
                                .append(compName)
                                .append(".setText(observable.get")
                                .append(methodNameFormatted)
                                .append("()); \n");
            }else if(compName.startsWith("lst")){
                setters.append("		")
                                .append(compName)
                                .append(".setSelectedValue(observable.get")
                                .append(methodNameFormatted)
                                .append("(),true); \n");
            }else if(compName.startsWith("cbo")){
                // Combo boxes receive the String value through setSelectedItem.
                setters.append("		")
                                .append(compName)
                                .append(".setSelectedItem(observable.get")
                                .append(methodNameFormatted)
                                .append("()); \n");
            }else if(compName.startsWith("tdt")){
                // Names prefixed tdt are date fields and receive the value through setDateValue.
                setters.append("		")
                                .append(compName)
                                .append(".setDateValue(observable.get")
                                .append(methodNameFormatted)
                                .append("()); \n");
            }
                
        }
        setters.append("	}\n");
        return setters.toString();
    }
    
        /**
         * Emits updateOBFields(), the reverse of generateUpdateMethod: it copies each component's
         * current value into the model through its generated setter.
         */
        public String generateUpdateUIFieldsMethod(String className){
        try{
            cInternalFrame = (CInternalFrame) Class.forName(className).newInstance();
        }catch(Exception exception){
            exception.printStackTrace();
            throw new RuntimeException(exception);
        }
        
        ArrayList observerComponents = findInputComponents(cInternalFrame, null);
        componentsSize = observerComponents.size();
        String compName = null;
        String methodNameFormatted=null;
        
        StringBuffer setters = new StringBuffer();
        setters.append("/* Auto Generated Method - updateOBFields()\n");
        setters.append("   This method called by Save option of UI. \n");
        setters.append("   It updates the OB with UI data.*/\n");
        setters.append("	public void updateOBFields() {\n");
        for(int i=componentsSize,j=0;i>0;i--,j++){
            compName = (String)observerComponents.get(j);
            methodNameFormatted = new StringBuffer()
                                       .append(compName.substring(0,1).toUpperCase())
                                       .append(compName.substring(1)).toString();
            // isSelected feeds the boolean setter generated for chk and rdo names.
            if(compName.startsWith("chk") || compName.startsWith("rdo")){
                setters.append("		")
                                .append("observable.set")
                                .append(methodNameFormatted)
                                .append("(").append(compName).append(".isSelected()); \n");
            }else if(compName.startsWith("txt") || compName.startsWith("txa") ){
                setters.append("		")
                                .append("observable.set")
                                .append(methodNameFormatted)
                                .append("(").append(compName).append(".getText()); \n");
            }else if(compName.startsWith("pwd")){
                // Password fields are kept apart from txt and txa because the generated code reads
                // getPassword and wraps the result in new String before passing it to the String
                // setter.
                setters.append("		")
                                .append("observable.set")
                                .append(methodNameFormatted)
                                .append("(new String(").append(compName).append(".getPassword())); \n");
            }else if(compName.startsWith("lst")){
                // The generated cast suits the String setter; a selected value that is not a
                // String would throw ClassCastException when the generated code runs.
                setters.append("		")
                                .append("observable.set")
                                .append(methodNameFormatted)
                                .append("((String) ").append(compName).append(".getSelectedValue()); \n");
                                
            }else if(compName.startsWith("cbo")){
                setters.append("		")
                                .append("observable.set")
                                .append(methodNameFormatted)
                                .append("((String) ").append(compName).append(".getSelectedItem()); \n");
            }else if(compName.startsWith("tdt")){
                setters.append("		")
                                .append("observable.set")
                                .append(methodNameFormatted)
                                .append("(").append(compName)
                                .append(".getDateValue()); \n");
            }
                
        }
        setters.append("	}\n");
        return setters.toString();
    }
    
    /**
     * Prints the updateOBFields() method generated for one fixed screen class; it writes no files.
     */
    public static void main(String args[]){
        GUISupport guiSupport = new GUISupport();
        System.out.println(guiSupport.generateUpdateUIFieldsMethod("com.galrafen.truetransact.ui.product.operativeacct.OperativeAcctProductUI"));
    }
}
