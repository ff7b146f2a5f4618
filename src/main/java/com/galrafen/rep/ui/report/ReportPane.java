/*
 * Builds the Swing tab content for one report and drives its data load. The constructors lay out
 * the widgets, then call buildTable. buildTable puts a fresh TablePane into dataPane and gives its
 * table, the parameter map and a URL built from IIEProperties to loadData. loadData runs a
 * LoadingDataAction on a new thread, started later on the event queue. progressStarted and
 * progressStoped start and stop a second thread that shows elapsed time and blinks the stop
 * button. A caller must fetch one of the two period tool bars first, because that sets
 * periodPaneName, which getStartDate and getEndDate branch on.
 */
package com.galrafen.rep.ui.report;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.rep.ui.IIEMainFrame;
import com.galrafen.rep.ui.IIEPane;
import com.galrafen.rep.ui.action.LoadingDataAction;
import com.galrafen.rep.ui.dataContainer.DataContainer;
import com.galrafen.rep.ui.dataContainer.table.IIETable;
import com.galrafen.rep.ui.dataContainer.table.TablePane;
import com.galrafen.rep.ui.dataContainer.tree.HierachyTree;
import com.galrafen.rep.ui.util.UNCCalendar;
import com.galrafen.rep.util.Constants;
import com.galrafen.rep.util.IIEProperties;
import com.galrafen.rep.util.UserProperties;
import com.galrafen.rep.util.Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.TreePath;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Holds the report's widgets, its loader and timer threads, a lazily built HierachyTree and
 * optional summary sub tabs. It expects to sit directly inside a JTabbedPane.
 */
public class ReportPane extends IIEPane {
    /**
     * Compared with buildButton's text in buildButtonActionPerformed. Neither constant is final,
     * so reassigning one changes which click branch matches.
     */
    public static String BUILD_TREE = "Build Tree";
    public static String BUILD_TABLE = "Build Table";
    /**
     * Starts as the parent tab pane's name, and loadData replaces it with the "reportname"
     * parameter when one is present. It prefixes the UserProperties keys and the table titles.
     */
    private String name = "";
    /**
     * The container this pane is a tab of. progressStarted selects this pane in it and sets its
     * tab icon, and progressStoped clears that icon.
     */
    private JTabbedPane tabbedPane = null;
    /**
     * Tracked so setActiveTablePane can deactivate the previous pane before activating a new one.
     */
    private TablePane activeTablePane = null;
    /**
     * Empty unless the second constructor supplies a map. buildTable uses this one object both as
     * the stored parameter map and as the loader's parameters.
     */
    private HashMap paramlist = new HashMap();

    /**
     * initComponents must run first because setToolPane touches the tool bars it creates.
     * tabbedPane must be non-null, since its name is read here. buildTable then starts loading
     * with an empty parameter map.
     */
    public ReportPane(JTabbedPane tabbedPane) {
        initComponents();
        setToolPane();
        this.tabbedPane = tabbedPane;
        System.out.println("Tabbedpane name is ********:"+tabbedPane.getName());
        name = tabbedPane.getName();
        jProgressBar1.setIndeterminate(true);
        buildTable();
    }
    /**
     * paramlist is assigned before buildTable, so the first load already uses the caller's
     * parameters. Unlike the other constructor, this one does not turn on the progress bar.
     * Progress.run does that once progressStarted is called.
     */
    public ReportPane(JTabbedPane tabbedPane,HashMap paramlist) {
        initComponents();
        this.paramlist = paramlist;
        setToolPane();
        this.tabbedPane = tabbedPane;
        System.out.println("Tabbedpane name is ********:"+tabbedPane.getName());
        name = tabbedPane.getName();
        buildTable();

    }

