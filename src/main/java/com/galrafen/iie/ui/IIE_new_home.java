/*
 * Shows an internal frame where the user builds a list of database connections, each a row of data
 * source, schema, username and password in tblDatasource. Construction builds the widgets, asks
 * the server for data source names through XMLRequestAction with this frame as observer, and loads
 * the connections held in ClientContext into the table. Picking a data source sends a second
 * request for its schemas, and update fills the combo boxes as each reply arrives. The listeners
 * keep dbColumn and schemaColumn in step with the selections, Add validates them and appends a
 * row, and Save joins each row with '#' into ClientContext.
 */
package com.galrafen.iie.ui;

import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Implements Observer so that server replies to the requests sent by connectString reach this
 * frame through update.
 */
public class IIE_new_home extends javax.swing.JInternalFrame implements Observer{
    private static Logger logger = Logger.getLogger(IIE_new_home.class.getName());
    /**
     * Data source currently picked in cboDataSource; null when the blank entry is chosen, and
     * btnAddDataSourceActionPerformed refuses to add a row while it is null.
     */
    public String dbColumn = null;
    /**
     * Schema currently picked in cboSchema; its listener sets it, so it turns null whenever the
     * schema box is emptied and stays null until a schema reply refills the box.
     */
    public String schemaColumn = null;
    private JFrame main = null;
    /**
     * Set only by the IIEConfig constructor; when present, populateDatabaseConnections hands it
     * the saved list as well.
     */
    private IIEConfig iieConfig;
    /**
     * Data source names from the GetIIEProp reply, copied into cboDataSource after a leading blank
     * entry.
     */
    private ArrayList arrIIEDB = new ArrayList();
    
