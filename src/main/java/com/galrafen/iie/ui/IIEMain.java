/*
 * Builds and runs the main window of a Swing desktop program: a toolbar, a menu bar and an About
 * dialog around a desktop pane that hosts the tool windows. Constructors must run initComponents
 * before AccessControl, because AccessControl hides controls that initComponents creates. Toolbar
 * buttons forward to the matching menu handlers, so each tool has one opening path. Most handlers
 * build a JInternalFrame and add it to desktopPane, either directly or through setupScreen.
 * loadProperties reads IIE.properties into static state shared by all instances, sets the SSL
 * truststore system properties and copies the truststore resource into the user's home directory.
 */
package com.galrafen.iie.ui;

import com.galrafen.common.tools.treebuilder.ui.TreeBuilderFrame;
import com.galrafen.iie.tools.useradmin.ui.UserManager;
import com.galrafen.iie.tools.workflow.ui.WorkflowUI;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.ui.IIEUIManager;
import com.galrafen.rep.ui.util.reportpackaging.RptPackageAndScheduleUI;
import com.galrafen.rep.util.Util;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

/**
 * This Main Frame in which the IIE gui is loaded
 */
public class IIEMain extends javax.swing.JFrame {

    /**
     * Debug level gates the property listings and progress messages in loadProperties; errors from
     * loading and key import are always logged here.
     */
    private static Logger logger = Logger.getLogger(IIEMain.class.getName());
    /**
     * Read only by the no-arg constructor, where a value that is blank after trim() ends the
     * process before any component is built.
     */
    String status = "";
    /**
     * Static, so every instance shares one copy; loadProperties replaces it on each call, and
     * propertiesForLogging reads it, so it is null until loadProperties has run once.
     */
    private static Properties applicationProperties;

    /**
     * Gives callers the pane that tool windows are added to; it is non-null once a constructor has
     * run initComponents.
     */
    public JDesktopPane getMainDesktopPane() {
        return desktopPane;
    }

    /**
     * Creates new form IIEMain
     */
    public IIEMain() {
        // trim() makes a value of only spaces count as blank, so it also leads to System.exit(0)
        // and no window is created.
        if (status.trim().length() == 0)
        {
            System.exit(0);
        }
        // Components must exist before AccessControl, which calls setVisible on seven of them and
        // would throw NullPointerException on unbuilt fields.
        initComponents();
        AccessControl();
    }

    /**
     * Keeps the XML text for reportTreeManagerActionPerformed, which passes it to
     * TreeBuilderFrame; the title then shows the user id and role held by the ClientContext
     * singleton.
     */
    public IIEMain(String xmlString) {
        this.xmlString = xmlString;
        initComponents();
        AccessControl();
        this.setTitle("You are logged in as " + ClientContext.getInstance().getUserID() + " with Role as :" + ClientContext.getInstance().getRoleName());
    }
    /**
     * Declared after the constructors, but Java runs field initializers before any constructor
     * body, so this empty default never overwrites the value the second constructor assigns.
     */
    private String xmlString = "";

