/*
 * Builds the reporting client's main window: a toolbar and menu bar across the top, a report tree
 * on the left of a split pane and, once a report is opened, a tab pane on the right. The tree
 * comes from a reports XML document: populateTreeNodes parses it, recursivePopulate turns each
 * entry into a node and walk finds each node's parent by id. Double-clicking a leaf opens a modal
 * parameter dialog (getParamValues), whose OK button validates a serialized copy of the parameters
 * and passes it to startReport, which inserts a ReportPane tab. Toolbar and menu handlers act on
 * the active table of the selected tab, and the tab pane is created lazily by getTabbedPane and
 * removed again by addInformationPane once the last tab closes. Reload sends a "menudata" request
 * through XMLRequestAction, and update() rebuilds the tree from the shared static xmlstring
 * buffer.
 */
package com.galrafen.rep.ui;

import com.galrafen.common.report.ParameterDocument;
import com.galrafen.common.report.ReportDocument;
import com.galrafen.common.report.ReportsDocument;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.common.utils.ParamValidation;
import com.galrafen.common.utils.TTTextField;
import com.galrafen.iie.engine.authorization.ReportColumnSelector;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;
import com.galrafen.rep.startup.StartScreen;
import com.galrafen.rep.ui.dataContainer.table.IIETable;
import com.galrafen.rep.ui.report.ReportPane;
import com.galrafen.rep.ui.util.EmailSetupDialog;
import com.galrafen.rep.ui.util.reportpackaging.RptPackageAndScheduleUI;
import com.galrafen.rep.util.Constants;
import com.galrafen.rep.util.IIEProperties;
import com.galrafen.rep.util.UserProperties;
import com.galrafen.rep.util.Util;
import com.galrafen.truetransact.uicomponent.CDateField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.JWindow;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

import org.apache.log4j.Logger;

/**
 * IIEMainFrame . This is the main Application window container .
 * Displays the menubar , treeview , tab container etc.
 *
 */
public class IIEMainFrame extends JFrame implements Observer {
	private static Logger logger = Logger.getLogger(IIEMainFrame.class.getName());
	/**
	 * Holds the JNLP BasicService from the most recent lookup; openInBrowser and openWebSite look
	 * it up again on every call rather than reusing it.
	 */
	private BasicService basicService = null;
	private DefaultMutableTreeNode rootmenunode = new DefaultMutableTreeNode();
	/**
	 * Read once when the frame is built; getParamValues places each parameter dialog at a quarter
	 * of its width and height, e.g. at (320, 256) on a 1280 by 1024 screen.
	 */
	private Dimension screenSize =
		Toolkit.getDefaultToolkit().getScreenSize();
	/**
	 * Static and shared: the XML constructor stores the caller's buffer object here, and update()
	 * rewrites its contents in place, so every holder of that same buffer sees the newest menu
	 * XML. buildMenus tokenizes its text.
	 */
	public static StringBuffer xmlstring = new StringBuffer();
	/**
	 * Static map passed unchanged to IIETable.customizeReport by the Customize Report button.
	 */
	static LinkedHashMap maptemp;
	/**
	 * Set by the XML constructor as its first step, or by getInstance() when no frame exists yet.
	 */
	private static IIEMainFrame instance = null;
	private LinkedHashMap UserMap = new LinkedHashMap();
	private ReportColumnSelector reportcolumns = new ReportColumnSelector();
	private JWindow window = new JWindow();
	private ReportInfo nodeinfo = new ReportInfo();
	/**
	 * Starts as a placeholder wrapping an empty ReportInfo; recursivePopulate replaces it when it
	 * meets the report whose id is 0, and walk returns it for every report whose parent id is 0.
	 */
	private HierarchyNode rootNode = new HierarchyNode(nodeinfo);
	/**
	 * Report entries of the most recently parsed XML, in document order; recursivePopulate reads
	 * them by position starting at index 0.
	 */
	private ReportDocument.Report reps[] = null;
	/**
	 * Each root node created by recursivePopulate is appended here, so a tree reload adds another
	 * entry instead of replacing the earlier one.
	 */
	private ArrayList parentNodesArray = new ArrayList();
	/**
	 * Public and replaceable through setParamValidation; the parameter dialog's OK handler
	 * validates the filled parameter map with whatever object this holds at click time.
	 */
	public ParamValidation paramValidation = new ParamValidation();
	/**
	 * Never shown; it only owns the parameter dialogs, and the XML constructor gives it the
	 * columns icon.
	 */
	private JFrame ImageFrame = new JFrame();

	/**
	 * The frame built with the XML constructor; before there is one, a frame made on the first call
	 * through the no-argument constructor, which builds no report tree.
	 */
	public static IIEMainFrame getInstance() {
		if (instance == null)
			instance = new IIEMainFrame();
		return instance;
	}

	/**
	 * Builds the same widgets as the XML constructor but parses no XML, attaches no double-click
	 * listener and keeps the base title without user details. The tooltip colour is registered
	 * before initComponents so components created there pick it up.
	 */
	private IIEMainFrame() {
		UIManager.put(
			"Tooltip.background",
			new ColorUIResource(10, 20, 30));
		initComponents();
		// Set the icon
		ImageIcon image =
			new ImageIcon(
				getClass().getResource("/resources/TT_logo_small.gif"));
		setIconImage(image.getImage());
		// Leaves a 30-pixel strip below the window, e.g. 1280 by 994 on a 1280 by 1024 screen.
		setSize(screenSize.width, screenSize.height - 30);
		// No report is open yet, so every toolbar button starts disabled.
		enableToolbarButtons(false);

	}

