/*
 * Provides a Swing window where a user enters a fully qualified UI class name and a source
 * directory, then presses buttons that each pass those values to a GUISupport generator and show
 * the returned text in one shared text area. The constructor builds and packs the components,
 * creates the GUISupport instance and resets the path prefix. Listeners registered during layout
 * call private handlers, which read both text fields at click time. Leaving the class name field
 * rewrites the path from the package part of the name. Mandatory Configuration opens a separate
 * window instead, and Help shows a modal list of steps.
 */
package com.galrafen.adminsupport;

import com.galrafen.truetransact.uimandatory.MandatoryConfiguration;

import javax.swing.JOptionPane;

/**
 * GUISupportFrame.java 
 * <p>
 * A class to lanch the necessary windows to access UI support functionality
 * @see com.galrafen.adminsupport.GUISupport
 */
public class GUISupportFrame extends javax.swing.JFrame {
    /** GUISupport object to access utility functionality */
    private GUISupport guiSupport;
    
    /** Creates new form GUISupportFrame */
    public GUISupportFrame() {
        // Builds, lays out and packs every component before anything else; the listeners
        // registered here only forward events to the handler methods of this class.
        initComponents();
        // Created once and shared by all generator handlers; it is assigned after initComponents,
        // which works because handlers reach it only when an event fires, after the constructor
        // has returned and the frame is shown.
        guiSupport = new GUISupport();
        // Runs after initComponents, so this path prefix replaces the one set there. The focus
        // handler for the class name builds on the same prefix.
        txtFilePath.setText(AdminConstants.CVSTTROOT);
        txtClassName.setAllowAll(true);
        txtFilePath.setAllowAll(true);
        
    }
    