    /**
     * Shows administrative controls only to one group and hides them from all others, so a
     * non-matching user sees neither the toolbar buttons nor the menu items for those tools.
     * Report Manager, Report Tree Manager, Schedule and Import Key are never hidden here.
     */
    private void AccessControl() {
        boolean isShow = false;
        LinkedHashMap UserMap = new LinkedHashMap();
        // The map returned by Util.getClientContext replaces the empty one passed in; if it holds
        // no "GroupId" entry, calling toString() on the null lookup below throws
        // NullPointerException.
        UserMap = new Util().getClientContext(UserMap);
        // Exact, case-sensitive string match; any other group id leaves isShow false.
        if (UserMap.get("GroupId").toString().equals("GRP00001")) {
            isShow = true;
        }
        // Each tool is hidden in pairs, both the menu item and its toolbar button, so it cannot be
        // reached through either route; jButton1 has no menu counterpart.
        dsConfig.setVisible(isShow);
        dsConfiguration.setVisible(isShow);
        dbConfig.setVisible(isShow);
        dbConfigMenuItem.setVisible(isShow);
        mnuReportAccessMgr.setVisible(isShow);
        repAccessMgr.setVisible(isShow);
        jButton1.setVisible(isShow);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        // Dialogs
        jDialogAbout = new JDialog();
        // Every component is instantiated before any is configured, so the listener and layout
        // code below can refer to any field regardless of order.
        jPanelImage = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jPanelContent = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jTextArea1 = new javax.swing.JTextArea();
        jLabelCopyright = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jPanelButton = new javax.swing.JPanel();
        jButtonOk = new javax.swing.JButton();
        desktopPane = new javax.swing.JDesktopPane();
        jToolBar1 = new javax.swing.JToolBar();
        dsConfiguration = new javax.swing.JButton();
        jLabel11 = new javax.swing.JLabel();
        dbConfig = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        repTreeMgr = new javax.swing.JButton();
        repAccessMgr = new javax.swing.JButton();
        schedular = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        importKey = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        btnExit = new javax.swing.JButton();
        menuBar = new javax.swing.JMenuBar();
        mainMenu = new javax.swing.JMenu();
        dsConfig = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        dbConfigMenuItem = new javax.swing.JMenuItem();
        reportManager = new JMenuItem();
        reportTreeManager = new JMenuItem();
        mnuReportAccessMgr = new JMenuItem();
        jSeparatorExit = new javax.swing.JSeparator();
        exitMenuItem = new javax.swing.JMenuItem();
        jMenuImport = new javax.swing.JMenu();
        jMenuItemKey = new javax.swing.JMenuItem();
        helpMenu = new javax.swing.JMenu();
        contentMenuItem = new javax.swing.JMenuItem();
        aboutMenuItem = new javax.swing.JMenuItem();
        mnuTools = new javax.swing.JMenu();
        jmnuSchedule = new javax.swing.JMenuItem();
        // Dialogs
        jDialogAbout.getContentPane().setLayout(new java.awt.GridBagLayout());

        // The About dialog is only built here; aboutMenuItemActionPerformed sizes, positions and
        // shows it, and jButtonOk disposes it.
        jDialogAbout.setTitle("About Information Integration Engine");
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/iievert.gif")));

        jPanelImage.add(jLabel2);

        // Image panel and content panel take the first two cells of row 0 by relative placement,
        // and the button panel at gridy 1 with gridwidth 2 spans both columns below them.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jDialogAbout.getContentPane().add(jPanelImage, gridBagConstraints1);

        jPanelContent.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 12));
        jLabel1.setText("Information Integration Engine");
        // A fresh GridBagConstraints is created before each add so fill, weights and grid
        // positions from the previous component do not carry over.
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanelContent.add(jLabel1, gridBagConstraints1);

        // Read-only and wrapped at word boundaries; the fixed preferred size of 250 by 105 holds
        // the width steady so the wrapped notice does not widen the dialog.
        jTextArea1.setColumns(20);
        jTextArea1.setEditable(false);
        jTextArea1.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(7);
        jTextArea1.setText("Warning : This  computer program is protected by copyright law and international treaties. Unauthorized reproduction or distribution of this program, or any portion of it, may result in severe civil and criminal penalties, and will be prosecuted to the maximum extent possible under the law.");
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setPreferredSize(new java.awt.Dimension(250, 105));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanelContent.add(jTextArea1, gridBagConstraints1);

        jLabelCopyright.setText("(c) Example Systems Inc. All rights reserved");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        jPanelContent.add(jLabelCopyright, gridBagConstraints1);

        // Two-column grid of bold captions in column 0 and values in column 1; the first pair has
        // no gridx or gridy, so relative placement puts it in row 0, columns 0 and 1.
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel3.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 11));
        jLabel3.setText("Product Version");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel1.add(jLabel3, gridBagConstraints1);

        jLabel4.setText("IIE 1.0 (Build - 24092K301)");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel1.add(jLabel4, gridBagConstraints1);

        jLabel5.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 11));
        jLabel5.setText("Vendor");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel1.add(jLabel5, gridBagConstraints1);

        jLabel6.setText("Example Systems Inc., Springfield");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel1.add(jLabel6, gridBagConstraints1);

        jLabel7.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 11));
        jLabel7.setText("JRE Version");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel1.add(jLabel7, gridBagConstraints1);

        jLabel8.setText("Java 1.4.x");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel1.add(jLabel8, gridBagConstraints1);

        // Places the version grid in row 1 of the content panel, between the title label in row 0
        // and the notice text area in row 2.
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        jPanelContent.add(jPanel1, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jDialogAbout.getContentPane().add(jPanelContent, gridBagConstraints1);

        jButtonOk.setText("OK");
        // OK only disposes the dialog; it can be shown again later, because show() makes a
        // disposed window displayable once more.
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });

        jPanelButton.add(jButtonOk);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jDialogAbout.getContentPane().add(jPanelButton, gridBagConstraints1);


        // Frame title set here is replaced by the user and role title when the XML-taking
        // constructor is used.
        setTitle("Information Integration Engine");

        setIconImage(new ImageIcon(getClass().getResource("/resources/TT_logo_small.gif")).getImage());

        // Closing the window calls exitForm, which ends the JVM, so closing the main frame always
        // terminates the whole program.
        addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        // Desktop pane takes the centre of the border layout; the toolbar is added to the north
        // further down.
        getContentPane().add(desktopPane, java.awt.BorderLayout.CENTER);

        // Each toolbar button forwards to the same handler as its menu item, so behaviour changes
        // belong in the menu handler. The names set with setName identify components to code that
        // looks them up by name.
        dsConfiguration.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/DSConfig.gif")));
        dsConfiguration.setToolTipText("DataSouce Configuration");
        dsConfiguration.setName("dsConfiguration");
        dsConfiguration.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dsConfigurationActionPerformed(evt);
            }
        });

        jToolBar1.add(dsConfiguration);

        // Empty 16 by 16 label used as a fixed spacer between button groups on the toolbar;
        // jLabel9 and jLabel10 play the same role.
        jLabel11.setMaximumSize(new java.awt.Dimension(16, 16));
        jLabel11.setMinimumSize(new java.awt.Dimension(16, 16));
        jLabel11.setPreferredSize(new java.awt.Dimension(16, 16));
        jToolBar1.add(jLabel11);

        dbConfig.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/dbconfig.gif")));
        dbConfig.setToolTipText("Datasource Selector");
        dbConfig.setName("dbConfig");
        dbConfig.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dbConfigActionPerformed(evt);
            }
        });

        jToolBar1.add(dbConfig);

        jButton2.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/ReportManager.gif")));
        jButton2.setToolTipText("Report Configuation");
        jButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jToolBar1.add(jButton2);

        repTreeMgr.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/reportMgr.gif")));
        repTreeMgr.setToolTipText("Report Tree Manager");
        repTreeMgr.setName("repTreeMgr");
        repTreeMgr.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                repTreeMgrActionPerformed(evt);
            }
        });

        jToolBar1.add(repTreeMgr);

        repAccessMgr.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/reportAccess.gif")));
        repAccessMgr.setToolTipText("Report Access Manager");
        repAccessMgr.setName("repAccessMgr");
        repAccessMgr.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                repAccessMgrActionPerformed(evt);
            }
        });

        jToolBar1.add(repAccessMgr);

        schedular.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/schedular.gif")));
        schedular.setToolTipText("Schedular");
        // Fixing minimum, maximum and preferred size to 33 by 31 stops the toolbar layout from
        // stretching or shrinking this button.
        schedular.setMaximumSize(new java.awt.Dimension(33, 31));
        schedular.setMinimumSize(new java.awt.Dimension(33, 31));
        schedular.setName("repAccessMgr");
        schedular.setPreferredSize(new java.awt.Dimension(33, 31));
        schedular.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                schedularActionPerformed(evt);
            }
        });

        jToolBar1.add(schedular);

        jLabel9.setMaximumSize(new java.awt.Dimension(16, 16));
        jLabel9.setMinimumSize(new java.awt.Dimension(16, 16));
        jLabel9.setPreferredSize(new java.awt.Dimension(16, 16));
        jToolBar1.add(jLabel9);

        importKey.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/Key.gif")));
        importKey.setToolTipText("Import License Key");
        importKey.setName("importKey");
        importKey.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                importKeyActionPerformed(evt);
            }
        });

        jToolBar1.add(importKey);

        jLabel10.setMaximumSize(new java.awt.Dimension(16, 16));
        jLabel10.setMinimumSize(new java.awt.Dimension(16, 16));
        jLabel10.setPreferredSize(new java.awt.Dimension(16, 16));
        jToolBar1.add(jLabel10);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/userManager.gif")));
        jButton1.setToolTipText("User Manager");
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jToolBar1.add(jButton1);

        // Exit on the toolbar calls System.exit(0) directly, matching the Exit menu item and
        // window closing.
        btnExit.setIcon(new ImageIcon(getClass().getResource("/resources/iieserver/IIE_CLOSE.GIF")));
        btnExit.setToolTipText("Exit");
        btnExit.setName("btnExit");
        btnExit.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExitActionPerformed(evt);
            }
        });

        jToolBar1.add(btnExit);

        getContentPane().add(jToolBar1, java.awt.BorderLayout.NORTH);

        // Menu bar order is IIE, Key Manager, Help, Tools, in the order of the menuBar.add calls
        // below.
        mainMenu.setText("IIE");
        dsConfig.setText("DataSource Configuration");
        dsConfig.setName("dsConfig");
        dsConfig.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dsConfigActionPerformed(evt);
            }
        });


        // The separator after this item divides the data source entry from the report tools in the
        // IIE menu.
        mainMenu.add(dsConfig);



        mainMenu.add(jSeparator1);

        dbConfigMenuItem.setText("Datasource Selector");
        dbConfigMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dbConfigMenuItemActionPerformed(evt);
            }
        });

        mainMenu.add(dbConfigMenuItem);

        reportManager.setText("Report Manager");
        reportManager.setName("reportManager");
        reportManager.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                reportManagerActionPerformed(evt);
            }
        });

        mainMenu.add(reportManager);

        reportTreeManager.setText("Report Tree Manager");
        reportTreeManager.setName("reportTreeManager");
        reportTreeManager.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                reportTreeManagerActionPerformed(evt);
            }
        });

        mainMenu.add(reportTreeManager);

        // Paired with the repAccessMgr toolbar button; both open the workflow window and both are
        // hidden by AccessControl for other groups.
        mnuReportAccessMgr.setText("ReportAccessManager");
        mnuReportAccessMgr.setName("mnuReportAccessMgr");
        mnuReportAccessMgr.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuReportAccessMgrActionPerformed(evt);
            }
        });

        mainMenu.add(mnuReportAccessMgr);

        mainMenu.add(jSeparatorExit);

        exitMenuItem.setText("Exit");
        exitMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitMenuItemActionPerformed(evt);
            }
        });

        mainMenu.add(exitMenuItem);



        menuBar.add(mainMenu);

        jMenuImport.setText("Key Manager");
        jMenuItemKey.setText("Import Key");
        jMenuItemKey.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemKeyActionPerformed(evt);
            }
        });

        jMenuImport.add(jMenuItemKey);

        menuBar.add(jMenuImport);

        helpMenu.setText("Help");
        contentMenuItem.setText("Contents");
        contentMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                contentMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(contentMenuItem);

        aboutMenuItem.setText("About");
        aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aboutMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);
        mnuTools.setText("Tools");
        jmnuSchedule.setText("Schedule");
        jmnuSchedule.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmnuScheduleActionPerformed(evt);
            }
        });
        mnuTools.add(jmnuSchedule);
        menuBar.add(mnuTools);
        // Menu bar is attached before pack() so its height is included in the computed frame size.
        setJMenuBar(menuBar);

        // pack() only sizes the frame to its preferred layout; making it visible is left to the
        // caller, as main does with show().
        pack();
    }

    /**
     * Toolbar path into the Schedule tool, which reloads properties before opening the schedule
     * window.
     */
    private void schedularActionPerformed(java.awt.event.ActionEvent evt) {
        jmnuScheduleActionPerformed(evt);
    }

    /**
     * Loads IIE.properties from the classpath, then points the JVM-wide SSL truststore settings at
     * a copy of the TRUSTSTORE resource written to the user's home directory. Any exception
     * anywhere in the sequence shows an error dialog and exits with status 1.
     */
    public void loadProperties() {
        // Replaces the shared static Properties on each call, so values reloaded here are seen by
        // every instance.
        applicationProperties = new Properties();
        Properties systemProperties = System.getProperties();
        try {



            // try-with-resources closes the stream; if IIE.properties is not on the classpath the
            // stream is null, load throws NullPointerException and the catch block below ends the
            // program.
            try (java.io.InputStream propStream = getClass().getResourceAsStream("/IIE.properties")) { applicationProperties.load(propStream); }

            //truststore creation
            String path = getClass().getResource("/" + applicationProperties.getProperty("TRUSTSTORE")).toString();
            // Cuts the URL text after its first slash to drop the scheme, e.g.
            // "file:/C:/app/cacerts" has its first slash at index 5 and becomes "C:/app/cacerts".
            // A missing TRUSTSTORE resource makes getResource return null and throws before this
            // line.
            System.setProperty("javax.net.ssl.trustStore", path.substring(path.indexOf("/") + 1));
            System.setProperty("javax.net.ssl.trustStorePassword", applicationProperties.getProperty("KEYSTORE_PASSWORD"));

            // These two calls overwrite the values set just above, so the truststore that stays in
            // effect is the file under user.home that the following steps write.
            System.setProperty("javax.net.ssl.trustStore", systemProperties.getProperty("user.home") + File.separator + applicationProperties.getProperty("TRUSTSTORE"));
            System.setProperty("javax.net.ssl.trustStorePassword", applicationProperties.getProperty("KEYSTORE_PASSWORD"));
            // Null when the TRUSTSTORE resource is absent; that case is handled at the copy step
            // below rather than by an exception.
            InputStream in = getClass().getResourceAsStream("/" + applicationProperties.getProperty("TRUSTSTORE"));
            // Listing goes through propertiesForLogging so the keystore password is never printed
            // to standard output.
            if (logger.isDebugEnabled()) {
                propertiesForLogging().list(System.out);
            }
            if (logger.isDebugEnabled()) {
                logger.debug("Got the input file as stream");
            }
            // createNewFile does nothing if the file exists, and FileOutputStream then truncates
            // it, so each call replaces any earlier copy.
            File f = new File(systemProperties.getProperty("user.home") + File.separator + applicationProperties.getProperty("TRUSTSTORE"));
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            String str = new String();
            int c = 0;
            // Copies one byte at a time; read() returns 0 to 255 or -1 at end, and write() keeps
            // only the low 8 bits, so the char cast leaves each byte unchanged.
            if (in != null) {
                while ((c = in.read()) != -1) {
                    fo.write((char) c);
                }
                in.close();
            } else {
                // When the resource is missing the user is told and the error logged, but the
                // truststore file is still created and left empty, and the system properties still
                // point at it.
                IIEUIManager.showErrorDialog("Certificate file is missing in the resource ..Please contact System Admin.");
                logger.error("input read from cacerts is null");
            }
            fo.close();
            if (logger.isDebugEnabled()) {
                logger.debug("cacerts written");
            }
            // Same password-free listing as above, this time captured into a byte buffer and sent
            // to the logger instead of standard output.
            if (logger.isDebugEnabled()) {
                java.io.ByteArrayOutputStream boas = new java.io.ByteArrayOutputStream();
                System.out.println("Listing ");
                java.io.PrintWriter pw = new java.io.PrintWriter(boas);
                propertiesForLogging().list(pw);
                pw.flush();
                logger.debug(boas.toString());
            }
        } catch (Exception e) {
            // Any failure, including a missing properties file or TRUSTSTORE resource, shows this
            // dialog, logs the cause and exits with status 1.
            IIEUIManager.showErrorDialog("Exception occurred when loading IIE main class..Please contact System Admin.");
            logger.error(e.getMessage(), e);
            System.exit(1);
        }
    }

    /**
     * Copy of the application properties without the keystore password, for debug output.
     */
    private static Properties propertiesForLogging() {
        // Works on a separate copy so removing the password leaves the shared
        // applicationProperties intact. loadProperties must have run first, since putAll on a null
        // map throws NullPointerException.
        Properties loggedProperties = new Properties();
        loggedProperties.putAll(applicationProperties);
        loggedProperties.remove("KEYSTORE_PASSWORD");
        return loggedProperties;
    }

    /**
     * Calls loadProperties on every use, so opening Schedule rereads IIE.properties and rewrites
     * the truststore file before the schedule window is built.
     */
    private void jmnuScheduleActionPerformed(java.awt.event.ActionEvent evt) {
        loadProperties();
        RptPackageAndScheduleUI rpUI = new RptPackageAndScheduleUI(jPanel1);
        rpUI.setSize(700, 600);
        // Places the 700 by 600 window 150 pixels right of the desktop pane's origin, inside the
        // pane that hosts it.
        rpUI.setLocation(desktopPane.getX() + 150, desktopPane.getY());
        desktopPane.add(rpUI);
        rpUI.show();
    }

    /**
     * Wait cursor covers construction and placement of the Report Manager window and is reset once
     * setupScreen returns.
     */
    private void reportManagerActionPerformed(java.awt.event.ActionEvent evt) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        IIEConfig confg = new IIEConfig();
        confg.pack();
        // setupScreen then resizes the window to fill the desktop pane, so the packed size is not
        // the size the user sees.
        setupScreen(confg);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        reportManagerActionPerformed(evt);
    }

    /**
     * Opens the User Manager at a fixed 550 by 380, offset 200 right and 50 down from the desktop
     * pane's origin.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        UserManager userMgr = new UserManager();
        userMgr.setSize(550, 380);
        userMgr.setLocation(desktopPane.getX() + 200, desktopPane.getY() + 50);
        desktopPane.add(userMgr);
        userMgr.show();
    }

    private void dsConfigurationActionPerformed(java.awt.event.ActionEvent evt) {
        dsConfigActionPerformed(evt);
    }

    /**
     * Both the DataSource Configuration menu item and its toolbar button arrive here and open a
     * full-pane window through setupScreen.
     */
    private void dsConfigActionPerformed(java.awt.event.ActionEvent evt) {
        setupScreen(new DBConnectConfig());
    }

    private void btnExitActionPerformed(java.awt.event.ActionEvent evt) {
        System.exit(0);
    }

    private void importKeyActionPerformed(java.awt.event.ActionEvent evt) {
        jMenuItemKeyActionPerformed(evt);
    }

    private void repAccessMgrActionPerformed(java.awt.event.ActionEvent evt) {
        mnuReportAccessMgrActionPerformed(evt);
    }

    private void repTreeMgrActionPerformed(java.awt.event.ActionEvent evt) {
        reportTreeManagerActionPerformed(evt);
    }

    private void dbConfigActionPerformed(java.awt.event.ActionEvent evt) {
        dbConfigMenuItemActionPerformed(evt);
    }

    /**
     * Opens the workflow window on its own with show(), not inside desktopPane like the other
     * tools.
     */
    private void mnuReportAccessMgrActionPerformed(ActionEvent evt) {
        new WorkflowUI().show();
    }

    private void reportTreeManagerActionPerformed(java.awt.event.ActionEvent evt) {
        // Marks the shared ClientContext as server side before TreeBuilderFrame is built, and the
        // flag stays set afterwards.
        ClientContext.getInstance().setServer(true);
        TreeBuilderFrame tbf = new TreeBuilderFrame(xmlString);
        // The tree window is added and shown only when its XML loaded without error; otherwise
        // nothing is displayed from here.
        if (!tbf.isErrorReadingXML()) {
            tbf.setSize(400, 450);
            tbf.setLocation(desktopPane.getX() + 200, desktopPane.getY() + 50);
            desktopPane.add(tbf);
            tbf.show();
        }
    }

    private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {
        jDialogAbout.dispose();
    }

    /**
     * Copies a file the user picks to "license.dat", resolved against the process's working
     * directory, replacing any earlier copy there.
     */
    private void jMenuItemKeyActionPerformed(java.awt.event.ActionEvent evt) {
        try {

            JFileChooser chooser = new JFileChooser();
            chooser.setDialogTitle("Import Key");
            chooser.setApproveButtonText("Import");
            chooser.setApproveButtonToolTipText("Select the Key File");
            chooser.setBorder(new TitledBorder(null, " Select the Key File ", 1, 2));
            // The dialog's return value is not checked; if the user cancels, getSelectedFile
            // returns null, FileInputStream throws, the catch logs it and no file is written.
            chooser.showOpenDialog(this);

            File file = chooser.getSelectedFile();

            FileInputStream fileReader = new FileInputStream(file);
            // The whole file is read into one buffer sized from its length, cast to int, before
            // anything is written.
            int size=(int)file.length();
            byte[] chRead=new byte[size];
            fileReader.read(chRead);
            fileReader.close();
            File fileTar=new File("license.dat");
            FileOutputStream fileWriter=new FileOutputStream(fileTar);
            fileWriter.write(chRead);
            fileWriter.close();

        } catch (Exception ex) {
            // Import failures are only logged; the user gets no dialog.
            logger.error(ex.getMessage(), ex);

        }
    }

    /**
     * Centres the 450 by 300 About dialog on the screen, clamped to the screen size, then raises
     * it 60 pixels. On a 1280 by 1024 screen: x = (1280 - 450) / 2 = 415, y = (1024 - 300) / 2 -
     * 60 = 302.
     */
    private void aboutMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        jDialogAbout.setSize(450, 300);
        Dimension frameSize = jDialogAbout.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        jDialogAbout.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 - 60);
        jDialogAbout.show();
    }

    private void contentMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Wait cursor is shown while the Datasource Selector window is built; that window receives
     * this frame as its constructor argument.
     */
    private void dbConfigMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        setupScreen(new com.galrafen.iie.ui.IIE_new_home(this));
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Exit the Application
     */
    private void exitMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        System.exit(0);
    }

    /**
     * Exit the Application
     */
    final void exitForm(java.awt.event.WindowEvent evt) {
        System.exit(0);
    }

    /**
     * Brings up an instance of the frame
     *
     * @param frm
     */
    private void setupScreen(javax.swing.JInternalFrame frm) {

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frm.getSize();

        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }

        // The internal frame always takes the full size of the desktop pane, whatever size it had
        // before this call.
        frm.setSize(desktopPane.getSize());
        // Placed at the pane's x, and 32 pixels above the pane's y.
        frm.setLocation(desktopPane.getX(), desktopPane.getY() - 32);
        // DISPOSE_ON_CLOSE releases the internal frame when closed; the next menu use builds a new
        // instance rather than reusing it.
        frm.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        desktopPane.add(frm);
        frm.show();
    }

    /**
     * Application entry point.
     *
     * @param args
     */
    public static void main(String args[]) {
        // show() makes the frame visible, equivalent to setVisible(true); it uses the no-arg
        // constructor, which first checks the status field.
        new IIEMain().show();
    }
    private javax.swing.JMenuItem aboutMenuItem;
    private javax.swing.JButton btnExit;
    private javax.swing.JMenuItem contentMenuItem;
    private javax.swing.JButton dbConfig;
    private javax.swing.JMenuItem dbConfigMenuItem;
    /**
     * Host for every tool window added by the handlers above; its position and size drive where
     * setupScreen and the other handlers place them.
     */
    private javax.swing.JDesktopPane desktopPane;
    private javax.swing.JMenuItem dsConfig;
    private javax.swing.JButton dsConfiguration;
    private javax.swing.JMenuItem exitMenuItem;
    private javax.swing.JMenu helpMenu;
    private javax.swing.JButton importKey;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButtonOk;
    // Dialogs
    private JDialog jDialogAbout;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelCopyright;
    private javax.swing.JMenu jMenuImport;
    private javax.swing.JMenuItem jMenuItemKey;
    /**
     * Holds the version, vendor and JRE labels of the About dialog, and the same panel is passed
     * to the schedule window's constructor.
     */
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanelButton;
    private javax.swing.JPanel jPanelContent;
    private javax.swing.JPanel jPanelImage;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparatorExit;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JMenuItem jmnuSchedule;
    private javax.swing.JMenu mainMenu;
    private javax.swing.JMenuBar menuBar;
    private JMenuItem mnuReportAccessMgr;
    private JMenu mnuTools;
    private javax.swing.JButton repAccessMgr;
    private javax.swing.JButton repTreeMgr;
    private javax.swing.JMenuItem reportManager;
    private JMenuItem reportTreeManager;
    private javax.swing.JButton schedular;
    // End of variables declaration
}
