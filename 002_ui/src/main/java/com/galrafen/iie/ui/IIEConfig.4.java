package com.galrafen.iie.ui;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.rep.ui.dataContainer.table.IIETable;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Observer;
import java.util.StringTokenizer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Internal frame that edits the input, key, where and order-by lists and the formula table, and
 * passes result-table actions on to IIETable_2.
 */
public class IIEConfig extends JInternalFrame implements Observer{
     private IIETable IIETable_2 = new IIETable();
     private boolean isAllUsers = false;
     private boolean blnOrderBy = false;
     private String keyString = "";
     private DefaultListModel inputListmodel = new DefaultListModel();
     private DefaultListModel outputListmodel = new DefaultListModel();
     private DefaultListModel listInputCols = new DefaultListModel();
     private DefaultListModel tmplistInputCols = new DefaultListModel();
     private JButton btnLocLoad;
    private JButton btnLocSave;
    private JButton btnLocView;
    private JButton btnSerLoad;
    private JButton btnSerPublish;
    private JButton btnSerView;
    private JDialog jDlgReplace;
    private JDialog jdlgOrderby;
    private JList jlstInputCols;
    private JList jlstOrderby;
    private JList listInputs;
    private JList listKey;
    private JList listOperators;
    private JList listWhere;
    private JTable tblFormula;

