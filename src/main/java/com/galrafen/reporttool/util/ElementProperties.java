/*
 * Fixed lists of property names, one array per element kind. Each array starts with the same
 * fourteen names held in default_Properties, in the same order, and adds its kind's own names
 * after them. A common property therefore sits at the same index in every list.
 */
package com.galrafen.reporttool.util;

public interface ElementProperties {
    /**
     * Index 0 is "Name" and index 13 is "LineColor"; type-specific names start at index 14.
     */
    Object[] default_Properties =  { "Name","Text","Row","Col","Width","Height","Lock","Visible" ,"Repeated" ,"TriggerVisible" ,"TriggerColor","ForeColor" ,"BackGround" ,"LineColor" };
	Object[] dataField_Properties = { "Name","Text","Row","Col","Width","Height","Lock","Visible" ,"Repeated","TriggerVisible" ,
	        "TriggerColor","ForeColor" ,"BackGround" ,"LineColor" , "Data","Data Type"};
        /**
         * Adds three names, giving 17 entries with "Multiline" at index 16.
         */
        Object[] label_Properties = { "Name","Text","Row","Col","Width","Height","Lock","Visible","Repeated","TriggerVisible", "TriggerColor","ForeColor" ,"BackGround" ,"LineColor", "Parameter","Data Type","Multiline"};
        Object[] shell_Properties = { "Name","Text","Row","Col","Width","Height","Lock","Visible" ,"Repeated","TriggerVisible", "TriggerColor","ForeColor" ,"BackGround" ,"LineColor", "Script","Data Type"};
        Object[] richText_Properties = { "Name","Text","Row","Col","Width","Height","Lock","Visible" ,"Repeated","TriggerVisible", "TriggerColor","ForeColor" ,"BackGround" ,"LineColor", "Script"};
        Object[] condition_Properties = { "Name","Text","Row","Col","Width","Height","Lock","Visible" ,"Repeated","TriggerVisible", "TriggerColor","ForeColor" ,"BackGround" ,"LineColor", "Expression","Data Type"};
         Object[] image_properties = { "Name","Text","Row","Col","Width","Height","Lock","Visible" ,"Repeated","TriggerVisible", "TriggerColor","ForeColor" ,"BackGround" ,"LineColor","Filename"};
        /**
         * Identical to default_Properties: this kind adds no names of its own.
         */
        Object[] line_properties = { "Name","Text","Row","Col","Width","Height","Lock","Visible" ,"Repeated","TriggerVisible", "TriggerColor","ForeColor" ,"BackGround" ,"LineColor"};
        Object[] Count_Properties = { "Name","Text","Row","Col","Width","Height","Lock","Visible" ,"Repeated","TriggerVisible", "TriggerColor","ForeColor" ,"BackGround" ,"LineColor","GroupName","Date Type"};
}
