/*
 * Shows a dialog where the user picks one screen name from a combo box, and the combo's contents
 * depend on the operation code passed in. During construction, the combo gets one of three
 * fillings: the caller's list with every screen the DAO reports as DONE removed, those DONE
 * screens themselves, or nothing for any other code. OK stores the selected or typed item. Cancel
 * and the window's close box leave the selection null. Each of these three actions then hides and
 * disposes the dialog, after which callers read getSelectedScreen and isScreenComboEmpty.
 */
package com.galrafen.tools.workflow.ui;

import com.galrafen.tools.workflow.serverutils.WorkflowDAO;
import com.galrafen.tools.workflow.util.ClientConstants;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class ScreenSelectionDialog extends JDialog {
    
    /**
     * Stays null unless OK was pressed.
     */
    private String selectedScreen;
    private ArrayList availableScreenList;
    private int operation;
    /**
     * Starts true and stays true when the operation matches neither branch in getScreenCombo,
     * whose empty combo then counts as empty.
     */
    private boolean screenComboEmpty;
    
    WorkflowDAO workflowDAO = new WorkflowDAO();
    
    /** Creates new form ScreenSelectionDialog */
    public ScreenSelectionDialog(java.awt.Frame parent, boolean modal, int operation, ArrayList availableScreenList) {
        super(parent, modal);
        // Both fields must be assigned before initComponents, because getScreenCombo reads them
        // while the form is built.
        this.availableScreenList = availableScreenList;
        this.operation=operation;
        screenComboEmpty=true;
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        java.awt.GridBagConstraints gridBagConstraints;

        panComponent = new JPanel();
        lblScreen = new JLabel();
        cboScreen = getScreenCombo();
        panAction = new JPanel();
        btnOK = new JButton();
        btnCancel = new JButton();

        setTitle("Screen Selection");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        panComponent.setLayout(new GridBagLayout());

        panComponent.setBorder(new TitledBorder(null, "Select Screen", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.PLAIN, 11)));
        panComponent.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        lblScreen.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        lblScreen.setText("Select Screen for Rule Setting");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The label stretches across and sits to the right.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panComponent.add(lblScreen, gridBagConstraints);

        // Being editable, the combo lets the user type a name that is not in the list, and OK
        // returns that typed text.
        cboScreen.setEditable(true);
        cboScreen.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // With weightx 1.0, the combo takes all extra width.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panComponent.add(cboScreen, gridBagConstraints);

        getContentPane().add(panComponent, "Center");

        btnOK.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        btnOK.setText("OK");
        btnOK.setPreferredSize(new java.awt.Dimension(80, 24));
        btnOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOKActionPerformed(evt);
            }
        });

        panAction.add(btnOK);

        btnCancel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        btnCancel.setText("Cancel");
        btnCancel.setPreferredSize(new java.awt.Dimension(80, 24));
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        panAction.add(btnCancel);

        getContentPane().add(panAction, "South");

        // Centres the fixed 367x121 dialog, e.g. on a 1920x1080 screen x = (1920-367)/2 = 776 and
        // y = (1080-121)/2 = 479.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-367)/2, (screenSize.height-121)/2, 367, 121);
    }
    
    private void btnOKActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Reads the item before closeDialog disposes the combo.
        selectedScreen = (String)cboScreen.getSelectedItem();
        closeDialog(null);
    }
    
    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt)
    {
        closeDialog(null);
    }
    
    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt)
    {
        // Hiding first lets a modal caller's setVisible(true) return, and dispose then frees the
        // native window resources.
        setVisible(false);
        dispose();
    }
    
    public boolean isScreenComboEmpty() {
        return this.screenComboEmpty;
    }
    
    public String getSelectedScreen() {
        return selectedScreen;
    }
    
    // Operation 1 offers the screens not yet committed; operations 2 and 3 offer the committed screens.
    private JComboBox getScreenCombo() {
        if(this.operation == ClientConstants.ACTIONTYPE_NEW){
            // getFilteredList is called twice here, so the DAO is queried twice and the caller's
            // list is trimmed twice, the second pass finding nothing new to remove.
            screenComboEmpty=getFilteredList().size()==0;
            return new JComboBox(getFilteredList().toArray());
        }else if(this.operation == ClientConstants.ACTIONTYPE_EDIT || this.operation == ClientConstants.ACTIONTYPE_DELETE){
            screenComboEmpty=getCommittedScreens().size()==0;
            return new JComboBox(getCommittedScreens().toArray());
        }
        
        return new JComboBox();
    }
    
    private ArrayList getAvailableScreens() {
        return this.availableScreenList;
    }
    
    /**
     * Asks the DAO for screens with status DONE and turns each returned row into its SCREEN_CLASS
     * value. The result is expected to hold a list of row maps under the key ScreenNames.
     */
    private ArrayList getCommittedScreens() {
        ArrayList committedScreens = new ArrayList();
        HashMap map = new HashMap();
        // MAPNAME names the query to run and WHERE carries its status filter.
        map.put("MAPNAME", "getScreenByStatus");
        map.put("WHERE", "DONE");
        ArrayList screenList = (ArrayList)workflowDAO.getData(map).get("ScreenNames");
        int screenListSize = screenList.size();
        for(int i=0; i<screenListSize; i++)
            committedScreens.add(((HashMap)screenList.get(i)).get("SCREEN_CLASS"));
        return committedScreens;
    }
    
    /**
     * removeAll works on the very list passed to the constructor, so the caller's list also loses
     * every committed entry. For example, available [A, B, C] with committed [B] becomes [A, C]
     * both here and for the caller.
     */
    private ArrayList getFilteredList() {
        ArrayList availableScreenList = getAvailableScreens();
        availableScreenList.removeAll(getCommittedScreens());
        return availableScreenList;
    }
    
    private JButton btnCancel;
    private JButton btnOK;
    private JComboBox cboScreen;
    private JLabel lblScreen;
    private JPanel panAction;
    private JPanel panComponent;
    
}
