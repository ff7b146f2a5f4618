package com.galrafen.iie.ui;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

public class IIEConfig extends JInternalFrame implements Observer {
    /**
     * Field name of java.sql.Types to its value, in the order reflection returned them.
     */
    private LinkedHashMap sqlTypesMap = new LinkedHashMap();
    private boolean isEdited = false;
    private boolean isInputEdited = false;
    private boolean blnInputSubquery = false;
    private boolean isSubquery = false;
    private String strSubquery;
    private ParameterBean strwhereListElement;
    private ParameterBean paramBeanInputListElement;
    /**
     * -1 means no formula row has been clicked.
     */
    private int intFormulaClicked = -1;
    private JPopupMenu PopupMenuListitemremover;
    private JList listInputs;
    private JScrollPane jScrollPane4;
    private JTextArea jTextAreaSubQuery;
    private JList listWhere;
    private JList listKey;
    private JDialog jDialogSearch;
    private JComboBox jComboBoxWhereOpt;
    private JTextField jTextFieldWhereData;

    private JTextArea jTextAreaInputSubQuery;
    private JDialog jDialogSubquery;
    private JCheckBox chkOptional;
    private JList selectedListObject;

    private JTextField jtxtFind;
    private JTextField jtxtReplace;
    private JComboBox jcmbReplaceList;
    private JTextField jTextFieldWhereCol;
    private JDialog jDlgReplace;
    private JPanel pnlTree;
    private JSplitPane jSplitPane1;

    private JFrame ImageFrame = new JFrame();

    private void jbutReplaceActionPerformed(ActionEvent evt) {
        String strFind = jtxtFind.getText();
        String strReplace = jtxtReplace.getText();
        String strReplaceList = jcmbReplaceList.getSelectedItem().toString();

        if (strFind.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please enter value for Find What");
            return;
        }

        if (strReplace.trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Please enter value for Replace With");
            return;
        }

        // Single-step mode, so a true result means no item in any of the four containers still
        // holds the find text.
        boolean isAllOver = funcReplace(strFind, strReplace, strReplaceList, false, true);
        if (isAllOver == true) {
            JOptionPane.showMessageDialog(null, "Not Found");
        }

    }//replace action

    /**
     * Searches input, key and where lists, then the formula table. Each later container is only
     * searched once the earlier one reports nothing left to change. The result is true only when
     * all four report that, so single-step calls walk through matches one per call.
     */
    public boolean funcReplace(String strFind, String strReplace, String strReplaceList, boolean isAll, boolean isReplace) {
        boolean lstInputOver = false;
        boolean lstKeyOver = false;
        boolean lstwhereOver = false;
        boolean lstFormulaOver = false;
        boolean AllOver = false;

        DefaultListModel listModel = (DefaultListModel) listInputs.getModel();
        lstInputOver = FindAndReplaceInList(strFind, strReplace, strReplaceList, listModel, isAll, isReplace);
        if (lstInputOver) {
            listModel = (DefaultListModel) listKey.getModel();
            lstKeyOver = FindAndReplaceInList(strFind, strReplace, strReplaceList, listModel, isAll, isReplace);
        }
        if (lstKeyOver) {
            listModel = (DefaultListModel) listWhere.getModel();
            lstwhereOver = FindAndReplaceInList(strFind, strReplace, strReplaceList, listModel, isAll, isReplace);
        }
        if (lstwhereOver) {
            lstFormulaOver = FindAndReplaceInTable(strFind, strReplace, strReplaceList, tblFormula, isAll, isReplace);
        }
        if (lstInputOver && lstKeyOver && lstwhereOver && lstFormulaOver) {
            AllOver = true;
        }
        System.out.println("AllOver  " + AllOver);
        return AllOver;
    }//end of funcReplace

