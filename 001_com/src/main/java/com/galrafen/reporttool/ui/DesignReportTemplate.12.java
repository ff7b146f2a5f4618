package com.galrafen.reporttool.ui;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.util.ButtonEditor;
import com.galrafen.reporttool.util.ElementProperties;
import com.galrafen.reporttool.util.JTableX;
import com.galrafen.reporttool.util.RowEditorModel;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

public class DesignReportTemplate extends JFrame implements DropTargetListener {

    private boolean resetYesNo;
    private List paramFields;
    private LinkedHashMap dataFieldsMap;
    private List groupList;
    private int pageWidth = 600;
    private int pageHeight = 800;
    private boolean modified = false;
    List selectedElements;
    private Color textcolor;
    private Color linecolor;
    private Color fillcolor;
    private JTableX tblDimensions;
    private RowEditorModel rowEditor;
    private DefaultCellEditor editor;
    private DefaultTableModel model;
    private String[] colNames = {"Name", "Value"};
    private Properties errorProperty;

    class ElementTable {

        public ElementTable() {
        }

        public JTableX getTableProperties(ElementBean element) {
            tblDimensions = new JTableX();
            // The row editor model must exist before getColumnNames, which registers every row's
            // editor into it.
            rowEditor = new RowEditorModel();
            model = null;
            Object[] columnNames = getColumnNames(element);
            // The row count is the number of property names. Names go in column 0 and values in
            // column 1.
            model = new DefaultTableModel(colNames, columnNames.length) {
                {
                    // the first column lists the property names
                    for (int i = 0; i < columnNames.length; i++) {
                        setValueAt(columnNames[i], i, 0);
                    }
                }

                @Override
                public boolean isCellEditable(int row, int column) {
                    Boolean falseFlag = new Boolean(true);
                    // Column 0 holds the property names and is never editable.
                    if (column == 0) {
                        falseFlag = new Boolean(false);
                    } else {
                        falseFlag = new Boolean(true);
                    }
                    return falseFlag.booleanValue();
                }
            };
            tblDimensions.setModel(model);
            tblDimensions.setRowEditorModel(rowEditor);
            tblDimensions.setRowSelectionAllowed(false);
            tblDimensions.setColumnSelectionAllowed(false);
            tblDimensions.setMinimumSize(new Dimension(30, 100));
            // This runs after setRowEditorModel because the listener reads its rows from the
            // table's row editor model.
            addTableListener();
            return tblDimensions;
        }

        /**
         * Returns the property names for the element's type and registers the
         * row editors that belong to them.
         * @param element the element whose properties are shown
         * @return the property names
         */
        private Object[] getColumnNames(ElementBean element) {
            Object[] columnNames = null;
            int elementType = element.getType();
            // Rows 0–13 are registered first. The branches below add row 14, and the block at the
            // end adds row 15, so each row number means the same property for every element type.
            setDefaultProperties(element);
            if (elementType == 3) {
                columnNames = ElementProperties.label_Properties;
                addComboBoxForTable(14, paramFields.toArray());
                // Only labels get the row 16 checkbox. It is read as the multi-line flag.
                addCheckBoxForTable(elementType, 16);

            } else if (elementType == 4) {
                columnNames = ElementProperties.dataField_Properties;
                Object[] data = dataFieldsMap.keySet().toArray();
                addComboBoxForTable(14, data);
            } else if (elementType == 23
                    || elementType == 24
                    || element.getType() == 11
                    || element.getType() == 22) {
                int groupSize;
                columnNames = ElementProperties.Count_Properties;
                if (groupList != null) {
                    // "Default" takes index 0 and the groups follow. For example, two groups give
                    // three entries; with no group list there is only "Default".
                    groupSize = groupList.size() + 1;
                } else {
                    groupSize = 1;
                }
                Object[] data = new Object[groupSize];
                data[0] = "Default";
                for (int i = 1; i < groupSize; i++) {
                    data[i] = groupList.get(i - 1);
                }
                addComboBoxForTable(14, data);

            } else if (elementType >= 8
                    && elementType <= 14) {
                LinkedHashMap map = getNumberDataFields(element);
                Object[] data = map.keySet().toArray();
                columnNames = ElementProperties.dataField_Properties;
                addComboBoxForTable(14, data);
            } else if (elementType == 20) {
                columnNames = ElementProperties.shell_Properties;
                triggerButton4Table(20, 14);
            } else if (elementType == 19) {
                columnNames = ElementProperties.condition_Properties;
                triggerButton4Table(19, 14);
            } else if (elementType == 2) {
                columnNames = ElementProperties.image_properties;
                triggerButton4Table(2, 14);
            } else if (elementType == 21) {
                columnNames = ElementProperties.richText_Properties;
                triggerButton4Table(21, 14);
            } else {
                columnNames = ElementProperties.default_Properties;
            }
            //add additional parameter for particular elements...
            if (elementType == 3
                    || elementType == 4
                    || elementType == 20
                    || elementType == 19
                    || elementType == 22
                    || elementType == 23
                    || elementType == 24
                    || elementType == 11
                    || elementType == 22
                    || (elementType >= 8
                    && elementType <= 14)) {
                addTextForTable(element, 15);
            }
            return columnNames;
        }

