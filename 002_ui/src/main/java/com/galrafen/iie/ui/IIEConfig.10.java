package com.galrafen.iie.ui;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.iie.engine.IIE_Database_lookup;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Observer;
import java.util.StringTokenizer;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class IIEConfig extends JInternalFrame implements Observer {

    private static Logger logger = Logger.getLogger(IIEConfig.class.getName());
    private JList selectedListObject;
    /**
     * This stays true until the first column or operator is placed in a new formula. It is set
     * back to true after each formula is added.
     */
    private boolean boolTotalString = true;
    private boolean isEdited = false;
    private boolean bolNode = false;
    private boolean bolTable = false;
    private boolean blnRemoved = false;
    private String keyString = "";
    private String Total = "";
    private String functionName = "";
    private ParameterBean strwhereListElement;
    private int countList = 0;
    /**
     * 100 is the starting value passed to the formula check and restored after each formula is
     * added.
     */
    private int lastDataType = 100;
    private JPopupMenu PopupMenuListitemremover;
    private JCheckBox chkAddNull;
    private JCheckBox chkOptional;
    private JComboBox jComboBoxFormat;
    private JComboBox jComboBoxWhereOpt;
    private JDialog jDialogSearch;
    private JPopupMenu jPopupMenuDBTree;
    private JScrollPane jScrollPane4;
    private JTextArea jTextAreaSubQuery;
    private JTextField jTextFieldWhereCol;
    private JTextField jTextFieldWhereData;
    private JList listInputs;
    private JList listKey;
    private JList listOperators;
    private JList listWhere;
    private JTable tblFormula;
    private JTree treeDatabases;
    private JTextField txtFormula;
    private JTextField txtOutput;

    private void jButtonOkActionPerformed(ActionEvent evt) {
        DefaultListModel listModel = (DefaultListModel) listWhere.getModel();
        int intRemInd = 0;
        String strOprChoosed = "";
       
        if (isEdited) {
            for (int inti = 0; inti < listModel.size(); inti++) {
                // intRemInd ends as the index of the last matching entry. The new bean is
                // reinserted at that index below, so an edited condition keeps its place in the
                // list.
                if (strwhereListElement.equals(listModel.getElementAt(inti))) {
                    intRemInd = inti;
                }
            }
            listModel.removeElementAt(intRemInd);
        }
        
        if (jTextFieldWhereCol.getText().length() > 0 && jComboBoxWhereOpt.getSelectedIndex() >= 0 && 
                (jTextFieldWhereData.getText().length() > 0 || jTextAreaSubQuery.getText().length() > 0)) {
            ParameterBean paramBean = new ParameterBean();
            String addNull = "";
            
            String field = jTextFieldWhereCol.getText();
            field = returnReplacedSelectPath(field);
            StringTokenizer strColumn = new StringTokenizer(field, ".");
            
            
            // The column text is expected as database.schema.table.column.(type). With fewer than
            // five segments, nextToken throws NoSuchElementException.
            if (strColumn.countTokens() > 0) {
                paramBean.setParamDataBase(strColumn.nextToken());
                paramBean.setParamSchema(strColumn.nextToken());
                paramBean.setParamTableName(strColumn.nextToken());
                paramBean.setParamColumnName(strColumn.nextToken());
                String strDataType = strColumn.nextToken();
                // The brackets around the type code are stripped, so "(12)" parses as 12.
                strDataType = strDataType.substring(1, strDataType.length() - 1);
                paramBean.setDataType(Integer.parseInt(strDataType));
            }
            
            if (chkAddNull.isSelected()) {
                addNull = "*";
                paramBean.setParamIsNull(true);
                // A "*" is inserted before the last dot, so "DB.S.T.C.(12)" becomes
                // "DB.S.T.C*.(12)".
                field = field.substring(0, field.lastIndexOf("."))
                        + addNull + field.substring(field.lastIndexOf("."), field.length());
            } else {
                paramBean.setParamIsNull(false);
            }
            
            String strOptional = "M";
            if (chkOptional.isSelected()) {
                strOptional = "O";
            }
            
            paramBean.setParamType(strOptional);
          
            field = field.toUpperCase();
            
            strOprChoosed = (String) jComboBoxWhereOpt.getSelectedItem();
            paramBean.setParamCondition((String) jComboBoxWhereOpt.getSelectedItem());
            String strParamFormat = jComboBoxFormat.getSelectedItem().toString();
            // Types without formats load a single empty item, so no format is set for them.
            if(strParamFormat.length() > 0)
            {
                paramBean.setParamFormat(strParamFormat);
            }
            
            // For IN and NOT IN the subquery text is used, wrapped in parentheses. Every other
            // operator takes the data field. Both are upper-cased.
            if (strOprChoosed.equals("IN") || strOprChoosed.equals("NOT IN")) {
              paramBean.setParamWhere("("+jTextAreaSubQuery.getText().toUpperCase()+")");
            } else {
              paramBean.setParamWhere(jTextFieldWhereData.getText().toUpperCase());
            }
            
            // Add the where condition to listWhere
            if (isEdited) {
                listModel.add(intRemInd, paramBean);
                
            } else {
                listModel.addElement(paramBean);
            }
        } 
        
        // This resets the edit state so the next dialog opening adds a new condition.
        isEdited = false;
        strwhereListElement = null;
        jDialogSearch.dispose();
               
    }

    private void listInputsMouseClicked(MouseEvent evt) {
        int errorCode = 0;
        if ((evt.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
            selectedListObject = (JList) evt.getSource();
            int x = evt.getX();
            int y = evt.getY();
            // Near the bottom of a scrolled list, the popup is raised by a third of its height.
            if (y > 550) { //for coming right click popup after scroll
                y = y - (PopupMenuListitemremover.getHeight() / 3);
            }
            RemovePopupMenuItems(PopupMenuListitemremover, (Component) evt.getSource(), true);
            PopupMenuListitemremover.show((Component) evt.getSource(), x, y);
        } else {
            int clickCount = evt.getClickCount();
            if (clickCount == 2) {
                JList list = (JList) evt.getSource();
                Object[] obj = list.getSelectedValues();
                IIE_Database_lookup iieDatabase = new IIE_Database_lookup();
                int length = obj.length;


                System.out.println("length " + length);
                for (int i = 0; i < length; i++) {
                    ParameterBean paramBean = (ParameterBean) obj[i];
                    int arr[] = new int[]{lastDataType, errorCode};
                    StringTokenizer strQuery = new StringTokenizer(paramBean.toString(), ".");
                    String strSqlQuery = "";
                    String strDataType = "";
                    int intAggrSize = 0;
                    if (paramBean.getAggregateFunc() != null) {
                        intAggrSize = paramBean.getAggregateFunc().size();
                    }

                    int intTokenCount = strQuery.countTokens();
                    // Segments 0 to 2 are skipped, segments 3 to n-2 are joined with leading dots,
                    // and the last segment is the data type. With six segments the result is
                    // ".s3.s4.type", and the leading dot is removed below.
                    for (int inti = 0; inti < intTokenCount; inti++) {
                        if (inti > 2 && inti < intTokenCount - 1) {
                            strSqlQuery = strSqlQuery + "." + strQuery.nextToken();
                        } else if (inti == intTokenCount - 1) {
                            strDataType = strQuery.nextToken();
                            if (intAggrSize > 0) {
                                // The aggregate count is taken as the number of trailing
                                // characters to trim from the data-type segment. For example,
                                // "(4))" with one aggregate becomes "(4)".
                                strDataType = strDataType.substring(0, strDataType.length() - intAggrSize);
                            }
                            strSqlQuery = strSqlQuery + "." + strDataType;
                        } else {
                            strQuery.nextToken();
                        }
                    }
                    strSqlQuery = strSqlQuery.substring(1);
                    if (strDataType.indexOf("(") != -1) {
                        strDataType = strDataType.substring(strDataType.indexOf("(") + 1, strDataType.length() - 1);
                    }
                    // Columns that start with "(" or carry aggregates take their type from the
                    // text and code 100. Others are checked through the database lookup, which
                    // receives the previous type and code in arr.
                    if (strSqlQuery.startsWith("(") || intAggrSize > 0) {
                        arr[0] = Integer.parseInt(strDataType);
                        arr[1] = 100;
                    } else {
                        arr = iieDatabase.isFormulaValid(paramBean.toString(), arr);
                    }
                    lastDataType = arr[0];
                    errorCode = arr[1];
                    // Only code 101 keeps the column out of the formula. Any other code lets it be
                    // appended.
                    if (errorCode != 101) {
                        // The first accepted column starts Total. blnRemoved marks it so its type
                        // segment is trimmed when the next column follows an operator.
                        if (boolTotalString) {    //FOR THE FIRST TIME TOTAL STRING IS BLANK
                            Total = paramBean.toString();
                            boolTotalString = false;
                            blnRemoved = true;
                        } else {
                            String strOptrs = ((DefaultListModel) listOperators.getModel()).toString();
                            String strLastChar = "";
                            //GET THE LENGTH OF THE FORMULA TEXT
                            int intTotLength = Total.length();
                            if (intTotLength > 0) {
                                strLastChar = Total.substring(Total.length() - 1, Total.length());
                            }
                            // TO REMOVE FUNCTION AND THE CORRESPONDING BRACKETS ONCE THE COLUMN IS BEING REMOVED
                            if (blnRemoved && strOptrs.indexOf(strLastChar) > 0) {
                                System.out.println("Total string in first time: " + Total);
                                // This runs once after the first column is placed. It drops the
                                // trailing operator, cuts the first column's data-type segment at
                                // its last dot, closes one bracket per aggregate function of the
                                // matching input bean, and then puts the operator back.
                                Total = Total.substring(0, Total.length() - 1);
                                ParameterBean tmpParambean = getBeanFromInputCols(Total);
                                System.out.println("tmpParambean " + tmpParambean);
                                int intAggSize = 0;
                                if (tmpParambean != null && tmpParambean.getAggregateFunc() != null) {
                                    intAggSize = tmpParambean.getAggregateFunc().size();
                                }
                                Total = Total.substring(0, Total.lastIndexOf("."));
                                String strAddBrakets = "";
                                for (int inti = 0; inti < intAggSize; inti++) {
                                    strAddBrakets = strAddBrakets + ")";
                                }
                                Total = Total + strAddBrakets;
                                if (strOptrs.indexOf(strLastChar) > 0) {
                                    Total = Total + strLastChar;
                                }
                                blnRemoved = false;
                            }
                            // A column is appended only to an empty formula or one ending in an
                            // operator. Its data-type segment is cut at the last dot and one ")"
                            // is added per aggregate function, e.g. two aggregates add "))".
                            if (intTotLength == 0 || strOptrs.indexOf(strLastChar) > 0) {
                                Total = Total + paramBean.toString();
                                Total = Total.substring(0, Total.lastIndexOf("."));
                                String strAddBrakets = "";
                                for (int inti = 0; inti < intAggrSize; inti++) {
                                    strAddBrakets = strAddBrakets + ")";
                                }
                                Total = Total + strAddBrakets;
                                functionName = "";
                            } else {
                                JOptionPane.showMessageDialog(null, "Operator should exists between columns.", "Add Formula", JOptionPane.INFORMATION_MESSAGE);
                            }
                        }
                    } else {
                        listInputs.requestFocus();

                    }


                }
                txtOutput.setText(Total);
            }



        }
    }

    private void listOperatorsMouseClicked(MouseEvent evt) {
        int clickCount = evt.getClickCount();
        if (clickCount == 2) {
            JList list = (JList) evt.getSource();
            String operator = (String) list.getSelectedValue();
            DefaultListModel listOptModel = (DefaultListModel) listOperators.getModel();
            // This refuses a second operator in a row, judged by the last non-blank character of
            // Total.
            if ((Total.trim().length() > 0) && listOptModel.contains(String.valueOf(Total.charAt(Total.trim().length() - 1)))) {
                logger.debug("Already exist");
                return;
            }
            // Before any column is placed, an operator click only clears the first-entry flag and
            // nothing is appended.
            if (boolTotalString) {
                boolTotalString = false;
            } else {
                Total = Total + operator;
            }
            txtOutput.setText(Total);
        }
    }

    private void listKeyMouseClicked(MouseEvent evt) {
        if ((evt.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
            selectedListObject = (JList) evt.getSource();
            int x = evt.getX();
            int y = evt.getY();
            if (y > 550) { //for coming right click popup after scroll
                y = y - (PopupMenuListitemremover.getHeight() / 3);
            }
            RemovePopupMenuItems(PopupMenuListitemremover, (Component) evt.getSource(), false);

            PopupMenuListitemremover.show((Component) evt.getSource(), x, y);
        }
    }

    private void treeDatabasesMouseReleased(MouseEvent evt) {

        // A double-click adds the selected column node to the input list. A right-click on a
        // column or table node shows the tree menu, whose items depend on bolNode.
        if (evt.getClickCount() == 2) {
            if (bolNode == true) {
                DefaultListModel listModel = (DefaultListModel) listInputs.getModel();
                populateList(listModel, false);
            }
        }
        if ((evt.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
            if (bolNode == true || bolTable == true) {
                int x = evt.getX();
                int y = evt.getY();
                if (y > 550) { //for coming right click popup after scroll
                    y = y - (jPopupMenuDBTree.getHeight() / 3);
                }
                RemovePopupMenuItems(jPopupMenuDBTree, (Component) evt.getSource(), bolNode);
                jPopupMenuDBTree.show((Component) evt.getSource(), x, y);
            }
        }
    }

    private void jMenuItemWhereConditionActionPerformed(ActionEvent evt) {
        String selectedPath = getSelectedPathString();
        
        jTextFieldWhereCol.setText("");
        jTextFieldWhereData.setText("");
        jComboBoxWhereOpt.setSelectedIndex(-1);
        
        jTextFieldWhereCol.setText(selectedPath);
        // The last path segment holds the bracketed type code, which chooses the format list.
        String strDataType = selectedPath.substring(selectedPath.lastIndexOf(".") + 1);
        strDataType = strDataType.substring(1, strDataType.length() - 1);
        loadFormats(strDataType, "");
        jScrollPane4.setVisible(false);
        chkOptional.setSelected(false);
       
        displayDialog(jDialogSearch, 325, 250);
    }

    /**
     * This adds the selection as a plain key reference and clears keyString.
     */
    private void mnuItemNormalKeyRefActionPerformed(ActionEvent evt) {
        DefaultListModel listModel = (DefaultListModel) listKey.getModel();
        populateList(listModel, false);
        keyString = "";

    }

    private void mnuItemInputColActionPerformed(ActionEvent evt) {

        DefaultListModel listModel = (DefaultListModel) listInputs.getModel();
        populateList(listModel, false);
    }

    private void loadFormats(String strDataType, String strValue)
    {
         jComboBoxFormat.removeAllItems();
        // Type code "93" offers two date patterns. Every other type gets a single empty entry.
        if(strDataType.equals("93"))
        {
            jComboBoxFormat.addItem("mm/dd/yyyy");
            jComboBoxFormat.addItem("dd/mm/yyyy");
        }
        else
        {
            jComboBoxFormat.addItem("");
        }
    }
    
    /**
     * Each selected tree path is joined from component 1, skipping the root, and mapped by
     * position: 0 database, 1 schema, 3 table, 4 column, 5 "(type)". Segments past 5 are ignored.
     */
    private void populateList(DefaultListModel listModel, boolean composite) {
        TreePath paths[] = treeDatabases.getSelectionPaths();

        String selectedPath = "";
        TreePath path = null;

        for (int i = 0; i < paths.length; i++) {
            path = paths[i];
            int k = path.getPathCount();

            for (int j = 1; j < k; j++) {
                selectedPath = selectedPath + path.getPathComponent(j).toString() + ".";
            }
            if (selectedPath.endsWith(".")) {
                selectedPath = selectedPath.substring(0, selectedPath.length() - 1);
            }

            StringTokenizer strTokens = new StringTokenizer(selectedPath, ".");
            String newSelectedPath = "";
            String token = "";
            String strDataType = "";
            int noOfTokens = 0;
            ParameterBean paramBean = new ParameterBean();

            while (strTokens.hasMoreTokens()) {
                token = strTokens.nextToken();
                // the third node (index 2) is skipped
                if (noOfTokens == 0) {
                    paramBean.setParamDataBase(token);
                } else if (noOfTokens == 1) {
                    paramBean.setParamSchema(token);
                } else if (noOfTokens == 3) {
                    paramBean.setParamTableName(token);
                } else if (noOfTokens == 4) {
                    paramBean.setParamColumnName(token);
                } else if (noOfTokens == 5) {
                    token = token.substring(1, token.length() - 1);
                    paramBean.setDataType(Integer.parseInt(token));
                }
                noOfTokens++;

            }
            // Duplicates are detected as a substring of the whole list's text, not by bean
            // equality.
            if (listModel.toString().indexOf(paramBean.toString()) == -1) {
                // Composite entries are marked with key reference "c".
                if (composite) {
                    paramBean.setKeyReference("c");
                }
                listModel.addElement(paramBean);
            } else {


                JOptionPane.showMessageDialog(null, "Already Exists.", "Adding the elements", JOptionPane.INFORMATION_MESSAGE);


            }

        }

    }

    private void ShowPathInTree(String strListElement) {
    }

    /**
     * This centres the dialog on the screen. The size is clamped to the screen only for computing
     * the position, and the dialog keeps the requested size.
     */
    private void displayDialog(JDialog dialog, int width, int height) {

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        dialog.setSize(width, height);
        Dimension frameSize = dialog.getSize();
        if (frameSize.height > screenSize.height) {

            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {

            frameSize.width = screenSize.width;
        }
        dialog.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        dialog.show();
    }

    /**
     * The grouping nodes TABLES, VIEWS and PROCEDURES are left out and the result keeps a trailing
     * dot, e.g. "DB.S.TABLES.T" gives "DB.S.T.".
     */
    private String getConnectionStringforSelectedNode() {
        String selectedPath = "";
        TreePath paths[] = treeDatabases.getSelectionPaths();

        TreePath path = null;

        for (int i = 0; i < paths.length; i++) {
            path = paths[i];
            int k = path.getPathCount();

            for (int j = 1; j < k; j++) {
                selectedPath = selectedPath + path.getPathComponent(j).toString() + ".";
            }
            if (selectedPath.endsWith(".")) {
                selectedPath = selectedPath.substring(0, selectedPath.length() - 1);
            }
        }

        StringTokenizer strTokens = new StringTokenizer(selectedPath, ".");
        String newSelectedPath = "";
        String token = "";

        while (strTokens.hasMoreTokens()) {

            token = strTokens.nextToken();
            //IGNORING THE TABLES,VIEWS,PROCEDURES TAGS
            if (!(((token.equalsIgnoreCase("TABLES")) || (token.equalsIgnoreCase("VIEWS")))
                    || (token.equalsIgnoreCase("PROCEDURES")))) {
                newSelectedPath = newSelectedPath + token + ".";
            }
        }
        selectedPath = newSelectedPath;
        return selectedPath;
    }

    public String getSelectedPathString() {
        String selectedPath = "";
        TreePath paths[] = treeDatabases.getSelectionPaths();

        // A condition is built from a single path. With several selected, the method shows a
        // message and returns an empty string.
        if (paths.length > 1) {
            JOptionPane.showMessageDialog(null, "Please select one by one for Condition");
            return "";
        }
        TreePath path = null;
        for (int i = 0; i < paths.length; i++) {
            path = paths[i];
            int k = path.getPathCount();

            for (int j = 1; j < k; j++) {
                selectedPath = selectedPath + path.getPathComponent(j).toString() + ".";
            }
            if (selectedPath.endsWith(".")) {
                selectedPath = selectedPath.substring(0, selectedPath.length() - 1);
            }
        }
        return selectedPath;
    }

    private void btnAddFormulaActionPerformed(ActionEvent evt) {

        String formulaText = txtFormula.getText();
        String outputText = txtOutput.getText();

        // ADD THE FORMULA AND OUTPUT NAME TO THE LIST
        ParameterBean paramBean = new ParameterBean();
        // The output name is converted into the bean before the input checks run.
        convertToBean(outputText, paramBean);

        if (formulaText.trim().length() == 0 || outputText.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter valid Output name and Select Formula from Input Columns");
            return;
        } else {


            // TO CHECK THE KEY REFERENCE EXIST OR NOT FOR INPUT COLS AND KEY REFERENCE COLUMNS
            DefaultListModel listInputsModel = (DefaultListModel) listInputs.getModel();

            String colData = "";
            String keyData = "";
            DefaultListModel listKeyModel =  (DefaultListModel) listKey.getModel();
            boolean isKeyExist = false;



            for (int i = 0, j = listInputsModel.getSize(); i < j; i++) {
                StringTokenizer inputStr = new StringTokenizer(((ParameterBean) listInputsModel.get(i)).toString(), ".");
                String firstString = inputStr.nextToken();
                // Inputs whose first segment has "(" at position 3 are skipped. Others are matched
                // to key entries on their first three segments, database.schema.table.
                if (firstString.indexOf("(") != 3) {
                    colData = firstString + "." + inputStr.nextToken() + "." + inputStr.nextToken();

                    for (int x = 0, y = listKeyModel.getSize(); x < y; x++) {
                        StringTokenizer keyStr = new StringTokenizer(((ParameterBean) listKeyModel.get(x)).toString(), ".");
                        keyData = keyStr.nextToken() + "." + keyStr.nextToken() + "." + keyStr.nextToken();
                        if (colData.equals(keyData)) {
                            isKeyExist = true;
                            break;
                        } else {
                            isKeyExist = false;
                        }
                    }

                }
            }

            if (!isKeyExist) {
                JOptionPane.showMessageDialog(null, "Please add Key/Reference for the Selected input column for " + colData);
                return;
            }

            DefaultTableModel formulaModel = (DefaultTableModel) tblFormula.getModel();

            isKeyExist = false;
            int rowCount = formulaModel.getRowCount();
            // Existing rows are compared by the formula field text held in column 0.
            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                if(((String) formulaModel.getValueAt(rowIndex, 0)).equals(formulaText))
                {
                    isKeyExist = true;
                    break;
                }
                
            }

            if (isKeyExist) {
                JOptionPane.showMessageDialog(null, "Output Column Name already Exist. Please change it.");

                return;
            }
            Object[] rowData ={formulaText,paramBean};
            formulaModel.addRow(rowData);
            txtFormula.setText("");
            txtOutput.setText("");
            // This resets the builder so the next column click starts a new formula with the
            // initial type 100.
            Total = "";
            lastDataType = 100;
            boolTotalString = true;
            countList++;
        }
    }
}