     /**
      * Turns every plain-text entry of the input, key, where and order-by lists into a
      * ParameterBean and puts it back at the same index. Entries that are already beans are
      * skipped, so calling this again only converts new text entries. Text with fewer tokens than
      * a format needs makes nextToken throw NoSuchElementException, and a non-numeric data type
      * makes parseInt throw NumberFormatException.
      */
     private void changeToBean() { // Beans created and placed into the list anyhow..
          DefaultListModel listInputsModel = (DefaultListModel) listInputs.getModel();
          int InSize = listInputsModel.getSize();
          String strTmp = "";
          for(int j = 0; j < InSize; j++) {
               if (! (listInputsModel.getElementAt(j) instanceof ParameterBean)){
                    String searchStr = (String) listInputsModel.getElementAt(j);
                    StringTokenizer searchStringST = new StringTokenizer(searchStr, ".");
                    int intCountToken = searchStringST.countTokens();
                    int intIncrement = 0;
                    strTmp = "";
                    ParameterBean paramBean = new ParameterBean();

                    strTmp = searchStringST.nextToken();
                    intIncrement++;
                    paramBean.setParamDataBase(strTmp);
                    strTmp = searchStringST.nextToken();
                    intIncrement++;
                    paramBean.setParamSchema(strTmp);
                    strTmp = searchStringST.nextToken();
                    intIncrement++;
                    paramBean.setParamTableName(strTmp);
                    String strColumn = searchStringST.nextToken();
                    intIncrement++;
                    // The column name may itself hold dots, so every token between the table and
                    // the last token is joined back into it. For "db.sch.tab.a.b.(12)" there are 6
                    // tokens: after four reads intIncrement is 4, one more token is joined, the
                    // column becomes "a.b" and "(12)" is left for the data type.
                    if (intCountToken > intIncrement+1) {
                         while (intCountToken > intIncrement+1) {
                              strColumn = strColumn +'.'+searchStringST.nextToken();
                              intIncrement++;
                         }
                    }
                    strTmp =  GetSubString(strColumn, searchStr);
                    paramBean.setParamColumnName(strTmp);
                         /*Use this for datatype*/
                    strTmp = searchStringST.nextToken();
                    // The last token is the data type in one pair of brackets, so the first and
                    // last characters are dropped: "(12)" gives 12.
                    strTmp = strTmp.substring(1, (strTmp.length()-1));
                    int intDatatype = Integer.parseInt(strTmp);
                    paramBean.setDataType(intDatatype);
                    /*end*/
                    listInputsModel.remove(j);
                    // Removing and inserting at j keeps the list size the same, so InSize is still
                    // a valid loop bound.
                    listInputsModel.add(j, paramBean);
               }
          }
          /*End InputLIst*/

          /*Start KeyList*/
          DefaultListModel listKeyModel = (DefaultListModel) listKey.getModel();
          int keySize = listKeyModel.getSize();
          String keyName = "";
          for(int j = 0; j < keySize; j++) {
               if (! (listKeyModel.getElementAt(j) instanceof ParameterBean)){
                    String keyStr = (String) listKeyModel.getElementAt(j);
                    StringTokenizer keyString = new StringTokenizer(keyStr, ".");
                    ParameterBean paramBean = new ParameterBean();
                    strTmp = keyString.nextToken();
                    paramBean.setParamDataBase(strTmp); // Method that sets the database name.

                    strTmp = keyString.nextToken();
                    paramBean.setParamSchema(strTmp); // Method that sets the Schemaname.

                    strTmp = keyString.nextToken();
                    paramBean.setParamTableName(strTmp); //Method that sets the tablename.

                    strTmp = keyString.nextToken();
                    paramBean.setParamColumnName(strTmp); //Method that sets the column name.

                    strTmp = keyString.nextToken();
                    String strDataType = "";
                    // a '[' marks a key reference, a long '-' suffix a join condition
                    if((strTmp.indexOf("[") > 0) || (strTmp.indexOf("-") > 0 && strTmp.substring(strTmp.lastIndexOf("-")).length() > 10)) {
                         if(strTmp.indexOf("[") != -1) {
                              paramBean.setKeyReference("c");
                              // The type is read from index 1 up to one character before the
                              // marker, so only the single ')' is dropped before it.
                              strDataType = strTmp.substring(1, strTmp.indexOf("[")-1);
                         } else if (strTmp.indexOf("-") != -1){
                              String strJoin = strTmp.substring(strTmp.lastIndexOf("-")+1);
                              paramBean.setJoinCondition(strJoin);
                              strDataType = strTmp.substring(1, strTmp.lastIndexOf("-")-1);
                         }
                    }else {
                         strDataType = strTmp.substring(1, strTmp.length()-1);
                    }
                         paramBean.setDataType(Integer.parseInt(strDataType)); //Method that sets the datatype of the columnname.
                    listKeyModel.remove(j);
                    listKeyModel.add(j, paramBean);
               }
          }
          /*End Key List*/

          /*Start WhereList*/
          DefaultListModel listWhereModel = (DefaultListModel) listWhere.getModel();
          int whereSize = listWhereModel.getSize();
          for(int j = 0; j < whereSize; j++) {
               if (! (listWhereModel.getElementAt(j) instanceof ParameterBean)){
      /*where list entry: dbName.schemaname.<skipped>.tablename.colname.(datatype)[condition]value-[M|O]*/
                    String searchStr = (String) listWhereModel.getElementAt(j);
                    StringTokenizer searchStringST = new StringTokenizer(searchStr, ".");
                    String strOptional = "M";
                    String strDataType = "";
                    int intCountToken = searchStringST.countTokens();
                    int intIncrement = 0;
                    // The flag is "O" only when "-[O]" is present. "-[M]" or no "-[" at all gives
                    // the default "M".
                    if((searchStr.indexOf("-[M]") > 0) || (searchStr.indexOf("-[") == -1)) { /*if the optiona is Mandatory*/
                         strOptional = "M";
                    } else if(searchStr.indexOf("-[O]") > 0) {/*if the optiona is Optional*/
                         strOptional = "O";
                    }
                    if(strOptional.length()>0) searchStr = searchStr.substring(0, searchStr.length()-4);//to remove -[]
                    ParameterBean paramBean = new ParameterBean();
                    strTmp = searchStringST.nextToken();
                    paramBean.setParamDataBase(strTmp); // Method that sets the database name.
                    paramBean.setParamType(strOptional); // Method that sets type of Column Mandatory/optional.
                    strTmp = searchStringST.nextToken();
                    paramBean.setParamSchema(strTmp); // Method that sets the Schemaname.
                    // The third token of a where entry is read and discarded; the table name is
                    // the fourth.
                    strTmp = searchStringST.nextToken();
                    strTmp = searchStringST.nextToken();
                    paramBean.setParamTableName(strTmp); //Method that sets the tablename.

                    strTmp = searchStringST.nextToken();
                    paramBean.setParamColumnName(strTmp); //Method that sets the column name.
                    strTmp = searchStringST.nextToken();
                    // The sixth token looks like "(12)[=]abc-[O]". The type is the text between
                    // the first character and the first ')', here 12.
                    strDataType = strTmp.substring(1);
                    strDataType = strDataType.substring(0, strDataType.indexOf(")"));

                    int intDatatype = Integer.parseInt(strDataType);
                    paramBean.setDataType(intDatatype); //Method that sets the datatype of the columnname.
                    // The 4-character "-[M]" or "-[O]" suffix is cut off so that it does not end
                    // up in the search value.
                    if(strTmp.indexOf("-[") > 0) {
                         strTmp = strTmp.substring(0, strTmp.length()-4);
                    }
                    StringTokenizer strWhereTokens = new StringTokenizer(strTmp, "[");
                    if(strWhereTokens.countTokens() > 0) {
                         String strColName = strWhereTokens.nextToken(); // toget the column name though not required just for assurance
                         String strTmpWhere = strWhereTokens.nextToken(); // is the next token.

                         // After splitting on '[', the second token "=]abc" holds the condition
                         // before ']' ("=") and the search value after it ("abc").
                         String strCondition = strTmpWhere.substring(0, strTmpWhere.indexOf("]"));
                         paramBean.setParamCondition(strCondition); //Method that sets the conditionality.

                         String strSearchValue = strTmpWhere.substring(strTmpWhere.indexOf("]")+1);
                         paramBean.setParamWhere(strSearchValue); //Method that sets the search value given.
                    }
                    listWhereModel.remove(j);
                    listWhereModel.add(j, paramBean);
               }
          }
          /*End Where list*/

          /*Start for Formula Table*/
          //Assume all parameter lists have been Beansd here.
          DefaultTableModel tblModel = (DefaultTableModel) tblFormula.getModel();
          int intFormula = tblModel.getRowCount();
          // This loop casts every input entry to ParameterBean, so it has to run after the input
          // list has been converted above. Moving it earlier would raise a ClassCastException on
          // text entries.
          for(int inti = 0;inti <  intFormula; inti++ ){
               String strName = tblModel.getValueAt(inti,0).toString();
               String strValue =   tblModel.getValueAt(inti,1).toString();
               InSize = listInputsModel.getSize();
               strTmp = "";
               String strOptrs = ((DefaultListModel)listOperators.getModel()).toString();
               for(int j = 0; j < InSize; j++) {
                    // A value is matched against the operators list through that list's text form,
                    // so any value that appears as a substring of it is treated as an operator and
                    // left alone.
                    if(strOptrs.indexOf(strValue) == -1){
                         ParameterBean paramBean = (ParameterBean) listInputsModel.getElementAt(j);
                         String strlistInputcol = paramBean.toString();
                         // A row whose value equals an input bean's text, ignoring case, is
                         // replaced at the same row index by one that holds the bean itself.
                         if(strlistInputcol.equalsIgnoreCase(strValue)){
                              Object[] rowData = {strName, paramBean};
                              tblModel.removeRow(inti);
                              tblModel.insertRow(inti, rowData);
                         }
                    }
               }
          }
          /*End for Formula Table*/

          /*Start OrderBy List*/
          if(jlstOrderby.getModel()!=null){
          if((jlstOrderby.getModel()).getSize()>0 ){
          DefaultListModel listOrderByModel = (DefaultListModel) jlstOrderby.getModel();
          int orderbySize = listOrderByModel.getSize();
          for(int j = 0; j < orderbySize; j++) {
               if (! (listOrderByModel.getElementAt(j) instanceof ParameterBean)){
                    String searchStr = (String) listOrderByModel.getElementAt(j);
                    StringTokenizer searchStringST = new StringTokenizer(searchStr, ".");
                    int intCountToken = searchStringST.countTokens();
                    int intIncrement = 0;
                    strTmp = "";
                    ParameterBean paramBean = new ParameterBean();

                    strTmp = searchStringST.nextToken();
                    intIncrement++;
                    paramBean.setParamDataBase(strTmp);
                    strTmp = searchStringST.nextToken();
                    intIncrement++;
                    paramBean.setParamSchema(strTmp);
                    strTmp = searchStringST.nextToken();
                    intIncrement++;
                    paramBean.setParamTableName(strTmp);
                    String strColumn = searchStringST.nextToken();
                    intIncrement++;
                    if (intCountToken > intIncrement+1) {
                         while (intCountToken > intIncrement+1) {
                              strColumn = strColumn +'.'+searchStringST.nextToken();
                              intIncrement++;
                         }
                    }
                    strTmp =  GetSubString(strColumn, searchStr);
                    paramBean.setParamColumnName(strTmp);
                         /*Use this for datatype*/
                    strTmp = searchStringST.nextToken();
                    strTmp = strTmp.substring(1, (strTmp.length()-1));
                    int intDatatype = Integer.parseInt(strTmp);
                    paramBean.setDataType(intDatatype);
                    /*end*/
                    listOrderByModel.remove(j);
                    listOrderByModel.add(j, paramBean);
               }
          }
          }
          }
          /*End OrderbyList*/

     }