        /*add Cell change Listner to the selected table*/
        private void addTableListener() {
            int size;
            List cells = new ArrayList(tblDimensions.getRowEditorModel().getAllTRowEditor().keySet());
            size = cells.size();
            for (int i = 0; i < size; i++) {
                cells.get(i);
                // The map keys are the registered row numbers, so every row with its own editor
                // gets this listener, including rows 0–13 from setDefaultProperties.
                int row = Integer.parseInt(cells.get(i).toString());
                tblDimensions.getCellEditor(row, 1).addCellEditorListener(new CellEditorListener() {

                    public void editingStopped(ChangeEvent ce) {
                        String newValue;
                        Boolean newCheckValue;
                        // The selected row, not the loop's row, decides the handler. Rows 6, 7, 8
                        // and 16 hold checkbox editors and yield a Boolean; every other row is
                        // read as a String.
                        int selectedRow = tblDimensions.getSelectedRow();
                        modified = true;
                        if (selectedRow == 6 || selectedRow == 7 || selectedRow == 8
                                || selectedRow == 16) {
                            newCheckValue = (Boolean) ((DefaultCellEditor) tblDimensions.getCellEditor(selectedRow, 1)).getCellEditorValue();
                            tableBooleanPropertyChanged(selectedRow, newCheckValue);
                        } else {
                            newValue = (String) ((DefaultCellEditor) tblDimensions.getCellEditor(selectedRow, 1)).getCellEditorValue();
                            tableTextPropertyChanged(selectedRow, newValue);
                        }
                    }

                    public void editingCanceled(ChangeEvent ce) {
                    }
                });
            }
        }

        private void tableBooleanPropertyChanged(int selectedRow, boolean newValue) {
            ElementBean element;
            HierarchyNode node = null;
            // Each change is applied to every selected element in turn.
            if (selectedElements == null) {
                return;
            }
            int size = selectedElements.size();
            for (int i = 0; i < size; i++) {
                node = (HierarchyNode) selectedElements.get(i);
                ReportInfo reportInfo = (ReportInfo) node.getUserObject();
                element = reportInfo.getElement();
                switch (selectedRow) {
                    case 6:
                        element.setLocked(newValue);
                        // Locking changes which text editors are enabled (addTextForTable disables
                        // all of them for a locked element), so the table is rebuilt.
                        initTable(element);
                        break;
                    case 7:
                        element.setVisible(newValue);
                        break;
                    case 8:
                        // Repeating is allowed only under the "Item Band" node, and only when the
                        // element has no border colour and no background.
                        if ("Item Band".equals(((HierarchyNode) node.getParent()).getUserObject().toString())) {
                            if (element.getFormat().getBorderColor() != null || element.getFormat().getBackground() != null) {
                                JOptionPane.showMessageDialog(null, errorProperty.getProperty("ERROR4"));
                                // Returning here leaves the elements after this one unchanged and
                                // skips the refresh below.
                                return;
                            }
                            element.setRepeated(newValue);
                        } else {
                            JOptionPane.showMessageDialog(null, errorProperty.getProperty("ERROR4"));
                            return;
                        }
                        break;
                    case 16:
                        element.setMultiLine(newValue);
                        break;
                }
            }
            setDimensionAndText();
            // The destination shown is the parent of the last node in the selection.
            showDestination((HierarchyNode) node.getParent());
        }

