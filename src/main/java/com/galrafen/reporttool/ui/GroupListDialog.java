/*
 * Shows a dialog for choosing which data fields to group by and in what order, with the available
 * fields in a left list and the chosen group fields in a right list. showUI fills two list models
 * from the caller's lists, binds them to the JLists and blocks while the dialog is shown modally;
 * the arrow buttons move selected names between the models, and the up/down buttons reorder the
 * group list. The Ok and Cancel handlers set the shared valid flag before disposing, and showUI
 * returns that flag. After showUI returns, getGroupList reads the ordered group fields back out of
 * the right-hand model.
 */
package com.galrafen.reporttool.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * The two DefaultListModel fields are the only state the buttons edit; the JLists only display
 * them, so every move or reorder happens on the models.
 */
public class GroupListDialog extends JDialog {

    /**
     * Both models are replaced in setListModel, so these initial instances only matter if the
     * lists are read before showUI runs.
     */
    private DefaultListModel lmdDataField = new DefaultListModel();
    private DefaultListModel lmdGroupList = new DefaultListModel();
    /**
     * Offsets added to the selected index by moveItemInList, so UP swaps with the row above and
     * DOWN with the row below.
     */
    private final int DIRECTION_UP = -1;
    private final int DIRECTION_DOWN = 1;

    /**
     * Set to true only by Ok and to false by Cancel; closing through the window frame leaves
     * whatever value it already held.
     */
    boolean valid = false;

    /** Creates new form GroupListDialog */
    public GroupListDialog(Frame parent, boolean modal) {

        super(parent, modal);
        initComponents();
    }

    /** 
     * Method for show the GUI.
     */
    public boolean showUI(List dataField, List groupList) {

        // The models must be built before setLists binds them, because setLists hands the current
        // model references to the JLists.
        setListModel(dataField, groupList);
        setLists();
        // When the dialog was built as modal, this call blocks until Ok, Cancel or the window
        // close disposes it, so valid is read only after the user has finished.
        show();
        return valid;
    }

    /**
     * Method for prepare the ListModel for dataField and SelectedField
     */
    private void setListModel(List dataField, List groupList) {

        // Fresh models are created on each call, so a second showUI starts from the given lists
        // rather than from earlier moves.
        lmdGroupList = new DefaultListModel();
        lmdDataField = new DefaultListModel();

        int i = 0;
        int size;

        /* Fill lmdGroupList from groupList */
        if (groupList != null) {
            // The group model is filled first on purpose, because the data field loop below asks
            // existInGroupList about this model's contents.
            size = groupList.size();
            for (i = 0; i < size; i++) {
                lmdGroupList.addElement ((String) groupList.get(i));
            }
        } 

        /* Set lmdDataField excluding Elements in the group list */
        if (dataField != null) {
            size = dataField.size();
            for (i = 0; i < size; i++) {
                // Fields already grouped are left out of the left list, so no name appears on both
                // sides; with the test lists, 8 data fields minus Emp_No and Emp_Dpt leaves 6.
                if ( !existInGroupList((String) dataField.get(i)) ) {
                    lmdDataField.addElement((String) dataField.get(i));
                }
            }
        }
    }

    /**
     * Set the listModels into JList
     */
    private void setLists() {

        lstDataField.setModel(lmdDataField);
        lstGroupList.setModel(lmdGroupList);
    }
    
