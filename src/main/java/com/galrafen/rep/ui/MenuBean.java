/*
 * Plain data holder for one menu entry: its id, name, display text, parent id and display type,
 * each returned exactly as set.
 */
package com.galrafen.rep.ui;

public class MenuBean
{
    private String entity_id;
    private String entity_name;
    private String entity_text;
    private String par_entity_id;
    private String display_type;

    public void setEntity_Id(String entity_id){
        this.entity_id = entity_id;
    }

    public void setEntity_Name(String entity_name){
        this.entity_name= entity_name;
    }

    public void setEntity_Text(String entity_text){
        this.entity_text = entity_text;
    }

    public void setPar_Entity_Id(String par_entity_id){
        this.par_entity_id = par_entity_id;
    }

    public void setDisplay_Type(String displayType){
        this.display_type = displayType;
    }

    public String getEntity_Id(){
        return entity_id;
    }

    public String getEntity_Name(){
        return entity_name;
    }

    public String getEntity_Text(){
        return entity_text;
    }

    public String getPar_Entity_Id(){
        return par_entity_id;
    }

    public String getDisplay_Type(){
        return display_type;
    }

    /**
     * Returns the display text rather than the id, so any component that renders the bean through
     * toString shows that text; it is null until setEntity_Text is called.
     */
    public String toString(){
        return entity_text;
    }
}