        private void tableTextPropertyChanged(int selectedRow, String newValue) {
            ElementBean element;
            double value;
            HierarchyNode node = null;
            if (selectedElements == null) {
                return;
            }
            int size = selectedElements.size();
            for (int i = 0; i < size; i++) {
                node = (HierarchyNode) selectedElements.get(i);
                ReportInfo reportInfo = (ReportInfo) node.getUserObject();
                element = reportInfo.getElement();
                switch (selectedRow) {
                    case 1:
                        element.setElementText(newValue);
                        // For a label, the text is also its data, typed as String.
                        if (element.getType() == 3) {
                            element.setData(newValue);
                            element.setDataType("String");
                        }
                        break;
                    case 2:
                        // Rows 2–5 get the numeric key check registered in addTextForTable.
                        value = Double.parseDouble(newValue);
                        // The top position must leave the element's height plus a 10-unit margin
                        // on the page. For example, with pageHeight 800 and height 50, the largest
                        // allowed row is 740; a larger value is rejected and left unchanged.
                        if (value <= (pageHeight - element.getHeight() - 10.0)) {
                            element.setRow(value);
                        } else {
                            JOptionPane.showMessageDialog(null,
                                    errorProperty.getProperty("ERROR5") + (pageHeight - element.getHeight() - 10.0));
                        }
                        break;
                    case 3:
                        value = Double.parseDouble(newValue);
                        // Same rule across the page: with pageWidth 600 and width 100, the largest
                        // allowed col is 490.
                        if (value <= (pageWidth - element.getWidth() - 10.0)) {
                            element.setCol(value);
                        } else {
                            JOptionPane.showMessageDialog(null,
                                    errorProperty.getProperty("ERROR6") + (pageWidth - element.getWidth() - 10.0));
                        }
                        break;
                    case 4:
                        // Width and height are stored without the page bounds that rows 2 and 3
                        // apply.
                        value = Double.parseDouble(newValue);
                        element.setWidth(value);
                        break;
                    case 5:
                        value = Double.parseDouble(newValue);
                        element.setHeight(value);
                        break;
                    case 14:
                        // Type 11 is excluded here because it is handled as a group type below,
                        // matching getColumnNames.
                        if (element.getType() == 4
                                || (element.getType() >= 8
                                && element.getType() <= 14
                                && element.getType() != 11)) {
                            element.setData(newValue);
                            //for datafield the table contains the columnName and data
                            element.setElementText(newValue);
                            // Types 8, 9, 12 and 13 are always Number. Types 4, 10 and 14 take the
                            // type stored in dataFieldsMap under the chosen field name.
                            if (element.getType() == 8
                                    || element.getType() == 9
                                    || element.getType() == 12
                                    || element.getType() == 13) {
                                element.setDataType("Number");
                            } else {
                                String tableDataType = (String) dataFieldsMap.get(element.getData());
                                element.setDataType(tableDataType);
                            }
                        } else if (element.getType() == 23
                                || element.getType() == 24
                                || element.getType() == 11
                                || element.getType() == 22) {
                            element.setGroupName(newValue);
                        } else if (element.getType() == 3) {
                            // For a label, the chosen parameter's key type is a numeric code that
                            // getDataType maps to the type name.
                            int datatype = Integer.parseInt(getKeyDataType(newValue));
                            String type = getDataType(datatype);
                            element.setDataType(type);
                            element.setData(newValue);
                            element.setElementText(newValue);
                        }
                        break;
                }
            }
            setDimensionAndText();
            showDestination((HierarchyNode) node.getParent());
        }

        private void addComboBoxForTable(int index, Object[] data) {
            JComboBox jcb = new JComboBox(data);
            // The shared editor field is overwritten on every registration and holds only the last
            // editor created.
            editor = new DefaultCellEditor(jcb);
            rowEditor.addEditorForRow(index, editor);
        }

        private void addTextForTable(ElementBean element, int index) {
            boolean edit = true;
            JTextField jtf;
            if (element.isLocked()) {
                edit = false;
            }
            // Row 0 and row 15 are always read-only, whatever the element.
            if (index == 15 || index == 0) {
                edit = false;
            }
            // These types keep one specific row fixed: type 18 its text, type 6 row 5 and type 7
            // row 4. Type 2 keeps every text row read-only.
            if (element.getType() == 18 && index == 1) {
                edit = false;
            } else if (element.getType() == 6 && index == 5) {
                edit = false;
            } else if (element.getType() == 7 && index == 4) {
                edit = false;
            } else if (element.getType() == 2) {
                edit = false;
            }
            jtf = new JTextField();
            Boolean falseFlag = new Boolean(false);
            jtf.setBackground(new Color(246, 249, 247));
            jtf.setForeground(Color.RED);
            editor = new DefaultCellEditor(jtf);
            rowEditor.addEditorForRow(index, editor);
            jtf.setEnabled(edit);
            // Rows 2–5 are the position and size rows and are checked as numeric input on each key
            // release.
            if (index > 1 && index < 6) {
                jtf.addKeyListener(new KeyAdapter() {

                    UIValidations vl = new UIValidations();

                    @Override
                    public void keyReleased(KeyEvent ke) {
                        LEDF.setTextArea(jtf, "NUMERIC_EXPRESSION_FORMAT", "###", "");
                        vl.checkTextField(jtf, ke);
                    }
                });
            }
        }

