/*
 * Holds every setting of one report element as plain serializable state: its position and size, an
 * int type code, its text and data, script settings, and three parallel rule sets (flag, condition
 * and colour), each kept as name, value, operator and type strings. The condition and colour sets
 * also carry an action string, and the colour set carries two Color values. The constructor fills
 * in the defaults. After that, each setter stores its argument unchanged with no validation, so
 * the bean holds whatever callers put in. toString turns the type code into the name shown for the
 * element, adding computeOn for percentage elements.
 */
package com.galrafen.reporttool.bean;

import com.galrafen.reporttool.util.RTConstants;
import java.awt.Color;
import java.io.Serializable;

/**
 * One report element. type selects what kind it is (see toString for the names). Position and size
 * are doubles and default to a 120 x 20 box at row 0, col 0.
 */
public class ElementBean implements Serializable {
    
    /**
     * Keep this fixed so saved reports keep deserializing. Any field change must stay compatible
     * with the serialized form.
     */
    static final long serialVersionUID = -1009726022861279427L;
    /**
     * Zero until setElementID is called, because the constructor does not assign it, so every new
     * element starts with the same ID.
     */
    private long elementID;
    private String elementName;
    /**
     * Row and col place the element, and width and height size it; all four are doubles, so
     * fractional positions are kept as given rather than rounded.
     */
    private double row = 0.0;
    private double col = 0.0;
    private double width = 120.0;
    private double height = 20.0;
    /**
     * The constructor sets locked to false and visible and repeated to true. multiLine and
     * elementModified are never set there, so they start false by the Java default.
     */
    private boolean locked;
    private boolean visible;
    private boolean repeated;
    private String beanScript;
    private String beanScriptShowErrors;
    /**
     * Stays 0 until setBeanShellDataType runs, because the constructor leaves it at the int
     * default.
     */
    private int beanShellDataType;
    private String filename;
    private ElementFormatBean format;
    private int type;
    /**
     * chart, data, displayFormat, computeOn, dataType and elementName are not assigned by the
     * constructor and read back as null until their setters run.
     */
    private ChartElementBean chart;
    private String elementText;
    private String data;
    private String displayFormat;
    private boolean multiLine;
    /**
     * Within this class, only toString reads this field, for the percentage type, where it becomes
     * part of the name.
     */
    private String computeOn;
    /**
     * The flag, condition and colour fields form three parallel tests, each made of a name, value,
     * operator and type string. The constructor starts every name and value, and dispName, as an
     * empty string rather than null.
     */
    private String flagName;
    private String dispName;
    private String flagValue;
    private String flagOperator;
    private String flagType;
    private String richTextEditor;
    private String conditionName;
    private String conditionValue;
    private String conditionOperator;
    private String conditionType;
    private String colorName;
    private String colorValue;
    private String colorOperator;
    private String colorType;
    /**
     * trueColor and falseColor belong to the colour test; java.awt.Color is serializable, so these
     * fields do not stop the element from being saved.
     */
    private Color trueColor;
    private Color falseColor;
    private String dataType;
    private String conditionAction;
    private String colorAction;
    /**
     * Every new element starts in the group named "Default".
     */
    private String groupName;
    /**
     * Set when the element's text was edited in place on the design panel.
     */
    private boolean elementModified;
    
    /** Creates a new instance of ElementBean */
    public ElementBean() {
        // New elements default to type 3, which toString reports as "Label".
        type = RTConstants.ELEMENT_BEAN_LABEL;
        // elementText starts empty rather than null, so callers can read it as text straight away
        // on a new element.
        elementText = "";
        // filename is explicitly null, unlike the text fields that start empty, so callers must
        // check it before use.
        filename = null;
        new ElementFormatBean();
        String data = "";
        Color background = null;
        flagName = "";
        dispName = "";
        flagValue = "";
        // Flag, condition and colour tests all default to a String comparison with "equals".
        // Condition and colour actions start as "NOTSET", so code reading them must expect that
        // value as well as real actions.
        flagType = "String";
        flagOperator = "equals";
        beanScript = "";
        // The script error text starts as "No Errors", not as an empty string.
        beanScriptShowErrors = "No Errors";
        locked = false;
        richTextEditor = "";
        visible = true;
        repeated = true;
        conditionName = "";
        conditionValue = "";
        conditionType = "String";
        conditionOperator = "equals";
        conditionAction ="NOTSET";
        colorName = "";
        colorValue = "";
        colorType = "String";
        colorOperator = "equals";
        trueColor = Color.BLACK;
        falseColor = Color.BLUE;
        colorAction = "NOTSET";
        groupName= "Default";
    }
    
    public double getCol() {
        return col;
    }
    
    public void setCol(double col) {
        this.col = col;
    }
    
    public String getData() {
        return data;
    }
    
    /**
     * The value is stored as given; null is accepted, and null is what a new element holds until
     * this is called.
     */
    public void setData(String data) {
        this.data = data;
    }
    
