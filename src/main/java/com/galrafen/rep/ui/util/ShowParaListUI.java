package com.galrafen.rep.ui.util;

import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;
import com.galrafen.truetransact.uicomponent.CTable;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Form to view, add, modify and delete parameters and save the changes to the
 * database.
 */
public class ShowParaListUI extends JFrame implements Observer {

    boolean selectedParamTableYesNo = false;
    boolean selectedDefaultParamListTableYesNo = false;
    int result = -1;
    Vector paramListTabRow;
    DefaultTableModel paramTableModel;
    DefaultTableModel defaultParamListTableModel;
    /**
     * Keys passed through Save in this session. They are compared case-insensitively when recorded
     * and matched in updateData, as Save matches the table's keys.
     */
    ArrayList dataFromSaveBtn = new ArrayList();
    /**
     * Keys passed through Delete in this session. deleteData sends only those found in
     * existingData.
     */
    ArrayList dataFromDeleteBtn = new ArrayList();
    List listUpdate;
    List listInsert;
    List listDelete;
    /**
     * First-column keys read when the form opened; the baseline that the Done diff compares
     * against.
     */
    ArrayList existingData = null;
    ArrayList newData = null;
    ArrayList allParamData;
    HashMap hashMap = new HashMap();

    /**
     * Creates the form filled with sample data.
     */
    public ShowParaListUI() {
        super();
        existingData = new ArrayList();
        initComponents();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension formSize = getSize();
        // The form size is clamped to the screen so that the centred position is never negative.
        // For example, a 600 by 400 form on a 1024 by 768 screen is placed at 212, 184.
        if (formSize.height > screenSize.height) {
            formSize.height = screenSize.height;
        }
        if (formSize.width > screenSize.width) {
            formSize.width = screenSize.width;
        }
        setLocation((screenSize.width - formSize.width) / 2, (screenSize.height - formSize.height) / 2);
        setVisible(true);
        Vector column = new Vector();
        Vector element = null;
        Vector row = new Vector();

        column.add("ARUNA");
        column.add("DEVARAJ");

        element = new Vector();
        element.add("11");
        element.add("12");
        row.add(element);

        element = new Vector();
        element.add("21");
        element.add("22");
        row.add(element);

        element = new Vector();
        element.add("31");
        element.add("33");
        row.add(element);

        paramTableModel = new DefaultTableModel(row, column);
        tblParamTable.setModel(paramTableModel);

        Vector defaultColumn = new Vector();
        Vector defaultElement = null;
        Vector defaultRow = new Vector();

        defaultColumn.add("ARUNA");

        defaultElement = new Vector();
        defaultElement.add("44");
        defaultRow.add(defaultElement);

        defaultElement = new Vector();
        defaultElement.add("11");
        defaultRow.add(defaultElement);

        defaultElement = new Vector();
        defaultElement.add("21");
        defaultRow.add(defaultElement);

        defaultElement = new Vector();
        defaultElement.add("55");
        defaultRow.add(defaultElement);

        defaultElement = new Vector();
        defaultElement.add("66");
        defaultRow.add(defaultElement);

        defaultElement = new Vector();
        defaultElement.add("33");
        defaultRow.add(defaultElement);

        defaultElement = new Vector();
        defaultElement.add("31");
        defaultRow.add(defaultElement);

        defaultElement = new Vector();
        defaultElement.add("333");
        defaultRow.add(defaultElement);

        defaultParamListTableModel = new DefaultTableModel(defaultRow, defaultColumn);
        tblDefaultParamaList.setModel(defaultParamListTableModel);

        // Remove from the default list every key already present in the parameter table
        ArrayList defaultParamaListData = new ArrayList();
        ArrayList paramTableData = new ArrayList();
        paramTableData = getDataArrayList(tblParamTable);
        int rowb = paramTableData.size();
        // Each outer pass reads the default list again because removeRow shifts the later rows up,
        // so indexes from an earlier read would point at the wrong keys. The break removes only
        // one default row per parameter key. The match is an exact, case-sensitive string
        // comparison of the first column.
        for (int i = 0; i < rowb; i++) {
            int rowa = tblDefaultParamaList.getRowCount();
            defaultParamaListData = getDataArrayList(tblDefaultParamaList);
            for (int j = 0; j < rowa; j++) {
                if (defaultParamaListData.get(j).equals(paramTableData.get(i))) {
                    defaultParamListTableModel.removeRow(j);
                    tblDefaultParamaList.setModel(defaultParamListTableModel);
                    break;
                }
            }
        }
        // With the sample data, five default keys remain after filtering, so the first message is
        // shown.
        if (tblDefaultParamaList.getRowCount() > 0) {
            lblStatusBar.setText("Select anyone of the Parameter Key and fill the Parameter Value.");
        } else {
            lblStatusBar.setText("Press New to add Parameter.");
        }
        existingData = getDataArrayList(tblParamTable);
        resetBtn(false);

    }

