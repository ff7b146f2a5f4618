/*
 * Resolves toolbar and control icons from two classpath property files that map keys to image
 * resource paths. Lookup is either by key name, trying the toolbar file before the controls file,
 * or by element type constant, which is mapped to a fixed controls key. Every instance reads both
 * files in its constructor, and getImageIconLocatorInstance makes a new instance on each call, so
 * nothing is cached between calls. Failures in loading or lookup are caught, and the lookup
 * methods then return null instead of throwing.
 */
package com.galrafen.reporttool.util;

import java.io.InputStream;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ImageIconLocator {
    /**
     * Keys to resource paths for control icons; the fallback for name lookups and the only source
     * for type lookups.
     */
    private Properties  controlProperties;
    private Properties toolProperties;
    public ImageIconLocator(){
        // The toolbar file loads first: if it cannot be opened, getResourceAsStream gives null,
        // load throws, and the catch skips the controls file too, leaving both tables empty.
        try{
           controlProperties= new Properties();
           toolProperties = new Properties();
           // try-with-resources closes each stream even when load fails.
           try (InputStream toolStream = getClass().getResourceAsStream("/Properties/ToolBarImageProperties.properties")) {
               toolProperties.load( toolStream);
           }
            try (InputStream controlStream = getClass().getResourceAsStream("/Properties/ControlsProperties.properties")) {
                controlProperties.load( controlStream);
            }
        }catch( Exception e){

        }
    }
    public static ImageIconLocator getImageIconLocatorInstance(){
        return new ImageIconLocator();
    }
    /**
     * A key found in both files resolves to the toolbar path. A key in neither makes getResource
     * receive null and throw, and a path naming no resource yields a null URL that ImageIcon
     * cannot accept. Both cases are caught and return null.
     */
    public ImageIcon getImageIcon( String name){
        try{
            if( toolProperties.getProperty(name) != null )
                return new ImageIcon(getClass().getResource(toolProperties.getProperty(name)));
            else
                return new ImageIcon(getClass().getResource(controlProperties.getProperty( name )));
        }catch(Exception e){
             System.out.println("null image");
        }
        return null;
    }

    /**
     * Only the controls file is consulted. Each type constant maps to one key, e.g.
     * ELEMENT_BEAN_SUM to "SUM"; ELEMENT_BEAN_PAGE_NO and ELEMENT_BEAN_PAGE_TOTAL share "PAGENO"
     * and so get the same icon. A type not listed in the chain leaves the icon null.
     */
    public Icon getImageIcon( int elementType){
        Icon icon =  null;
        try {
            if (elementType == RTConstants.ELEMENT_BEAN_DATA_FIELD)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "DATAFIELD" ) ));
            else
             if (elementType == RTConstants.ELEMENT_BEAN_LABEL)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "LABEL" ) ));
              else
                  if (elementType == RTConstants.ELEMENT_BEAN_GROUP_COUNT)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "GROUP_COUNT" ) ));
                    else
                  if (elementType == RTConstants.ELEMENT_BEAN_TOTAL_GROUP_COUNT)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "TOTAL_GROUP_COUNT" ) ));
                     else
                  if (elementType == RTConstants.ELEMENT_BEAN_TOTAL_ITEM_COUNT)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "TOTAL_ITEM_COUNT" ) ));

                    else
                if (elementType == RTConstants.ELEMENT_BEAN_DATE)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "DATE" ) ));
                else
                  if (elementType == RTConstants.ELEMENT_BEAN_ITEM_COUNT)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "ITEM_COUNT" ) ));
                    else
                  if (elementType == RTConstants.ELEMENT_BEAN_PAGE_NO)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "PAGENO" ) ));
                     else
                  if (elementType == RTConstants.ELEMENT_BEAN_PAGE_TOTAL)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "PAGENO" ) ));
                    else
               if (elementType == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "RICHTEXT_EDITOR" ) ));
                    else
                 if (elementType == RTConstants.ELEMENT_BEAN_SHELL)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "SCRIPT" ) ));
                    else
                  if (elementType == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "EXPRESSION") ));
                    else
                  if (elementType == RTConstants.ELEMENT_BEAN_PICTURE)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "PICTURE" ) ));
                    else
                  if (elementType == RTConstants.ELEMENT_BEAN_VERTICAL_LINE)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "V_LINE" ) ));
                    else
                  if (elementType == RTConstants.ELEMENT_BEAN_HORIZONTAL_LINE)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "H_LINE" ) ));
                    else
                  if (elementType == RTConstants.ELEMENT_BEAN_RECTANGLE)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "RECTANGLE" ) ));
                    else
                  if (elementType == RTConstants.ELEMENT_BEAN_SUM)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "SUM" ) ));
                    else
                if (elementType == RTConstants.ELEMENT_BEAN_MAX) 
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "MAX" ) ));
                     else
                if (elementType == RTConstants.ELEMENT_BEAN_MIN)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "MIN" ) ));
                 else
                if (elementType == RTConstants.ELEMENT_BEAN_AVERAGE)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "AVERAGE" ) ));
                 else
                if (elementType == RTConstants.ELEMENT_BEAN_PERCENTAGE)
                icon = new ImageIcon(getClass().getResource( controlProperties.getProperty( "PERCENTAGE" ) ));
                     

        }catch( Exception e){
            // icon is assigned only after ImageIcon is built, so a failed lookup leaves it null
            // and the method returns null.
            System.out.println("null image");
        }
        return icon;
    }
}