    /**
     * Column 1 holds dotted values whose first token is the database and second the schema. A
     * value that contains strFind needs at least two tokens, or nextToken throws
     * NoSuchElementException.
     */
    public boolean FindAndReplaceInTable(String strFind, String strReplace, String strReplaceList, JTable tbl, boolean isAll, boolean isReplace) {
        int intRowcount = tbl.getRowCount();
        int intRowIndex = -1;
        boolean isOver = false;
        int inti = 0;
        String strFormulaName = "";
        String strFormulaValue = "";
        String strInputCol = strFind;
        for (inti = 0; inti < intRowcount; inti++) {
            intRowIndex = -1;
            strFormulaName = tbl.getModel().getValueAt(inti, 0).toString();
            strFormulaValue = tbl.getModel().getValueAt(inti, 1).toString();
            Vector v = new Vector();
            v.add(0, "Name");
            v.add(1, "Value"); // Header values
            v.set(0, strFormulaName);
            v.set(1, strFormulaValue);
            if (strFormulaValue.indexOf(strFind) != -1) {
                // Any row whose value contains strFind counts as a hit, even when neither token
                // equals it.
                intRowIndex = inti;
                StringTokenizer strTokens = new StringTokenizer(strFormulaValue, ".");
                String strDb = strTokens.nextToken();
                String strSch = strTokens.nextToken();
                if (strReplaceList.equalsIgnoreCase("DataBase") && strDb.equalsIgnoreCase(strFind)) {

                    // replaceFirst treats strFind as a regular expression and strReplace as a
                    // replacement pattern, so characters such as "." or "$" carry regex meaning.
                    strFormulaValue = strFormulaValue.replaceFirst(strFind, strReplace);
                }
                if (strReplaceList.equalsIgnoreCase("Schema") && strSch.equalsIgnoreCase(strFind)) {
                    strFormulaValue = strFormulaValue.replaceFirst(strFind, strReplace);
                }
                v.set(1, strFormulaValue);
            }
            if (intRowIndex != -1) {
                ((DefaultTableModel) tblFormula.getModel()).removeRow(intRowIndex);
                ((DefaultTableModel) tblFormula.getModel()).insertRow(intRowIndex, v);
                if (isAll == false) {
                    break;
                }
            }
        }//for loop
        // In replace-all mode the hit index is cleared, so a completed scan always reports over.
        if (isAll == true) {
            intRowIndex = -1;
        }
        // Over only when the loop ran to the end with no hit left. An empty table reports over.
        if (inti == intRowcount && intRowIndex == -1) {
            isOver = true;
        }
        return isOver;
    }//end of FindAndReplaceInTable

    /**
     * Items are either ParameterBean, matched by their toString text and then by an exact
     * case-insensitive field compare, or plain dotted strings handled like formula values.
     */
    public boolean FindAndReplaceInList(String strFind, String strReplace, String strReplaceList, DefaultListModel listModel, boolean isAll, boolean isReplace) {
        int intlistSize = listModel.size();
        int intItemInd = -1;
        boolean isOver = false;

        //Replace the first instance and exit the loop
        int inti;
        for (inti = 0; inti < intlistSize; inti++) {
            String strlstItem = listModel.getElementAt(inti).toString();
            if (strlstItem.indexOf(strFind) != -1) {
                if (listModel.get(inti) instanceof ParameterBean) {
                    ParameterBean paramBean = (ParameterBean) listModel.getElementAt(inti);
                    intItemInd = inti;

                    if (strReplaceList.equalsIgnoreCase("DataBase") && paramBean.getParamDataBase().equalsIgnoreCase(strFind)) {
                        paramBean.setParamDataBase(strReplace);
                    }
                    if (strReplaceList.equalsIgnoreCase("Schema") && paramBean.getParamSchema().equalsIgnoreCase(strFind)) {
                        paramBean.setParamSchema(strReplace);
                    }

                    // The bean is changed in place. Removing and re-adding it at the same index
                    // makes the model fire events, so the list redraws the new text while keeping
                    // order.
                    listModel.removeElementAt(intItemInd);
                    listModel.add(intItemInd, paramBean);
                    if (isAll == false) {
                        break;
                    }
                } else {
                    intItemInd = inti;
                    StringTokenizer strTokens = new StringTokenizer(strlstItem, ".");
                    String strDb = strTokens.nextToken();
                    String strSch = strTokens.nextToken();
                    if (strReplaceList.equalsIgnoreCase("DataBase") && strDb.equalsIgnoreCase(strFind)) {

                        strlstItem = strlstItem.replaceFirst(strFind, strReplace);
                    }
                    if (strReplaceList.equalsIgnoreCase("Schema") && strSch.equalsIgnoreCase(strFind)) {
                        strlstItem = strlstItem.replaceFirst(strFind, strReplace);
                    }
                    listModel.removeElementAt(intItemInd);
                    listModel.add(intItemInd, strlstItem);
                    if (isAll == false) {
                        break;
                    }
                }
            }
        }//for loop
        if (isAll == true) {
            intItemInd = -1;
        }
        if (inti == intlistSize && intItemInd == -1) {
            isOver = true;
        }
        return isOver;
    }//end of FindAndReplaceInList