     private void jbutFindActionPerformed(java.awt.event.ActionEvent evt) {
              jlstInputCols.setSelectedIndex(2);
    }

     /**
      * Moves the selected where entry one place down by removing it and inserting it one index
      * later, and the selection follows the entry. The last entry and the no-selection index -1
      * are left unchanged.
      */
     private void jbutDownArrowActionPerformed(java.awt.event.ActionEvent evt) {
          if(listWhere.getModel()!=null){
               DefaultListModel listModel = (DefaultListModel) listWhere.getModel();

               int selListIndex = listWhere.getSelectedIndex();
               if (selListIndex < listModel.getSize()-1 && selListIndex >= 0) {
                    Object obj = listModel.getElementAt(selListIndex);
                    listModel.removeElementAt(selListIndex);
                    listModel.add(selListIndex+1,obj);
                    // Maintain the selection
                    listWhere.setSelectedIndex(selListIndex+1);
               }
          }
    }

     private void jbutUpActionPerformed(java.awt.event.ActionEvent evt) {
          if(listWhere.getModel()!=null){
               DefaultListModel listModel = (DefaultListModel) listWhere.getModel();

               int selListIndex = listWhere.getSelectedIndex();
               // The check against 0 also excludes -1, so nothing moves when no entry is selected.
               if (selListIndex > 0) {
                    Object obj = listModel.getElementAt(selListIndex);
                    listModel.removeElementAt(selListIndex);
                    listModel.add(selListIndex-1,obj);
                    // Maintain the selection
                    listWhere.setSelectedIndex(selListIndex-1);
               }
          }
    }

