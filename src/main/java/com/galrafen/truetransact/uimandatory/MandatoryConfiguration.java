/*
 * Builds a window of check boxes from the input fields of a screen and turns the ticks into
 * generated Java source. The constructor creates the screen by reflection and walks its component
 * tree in container order, keeping one box per field name in fieldBoxes. Only the first name of
 * each rdo prefix gets a box. Submit calls writeHashMap, which writes one map entry per box from
 * its text and selection and reports the result in a dialog. A null fieldBoxes records that the
 * screen could not be read.
 */
package com.galrafen.truetransact.uimandatory;

import com.galrafen.adminsupport.AdminConstants;
import com.galrafen.truetransact.uicomponent.CButton;
import com.galrafen.truetransact.uicomponent.CCheckBox;
import com.galrafen.truetransact.uicomponent.CComboBox;
import com.galrafen.truetransact.uicomponent.CDateField;
import com.galrafen.truetransact.uicomponent.CInternalFrame;
import com.galrafen.truetransact.uicomponent.CList;
import com.galrafen.truetransact.uicomponent.CPanel;
import com.galrafen.truetransact.uicomponent.CPasswordField;
import com.galrafen.truetransact.uicomponent.CRadioButton;
import com.galrafen.truetransact.uicomponent.CScrollPane;
import com.galrafen.truetransact.uicomponent.CTextArea;
import com.galrafen.truetransact.uicomponent.CTextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.io.FileWriter;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * The window that configures which input fields of a screen are mandatory. It lists the named
 * input fields of the screen (a radio group, named rdoGroup_Choice, by its first button), each
 * ticked as mandatory to start with; Submit writes &lt;path&gt;/&lt;Name&gt;HashMap.java, the screen's
 * UIMandatoryHashMap, in the screen's package. For the screen a.b.CustomerUI the class is
 * a.b.CustomerHashMap.
 */
public class MandatoryConfiguration extends JFrame {

    private static final Logger log = Logger.getLogger(MandatoryConfiguration.class);

    private String className;
    private String filePath;
    /**
     * Holds the check boxes in the order their field names were found, which is also the order of
     * the generated map entries; it is set to null when the constructor fails.
     */
    private ArrayList fieldBoxes = new ArrayList();