    /** Creates new IIE_new_home */
    public IIE_new_home(JFrame main) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // The components must exist before populateComponents sends the data source request, whose
        // reply fills cboDataSource, and before loadDbSettings writes rows into tblDatasource.
        initComponents();
        populateComponents();
        this.main = main;
        loadDbSettings();
        // Puts the wait cursor on the three panels; update switches them back to the default
        // cursor once a reply has been handled.
        waitCursor(Cursor.WAIT_CURSOR);
    }
    
    /**
     * Same sequence as the other constructors, but iieConfig is assigned, so Save also pushes the
     * list into that configuration screen.
     */
    public IIE_new_home(IIEConfig iieConfig) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        initComponents();
        populateComponents();
        this.iieConfig = iieConfig;
        loadDbSettings();
        waitCursor(Cursor.WAIT_CURSOR);
    }
  
    /**
     * Same sequence without main or iieConfig, so Save only updates ClientContext.
     */
    public IIE_new_home() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        initComponents();
        populateComponents();
        loadDbSettings();
        waitCursor(Cursor.WAIT_CURSOR);
    }

    /**
     * Rebuilds the table from ClientContext, where each entry has the form
     * datasource#schema#username#password, the same layout populateDatabaseConnections writes.
     */
    private void loadDbSettings() {
        Vector dbSettings = ClientContext.getInstance().getDatabaseConnections();

        // entries carry passwords, so only the count is printed
        System.out.println("Database connections: " + (dbSettings == null ? 0 : dbSettings.size()));
        if (dbSettings != null) {
            int dbSettingsSize = dbSettings.size();
            String totalStr = null;
            DefaultTableModel tableDataModel = null;
            StringTokenizer tokenizer = null;
            Vector rowVect = null;

            for (int i = 0; i < dbSettingsSize; i++) {
                totalStr = (String) dbSettings.get(i);
                tableDataModel = (DefaultTableModel) tblDatasource.getModel();
                // StringTokenizer skips empty fields between adjacent '#', which is why saved
                // entries hold a single space in place of an empty username or password; an entry
                // with fewer than four fields makes nextToken throw NoSuchElementException.
                tokenizer = new StringTokenizer(totalStr, "#");
                rowVect = new Vector();
                if (tokenizer.hasMoreTokens()) {
                    rowVect.add(tokenizer.nextToken());
                    rowVect.add(tokenizer.nextToken());
                    // After the third token the tokenizer sits on the '#' before the password, and
                    // nextToken("") returns everything from there; for 'ORA#HR#usr#pa#ss' the
                    // remainder is '#pa#ss' and substring(1) yields 'pa#ss'.
                    rowVect.add(tokenizer.nextToken());
                    // the password is the rest of the entry and may itself contain '#'
                    rowVect.add(tokenizer.nextToken("").substring(1));
                    // The body runs once, so row i mirrors entry i.
                    tableDataModel.insertRow(i, rowVect);
                }
            }
        }
        // Masks the password column with one '*' per character; the model keeps the real value, so
        // Save writes the unmasked password.
        tblDatasource.getColumnModel().getColumn(3).setCellRenderer(new PasswordRenderer('*'));
        tblDatasource.getTableHeader().setFont(new Font("Tahoma", Font.PLAIN, 11));
    }
    
    /**
     * Creates the widgets and lays them out on GridBag grids: the parameter panel in row 0 of the
     * content pane, the table panel in row 1 and the button panel in row 3.
     */
    private void initComponents() {
        panParameters = new JPanel();
        lblDataSource = new JLabel();
        cboDataSource = new JComboBox();
        lblSchema = new JLabel();
        cboSchema = new JComboBox();
        lblUsername = new JLabel();
        txtUsername = new JTextField();
        lblPassword = new JLabel();
        pasPassword = new JPasswordField();
        btnAddDataSource = new JButton();
        panSelectedDS = new JPanel();
        panDatasource = new JScrollPane();
        tblDatasource = new JTable();
        panButton = new JPanel();
        btnDelete = new JButton();
        btnSave = new JButton();
        btnClose = new JButton();

        getContentPane().setLayout(new GridBagLayout());

        setClosable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("Data Source Selection");
        setFrameIcon(new ImageIcon(getClass().getResource("/resources/iieserver/dbconfig.gif")));
        panParameters.setLayout(new GridBagLayout());

        panParameters.setBorder(new TitledBorder(null, "Select Data Source", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
        lblDataSource.setFont(new Font("Tahoma", Font.PLAIN, 11));  // NOI18N
        lblDataSource.setText("Data Source");
        lblDataSource.setToolTipText("");
        lblDataSource.setHorizontalTextPosition(SwingConstants.CENTER);
        // Within panParameters, labels sit in columns 0 and 2 anchored east and their fields in
        // columns 1 and 3 anchored west; data source and username share row 0, schema and password
        // row 1, and the add button takes column 4 of row 1.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panParameters.add(lblDataSource, gridBagConstraints);

        cboDataSource.setFont(new Font("Tahoma", Font.PLAIN, 11));
        // Both combo boxes are non-focusable, so they cannot take keyboard focus and are skipped
        // when tabbing between fields.
        cboDataSource.setFocusable(false);
        cboDataSource.setMinimumSize(new Dimension(150, 25));
        cboDataSource.setPreferredSize(new Dimension(200, 21));
        // Each selection change of the data source box can trigger a schema request through
        // cboDataSourceItemStateChanged.
        cboDataSource.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cboDataSourceItemStateChanged(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panParameters.add(cboDataSource, gridBagConstraints);

        lblSchema.setFont(new Font("Tahoma", Font.PLAIN, 11));  // NOI18N
        lblSchema.setText("Schema");
        lblSchema.setHorizontalTextPosition(SwingConstants.CENTER);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panParameters.add(lblSchema, gridBagConstraints);

        cboSchema.setFont(new Font("Tahoma", Font.PLAIN, 11));
        cboSchema.setFocusable(false);
        cboSchema.setMinimumSize(new Dimension(200, 21));
        cboSchema.setPreferredSize(new Dimension(200, 21));
        cboSchema.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                cboSchemaItemStateChanged(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panParameters.add(cboSchema, gridBagConstraints);

        lblUsername.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblUsername.setText("Username");
        lblUsername.setHorizontalTextPosition(SwingConstants.CENTER);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panParameters.add(lblUsername, gridBagConstraints);

        txtUsername.setFont(new Font("Tahoma", Font.PLAIN, 11));
        txtUsername.setMinimumSize(new Dimension(100, 21));
        txtUsername.setPreferredSize(new Dimension(150, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panParameters.add(txtUsername, gridBagConstraints);

        lblPassword.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblPassword.setText("Password");
        lblPassword.setMaximumSize(new Dimension(100, 16));
        lblPassword.setMinimumSize(new Dimension(100, 16));
        lblPassword.setHorizontalTextPosition(SwingConstants.CENTER);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // The password label carries the only weights in panParameters, so extra space in that
        // panel goes to column 2 and row 1.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panParameters.add(lblPassword, gridBagConstraints);

        pasPassword.setFont(new Font("Tahoma", Font.PLAIN, 11));
        pasPassword.setMinimumSize(new Dimension(100, 25));
        pasPassword.setPreferredSize(new Dimension(150, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panParameters.add(pasPassword, gridBagConstraints);

        btnAddDataSource.setFont(new Font("Tahoma", Font.PLAIN, 11));
        btnAddDataSource.setMnemonic('A');
        btnAddDataSource.setText("Add Data Source");
        btnAddDataSource.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnAddDataSourceActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panParameters.add(btnAddDataSource, gridBagConstraints);
        // The parameter panel stretches only horizontally, while the table panel below gets both
        // weights and so takes any extra height when the frame is resized.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        getContentPane().add(panParameters, gridBagConstraints);

        panSelectedDS.setLayout(new GridBagLayout());

        panSelectedDS.setBorder(new TitledBorder(null, "Selected Data Source(s)", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
        panDatasource.setFont(new Font("Tahoma", Font.PLAIN, 11));
        tblDatasource.setFont(new Font("Tahoma", Font.PLAIN, 11));
        // The table starts empty with four columns in a fixed order; the other methods read column
        // 0 as data source, 1 as schema, 2 as username and 3 as password.
        tblDatasource.setModel(new DefaultTableModel(new Object [][] {

            }, new String [] {
                "Data Source", "Schema", "Username", "Password"
            }));
        panDatasource.setViewportView(tblDatasource);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panSelectedDS.add(panDatasource, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        getContentPane().add(panSelectedDS, gridBagConstraints);

        panButton.setLayout(new GridBagLayout());

        btnDelete.setFont(new Font("Tahoma", Font.PLAIN, 11));
        btnDelete.setMnemonic('D');
        btnDelete.setText("Delete");
        btnDelete.setToolTipText("Delete data source connection");
        btnDelete.setMinimumSize(new Dimension(70, 25));
        btnDelete.setPreferredSize(new Dimension(70, 25));
        btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 10, 4, 10);
        panButton.add(btnDelete, gridBagConstraints);

        btnSave.setFont(new Font("Tahoma", Font.PLAIN, 11));
        btnSave.setMnemonic('S');
        btnSave.setText("Save");
        btnSave.setToolTipText("Save all the data source connections");
        btnSave.setPreferredSize(new Dimension(70, 25));
        btnSave.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // By their gridx values the buttons run Save, Delete, Close from left to right.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 10, 4, 10);
        panButton.add(btnSave, gridBagConstraints);
        
        btnClose.setFont(new Font("Tahoma", Font.PLAIN, 11));
        btnClose.setMnemonic('C');
        btnClose.setText("Close");
        btnClose.setToolTipText("Close the window");
        btnClose.setMinimumSize(new Dimension(70, 25));
        btnClose.setPreferredSize(new Dimension(70, 25));
        btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCloseActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 10, 4, 10);
        panButton.add(btnClose, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        getContentPane().add(panButton, gridBagConstraints);

        // Sizes the frame to the preferred sizes set above.
        pack();
    }
    
    private void btnCloseActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void btnSaveActionPerformed(ActionEvent evt) {
        //loads all the selected data source info from the table to the vector
        //popultes the text field in the configuration screen
        //stores the connections in the client context and closes
        ClientContext.getInstance().setDatabaseConnections(populateDatabaseConnections());
        dispose();
    }
    
    /**
     * Removes the highlighted row; getSelectedRow returns -1 when nothing is selected, and then
     * the table is left as it is.
     */
    private void btnDeleteActionPerformed(ActionEvent evt) {
        int selectedRow = tblDatasource.getSelectedRow();
        DefaultTableModel tableModel = (DefaultTableModel) tblDatasource.getModel();
        if (selectedRow != -1) {
            tableModel.removeRow(selectedRow);
        }
        tblDatasource.setModel(tableModel);
    }
    
    /**
     * Reads the box's current selection instead of the event's item, so a deselection caused by
     * emptying the box sets schemaColumn to null and a selection sets it to the new schema.
     */
    private void cboSchemaItemStateChanged(ItemEvent evt) {
        schemaColumn = (String) ((JComboBox) evt.getSource()).getSelectedItem();
    }
    private void cboDataSourceItemStateChanged(ItemEvent evt) {
        // a change fires a deselection and a selection; one request for the schemas is enough
        if (evt.getStateChange() != ItemEvent.SELECTED) {
            return;
        }
        dbColumn = (String) ((JComboBox) evt.getSource()).getSelectedItem();
        //calls populateschemas if a non-empty data source is selected
        if (dbColumn != null && !dbColumn.equals("")) {
            populateSchemas();
        } else {
            // The blank first entry clears both selections and the schema list, so Add then
            // reports that no valid data source is chosen.
            dbColumn = null;
            schemaColumn = null;
            cboSchema.removeAllItems();
        }
    }
   
    /**
     * Validates the current selections, requires a username for every data source except XML, then
     * appends a row unless the same data source and schema pair is already listed.
     */
    private void btnAddDataSourceActionPerformed(ActionEvent evt) {
        if (dbColumn == null) {
            JOptionPane.showMessageDialog(null, "Please select a valid data source.");
            return;
        }
        if (schemaColumn == null) {
            JOptionPane.showMessageDialog(null, "Please select a valid schema.");
            return;
        }
        String userName = txtUsername.getText();
        String password = pasPassword.getText();
        // equalsIgnoreCase exempts 'xml' or 'Xml' as well, matching update, which makes the
        // credential fields read-only for the same names.
        if(!dbColumn.equalsIgnoreCase("XML")){
            if (userName.trim().length() == 0) {
                JOptionPane.showMessageDialog(null, "Please enter the username.");
                return;
            }
        }

        // Duplicate rejection ignores username and password, so a second login for the same data
        // source and schema cannot be added.
        if (isDatasourceAlreadyAvailable()) {
            JOptionPane.showMessageDialog(null, "This data source is already selected.");
        } else {
            // The order must match the table columns; a null username or password becomes a single
            // space.
            String[] rowData = {
                dbColumn, schemaColumn, userName == null ? " " : userName, password == null ? " " : password
            };
            DefaultTableModel tableDataModel = (DefaultTableModel) tblDatasource.getModel();
            // Re-applies the masking renderer to column 3 before the row is added.
            tblDatasource.getColumnModel().getColumn(3).setCellRenderer(new PasswordRenderer('*'));
            tableDataModel.addRow(rowData);
        }
        // The credential fields are cleared after both an added row and a rejected duplicate, but
        // not after the earlier validation failures, which return before reaching here.
        txtUsername.setText("");
        pasPassword.setText("");
    }
    /**
     * Loads all the initial components required in the
     * gui screen.
     */
    private void populateComponents() {
        populateDatabases();
    }
 
    /**
     * Sends one request and registers this frame for the reply; type becomes the action parameter
     * and the third argument to perform, and update tells replies apart by comparing the event
     * identifier with GetIIEProp or CallServerSide.
     */
    public void connectString(String type, String dbColumnValue)
    {
        new IIEClient(false);
        ConfigurationManager config = IIEClient.getConfigurationManager();
        XMLRequestAction xmlRequestAction = IIEClient.getConfigurationManager().getXMLRequestAction();
        // Observable.addObserver ignores an observer already registered on that instance, so
        // repeated schema requests do not register this frame twice on it.
        xmlRequestAction.addObserver(this);
        String resource = "";
        // The target address is the BASE_URL setting followed directly by the MENU_RP setting,
        // with no separator added.
        resource = config.getENV("BASE_URL") + config.getENV("MENU_RP");
        HashMap params = new HashMap();
        params.put("action", type);
        params.put("dbColumn", dbColumnValue);
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        xmlRequestAction.perform(resource, params, type);
    }
    
    /**
     * Loads all the databases into the combo box
     */
    public void populateDatabases() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        connectString("GetIIEProp", "");

    }

    /**
     * Empties the schema box first, which also resets schemaColumn through its listener, so while
     * the reply is pending Add cannot pair the new data source with a schema left over from the
     * previous one.
     */
    private void populateSchemas() {
        cboSchema.removeAllItems();
        waitCursor(Cursor.WAIT_CURSOR);
        
        connectString("CallServerSide", dbColumn);
    }

    /**
     * Modified database connections are loaded into the
     * newly selected connections vector and is returned back.
     *
     * @return Newly selected data source connections
     */
    public Vector populateDatabaseConnections() {
        // Joins each row's four cells with '#', writing a single space for an empty username or
        // password so that loadDbSettings still finds four fields; the row ORA, HR, '' and 'pw'
        // becomes 'ORA#HR# #pw'.
        Vector argumentList = new Vector();
        DefaultTableModel tableDataModel = (DefaultTableModel) tblDatasource.getModel();
        tableDataModel.getColumnCount();
        int maxRows = tableDataModel.getRowCount();
        String resultString = null;
        for (int i = 0; i < maxRows; i++) {
            resultString = tableDataModel.getValueAt(i, 0) + "#"
                    + tableDataModel.getValueAt(i, 1) + "#"
                    + (tableDataModel.getValueAt(i, 2).equals("") ? " " : tableDataModel.getValueAt(i, 2))
                    + "#" + (tableDataModel.getValueAt(i, 3).equals("") ? " " : tableDataModel.getValueAt(i, 3));
            if (logger.isDebugEnabled()) {
                // the password column is left out of the log
                logger.debug("result String" + tableDataModel.getValueAt(i, 0) + "#" + tableDataModel.getValueAt(i, 1));
            }
            argumentList.add(resultString);
        }
        // The list returned to the caller is also handed to the configuration screen when this
        // frame was opened with one.
        if (iieConfig != null) {
            iieConfig.populateComponents(argumentList);
        }
        return argumentList;
    }

    /**
     * Checks whether the datasource selected is already existing.
     *
     * @return TRUE if the current database source is already selected else returns FALSE
     */
    private boolean isDatasourceAlreadyAvailable() {
        // Scans every row and compares columns 0 and 1 with the current selections using
        // case-sensitive equals; an empty table gives false.
        DefaultTableModel tableDataModel = (DefaultTableModel) tblDatasource.getModel();
        tableDataModel.getColumnCount();
        int maxRows = tableDataModel.getRowCount();
        for (int i = 0; i < maxRows; i++) {
            if (tableDataModel.getValueAt(i, 0).equals(dbColumn) && tableDataModel.getValueAt(i, 1).equals(schemaColumn)) {
                return true;
            }
        }
        return false;
    }

    //set or reset cursor
    private void waitCursor(int cursor) {
        // Only the three panels change here; a cursor set on the frame itself with setCursor is
        // left as it is.
        panParameters.setCursor(new java.awt.Cursor(cursor));
        panSelectedDS.setCursor(new java.awt.Cursor(cursor));
        panButton.setCursor(new java.awt.Cursor(cursor));
    }

    /**
     * Handles replies from XMLRequestAction and ignores any other Observable; after either known
     * reply the panels get the default cursor back, even when handling it threw an exception that
     * was caught.
     */
    public void update(Observable observable, Object obj) {
        if (observable instanceof XMLRequestAction){
            // In a GetIIEProp reply, the first element of the reply's list is itself the list of
            // data source names.
            if (((XMLRequestEvent)obj).getIdentifier().equals("GetIIEProp")){
                try {
                    arrIIEDB = (ArrayList)((ArrayList)((XMLRequestEvent)obj).getArraylistObject()).get(0);
                    System.out.println("Loading the configuration screen:" + arrIIEDB);
                    // The blank entry goes in first; added to the empty box it becomes the
                    // selection, which sends cboDataSourceItemStateChanged down its clearing
                    // branch instead of requesting schemas.
                    cboDataSource.addItem("");
                    int dbNumbers = arrIIEDB != null ? arrIIEDB.size() : 0;
                    for(int i=0;i<dbNumbers;i++){
                        cboDataSource.addItem(arrIIEDB.get(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (((XMLRequestEvent)obj).getIdentifier().equals("CallServerSide")){
                try {
                    ArrayList schemaList = (ArrayList)((XMLRequestEvent)obj).getArraylistObject();
                    System.out.println("Loading the schema:" + schemaList);
                    
                    // For an XML data source both credential fields become read-only, matching
                    // Add's skipped username check; any other source makes them editable again.
                    if(dbColumn.equalsIgnoreCase("XML")){
                        txtUsername.setEditable(false);
                        pasPassword.setEditable(false);
                    }else{
                        txtUsername.setEditable(true);
                        pasPassword.setEditable(true);
                    }
                    
                    int schemaListSize = schemaList.size();
                    System.out.println("            schemaListSize" + schemaListSize);
                    
                    // Clears before refilling; the first schema added to the empty box becomes its
                    // selection and so sets schemaColumn through the listener.
                    cboSchema.removeAllItems();
                    for (int i = 0; i < schemaListSize; i++) {
                        cboSchema.addItem(schemaList.get(i));
                    }
                    
                } catch (Exception e) {
                    logger.error(e.getMessage());
                }
            }
            waitCursor(Cursor.DEFAULT_CURSOR);
        }
    }

    private javax.swing.JButton btnAddDataSource;
    private javax.swing.JButton btnClose;
    private javax.swing.JButton btnDelete;
    private javax.swing.JButton btnSave;
    private javax.swing.JComboBox cboDataSource;
    private javax.swing.JComboBox cboSchema;
    private javax.swing.JLabel lblDataSource;
    private javax.swing.JLabel lblPassword;
    private javax.swing.JLabel lblSchema;
    private javax.swing.JLabel lblUsername;
    private javax.swing.JPanel panButton;
    private javax.swing.JScrollPane panDatasource;
    private javax.swing.JPanel panParameters;
    private javax.swing.JPanel panSelectedDS;
    /**
     * Its text is copied into the table as plain text; only PasswordRenderer hides it on screen.
     */
    private javax.swing.JPasswordField pasPassword;
    private javax.swing.JTable tblDatasource;
    private javax.swing.JTextField txtUsername;
}