     /**
      * The selection index comes from jlstOrderby while the move is done in outputListmodel, so
      * both must refer to the same model. The range check also rejects -1, which means no
      * selection.
      */
     private void jbutDownActionPerformed(java.awt.event.ActionEvent evt) {
               int selListIndex = jlstOrderby.getSelectedIndex();
               Object objElement;
               if(outputListmodel!= null){
                    if (selListIndex < outputListmodel.getSize()-1 && selListIndex >= 0) {
                         objElement = outputListmodel.get(jlstOrderby.getSelectedIndex());
                         outputListmodel.remove(selListIndex);
                         outputListmodel.add(selListIndex+1, objElement);
                    // Maintain the selection
                         jlstOrderby.setSelectedIndex(selListIndex+1);
                    }
               }
    }

     private void jbutCancelActionPerformed(java.awt.event.ActionEvent evt) {
          // The dialog edits the list models directly, so closing it keeps any moves already made,
          // exactly like OK.
          jdlgOrderby.dispose();
    }

     private void jbutUPActionPerformed(java.awt.event.ActionEvent evt) {
               int selListIndex = jlstOrderby.getSelectedIndex();
               if (selListIndex > 0) {
                    Object objElement = outputListmodel.get(jlstOrderby.getSelectedIndex());
                    outputListmodel.remove(selListIndex);
                    outputListmodel.add(selListIndex-1, objElement);
               // Maintain the selection
                    jlstOrderby.setSelectedIndex(selListIndex-1);
               }
    }

     private void jbutOkActionPerformed(java.awt.event.ActionEvent evt) {
          jdlgOrderby.dispose();
    }