    /** This method initializes all components of Form and sets their properties */
    private void initComponents() {
        // A fresh GridBagConstraints object is assigned before each add, so settings such as
        // gridwidth or fill from an earlier component never carry over to the next one.
        java.awt.GridBagConstraints gridBagConstraints;

        // Every component is created before any is placed; the five single-method buttons get
        // their listeners first but are placed in the button panel only by the loop near the end.
        btnUIObserverUpdate = new com.galrafen.truetransact.uicomponent.CButton();
        btnHelpMessage = new com.galrafen.truetransact.uicomponent.CButton();
        btnInternationalize = new com.galrafen.truetransact.uicomponent.CButton();
        btnMandatoryFields = new com.galrafen.truetransact.uicomponent.CButton();
        btnUIObserverUIFields = new com.galrafen.truetransact.uicomponent.CButton();
        cPanel1 = new com.galrafen.truetransact.uicomponent.CPanel();
        cLabel1 = new com.galrafen.truetransact.uicomponent.CLabel();
        txtClassName = new com.galrafen.truetransact.uicomponent.CTextField();
        cLabel2 = new com.galrafen.truetransact.uicomponent.CLabel();
        txtFilePath = new com.galrafen.truetransact.uicomponent.CTextField();
        cLabel3 = new com.galrafen.truetransact.uicomponent.CLabel();
        btnHelp = new com.galrafen.truetransact.uicomponent.CButton();
        cPanel2 = new com.galrafen.truetransact.uicomponent.CPanel();
        btnSetName = new com.galrafen.truetransact.uicomponent.CButton();
        btnResourceBundle = new com.galrafen.truetransact.uicomponent.CButton();
        btnUIObservable = new com.galrafen.truetransact.uicomponent.CButton();
        btnMandatoryConfiguration = new com.galrafen.truetransact.uicomponent.CButton();
        btnMandatoryResourceBundle = new com.galrafen.truetransact.uicomponent.CButton();
        btnGenUI = new com.galrafen.truetransact.uicomponent.CButton();
        cPanel3 = new com.galrafen.truetransact.uicomponent.CPanel();
        cScrollPane1 = new com.galrafen.truetransact.uicomponent.CScrollPane();
        txaDisplay = new com.galrafen.truetransact.uicomponent.CTextArea();

        btnUIObserverUpdate.setText("UIObserver Update");
        // Each anonymous listener only forwards the event to a named handler method, so behaviour
        // changes belong in those handlers and not here.
        btnUIObserverUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnUIObserverUpdateActionPerformed(evt);
            }
        });

        btnHelpMessage.setText("Set Help Message");
        btnHelpMessage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnHelpMessageActionPerformed(evt);
            }
        });

        btnInternationalize.setText("Internationalize");
        btnInternationalize.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnInternationalizeActionPerformed(evt);
            }
        });

        btnMandatoryFields.setText("Mandatory Fields");
        btnMandatoryFields.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnMandatoryFieldsActionPerformed(evt);
            }
        });

        btnUIObserverUIFields.setText("UIObserver Fields Update");
        btnUIObserverUIFields.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnUIObserverUIFieldsActionPerformed(evt);
            }
        });

        // The content pane stacks three panels in one column: the input fields in row 0, the
        // buttons in row 1 and the output area in row 2.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        // Closing the window runs exitForm, which disposes this frame.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        cPanel1.setLayout(new java.awt.GridBagLayout());

        cLabel1.setText("Class Name");
        // The label and the class name field keep RELATIVE gridx and gridy; as the first two
        // components added to cPanel1, they land in columns 0 and 1 of row 0.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        cPanel1.add(cLabel1, gridBagConstraints);

        txtClassName.setText("com.galrafen.truetransact.ui.");
        txtClassName.setMinimumSize(new java.awt.Dimension(350, 21));
        txtClassName.setPreferredSize(new java.awt.Dimension(350, 21));
        txtClassName.setValidation(new com.galrafen.truetransact.uivalidation.DefaultValidation());
        // Only focusLost is handled, so the file path is recomputed when the user leaves this
        // field, not while typing; a path edited by hand is overwritten the next time this field
        // loses focus.
        txtClassName.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtClassNameFocusLost(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        cPanel1.add(txtClassName, gridBagConstraints);

        cLabel2.setText("File Path");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        cPanel1.add(cLabel2, gridBagConstraints);

        txtFilePath.setText("/TTFramework/com/galrafen/truetransact/ui/");
        txtFilePath.setMinimumSize(new java.awt.Dimension(350, 21));
        txtFilePath.setPreferredSize(new java.awt.Dimension(350, 21));
        txtFilePath.setValidation(new com.galrafen.truetransact.uivalidation.DefaultValidation());
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // The bottom inset of 2 here and the top inset of 2 on the hint label below keep the hint
        // close to the path field.
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 2, 4);
        cPanel1.add(txtFilePath, gridBagConstraints);

        cLabel3.setText("(Pls enter the data in the given format)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // The hint spans the label and field columns, which leaves column 2 of row 2 free for the
        // Help button.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(2, 4, 4, 4);
        cPanel1.add(cLabel3, gridBagConstraints);

        btnHelp.setText("Help");
        btnHelp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnHelpActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        cPanel1.add(btnHelp, gridBagConstraints);

        // Default constraints use RELATIVE positions, so the input panel, added first, sits in row
        // 0 above cPanel2 and cPanel3, which set their gridy explicitly.
        getContentPane().add(cPanel1, new java.awt.GridBagConstraints());

        cPanel2.setLayout(new java.awt.GridBagLayout());

        btnSetName.setText("Set Name (1)");
        btnSetName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSetNameActionPerformed(evt);
            }
        });

        // The numbered buttons fill a 3 x 2 grid in label order. Row 0 holds (1) Set Name, (2)
        // Resource Bundle and (3) UI Methods. Row 1 holds (4) Mandatory Configuration, (5)
        // Mandatory Resource Bundle and (6) UIObservable. Keep the gridx and gridy values in step
        // with the numbers. Rows 2 and 3 hold the buttons for the single UI methods.
        gridBagConstraints = new java.awt.GridBagConstraints();
        // Set Name sets no gridx or gridy; as the first component added to cPanel2 it lands in
        // column 0 of row 0, so it has to stay the first add to keep that cell.
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        cPanel2.add(btnSetName, gridBagConstraints);

        btnResourceBundle.setText("Resource Bundle (2)");
        btnResourceBundle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnResourceBundleActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        cPanel2.add(btnResourceBundle, gridBagConstraints);

        btnUIObservable.setText("UIObservable (6)");
        btnUIObservable.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnUIObservableActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        cPanel2.add(btnUIObservable, gridBagConstraints);

        btnMandatoryConfiguration.setText("Mandatory Configuration (4)");
        btnMandatoryConfiguration.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnMandatoryConfigurationActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        cPanel2.add(btnMandatoryConfiguration, gridBagConstraints);

        btnMandatoryResourceBundle.setText("Mandatory Resoure Bundle (5)");
        btnMandatoryResourceBundle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnMandatoryResourceBundleActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        cPanel2.add(btnMandatoryResourceBundle, gridBagConstraints);

        btnGenUI.setText("UI Methods (3)");
        btnGenUI.setMaximumSize(new java.awt.Dimension(121, 25));
        btnGenUI.setMinimumSize(new java.awt.Dimension(121, 25));
        btnGenUI.setPreferredSize(new java.awt.Dimension(121, 25));
        btnGenUI.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGenUIActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        cPanel2.add(btnGenUI, gridBagConstraints);

        // The array order decides each button's cell, so reordering the array moves buttons on
        // screen.
        com.galrafen.truetransact.uicomponent.CButton[] methodButtons = {btnInternationalize,
            btnMandatoryFields, btnUIObserverUpdate, btnUIObserverUIFields, btnHelpMessage};
        for (int i = 0; i < methodButtons.length; i++) {
            gridBagConstraints = new java.awt.GridBagConstraints();
            // Places three buttons per row starting at row 2: index i goes to column i % 3 and row
            // 2 + i / 3. For example, index 3 (UIObserver Fields Update) wraps to column 0 of row
            // 3, and index 4 (Set Help Message) goes to column 1 of row 3.
            gridBagConstraints.gridx = i % 3;
            gridBagConstraints.gridy = 2 + i / 3;
            gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
            gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
            cPanel2.add(methodButtons[i], gridBagConstraints);
        }

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Puts the button panel in row 1 of the content pane, between the input panel and the
        // output area.
        getContentPane().add(cPanel2, gridBagConstraints);

        cPanel3.setLayout(new java.awt.GridBagLayout());

        cScrollPane1.setMinimumSize(new java.awt.Dimension(450, 350));
        cScrollPane1.setPreferredSize(new java.awt.Dimension(450, 350));
        cScrollPane1.setViewportView(txaDisplay);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // Only the output panel and its scroll pane carry weights, so extra space from resizing
        // goes to the text area, while the input and button panels stay at their preferred size.
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        cPanel3.add(cScrollPane1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(cPanel3, gridBagConstraints);

        // pack sizes the frame from the preferred sizes of its components, including the 450 x 350
        // scroll pane, so no explicit frame size is set anywhere.
        pack();
    }
    
    /**
     * Method for getting the File Path by replacing '.' with '/'
     * @param evt Description of Parameter
     */
    final void txtClassNameFocusLost(java.awt.event.FocusEvent evt) {
        // Turns the package part of the class name into a path below the fixed prefix. For example
        // "com.galrafen.truetransact.ui.Foo" becomes
        // "<CVSTTROOT>com/galrafen/truetransact/ui". The default
        // "com.galrafen.truetransact.ui." gives the same path because the text after the trailing dot
        // is empty.
        String strData = txtClassName.getText().replace('.', '/');
        // If the class name contains no dot, lastIndexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException, which this handler does not catch.
        strData = strData.substring(0, strData.lastIndexOf("/"));
        // No separator is inserted between CVSTTROOT and the package path, so any separator has to
        // come from the constant itself.
        txtFilePath.setText(AdminConstants.CVSTTROOT+strData);
    }
    
    /**
     * Method for generating internationalization code, UIObserver update methods,
     * Mandatory HashMap and help message code
     * @param evt Description of Parameter
     */
    private void btnGenUIActionPerformed(java.awt.event.ActionEvent evt) {
        // Calls the same five generators as the buttons in rows 2 and 3, in the order
        // internationalize, UIObserver update, UIObserver fields update, mandatory HashMap and
        // help message. Their outputs are joined with blank lines into one text.
        StringBuffer strB = new StringBuffer();
        strB.append(guiSupport.internationalize(txtClassName.getText()));
        strB.append("\n\n");
        strB.append(guiSupport.generateUpdateMethod(txtClassName.getText()));
        strB.append("\n\n");
        strB.append(guiSupport.generateUpdateUIFieldsMethod(txtClassName.getText()));
        strB.append("\n\n");
        strB.append(guiSupport.generateMandatoryHashMap(txtClassName.getText()));
        strB.append("\n\n");
        strB.append(guiSupport.generateHelpMessage(txtClassName.getText()));
        strB.append( "\n\n" );
        
        // Replaces the text area content instead of appending to it; every handler does the same,
        // so only the latest result stays visible.
        txaDisplay.setText(strB.toString());
    }
    
    /**
     * Method for generating code for setting Help Message
     * @param evt Description of Parameter
     */
    private void btnHelpMessageActionPerformed(java.awt.event.ActionEvent evt) {
        // Gives the same text as the last section of the UI Methods output, shown on its own.
        txaDisplay.setText(guiSupport.generateHelpMessage(txtClassName.getText()));
    }
    
    /**
     * Method for generating Mandatory Resource Bundle Class
     * @param evt Description of Parameter
     */
    private void btnMandatoryResourceBundleActionPerformed(java.awt.event.ActionEvent evt) {
        // Passes the path field as well as the class name, unlike most generator handlers. The
        // text area shows whatever string generateMRB returns.
        txaDisplay.setText(guiSupport.generateMRB(txtClassName.getText(), txtFilePath.getText()));        
    }
    
    /**
     * Method for lanching UI for Mandatory Configurations
     * @param evt Description of Parameter
     */
    private void btnMandatoryConfigurationActionPerformed(java.awt.event.ActionEvent evt) {
        // Each click opens a new MandatoryConfiguration window built from the current field
        // values; this frame keeps no reference to it.
        new MandatoryConfiguration(txtClassName.getText(), txtFilePath.getText()).show();
    }
    
    /**
     * Method for generating Update UI fields method
     * @param evt Description of Parameter
     */
    private void btnUIObserverUIFieldsActionPerformed(java.awt.event.ActionEvent evt) {
        txaDisplay.setText(guiSupport.generateUpdateUIFieldsMethod(txtClassName.getText()));
    }
    
    /**
     * Method for generating help steps
     * @param evt Description of Parameter
     */
    private void btnHelpActionPerformed(java.awt.event.ActionEvent evt) {
        // A single option makes OK the dialog's only button; the choice returned by
        // showOptionDialog is not used.
        Object[] options = {"OK"};
        
        StringBuffer msg = new StringBuffer();
        msg.append("Follow the given steps to generated the necessary functionality,\n");
        msg.append("1. Before proceed with this, make sure that all the components are set with a valid variable name\n");
        msg.append("   and if you are working on the already developed screen, make sure that server is running\n");
        msg.append("2. Enter the Class name & file path as given in the appropriate fields\n");
        msg.append("3. Press Set Name to generate code for setting names to components.\n");
        msg.append("   Copy the generated method & paste it in the UI and call this method from constructor\n");
        msg.append("   & Compile the code\n");
        msg.append("4. Press Resource Bundle to generate resource bundle file & Compile it\n");
        msg.append("5. Press Internationalize to generate resorce bundle based code.\n");
        msg.append("   Copy and paste this method in UI and call this method from constructor\n");
        msg.append("   & compile the code\n");
        msg.append("6. Press Mandatory Fields to generate methods to manage Mandatory functionality\n");
        msg.append("   The UI class should implement com.galrafen.truetransact.uimandatory.UIMandatoryField\n");
        msg.append("   Call the setMandatoryHashMap() from constructor & compile the code \n");
        msg.append("7. Press Mandatory Configuration for configuring the mandatoryness of necessary fields\n");
        msg.append("   After configuring press Submit to generate mandatory HashMap file and then compile\n");
        msg.append("   generated HashMap file\n");
        msg.append("8. Press Mandatory Resource Bundle to generate necessary Error information, \n");
        msg.append("   if the mandatory fields are not filled in and compile the MRB file\n");
        msg.append("9. Call checkMandatory method of com.galrafen.truetransact.uimandatory.MandatoryCheck \n");
        msg.append("   for validation, while submitting the form\n");
        msg.append("10. Press UIObserverUpdate to generate Observer's Update method for UI.\n");
        msg.append("   Copy and paste this method in UI\n");
        msg.append("11. Press UIObservable to generate getter & setter methods for Observable class for UI\n");
        msg.append("12. Press UIObserver Fields Update to generate method to update Observable fields\n");
        msg.append("13. Press Set HelpMessage to generate method to set help message while cursor focus \n");
        msg.append("    goes to the input components\n");
        msg.append("   Copy the generated method & paste it in the UI and call this method from constructor\n");
        msg.append("   & Compile the code\n");
        msg.append("\n");
        // With a null parent the dialog is not tied to this frame; the call is modal and returns
        // only after the dialog is closed.
        JOptionPane.showOptionDialog(null, msg.toString(),
        "Help", JOptionPane.DEFAULT_OPTION,
        JOptionPane.INFORMATION_MESSAGE,
        null, options, options[0]);
    }
    
    /**
     * Method for generating UIObservable used for Observable class
     * @param evt Description of Parameter
     */
    private void btnUIObservableActionPerformed(java.awt.event.ActionEvent evt) {
        // Only this handler catches exceptions: a failure prints the stack trace and leaves the
        // text area as it was, while exceptions in the other handlers propagate out of
        // actionPerformed.
        try{
            txaDisplay.setText(guiSupport.generateObservableMethods(txtClassName.getText(), txtFilePath.getText()));
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }
    
    /**
     * Method for generating necessary method for UIObserver update method
     * @param evt Description of Parameter
     */
    private void btnUIObserverUpdateActionPerformed(java.awt.event.ActionEvent evt) {
        txaDisplay.setText(guiSupport.generateUpdateMethod(txtClassName.getText()));
    }
    
    /**
     * Method for generating necessary method for Mandatory Fields implementation
     * @param evt Description of Parameter
     */
    private void btnMandatoryFieldsActionPerformed(java.awt.event.ActionEvent evt) {
        txaDisplay.setText(guiSupport.generateMandatoryHashMap(txtClassName.getText()));
    }
    
    /**
     * Method for generating necessary code for internationalization support
     * @param evt Description of Parameter
     */
    private void btnInternationalizeActionPerformed(java.awt.event.ActionEvent evt) {
        txaDisplay.setText(guiSupport.internationalize(txtClassName.getText()));
    }
    
    /**
     * Method for generation Resource Bundle Class for components
     * @param evt Description of Parameter
     */
    private void btnResourceBundleActionPerformed(java.awt.event.ActionEvent evt) {
        // Like the Mandatory Resource Bundle handler, this one passes both the class name and the
        // file path.
        txaDisplay.setText(guiSupport.generateRB(txtClassName.getText(), txtFilePath.getText()));
    }
    
    /**
     * Method for generating Names for the components
     * @param evt Description of Parameter
     */
    private void btnSetNameActionPerformed(java.awt.event.ActionEvent evt) {
        // Unlike the single-method handlers, Set Name appends two newlines after the generated
        // text before showing it.
        StringBuffer strB = new StringBuffer();
        strB.append(guiSupport.generateFieldNames(txtClassName.getText()));
        strB.append("\n\n");
        
        txaDisplay.setText(strB.toString());
    }
    
    /** Called when the window is closing; disposes the frame */
    final void exitForm(java.awt.event.WindowEvent evt) {
        // Only this frame is disposed; windows opened from it, such as MandatoryConfiguration, are
        // separate and are not closed here.
        dispose();
    }
    
    /**
     * main method for GUISupportFrame window for executing from JDeveloper or java
     * command line
     * @param args command line arguments
     */
    public static void main(java.lang.String[] args) {
        // The constructor builds and packs the whole form, so the frame is ready when show makes
        // it visible.
        new GUISupportFrame().show();
    }
    // DECLARATION VARIABLES
    private com.galrafen.truetransact.uicomponent.CButton btnGenUI;
    private com.galrafen.truetransact.uicomponent.CButton btnHelp;
    private com.galrafen.truetransact.uicomponent.CButton btnHelpMessage;
    private com.galrafen.truetransact.uicomponent.CButton btnInternationalize;
    private com.galrafen.truetransact.uicomponent.CButton btnMandatoryConfiguration;
    private com.galrafen.truetransact.uicomponent.CButton btnMandatoryFields;
    private com.galrafen.truetransact.uicomponent.CButton btnMandatoryResourceBundle;
    private com.galrafen.truetransact.uicomponent.CButton btnResourceBundle;
    private com.galrafen.truetransact.uicomponent.CButton btnSetName;
    private com.galrafen.truetransact.uicomponent.CButton btnUIObservable;
    private com.galrafen.truetransact.uicomponent.CButton btnUIObserverUIFields;
    private com.galrafen.truetransact.uicomponent.CButton btnUIObserverUpdate;
    private com.galrafen.truetransact.uicomponent.CLabel cLabel1;
    private com.galrafen.truetransact.uicomponent.CLabel cLabel2;
    private com.galrafen.truetransact.uicomponent.CLabel cLabel3;
    private com.galrafen.truetransact.uicomponent.CPanel cPanel1;
    private com.galrafen.truetransact.uicomponent.CPanel cPanel2;
    private com.galrafen.truetransact.uicomponent.CPanel cPanel3;
    private com.galrafen.truetransact.uicomponent.CScrollPane cScrollPane1;
    /**
     * Shared output area for every generator handler; each one overwrites it through setText.
     */
    private com.galrafen.truetransact.uicomponent.CTextArea txaDisplay;
    /**
     * Class name read by every generator handler and by the focus handler that rewrites the file
     * path.
     */
    private com.galrafen.truetransact.uicomponent.CTextField txtClassName;
    /**
     * Directory read by the Resource Bundle, Mandatory Resource Bundle, UIObservable and Mandatory
     * Configuration handlers; it is overwritten whenever the class name field loses focus.
     */
    private com.galrafen.truetransact.uicomponent.CTextField txtFilePath;
    // End of DECLARATION VARIABLES
    
}
