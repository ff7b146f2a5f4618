/*
 * Swing frame that gathers report parameters and a timing pattern (second, minute, hour, day of
 * week, day of month, month, year, with "*" where the form means all) and sends them to server
 * resources through a shared XMLRequestAction. Replies come back through update and are told apart
 * by their identifier string. The constructor builds and localizes the widgets, registers the
 * frame as observer and resolves the scheduling URL before it asks for the user list, so that
 * reply can be received. A single HashMap field is the payload of every request: the radio
 * listeners, fillHashMap and each sender write into it and none of them clears it, so keys from
 * earlier requests travel along. A Schedule Job reply triggers a log request, a user-list reply
 * fills the JList, and a request-list reply opens a table frame.
 */
package com.galrafen.rep.ui.util;

import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;
import com.galrafen.rep.util.Constants;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/** Frame for scheduling report jobs and listing report requests. */
public class ScheduleTaskUI extends javax.swing.JFrame implements Observer {

	/**
	 * Only debug output goes through this logger; the console prints elsewhere use System.out
	 * directly.
	 */
	private static Logger logger = 
		Logger.getLogger(ScheduleTaskUI.class.getName());

	private boolean showUserListPanel = false;

	/**
	 * Assigned in the constructor from the ClientContext singleton, after initComponentsRB has
	 * already run.
	 */
	ClientContext ctx = null;

	/**
	 * Sent as user0 for every role except ADMIN, which sends the selected list entries instead.
	 */
	private String userName = "";

	/**
	 * Compared case-insensitively against ROLE_ADMIN and ROLE_SUPERADMIN to decide panel
	 * visibility, the user-selection check and the user and status keys that fillHashMap writes.
	 */
	private String roleName = "";
	
	/**
	 * Backing array for the user JList. It is replaced when a SELECT_USER_LIST reply arrives, but
	 * the list model copies the reference when it is built, so a new array shows only after
	 * populateJListUserList runs again.
	 */
	String[] userList;

	//HashMap passed as parameter to create and update the Schedule Task Rp 
	private HashMap hashMap = new HashMap();
	//xmlRequest object
	XMLRequestAction xmlRequestAction;

	//Resource URL
	private String resourceURL = "";
	/**
	 * Status sent for ADMIN and SUPERADMIN schedules.
	 */
	private final String ACTIVE_STATUS = "ACTIVE";
	/**
	 * Status sent for every other role, ROLE_USER included.
	 */
	private final String INACTIVE_STATUS = "INACTIVE";

	/**
	 * Because this is static, every new frame loads into the same Properties object, and a later
	 * load overwrites keys that are already present.
	 */
	private static Properties serverProperties = new Properties();
	/**
	 * Text of the SCHEDULE_JOB reply before its first colon, forwarded with the log request.
	 */
	private String scheduleid = "";