    /**
     * check weather the Data Field is already exist in the Group Field.
     */
    private boolean existInGroupList( String dataField) {

        boolean result = false;
        int i = 0;
        int size = lmdGroupList.size();

        for (i = 0; i < size; i++ ) {
            
            // A linear scan using String equality, stopping at the first match; cost grows with
            // the group list size for every data field checked.
            if (dataField.equals((String)(lmdGroupList.getElementAt(i)))) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Return the list of group fields.
     */
    public List getGroupList() {

        // Returns a new ArrayList holding the model's current order, so later edits to the
        // returned list do not touch the dialog. It reflects moves made even if Cancel closed the
        // dialog, which is why main checks showUI's result first.
        List list = null;
        
        if (lmdGroupList != null) {
            
            list = new ArrayList();
            int size = lmdGroupList.size();
            
            for (int i = 0; i < size; i++) {
                list.add((String) lmdGroupList.getElementAt(i));
            }
            return list;
        }
        return list;
    }
                             
    /**
     * Builds the widget tree. In panMain, the data field list sits in column 0 and the move
     * buttons in column 1, then the group panel follows on the same row. The Ok/Cancel row sits
     * below and spans three columns.
     */
    private void initComponents() {
        panMain = new JPanel();
        srpDataField = new JScrollPane();
        lstDataField = new JList();
        panBtnsOK_CANCEL = new JPanel();
        btnOk = new JButton();
        btnCancel = new JButton();
        panBtnsMoveDF = new JPanel();
        btnMoveRight = new JButton();
        btnMoveLeft = new JButton();
        GroupPanel = new JPanel();
        srpGroupList = new JScrollPane();
        lstGroupList = new JList();
        panBtnsMoveUP_DOWN = new JPanel();
        btnMoveUp = new JButton();
        btnMoveDown = new JButton();

        setTitle("GroupSettings");
        // Routes the window close button through closeDialog, which disposes the dialog without
        // changing valid.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        panMain.setLayout(new GridBagLayout());

        panMain.setBorder(new TitledBorder(""));
        panMain.setToolTipText("Group Settings");
        srpDataField.setBorder(new TitledBorder("Data Fields"));
        srpDataField.setFont(new Font("Times New Roman", Font.PLAIN, 11));
        srpDataField.setMinimumSize(new Dimension(200, 200));
        srpDataField.setPreferredSize(new Dimension(200, 200));
        lstDataField.setBackground(new Color(246, 249, 247));
        lstDataField.setForeground(new Color(51, 51, 51));
        lstDataField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                lstDataFieldFocusLost(evt);
            }
        });
        lstDataField.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                lstDataFieldMousePressed(evt);
            }
        });

        srpDataField.setViewportView(lstDataField);

        // A new GridBagConstraints is created for each add, so settings such as insets or fill
        // from one component do not carry over to the next.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0D;
        panMain.add(srpDataField, gridBagConstraints);

        panBtnsOK_CANCEL.setLayout(new GridBagLayout());

        btnOk.setText("Ok");
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        panBtnsOK_CANCEL.add(btnOk, gridBagConstraints);

        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        panBtnsOK_CANCEL.add(btnCancel, gridBagConstraints);

        // gridwidth 3 lets the Ok/Cancel panel span the data list, arrow buttons and group panel
        // columns beneath them.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        gridBagConstraints.weightx = 1.0D;
        panMain.add(panBtnsOK_CANCEL, gridBagConstraints);

        panBtnsMoveDF.setLayout(new BorderLayout());

        // The icons are loaded from the classpath root under /resources, so the image files must
        // be packaged with the classes.
        btnMoveRight.setIcon(new ImageIcon(getClass().getResource("/resources/IIE_ARWRIGHT.jpg")));
        btnMoveRight.setToolTipText("Add Group Field");
        btnMoveRight.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnMoveRightActionPerformed(evt);
            }
        });

        panBtnsMoveDF.add(btnMoveRight, BorderLayout.NORTH);

        btnMoveLeft.setIcon(new ImageIcon(getClass().getResource("/resources/IIE_ARWLEFT.jpg")));
        btnMoveLeft.setToolTipText("Remove Group Field");
        btnMoveLeft.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnMoveLeftActionPerformed(evt);
            }
        });

        panBtnsMoveDF.add(btnMoveLeft, BorderLayout.SOUTH);

        // The 7 pixel top inset lowers the arrow button pair slightly relative to the list beside
        // it.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(7, 0, 0, 0);
        gridBagConstraints.weightx = 1.0D;
        panMain.add(panBtnsMoveDF, gridBagConstraints);

        GroupPanel.setLayout(new GridBagLayout());

        srpGroupList.setBorder(new TitledBorder("GroupFields"));
        srpGroupList.setFont(new Font("Times New Roman", Font.PLAIN, 11));
        srpGroupList.setMinimumSize(new Dimension(200, 200));
        srpGroupList.setPreferredSize(new Dimension(200, 200));
        lstGroupList.setBackground(new Color(246, 249, 247));
        lstGroupList.setForeground(new Color(153, 153, 153));
        lstGroupList.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                lstGroupListFocusLost(evt);
            }
        });
        lstGroupList.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                lstGroupListMousePressed(evt);
            }
        });

        srpGroupList.setViewportView(lstGroupList);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0D;
        GroupPanel.add(srpGroupList, gridBagConstraints);

        srpGroupList.getAccessibleContext().setAccessibleName("null");
        panBtnsMoveUP_DOWN.setLayout(new BorderLayout());

        btnMoveUp.setIcon(new ImageIcon(getClass().getResource("/resources/IIE_UP.gif")));
        btnMoveUp.setToolTipText("Move Up");
        btnMoveUp.setPreferredSize(new Dimension(20, 25));
        btnMoveUp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnMoveUpActionPerformed(evt);
            }
        });

        panBtnsMoveUP_DOWN.add(btnMoveUp, BorderLayout.NORTH);

        btnMoveDown.setIcon(new ImageIcon(getClass().getResource("/resources/IIE_DOWN.gif")));
        btnMoveDown.setToolTipText("Move Down");
        btnMoveDown.setPreferredSize(new Dimension(20, 25));
        btnMoveDown.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnMoveDownActionPerformed(evt);
            }
        });

        panBtnsMoveUP_DOWN.add(btnMoveDown, BorderLayout.SOUTH);

        // fill BOTH lets the up/down button panel stretch to the height of its grid cell next to
        // the group list.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(7, 0, 0, 0);
        gridBagConstraints.weightx = 1.0D;
        GroupPanel.add(panBtnsMoveUP_DOWN, gridBagConstraints);

        // No gridx is set here, so GridBagLayout places the group panel after the previously added
        // cells on the row.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.weightx = 1.0D;
        panMain.add(GroupPanel, gridBagConstraints);

        getContentPane().add(panMain, BorderLayout.CENTER);

        // pack sizes the dialog from the preferred sizes, including the 200 by 200 set on both
        // scroll panes.
        pack();
    }
    
    /**
     * These focus and mouse hooks are wired in initComponents but have empty bodies, so the events
     * currently have no effect.
     */
    final void lstDataFieldFocusLost(FocusEvent evt) {
    }
    
    final void lstGroupListFocusLost(FocusEvent evt) {
    }
    
    final void lstDataFieldMousePressed(MouseEvent evt) {
    }

    /**
     * dispose ends the modal show() call in showUI, which then returns false.
     */
    private void btnCancelActionPerformed(ActionEvent evt) {
        valid = false;
        dispose();
    }

    /**
     * dispose ends the modal show() call in showUI, which then returns true.
     */
    private void btnOkActionPerformed(ActionEvent evt) {
        valid = true;
        dispose();
    }

    private void btnMoveDownActionPerformed(ActionEvent evt) {	
        boolean error = true;

        if (lstGroupList != null) {

            int selectedIndex = lstGroupList.getSelectedIndex();

            // Moving down needs a selection that is not the last row; for example, with 4 items,
            // index 2 swaps with 3, while index 3 or no selection (-1) shows the error message.
            if (selectedIndex > -1 && selectedIndex < lmdGroupList.size() -1) {

                moveItemInList(lmdGroupList, selectedIndex, DIRECTION_DOWN);
                // The selection follows the moved item, so repeated presses keep pushing the same
                // name down.
                lstGroupList.setSelectedIndex(selectedIndex +1);
                error = false;
            }
        }

        if (error) {
            try {
                JOptionPane.showMessageDialog(this, "Can not move item to Downward.");
            } catch (Exception e) {
                e.printStackTrace();
            } 
        }
    }
    
    /**
     * Swaps two adjacent entries in place. The caller must ensure both selectedIndex and
     * selectedIndex + direction are valid positions, as the two button handlers check before
     * calling.
     */
    private void moveItemInList(DefaultListModel dlm, int selectedIndex, int direction) {

        Object temp = dlm.getElementAt(selectedIndex);
        dlm.setElementAt(dlm.getElementAt(selectedIndex + direction), selectedIndex);
        dlm.setElementAt(temp, selectedIndex + direction);
    }

    private void btnMoveUpActionPerformed(ActionEvent evt) {
        boolean error = true;

        if (lstGroupList != null) {

            int selectedIndex = lstGroupList.getSelectedIndex();

            // Index 0 cannot move up and -1 means nothing is selected; both cases fall through to
            // the message.
            if (selectedIndex > 0) {

                moveItemInList(lmdGroupList, selectedIndex, DIRECTION_UP);
                lstGroupList.setSelectedIndex(selectedIndex -1);
                error = false;
            }
        }

        if (error) {
            try {
                JOptionPane.showMessageDialog(this, "Can not move col to Upward.");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves the given rows from one model to the other, appending them to the end of the target in
     * selection order. Copying all rows before removing any keeps the source indices valid while
     * reading.
     */
    private void moveItmes(int[] indices, DefaultListModel fromList, DefaultListModel toList) {
    
        try {
            // An empty selection shows a message and changes nothing.
            if (indices.length < 1) {
                JOptionPane.showMessageDialog(this, "No Data Field is Selected.");
                return;
            }

            for(int i = 0; i < indices.length; i++) {
                toList.addElement((String) fromList.getElementAt(indices[i]));
            }
    
            // Each removal shifts every later row up by one, so the remaining indices are
            // decremented. For example, selection [1, 3] removes row 1, turns 3 into 2, then
            // removes row 2. This relies on the indices being ascending, as
            // JList.getSelectedIndices returns them.
            for(int i = 0; i < indices.length; i++) {
                fromList.remove(indices[i]);
                for (int j = i + 1; j < indices.length; j++) {
                    --indices[j];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns selected group fields to the end of the data field list, so they do not go back to
     * their first position.
     */
    private void btnMoveLeftActionPerformed(ActionEvent evt) {

        moveItmes(lstGroupList.getSelectedIndices(), lmdGroupList, lmdDataField);
    }

    /**
     * Adds selected data fields to the end of the group list, after any fields already grouped.
     */
    private void btnMoveRightActionPerformed(ActionEvent evt) {

        moveItmes(lstDataField.getSelectedIndices(), lmdDataField, lmdGroupList);
    }

    /**
     * Enables the remove arrow only when the group list has a selection at the time of the press;
     * nothing else re-enables it.
     */
    final void lstGroupListMousePressed(MouseEvent evt) {
        if (lstGroupList.getSelectedIndex() == -1) {
            btnMoveLeft.setEnabled(false);
        } else {
            btnMoveLeft.setEnabled(true);
        }
    }

    /**
     * Called from the window listener; valid keeps its current value, so showUI returns false
     * unless Ok was pressed earlier.
     */
    final void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    /**
     * Stand-alone demo: shows the dialog modally over an empty frame with sample fields and prints
     * the result.
     */
    public static void main(String args[]) {

        JFrame frame = new JFrame();
        GroupListDialog gui = new GroupListDialog(frame, true);
        frame.show();

        // Because the dialog is modal, this line waits until it closes before printing.
        boolean valid = gui.showUI(gui.setDFList4Test(), gui.setGList4Test());
        System.out.println("Valid : " + valid);
        if (valid) {
            System.out.println("Group List:");
            System.out.println(gui.getGroupList());
        }
    }

    /**
     * Sample data field names for the demo in main.
     */
    List setDFList4Test() {

        List list = new ArrayList();
        list.add("Emp_No");
        list.add("Emp_Name");
        list.add("Emp_Desig");
        list.add("Emp_DOB");
        list.add("Emp_DOJ");
        list.add("Emp_Dpt");
        list.add("Emp_Add");
        list.add("Emp_Basic");
        return list;
    }

    /**
     * Sample preselected group fields; both also appear in the data field sample, so setListModel
     * leaves them out of the left list.
     */
    List setGList4Test() {

        List list = new ArrayList();
        list.add("Emp_No");
        list.add("Emp_Dpt");
        return list;
    }
                   
    private JPanel GroupPanel;
    private JButton btnCancel;
    private JButton btnMoveDown;
    private JButton btnMoveLeft;
    private JButton btnMoveRight;
    private JButton btnMoveUp;
    private JButton btnOk;
    private JList lstDataField;
    private JList lstGroupList;
    private JPanel panBtnsMoveDF;
    private JPanel panBtnsMoveUP_DOWN;
    private JPanel panBtnsOK_CANCEL;
    private JPanel panMain;
    private JScrollPane srpDataField;
    private JScrollPane srpGroupList;
}