    public String getFilename() {
        return filename;
    }
    
    public void setFilename(String filename) {
        this.filename = filename;
    }
    
    /**
     * This is null until setFormat is called, because the constructor assigns no format. Callers
     * must check for null or set a format first.
     */
    public ElementFormatBean getFormat() {
        return format;
    }
    
    public void setFormat(ElementFormatBean format) {
        // The format object is held by reference and written out with the element when it is
        // serialized, so its class must be serializable for saving to work; the same holds for the
        // chart stored by setChart.
        this.format = format;
    }
    
    public double getHeight() {
        return height;
    }
    
    public void setHeight(double height) {
        // Like the other geometry setters, this stores any double unchanged, including zero or
        // negative values.
        this.height = height;
    }
    
    public double getRow() {
        return row;
    }
    
    public void setRow(double row) {
        this.row = row;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        // Any int is stored without a range check. A code with no branch in toString makes the
        // element show as "Error Element".
        this.type = type;
    }
    
    public double getWidth() {
        return width;
    }
    
    public void setWidth(double width) {
        this.width = width;
    }
    
    /**
     * Maps the type code to a display name. Codes 1 to 25 each have a name, and any other code,
     * including 0, gives "Error Element". A new type code needs its own branch here, or it will
     * show as an error.
     */
    public String toString() {
        // Starts as the fallback name and is replaced by at most one of the branches below.
        String returnVal = "Error Element";
        
        // Each branch compares the code with an RTConstants value using ==. Branches are tested
        // top to bottom and the first match wins, so if two constants shared a value, the later
        // name would never be returned.
        if(type == RTConstants.ELEMENT_BEAN_DATA_FIELD) {
            returnVal = "Data Field";
        } else if(type == RTConstants.ELEMENT_BEAN_DATE) {
            returnVal = "Date";
        } else if(type == RTConstants.ELEMENT_BEAN_LABEL) {
            returnVal = "Label";
        } else if(type == RTConstants.ELEMENT_BEAN_PAGE_NO) {
            returnVal = "Page No";
        } else if(type == RTConstants.ELEMENT_BEAN_PICTURE) {
            returnVal = "Picture";
        } else if(type == RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE) {
            returnVal = "Horizontal Line";
        } else if(type == RTConstants.ELEMENT_BEAN_VERTICAL_LINE) {
            returnVal = "Vertical Line";
        } else if(type == RTConstants.ELEMENT_BEAN_SUM) {
            returnVal ="FxSum";
        }else if(type == RTConstants.ELEMENT_BEAN_ITEM_COUNT) {
            returnVal ="Fx_Count";
        }else if(type == RTConstants.ELEMENT_BEAN_AVERAGE) {
            returnVal ="Fx_Avg";
        }else if(type == RTConstants.ELEMENT_BEAN_PERCENTAGE) {
            // computeOn is joined in as it is. "Amount" gives "Fx_Per_Amount_", and an unset value
            // gives "Fx_Per_null_".
            returnVal ="Fx_Per_"+computeOn+"_";
        }else if(type == RTConstants.ELEMENT_BEAN_MAX) {
            returnVal ="Fx_Max";
        }else if(type == RTConstants.ELEMENT_BEAN_MIN) {
            returnVal ="Fx_Min";
        }else if(type == RTConstants.ELEMENT_BEAN_SUM_SUBGROUPS) {
            returnVal ="Sub_Groups'_Sum";
        }else if(type == RTConstants.ELEMENT_BEAN_PIE_CHART) {
            // Codes 15 to 17 name the three chart kinds.
            returnVal ="Pie Chart";
        }else if(type == RTConstants.ELEMENT_BEAN_BAR_CHART) {
            returnVal ="Bar Chart";
        }else if(type == RTConstants.ELEMENT_BEAN_LINE_CHART) {
            returnVal ="Line Chart";
        }else if(type == RTConstants.ELEMENT_BEAN_RECTANGLE) {
            returnVal ="Rectangle";
        }else if(type == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD) {
            returnVal ="Conditional";
        }else if(type == RTConstants.ELEMENT_BEAN_SHELL) {
            returnVal ="Script";
        }else if(type == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR) {
            returnVal ="RichText_Editor";
        }else if(type == RTConstants.ELEMENT_BEAN_GROUP_COUNT) {
            returnVal ="Group_Count";
        }else if(type == RTConstants.ELEMENT_BEAN_TOTAL_ITEM_COUNT) {
            returnVal ="Total_ItemCount";
        }else if(type == RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT) {
            returnVal ="Total_GroupCount";
        }else if(type == RTConstants.ELEMENT_BEAN_PAGE_TOTAL) {
            returnVal ="Page_Total";
        }
        return returnVal;
    }
    
    public long getElementID() {
        return elementID;
    }
    
    public void setElementID(long elementID) {
        // The ID is stored as given; this class does not check that two elements have different
        // IDs.
        this.elementID = elementID;
    }
    