    /**
     * Creates every widget but adds only toolBarPane and dataPane to this panel. The period tool
     * bars are handed out by their getters. The hierarchy button and the report tool bar's buttons
     * are left to setToolPane to hide and disable.
     */
    private void initComponents() {
        fromToPeriodToolBarMenu = new JToolBar();
        jLabelFrom = new JLabel();
        fromTextField = new JTextField();
        fromButton = new JButton();
        jLabelTo = new JLabel();
        toTextField = new JTextField();
        toButton = new JButton();
        monthPeriodToolBarMenu = new JToolBar();
        jLabelFrom1 = new JLabel();
        monthComboBox = new JComboBox();
        yearComboBox = new JComboBox();
        searchPane = new JPanel();
        jLabel2 = new JLabel();
        searchBox = new JTextField();
        reportToolBar = new JToolBar();
        copyButton = new JButton();
        mailButton = new JButton();
        printButton = new JButton();
        deselectButton=new JButton();
        selectAllButton=new JButton();
        toolBarPane = new JPanel();
        mainToolBar = new JToolBar();
        hierarchyButton = new JButton();
        actionToolBar = new JToolBar();
        buildButton = new JButton();
        stopButton = new JButton();
        statusToolBar = new JToolBar();
        jProgressBar1 = new JProgressBar();
        jLabel1 = new JLabel();
        statusPane = new JPanel();
        timeLabel = new JLabel();
        dataPane = new JPanel();

        jLabelFrom.setText("Report Period:  From ");
        fromToPeriodToolBarMenu.add(jLabelFrom);

        fromTextField.setMaximumSize(new Dimension(70, 20));
        fromTextField.setMinimumSize(new Dimension(70, 20));
        // The component name is set to the shared FROM_DATE constant, so other code can find the
        // field by that name.
        fromTextField.setName(Constants.FROM_DATE);
        fromTextField.setPreferredSize(new Dimension(70, 20));
        fromToPeriodToolBarMenu.add(fromTextField);

        fromButton.setIcon(new ImageIcon(getClass().getResource("/resources/calendar.jpg")));
        fromButton.setMaximumSize(new Dimension(20, 20));
        fromButton.setMinimumSize(new Dimension(20, 20));
        fromButton.setPreferredSize(new Dimension(20, 20));
        fromButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fromButtonActionPerformed(evt);
            }
        });
        fromToPeriodToolBarMenu.add(fromButton);

        jLabelTo.setText("   To ");
        fromToPeriodToolBarMenu.add(jLabelTo);

        toTextField.setMaximumSize(new Dimension(70, 20));
        toTextField.setMinimumSize(new Dimension(70, 20));
        toTextField.setName(Constants.TO_DATE);
        toTextField.setPreferredSize(new Dimension(70, 20));
        fromToPeriodToolBarMenu.add(toTextField);

        toButton.setIcon(new ImageIcon(getClass().getResource("/resources/calendar.jpg")));
        toButton.setMaximumSize(new Dimension(20, 20));
        toButton.setMinimumSize(new Dimension(20, 20));
        toButton.setPreferredSize(new Dimension(20, 20));
        toButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                toButtonActionPerformed(evt);
            }
        });
        fromToPeriodToolBarMenu.add(toButton);

        monthPeriodToolBarMenu.setMaximumSize(new Dimension(470, 20));
        monthPeriodToolBarMenu.setMinimumSize(new Dimension(257, 20));
        // With no preferred size, the tool bar sizes itself from its children, within the 257 to
        // 470 pixel width bounds set above.
        monthPeriodToolBarMenu.setPreferredSize(null);
        jLabelFrom1.setText("Report Period : ");
        monthPeriodToolBarMenu.add(jLabelFrom1);

        // Thirteen rows show "ALL" plus all twelve months without scrolling. Index 0 is "ALL", so
        // indexes 1 to 12 equal the month numbers that getStartDate builds its date from.
        monthComboBox.setMaximumRowCount(13);
        monthComboBox.setModel(new DefaultComboBoxModel(new String[] { "ALL", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December" }));
        monthComboBox.setMaximumSize(new Dimension(92, 20));
        monthComboBox.setMinimumSize(new Dimension(92, 20));
        monthComboBox.setName("month");
        monthComboBox.setPreferredSize(new Dimension(92, 20));
        monthPeriodToolBarMenu.add(monthComboBox);

        // Left empty here; fillinYearBox fills it each time the month tool bar is requested.
        yearComboBox.setMaximumRowCount(13);
        yearComboBox.setMaximumSize(new Dimension(60, 20));
        yearComboBox.setMinimumSize(new Dimension(60, 20));
        yearComboBox.setPreferredSize(new Dimension(60, 20));
        monthPeriodToolBarMenu.add(yearComboBox);

        // Absolute positions inside the 200x30 panel: the label at x 10 and the search field at x
        // 70, 110 pixels wide.
        searchPane.setLayout(new AbsoluteLayout());

        searchPane.setMaximumSize(new Dimension(200, 30));
        searchPane.setMinimumSize(new Dimension(200, 30));
        searchPane.setPreferredSize(new Dimension(200, 30));
        // Routed to searchPaneKeyReleased, whose body is empty.
        searchPane.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                searchPaneKeyReleased(evt);
            }
        });

        jLabel2.setText("Search : ");
        jLabel2.setMaximumSize(new Dimension(44, 20));
        jLabel2.setMinimumSize(new Dimension(44, 20));
        jLabel2.setPreferredSize(new Dimension(44, 20));
        searchPane.add(jLabel2, new AbsoluteConstraints(10, 10, 60, -1));

        searchBox.setMaximumSize(new Dimension(100, 20));
        searchBox.setMinimumSize(new Dimension(100, 20));
        searchBox.setPreferredSize(new Dimension(100, 20));
        // Every key release in the search field goes to searchBoxKeyReleased, which searches or
        // loads from the tree.
        searchBox.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                searchBoxKeyReleased(evt);
            }
        });
        searchPane.add(searchBox, new AbsoluteConstraints(70, 10, 110, -1));

        reportToolBar.setMaximumSize(null);
        reportToolBar.setMinimumSize(null);
        reportToolBar.setPreferredSize(null);
        copyButton.setIcon(new ImageIcon(getClass().getResource("/resources/copy.gif")));
        copyButton.setToolTipText("Copy the selected table");
        copyButton.setMaximumSize(new Dimension(20, 20));
        copyButton.setMinimumSize(new Dimension(20, 20));
        copyButton.setPreferredSize(new Dimension(20, 20));
        reportToolBar.add(copyButton);

        mailButton.setIcon(new ImageIcon(getClass().getResource("/resources/mail.gif")));
        mailButton.setToolTipText("Mail the selected table");
        mailButton.setMaximumSize(new Dimension(20, 20));
        mailButton.setMinimumSize(new Dimension(20, 20));
        mailButton.setPreferredSize(new Dimension(20, 20));
        reportToolBar.add(mailButton);

        printButton.setIcon(new ImageIcon(getClass().getResource("/resources/printer.gif")));
        printButton.setToolTipText("Print preview the selected table");
        printButton.setMaximumSize(new Dimension(20, 20));
        printButton.setMinimumSize(new Dimension(20, 20));
        printButton.setPreferredSize(new Dimension(20, 20));
        reportToolBar.add(printButton);

        deselectButton.setIcon(new ImageIcon(getClass().getResource("/resources/delete.gif")));
        deselectButton.setToolTipText("DeselectAll the selected table");
        deselectButton.setMaximumSize(new Dimension(20, 20));
        deselectButton.setMinimumSize(new Dimension(20, 20));
        deselectButton.setPreferredSize(new Dimension(20, 20));
        reportToolBar.add(deselectButton);

        selectAllButton.setIcon(new ImageIcon(getClass().getResource("/resources/selectall.gif")));
        selectAllButton.setToolTipText("SelectAll the selected table");
        selectAllButton.setMaximumSize(new Dimension(20, 20));
        selectAllButton.setMinimumSize(new Dimension(20, 20));
        selectAllButton.setPreferredSize(new Dimension(20, 20));
        reportToolBar.add(selectAllButton);

        // Grid bag rows: the tool bar pane in row 0 and dataPane in row 1.
        setLayout(new GridBagLayout());

        // Recolors this pane's tab when it is shown or hidden. Both handlers cast the parent to
        // JTabbedPane, so the pane must sit directly in a tabbed pane when these events fire.
        addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                formComponentShown(evt);
            }
            public void componentHidden(ComponentEvent evt) {
                formComponentHidden(evt);
            }
        });

        // No horizontal or vertical gap.
        toolBarPane.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        toolBarPane.setBorder(new EtchedBorder());
        mainToolBar.setMaximumSize(null);
        mainToolBar.setMinimumSize(null);
        mainToolBar.setPreferredSize(null);
        hierarchyButton.setIcon(new ImageIcon(getClass().getResource("/resources/down.gif")));
        // The button's text is the only record of the Hide/Show state;
        // hierarchyButtonActionPerformed reads it back.
        hierarchyButton.setText("Hide");
        hierarchyButton.setToolTipText("Hide/Show Hierachy");
        hierarchyButton.setMaximumSize(new Dimension(65, 20));
        hierarchyButton.setMinimumSize(new Dimension(65, 20));
        hierarchyButton.setPreferredSize(new Dimension(65, 20));
        hierarchyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                hierarchyButtonActionPerformed(evt);
            }
        });

        mainToolBar.add(hierarchyButton);

        toolBarPane.add(mainToolBar);

        buildButton.setIcon(new ImageIcon(getClass().getResource("/resources/tick.gif")));
        // Starts as BUILD_TABLE, so a click takes the branch that rebuilds the table.
        buildButton.setText(BUILD_TABLE);
        buildButton.setToolTipText("Build tree/report");
        buildButton.setMaximumSize(new Dimension(101, 20));
        buildButton.setMinimumSize(new Dimension(101, 20));
        buildButton.setPreferredSize(new Dimension(101, 20));
        buildButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buildButtonActionPerformed(evt);
            }
        });

        actionToolBar.add(buildButton);

        // Only the foreground is fixed here; the Progress thread alternates the background while a
        // load runs.
        stopButton.setForeground(new Color(204, 204, 204));
        stopButton.setIcon(new ImageIcon(getClass().getResource("/resources/close.gif")));
        stopButton.setToolTipText("Stop Building");
        stopButton.setMaximumSize(new Dimension(20, 20));
        stopButton.setMinimumSize(new Dimension(20, 20));
        stopButton.setPreferredSize(new Dimension(20, 20));
        stopButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                stopButtonActionPerformed(evt);
            }
        });

        actionToolBar.add(stopButton);

        toolBarPane.add(actionToolBar);

        jProgressBar1.setPreferredSize(new Dimension(350, 16));
        statusToolBar.add(jProgressBar1);

        // A label of blank spaces that spaces the progress bar away from the time label.
        jLabel1.setText("        ");
        statusToolBar.add(jLabel1);

        statusPane.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        // Starts in the same "Elapsed Time: hh:mm:ss" shape that Progress writes every second.
        timeLabel.setText("Elapsed Time: 00:00:00");
        timeLabel.setToolTipText("");
        timeLabel.setAlignmentY(0.0F);
        timeLabel.setBorder(new EtchedBorder());
        statusPane.add(timeLabel);

        statusToolBar.add(statusPane);

        toolBarPane.add(statusToolBar);

        // No weights are set, so the tool row keeps its preferred height and dataPane receives all
        // extra space.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.NORTH;
        add(toolBarPane, gridBagConstraints1);

        dataPane.setLayout(new BorderLayout());

        // Row 1 with both weights at 1.0 fills the rest of the panel. Its BorderLayout center
        // holds whatever table view was built last.
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        add(dataPane, gridBagConstraints2);

    }

    /**
     * Gives the hidden tab a grey background. getTableFromTable also registers it on summary split
     * panes, whose parent is the sub tabbed pane, so sub tabs are recolored the same way.
     */
    final void formComponentHidden(ComponentEvent evt) {
        JTabbedPane tabbedPane = ((JTabbedPane)evt.getComponent().getParent());
        tabbedPane.setBackgroundAt(tabbedPane.indexOfComponent(evt.getComponent()) , new Color(204,204,204));
    }

    /**
     * Gives the shown tab a light blue background, the opposite of formComponentHidden's grey.
     */
    final void formComponentShown(ComponentEvent evt) {
        JTabbedPane tabbedPane = ((JTabbedPane)evt.getComponent().getParent());
        tabbedPane.setBackgroundAt(tabbedPane.indexOfComponent(evt.getComponent()) , new Color(204,204,255));
    }

    /**
     * Any key other than Enter reruns the tree search with the field's whole text, so each
     * keystroke refilters. Enter loads data for whatever path is selected in the tree.
     */
    final void searchBoxKeyReleased(KeyEvent evt) {
        if(evt.getKeyCode() != KeyEvent.VK_ENTER)
        getTree().searchTreeNodes(searchBox.getText());
        else{
            TreePath path = getTree().getSelectionPath();
            getTree().loadingData(path);
        }
    }

    final void searchPaneKeyReleased(KeyEvent evt) {
    }

    /**
     * Stops the loader only if it is still running, then the timer. The progress bar is reset here
     * as well, because progressStoped resets it only when a timer thread exists.
     */
    private void stopButtonActionPerformed(ActionEvent evt) {
        if(dataLoadingThread != null && dataLoadingThread.isAlive())
            dataLoadingThread.stop();
        progressStoped();
        jProgressBar1.setIndeterminate(false);
    }

    /**
     * The click is dispatched on the button's current text; for BUILD_TABLE the cursor is reset to
     * the default and the table is rebuilt and reloaded.
     */
    private void buildButtonActionPerformed(ActionEvent evt) {
        if(buildButton.getText().equals(BUILD_TREE)){
        }
        else if(buildButton.getText().equals(BUILD_TABLE)){
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            buildTable();
        }
    }

    /**
     * Creates a UNCCalendar bound to the "to" date field.
     */
    private void toButtonActionPerformed(ActionEvent evt) {
        new UNCCalendar(toTextField);
    }

    /**
     * Creates a UNCCalendar bound to the "from" date field.
     */
    private void fromButtonActionPerformed(ActionEvent evt) {
        new UNCCalendar(fromTextField);
    }

    /**
     * Swaps the label and icon between Hide with the down arrow and Show with the up arrow.
     * Nothing else in the layout changes here.
     */
    private void hierarchyButtonActionPerformed(ActionEvent evt) {
        if(hierarchyButton.getText().equals("Hide")){
            hierarchyButton.setText("Show");
            hierarchyButton.setIcon(new ImageIcon(getClass().getResource("/resources/up.gif")));
        }
        else{
            hierarchyButton.setText("Hide");
            hierarchyButton.setIcon(new ImageIcon(getClass().getResource("/resources/down.gif")));
        }

    }

    private JToolBar reportToolBar;
    private JButton copyButton;
    private JButton mailButton;
    private JButton printButton;
    private JButton deselectButton;
    private JButton selectAllButton;

    private JProgressBar jProgressBar1;
    private JPanel statusPane;
    private JPanel searchPane;
    private JTextField searchBox;
    private JPanel dataPane;
    private JToolBar statusToolBar;
    private JButton stopButton;
    private JLabel timeLabel;
    private JPanel toolBarPane;
    private JToolBar mainToolBar,monthPeriodToolBarMenu,actionToolBar,fromToPeriodToolBarMenu;
    private JButton hierarchyButton, buildButton,fromButton, toButton;
    private JTextField fromTextField,toTextField;
    private JLabel jLabel2,jLabel1,jLabelFrom,jLabelFrom1,jLabelTo;
    private JComboBox monthComboBox,yearComboBox;

    /**
     * Returns a new vertical split on each call. The divider sits at 950 pixels with zero width,
     * so it cannot be dragged and the top part gets nearly all the height.
     */
    private JSplitPane getDataSplitPane() {
        JSplitPane dataSplitPane = new JSplitPane();
        dataSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        dataSplitPane.setDividerLocation(950);
        dataSplitPane.setDividerSize(0);
        return dataSplitPane;
    }
    /**
     * Overrides Component.getName with the report name field, so calling setName on this pane does
     * not change what getName returns.
     */
    public String getName() {
        return name;
    }

     /**
      * Enables every component currently in the report tool bar.
      */
     public void enableReportToolPane() {
        Component tools[] = reportToolBar.getComponents();
            for (int i = 0; i < tools.length; i++) {
                tools[i].setEnabled(true);
            }
    }
    /**
     * Disables every component in the report tool bar; setToolPane calls this so the pane starts
     * with all of them off.
     */
    public void disableReportToolPane(){
        Component tools[] = reportToolBar.getComponents();
            for (int i = 0; i < tools.length; i++) {
                tools[i].setEnabled(false);
            }
    }
    /**
     * statusToolBar is already in toolBarPane, so Container.add removes it and appends it again,
     * keeping it last. Then the report tools are disabled and the hierarchy button is hidden.
     */
    public void setToolPane(){

        toolBarPane.add(statusToolBar);
        disableReportToolPane();
        hierarchyButton.setVisible(false);

    }

    // set when one of the period tool bars is requested
    private String periodPaneName = null;

    /**
     * Returns the selected year text, which may be "ALL".
     */
    public String getYearString(){
        return (String)yearComboBox.getSelectedItem();
    }
    /**
     * In from-to mode, an empty field falls back to the stored property keyed by report name plus
     * "_" plus FROM_DATE, and that value is written back into the field. In month mode, March
     * gives index 3, padded to "03", and the result is "03/01/" followed by the selected year.
     * "ALL" is three characters long, so it is never padded.
     */
    public String getStartDate(){
        String startDate = null;
        if(periodPaneName.equalsIgnoreCase("FromToPeriodPane"))
            if(fromTextField.getText().equals("")){
                startDate = UserProperties.getProperty(getName() + "_" + UserProperties.FROM_DATE);
                if(startDate != null)
                fromTextField.setText(startDate);
            }
            else
                startDate = fromTextField.getText();
        else if(periodPaneName.equalsIgnoreCase("MonthPeriodPane")){
            // The combo index becomes text, so index 0 turns into "0" before the check below
            // renames it.
            String monthString = monthComboBox.getSelectedIndex() + "";
            if(monthString.equals("0"))
                monthString = "ALL";
            if(monthString.length() == 1)
                monthString = "0" + monthString;
            String yearString = (String)yearComboBox.getSelectedItem();
            startDate = monthString + "/01/" +  yearString;
        }
        else
            startDate = null;
        return startDate;
    }
    /**
     * Only from-to mode yields a real end date; every other mode returns an empty string. The end
     * value falls back to the stored TO_DATE property like the start does. Both are then parsed
     * with the Date(String) constructor, and getStartDate is called again for the comparison.
     */
    public String getEndDate(){
        String endDate = null;
        if(periodPaneName.equalsIgnoreCase("FromToPeriodPane")){
            if(toTextField.getText().equals("")){
                endDate = UserProperties.getProperty(getName() + "_" + UserProperties.TO_DATE);
                if(endDate != null)
                    toTextField.setText(endDate);
            }
            else
                endDate = toTextField.getText();
            Date fromdate = null;
            Date todate = null;
            try{
                // Any parse exception, from an empty, null or unreadable value, is swallowed, and
                // endDate is returned unchecked.
                fromdate = new Date(getStartDate());
                todate = new Date(endDate);
                // An end date before the start date only brings up an error dialog; the value is
                // still returned to the caller.
                if(todate.compareTo(fromdate)< 0){
                    javax.swing.JOptionPane.showMessageDialog(this,new String( "To Date should be greater than or Equal to From Date...Please reselect"),"Error",JOptionPane.ERROR_MESSAGE);
                }
             }
             catch(Exception e){
            }
         }
        else
            endDate = "";
        return endDate;
    }
    /**
     * Switches the date getters into from-to mode as a side effect of fetching the tool bar.
     */
    protected JToolBar getFromToPeriodToolBarMenu() {
        periodPaneName = "FromToPeriodPane";
        return fromToPeriodToolBarMenu;
    }

    /**
     * Switches to month mode and refills the year list on every call, which also resets the year
     * selection.
     */
    protected JToolBar getMonthPeriodToolBarMenu() {
        periodPaneName = "MonthPeriodPane";
        fillinYearBox();
        return monthPeriodToolBarMenu;
    }
        /**
         * Created on first use around the shared tree, so every caller gets the same scroll pane.
         */
        private JScrollPane treePane;
    public JScrollPane getTreePane(){
        if (treePane == null) {
            treePane = new javax.swing.JScrollPane(getTree());
            treePane.setAutoscrolls(true);
            treePane.setMinimumSize(new java.awt.Dimension(4, 20));
            treePane.setPreferredSize(new java.awt.Dimension(200, 100));
        }
        return treePane;
    }
    /**
     * Lists "ALL" followed by every year from the current one down to 2001. It preselects the
     * stored year for this report, or else the current year, or the previous year when the month
     * index is 0 (January). A stored value that is not in the list leaves the selection on the
     * first item, "ALL", since the box is not editable.
     */
    private void fillinYearBox() {
        Calendar today = new GregorianCalendar();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        yearComboBox.removeAllItems();
        yearComboBox.addItem("ALL");
        for (int yearcount = year; yearcount >= 2001; yearcount--) {
            yearComboBox.addItem(String.valueOf(yearcount));
        }
        String yearString = UserProperties.getProperty(getName() + "_" +  UserProperties.YEAR_STRING);
        if (yearString == null) {
            // in January the previous year is preselected
            if (month == 0) {
                year--;
            }
            yearString = "" + year;
        }
        yearComboBox.setSelectedItem(yearString);
    }

    /**
     * Brings this tab to the front and marks it with the leaf icon. Any running timer is replaced
     * by a new Progress thread, so the elapsed time restarts at zero.
     */
    public void progressStarted() {
        tabbedPane.setSelectedComponent(this);
        tabbedPane.setIconAt(tabbedPane.indexOfComponent(this), new ImageIcon(getClass().getResource("/resources/leaf.gif")));
        if (progressThread != null && progressThread.isAlive()) {
            progressThread.stop();
        }
        progressThread = new Thread(new Progress());
        progressThread.start();
    }

    /**
     * Acts only when a timer thread exists: it stops it, turns the stop button grey, halts the
     * progress bar and clears the tab icon.
     */
    public void progressStoped() {
        if (progressThread != null) {
            progressThread.stop();
            progressThread = null;
            stopButton.setBackground(Color.gray);
            jProgressBar1.setIndeterminate(false);
            tabbedPane.setIconAt(tabbedPane.indexOfComponent(this), null);
        }
    }

    /**
     * Loops until its thread is stopped. Every exception, including an interrupted sleep, is
     * caught, so the loop keeps counting.
     */
    private class Progress implements Runnable {

        public Progress() {
        }
        public void run() {
            int second = 0, minute = 0, hour = 0;
            jProgressBar1.setIndeterminate(true);
            while (true) {
                try {
                    // Even seconds paint the stop button red and odd seconds grey, so it blinks
                    // once per second.
                    if (second % 2 == 0)
                        stopButton.setBackground(Color.red);
                    else
                        stopButton.setBackground(Color.gray);
                    // Joins hour, minute and second with colons, each first passed through
                    // Util.createDoubleDigits.
                    String time = Util.createDoubleDigits(hour + "") + ":" + Util.createDoubleDigits(minute + "") + ":" + Util.createDoubleDigits(second + "");
                    timeLabel.setText("Elapsed Time: " + time);
                    Thread.currentThread().sleep(1000);
                    // Rollover: second 59 becomes 60, which resets to 0 and adds a minute; minute
                    // 60 likewise adds an hour. Hours have no upper bound.
                    second++;
                    if (second == 60) {
                        second = 0;
                        minute++;
                        if (minute == 60) {
                            minute = 0;
                            hour++;
                        }
                    }
                } catch (Exception exception) {
                }
            }

        }
    }
    /**
     * Timer thread; it is null when no timer runs, and progressStoped uses that to decide whether
     * to act.
     */
    private Thread progressThread = null;
    /**
     * Loader thread; it is replaced on each loadData call and cleared by close.
     */
    private Thread dataLoadingThread = null;

    /**
     * parameters must be non-null, since "reportname" is read from it first. A still running
     * earlier load is stopped before the new LoadingDataAction thread is created, so only one
     * loader per pane runs.
     */
    public void loadData(String sourceURL, Map parameters, DataContainer container) {
        ParameterBean reportName = (ParameterBean)parameters.get("reportname");
        if (reportName != null)
            name = reportName.getParamValue();
        System.out.println("parameters in loaddata"+parameters);
        if (dataLoadingThread != null && dataLoadingThread.isAlive()){
              jProgressBar1.setIndeterminate(false);
            dataLoadingThread.stop();

        }
        dataLoadingThread = new Thread(new LoadingDataAction(this, sourceURL, parameters, container));
        // Started after the current event, so a pane that loads from its constructor is in its tab
        // when the loader selects it.
        SwingUtilities.invokeLater(dataLoadingThread::start);
    }

    /**
     * Created on first use with this pane as its owner. The search box, the tree scroll pane and
     * the table parameters all share this one instance.
     */
    HierachyTree hierachyTree = null;

    public HierachyTree getTree() {
        if (hierachyTree == null) {
            hierachyTree = new HierachyTree(this);
        }
        return hierachyTree;
    }

    /**
     * Set by buildTable to the same object as paramlist.
     */
    Map parameters = null;

    public Map getParameterMap() {
        return parameters;
    }

    public void setParameterMap(Map parameters){
        this.parameters = parameters;
    }
    /**
     * Passes the stored map to the tree's putTreeParameters and returns that same object. When no
     * map is stored, null is returned and the tree is not touched.
     */
    protected Map getTableParameterMap(){
        Map paras = getParameterMap();
        if(paras != null)
        getTree().putTreeParameters(paras);
        return paras;
    }
    /**
     * The URL is the BASE_URL property followed by the TABLE_RP property. String concatenation
     * turns a missing property into the text "null". getTableFromTree runs first, so dataPane
     * already holds the new table before the loader starts.
     */
    public void buildTable(){
        setParameterMap(paramlist);
        IIETable iieTable = null;
            String url = IIEProperties.getProperty(IIEProperties.BASE_URL) + IIEProperties.getProperty("TABLE_RP");

            loadData(url, paramlist, getTableFromTree());
    }

    /**
     * Stops and clears both threads without checking whether they are alive. Unlike
     * progressStoped, it leaves the tab icon and the stop button colour as they are.
     */
    public void close() {
        if(dataLoadingThread != null){
            jProgressBar1.setIndeterminate(false);
            dataLoadingThread.stop();
            dataLoadingThread = null;
        }
        if (progressThread != null){
            progressThread.stop();
            progressThread = null;
            jProgressBar1.setIndeterminate(false);
        }
    }

    public String getDetailTableURL(){
        return null;
    }

    /**
     * Built on first use by getSubTabbedPane. resetSubTabbedPane drops the reference, so the next
     * request builds a new one without removing the old one from its split pane.
     */
    JTabbedPane subTabbedPane = null;

    private JTabbedPane getSubTabbedPane(){
        if(subTabbedPane == null){
            subTabbedPane = new JTabbedPane(JTabbedPane.TOP);

            // A right click closes the selected tab after a yes/no prompt, which is not
            // necessarily the tab under the pointer.
            subTabbedPane.addMouseListener(new MouseAdapter(){
                public void mouseClicked(MouseEvent evt){
                    if(evt.getButton() == MouseEvent.BUTTON3 && subTabbedPane.getSelectedIndex() >= 0){
                        int index  = subTabbedPane.getSelectedIndex();
                        String title  = subTabbedPane.getTitleAt(index);
                        if(JOptionPane.showConfirmDialog(subTabbedPane,"Close " + title + " Tab?","",JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
                            subTabbedPane.remove(index);
                    }
                }
            });
        }
        return subTabbedPane;
    }
    public void resetSubTabbedPane(){
        subTabbedPane = null;
    }
    /**
     * type is 0, so the new table pane becomes the only content of dataPane. The returned table is
     * the container that the loader fills.
     */
    public IIETable getTableFromTree(){
        int type = 0;
        TablePane tablePane = new TablePane(this, getTableTitleString());
        tablePane.setName(tabbedPane.getName());
        if(type == 0){
            dataPane.removeAll();
            dataPane.add(tablePane,BorderLayout.CENTER);

        }
        else if(type == 1){
            tablePane.setTableTitle(tablePane.getTableTitle()+" - SUMMARY");
            JSplitPane dataSplitPane = getDataSplitPane();
            dataPane.removeAll();
            dataPane.add(dataSplitPane, BorderLayout.CENTER, 0);
            tablePane.setName(tabbedPane.getName());
            dataSplitPane.setTopComponent(tablePane);
            tablePane.getIIETable().addDoubeClickMouseListener();
            dataSplitPane.setBottomComponent(new JPanel());
        }
         return tablePane.getIIETable();
    }
    /**
     * Type 0 puts a detail table into the bottom of the given split. Type 1 puts a summary table
     * into a sub tab titled tabTitle. Any other type returns a table that was never placed
     * anywhere.
     */
    public IIETable getTableFromTable(JSplitPane splitPane, int type,String tabTitle){
        TablePane tablePane = new TablePane(this, getTableTitleString());
        if(type == 0){
            tablePane.setTableTitle(getDetailTableTitleString());
            splitPane.setBottomComponent(tablePane);
            splitPane.setDividerLocation(950);
        }
        else if(type == 1){ // summary table shown in a sub tab
            tablePane.setTableTitle(tablePane.getTableTitle() + " - SUMMARY");
            // An existing JTabbedPane at the bottom is kept; only a different bottom component is
            // swapped for the sub tabbed pane.
            if(splitPane.getBottomComponent() instanceof JTabbedPane)
            ;
            else
                splitPane.setBottomComponent(getSubTabbedPane());
            splitPane.setDividerLocation(950);
            JSplitPane dataSplitPane = getDataSplitPane();
            dataSplitPane.addComponentListener(new java.awt.event.ComponentAdapter() {
                public void componentShown(ComponentEvent evt) {
                    formComponentShown(evt);
                }

                public void componentHidden(ComponentEvent evt) {
                    formComponentHidden(evt);
                }
            });
            dataSplitPane.setTopComponent(tablePane);
            tablePane.getIIETable().addDoubeClickMouseListener();
            // A tab with the same title already exists, so it is only selected, and null tells the
            // caller there is no new table to load.
            int index = getSubTabbedPane().indexOfTab(tabTitle);
            if( index >= 0){
                getSubTabbedPane().setSelectedIndex(index);
                return null;
            }
            else{
                // Inserts right after the selected tab: selection 2 inserts at 3, and an empty
                // pane (selection -1) inserts at 0.
                index = getSubTabbedPane().getSelectedIndex()+1;
                getSubTabbedPane().insertTab(tabTitle,null,dataSplitPane,null,index);
                getSubTabbedPane().setSelectedIndex(index);
            }
        }
        return tablePane.getIIETable();
    }


    /**
     * The table title is the report name, which follows loadData's "reportname" override.
     */
    protected String getTableTitleString() {
        return getName();
    }

    /**
     * For a report named "Sales" this gives "Sales---DETAIL".
     */
    protected String getDetailTableTitleString(){
        return getName()+ "---DETAIL";
    }
    public TablePane getActiveTablePane() {
        return activeTablePane;
    }

    /**
     * The argument must be non-null. Passing the pane that is already active makes it inactive and
     * then active again. Either way, the main frame's table menu items are enabled afterwards.
     */
    public void setActiveTablePane(TablePane activeTablePane) {
        if (getActiveTablePane() != null) {
            getActiveTablePane().makeInactive();
        }
        activeTablePane.makeActive();
        this.activeTablePane = activeTablePane;
        IIEMainFrame.getInstance().setTableRelatedMenuItemsEnabled(true);
    }

}