        private void addCheckBoxForTable(int elementType, int index) {
            JCheckBox jcb = new JCheckBox();
            jcb.setBackground(new Color(246, 249, 247));
            jcb.setForeground(Color.RED);
            jcb.setHorizontalAlignment(SwingConstants.RIGHT);
            editor = new DefaultCellEditor(jcb);
            rowEditor.addEditorForRow(index, editor);
            // Only row 8 (repeat) is gated by element type. Checkboxes in other rows always stay
            // enabled.
            if (index == 8) {
                if (elementType == 20 || elementType == 19
                        || elementType == 4 || elementType == 21) {
                    jcb.setEnabled(true);
                } else {
                    jcb.setEnabled(false);
                }

            }
        }

        private void setDefaultProperties(ElementBean element) {
            int type = element.getType();
            addTextForTable(element, 0);
            addTextForTable(element, 1);
            addTextForTable(element, 2);
            addTextForTable(element, 3);
            addTextForTable(element, 4);
            addTextForTable(element, 5);
            addCheckBoxForTable(type, 6);
            addCheckBoxForTable(type, 7);
            addCheckBoxForTable(type, 8);
            triggerButton4Table(type, 9);
            triggerButton4Table(type, 10);
            triggerButton4Table(type, 11);
            triggerButton4Table(type, 12);
            triggerButton4Table(type, 13);
        }

        /**
         * @Description: This Function is used to initiate a button on table
         * cell.
         * @Parameters: elementType(int): type of the element tableIndex(int): index of
         * the table cell.
         */
        private void triggerButton4Table(int elementType, final int tableIndex) {
            ButtonEditor be = new ButtonEditor(elementType);
            rowEditor.addEditorForRow(tableIndex, be);
            // The button is the editor component for column 1 of this row, so the listener and
            // enabled state below apply to the button shown there.
            JButton btn = (JButton) be.getTableCellEditorComponent(tblDimensions, "Edit", true, tableIndex, 1);
            btn.setBackground(new Color(246, 249, 247));
            btn.setForeground(Color.RED);
            btn.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    if (tableIndex == 9) {
                        showConditionVisibleDialog();
                    } else if (tableIndex == 10) {
                        showConditionColorDialog();
                    } else if (tableIndex == 11) {
                        textcolor = getSelectedColor("ForeColor");
                        // The colour editor runs when a colour was picked, or when none was picked
                        // but resetYesNo is set, so that the colour can be cleared.
                        if ((textcolor != null)
                                || (textcolor == null && resetYesNo)) {
                            Editor("ForeColor");
                        }
                    } else if (tableIndex == 12) {
                        fillcolor = getSelectedColor("BackGround");
                        if ((fillcolor != null)
                                || (fillcolor == null && resetYesNo)) {
                            Editor("BackGround");
                        }
                    } else if (tableIndex == 13) {
                        linecolor = getSelectedColor("LineColor");
                        if ((linecolor != null)
                                || (linecolor == null && resetYesNo)) {
                            Editor("LineColor");

                        }
                    } else if (tableIndex == 14) {
                        // Row 14 is the edit button for types 20, 19, 2 and 21, which have no
                        // combo box in that row.
                        editReportElement();
                    }
                }
            });
            boolean enable = true;
            // Types 5 and 25 cannot use the visibility or colour conditions. Type 2 cannot change
            // its colours, and types 6, 7 and 18 cannot change the foreground.
            if (tableIndex == 9 && (elementType == 5
                    || elementType == 25)) {
                enable = false;
            } else if (tableIndex == 10 && (elementType == 5
                    || elementType == 25
                    || elementType == 2)) {
                enable = false;
            } else if (tableIndex == 11 && (elementType == 18
                    || elementType == 2
                    || elementType == 6
                    || elementType == 7)) {
                enable = false;
            } else if (tableIndex == 12 && (elementType == 2
                    || elementType == 6
                    || elementType == 7)) {
                enable = false;
            } else if (tableIndex == 13 && elementType == 2) {
                enable = false;
            }
            btn.setEnabled(enable);
        }
    }
}