	/**
	 * Builds the frame around a reports XML document in xmlstring, fills the tree from it and adds
	 * the double-click handling that starts reports.
	 */
	public IIEMainFrame(StringBuffer xmlstring) {
		// Registered before anything else, so any getInstance() call from here on returns this
		// frame instead of building a second one without a tree.
		instance = this;
		// Writes the static field through this; the caller's StringBuffer object itself is kept,
		// so later rewrites by update() are visible to the caller too.
		this.xmlstring = xmlstring;
		// Must run before the title and status lines below, because it sets the base title and
		// status text that they append to, and it creates menutree, which populateTreeNodes fills.
		this.initComponents();
		ImageFrame.setIconImage(
			new ImageIcon(
				getClass().getResource("/resources/iieserver/columns.GIF"))
				.getImage());
		// Example: user "jsmith", role "Admin", group "Sales" gives "ONLINE REPORTS <version> -
		// User  jsmith in Role - Admin of Group -Sales".
		this.setTitle(
			this.getTitle()
				+ " - User  "
				+ ClientContext.getInstance().getUserName()
				+ " in Role - "
				+ ClientContext.getInstance().getRoleName()
				+ " of Group -"
				+ ClientContext.getInstance().getGroupName());
		lblStatusValue.setText(
			lblStatusValue.getText()
				+ ". Click on Report Names in Treenode to retreive report data..");
		// Show date
		lblToday.setText(lblToday.getText() + " " + new Date().toString());


		// Set the icon
		ImageIcon image =
			new ImageIcon(
				getClass().getResource("/resources/TT_logo_small.gif"));
		this.setIconImage(image.getImage());

		// A local copy of the screen size, holding the same values as the field of the same name.
		Dimension screenSize =
			Toolkit.getDefaultToolkit().getScreenSize();
		setSize(screenSize.width, screenSize.height - 30);

		// Change the background colour of the ToolTip
		UIManager.put(
			"Tooltip.background",
			new ColorUIResource(10, 20, 30));
		// Prints the whole XML document to standard output before parsing it.
		System.out.println("Parsing " + xmlstring.toString());
		this.populateTreeNodes(xmlstring.toString());
		// Single selection, so the double-click handler reads at most one node.
		menutree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// Added alongside the listener from initComponents, which only calls the empty
		// menutreeMouseClicked. It reacts on the second press of a double click, by which time the
		// first press has already selected the node.
		menutree.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (e.getClickCount() == 2) {
					
					// Null when no node is selected, e.g. a double click on empty space below the
					// tree, in which case nothing happens.
					Object selectedNode = menutree.getLastSelectedPathComponent();
					if (selectedNode == null)
						return;
					// Both node and selectedNode are the last component of the same selection
					// path, so selectedUserObj and select_object are the same ReportInfo.
					HierarchyNode node = (HierarchyNode)
					menutree.getSelectionPath().getLastPathComponent();
					ReportInfo selectedUserObj = (ReportInfo)node.getUserObject();
					ReportInfo select_object =
					(ReportInfo) ((HierarchyNode) selectedNode).getUserObject();
					System.out.println("Selected element id is : " + select_object.getId());
					
					// Non-leaf nodes are folders (entries whose isReport is false) and are only
					// logged.
					if (((HierarchyNode) selectedNode).isLeaf() == false) {
					
								logger.debug("Mouse cliked once");								

							} else {
								logger.debug("Mouse cliked twice");
								// Leaf nodes are reports: ask for their parameters and run them
								getParamValues(selectedUserObj, true, selectedUserObj.getName());
							}
					   
					   
				  }

			}
		});
		// Toolbar and graph buttons stay disabled until startReport opens a tab; startReport
		// enables every toolbar button, including the three graph ones.
		enableToolbarButtons(false);
		this.enableGraphIcons(false);
		
	}
	/**
	 * The template path is not used; this overload always runs the report in server mode.
	 */
	public void getParamValues(ReportInfo repinfo,String reportname,String clientTemplatePath){
		getParamValues(repinfo,true,reportname);
	}
	/**
	 * Shows a modal dialog with one row per editable parameter of repinfo and blocks until it
	 * closes. The server flag is stored in ClientContext first. OK fills a copy of the parameters
	 * and hands it, through a clone of repinfo, to startReport; Cancel disposes the dialog with no
	 * other effect.
	 */
	public void getParamValues(ReportInfo repinfo,boolean isserver,String reportName){
		ClientContext.getInstance().setServer(isserver);
		LinkedHashMap parammap = repinfo.getLinkedParamlist();
		// Modal, so show() at the end of this method does not return until OK or Cancel disposes
		// the dialog.
		final JDialog jDlgParam = new JDialog(ImageFrame);
		jDlgParam.setModal(true);  
		Set set = parammap.keySet();
		Object[] o = set.toArray();
        // The clone is what receives the filled parameter map on OK, so the ReportInfo held by the
        // tree node is not given that map.
        final ReportInfo repInfo = (ReportInfo) repinfo.clone();
        final String repName=reportName;
		int intNoOfParams = parammap.size();
		int intCols=2,intRows=0,intHeight=0;

		// The count includes the reportname and user keys, which get no row. Example: 3 entries
		// give 3 * 40 + 50 = 170 pixels; 7 or more give a fixed 300, and the scroll pane takes the
		// overflow.
		if(intNoOfParams>6){
			intHeight=300;
		}else{
			intHeight=intNoOfParams*40+50;
		}
		

		jDlgParam.setSize(350, intHeight);
		jDlgParam.setTitle("Enter Parameter Values for "+reportName);
		// Placed at a quarter of the screen, e.g. (320, 256) on a 1280 by 1024 screen.
		jDlgParam.setLocation(screenSize.width/4,screenSize.height/4);
		jDlgParam.getContentPane().setLayout(new GridBagLayout());


		Object[] dynamicParamMapKey = null;
		dynamicParamMapKey = parammap.keySet().toArray();
		
		JScrollPane srpReportParameter = new javax.swing.JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The scroll pane keeps at least 300 by 225 pixels whatever the dialog height computed
		// above.
		srpReportParameter.setMinimumSize(new Dimension(300,225));
		
		JPanel jPanelParam = new JPanel(new GridBagLayout());
		
		jPanelParam.setBorder(new LineBorder(Color.LIGHT_GRAY,0));
		
		// The arrays are indexed by key position, so slots for skipped keys stay null, and each
		// shown row fills either txtParam or cDatefield at its index, never both.
		JLabel [] lblParam = new JLabel[dynamicParamMapKey.length];
		JLabel [] lblFormat = new JLabel[dynamicParamMapKey.length];
		TTTextField [] txtParam = new TTTextField[dynamicParamMapKey.length];
		JCheckBox[] chkParam = new JCheckBox[dynamicParamMapKey.length];
        CDateField[] cDatefield=new CDateField[dynamicParamMapKey.length];
		int dynamicParamMapKeyCount = dynamicParamMapKey.length,i,intCount=0;
		for(i=0;i<dynamicParamMapKeyCount;i++) {
			// The reportname and GroupId_RoleName_UserId keys are filled by the OK handler itself,
			// and nested LinkedHashMap values get no row.
			if(!dynamicParamMapKey[i].toString().equalsIgnoreCase("reportname") && !dynamicParamMapKey[i].toString().equalsIgnoreCase("GroupId_RoleName_UserId") && !(parammap.get(dynamicParamMapKey[i].toString()) instanceof LinkedHashMap))
			{
				String strOptional = "";
				String strFormat = "";
                String strText="";
                boolean blnDate=false;
				if (parammap.get(dynamicParamMapKey[i].toString()) instanceof ParameterBean)
				{
					ParameterBean paramBean = (ParameterBean) parammap.get(dynamicParamMapKey[i].toString());
                    // DATE and TIMESTAMP type codes from java.sql.Types get a date picker; every
                    // other code, including a data type never set because the XML gave none, gets
                    // a plain text field.
                    if(paramBean.getDataType()==java.sql.Types.DATE || paramBean.getDataType()==java.sql.Types.TIMESTAMP){
                       blnDate=true;
                       cDatefield[i]=new CDateField();
                    }
                    else{
                       txtParam[i] = new TTTextField();
                    }
					
					// A preset value is put in the text field and that field is disabled so it
					// cannot be edited; for a date parameter the preset goes nowhere, since
					// strText is only written to text fields.
					if(paramBean.getParamValue()!=null && paramBean.getParamValue().length()>0){
						strText=paramBean.getParamValue();
						if(!blnDate)
                           txtParam[i].setEnabled(false);
                        
					}
					// The name is set from the map key before the map is copied below, so the
					// copy's beans carry their names too.
					paramBean.setParamName(dynamicParamMapKey[i].toString());
					System.out.println("Name "+paramBean.getParamName());
					System.out.println("Type "+paramBean.getParamType());
					System.out.println("Format "+paramBean.getParamFormat());
					// A null type or "M" marks the parameter mandatory and adds "*" to its label;
					// any other type gets no marker.
					if(paramBean.getParamType()==null || paramBean.getParamType().equals("M")){
						strOptional = "*";				
					}
					if(paramBean.getParamFormat()!=null && paramBean.getParamFormat().length()>0){
						strFormat = paramBean.getParamFormat();					
					}
				}
                else{
                      blnDate=false;
                }

				lblParam[i] = new JLabel();
				// Example: key "acct.from_date" becomes "acct.from date" and then "from date",
				// since only the text after the last dot is kept when a dot appears past the first
				// character.
				String lblCaption = dynamicParamMapKey[i].toString();
				lblCaption = lblCaption.replaceAll("_", " ");
				if(lblCaption.indexOf(".")>0)
				lblCaption = lblCaption.substring(lblCaption.lastIndexOf(".")+1,lblCaption.length());
				lblParam[i].setText(lblCaption +" "+ strOptional );
				// Both names carry a four-character prefix, "lbl_" or "txt_"; the OK handler
				// strips exactly four characters to recover the map key, so the prefix length must
				// stay four.
				lblParam[i].setName("lbl_"+dynamicParamMapKey[i].toString());
				GridBagConstraints gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx = 0;
				// Rows follow the key order of the map; keys skipped above leave empty grid rows,
				// which GridBagLayout gives no height.
				gridBagConstraints.gridy = i+1;
				gridBagConstraints.insets = new Insets(4,3, 4, 3);
				// Labels sit right-aligned in column 0, and their input fields in column 1 of the
				// same row.
				gridBagConstraints.anchor = GridBagConstraints.EAST;
				jPanelParam.add(lblParam[i], gridBagConstraints);
			   
                if(!blnDate)
                {
				   txtParam[i].setText(strText);
				   txtParam[i].setName("txt_"+dynamicParamMapKey[i].toString());
				   txtParam[i].setMinimumSize(new Dimension(100, 21));
				   txtParam[i].setPreferredSize(new Dimension(100, 21));

                }else{
                    cDatefield[i].setToolTipText("Please choose the date using this control.");
                    cDatefield[i].setName("txt_"+dynamicParamMapKey[i].toString());
                    cDatefield[i].setMinimumSize(new Dimension(100, 21));
                    cDatefield[i].setPreferredSize(new Dimension(100, 21));
                }
			   
                
			   gridBagConstraints = new GridBagConstraints();
			   gridBagConstraints.gridx = 1;
			   gridBagConstraints.gridy = i+1;
			   gridBagConstraints.insets = new Insets(4, 3, 4, 3);
			   // Each row adds exactly one input component, the text field or the date picker,
			   // matching the choice made above.
			   if(!blnDate)
				  jPanelParam.add(txtParam[i], gridBagConstraints);
               else
                  jPanelParam.add(cDatefield[i], gridBagConstraints);
			}
			intCount = i;
		}	
			
			
		srpReportParameter.setViewportView(jPanelParam);
		
	
		// The scroll pane must be the content pane's first child, because the OK handler finds the
		// inputs through getComponent(0).
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		jDlgParam.getContentPane().add(srpReportParameter, gridBagConstraints);



		// OK fills a copy of the parameters for its run, so the report's own beans keep only
		// their preset values for the next dialog
		final LinkedHashMap parammap1 = copyParams(parammap);
		final JPanel buttonPanel = new JPanel();
		final JButton okButton = new JButton("OK");
		JButton cancelButton = new JButton("CANCEL");
		JLabel gaplbl = new JLabel();
		gaplbl.setText("    ");

		buttonPanel.setLayout(new GridBagLayout());
		buttonPanel.add(okButton);
		buttonPanel.add(gaplbl);
		buttonPanel.add(cancelButton);
		buttonPanel.setMinimumSize(new Dimension(200, 50));
		buttonPanel.setAlignmentX(0.5f);
		buttonPanel.setAlignmentY(0.5f);

		// The button row sits at grid row 2, below the scroll pane at row 0.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx=0;
		gridBagConstraints.gridy=2;
		gridBagConstraints.anchor=GridBagConstraints.CENTER;
		gridBagConstraints.fill=GridBagConstraints.BOTH;
		gridBagConstraints.insets=new java.awt.Insets(5,0,0,0);
		jDlgParam.getContentPane().add(buttonPanel,gridBagConstraints);

		cancelButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Cancel only disposes; the copied map is discarded and no report starts.
					jDlgParam.dispose();
				}
			}
		);

		okButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Walks from the content pane's first child to the scroll pane's viewport and
					// then to the parameter panel built above.
					Component comps = jDlgParam.getContentPane().getComponent(0);
					if(comps instanceof JScrollPane){
						JScrollPane srPane = (JScrollPane)comps;
						Component components[] = srPane.getViewport().getComponents();
						if(components[0] instanceof JPanel){
							JPanel panel =(JPanel)components[0];
							// Labels are passed over by the "txt" prefix test, so only input
							// fields are read.
							for(int j=0;j<panel.getComponentCount();j++){
								Component comp = panel.getComponent(j);
								System.out.println("name "+j+"   " +comp.getName());
								if(comp.getName()!=null && comp.getName().startsWith("txt")){
									// The map key is the component name minus "txt_"; the bean is
									// looked up in the copy, not in the report's own map.
									ParameterBean paramBean = (ParameterBean) parammap1.get(comp.getName().substring(4,comp.getName().length()));
									if(paramBean!=null){
										// An empty NUM_OF_ROWS_TO_FETCH field is sent as "1000".
										if(comp.getName().equals("txt_"+Constants.NUM_OF_ROWS_TO_FETCH) && ((JTextField)comp).getText().equals("")){
											paramBean.setParamValue("1000");
											parammap1.put(comp.getName().substring(4,comp.getName().length()),paramBean);
											System.out.println("value 1000");
										}else{
											String strCompName = comp.getName().substring(4,comp.getName().length());
											String strCompValue = "";
                                            // Date parameters take the picker's value string; all
                                            // others take the text field's text.
                                            if(paramBean.getDataType()==java.sql.Types.DATE || paramBean.getDataType()==java.sql.Types.TIMESTAMP)
                                                strCompValue=((CDateField)comp).getDateValue();
                                            else
											    strCompValue =((JTextField)comp).getText();
											System.out.println("value "+strCompValue);
											paramBean.setParamValue(strCompValue);
											// Putting the same bean back under an existing key
											// keeps that key's place in the LinkedHashMap, so
											// parameter order is unchanged.
											parammap1.put(strCompName,paramBean );											
										}
									}else {
										// A field whose key has no bean in the copy gets a new
										// mandatory bean holding its text.
										System.out.println("Creating parameter bean for "+comp.getName().substring(4,comp.getName().length()));	
										ParameterBean parambean = new ParameterBean();
										parambean.setParamName(comp.getName().substring(4,comp.getName().length()));
										parambean.setParamType("M");
										parambean.setParamValue(((JTextField)comp).getText());
										parammap1.put(comp.getName().substring(4,comp.getName().length()), parambean );			
									}									
								}
							}
						}
					}

					if(comps.getName()!=null && comps.getName().startsWith("lbl") ){
						ParameterBean paramBean = (ParameterBean) parammap1.get(comps.getName().substring(4,comps.getName().length()));
						paramBean.setParamValue(((JTextField)comps).getText());
						parammap1.put(comps.getName().substring(4,comps.getName().length()),paramBean);
						((JTextField)comps).setText("");
					}
                    // With no validator set, OK does nothing and the dialog stays open.
                    if(getParamValidation()!=null){
                        System.out.println("calling basic validation ..");
                        // The whole copy is validated. On failure each error value goes on its own
                        // line in a message box and the dialog stays open; the copy keeps the
                        // typed values, and the next OK overwrites them.
                        if(!paramValidation.validateField(parammap1)){
                            LinkedHashMap errorMap = paramValidation.getErrorMap();
                            StringBuffer errorMsg = new StringBuffer();
                            System.out.println("Error Map "+errorMap);
                            Object keys[] = errorMap.entrySet().toArray();
                            Object values[] = errorMap.values().toArray();
                            for(int i=0;i<errorMap.size();i++){
                                System.out.println("errorMap value "+(String)values[i]);
                                errorMsg.append((String)values[i]+"\n");
                            }
                            JOptionPane.showMessageDialog(null,errorMsg.toString());
                            return;
                        }
						// Added only after validation passes, so the validator sees just the
						// user's fields.
						ParameterBean paramBean = new ParameterBean();
						paramBean.setParamName("reportname");
						paramBean.setParamValue(repName );
						paramBean.setParamType("M");
						parammap1.put("reportname",paramBean);
						ClientContext cl=ClientContext.getInstance();
						paramBean = new ParameterBean();
						paramBean.setParamName("GroupId_RoleName_UserId");
						// Concatenated with no separator, e.g. group "10", role "Admin" and user
						// "42" give "10Admin42".
						paramBean.setParamValue(cl.getGroupID()+cl.getRoleName()+cl.getUserID());
						paramBean.setParamType("M");
						parammap1.put("GroupId_RoleName_UserId",paramBean);
						// The clone carries the filled copy into startReport.
						repInfo.setParamlist(parammap1);
						// Disposing the modal dialog lets the blocking show() call return once this
						// handler finishes. The report tab is opened before that return.
						jDlgParam.dispose();
						System.out.println("parammap_______"+parammap1);
						startReport(repInfo);
					}
				}
		}
		);
		// Blocks here while the modal dialog is open; this is the older form of setVisible(true).
		jDlgParam.show();

	}

	/**
	 * Parses the reports XML, rebuilds the nodes and installs a new tree model. Any exception,
	 * such as malformed XML, an empty report list or a non-numeric data type, is printed and shown
	 * as an error dialog, and setModel is then never reached, so the tree keeps the model it had.
	 */
	private void populateTreeNodes(String ins) {
		try {
			LinkedHashMap roleHashmap=new LinkedHashMap();
			roleHashmap=new Util().getReportsToFilter("R","");
				ReportsDocument  repsdoc = ReportsDocument.Factory.parse(ins);
				ReportsDocument.Reports reports = repsdoc.getReports();
				// Entries are kept in document order for recursivePopulate.
				reps = reports.getReportArray();
				// Starts at index 0; with no report entries, reps[0] throws and the error dialog
				// below is shown.
				recursivePopulate(0,rootNode,new HierarchyNode(nodeinfo));	
				System.out.println("rootnode isnull "+(rootNode==null));
				// After the nodes are constructed , select node and construct the tree
				menutree.setModel(new DefaultTreeModel(rootNode));
				// Without the leaf image the renderer is left unchanged.
				ImageIcon leafIcon = createImageIcon(
					"/resources/handright.jpg");
				if (leafIcon != null) {
					DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
					renderer.setLeafIcon(leafIcon);
					menutree.setCellRenderer(renderer);
				}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(
				this,
				"Unable to load Report Tree XML.",
				"Tree Generation Error",
				JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Builds one node from reps[currentPos] and calls itself for the next index, so one stack
	 * frame is used per report. Parents are found only among nodes already added, so each parent
	 * must appear in the XML before its children.
	 */
	public void recursivePopulate(int currentPos, HierarchyNode currentNode, HierarchyNode parentNode){
		System.out.println("Taking Node "+reps[currentPos].getDisplayText());		
		ReportInfo repinfo = new ReportInfo();
		repinfo.setDisplayText(reps[currentPos].getDisplayText());
		repinfo.setName(reps[currentPos].getDisplayText());
		// Ids and parent ids from the XML are stored as Long objects.
		repinfo.setId(new Long(reps[currentPos].getId()));
		repinfo.setPid(new Long(reps[currentPos].getPid()));
		//Check whether the parameters are present
		if(reps[currentPos].getParameters()!=null){
			ParameterDocument.Parameter params[] = reps[currentPos].getParameters().getParameterArray();
			LinkedHashMap paramHash = new LinkedHashMap();			
			for(int i=0;i<params.length;i++){
				ParameterBean paramBean = new ParameterBean();	
				// A data type is parsed only when present and not the text "null"; a non-numeric
				// value throws and aborts the whole population.
				if(params[i].getDataType()!=null && !params[i].getDataType().equals("null")){
					System.out.println("datatype "+params[i].getDataType());
					paramBean.setDataType(new Integer(params[i].getDataType()).intValue());
				}
				paramBean.setParamName(params[i].getParamName());
				paramBean.setParamType(params[i].getParamType());
				paramHash.put(params[i].getParamName(),paramBean);
			}
			repinfo.setParamlist(paramHash);
		}
		
		// Entries not marked as reports become folder nodes; reports become leaves, which the
		// double-click handler runs.
		if (!reps[currentPos].getIsReport())
			repinfo.setLeaf(false);
		else
			repinfo.setLeaf(true);				
			// Runs after the if-else above for both cases, wrapping the new ReportInfo in a fresh
			// node.
			currentNode = new HierarchyNode(repinfo);			 
		// The report with id 0 becomes the root and is allowed children; any earlier rootNode is
		// dropped and this one is recorded in parentNodesArray.
		if (new Long(reps[currentPos].getId()).longValue() == 0) {
			rootNode = currentNode;
			rootNode.setAllowsChildren(true);
			parentNode =    rootNode;
			parentNodesArray.add(parentNode);
			System.out.println("Root node created "+(rootNode==null));
		} else {
			// All other reports are attached under the node searchParent finds for their parent
			// id.
			searchParent(repinfo).add(currentNode);
		}
		currentPos++;
		if(currentPos < reps.length)
			recursivePopulate(currentPos,currentNode,parentNode);
	}
	
	/**
	 * Only the model's child-access methods are used, starting from rootNode; on the first load
	 * that is the JTree's default model, and its accessors work on whatever node they are given,
	 * so the search runs over the nodes being built.
	 */
	private HierarchyNode searchParent(ReportInfo reportInfo){
		TreeModel model = menutree.getModel();	
		return walk(model, rootNode, reportInfo);
	}
	
	/**
	 * Depth-first search for the node whose id equals reportInfo's parent id. Example: root has A
	 * (id 3) holding C (id 8), then B (id 5); for parent id 8, A does not match, the search into A
	 * returns C, and C's id matches, so C is returned.
	 */
	private HierarchyNode walk(TreeModel model, Object object, ReportInfo reportInfo) {		
		// A parent id of 0 always means the root, with no search.
		if (reportInfo.getPid() == 0){
			return rootNode;
		}
		int childCount = model.getChildCount(object);
		HierarchyNode temp = null;
		for (int i=0; i < childCount; i++) {			 
			Object child = model.getChild(object, i);
			temp = (HierarchyNode) child;
			ReportInfo tempData = (ReportInfo) temp.getUserObject();
			if (tempData.getId() == reportInfo.getPid()){
			 return temp;
			}
			if (!model.isLeaf(child)) {
				temp = walk(model, child, reportInfo);
				if (((ReportInfo) temp.getUserObject()).getId() == reportInfo.getPid()){
					return temp;
				}
			} 

		 } 
		// With no match, the last child examined is returned, or the node itself when it has no
		// children.
		if ( temp != null ){
			return temp;
		} else {
			return (HierarchyNode) object;
		}
	}

	

	/**
	 * @param status
	 * Enables/Disables the toolbar buttons
	 */
	public void enableToolbarButtons(boolean status) {
		// Covers all 18 toolbar buttons; enableGraphIcons toggles only the three graph buttons.
		btnAscending.setEnabled(status);
		btnDescending.setEnabled(status);
		btnClearSelection.setEnabled(status);
		btnCopy.setEnabled(status);
		btnCustomizeReport.setEnabled(status);
		btnExportasXML.setEnabled(status);
		btnExporttoExcel.setEnabled(status);
		btnFilter.setEnabled(status);
		btnMailasExcel.setEnabled(status);
		btnMailasXML.setEnabled(status);
		btnOpeninExcel.setEnabled(status);
		btnPlotBarGraph.setEnabled(status);
		btnPlotLineGraph.setEnabled(status);
		btnPlotPieGraph.setEnabled(status);
		btnSelectAll.setEnabled(status);
		btnSum.setEnabled(status);
		btnTranspose.setEnabled(status);
		btnUnfilter.setEnabled(status);
	}

	/**
	 * Splits xmlstring into rows by ROW_DELIMITER and rows after the second into fields by
	 * IIE_DELIMITER, read as id, name, text, parent id and display type, making a MenuBean per
	 * row.
	 */
	public void buildMenus() {
		StringTokenizer stnew =
			new StringTokenizer(xmlstring.toString(), Constants.ROW_DELIMITER);
		String colvalue = "";
		String rowvalue = "";
		String entity_id = "";
		String entity_name = "";
		String entity_text = "";
		String par_entity_id = "";
		String display_type = "";
		int row = 1;
		int col = 1;
		Vector menuvector = new Vector();

		while (stnew.hasMoreTokens()) {
			// Re-splits each row token by the same delimiter, so this inner loop sees one row per
			// outer token.
			StringTokenizer st =
				new StringTokenizer(stnew.nextToken(), Constants.ROW_DELIMITER);
			while (st.hasMoreTokens()) {
				rowvalue = st.nextToken();
				// The first two rows are not split into fields, so their beans carry the starting
				// empty strings.
				if (row > 2) {
					StringTokenizer colst =
						new StringTokenizer(
							rowvalue,
							Constants.IIE_DELIMITER);
					while (colst.hasMoreTokens()) {
						colvalue = colst.nextToken();
						// The column counter is not reset between rows; it wraps only after the
						// fifth field, so each row must hold exactly five fields or the next row's
						// fields shift.
						if (col == 1) {
							entity_id = colvalue;
							System.out.println(
								"Entity id is :" + entity_id);
						}
						if (col == 2) {
							entity_name = colvalue;
						}
						if (col == 3) {
							entity_text = colvalue;
						}
						if (col == 4) {
							par_entity_id = colvalue;
						}
						if (col == 5) {
							col = 0;
							display_type = colvalue;
						}
						col++;
					}
				}

				// Fields carry over from the previous row when a row supplies fewer than five.
				MenuBean mb = new MenuBean();
				mb.setEntity_Id(entity_id);
				mb.setEntity_Name(entity_name);
				mb.setEntity_Text(entity_text);
				mb.setPar_Entity_Id(par_entity_id);
				mb.setDisplay_Type(display_type);
				System.out.println("Entity Name is :" + entity_name);
				// A bean is kept only when its parent id parses to an integer other than -1; an
				// empty or non-numeric parent id throws, prints the message and skips the bean.
				try {
					if (Integer
						.parseInt(mb.getPar_Entity_Id())
							!= -1) {
						menuvector.add(mb);
					}
				} catch (Exception e) {
					System.out.println(e.getMessage());
				}
				row++;
			}
		}
		System.out.println("Menu bar setup");
	}

	// Returns an ImageIcon, or null if the path was invalid.
	protected static ImageIcon createImageIcon(String path) {
		// Resolved against this class, so the path must start with "/" to name a class-path root
		// resource.
		java.net.URL imgURL = IIEMainFrame.class.getResource(path);

		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		tabbedPane = new javax.swing.JTabbedPane();
		printMenuItem = new javax.swing.JMenuItem();
		jSeparator4 = new javax.swing.JSeparator();
		jToolBar1 = new javax.swing.JToolBar();
		btnAscending = new javax.swing.JButton();
		btnDescending = new javax.swing.JButton();
		jSeparator5 = new javax.swing.JSeparator();
		jSeparator53 = new javax.swing.JSeparator();
		btnTranspose = new javax.swing.JButton();
		btnFilter = new javax.swing.JButton();
		btnUnfilter = new javax.swing.JButton();
		jSeparator531 = new javax.swing.JSeparator();
		jSeparator5311 = new javax.swing.JSeparator();
		btnOpeninExcel = new javax.swing.JButton();
		btnExporttoExcel = new javax.swing.JButton();
		btnMailasExcel = new javax.swing.JButton();
		btnExportasXML = new javax.swing.JButton();
		btnMailasXML = new javax.swing.JButton();
		btnPlotLineGraph = new javax.swing.JButton();
		btnPlotBarGraph = new javax.swing.JButton();
		btnPlotPieGraph = new javax.swing.JButton();
		btnCustomizeReport = new javax.swing.JButton();
		btnSum = new javax.swing.JButton();
		btnCopy = new javax.swing.JButton();
		btnSelectAll = new javax.swing.JButton();
		btnClearSelection = new javax.swing.JButton();
		informationPane = new javax.swing.JPanel();
		jSplitPane1 = new javax.swing.JSplitPane();
		jScrollPane1 = new javax.swing.JScrollPane();
		jPanel2 = new javax.swing.JPanel();
		menutree = new javax.swing.JTree();
		jButton1 = new javax.swing.JButton();
		jPanel1 = new javax.swing.JPanel();
		StatusPanel = new javax.swing.JPanel();
		lblStatusLabel = new javax.swing.JLabel();
		lblStatusValue = new javax.swing.JLabel();
		lblToday = new javax.swing.JLabel();
		jMenuBar1 = new javax.swing.JMenuBar();
		fileMenu = new javax.swing.JMenu();
		openMenuItem = new javax.swing.JMenuItem();
		exportMenuItem = new javax.swing.JMenuItem();
		emailToMenuItem = new javax.swing.JMenuItem();
		jSeparator1 = new javax.swing.JSeparator();
		exportXMLMenuItem = new javax.swing.JMenuItem();
		emailXMLToMenuItem = new javax.swing.JMenuItem();
		jSeparator3 = new javax.swing.JSeparator();
		closeAllMenuItem = new javax.swing.JMenuItem();
		closeCurrentReportMenuItem = new javax.swing.JMenuItem();
		jSeparator2 = new javax.swing.JSeparator();
		exitMenuItem = new javax.swing.JMenuItem();
		mnuReport = new javax.swing.JMenu();
		mnuItemRpPkg = new javax.swing.JMenuItem();
		editMenu = new javax.swing.JMenu();
		selectAllMenuItem = new javax.swing.JMenuItem();
		clearSelectionMenuItem = new javax.swing.JMenuItem();
		copyAllMenuItem = new javax.swing.JMenuItem();
		helpMenu = new javax.swing.JMenu();
		newFeaturesMenuItem = new javax.swing.JMenuItem();
		aboutBoxMenuItem = new javax.swing.JMenuItem();
		Onlinehelp = new javax.swing.JMenuItem();

		// This tab pane is never added to the window; getTabbedPane builds a new one on first use,
		// because isTabbedPane starts false.
		tabbedPane.setDoubleBuffered(true);
		tabbedPane.setFocusCycleRoot(true);
		tabbedPane.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				tabbedPaneMouseClicked(evt);
			}
		});

		// Created disabled; setTableRelatedMenuItemsEnabled turns it on and off together with the
		// table menu items.
		printMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		printMenuItem.setText("Print Preview");
		printMenuItem.setEnabled(false);
		printMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				printMenuItemActionPerformed(evt);
			}
		});

		// The window's close button goes to exitForm and its confirmation; answering No leaves the
		// window open.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// The base title, which the XML constructor extends with user, role and group.
		setTitle("ONLINE REPORTS " + IIEProperties.getProperty(IIEProperties.VERSION_NUM));
		setName("sunjiMainFrame");
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				exitForm(evt);
			}
		});

		// getResource returns null for a missing image and ImageIcon then fails on the null URL,
		// so every toolbar image must be on the class path or construction fails.
		btnAscending.setIcon(
			new ImageIcon(getClass().getResource("/resources/newpics/ascending.gif")));
		btnAscending.setToolTipText("sort ascending ");
		btnAscending.setBorder(null);
		btnAscending.setName("btnAscending");
		btnAscending.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnAscendingActionPerformed(evt);
			}
		});
		// Hover events go to hooks with no body, so the button keeps the null border set above.
		btnAscending.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnAscendingMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnAscendingMouseExited(evt);
			}
		});

		jToolBar1.add(btnAscending);

		btnDescending.setIcon(
			new ImageIcon(
				getClass().getResource("/resources/newpics/descending.gif")));
		btnDescending.setToolTipText("sort descending");
		btnDescending.setBorder(null);
		btnDescending.setName("btnDescending");
		btnDescending.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnDescendingActionPerformed(evt);
			}
		});
		btnDescending.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnDescendingMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnDescendingMouseExited(evt);
			}
		});

		jToolBar1.add(btnDescending);

		// Separators are 3 pixels wide and at most 40 high, splitting the toolbar into groups.
		jSeparator5.setOrientation(javax.swing.SwingConstants.VERTICAL);
		jSeparator5.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
		jSeparator5.setMaximumSize(new java.awt.Dimension(3, 40));
		jSeparator5.setMinimumSize(new java.awt.Dimension(3, 0));
		jSeparator5.setPreferredSize(new java.awt.Dimension(3, 0));
		jToolBar1.add(jSeparator5);

		jSeparator53.setOrientation(javax.swing.SwingConstants.VERTICAL);
		jSeparator53.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
		jSeparator53.setMaximumSize(new java.awt.Dimension(3, 40));
		jSeparator53.setMinimumSize(new java.awt.Dimension(3, 0));
		jSeparator53.setPreferredSize(new java.awt.Dimension(3, 0));
		jToolBar1.add(jSeparator53);

		btnTranspose.setIcon(
			new ImageIcon(
				getClass().getResource("/resources/newpics/transpose.gif")));
		btnTranspose.setToolTipText("transpose table");
		btnTranspose.setBorder(null);
		btnTranspose.setName("btnTranspose");
		btnTranspose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnTransposeActionPerformed(evt);
			}
		});
		btnTranspose.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnTransposeMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnTransposeMouseExited(evt);
			}
		});

		jToolBar1.add(btnTranspose);

		btnFilter.setIcon(
			new ImageIcon(
				getClass().getResource("/resources/newpics/filter_column.gif")));
		btnFilter.setToolTipText("Filter values");
		btnFilter.setBorder(null);
		btnFilter.setName("btnFilter");
		btnFilter.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnFilterActionPerformed(evt);
			}
		});
		btnFilter.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent evt) {
				btnFilterFocusLost(evt);
			}
		});
		btnFilter.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnFilterMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnFilterMouseExited(evt);
			}
		});

		jToolBar1.add(btnFilter);

		btnUnfilter.setIcon(
			new ImageIcon(
				getClass().getResource("/resources/newpics/unfilter_column.gif")));
		btnUnfilter.setToolTipText("Unfilter");
		btnUnfilter.setBorder(null);
		btnUnfilter.setName("btnUnfilter");
		btnUnfilter.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnUnfilterActionPerformed(evt);
			}
		});
		btnUnfilter.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnUnfilterMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnUnfilterMouseExited(evt);
			}
		});

		jToolBar1.add(btnUnfilter);

		jSeparator531.setOrientation(javax.swing.SwingConstants.VERTICAL);
		jSeparator531.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
		jSeparator531.setMaximumSize(new java.awt.Dimension(3, 40));
		jToolBar1.add(jSeparator531);

		jSeparator5311.setOrientation(javax.swing.SwingConstants.VERTICAL);
		jSeparator5311.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
		jSeparator5311.setMaximumSize(new java.awt.Dimension(3, 40));
		jSeparator5311.setMinimumSize(new java.awt.Dimension(3, 0));
		jSeparator5311.setPreferredSize(new java.awt.Dimension(3, 0));
		jToolBar1.add(jSeparator5311);

		btnOpeninExcel.setIcon(
			new ImageIcon(
				getClass().getResource("/resources/newpics/open_in_xl.gif")));
		btnOpeninExcel.setToolTipText("Open in Excel");
		btnOpeninExcel.setBorder(null);
		btnOpeninExcel.setName("btnOpeninExcel");
		btnOpeninExcel.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					btnOpeninExcelActionPerformed(evt);
				}
			});
		btnOpeninExcel.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnOpeninExcelMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnOpeninExcelMouseExited(evt);
			}
		});

		jToolBar1.add(btnOpeninExcel);

		btnExporttoExcel.setIcon(
			new ImageIcon(
				getClass().getResource(
					"/resources/newpics/export_to_XL.gif")));
		btnExporttoExcel.setToolTipText("Export to Excel");
		btnExporttoExcel.setBorder(null);
		btnExporttoExcel.setName("btnExporttoExcel");
		btnExporttoExcel.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					btnExporttoExcelActionPerformed(evt);
				}
			});
		btnExporttoExcel.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnExporttoExcelMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnExporttoExcelMouseExited(evt);
			}
		});

		jToolBar1.add(btnExporttoExcel);

		btnMailasExcel.setIcon(
			new ImageIcon(
				getClass().getResource("/resources/newpics/mail_as_XL.gif")));
		btnMailasExcel.setToolTipText("Mail as Excel");
		btnMailasExcel.setBorder(null);
		btnMailasExcel.setName("btnMailasExcel");
		btnMailasExcel.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					btnMailasExcelActionPerformed(evt);
				}
			});
		btnMailasExcel.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnMailasExcelMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnMailasExcelMouseExited(evt);
			}
		});

		jToolBar1.add(btnMailasExcel);

		btnExportasXML.setIcon(
			new ImageIcon(
				getClass().getResource("/resources/newpics/export_to_xml.gif")));
		btnExportasXML.setToolTipText("Export as XML");
		btnExportasXML.setBorder(null);
		btnExportasXML.setName("btnExportasXML");
		btnExportasXML.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					btnExportasXMLActionPerformed(evt);
				}
			});
		btnExportasXML.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnExportasXMLMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnExportasXMLMouseExited(evt);
			}
		});

		jToolBar1.add(btnExportasXML);

		btnMailasXML.setIcon(
			new ImageIcon(
				getClass().getResource(
					"/resources/newpics/mail_as_xl_file.gif")));
		btnMailasXML.setToolTipText("Mail as XML");
		btnMailasXML.setBorder(null);
		btnMailasXML.setName("btnMailasXML");
		btnMailasXML.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					btnMailasXMLActionPerformed(evt);
				}
			});
		btnMailasXML.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnMailasXMLMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnMailasXMLMouseExited(evt);
			}
		});

		jToolBar1.add(btnMailasXML);

		btnPlotLineGraph.setIcon(
			new ImageIcon(
				getClass().getResource("/resources/newpics/line_graph.gif")));
		btnPlotLineGraph.setToolTipText("Plot Line Graph");
		btnPlotLineGraph.setBorder(null);
		btnPlotLineGraph.setName("btnPlotLineGraph");
		btnPlotLineGraph.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					btnPlotLineGraphActionPerformed(evt);
				}
			});
		btnPlotLineGraph.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnPlotLineGraphMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnPlotLineGraphMouseExited(evt);
			}
		});

		jToolBar1.add(btnPlotLineGraph);

		btnPlotBarGraph.setIcon(
			new ImageIcon(
				getClass().getResource("/resources/newpics/bar_graph.gif")));
		btnPlotBarGraph.setToolTipText("Plot Bar Graph");
		btnPlotBarGraph.setBorder(null);
		btnPlotBarGraph.setName("btnPlotBarGraph");
		btnPlotBarGraph.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					btnPlotBarGraphActionPerformed(evt);
				}
			});
		btnPlotBarGraph.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnPlotBarGraphMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnPlotBarGraphMouseExited(evt);
			}
		});

		jToolBar1.add(btnPlotBarGraph);

		btnPlotPieGraph.setIcon(
			new ImageIcon(
				getClass().getResource("/resources/newpics/pie_graph.gif")));
		btnPlotPieGraph.setToolTipText("Plot Pie Graph");
		btnPlotPieGraph.setBorder(null);
		btnPlotPieGraph.setName("btnPlotPieGraph");
		btnPlotPieGraph.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					btnPlotPieGraphActionPerformed(evt);
				}
			});
		btnPlotPieGraph.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnPlotPieGraphMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnPlotPieGraphMouseExited(evt);
			}
		});

		jToolBar1.add(btnPlotPieGraph);

		btnCustomizeReport.setIcon(
			new ImageIcon(
				getClass().getResource("/resources/newpics/print_report.gif")));
		btnCustomizeReport.setToolTipText("Customize Report");
		btnCustomizeReport.setBorder(null);
		btnCustomizeReport.setName("btnCustomizeReport");
		btnCustomizeReport.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					btnCustomizeReportActionPerformed(evt);
				}
			});
		btnCustomizeReport.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnCustomizeReportMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnCustomizeReportMouseExited(evt);
			}
		});

		jToolBar1.add(btnCustomizeReport);

		btnSum.setIcon(
			new ImageIcon(getClass().getResource("/resources/newpics/sum.gif")));
		btnSum.setToolTipText("Sum Selected Values");
		btnSum.setBorder(null);
		btnSum.setName("btnSum");
		btnSum.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSumActionPerformed(evt);
			}
		});
		btnSum.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnSumMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnSumMouseExited(evt);
			}
		});

		jToolBar1.add(btnSum);

		btnCopy.setIcon(
			new ImageIcon(getClass().getResource("/resources/newpics/copy.gif")));
		btnCopy.setToolTipText("Copy Selected Values");
		btnCopy.setBorder(null);
		btnCopy.setName("btnCopy");
		btnCopy.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCopyActionPerformed(evt);
			}
		});
		btnCopy.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnCopyMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnCopyMouseExited(evt);
			}
		});

		jToolBar1.add(btnCopy);

		btnSelectAll.setIcon(
			new ImageIcon(
				getClass().getResource("/resources/newpics/select_all.gif")));
		btnSelectAll.setToolTipText("Select All");
		btnSelectAll.setBorder(null);
		btnSelectAll.setName("btnSelectAll");
		btnSelectAll.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSelectAllActionPerformed(evt);
			}
		});
		btnSelectAll.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnSelectAllMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnSelectAllMouseExited(evt);
			}
		});

		jToolBar1.add(btnSelectAll);

		btnClearSelection.setIcon(
			new ImageIcon(
				getClass().getResource("/resources/newpics/deselect_all.gif")));
		btnClearSelection.setToolTipText("Clear Selection");
		btnClearSelection.setBorder(null);
		btnClearSelection.setName("btnClearSelection");
		btnClearSelection.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					btnClearSelectionActionPerformed(evt);
				}
			});
		btnClearSelection.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				btnClearSelectionMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				btnClearSelectionMouseExited(evt);
			}
		});

		jToolBar1.add(btnClearSelection);

		// The toolbar is added to the content pane's BorderLayout north.
		getContentPane().add(jToolBar1, java.awt.BorderLayout.NORTH);

		// Grid row 0 holds the split pane and takes all extra space; row 1 holds the status panel.
		informationPane.setLayout(new GridBagLayout());

		informationPane.setBackground(new java.awt.Color(255, 255, 255));
		// The tree gets 200 pixels; startReport and Close All reset the divider to this value.
		jSplitPane1.setDividerLocation(200);
		jPanel2.setLayout(new GridBagLayout());

		menutree.setName("menutree");
		// This listener only calls the empty menutreeMouseClicked; running reports is done by the
		// double-click listener the XML constructor adds.
		menutree.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				menutreeMouseClicked(evt);
			}
		});

		GridBagConstraints gridBagConstraints1;
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		// The tree fills the left panel, with the reload button in the row below.
		jPanel2.add(menutree, gridBagConstraints1);

		jButton1.setText("Reload Treeview");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		jPanel2.add(jButton1, gridBagConstraints1);

		jScrollPane1.setViewportView(jPanel2);

		jSplitPane1.setLeftComponent(jScrollPane1);

		// jPanel1 fills the right side until a report opens; getTabbedPane swaps in the tab pane
		// and addInformationPane puts jPanel1 back.
		jSplitPane1.setRightComponent(jPanel1);

		GridBagConstraints gridBagConstraints3;
		gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.fill = GridBagConstraints.BOTH;
		gridBagConstraints3.weightx = 1.0;
		gridBagConstraints3.weighty = 1.0;
		informationPane.add(jSplitPane1, gridBagConstraints3);

		// The status bar shows a label, a message stretching over two columns and today's date at
		// the right.
		StatusPanel.setLayout(new GridBagLayout());

		StatusPanel.setName("StatusPanel");
		lblStatusLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		lblStatusLabel.setText("Status ");
		lblStatusLabel.setBorder(new BevelBorder(BevelBorder.RAISED));
		lblStatusLabel.setName("lblStatusLabel");
		GridBagConstraints gridBagConstraints7;
		gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.anchor = GridBagConstraints.WEST;
		gridBagConstraints7.insets = new java.awt.Insets(4, 4, 4, 4);
		StatusPanel.add(lblStatusLabel, gridBagConstraints7);

		lblStatusValue.setText("Welcome to IIE Online Reporting");
		lblStatusValue.setBorder(new EtchedBorder());
		lblStatusValue.setName("lblStatusValue");
		GridBagConstraints gridBagConstraints8;
		gridBagConstraints8 = new GridBagConstraints();
		gridBagConstraints8.gridwidth = 2;
		gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints8.weightx = 1.0;
		gridBagConstraints8.weighty = 1.0;
		gridBagConstraints8.insets = new java.awt.Insets(4, 4, 4, 4);
		StatusPanel.add(lblStatusValue, gridBagConstraints8);

		lblToday.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		lblToday.setText("Today :");
		lblToday.setName("lblToday");
		GridBagConstraints gridBagConstraints9;
		gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.anchor = GridBagConstraints.EAST;
		gridBagConstraints9.insets = new java.awt.Insets(4, 4, 4, 4);
		StatusPanel.add(lblToday, gridBagConstraints9);

		GridBagConstraints gridBagConstraints10;
		gridBagConstraints10 = new GridBagConstraints();
		gridBagConstraints10.gridx = 0;
		gridBagConstraints10.gridy = 1;
		gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
		informationPane.add(StatusPanel, gridBagConstraints10);

		getContentPane().add(informationPane, java.awt.BorderLayout.CENTER);

		fileMenu.setMnemonic('f');
		fileMenu.setText("File");
		fileMenu.setName("fileMenu");
		// File items start disabled except Exit.
		openMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		openMenuItem.setText("Open Selected Table in Excel");
		openMenuItem.setEnabled(false);
		openMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				openMenuItemActionPerformed(evt);
			}
		});

		fileMenu.add(openMenuItem);

		exportMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		exportMenuItem.setText("Export Selected Table as Excel File");
		exportMenuItem.setEnabled(false);
		exportMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				exportMenuItemActionPerformed(evt);
			}
		});

		fileMenu.add(exportMenuItem);

		emailToMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		emailToMenuItem.setText("Email Selected Table as Excel File");
		emailToMenuItem.setEnabled(false);
		emailToMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					emailToMenuItemActionPerformed(evt);
				}
			});

		fileMenu.add(emailToMenuItem);

		fileMenu.add(jSeparator1);

		exportXMLMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		exportXMLMenuItem.setText("Export Selected Table as XML File");
		exportXMLMenuItem.setEnabled(false);
		exportXMLMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					exportXMLMenuItemActionPerformed(evt);
				}
			});

		fileMenu.add(exportXMLMenuItem);

		emailXMLToMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		emailXMLToMenuItem.setText("Email Selected Table as XML File");
		emailXMLToMenuItem.setEnabled(false);
		emailXMLToMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					emailXMLToMenuItemActionPerformed(evt);
				}
			});

		fileMenu.add(emailXMLToMenuItem);

		fileMenu.add(jSeparator3);

		closeAllMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		closeAllMenuItem.setText("Close All Reports");
		closeAllMenuItem.setEnabled(false);
		closeAllMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					closeAllMenuItemActionPerformed(evt);
				}
			});

		fileMenu.add(closeAllMenuItem);

		closeCurrentReportMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		closeCurrentReportMenuItem.setText("Close Current Report");
		closeCurrentReportMenuItem.setEnabled(false);
		closeCurrentReportMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					closeCurrentReportMenuItemActionPerformed(evt);
				}
			});

		fileMenu.add(closeCurrentReportMenuItem);

		fileMenu.add(jSeparator2);

		exitMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		exitMenuItem.setText("Exit");
		exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				exitMenuItemActionPerformed(evt);
			}
		});

		fileMenu.add(exitMenuItem);

		jMenuBar1.add(fileMenu);

		// The Report menu holds the packager/scheduler and password change.
		mnuReport.setText("Report");
		mnuReport.setName("mnuReport");

		mnuItemRpPkg.setText("Report Packager/Scheduler");
		mnuItemRpPkg.setName("mnuItemRpPkg");
		mnuItemRpPkg.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				mnuItemRpPkgActionPerformed(evt);
			}
		});

		mnuReport.add(mnuItemRpPkg);

		JMenuItem mnuItemChangePassword = new JMenuItem("Change Password");
		mnuItemChangePassword.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// A new dialog, owned by this frame, is made on each click.
				new ChangePasswordDialog(IIEMainFrame.this, true).show();
			}
		});
		mnuReport.add(mnuItemChangePassword);

		jMenuBar1.add(mnuReport);

		editMenu.setText("Edit");
		// Edit items start disabled.
		selectAllMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		selectAllMenuItem.setText("Select All");
		selectAllMenuItem.setEnabled(false);
		selectAllMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					selectAllMenuItemActionPerformed(evt);
				}
			});

		editMenu.add(selectAllMenuItem);

		clearSelectionMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		clearSelectionMenuItem.setText("Clear Selection");
		clearSelectionMenuItem.setEnabled(false);
		clearSelectionMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					clearSelectionMenuItemActionPerformed(evt);
				}
			});

		editMenu.add(clearSelectionMenuItem);

		copyAllMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		copyAllMenuItem.setText("Copy All");
		copyAllMenuItem.setEnabled(false);
		copyAllMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				copyAllMenuItemActionPerformed(evt);
			}
		});

		editMenu.add(copyAllMenuItem);

		jMenuBar1.add(editMenu);

		// Help offers the feature list, the about box and online help.
		helpMenu.setText("Help");
		newFeaturesMenuItem.setText("New Feature List ");
		newFeaturesMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					newFeaturesMenuItemActionPerformed(evt);
				}
			});

		helpMenu.add(newFeaturesMenuItem);

		aboutBoxMenuItem.setText("About Online Reports");
		aboutBoxMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					aboutBoxMenuItemActionPerformed(evt);
				}
			});

		helpMenu.add(aboutBoxMenuItem);

		
		Onlinehelp.setText("Online Help");
		Onlinehelp.addActionListener(
		new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				OnlinehelpActionPerformed(evt);	
			}
		});
		
		helpMenu.add(Onlinehelp);

		jMenuBar1.add(helpMenu);

		setJMenuBar(jMenuBar1);

	}

	/**
	 * Focus, hover and click hooks wired in initComponents; their bodies are empty.
	 */
	final void btnFilterFocusLost(FocusEvent evt) {
	}

	final void btnClearSelectionMouseExited(MouseEvent evt) {
	}

	final void btnClearSelectionMouseEntered(MouseEvent evt) {
	}

	final void btnSelectAllMouseEntered(MouseEvent evt) {
	}

	final void btnSelectAllMouseExited(MouseEvent evt) {
	}

	final void btnCopyMouseExited(MouseEvent evt) {
	}

	final void btnCopyMouseEntered(MouseEvent evt) {
	}

	final void btnSumMouseExited(MouseEvent evt) {
	}

	final void btnSumMouseEntered(MouseEvent evt) {
	}

	final void btnCustomizeReportMouseExited(MouseEvent evt) {
	}

	final void btnCustomizeReportMouseEntered(MouseEvent evt) {
	}

	final void btnPlotPieGraphMouseExited(MouseEvent evt) {
	}

	final void btnPlotPieGraphMouseEntered(MouseEvent evt) {
	}

	final void btnPlotBarGraphMouseExited(MouseEvent evt) {
	}

	final void btnPlotBarGraphMouseEntered(MouseEvent evt) {
	}

	final void btnPlotLineGraphMouseExited(MouseEvent evt) {
	}

	final void btnPlotLineGraphMouseEntered(MouseEvent evt) {
	}

	final void btnMailasXMLMouseExited(MouseEvent evt) {
	}

	final void btnMailasXMLMouseEntered(MouseEvent evt) {
	}

	final void btnExportasXMLMouseExited(MouseEvent evt) {
	}

	final void btnExportasXMLMouseEntered(MouseEvent evt) {
	}

	final void btnMailasExcelMouseExited(MouseEvent evt) {
	}

	final void btnMailasExcelMouseEntered(MouseEvent evt) {
	}

	final void btnExporttoExcelMouseExited(MouseEvent evt) {
	}

	final void btnExporttoExcelMouseEntered(MouseEvent evt) {
	}

	final void btnOpeninExcelMouseExited(MouseEvent evt) {
	}

	final void btnOpeninExcelMouseEntered(MouseEvent evt) {
	}

	final void btnUnfilterMouseExited(MouseEvent evt) {
	}

	final void btnUnfilterMouseEntered(MouseEvent evt) {
	}

	final void btnTransposeMouseExited(MouseEvent evt) {
	}

	final void btnTransposeMouseEntered(MouseEvent evt) {
	}

	final void btnDescendingMouseExited(MouseEvent evt) {
	}

	final void btnDescendingMouseEntered(MouseEvent evt) {
	}

	final void btnAscendingMouseExited(MouseEvent evt) {
	}

	final void btnAscendingMouseEntered(MouseEvent evt) {
	}

	final void btnFilterMouseExited(MouseEvent evt) {
	}

	final void btnFilterMouseEntered(MouseEvent evt) {
	}

	final void menutreeMouseClicked(MouseEvent evt) {
	}

	/**
	 * The tree is rebuilt by update() once the requested menu has arrived.
	 */
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
		getTreeNodeData();
	}
	/**
	 * Requests the report menu from the server; the reply arrives through update(), which rebuilds
	 * the tree.
	 */
	public void getTreeNodeData() {
		ConfigurationManager config = IIEClient.getConfigurationManager();
		String resource = "";
		// The BASE_URL value is followed directly by the MENU_RP value, with no separator added
		// between them.
		resource = config.getENV("BASE_URL") + config.getENV("MENU_RP");
		System.out.println("Resource called from client :" + resource);
		XMLRequestAction xmlRequestAction = IIEClient.getConfigurationManager().getXMLRequestAction();
		// Observable ignores an observer that is already registered, so repeated reloads do not
		// register this frame twice.
		xmlRequestAction.addObserver(this);
		LinkedHashMap hp = new LinkedHashMap();
		ParameterBean paramBean = new ParameterBean();
		paramBean.setParamName("reportname");
		paramBean.setParamValue("menulist");
		paramBean.setParamType("M");
		hp.put("reportname",paramBean);
		ClientContext cl=ClientContext.getInstance();
		// This entry is a plain String, while report runs send a ParameterBean under the same key.
		hp.put("GroupId_RoleName_UserId", cl.getGroupID() +  cl.getRoleName() + cl.getUserID());
		// The "menudata" tag must match the one update() checks, or the reply is ignored.
		xmlRequestAction.perform(resource, hp, "menudata");
	}

	/**
	 * Hides the information pane, builds a new packager panel on each click and adds it to the
	 * content pane, whose BorderLayout puts it in the centre.
	 */
	private void mnuItemRpPkgActionPerformed(java.awt.event.ActionEvent evt) {
		informationPane.setVisible(false);
		RptPackageAndScheduleUI rpUI = new RptPackageAndScheduleUI(informationPane);
		rpUI.setSize(600,600);
		rpUI.show();
		getContentPane().add(rpUI);
	}

	/**
	 * The selection and copy buttons reuse the Edit menu handlers.
	 */
	private void btnClearSelectionActionPerformed(java.awt.event.ActionEvent evt) {
		clearSelectionMenuItemActionPerformed(evt);

	}

	private void btnSelectAllActionPerformed(java.awt.event.ActionEvent evt) {
		selectAllMenuItemActionPerformed(evt);
	}

	private void btnCopyActionPerformed(java.awt.event.ActionEvent evt) {
		copyAllMenuItemActionPerformed(evt);
	}

	/**
	 * Each table tool finds the selected tab's ReportPane and its active IIETable. With no report
	 * open, getTabbedPane() installs an empty tab pane, the selected component is null and the
	 * exception is caught; these tool handlers log only when debug logging is on.
	 */
	private void btnSumActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			// Get currently selected table and do sum
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.calculateSelectedTotal();
		} catch (Exception e) {
			if (logger.isDebugEnabled()) {
				logger.error(
					"Error from Calculate Sum tool " + e.getMessage());
			}
		}
	}

	/**
	 * The table is named after its report pane before customizeReport runs.
	 */
	private void btnCustomizeReportActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			// Get currently selected table and call customize report method
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.setName(reportPane.getName());
			table.customizeReport(maptemp);
		} catch (Exception e) {
			if (logger.isDebugEnabled()) {
				logger.error(
					"Error from Customize Report tool " + e.getMessage());
			}
		}
	}

	private void btnPlotPieGraphActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.plotPieGraph();
		} catch (Exception e) {
			if (logger.isDebugEnabled()) {
				logger.error(
					"Error from Plot Pie graph tool " + e.getMessage());
			}
		}

	}

	private void btnPlotBarGraphActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.plotBarGraph();
		} catch (Exception e) {
			if (logger.isDebugEnabled()) {
				logger.error(
					"Error from Plot Bar graph tool " + e.getMessage());
			}
		}

	}

	private void btnPlotLineGraphActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.plotLineGraph();
		} catch (Exception e) {
			if (logger.isDebugEnabled()) {
				logger.error(
					"Error from Plot Line graph tool " + e.getMessage());
			}
		}
	}

	/**
	 * The export, mail and open buttons reuse the File menu handlers.
	 */
	private void btnMailasXMLActionPerformed(java.awt.event.ActionEvent evt) {
		emailXMLToMenuItemActionPerformed(evt);
	}

	private void btnExportasXMLActionPerformed(java.awt.event.ActionEvent evt) {
		exportXMLMenuItemActionPerformed(evt);
	}

	private void btnMailasExcelActionPerformed(java.awt.event.ActionEvent evt) {
		emailToMenuItemActionPerformed(evt);
	}

	private void btnExporttoExcelActionPerformed(java.awt.event.ActionEvent evt) {
		exportMenuItemActionPerformed(evt);
	}

	private void btnOpeninExcelActionPerformed(java.awt.event.ActionEvent evt) {
		openMenuItemActionPerformed(evt);
	}

	private void btnUnfilterActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.unfilter();
		} catch (Exception e) {
			if (logger.isDebugEnabled()) {
				logger.error(
					"Error from UnFilter Toolbar button" + e.getMessage());
			}
		}
	}

	private void btnFilterActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.filter();
		} catch (Exception e) {
			if (logger.isDebugEnabled()) {
				logger.error(
					"Error from Filter Toolbar button" + e.getMessage());
			}
		}
	}

	private void btnTransposeActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.transpose();
		} catch (Exception e) {
			if (logger.isDebugEnabled()) {
				logger.error(
					"Error from Transpose Toolbar button" + e.getMessage());
			}
		}
	}

	/**
	 * sort(true) sorts descending and sort(false) ascending.
	 */
	private void btnDescendingActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.sort(true);
		} catch (Exception e) {
			if (logger.isDebugEnabled()) {
				logger.error(
					"Error from Descending Toolbar button" + e.getMessage());
			}
		}
	}

	private void btnAscendingActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.sort(false);
		} catch (Exception e) {
			if (logger.isDebugEnabled()) {
				logger.error(
					"Error from Ascending Toolbar button" + e.getMessage());
			}
		}
	}
	
	/**
	 * Opens the fixed help page through openInBrowser, which needs the JNLP service.
	 */
	private void OnlinehelpActionPerformed(java.awt.event.ActionEvent evt) 
	{
		openInBrowser("http://www.vendor.example/ALMHelp/almhelp.html");
	}
	/**
	 * A smaller setup than initComponents: no toolbar, tree or status bar, a BorderLayout
	 * information pane, and a different title, frame name and about text.
	 */
	private void initMyComponents() {
		tabbedPane = new javax.swing.JTabbedPane();
		printMenuItem = new javax.swing.JMenuItem();
		informationPane = new javax.swing.JPanel();
		jMenuBar1 = new javax.swing.JMenuBar();
		fileMenu = new javax.swing.JMenu();
		openMenuItem = new javax.swing.JMenuItem();
		exportMenuItem = new javax.swing.JMenuItem();
		emailToMenuItem = new javax.swing.JMenuItem();
		jSeparator1 = new javax.swing.JSeparator();
		exportXMLMenuItem = new javax.swing.JMenuItem();
		emailXMLToMenuItem = new javax.swing.JMenuItem();
		jSeparator3 = new javax.swing.JSeparator();
		closeAllMenuItem = new javax.swing.JMenuItem();
		closeCurrentReportMenuItem = new javax.swing.JMenuItem();
		jSeparator2 = new javax.swing.JSeparator();
		exitMenuItem = new javax.swing.JMenuItem();
		editMenu = new javax.swing.JMenu();
		selectAllMenuItem = new javax.swing.JMenuItem();
		clearSelectionMenuItem = new javax.swing.JMenuItem();
		copyAllMenuItem = new javax.swing.JMenuItem();
		helpMenu = new javax.swing.JMenu();
		newFeaturesMenuItem = new javax.swing.JMenuItem();
		aboutBoxMenuItem = new javax.swing.JMenuItem();

		tabbedPane.setDoubleBuffered(true);
		tabbedPane.setFocusCycleRoot(true);
		tabbedPane.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				tabbedPaneMouseClicked(evt);
			}
		});

		printMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		printMenuItem.setText("Print Preview");
		printMenuItem.setEnabled(false);
		printMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				printMenuItemActionPerformed(evt);
			}
		});

		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("Online Reports " + IIEProperties.getProperty(IIEProperties.VERSION_NUM));
		setName("IIEMainFrame");
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				exitForm(evt);
			}
		});

		informationPane.setLayout(new BorderLayout());

		informationPane.setBackground(new java.awt.Color(255, 255, 255));

		getContentPane().add(informationPane, BorderLayout.CENTER);

		fileMenu.setText("File");
		fileMenu.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		fileMenu.setName("fileMenu");
		openMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		openMenuItem.setText("Open Selected Table in Excel");
		openMenuItem.setEnabled(false);
		openMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				openMenuItemActionPerformed(evt);
			}
		});

		fileMenu.add(openMenuItem);

		exportMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		exportMenuItem.setText("Export Selected Table as Excel File");
		exportMenuItem.setEnabled(false);
		exportMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				exportMenuItemActionPerformed(evt);
			}
		});

		fileMenu.add(exportMenuItem);

		emailToMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		emailToMenuItem.setText("Email Selected Table as Excel File");
		emailToMenuItem.setEnabled(false);
		emailToMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					emailToMenuItemActionPerformed(evt);
				}
			});

		fileMenu.add(emailToMenuItem);

		fileMenu.add(jSeparator1);

		exportXMLMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		exportXMLMenuItem.setText("Export Selected Table as XML File");
		exportXMLMenuItem.setEnabled(false);
		exportXMLMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					exportXMLMenuItemActionPerformed(evt);
				}
			});

		fileMenu.add(exportXMLMenuItem);

		emailXMLToMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		emailXMLToMenuItem.setText("Email Selected Table as XML File");
		emailXMLToMenuItem.setEnabled(false);
		emailXMLToMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					emailXMLToMenuItemActionPerformed(evt);
				}
			});

		fileMenu.add(emailXMLToMenuItem);

		fileMenu.add(jSeparator3);

		closeAllMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		closeAllMenuItem.setText("Close All Reports");
		closeAllMenuItem.setEnabled(false);
		closeAllMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					closeAllMenuItemActionPerformed(evt);
				}
			});

		fileMenu.add(closeAllMenuItem);

		closeCurrentReportMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		closeCurrentReportMenuItem.setText("Close Current Report");
		closeCurrentReportMenuItem.setEnabled(false);
		closeCurrentReportMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					closeCurrentReportMenuItemActionPerformed(evt);
				}
			});

		fileMenu.add(closeCurrentReportMenuItem);

		fileMenu.add(jSeparator2);

		exitMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		exitMenuItem.setText("Exit");
		exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				exitMenuItemActionPerformed(evt);
			}
		});

		fileMenu.add(exitMenuItem);

		jMenuBar1.add(fileMenu);

		editMenu.setText("Edit");
		editMenu.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		selectAllMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		selectAllMenuItem.setText("Select All");
		selectAllMenuItem.setEnabled(false);
		selectAllMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					selectAllMenuItemActionPerformed(evt);
				}
			});

		editMenu.add(selectAllMenuItem);

		clearSelectionMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		clearSelectionMenuItem.setText("Clear Selection");
		clearSelectionMenuItem.setEnabled(false);
		clearSelectionMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					clearSelectionMenuItemActionPerformed(evt);
				}
			});

		editMenu.add(clearSelectionMenuItem);

		copyAllMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		copyAllMenuItem.setText("Copy All");
		copyAllMenuItem.setEnabled(false);
		copyAllMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				copyAllMenuItemActionPerformed(evt);
			}
		});

		editMenu.add(copyAllMenuItem);

		jMenuBar1.add(editMenu);

		helpMenu.setText("Help");
		helpMenu.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		newFeaturesMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		newFeaturesMenuItem.setText("New Feature List ");
		newFeaturesMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					newFeaturesMenuItemActionPerformed(evt);
				}
			});

		helpMenu.add(newFeaturesMenuItem);

		aboutBoxMenuItem.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		aboutBoxMenuItem.setText("About ALM");
		aboutBoxMenuItem.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					aboutBoxMenuItemActionPerformed(evt);
				}
			});

		helpMenu.add(aboutBoxMenuItem);

		jMenuBar1.add(helpMenu);

		setJMenuBar(jMenuBar1);

	}
	private void emailXMLToMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			// The whole table is selected first so all of it is mailed, and the selection is
			// cleared afterwards, so any earlier selection is lost. The export, mail, copy and open
			// handlers show any exception in a dialog.
			table.selectAll();
			// The format string selects the output: "xml" here, while the matching handlers for
			// the other format pass "csv" to the same mailTo and exportTo.
			table.mailTo("xml");
			table.clearSelection();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Unable to mail the table as XML: " + e.getMessage(), "Mail Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	private void exportXMLMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.selectAll();
			table.exportTo("xml");
			table.clearSelection();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Unable to export the table as XML: " + e.getMessage(), "Export Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	private void newFeaturesMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		StartScreen.showNewFeatures();
	}

	/**
	 * Failures, such as having no report open, are ignored silently.
	 */
	private void printMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.printReport();
		} catch (Exception e) {
		}
	}

	/**
	 * Unlike export and mail, no selectAll() runs first, so copy() gets whatever is selected; the
	 * selection is cleared afterwards.
	 */
	private void copyAllMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.copy();
			table.clearSelection();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Unable to copy the table: " + e.getMessage(), "Copy Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * The selection handlers ignore failures silently.
	 */
	private void clearSelectionMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.clearSelection();
		} catch (Exception e) {
		}
	}

	private void selectAllMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.selectAll();
		} catch (Exception e) {
		}
	}

	private void emailToMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.selectAll();
			table.mailTo("csv");
			table.clearSelection();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Unable to mail the table as Excel file: " + e.getMessage(), "Mail Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	private void exportMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.selectAll();
			table.exportTo("csv");
			table.clearSelection();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Unable to export the table as Excel file: " + e.getMessage(), "Export Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * No selectAll() runs first, and the selection is cleared afterwards.
	 */
	private void openMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			ReportPane reportPane =
				(ReportPane) getTabbedPane().getSelectedComponent();
			IIETable table = reportPane.getActiveTablePane().getIIETable();
			table.openInExcel();
			table.clearSelection();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Unable to open the table in Excel: " + e.getMessage(), "Excel Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * A right click anywhere on the tab pane closes the selected tab, which is not always the tab
	 * under the pointer, after closeReport's confirmation; left clicks do nothing.
	 */
	final void tabbedPaneMouseClicked(MouseEvent evt) {
		int index = getTabbedPane().getSelectedIndex();
		if (evt.getButton() == MouseEvent.BUTTON3) { // Right click
			// Closes the selected tabbed pane
			IIEPane reportPane =
				(IIEPane) getTabbedPane().getComponentAt(index);
			closeReport(reportPane);
		} else if (evt.getButton() == MouseEvent.BUTTON1) {
		}
	}

	/**
	 * With no tabs the selected component is null and nothing is closed.
	 */
	private void closeCurrentReportMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		IIEPane reportPane =
			(IIEPane) getTabbedPane().getSelectedComponent();
		if (reportPane != null)
			closeReport(reportPane);
	}

	/**
	 * Asks once, closes every tab and puts back the information pane and divider.
	 */
	private void closeAllMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		if (JOptionPane
			.showConfirmDialog(
				this,
				"Close All Reports?",
				"",
				JOptionPane.YES_NO_OPTION)
			== JOptionPane.YES_OPTION) {
			// Close all report windows
			closeAllReport();
			addInformationPane();
			jSplitPane1.setDividerLocation(200);
		}
	}
	/**
	 * Iterates over a snapshot array, so removing tabs during the loop does not skip any; each tab
	 * must be an IIEPane.
	 */
	private void closeAllReport() {
		Component[] components = getTabbedPane().getComponents();
		IIEPane component;
		for (int i = 0; i < components.length; i++) {
			component = (IIEPane) components[i];
			closeReportAndSaveProfile(component);
			enableToolbarButtons(false);
		}
	}

	/**
	 * Asks for confirmation using the pane's name before closing it.
	 */
	private void closeReport(IIEPane reportPane) {
		// Close a specified reportPane
		if (JOptionPane
			.showConfirmDialog(
				this,
				"Exit from " + reportPane.getName() + "?",
				"",
				JOptionPane.YES_NO_OPTION)
			== JOptionPane.YES_OPTION) {
			// Close report window
			closeReportAndSaveProfile(reportPane);
		}
	}
	/**
	 * Toggles only the three graph buttons.
	 */
	public void enableGraphIcons(boolean state){
		btnPlotBarGraph.setEnabled(state);
		btnPlotLineGraph.setEnabled(state);
		btnPlotPieGraph.setEnabled(state);
	}
	/**
	 * Saves the report's dates and year string to user properties, removes and closes the tab, and
	 * restores the placeholder once no tabs remain.
	 */
	private void closeReportAndSaveProfile(IIEPane reportPane) {
		// Close the specified report window and save its preferences
		ReportPane report = null;
		try {
			report = (ReportPane) reportPane;
			// Keys are the report name, an underscore and the property constant, e.g. report
			// "Sales" gives "Sales_" + FROM_DATE. A pane that is not a ReportPane skips saving.
			UserProperties.setProperty(
				report.getName() + "_" + UserProperties.FROM_DATE,
				report.getStartDate());
			UserProperties.setProperty(
				report.getName() + "_" + UserProperties.TO_DATE,
				report.getEndDate());
			UserProperties.setProperty(
				report.getName() + "_" + UserProperties.YEAR_STRING,
				report.getYearString());
		} catch (Exception e) {
			// Catches a ClassCastException
		}
		// Removal comes before close() and addInformationPane, which checks the tab count to
		// decide whether to swap the placeholder back.
		getTabbedPane().remove(reportPane);
		if (getTabbedPane().getComponentCount() == 0)
			enableToolbarButtons(false);
		reportPane.close();
		reportPane = null;
		// Only asks the JVM to collect garbage; collection is not guaranteed.
		System.gc();
		addInformationPane();
	}
	private void aboutBoxMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		ImageIcon image = new ImageIcon(getClass().getResource("/resources/splash.gif"));
	}

	private void exitMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
		exitIIE();
	}

	/** Exit the Application */
	final void exitForm(WindowEvent evt) {
		exitIIE();
	}
	/**
	 * Tries the Motif look and feel, printing the message and keeping the default if that fails,
	 * then loads client settings and shows a frame with no report tree.
	 */
	public static void main(String args[]) {
		try {
			try {
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
			} catch (Exception e) {
				System.out.println(e.getMessage());
				
			}
			// the client settings (IIE.properties) the frame's server requests read
			new IIEClient(false);
			new IIEMainFrame().show();

		} catch (Exception exException) {
			exException.printStackTrace();
		}

	}

	/**
	 * On Yes, all reports are closed (saving their profiles) and the JVM exits; No leaves
	 * everything open.
	 */
	private void exitIIE() {
		int answer =
			JOptionPane.showConfirmDialog(
				this,
				"Exit From Online Reports?",
				"",
				JOptionPane.YES_NO_OPTION);
		if (answer == JOptionPane.YES_OPTION) {
			closeAllReport();
			System.exit(0);
		}
	}

	/**
	 * Opens a fixed site through JNLP; outside a JNLP launch the lookup throws, and that Throwable
	 * is printed.
	 */
	private void openWebSite(String url) {
		try {
			basicService = (BasicService) ServiceManager.lookup("javax.jnlp.BasicService");
			basicService.showDocument(new URL("http://www.company.example"));
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	
	/**
	 * Once the last tab is gone, drops the tab pane, restores the placeholder and disables the
	 * close and table menu items; while tabs remain it only requests garbage collection.
	 */
	private void addInformationPane() {
		if (getTabbedPane().getComponentCount() == 0) {
			jSplitPane1.setRightComponent(jPanel1);
			// Clearing the flag makes the next getTabbedPane call build a fresh tab pane.
			tabbedPane = null;
			getContentPane().add(informationPane, BorderLayout.CENTER);
			isTabbedPane = false;
			closeAllMenuItem.setEnabled(false);
			closeCurrentReportMenuItem.setEnabled(false);
			setTableRelatedMenuItemsEnabled(false);
			repaint();
		}
		System.gc();
	}

	/**
	 * True while a tab pane is installed in the split pane's right side.
	 */
	private boolean isTabbedPane = false;
	/** Getter for property tabbedPane.
	 * @return Value of property tabbedPane.
	 *
	 */
	public JTabbedPane getTabbedPane() {
		// Builds and installs the tab pane on first use and after each addInformationPane,
		// enabling the close menu items.
		if (!isTabbedPane) {
			tabbedPane = new JTabbedPane();
			tabbedPane.setDoubleBuffered(true);
			tabbedPane.setFocusCycleRoot(true);
			tabbedPane.addMouseListener(
				new java.awt.event.MouseAdapter() {
					public void mouseClicked(java.awt.event.MouseEvent evt) {
						tabbedPaneMouseClicked(evt);
					}
				});

			// Example: a 1280 by 1024 screen and a 180-pixel tree give 1100 by 424.
			int screenwidth = Toolkit.getDefaultToolkit().getScreenSize().width;
			int screenheight =
				Toolkit.getDefaultToolkit().getScreenSize().height;
			System.out.println(
				"Width of menu tree is :" + menutree.getWidth());
			tabbedPane.setMaximumSize(
				new Dimension(
					screenwidth - menutree.getWidth(),
					screenheight - 600));
			tabbedPane.setPreferredSize(
				new Dimension(
					screenwidth - menutree.getWidth(),
					screenheight - 600));
			System.out.println("Before adding tabbed pane...");
			jSplitPane1.setRightComponent(tabbedPane);
			isTabbedPane = true;
			closeAllMenuItem.setEnabled(true);
			closeCurrentReportMenuItem.setEnabled(true);
		}
		return tabbedPane;
	}

	// Open the report in a new tab after the selected one
	public void startReport(ReportInfo report) {
		 
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		enableToolbarButtons(true);
		// With no tab selected the index is -1 + 1 = 0; with tab 2 selected the new tab goes to 3.
		int index = getTabbedPane().getSelectedIndex() + 1;
		System.out.println("Selected index is :" + index);
		JTabbedPane tb = getTabbedPane();
		// The tab pane itself takes the report's name, so it carries the name of the report opened
		// last.
		tb.setName(report.getName());
		System.out.println("paramlist before passing"+ report.getLinkedParamlist());
		// The tab title and tooltip are both the report name, and the pane gets the filled
		// parameter list.
		getTabbedPane().insertTab(report.getName(), null, new ReportPane(tb,report.getLinkedParamlist()), report.getName(), index);
		jSplitPane1.setDividerLocation(200);
		getTabbedPane().setSelectedIndex(index);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	}
	/** A copy of the parameters and their beans, made the way they travel to the server. */
	private static LinkedHashMap copyParams(LinkedHashMap parammap) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Closing the stream flushes everything into the byte array before it is read back.
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(parammap);
			}
			return (LinkedHashMap) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		} catch (Exception e) {
			// Every key and value in the map must be Serializable; any failure becomes an
			// IllegalStateException before the parameter dialog is shown.
			throw new IllegalStateException(e);
		}
	}
	/**
	 * Removes the user key from the given map in place and prints each remaining bean; every
	 * remaining value must be a ParameterBean.
	 */
	private void resetParamMap(LinkedHashMap parammap){
		parammap.remove("GroupId_RoleName_UserId");
		System.out.println("parammap Map :  "+parammap);
		Object objArr[] = parammap.keySet().toArray();
		int intSize=objArr.length;
		int inti=0;
		for(inti=0;inti<intSize;inti++){
			ParameterBean parambean = (ParameterBean)parammap.get(objArr[inti].toString());
			System.out.println("Name "+parambean.getParamName());
			System.out.println("Value "+parambean.getParamValue());
		}
	}
	/**
	 * Logs the role when debug is on and compares the role name with "Customer", ignoring case.
	 */
	private void hideMenuItemsForCustomer(){
		ClientContext ctx = ClientContext.getInstance();
		if(logger.isDebugEnabled() &&  ctx!=null)
			logger.debug("ClientContext created successfully"+ctx.getRoleName());
		if(ClientContext.getInstance().getRoleName()!=null && ClientContext.getInstance().getRoleName().equalsIgnoreCase("Customer")){
		}
	}
	/**
	 * Shows url through the JNLP BasicService; outside a JNLP launch the lookup throws, and that
	 * Throwable is printed.
	 */
	public void openInBrowser(String url) {
		try {
			basicService = (BasicService) ServiceManager.lookup("javax.jnlp.BasicService");
			basicService.showDocument(new URL(url));
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}
	/**
	 * Covers the nine items that act on a table, including Print Preview.
	 */
	public void setTableRelatedMenuItemsEnabled(boolean enabled) {
		openMenuItem.setEnabled(enabled);
		exportMenuItem.setEnabled(enabled);
		emailToMenuItem.setEnabled(enabled);
		exportXMLMenuItem.setEnabled(enabled);
		emailXMLToMenuItem.setEnabled(enabled);
		printMenuItem.setEnabled(enabled);
		selectAllMenuItem.setEnabled(enabled);
		clearSelectionMenuItem.setEnabled(enabled);
		copyAllMenuItem.setEnabled(enabled);
	}

	/**
	 * Fills an email setup dialog with stored SMTP server, user and password values.
	 */
	public void showEmailSetupDialog() {
		String serverName =
			UserProperties.getProperty(UserProperties.SMTP_SERVER_NAME);
		String userName =
			UserProperties.getProperty(UserProperties.SMTP_USER_NAME);
		String password =
			UserProperties.retrievePassword(
				ClientContext.getInstance().getPassword());
		Properties emailSetupProperties = new Properties();
		// Properties, being a Hashtable, rejects null values, so absent settings are left out
		// instead of stored.
		if (serverName != null)
			emailSetupProperties.setProperty(
				UserProperties.SMTP_SERVER_NAME,
				serverName);
		if (userName != null)
			emailSetupProperties.setProperty(
				UserProperties.SMTP_USER_NAME,
				userName);
		if (password != null)
			emailSetupProperties.setProperty(
				UserProperties.SMTP_PASSWORD,
				password);
		new EmailSetupDialog(this, emailSetupProperties).show();
	}

	/**
	 * Receives XMLRequestAction results. Only events tagged "menudata" are handled, and obj must
	 * then be an XMLRequestEvent; the menu it brings replaces the tree.
	 */
	public void update(Observable observable, Object obj) {

		if (observable instanceof XMLRequestAction)
			{
			if (logger.isDebugEnabled())
				logger.debug(" got something from the XMLRequestAction0 - into Update");
			if (((XMLRequestEvent) obj).getIdentifier().equals("menudata") ) {
				try {
					// Replace the menu xml with the newly received content
					xmlstring.delete(0, xmlstring.length());
					xmlstring.append(((XMLRequestEvent) obj).getXML());
					System.out.println(
						"New xml string is :" + xmlstring.toString());
					// Parse failures are shown as a dialog inside populateTreeNodes and do not
					// reach this catch.
					populateTreeNodes(xmlstring.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}
	/**
	 * Gives the JButton that fired the event a raised bevel; the event source must be a JButton.
	 */
	private void raiseBorder(MouseEvent evt) {
		((JButton) (evt.getSource())).setBorder(
			new BevelBorder(BevelBorder.RAISED));
		}
		/**
		 * Swaps the border for an empty one with the button's current insets, so the button keeps
		 * its size.
		 */
		private void lowerBorder(MouseEvent evt) {
		((JButton) (evt.getSource())).setBorder(
			new EmptyBorder(
				((JButton) (evt.getSource())).getInsets()));
		}
		/**
		 * The OK handler of the parameter dialog checks this for null before validating.
		 */
		public ParamValidation getParamValidation() {
			return paramValidation;
		}
		
		public void setParamValidation(ParamValidation paramValidation) {
			this.paramValidation = paramValidation;
		}
	// Variables declaration
	private JMenuItem Onlinehelp; 
	private JPanel StatusPanel;
	private JMenuItem aboutBoxMenuItem;
	private JButton btnAscending;
	private JButton btnClearSelection;
	private JButton btnCopy;
	private JButton btnCustomizeReport;
	private JButton btnDescending;
	private JButton btnExportasXML;
	private JButton btnExporttoExcel;
	private JButton btnFilter;
	private JButton btnMailasExcel;
	private JButton btnMailasXML;
	private JButton btnOpeninExcel;
	private JButton btnPlotBarGraph;
	private JButton btnPlotLineGraph;
	private JButton btnPlotPieGraph;
	private JButton btnSelectAll;
	private JButton btnSum;
	private JButton btnTranspose;
	private JButton btnUnfilter;
	private JMenuItem clearSelectionMenuItem;
	private JMenuItem closeAllMenuItem;
	private JMenuItem closeCurrentReportMenuItem;
	private JMenuItem copyAllMenuItem;
	private JMenu editMenu;
	private JMenuItem emailToMenuItem;
	private JMenuItem emailXMLToMenuItem;
	private JMenuItem exitMenuItem;
	private JMenuItem exportMenuItem;
	private JMenuItem exportXMLMenuItem;
	private JMenu fileMenu;
	private JMenu helpMenu;
	private JPanel informationPane;
	private JButton jButton1;
	private JMenuBar jMenuBar1;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JScrollPane jScrollPane1;
	private JSeparator jSeparator1;
	private JSeparator jSeparator2;
	private JSeparator jSeparator3;
	private JSeparator jSeparator4;
	private JSeparator jSeparator5;
	private JSeparator jSeparator53;
	private JSeparator jSeparator531;
	private JSeparator jSeparator5311;
	private JSplitPane jSplitPane1;
	private JToolBar jToolBar1;
	private JLabel lblStatusLabel;
	private JLabel lblStatusValue;
	private JLabel lblToday;
	/**
	 * Package-private, unlike the other widgets.
	 */
	JTree menutree;
	private JMenuItem mnuItemRpPkg;
	private JMenu mnuReport;
	private JMenuItem newFeaturesMenuItem;
	private JMenuItem openMenuItem;
	private JMenuItem printMenuItem;
	private JMenuItem selectAllMenuItem;
  /**
   * Replaced by getTabbedPane and set to null by addInformationPane, so always fetch it through
   * getTabbedPane.
   */
  private JTabbedPane tabbedPane;
	// End of variables declaration
	 public class MyListener implements ActionListener{
		public void actionPerformed(ActionEvent avt){
		}
	}

}