    public MandatoryConfiguration(String className, String filePath) {
        super("Mandatory Configuration - " + className);
        this.className = className;
        this.filePath = filePath;
        CPanel panFields = new CPanel();
        panFields.setLayout(new GridLayout(0, 1));
        try {
            // The screen is built through its no-argument constructor, as the support tools do.
            CInternalFrame screen = (CInternalFrame) Class.forName(className).newInstance();
            ArrayList groups = new ArrayList();
            ArrayList names = findInputComponents(screen, new ArrayList());
            for (int i = 0; i < names.size(); i++) {
                String name = (String) names.get(i);
                // Any name starting with "rdo" is grouped, whatever the component's type, by the
                // text before its first "_": rdoGroup_Yes and rdoGroup_No both give "rdoGroup", so
                // only the first of them gets a box.
                if (name.startsWith("rdo")) {
                    // A name starting with "rdo" but holding no "_" makes substring throw, which
                    // the catch below turns into a null fieldBoxes.
                    String group = name.substring(0, name.indexOf("_"));
                    if (groups.contains(group))
                        continue;
                    groups.add(group);
                }
                CCheckBox chkField = new CCheckBox();
                chkField.setText(name);
                chkField.setSelected(true);
                fieldBoxes.add(chkField);
                panFields.add(chkField);
            }
        } catch (Exception exception) {
            log.error("Cannot read the input fields of " + className, exception);
            // With fieldBoxes null, Submit shows the failure message and no map file is written,
            // even for a list that was partly built.
            fieldBoxes = null;
        }
        CScrollPane scrFields = new CScrollPane();
        scrFields.setViewportView(panFields);
        getContentPane().add(scrFields, BorderLayout.CENTER);
        CButton btnSubmit = new CButton();
        btnSubmit.setText("Submit");
        btnSubmit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if (writeHashMap())
                    JOptionPane.showMessageDialog(MandatoryConfiguration.this, AdminConstants.MANDATORYMESSAGESUCCESS,
                            AdminConstants.INFORMATIONTITLE, JOptionPane.INFORMATION_MESSAGE);
                else
                    JOptionPane.showMessageDialog(MandatoryConfiguration.this, AdminConstants.MANDATORYMESSAGEFAILURE,
                            AdminConstants.WARNINGTITLE, JOptionPane.WARNING_MESSAGE);
            }
        });
        getContentPane().add(btnSubmit, BorderLayout.SOUTH);
        pack();
    }

    /** The names of the input components, in container order; other components are searched. */
    private ArrayList findInputComponents(Container cont, ArrayList names) {
        Component[] children = cont.getComponents();
        for (int i = 0; i < children.length; i++) {
            // Input components are not searched further, so a CDateField, itself a panel, is
            // listed once under its own name and the text field inside it is not listed; an
            // unnamed input component is skipped together with anything it holds.
            if (children[i] instanceof CTextField || children[i] instanceof CRadioButton
                    || children[i] instanceof CPasswordField || children[i] instanceof CList
                    || children[i] instanceof CComboBox || children[i] instanceof CTextArea
                    || children[i] instanceof CDateField || children[i] instanceof CCheckBox) {
                if (children[i].getName() != null)
                    names.add(children[i].getName());
            } else if (children[i] instanceof Container) {
                findInputComponents((Container) children[i], names);
            }
        }
        return names;
    }

    /**
     * Writes the screen's HashMap class with one entry per listed field: Boolean.TRUE when ticked,
     * else Boolean.FALSE. Returns false when the screen's fields could not be read or the file cannot be written.
     */
    public boolean writeHashMap() {
        if (fieldBoxes == null)
            return false;
        // Drops the package and the last two characters of the class name, whatever they are:
        // a.b.OrderUI gives OrderHashMap.
        String mapName = className.substring(className.lastIndexOf(".") + 1, className.length() - 2) + "HashMap";
        try {
            // filePath names the directory, and FileWriter replaces any file already there with
            // the same name.
            FileWriter writer = new FileWriter(filePath + "/" + mapName + ".java");
            writer.write(AdminConstants.getCopyright(mapName));
            // The package is everything before the last dot. For a class name with no dot,
            // lastIndexOf gives -1, substring throws, and the method returns false.
            writer.write("package " + className.substring(0, className.lastIndexOf(".")) + ";\n\n");
            writer.write("import java.util.HashMap;\n\n");
            writer.write("import com.galrafen.truetransact.uimandatory.UIMandatoryHashMap;\n\n");
            writer.write("public class " + mapName + " implements UIMandatoryHashMap {\n");
            writer.write("    private HashMap mandatoryMap = new HashMap();\n\n");
            writer.write("    public " + mapName + "() {\n");
            for (int i = 0; i < fieldBoxes.size(); i++) {
                CCheckBox chkField = (CCheckBox) fieldBoxes.get(i);
                // Each field name is put into the generated string literal exactly as it is, and
                // the entry is TRUE only if the box is still ticked.
                writer.write("        mandatoryMap.put(\"" + chkField.getText() + "\", Boolean."
                        + (chkField.isSelected() ? "TRUE" : "FALSE") + ");\n");
            }
            writer.write("    }\n\n");
            writer.write("    public HashMap getMandatoryHashMap() {\n");
            writer.write("        return mandatoryMap;\n");
            writer.write("    }\n");
            writer.write("}\n");
            writer.close();
            return true;
        } catch (Exception exception) {
            log.error("Cannot write " + mapName, exception);
            return false;
        }
    }
}