     private void jbutRemoveActionPerformed(java.awt.event.ActionEvent evt) {
          if(outputListmodel.getSize()>0){
               if(jlstOrderby.getSelectedIndex()>=0){
                    // The item is added to the input columns before it is removed here. Adding
                    // does not change jlstOrderby's selection, so the same index is still valid
                    // for the remove.
                    Object objElement = outputListmodel.get(jlstOrderby.getSelectedIndex());
                    inputListmodel.addElement(objElement);
                    jlstInputCols.setModel(inputListmodel);
                    outputListmodel.remove(jlstOrderby.getSelectedIndex());
               }
               else
                    JOptionPane.showMessageDialog(null,"Please choose any one item from the Orderby list.","Order by",JOptionPane.INFORMATION_MESSAGE);
          }
          else
               JOptionPane.showMessageDialog(null,"Orderby List cannot be empty","Order by",JOptionPane.INFORMATION_MESSAGE);
    }

     private void jbutAddActionPerformed(java.awt.event.ActionEvent evt) {
          if(inputListmodel.getSize()>0){
               if(jlstInputCols.getSelectedIndex()>=0){
                    // The selected index is read again after the item has been added to the
                    // order-by list. Only the other list has changed, so the index still points at
                    // the same entry.
                    Object objElement = inputListmodel.get(jlstInputCols.getSelectedIndex());
                    if(outputListmodel== null){
                         outputListmodel = (DefaultListModel)jlstOrderby.getModel();
                    }
                    outputListmodel.addElement(objElement);
                    jlstOrderby.setModel(outputListmodel);
                    inputListmodel.remove(jlstInputCols.getSelectedIndex());
               }
               else
                    JOptionPane.showMessageDialog(null,"Please choose any one item from the Input column list.","Order by",JOptionPane.INFORMATION_MESSAGE);
          }
          else
               JOptionPane.showMessageDialog(null,"Input column List cannot be empty","Order by",JOptionPane.INFORMATION_MESSAGE);
    }

     private void jmnuitemOrderbyActionPerformed(java.awt.event.ActionEvent evt) {
          blnOrderBy = true;
          showOrderBy();
    }

    private void showOrderBy() {
         // An order-by list that already has entries is kept, so reopening the dialog keeps the
         // earlier choice.
         if(jlstOrderby.getModel().getSize()>0){
              outputListmodel = (DefaultListModel)jlstOrderby.getModel();
         }
        listInputCols = (DefaultListModel)listInputs.getModel();
         // copy of the input columns without the ones already in the order-by list
         tmplistInputCols = new DefaultListModel();
        for(int inti=0;inti<listInputCols.getSize();inti++){
          tmplistInputCols.add(inti,listInputCols.get(inti));
         }
         if(outputListmodel != null && outputListmodel.getSize()>0){
              for(int inti=0;inti<outputListmodel.getSize();inti++){
                    tmplistInputCols.removeElement(outputListmodel.get(inti));
              }
        }
       jlstInputCols.setModel(tmplistInputCols);
       // inputListmodel now refers to the copy shown in jlstInputCols, so Add and Remove act on
       // the list the user sees.
       inputListmodel = tmplistInputCols;
     displayDialog(jdlgOrderby,650,450);
    }

   private void clearAction(){
       DefaultListModel lstmodel = new DefaultListModel();
       jlstOrderby.setModel(lstmodel);
       // outputListmodel has to follow the model of jlstOrderby, because the up, down and remove
       // handlers take the index from jlstOrderby but edit outputListmodel.
       outputListmodel = lstmodel;
       jlstInputCols.setModel(tmplistInputCols);
   }

    private void btnLocSaveAsActionPerformed(ActionEvent evt) {
         isAllUsers = false;
         // Saving needs at least one input column; otherwise only a message is shown.
         if(listInputs.getModel().getSize() > 0){
              SaveTemplate(0, true);
         } else {
              JOptionPane.showMessageDialog(null, "InputColumns cannot be empty.", "Save As Template", JOptionPane.INFORMATION_MESSAGE);
         }
    }

    private void btnClearSelectionActionPerformed(ActionEvent evt) {
        IIETable_2.clearSelection();
    }

    private void btnSelectAllActionPerformed(ActionEvent evt) {
        IIETable_2.selectAll();
    }

    private void btnCopyActionPerformed(ActionEvent evt) {
        IIETable_2.copy();
    }

    private void btnSumActionPerformed(ActionEvent evt) {
         IIETable_2.calculateSelectedTotal();
    }