	/** Creates new form ScheduleTaskUI */
	public ScheduleTaskUI() {		
		// The stream is closed in finally even when load fails. An IOException is only printed,
		// and construction goes on with whatever was loaded.
		try{ java.io.InputStream propStream = getClass().getResourceAsStream
			("/"+Constants.REPAPP_SERVER_PROPERTIES_FILE); try{ serverProperties.load(propStream); }finally{ if(propStream!=null) propStream.close(); } }catch(IOException ioe){ioe.printStackTrace();}
		// Must come before initComponentsRB, which sets localized texts on the components created
		// here.
		initComponents ();
		initComponentsRB();
		// Sets xmlRequestAction and registers this frame as its observer. It has to run before
		// getUserListValues, which sends through that field to resourceURL.
		resourceURL = setObserver("SCHEDULE_TASK_RP");

		//Setting ClientContext to get UserName and Role Name 
		ctx = ClientContext.getInstance();
		userName = ctx.getUserName();
		System.out.println("User Name is :"+userName);
		System.out.println("RoleID is :"+ctx.getRoleName());
		roleName = ctx.getRoleName();
		System.out.println("Role Name is :"+roleName);
		//Requesting the user list values
		getUserListValues(); 						
		// setVisibleUserListPanel also calls getUserListValues, so the constructor sends the
		// user-list request twice. The panel and the request-list button are shown only when the
		// role equals ROLE_ADMIN, ignoring case.
		setVisibleUserListPanel(roleName.equalsIgnoreCase(Constants.ROLE_ADMIN)? true : false);
	}


	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents () {//GEN-BEGIN:initComponents
		buttonGroup1 = new javax.swing.ButtonGroup();
		jPanel1 = new javax.swing.JPanel();
		jLabelRepName = new javax.swing.JLabel();
		jLabelFromDate = new javax.swing.JLabel();
		jLabelToDate = new javax.swing.JLabel();
		jLabelFieldFromTree = new javax.swing.JLabel();
		jTextFieldRepName = new javax.swing.JTextField();
		jTextFieldFromDate = new javax.swing.JTextField();
		jTextFieldToDate = new javax.swing.JTextField();
		jTextFieldFieldFromTree = new javax.swing.JTextField();
		jPanel2 = new javax.swing.JPanel();
		jLabelSelectUser = new javax.swing.JLabel();
		jScrollPaneUserList = new javax.swing.JScrollPane();
		jListUserList = new javax.swing.JList();
		jPanel3 = new javax.swing.JPanel();
		jRadioButtonDaily = new javax.swing.JRadioButton();
		jRadioButtonWeekly = new javax.swing.JRadioButton();
		jRadioButtonMonthly = new javax.swing.JRadioButton();
		jComboBoxWeekly = new javax.swing.JComboBox();
		jComboBoxMonthly = new javax.swing.JComboBox();
		jRadi0ButtonReportOn = new javax.swing.JRadioButton();
		jPanel7 = new javax.swing.JPanel();
		jButtonReminder = new javax.swing.JButton();
		jTextFieldReportOn = new javax.swing.JTextField();
		jPanel4 = new javax.swing.JPanel();
		jLabelHour = new javax.swing.JLabel();
		jLabelMin = new javax.swing.JLabel();
		jComboBoxHour = new javax.swing.JComboBox();
		jComboBoxMin = new javax.swing.JComboBox();
		jPanel5 = new javax.swing.JPanel();
		jButtonScheduleReq = new javax.swing.JButton();
		jButtonScheduleJob = new javax.swing.JButton();
		jButtonCancel = new javax.swing.JButton();
		jPanel6 = new javax.swing.JPanel();
		jLabelStatusBar = new javax.swing.JLabel();
		// Content pane grid: parameter panel and user-list panel in the first row, scheduling and
		// time panels in the second row, the button row spanning both columns below them, and the
		// status bar at the bottom.
		getContentPane().setLayout(new java.awt.GridBagLayout());
		setTitle("Schedule Task");
		// Caps the maximized frame at 400x400 from the screen origin, while the normal bounds set
		// at the end are 556x438.
		setMaximizedBounds(new java.awt.Rectangle(0, 0, 400, 400));
		// Closing the window goes through exitForm, which disposes the frame.
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				exitForm(evt);
			}
		}
		);
		jPanel1.setLayout(new java.awt.GridBagLayout());
		jPanel1.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(), "Report Paramters", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 11)));
		jLabelRepName.setText("Report Name");
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.ipadx = 1;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel1.add (jLabelRepName, gridBagConstraints1);

		jLabelFromDate.setText("FromDate");
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel1.add (jLabelFromDate, gridBagConstraints1);

		jLabelToDate.setText("ToDate");
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel1.add (jLabelToDate, gridBagConstraints1);

		jLabelFieldFromTree.setText("FieldFromTree");
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel1.add (jLabelFieldFromTree, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 1.0;
		jPanel1.add (jTextFieldRepName, gridBagConstraints1);

		// Read-only; filled only through setFromDate and setToDate.
		jTextFieldFromDate.setEditable(false);
		jTextFieldFromDate.setPreferredSize (new Dimension (100, 20));
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		jPanel1.add (jTextFieldFromDate, gridBagConstraints1);

		jTextFieldToDate.setEditable(false);
		jTextFieldToDate.setPreferredSize (new Dimension (100, 20));
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		jPanel1.add (jTextFieldToDate, gridBagConstraints1);

		// Read-only; filled through setFieldFromTree and sent as fieldfromtree.
		jTextFieldFieldFromTree.setEditable(false);
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 1.0;
		jPanel1.add (jTextFieldFieldFromTree, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.anchor = GridBagConstraints.SOUTHWEST;
		// Weight 0.5 here and on the user-list panel splits any extra width evenly between the two
		// top panels.
		gridBagConstraints1.weightx = 0.5;
		gridBagConstraints1.insets = new Insets (0, 10, 22, 0);
		getContentPane().add (jPanel1, gridBagConstraints1);

		jPanel2.setLayout(new java.awt.GridBagLayout());
		jPanel2.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(), "User List", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 11)));
		jLabelSelectUser.setHorizontalAlignment(SwingConstants.LEFT);
		jLabelSelectUser.setText("Select User");
		jLabelSelectUser.setVerticalAlignment(SwingConstants.TOP);
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel2.add (jLabelSelectUser, gridBagConstraints1);

		// Minimum and preferred size are both fixed, so the list keeps a 100x75 viewport and
		// scrolls when there are more users.
		jScrollPaneUserList.setMinimumSize (new Dimension (100, 75));
		jScrollPaneUserList.setPreferredSize (new Dimension (100, 75));
		jScrollPaneUserList.setViewportView (jListUserList);
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel2.add (jScrollPaneUserList, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 0.5;
		gridBagConstraints1.insets = new Insets (0, 22, 22, 10);
		getContentPane().add (jPanel2, gridBagConstraints1);

		jPanel3.setLayout(new java.awt.GridBagLayout());
		jPanel3.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(), "Scheduling Parameters", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 11)));
		// Daily starts selected. setSelected fires no ActionListener, so the first dayofweek and
		// dayofmonth wildcards come from the Daily branch of fillHashMap, not from the Daily
		// listener.
		jRadioButtonDaily.setSelected(true);
		jRadioButtonDaily.setText("Daily");
		buttonGroup1.add(jRadioButtonDaily);
		// Daily reacts to clicks (ActionListener), while Weekly, Monthly and Report On use
		// ChangeListeners. Those fire on every button-model change, including rollover, press and
		// deselection, so their handlers run repeatedly and must stay idempotent.
		jRadioButtonDaily.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioButtonDailyActionPerformed(evt);
			}
		}
		);
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel3.add (jRadioButtonDaily, gridBagConstraints1);

		jRadioButtonWeekly.setText("Weekly");
		buttonGroup1.add(jRadioButtonWeekly);
		jRadioButtonWeekly.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jRadioButtonWeeklyStateChanged(evt);
			}
		}
		);
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel3.add (jRadioButtonWeekly, gridBagConstraints1);

		jRadioButtonMonthly.setText("Monthly");
		buttonGroup1.add(jRadioButtonMonthly);
		jRadioButtonMonthly.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jRadioButtonMonthlyActionPerformed(evt);
			}
		}
		);
		jRadioButtonMonthly.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jRadioButtonMonthlyStateChanged(evt);
			}
		}
		);
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel3.add (jRadioButtonMonthly, gridBagConstraints1);

		// This model is replaced with localized names in initComponentsRB. The selected index,
		// with Sunday as 0, is what gets sent, so the text of the entries does not affect the
		// request.
		jComboBoxWeekly.setModel(new DefaultComboBoxModel(new String[] { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" }
		));
		jComboBoxWeekly.setEnabled(false);
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel3.add (jComboBoxWeekly, gridBagConstraints1);

		// Two-digit day strings are sent unchanged as dayofmonth, for example "05".
		jComboBoxMonthly.setModel(new DefaultComboBoxModel(new String[] { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31" }
		));
		jComboBoxMonthly.setEnabled(false);
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel3.add (jComboBoxMonthly, gridBagConstraints1);

		jRadi0ButtonReportOn.setText("Report On");
		// As the fourth member of buttonGroup1, selecting it deselects the three period buttons,
		// and their deselect branches reset and disable their combo boxes.
		buttonGroup1.add(jRadi0ButtonReportOn);
		jRadi0ButtonReportOn.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				jRadi0ButtonReportOnStateChanged(evt);
			}
		}
		);
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel3.add (jRadi0ButtonReportOn, gridBagConstraints1);

		jPanel7.setLayout(new java.awt.GridBagLayout());
		// The calendar icon is read from the classpath root folder resources.
		jButtonReminder.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/calendar.jpg")));
		jButtonReminder.setMaximumSize(new java.awt.Dimension(20, 20));
		jButtonReminder.setMinimumSize(new java.awt.Dimension(20, 20));
		jButtonReminder.setPreferredSize(new java.awt.Dimension(20, 20));
		// Stays disabled until Report On is selected; the Report On listener toggles this button
		// together with the date field.
		jButtonReminder.setEnabled(false);
		jButtonReminder.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonReminderActionPerformed(evt);
			}
		}
		);
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		jPanel7.add (jButtonReminder, gridBagConstraints1);

		// Seven columns of width. The content is parsed later at fixed character offsets, so the
		// field holds a date text of at least ten characters.
		jTextFieldReportOn.setColumns(7);
		jTextFieldReportOn.setEnabled(false);
		jTextFieldReportOn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jTextFieldReportOnActionPerformed(evt);
			}
		}
		);
		jTextFieldReportOn.addInputMethodListener(new java.awt.event.InputMethodListener() {
			public void caretPositionChanged(java.awt.event.InputMethodEvent evt) {
			}
			public void inputMethodTextChanged(java.awt.event.InputMethodEvent evt) {
				jTextFieldReportOnInputMethodTextChanged(evt);
			}
		}
		);
		jTextFieldReportOn.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				jTextFieldReportOnPropertyChange(evt);
			}
		}
		);
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel7.add (jTextFieldReportOn, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 3;
		jPanel3.add (jPanel7, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets (0, 10, 22, 0);
		getContentPane().add (jPanel3, gridBagConstraints1);

		jPanel4.setLayout(new java.awt.GridBagLayout());
		jPanel4.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(), "Time Scheduling Parameters", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", java.awt.Font.BOLD, 11)));
		jLabelHour.setText("Hour");
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel4.add (jLabelHour, gridBagConstraints1);

		jLabelMin.setText("Minutes");
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.ipadx = 4;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel4.add (jLabelMin, gridBagConstraints1);

		// Hours 0 to 23, plus a final "All" that fillHashMap turns into "*".
		jComboBoxHour.setModel(new DefaultComboBoxModel(new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "All" }
		));
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel4.add (jComboBoxHour, gridBagConstraints1);

		// Only quarter-hour minutes can be chosen.
		jComboBoxMin.setModel(new DefaultComboBoxModel(new String[] { "0", "15", "30", "45" }
		));
		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.insets = new Insets (5, 5, 5, 5);
		jPanel4.add (jComboBoxMin, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.ipady = 12;
		gridBagConstraints1.insets = new Insets (0, 22, 22, 10);
		getContentPane().add (jPanel4, gridBagConstraints1);

		// Shown only to ADMIN through setVisibleUserListPanel.
		jButtonScheduleReq.setText("Show Report Request List");
		jButtonScheduleReq.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonScheduleReqActionPerformed(evt);
			}
		}
		);
		jPanel5.add(jButtonScheduleReq);

		jButtonScheduleJob.setText("Schedule Job");
		jButtonScheduleJob.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonScheduleJobActionPerformed(evt);
			}
		}
		);
		jPanel5.add(jButtonScheduleJob);

		jButtonCancel.setText("Close");
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		}
		);
		jPanel5.add(jButtonCancel);

		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.gridwidth = 2;
		getContentPane().add (jPanel5, gridBagConstraints1);

		jPanel6.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
		// A single space keeps the label's height before any text arrives; the SCHEDULE_JOB reply
		// is written here.
		jLabelStatusBar.setText(" ");
		jPanel6.add(jLabelStatusBar);

		gridBagConstraints1 = new GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints1.anchor = GridBagConstraints.SOUTHWEST;
		gridBagConstraints1.insets = new Insets (0, 10, 0, 0);
		getContentPane().add (jPanel6, gridBagConstraints1);

		Dimension screenSize =
			Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the 556x438 frame. On a 1280x1024 screen: x = (1280-556)/2 = 362 and y =
		// (1024-438)/2 = 293.
		setBounds((screenSize.width-556)/2,(screenSize.height-438)/2,556,438);
	}//GEN-END:initComponents

	private void jTextFieldReportOnInputMethodTextChanged (java.awt.event.InputMethodEvent evt) {//GEN-FIRST:event_jTextFieldReportOnInputMethodTextChanged
	}//GEN-LAST:event_jTextFieldReportOnInputMethodTextChanged

	private void jTextFieldReportOnPropertyChange (java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTextFieldReportOnPropertyChange
	}//GEN-LAST:event_jTextFieldReportOnPropertyChange

	/**
	 * Runs on every state change of the Report On button. While it is selected, the date field and
	 * calendar button are enabled and dayofweek is set to "*". Deselecting clears the date text,
	 * so an earlier date cannot reach a later request.
	 */
	private void jRadi0ButtonReportOnStateChanged (javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jRadi0ButtonReportOnStateChanged
		if(jRadi0ButtonReportOn.isSelected()){
			jTextFieldReportOn.setEnabled(true);
			jButtonReminder.setEnabled(true);
			hashMap.put("dayofweek","*");
			// Non-blank text is split at fixed offsets: for "07/14/2023", month is "07",
			// dayofmonth "14" and year "23". Non-blank text shorter than ten characters throws
			// StringIndexOutOfBoundsException from this listener.
			if(!jTextFieldReportOn.getText().trim().equals("")){
				hashMap.put("month",jTextFieldReportOn.getText().substring(0,2));
				hashMap.put("dayofmonth",jTextFieldReportOn.getText().substring(3,5));
				hashMap.put("year",jTextFieldReportOn.getText().substring(8,10));
			}
		}else{
			jTextFieldReportOn.setText("");
			jTextFieldReportOn.setEnabled(false);
			jButtonReminder.setEnabled(false);
		}
	}//GEN-LAST:event_jRadi0ButtonReportOnStateChanged


	/**
	 * Replaces the designer texts with texts from ScheduleTaskRB. It reads the role through
	 * ClientContext.getInstance() because ctx has not been assigned yet when the constructor calls
	 * it.
	 */
	private void initComponentsRB(){
		ScheduleTaskRB schTaskRB = new ScheduleTaskRB();
		setTitle(schTaskRB.getString("frameTitle"));  
		jLabelRepName.setText(schTaskRB.getString("jLabelRepName"));  
		jLabelFromDate.setText(schTaskRB.getString("jLabelFromDate"));  
		jLabelToDate.setText(schTaskRB.getString("jLabelToDate"));  	  
		jLabelFieldFromTree.setText(schTaskRB.getString("jLabelFieldFromTree"));  	  
		jLabelSelectUser.setText(schTaskRB.getString("jLabelSelectUser"));  	  
		jRadioButtonDaily.setText(schTaskRB.getString("jRadioButtonDaily"));  	  
		jRadioButtonWeekly.setText(schTaskRB.getString("jRadioButtonWeekly"));  	  
		jRadioButtonMonthly.setText(schTaskRB.getString("jRadioButtonMonthly"));  	  
		jRadi0ButtonReportOn.setText(schTaskRB.getString("jRadi0ButtonReportOn"));  	  
		jLabelHour.setText(schTaskRB.getString("jLabelHour"));  	  
		jLabelMin.setText(schTaskRB.getString("jLabelMin"));  	  
		jButtonScheduleReq.setText(schTaskRB.getString("jButtonScheduleReq"));  	  
        // ROLE_USER gets its own Schedule Job label; every other role gets the ADMIN label.
        if(ClientContext.getInstance().getRoleName().equalsIgnoreCase(Constants.ROLE_USER))
	    jButtonScheduleJob.setText(schTaskRB.getString("jButtonScheduleJobUSER"));
        else
	    jButtonScheduleJob.setText(schTaskRB.getString("jButtonScheduleJobADMIN"));
		jButtonCancel.setText(schTaskRB.getString("jButtonCancel"));  	  
        // The localized day names must stay in Sunday-first order, because fillHashMap sends the
        // selected index, not the text.
        jComboBoxWeekly.setModel(new DefaultComboBoxModel(new String[] 
							{ 	schTaskRB.getString("Sunday"),
								schTaskRB.getString("Monday"), 
								schTaskRB.getString("Tuesday"), 
								schTaskRB.getString("Wednesday"), 
								schTaskRB.getString("Thursday"), 
								schTaskRB.getString("Friday"), 
								schTaskRB.getString("Saturday") }
		));
    }	
	private void jButtonReminderActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonReminderActionPerformed
		// Hands the Report On field to UNCCalendar; fillHashMap later parses whatever text is in
		// that field.
		new UNCCalendar(jTextFieldReportOn);
	}//GEN-LAST:event_jButtonReminderActionPerformed

	private void jTextFieldReportOnActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextFieldReportOnActionPerformed
	}//GEN-LAST:event_jTextFieldReportOnActionPerformed

	private void jButtonScheduleJobActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonScheduleJobActionPerformed
		System.out.println("rolename :"+roleName+" Constant:"+Constants.ROLE_ADMIN);
		
		try{				 
	    	// The status bar is set back to blank in the same handler before the request goes out;
	    	// update later writes the server's reply into it.
	    	jLabelStatusBar.setText("Creating PDF File for Report User");	    
		}catch(Exception e){e.printStackTrace();}
		jLabelStatusBar.setText("  ");			


		System.out.println("rolename :"+roleName+" Constant:"+Constants.ROLE_ADMIN);

		// Only ADMIN has to pick at least one user. The other roles always schedule for their own
		// userName.
		if(roleName.equalsIgnoreCase(Constants.ROLE_ADMIN) && !validateJListUserList()){
			JOptionPane.showMessageDialog(null, new ScheduleTaskRB().getString("msgPlSelectUsers"));
			return;			
		}


		//After all user role and admin role validation
		if(logger.isDebugEnabled()){
			logger.debug("calling ScheduleTask with from date"+jLabelFromDate.getText());
		}
		// fillHashMap writes into the shared map. action is set afterwards because the map still
		// holds the action of the previous request. The server makes one schedule of each map
		// SCHEDULEID0..scheduleCount: here one per user, userID taken from user0..user(n-1).
		hashMap = fillHashMap();		
		// Comes from fillHashMap as a string; for example "2" when ADMIN selected two entries.
		int users = Integer.parseInt(hashMap.get("userSize").toString());
		HashMap schedules = new HashMap();
		for(int i=0;i<users;i++){
			// Each schedule is a shallow copy taken before any SCHEDULEID entry is added, so a
			// schedule never contains the other schedules.
			HashMap schedule = new HashMap(hashMap);
			schedule.put("userID",hashMap.get("user"+i));
			schedules.put("SCHEDULEID"+i,schedule);
		}
		hashMap.putAll(schedules);
		// With three users the map holds SCHEDULEID0 to SCHEDULEID2 and scheduleCount "2", the
		// last index rather than the count.
		hashMap.put("scheduleCount",String.valueOf(users-1));
		hashMap.put("action","insertScheduler");
		
		// The reply is handled in update under the identifier SCHEDULE_JOB.
		xmlRequestAction.perform (resourceURL, hashMap, "SCHEDULE_JOB");
	}//GEN-LAST:event_jButtonScheduleJobActionPerformed

	/**
	 * Builds the URL by appending the environment entry named configStr to BASE_URL, then takes
	 * the XMLRequestAction from the configuration manager, stores it in the field and adds this
	 * frame as its observer.
	 */
	private String setObserver(String configStr){
		ConfigurationManager config =  
			IIEClient.getConfigurationManager();
		String resource = config.getENV("BASE_URL") + 
			config.getENV(configStr);

		//Get XMLRequest object from IIEClient and set scheduleTaskUI as Observer to receive xml value
		xmlRequestAction = 
			IIEClient.getConfigurationManager().getXMLRequestAction();
		xmlRequestAction.addObserver(this);
		return resource;
	}

	/**
	 * Writes into the hashMap field and returns that same map, so hashMap = fillHashMap() keeps
	 * the same object and every key that was already in it.
	 */
	private HashMap fillHashMap(){
		//Default report Paramters set
		final String hour = 	String.valueOf(jComboBoxHour.getSelectedItem()).equalsIgnoreCase("ALL")?"*":String.valueOf(jComboBoxHour.getSelectedItem());
		//FieldTree added
		hashMap.put("reportname",jTextFieldRepName.getText());  
		hashMap.put("fieldfromtree",jTextFieldFieldFromTree.getText());
		//Day of week option-Set
		if(jRadioButtonDaily.isSelected()){
			hashMap.put("dayofweek","*");
			hashMap.put("dayofmonth","*");
		}else if(jRadioButtonWeekly.isSelected()){
			// Sends the index with Sunday as 0; Wednesday gives "3".
			hashMap.put("dayofweek",String.valueOf(jComboBoxWeekly.getSelectedIndex()));
			hashMap.put("dayofmonth","*");
		}else if(jRadioButtonMonthly.isSelected()){
			hashMap.put("dayofweek","*");
			hashMap.put("dayofmonth",String.valueOf(jComboBoxMonthly.getSelectedItem()));
		}
		// Seconds are always "0", and the minute is one of 0, 15, 30 or 45.
		hashMap.put("second","0");
		hashMap.put("minute",String.valueOf(jComboBoxMin.getSelectedItem()));
		hashMap.put("hour",hour);
		//Report to be schduled in a certain date
		if(jRadi0ButtonReportOn.isSelected() && !jTextFieldReportOn.getText().trim().equals("")){
			// These are the same fixed offsets as in the Report On listener. They overwrite the
			// dayofmonth put by the Daily or Monthly branch.
			hashMap.put("month",jTextFieldReportOn.getText().substring(0,2));
			hashMap.put("dayofmonth",jTextFieldReportOn.getText().substring(3,5));
			hashMap.put("year",jTextFieldReportOn.getText().substring(8,10));
		}else{
			// Without a fixed date, month and year are wildcards, and dayofmonth keeps whatever
			// the Daily, Weekly or Monthly branch or the radio listeners put.
			hashMap.put("month","*");
			hashMap.put("year","*");
		}
        // Every schedule names the same task class.
        hashMap.put("task","com.galrafen.rep.report.util.backup.BackupManager");
        
        // ADMIN, who is shown the user list, sends every selected list entry as user0..user(n-1)
        // with userSize n. For example, two selected entries give userSize "2", user0 and user1.
        // The status is ACTIVE.
        if(roleName.equalsIgnoreCase(Constants.ROLE_ADMIN)){
            // getSelectedValues returns the selected entries in list order, so user0 is the
            // topmost selected name.
            final Object obj[] =  jListUserList.getSelectedValues();
            final int NO_OF_SELECTED_USERS = obj.length;
            hashMap.put("userSize",String.valueOf(NO_OF_SELECTED_USERS));
            for(int i=0;i<NO_OF_SELECTED_USERS;i++){
                hashMap.put("user"+i,obj[i]);
            }
            hashMap.put("status",ACTIVE_STATUS);//for manual activation of Report Request
        }else if(roleName.equalsIgnoreCase(Constants.ROLE_SUPERADMIN)){
            hashMap.put("userSize","1");
            hashMap.put("user0",userName);
            hashMap.put("status",ACTIVE_STATUS);//for manual activation of Report Request
        }else{
            hashMap.put("userSize","1");
            hashMap.put("user0",userName);
            hashMap.put("status",INACTIVE_STATUS);//for manual activation of Report Request
        }
        return hashMap;
    }
	private void jButtonCancelActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonCancelActionPerformed
		// Disposes only this frame.
		dispose();
	}//GEN-LAST:event_jButtonCancelActionPerformed

	/**
	 * Sends the whole current map with action replaced. The reply arrives as
	 * ACTIVATE_REPORT_REQUEST and is shown by showReportRequestList.
	 */
	private void jButtonScheduleReqActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonScheduleReqActionPerformed
		jLabelStatusBar.setText("  ");
		//Schedule request list
		hashMap.put("action","SELECT_INACTIVE_LIST");
		//send identifier and its value
		xmlRequestAction.perform (resourceURL, hashMap, "ACTIVATE_REPORT_REQUEST");
	}//GEN-LAST:event_jButtonScheduleReqActionPerformed

	/**
	 * Only the radio state is tracked; a day chosen in the combo afterwards is read by fillHashMap
	 * at send time. Leaving Monthly resets the combo to "01" and disables it.
	 */
	private void jRadioButtonMonthlyStateChanged (javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jRadioButtonMonthlyStateChanged
		if(jRadioButtonMonthly.isSelected()){
			jComboBoxMonthly.setEnabled(true); 
			hashMap.put("dayofweek","*");			
			hashMap.put("dayofmonth",String.valueOf(jComboBoxMonthly.getSelectedItem()));
		}else{
			jComboBoxMonthly.setSelectedIndex(0);
			jComboBoxMonthly.setEnabled(false); 
		}
	}//GEN-LAST:event_jRadioButtonMonthlyStateChanged

	private void jRadioButtonMonthlyActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButtonMonthlyActionPerformed
	}//GEN-LAST:event_jRadioButtonMonthlyActionPerformed

	/**
	 * As with Monthly: on selection the current weekday index is stored; on deselection the combo
	 * returns to Sunday and is disabled.
	 */
	private void jRadioButtonWeeklyStateChanged (javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_jRadioButtonWeeklyStateChanged
		if(jRadioButtonWeekly.isSelected()){
			jComboBoxWeekly.setEnabled(true);
			hashMap.put("dayofweek",String.valueOf(jComboBoxWeekly.getSelectedIndex()));
			hashMap.put("dayofmonth","*");
		}else{
			jComboBoxWeekly.setSelectedIndex(0);
			jComboBoxWeekly.setEnabled(false);
		}
	}//GEN-LAST:event_jRadioButtonWeeklyStateChanged

	private void jRadioButtonDailyActionPerformed (java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButtonDailyActionPerformed
		// Runs only when the user clicks Daily; programmatic selection in update does not reach
		// it.
		hashMap.put("dayofweek","*");
		hashMap.put("dayofmonth","*");
	}//GEN-LAST:event_jRadioButtonDailyActionPerformed

	/** Closes the frame */
	final void exitForm (java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
		// Shared by the window-closing path and nothing else in this class.
		dispose();
	}//GEN-LAST:event_exitForm

	/**
	 * @param args the command line arguments
	 */
	public static void main (String args[]) {
		// Standalone start; the constructor still reads IIEClient's configuration manager and the
		// ClientContext singleton.
		new ScheduleTaskUI().show();
	}

	//Report parameter setters
	public void setReportName(String reportName){
		// Sent as reportname by fillHashMap.
		jTextFieldRepName.setText(reportName);
	}

	public void setFromDate(String fromDate){
		// Display only; fillHashMap does not put the dates into the request.
		jTextFieldFromDate.setText(fromDate);
	}


	public void setToDate(String toDate){
		// Display only, like the from date.
		jTextFieldToDate.setText(toDate);
	}

	public void setFieldFromTree(String fieldFromTree){
		// Sent as fieldfromtree by fillHashMap.
		jTextFieldFieldFromTree.setText(fieldFromTree);
	}
	
	/**
	 * Dispatches on the identifier, ignoring case. Any exception, including a ClassCastException
	 * when obj is not an XMLRequestEvent, is printed and swallowed, so a bad reply leaves the form
	 * as it was.
	 */
	public void update(Observable observable, Object obj) {
		try{
			String xmlstring = ((XMLRequestEvent)obj).getXML();
			String identifier = 
			((XMLRequestEvent)obj).getIdentifier().toString();
			logger.debug("got xml string -- "+identifier+" --  "+xmlstring);

			if(identifier.equalsIgnoreCase("SCHEDULE_JOB")){
				//Setting received values in Current Schedule Job Information
				jLabelStatusBar.setText(xmlstring);
				// For a reply such as "42:done" the id is "42". A reply without a colon makes
				// substring throw, the catch below absorbs it, and no log request is sent.
				scheduleid = xmlstring.substring(0, xmlstring.indexOf(":"));
				// Resets the form before the map is rebuilt. Selecting Daily deselects the others,
				// whose change listeners reset the combos and clear the date, so the log request
				// carries the reset form with the new scheduleid.
				jListUserList.clearSelection();
				jRadioButtonDaily.setSelected(true);
				hashMap = fillHashMap();
				hashMap.remove("action");
				hashMap.put("action","INSERT_LOG");//inserting log details

				hashMap.put("scheduleid", scheduleid);//inserting log details
				// Only this log request goes to the log resource; resourceURL keeps pointing at
				// the scheduling resource. setObserver also registers this frame on the action
				// again.
				final String logURL = setObserver("LOG_SCHEDULE_TASK_RP");//setting log_schedule_task_url
				logger.debug("Action inserted in hashMap is :" + hashMap.get("action")+" :"+logURL);

				// update has no branch for LOG_SCHEDULE_TASK_RP, so the reply to this request is
				// not handled here.
				xmlRequestAction.perform (logURL, hashMap, "LOG_SCHEDULE_TASK_RP");
			}
			else if(identifier.equalsIgnoreCase("SELECT_USER_LIST")){
				final ArrayList userList = new ArrayList();
				StringTokenizer stTD = 
					new StringTokenizer (xmlstring, Constants.ROW_DELIMITER);
				int rowNo=0;
				while (stTD.hasMoreElements()) {
					String cellData = (String) stTD.nextElement ();
					//the first two rows are skipped
					if(++rowNo > 2){
						String uname = cellData;
						// The user name is the trimmed text before the first '&'; a row "u1 &x"
						// gives "u1". A row without '&' throws, and the list keeps its old
						// content.
						userList.add(uname.substring(0,uname.indexOf("&")).trim());
						logger.debug("User name :" + cellData);
					}
				}
				int userListSize = userList.size();
				String[] tempUserList = new String[userListSize];
				for(int i=0;i<userListSize;i++){
					tempUserList[i] = (String)userList.get(i);
				}
				// setUserList has to come first, because the new list model copies the userList
				// reference when it is created.
				this.setUserList(tempUserList);
				this.populateJListUserList();
				return;				
			}

			else if(identifier.equalsIgnoreCase("ACTIVATE_REPORT_REQUEST")){
				//Calling Report Request list
				showReportRequestList(xmlstring);
				return;
			}			
		}
		catch(Exception e){e.printStackTrace();}
	}
	
	/**
	 * The first row is the header; its columns, split on COL_DELIMITER and upper-cased, follow a
	 * leading "Active" column. The row right after the header is skipped, and each later row
	 * becomes a table row that starts with an unchecked Boolean.
	 */
	private void showReportRequestList(String xmlstring){
		final Vector colNames = new Vector ();
		final Vector tableData = new Vector ();
		
		StringTokenizer stTD = 
		new StringTokenizer (xmlstring, Constants.ROW_DELIMITER);
		boolean isRowData = false;
		while (stTD.hasMoreElements()) {
			String cellData = (String) stTD.nextElement ();
			if(cellData!=null){
				StringTokenizer stTemp = new StringTokenizer (cellData, Constants.COL_DELIMITER);					
				if(isRowData){
					Vector rowData = new Vector ();
					//unchecked "Active" checkbox as the first column
					rowData.add(new Boolean(false));
					while (stTemp.hasMoreElements()) {
						rowData.add(stTemp.nextElement ());
					}
					tableData.add (rowData);
				}else {
					isRowData = true;
					//header row: column names in upper case
					colNames.add("Active");	
					while (stTemp.hasMoreElements()) {
						colNames.add(((String) stTemp.nextElement()).toUpperCase());
					}
					//skip the row following the header
					cellData = (String) stTD.nextElement ();
				}
			}
		}
		//Report Request list not applicable if tableData size is 0
		if(tableData.size() <= 0){
			JOptionPane.showMessageDialog(null, new ScheduleTaskRB().getString("msgNoItemsInReportRequestList"));
			return;
		}		
		
		final ScheduleRequestListUI frm = 
		new ScheduleRequestListUI(
			new DefaultTableModel (
			tableData,colNames){
				// Column classes cover five columns: the Boolean Active column, rendered as a
				// checkbox, plus four columns from the header.
				Class[] types = new Class [] 
			{ Boolean.class, Object.class, Object.class, Object.class, Object.class};

			public Class getColumnClass (int columnIndex) {
				return types [columnIndex];
			}				

			// Only the Active checkbox can be edited; all server columns are read-only.
			public boolean isCellEditable (int rowIndex, int columnIndex) {
				if(columnIndex==0)
					return true;
				else
					return false;
			}
		}
		
		
		);		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		frm.pack();
		// The fixed 600x400 replaces the size chosen by pack, then each side is clamped to the
		// screen before centering. On 1024x768 the frame lands at (212, 184).
		frm.setSize(600,400);
		Dimension frameSize = frm.getSize();
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		frm.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);		
		frm.show ();			
	}
	
	
	/**
	 * Besides toggling the user panel and the request-list button, this sends another user-list
	 * request through the shared map.
	 */
	private void setVisibleUserListPanel(boolean argsBool){
		jPanel2.setVisible(argsBool);
		jButtonScheduleReq.setVisible(argsBool);
		getUserListValues();
	}

	private void populateJListUserList(){
		System.out.println("Populating JListBox");
		try{
			// The model copies the array reference once; getSize and getElementAt read that array
			// and not the current field.
			jListUserList.setModel(
			new javax.swing.AbstractListModel() {
				String[] strings = 
				userList;
			
				public int getSize() { return strings.length; }
				public Object getElementAt(int i) { return strings[i]; }
			}
		);
		}
		catch(Exception e){e.printStackTrace();}
		System.out.println("Populated data in list box");
	}

	/**
	 * Only action changes here; the rest of the shared map, including keys left by earlier
	 * requests, is sent as it is.
	 */
	private void getUserListValues(){
		try{
			hashMap.put("action","SELECT_USER_LIST");
			xmlRequestAction.perform (resourceURL, hashMap, "SELECT_USER_LIST");
		}
		catch(Exception e){e.printStackTrace();}
	}

	private boolean validateJListUserList(){
		// True when at least one entry is selected; nothing else about the selection is checked.
		final Object obj[] =  jListUserList.getSelectedValues();
		if(obj.length > 0)
			return true;
		return false;
	}	
	
	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JButton jButtonReminder;
	private javax.swing.JButton jButtonScheduleJob;
	private javax.swing.JButton jButtonScheduleReq;
	private javax.swing.JComboBox jComboBoxHour;
	private javax.swing.JComboBox jComboBoxMin;
	private javax.swing.JComboBox jComboBoxMonthly;
	private javax.swing.JComboBox jComboBoxWeekly;
	private javax.swing.JLabel jLabelFieldFromTree;
	private javax.swing.JLabel jLabelFromDate;
	private javax.swing.JLabel jLabelHour;
	private javax.swing.JLabel jLabelMin;
	private javax.swing.JLabel jLabelRepName;
	private javax.swing.JLabel jLabelSelectUser;
	private javax.swing.JLabel jLabelStatusBar;
	private javax.swing.JLabel jLabelToDate;
	/**
	 * JList allows multiple-interval selection by default, which is what lets ADMIN schedule for
	 * several users in one request.
	 */
	private javax.swing.JList jListUserList;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JPanel jPanel4;
	private javax.swing.JPanel jPanel5;
	private javax.swing.JPanel jPanel6;
	private javax.swing.JPanel jPanel7;
	private javax.swing.JRadioButton jRadi0ButtonReportOn;
	private javax.swing.JRadioButton jRadioButtonDaily;
	private javax.swing.JRadioButton jRadioButtonMonthly;
	private javax.swing.JRadioButton jRadioButtonWeekly;
	private javax.swing.JScrollPane jScrollPaneUserList;
	private javax.swing.JTextField jTextFieldFieldFromTree;
	private javax.swing.JTextField jTextFieldFromDate;
	private javax.swing.JTextField jTextFieldRepName;
	/**
	 * Enabled only while Report On is selected; read at fixed character offsets by the Report On
	 * listener and by fillHashMap.
	 */
	private javax.swing.JTextField jTextFieldReportOn;
	private javax.swing.JTextField jTextFieldToDate;
	// End of variables declaration//GEN-END:variables
	
	public String[] getUserList() {
		// Returns the array itself, not a copy.
		return userList;
	}
	
	public void setUserList(String[] userList) {
		// Does not refresh the JList; populateJListUserList must run afterwards, as update does.
		this.userList = userList;
	}
}