    public ChartElementBean getChart() {
        return chart;
    }
    
    public void setChart(ChartElementBean chart) {
        this.chart = chart;
    }
    
    public String getDisplayFormat() {
        return displayFormat;
    }
    
    public void setDisplayFormat(String displayFormat) {
        this.displayFormat = displayFormat;
    }
    
    public String getComputeOn() {
        return computeOn;
    }
    
    public void setComputeOn(String computeOn) {
        this.computeOn = computeOn;
    }
    
    public String getElementName() {
        return elementName;
    }
    
    public void setElementName(String elementName) {
        this.elementName = elementName;
    }
    
    public String getFlagName() {
        return flagName;
    }
    
    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }
    
    public String getFlagValue() {
        return flagValue;
    }
    
    public void setFlagValue(String flagValue) {
        this.flagValue = flagValue;
    }
    
    public String getDispName() {
        return dispName;
    }
    
    public void setDispName(String dispName) {
        this.dispName = dispName;
    }
    
    public String getBeanScript() {
        return beanScript;
    }
    
    public void setBeanScript(String beanScript) {
        this.beanScript = beanScript;
    }
    
    public String getBeanScriptShowErrors() {
        // Returns "No Errors" for a new element until setBeanScriptShowErrors stores other text.
        return beanScriptShowErrors;
    }
    
    public void setBeanScriptShowErrors(String beanScriptShowErrors) {
        this.beanScriptShowErrors = beanScriptShowErrors;
    }
    
    public int getBeanShellDataType() {
        return beanShellDataType;
    }
    
    public void setBeanShellDataType(int beanShellDataType) {
        this.beanShellDataType = beanShellDataType;
    }
    
    public String getElementText() {
        return elementText;
    }
    
    public void setElementText(String elementText) {
        this.elementText = elementText;
    }
    
    public boolean isLocked() {
        return locked;
    }
    
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
    
    public String getRichTextEditor() {
        return richTextEditor;
    }
    
    public void setRichTextEditor(String richTextEditor) {
        this.richTextEditor = richTextEditor;
    }
    
    public boolean isMultiLine() {
        return multiLine;
    }
    
    public void setMultiLine(boolean multiLine) {
        this.multiLine = multiLine;
    }
    
    public boolean isVisible() {
        return visible;
    }
    
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    
    public boolean isRepeated() {
        return repeated;
    }
    
    public void setRepeated(boolean repeated) {
        this.repeated = repeated;
    }
    
    public String getConditionName() {
        return conditionName;
    }
    
    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }
    
    public String getConditionValue() {
        return conditionValue;
    }
    
    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }
    
    public String getConditionOperator() {
        return conditionOperator;
    }
    
    public void setConditionOperator(String conditionOperator) {
        this.conditionOperator = conditionOperator;
    }
    
    public String getConditionType() {
        return conditionType;
    }
    
    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }
    
    public String getColorName() {
        return colorName;
    }
    
    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
    
    public String getColorValue() {
        return colorValue;
    }
    
    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }
    
    public String getColorType() {
        return colorType;
    }
    
    public void setColorType(String colorType) {
        this.colorType = colorType;
    }
    
    public String getColorOperator() {
        return colorOperator;
    }
    
    public void setColorOperator(String colorOperator) {
        this.colorOperator = colorOperator;
    }
    
    public Color getTrueColor() {
        // Returns the stored Color object itself. Color offers no setters, so sharing the
        // reference cannot change this element's colour.
        return trueColor;
    }
    
    public void setTrueColor(Color trueColor) {
        this.trueColor = trueColor;
    }
    
    public Color getFalseColor() {
        return falseColor;
    }
    
    public void setFalseColor(Color falseColor) {
        this.falseColor = falseColor;
    }
    
    public String getFlagOperator() {
        return flagOperator;
    }
    
    public void setFlagOperator(String flagOperator) {
        this.flagOperator = flagOperator;
    }
    
    public String getFlagType() {
        return flagType;
    }
    
    public void setFlagType(String flagType) {
        this.flagType = flagType;
    }
    
    public String getDataType() {
        return dataType;
    }
    
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
    
    public String getConditionAction() {
        // A new element returns "NOTSET" here and from getColorAction, not null or an empty
        // string.
        return conditionAction;
    }
    
    public void setConditionAction(String conditionAction) {
        this.conditionAction = conditionAction;
    }
    
    public String getColorAction() {
        return colorAction;
    }
    
    public void setColorAction(String colorAction) {
        this.colorAction = colorAction;
    }
    
    /**
     * Getter for property groupName.
     * @return Value of property groupName.
     */
    public String getGroupName() {
        // A new element returns "Default". A null passed to setGroupName is stored and then
        // returned as null.
        return groupName;
    }
    
    /**
     * Setter for property groupName.
     * @param groupName New value of property groupName.
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setElementModified(boolean elementModified) {
        this.elementModified = elementModified;
    }
    
}