    private void btnCustomizeReportActionPerformed(ActionEvent evt) {
    	btnDesignReportActionPerformed(evt);
    }

    private void btnPlotPieGraphActionPerformed(ActionEvent evt) {
        IIETable_2.plotPieGraph();
    }

    private void btnPlotBarGraphActionPerformed(ActionEvent evt) {
        
       IIETable_2.plotBarGraph();

    }

    private void btnPlotLineGraphActionPerformed(ActionEvent evt) {
        IIETable_2.plotLineGraph();
    }

    private void btnMailasXMLActionPerformed(ActionEvent evt) {
         IIETable_2.mailTo(IIETable.XML_TYPE);
    }

    private void btnExportasXMLActionPerformed(ActionEvent evt) {
        IIETable_2.exportTo(IIETable.XML_TYPE);
    }

    private void btnMailasExcelActionPerformed(ActionEvent evt) {
         IIETable_2.mailTo(IIETable.CSV_TYPE);
    }

    private void btnExporttoExcelActionPerformed(ActionEvent evt) {
        IIETable_2.exportTo(IIETable.CSV_TYPE);
    }

    private void btnOpeninExcelActionPerformed(ActionEvent evt) {
         IIETable_2.openInExcel();
    }

    private void btnUnfilterActionPerformed(ActionEvent evt) {
        IIETable_2.unfilter();
    }

    private void btnFilterActionPerformed(ActionEvent evt) {
        IIETable_2.filter();
    }

    private void btnTransposeActionPerformed(ActionEvent evt) {
         IIETable_2.transpose();
    }

    private void btnDescendingActionPerformed(ActionEvent evt) {
        // true asks IIETable_2 for descending order, false for ascending.
        IIETable_2.sort(true);
    }

    private void btnAscendingActionPerformed(ActionEvent evt) {
        IIETable_2.sort(false);
    }

     /*
      to show a raised border on enter and remove it on exit
      **/
     
     private void btnLocViewMouseExited(MouseEvent evt) {
         btnLocView.setBorder(null);
     }

     private void btnLocViewMouseEntered(MouseEvent evt) {
         btnLocView.setBorder(new BevelBorder(BevelBorder.RAISED));
     }

     private void btnLocLoadMouseExited(MouseEvent evt) {
         btnLocLoad.setBorder(null);
     }

     private void btnLocLoadMouseEntered(MouseEvent evt) {
         btnLocLoad.setBorder(new BevelBorder(BevelBorder.RAISED));
     }

     private void btnLocSaveMouseExited(MouseEvent evt) {
         btnLocSave.setBorder(null);
     }

     private void btnLocSaveMouseEntered(MouseEvent evt) {
         btnLocSave.setBorder(new BevelBorder(BevelBorder.RAISED));
     }

     private void btnSerViewMouseExited(MouseEvent evt) {
         btnSerView.setBorder(null);
     }

     private void btnSerViewMouseEntered(MouseEvent evt) {
         btnSerView.setBorder(new BevelBorder(BevelBorder.RAISED));
     }

     private void btnSerLoadMouseExited(MouseEvent evt) {
         btnSerLoad.setBorder(null);
     }

     private void btnSerLoadMouseEntered(MouseEvent evt) {
         btnSerLoad.setBorder(new BevelBorder(BevelBorder.RAISED));
     }

     private void btnSerPublishMouseExited(MouseEvent evt) {
         btnSerPublish.setBorder(null);
     }

  private void btnSerPublishMouseEntered(MouseEvent evt) {
      btnSerPublish.setBorder(new BevelBorder(BevelBorder.RAISED));
  }
    private void jButton2ActionPerformed(ActionEvent evt) {
        jDlgReplace.setVisible(false);
    }

    private void mnuItemViewLocalActionPerformed(ActionEvent evt) {
        btnSerViewActionPerformed(evt);
    }

    private void mnuItemViewServerActionPerformed(ActionEvent evt) {
        btnSerViewActionPerformed(evt);
    }

    private void mnuItemLoadServerActionPerformed(ActionEvent evt) {
        btnSerLoadActionPerformed(evt);
    }

    private void mnuItemPublishServerActionPerformed(ActionEvent evt) {
        btnSerPublishActionPerformed(evt);
    }


}