    /**
     * Creates the form with the given parameter table and default parameter
     * list data.
     */
    public ShowParaListUI(Vector paramTableRow, Vector paramTableColumn, Vector defaultListTableRow, Vector defaultListTableColumn) {
        super();

        // The models are built here, but initComponents installs empty ones, so they are set on
        // the tables again after it returns.
        paramTableModel = new DefaultTableModel(paramTableRow, paramTableColumn);
        defaultParamListTableModel = new DefaultTableModel(defaultListTableRow, defaultListTableColumn);
        existingData = new ArrayList();
        initComponents();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension formSize = getSize();
        if (formSize.height > screenSize.height) {
            formSize.height = screenSize.height;
        }
        if (formSize.width > screenSize.width) {
            formSize.width = screenSize.width;
        }
        setLocation((screenSize.width - formSize.width) / 2, (screenSize.height - formSize.height) / 2);
        setVisible(true);

        tblParamTable.setModel(paramTableModel);
        tblDefaultParamaList.setModel(defaultParamListTableModel);

        // Remove from the default list every key already present in the parameter table
        ArrayList paramTableData = new ArrayList();
        ArrayList defaultParamaListData = new ArrayList();
        paramTableData = getDataArrayList(tblParamTable);
        int rowb = paramTableData.size();
        // Each outer pass reads the default list again because removeRow shifts the later rows up.
        // The break removes only one default row per parameter key. For example, parameter keys
        // 11, 21 and 31 against defaults 44, 11, 21, 55, 66, 33, 31 and 333 leave 44, 55, 66, 33
        // and 333.
        for (int i = 0; i < rowb; i++) {
            int rowa = tblDefaultParamaList.getRowCount();
            defaultParamaListData = getDataArrayList(tblDefaultParamaList);
            for (int j = 0; j < rowa; j++) {
                if (defaultParamaListData.get(j).equals(paramTableData.get(i))) {
                    defaultParamListTableModel.removeRow(j);
                    tblDefaultParamaList.setModel(defaultParamListTableModel);
                    break;
                }
            }
        }

        if (tblDefaultParamaList.getRowCount() > 0) {
            lblStatusBar.setText("Select anyone of the Parameter Key and fill the Parameter Value.");
        } else {
            lblStatusBar.setText("Press New to add Parameter.");
        }
        // This snapshot of the first column is the baseline for insertData and deleteData. It is
        // taken after the filtering above and before any edits.
        existingData = getDataArrayList(tblParamTable);
        resetBtn(false);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        jPanelTableData = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tblParamTable = new com.galrafen.truetransact.uicomponent.CTable();
        jPanelButton = new javax.swing.JPanel();
        btnDone = new javax.swing.JButton();
        btnCancle = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        txtParamKey = new javax.swing.JTextField();
        txtParamValue = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        btnNew = new javax.swing.JButton();
        btnSave = new javax.swing.JButton();
        btnDelete = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        tblDefaultParamaList = new com.galrafen.truetransact.uicomponent.CTable();
        lblStatusBar = new javax.swing.JLabel();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        jPanelTableData.setLayout(new java.awt.GridBagLayout());

        jScrollPane1.setMinimumSize(new java.awt.Dimension(250, 200));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(250, 150));
        tblParamTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }));
        tblParamTable.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tblParamTableMouseClicked(evt);
            }
        });

        jScrollPane1.setViewportView(tblParamTable);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanelTableData.add(jScrollPane1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanelTableData, gridBagConstraints);

        btnDone.setText("Done");
        btnDone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDoneActionPerformed(evt);
            }
        });

        jPanelButton.add(btnDone);

        btnCancle.setText("Cancle");
        btnCancle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancleActionPerformed(evt);
            }
        });

        jPanelButton.add(btnCancle);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        getContentPane().add(jPanelButton, gridBagConstraints);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel1.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0)));
        txtParamKey.setMinimumSize(new java.awt.Dimension(100, 21));
        txtParamKey.setPreferredSize(new java.awt.Dimension(100, 21));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(txtParamKey, gridBagConstraints);

        txtParamValue.setMinimumSize(new java.awt.Dimension(100, 21));
        txtParamValue.setPreferredSize(new java.awt.Dimension(100, 21));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(txtParamValue, gridBagConstraints);

        jLabel1.setText("Parameter Key");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jLabel1, gridBagConstraints);

        jLabel2.setText("Parameter Value");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jLabel2, gridBagConstraints);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        btnNew.setText("New");
        btnNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNewActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(5, 3, 5, 3);
        jPanel2.add(btnNew, gridBagConstraints);

        btnSave.setText("Save");
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(5, 3, 5, 3);
        jPanel2.add(btnSave, gridBagConstraints);

        btnDelete.setText("Delete");
        btnDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(5, 3, 5, 3);
        jPanel2.add(btnDelete, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        jPanel1.add(jPanel2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 5, 10);
        getContentPane().add(jPanel1, gridBagConstraints);

        jScrollPane2.setMinimumSize(new java.awt.Dimension(100, 100));
        jScrollPane2.setPreferredSize(new java.awt.Dimension(100, 100));
        tblDefaultParamaList.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }));
        tblDefaultParamaList.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tblDefaultParamaListMouseClicked(evt);
            }
        });

        jScrollPane2.setViewportView(tblDefaultParamaList);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 10);
        getContentPane().add(jScrollPane2, gridBagConstraints);

        lblStatusBar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lblStatusBar.setText(" ");
        lblStatusBar.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        lblStatusBar.setBorder(new javax.swing.border.TitledBorder(""));
        lblStatusBar.setMinimumSize(new java.awt.Dimension(15, 23));
        lblStatusBar.setPreferredSize(new java.awt.Dimension(15, 23));
        lblStatusBar.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 5, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        getContentPane().add(lblStatusBar, gridBagConstraints);

        pack();
    }

    /**
     * Selecting a default parameter fills its key so that a value can be
     * entered and saved.
     */
    final void tblDefaultParamaListMouseClicked(MouseEvent evt) {
        selectedDefaultParamListTableYesNo = true;
        selectedParamTableYesNo = false;
        populateParamListTable(tblDefaultParamaList.getSelectedRow());
        lblStatusBar.setText("Fill the Parameter Value and press Save button to save in DataBase.");
        // The key is locked so that the saved row keeps the default key exactly. Delete is turned
        // off after populateParamListTable, because resetBtn(true) there turns it on, and the key
        // is not yet in the parameter table.
        txtParamKey.setEnabled(false);
        txtParamKey.setEditable(false);
        btnDelete.setEnabled(false);
    }

    /* When Cancle Button is pressed, form is closed; no action happens. */
    private void btnCancleActionPerformed(ActionEvent evt) {
        dispose();
    }

    /* When Done button is pressed the collected changes are sent to the database. */
    private void btnDoneActionPerformed(ActionEvent evt) {
        // allParamData is read before doSave because updateData and insertData take key and value
        // from it by row index. The three lists are recreated so that pressing Done again does not
        // resend entries from the earlier press.
        allParamData = new ArrayList();
        allParamData = getAllDataArrayList();
        listUpdate = new ArrayList();
        listInsert = new ArrayList();
        listDelete = new ArrayList();
        doSave();
    }

    /**
     * Call XMLRequestAction with all neccesary Details
     */
    private void doSave() {
        try {
            // The client's settings are loaded here, as the form's own start loads none.
            new IIEClient(false);
            ConfigurationManager config = IIEClient.getConfigurationManager();
            String resource = new StringBuffer().append(config.getENV("BASE_URL")).
                    append(config.getENV("SCHEDULE_TASK_RP")).toString();
            XMLRequestAction xmlRequestAction = IIEClient.getConfigurationManager().getXMLRequestAction();
            // newData must be read before the three builders run, because updateData and
            // insertData index into it. The call order does not change the lists that are built;
            // each one reads only the table snapshots and the recorded keys.
            newData = getDataArrayList(tblParamTable);
            updateData();
            deleteData();
            insertData();
            hashMap = new HashMap();
            hashMap.put("action", "PARAMETER_LIST");
            // Each list goes into the request only when it is non-empty, so an unchanged category
            // is absent from the map rather than sent as an empty list.
            if (listUpdate.size() > 0) {
                hashMap.put("listUpdate", listUpdate);
            }
            if (listDelete.size() > 0) {
                hashMap.put("listDelete", listDelete);
            }
            if (listInsert.size() > 0) {
                hashMap.put("listInsert", listInsert);
            }
            // The observer is registered before perform so that the reply reaches update().
            xmlRequestAction.addObserver(this);
            xmlRequestAction.perform(resource, hashMap, "PARAMETER_LIST");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "There was an error in Updating Database. Please try again.");
        }
    }

    /**
     * All Actions related to update to DB are identified and ArrayList is
     * created
     */
    public void updateData() {
        int row = dataFromSaveBtn.size();
        int rowExistingData = newData.size();
        for (int i = 0; i < row; i++) {
            List element = new ArrayList();
            for (int j = 0; j < rowExistingData; j++) {
                // A key counts as updated only if it was passed through Save and is still in the
                // table. A key that was saved and later deleted finds no row and is skipped. The
                // index j is used into allParamData, which relies on newData and allParamData both
                // being read from tblParamTable in the same row order. A key added with Save that
                // is not in existingData is also collected by insertData.
                if (newData.get(j).toString().equalsIgnoreCase(dataFromSaveBtn.get(i).toString())) {
                    element.addAll((ArrayList) allParamData.get(j));
                }
            }
            if (element.size() > 0) {
                listUpdate.add(element);
            }
            element = null;
        }
    }

    /**
     * All Actions related to Delete to DB are identified and ArrayList is
     * created
     */
    public void deleteData() {
        int row = dataFromDeleteBtn.size();
        int rowDelete = existingData.size();
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < rowDelete; j++) {
                // Only keys from the baseline snapshot are sent for deletion. A key that was added
                // and then deleted in the same session never reached the database, so nothing is
                // sent for it. A key deleted and added again is in the table, and goes as an update.
                if (existingData.get(j).equals(dataFromDeleteBtn.get(i)) && !newData.contains(existingData.get(j))) {
                    listDelete.add(existingData.get(j));
                }
            }
        }
    }

    /**
     * All Actions related to insert to DB are identified and ArrayList is
     * created
     */
    public void insertData() {
        boolean exists = false;
        int row = newData.size();
        int rowExistingData = existingData.size();
        for (int i = 0; i < row; i++) {
            List element = new ArrayList();
            for (int j = 0; j < rowExistingData; j++) {
                // When existingData is empty this inner loop never runs and exists keeps its false
                // value, so every row is collected. Otherwise each pass sets exists again before
                // it is read.
                if (existingData.get(j).equals(newData.get(i))) {
                    exists = true;
                    break;
                } else {
                    exists = false;
                }
            }
            if (exists == false) {
                // The index i lines up with allParamData because both lists were read from
                // tblParamTable in row order. The row goes as the table holds it: key, value and
                // type, which the server writes to PARAMETER_LIST.
                element.addAll((ArrayList) allParamData.get(i));
            }
            if (element.size() > 0) {
                listInsert.add(element);
            }
            element = null;
        }
    }

    /**
     * The parameter selection and the values are removed.
     */
    private void btnDeleteActionPerformed(ActionEvent evt) {
        selectedDefaultParamListTableYesNo = false;
        deleteParamTable();
        lblStatusBar.setText("Selected Paramter has been Deleted.");
        boolean status = false;
        for (int i = 0; i < dataFromDeleteBtn.size(); i++) {
            // The key field still holds the key of the deleted row, because resetText runs only
            // afterwards. The case-insensitive check keeps a key from being recorded twice.
            if (dataFromDeleteBtn.get(i).toString().equalsIgnoreCase(txtParamKey.getText())) {
                status = true;
                break;
            }
        }
        if (status == false) {
            dataFromDeleteBtn.add(txtParamKey.getText());
        }

        selectedParamTableYesNo = false;
        resetText();
        resetBtn(false);
    }

    /**
     * When user select any Parameter, it should be displayed on the respective
     * fields
     */
    final void tblParamTableMouseClicked(MouseEvent evt) {
        selectedParamTableYesNo = true;
        selectedDefaultParamListTableYesNo = false;
        populateParamTable(tblParamTable.getSelectedRow());
        lblStatusBar.setText("You can either Modify or Delete the selected Parameter.");
        // The key is locked because Save on a selected row changes only its value in column 1.
        txtParamKey.setEnabled(false);
        txtParamKey.setEditable(false);
    }

    /**
     * When user click the save button, the entered parameter is added to or
     * updated in the parameter table and remembered for saving
     */
    private void btnSaveActionPerformed(ActionEvent evt) {
        addParamTab();
        boolean status = false;
        for (int i = 0; i < dataFromSaveBtn.size(); i++) {
            // The key is read before resetText clears the field. The case-insensitive check keeps
            // a key from being recorded twice however often it is saved.
            if (dataFromSaveBtn.get(i).toString().equalsIgnoreCase(txtParamKey.getText())) {
                status = true;
                break;
            }
        }
        if (status == false) {
            dataFromSaveBtn.add(txtParamKey.getText());
        }
        // A row is removed from the default list only when the key came from it, so the same
        // default key cannot be picked and added again.
        if (selectedDefaultParamListTableYesNo) {
            defaultParamListTableModel.removeRow(tblDefaultParamaList.getSelectedRow());
            tblDefaultParamaList.setModel(defaultParamListTableModel);
        }
        selectedParamTableYesNo = false;
        selectedDefaultParamListTableYesNo = false;
        resetText();
        resetBtn(false);

    }

    /**
     * This should either update existing details or add as a new Parameter in
     * the respective Parameter list table
     */
    private void addParamTab() {
        try {
            if (selectedParamTableYesNo) {
                updateParamTable(tblParamTable.getSelectedRow());
            } else {
                result = 0;
                result = addParamTable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates and adds the details in respective table; with
     * replace/new::option
     *
     * @return always -1
     */
    public int addParamTable() {
        int option = -1;
        String columnData = new String();
        columnData = txtParamKey.getText();
        try {
            paramListTabRow = new Vector();
            paramListTabRow.add(txtParamKey.getText());
            paramListTabRow.add(txtParamValue.getText());
            // A new parameter has no type yet; the cell must not stay null for Done.
            paramListTabRow.add("");
            ArrayList data = new ArrayList();
            data = getDataArrayList(tblParamTable);
            int i = 0;
            int dataSize = data.size();
            boolean exist = false;
            while (i < dataSize) {
                if (data.get(i).toString().equalsIgnoreCase(columnData)) {
                    exist = true;
                    // No leaves the table unchanged
                    // and returns -1. Yes overwrites the value of the matching row i and keeps its
                    // key. The key match is case-insensitive.
                    if (JOptionPane.showConfirmDialog(
                            this,
                            "Want to replace this?",
                            "Delete Report Templet",
                            JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION) {
                        return -1;
                    }
                    this.updateParamTable(i);
                    break;
                }
                i++;
            }

            if (!exist) {
                this.insertParamTable(paramListTabRow);
            }
            // Every path returns -1; option is never changed.
            return option;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return option;
    }

    /**
     * Returns the values of the first column of a table as ArrayList
     */
    private ArrayList getDataArrayList(CTable table) {
        ArrayList dataArryList = new ArrayList();
        // Each cell's toString is taken, so every first-column cell must be non-null. Rows come in
        // table order, which the row indexes elsewhere rely on.
        int tblRowCount = table.getRowCount();
        for (int i = 0; i < tblRowCount; i++) {
            dataArryList.add(table.getValueAt(i, 0).toString());
        }
        return dataArryList;
    }

    /**
     * Returns all values of the parameter table as an ArrayList of rows
     */
    private ArrayList getAllDataArrayList() {
        ArrayList dataArryList = new ArrayList();
        int tblRowCount = tblParamTable.getRowCount();
        int tblColumnCount = tblParamTable.getColumnCount();
        // Each row becomes a list of strings in column order: the key at 0, the value at 1 and
        // the type at 2 (the columns SELECT_PARAMETER_LIST gives).
        for (int i = 0; i < tblRowCount; i++) {
            ArrayList data = new ArrayList();
            for (int j = 0; j < tblColumnCount; j++) {
                data.add(tblParamTable.getValueAt(i, j).toString());
            }
            dataArryList.add(data);
        }
        return dataArryList;
    }

    /**
     * Updates the existing details in ParameterTable
     *
     * @param row
     * @throws Exception
     */
    private void updateParamTable(int row) throws Exception {
        // Only column 1 is written; the key in column 0 is never changed here.
        tblParamTable.setValueAt(txtParamValue.getText(), row, 1);
        lblStatusBar.setText("Selected Paramter has been Modified.");
    }

    /**
     * Add the detail in Parmeter Table
     *
     * @param paramListTabRow
     */
    private void insertParamTable(Vector paramListTabRow) {
        paramTableModel.addRow(paramListTabRow);
        tblParamTable.setModel(paramTableModel);
        lblStatusBar.setText("Selected Paramter has been Added.");
    }

    /**
     * While doing modifications; populates the values in the text fields
     */
    public void populateParamTable(int row) {
        txtParamKey.setText(tblParamTable.getValueAt(row, 0).toString());
        txtParamValue.setText(tblParamTable.getValueAt(row, 1).toString());
        resetBtn(true);
    }

    /**
     * Shows the key of the selected default parameter in the key field
     */
    public void populateParamListTable(int row) {
        txtParamKey.setText(tblDefaultParamaList.getValueAt(row, 0).toString());
        resetBtn(true);
    }

    /**
     * Deletes the selected Entry from Parameter Table
     */
    private void deleteParamTable() {
        // A row must be selected. Delete is reached only after a click on the parameter table,
        // which enables it.
        paramTableModel.removeRow(tblParamTable.getSelectedRow());
        tblParamTable.setModel(paramTableModel);
    }

    /**
     * Enables the fields so that a new parameter can be entered
     */
    private void btnNewActionPerformed(ActionEvent evt) {
        selectedDefaultParamListTableYesNo = false;
        txtParamKey.setEnabled(true);
        txtParamValue.setEnabled(true);
        txtParamKey.setEditable(true);
        txtParamValue.setEditable(true);
        btnSave.setEnabled(true);
        // Delete stays off: no row of the parameter table is selected for it.
        btnDelete.setEnabled(false);
        btnNew.setEnabled(false);
        lblStatusBar.setText("Please fill Parameter Key and Parameter Value and press Save to add the Paramter.");
    }

    /**
     * Closes the window, as Cancle does
     */
    final void exitForm(WindowEvent evt) {
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        new ShowParaListUI().show();
    }

    @Override
    public void update(Observable o, Object obj) {
        try {
            String identifier = (((XMLRequestEvent) obj).getIdentifier()).toString();
            // Replies for other identifiers are ignored. Any reply text other than FAILED, in any
            // case, counts as success and closes the form. On FAILED, or when the request failed,
            // the form and the recorded keys stay as they are, so Done can be pressed again.
            if (!identifier.equalsIgnoreCase("PARAMETER_LIST")) {
                return;
            }
            String s = ((XMLRequestEvent) obj).getXML();
            if (!s.equalsIgnoreCase("FAILED")) {
                JOptionPane.showMessageDialog(this, "The changes were Updated in Database sucessfully.");
                dispose();
                lblStatusBar.setText("The changes were Updated in Database sucessfully.");
            } else {
                JOptionPane.showMessageDialog(this, "There was an error in Updating Database. Please try again.");
                return;
            }
        } catch (Exception e) {
            // getXML throws the request's own failure
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "There was an error in Updating Database. Please try again.");
        }
    }

    public void resetText() {
        txtParamKey.setText("");
        txtParamValue.setText("");
    }

    /**
     * True enables both fields, Save and Delete and disables New. False does the reverse, which is
     * the idle state between edits.
     */
    public void resetBtn(boolean yesNo) {
        txtParamKey.setEnabled(yesNo);
        txtParamValue.setEnabled(yesNo);
        txtParamKey.setEditable(yesNo);
        txtParamValue.setEditable(yesNo);
        btnSave.setEnabled(yesNo);
        btnDelete.setEnabled(yesNo);
        btnNew.setEnabled(!yesNo);
    }

    private javax.swing.JButton btnCancle;
    private javax.swing.JButton btnDelete;
    private javax.swing.JButton btnDone;
    private javax.swing.JButton btnNew;
    private javax.swing.JButton btnSave;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanelButton;
    private javax.swing.JPanel jPanelTableData;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel lblStatusBar;
    private com.galrafen.truetransact.uicomponent.CTable tblDefaultParamaList;
    private com.galrafen.truetransact.uicomponent.CTable tblParamTable;
    private javax.swing.JTextField txtParamKey;
    private javax.swing.JTextField txtParamValue;

}