    private void jmnuFindReplaceActionPerformed(ActionEvent evt) {
        jDlgReplace.setTitle("Replace");
        JDialog tmpdialog = new JDialog(ImageFrame);
        tmpdialog = jDlgReplace;
        displayDialog(tmpdialog, 400, 150);
    }

    /**
     * Together with CloseDBMouseMoved this gives a hover effect: bevel while the mouse is over the
     * button, no border on exit.
     */
    private void CloseDBMouseExited(MouseEvent evt) {
        ((JButton) evt.getSource()).setBorder(new EmptyBorder(0, 0, 0, 0));

    }

    private void CloseDBMouseMoved(MouseEvent evt) {
        ((JButton) evt.getSource()).setBorder(new BevelBorder(0));
    }

    /**
     * The divider is reset to 200 pixels because the tree panel may have been hidden by CloseDB.
     */
    private void jmnuItemViewDBActionPerformed(ActionEvent evt) {
        pnlTree.setVisible(true);
        jSplitPane1.setDividerLocation(200);

    }

    private void CloseDBActionPerformed(ActionEvent evt) {
        pnlTree.setVisible(false);
    }

    private void txtOutputKeyTyped(KeyEvent evt) {
    }

    private void jmnuItemLowerActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }

    private void jmnuItemUpperActionPerformed(ActionEvent evt) {
        setAggregateFunction(evt);
    }

    /**
     * The selected item must be a ParameterBean. A column name in parentheses is a subquery, so
     * the parentheses are stripped for editing, for example "(SELECT X FROM T)" becomes "SELECT X
     * FROM T". blnInputSubquery records that they must be added back. With no selection the dialog
     * opens empty.
     */
    private void jMenuItemEditSubqueryActionPerformed(ActionEvent evt) {
        DefaultListModel listmodel = (DefaultListModel) selectedListObject.getModel();
        int listIndex = 0;
        int SelCondtionIndex = 0;
        String strElement = "";
        String strSearchValue = "";

        listIndex = selectedListObject.getSelectedIndex();
        if (listIndex != -1) {
            paramBeanInputListElement = (ParameterBean) listmodel.get(listIndex);
            isInputEdited = true;

            strSearchValue = paramBeanInputListElement.getParamColumnName();
            blnInputSubquery = false;
            if (strSearchValue.startsWith("(")) {
                blnInputSubquery = true;
                strSearchValue = strSearchValue.substring(1, strSearchValue.length() - 1);
            }

            selectedListObject.setModel(listmodel);
        }//if
        jTextAreaInputSubQuery.setText(strSearchValue);
        displayDialog(jDialogSubquery, 600, 300);
    }

    /**
     * Maps each declared field name of java.sql.Types to its value, for example "VARCHAR" to 12.
     * The fields are static, so the argument to get is ignored. On an exception the map keeps
     * whatever was added before it.
     */
    private void loadSqlTypes() {
        try {
            Field[] f = (class$java$sql$Types == null ? (class$java$sql$Types = class$("java.sql.Types"))
                    : class$java$sql$Types).getDeclaredFields();

            for (int i = 0; i < f.length; i++) {
                sqlTypesMap.put(f[i].getName(), f[i].get(f[i].getName()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jDialogSubqueryComponentShown(ComponentEvent evt) {
    }

    /**
     * replaceAll uses regex, so "." matches any character. For example, "DB.S.TABLES.EMP.C.(4)"
     * becomes "DB.S.EMP.C.(4)".
     */
    private String returnReplacedSelectPath(String selectedPath) {
        selectedPath = selectedPath.replaceAll("TABLES.", "");
        selectedPath = selectedPath.replaceAll("VIEWS.", "");
        selectedPath = selectedPath.replaceAll("PROCEDURES.", "");
        return selectedPath;
    }

    private void jSQButtonOkActionPerformed(ActionEvent evt) {
        int intRemInd = 0;
        String strInputColumn = "";

        if (jTextAreaInputSubQuery.getText().length() > 0) {
            DefaultListModel listModel = (DefaultListModel) listInputs.getModel();

            if (isInputEdited) {
                for (int inti = 0; inti < listModel.size(); inti++) {
                    // The edited bean must still be in listInputs. The last equal element gives
                    // the index that is removed and later refilled.
                    if (paramBeanInputListElement.equals(listModel.getElementAt(inti))) {
                        intRemInd = inti;
                        strInputColumn = paramBeanInputListElement.toString();
                    }
                }
                listModel.removeElementAt(intRemInd);

            } else {
                // Selects the string path from the tree
                String selectedPath = getSelectedPathString();
                //  Replaces unwanted strings from the selectPath
                selectedPath = returnReplacedSelectPath(selectedPath);
                // The tree path must be DB.SCH.TABLE.COLUMN.(type). The column token is skipped,
                // and "(4)" is stripped to 4 for the data type.
                StringTokenizer fullString = new StringTokenizer(selectedPath, ".");
                paramBeanInputListElement = new ParameterBean();

                String strInputcol = fullString.nextToken();
                paramBeanInputListElement.setParamDataBase(strInputcol);
                strInputcol = fullString.nextToken();
                paramBeanInputListElement.setParamSchema(strInputcol);
                strInputcol = fullString.nextToken();
                paramBeanInputListElement.setParamTableName(strInputcol);
                strInputcol = fullString.nextToken();
                strInputcol = fullString.nextToken();
                strInputcol = strInputcol.substring(1, strInputcol.length() - 1);
                paramBeanInputListElement.setDataType(Integer.parseInt(strInputcol));

            }//if (isInputEdited)

            String strColName = "";
            if (isInputEdited) {
                strColName = paramBeanInputListElement.getParamColumnName();
            } else {
                strColName = jTextAreaInputSubQuery.getText();
                strColName = strColName.toUpperCase();
                // New entries typed in this dialog are always stored as subqueries.
                blnInputSubquery = true;
            }

            String strQuery = jTextAreaInputSubQuery.getText();
            // Line breaks are removed, not turned into spaces, before the text is upper-cased.
            strQuery = strQuery.replaceAll("\n", "");
            strQuery = strQuery.toUpperCase();
            paramBeanInputListElement.setParamColumnName(strQuery);

            // Surrounding parentheses mark a subquery column. The edit handlers strip them again
            // before showing the text.
            if (blnInputSubquery) {
                paramBeanInputListElement.setParamColumnName("(" + strQuery + ")");
            }
            // Drops the part after the last dot of the old bean text, for example "DB.S.T.C" to
            // "DB.S.T", before it is matched against formula values.
            if (strInputColumn.indexOf(".") > 0) {
                strInputColumn = strInputColumn.substring(0, strInputColumn.lastIndexOf("."));
            }

            // Formula rows that point at the old column are rewritten before the new bean goes
            // back into the list.
            if (isInputEdited) {
                updateBoth(strInputColumn, paramBeanInputListElement, true);
            }
            listModel.add(intRemInd, paramBeanInputListElement);
        }
        // State is reset even when the text area was empty, so the next open starts as a new
        // entry.
        isInputEdited = false;
        paramBeanInputListElement = null;
        jDialogSubquery.dispose();

    }//end of jSQButtonOkActionPerformed

    private void assignBean(ParameterBean paramBeanSet, ParameterBean paramBeanGet) {
        paramBeanSet.setParamDataBase(paramBeanGet.getParamDataBase());
        paramBeanSet.setParamSchema(paramBeanGet.getParamSchema());
        paramBeanSet.setParamTableName(paramBeanGet.getParamTableName());
        paramBeanSet.setParamColumnName(paramBeanGet.getParamColumnName());
        paramBeanSet.setParamCondition(paramBeanGet.getParamCondition());
        paramBeanSet.setParamWhere(paramBeanGet.getParamWhere());
        paramBeanSet.setParamType(paramBeanGet.getParamType());
        paramBeanSet.setParamValue(paramBeanGet.getParamValue());
        paramBeanSet.setParamFormat(paramBeanGet.getParamFormat());
        paramBeanSet.setParamIsNull(paramBeanGet.getParamIsNull());
        paramBeanSet.setParamName(paramBeanGet.getParamName());
        paramBeanSet.setDataType(paramBeanGet.getDataType());
        paramBeanSet.setAggregateFunc(paramBeanGet.getAggregateFunc());
    }

    /**
     * The table gets its own copy of the bean with data type 0, so list and table never share one
     * object. Only the last matching row is rewritten.
     */
    private void updateBoth(String strInputColumn, ParameterBean paramBeanNew, boolean isInputColChanged) {

        if (isInputColChanged) {
            int intRowcount = tblFormula.getRowCount();
            int intRowIndex = -1;
            String strFormulaName = "";
            ParameterBean paramBeanListModelNew = null;
            paramBeanListModelNew = new ParameterBean();
            assignBean(paramBeanListModelNew, paramBeanNew);
            paramBeanListModelNew.setDataType(0);


            for (int inti = 0; inti < intRowcount; inti++) {
                if (strInputColumn.equalsIgnoreCase(tblFormula.getModel().getValueAt(inti, 1).toString())) {
                    strFormulaName = tblFormula.getModel().getValueAt(inti, 0).toString();
                    intRowIndex = inti;


                }
            }//for loop
            if (intRowIndex != -1) {
                Object[] rowData = new Object[]{strFormulaName, paramBeanListModelNew};
                DefaultTableModel tblModel = (DefaultTableModel) tblFormula.getModel();
                tblModel.removeRow(intRowIndex);
                tblModel.insertRow(intRowIndex, rowData);
            }
        }//if

    }//end of updateBoth

    /**
     * Only the subquery flags are cleared. isInputEdited and the edited bean stay as they were.
     */
    private void jSQButtonCancelActionPerformed(ActionEvent evt) {
        strSubquery = "";
        isSubquery = false;
        jDialogSubquery.dispose();
    }

    private void mnuInputColumnSubqueryActionPerformed(ActionEvent evt) {
        displayDialog(jDialogSubquery, 600, 300);
    }

    /**
     * Any click records the row, -1 when none. On a right click the popup is raised by a third of
     * its height below y 550 so it stays on screen.
     */
    private void tblFormulaMouseClicked(MouseEvent evt) {
        intFormulaClicked = tblFormula.getSelectedRow();
        if ((evt.getModifiers() & MouseEvent.BUTTON3_MASK) != 0) {
            int x = evt.getX();
            int y = evt.getY();
            if (y > 550) {
                y -= PopupMenuListitemremover.getHeight() / 3;
            }
            RemovePopupMenuItems(PopupMenuListitemremover, (Component) evt.getSource(), false);
            PopupMenuListitemremover.show((Component) evt.getSource(), x, y);
        }
    }

    /**
     * Entries without a bean use the form DB.SCH.TABLE.COL.(type)[COND]VALUE?[T] followed by one
     * trailing character. For example, "D.S.T.C.(12)[=]ABC [O]" gives condition "=", where "ABC"
     * and type "O". Values that contain "[" or "]" split into the wrong tokens.
     */
    private void jMenuItemEditCondtionActionPerformed(ActionEvent evt) {
        DefaultListModel listmodel = (DefaultListModel) selectedListObject.getModel();
        int listIndex = 0;
        int SelCondtionIndex = 0;
        String strElement = "";
        String searchString = "";
        String remainderString = "";
        String strCondition = "";
        String strSearchValue = "";

        listIndex = selectedListObject.getSelectedIndex();
        ParameterBean paramBean = new ParameterBean();
        String strTmp = "";
        if (listIndex != -1) {
            if (listmodel.get(listIndex) instanceof ParameterBean) {
                paramBean = (ParameterBean) listmodel.get(listIndex);
                loadFormats(paramBean.getDataType() + "", paramBean.getParamFormat());
            } else {

                strTmp = (String) listmodel.get(listIndex);
                //  Replaces unwanted strings from the selectPath
                strTmp = returnReplacedSelectPath(strTmp);

                StringTokenizer fullString = new StringTokenizer(strTmp, "[");

                searchString = fullString.nextToken();
                remainderString = fullString.nextToken();
                String strOptional = fullString.nextToken();

                StringTokenizer strColumn = new StringTokenizer(searchString, ".");
                String strDataType = "";
                if (strColumn.countTokens() > 0) {
                    paramBean.setParamDataBase(strColumn.nextToken());
                    paramBean.setParamSchema(strColumn.nextToken());
                    paramBean.setParamTableName(strColumn.nextToken());
                    paramBean.setParamColumnName(strColumn.nextToken());
                    strDataType = strColumn.nextToken();
                    strDataType = strDataType.substring(1, strDataType.length() - 1);
                    paramBean.setDataType(Integer.parseInt(strDataType));
                }
                loadFormats(strDataType, "");
                StringTokenizer remString = new StringTokenizer(remainderString, "]");
                paramBean.setParamType(strOptional.substring(0, strOptional.length() - 1));
                paramBean.setParamCondition(remString.nextToken());
                strTmp = remString.nextToken();
                strTmp = strTmp.substring(0, strTmp.length() - 1);
                paramBean.setParamWhere(strTmp);
            }

            strwhereListElement = paramBean;
            isEdited = true;
            selectedListObject.setModel(listmodel);
            boolean blncheck = false;
            // Type "O" marks the condition as optional.
            if (strwhereListElement.getParamType() != null && strwhereListElement.getParamType().equals("O")) {
                blncheck = true;
            }
            chkOptional.setSelected(blncheck);
            // Rebuilt in the dotted form with the data type in parentheses, whichever way the
            // entry was stored.
            searchString = paramBean.getParamDataBase() + "." + paramBean.getParamSchema() + "." + paramBean.getParamTableName() + "." + paramBean.getParamColumnName() + ".(" + paramBean.getDataType() + ")";
            strCondition = paramBean.getParamCondition();
            strSearchValue = paramBean.getParamWhere();


        }//if
        jTextFieldWhereCol.setText(searchString);

        // An unmatched or empty condition leaves index 0 selected.
        for (int inti = 0; inti < jComboBoxWhereOpt.getItemCount(); inti++) {
            if (strCondition.equals(jComboBoxWhereOpt.getItemAt(inti))) {
                SelCondtionIndex = inti;
            }
        }

        jComboBoxWhereOpt.setSelectedIndex(SelCondtionIndex);
        int intW, intH;
        // A parenthesized where value is a subquery and gets the larger text area, 600 by 300.
        // Plain values use the single field, 325 by 250.
        if (strSearchValue.startsWith("(")) {

            strSearchValue = strSearchValue.substring(1, strSearchValue.length() - 1);
            jScrollPane4.setVisible(true);
            jTextFieldWhereData.setVisible(false);
            jTextAreaSubQuery.setText(strSearchValue);
            intW = 600;
            intH = 300;

        } else {
            jScrollPane4.setVisible(false);
            jTextFieldWhereData.setVisible(true);
            jTextFieldWhereData.setText(strSearchValue);
            intW = 325;
            intH = 250;

        }

        displayDialog(jDialogSearch, intW, intH);
    }


    /**
     * Filled on first use by loadSqlTypes and reused afterwards.
     */
    static Class class$java$sql$Types;
    private JTable tblFormula;

}//end of IIEConfig
