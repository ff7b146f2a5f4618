package com.galrafen.common.tools.treebuilder.ui;

import com.galrafen.common.tools.treebuilder.parser.ReportTreeHandler;
import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.iie.ui.IIEConfig;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;
import com.galrafen.reporttool.ui.DesignReportTemplate;

import java.awt.Cursor;
import java.awt.Font;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;

/**
 * Title:       TreeBuilderFrame
 *
 * Description: The Report Tree Manager. Shows the report menu tree of the server
 * (IIE_HOME/reporttree.xml), edits the properties of its nodes, adds groups and reports, deletes
 * reports with their elements and rules files and saves the tree back to the server. Opened from
 * the Report Manager it picks a report whose server template is loaded into the Report Manager;
 * the designer uses it only to fetch a server template (getMenuTree("loadReport", name)).
 */
public class TreeBuilderFrame extends javax.swing.JInternalFrame implements Observer {

    private static Logger logger = Logger.getLogger(TreeBuilderFrame.class.getName());

    /** Set when the menu XML given or fetched could not be read into a tree. */
    private boolean errorReadingXML = false;

    /** The Report Manager that opened this frame to load a server template, or null. */
    private IIEConfig iieConfig = null;

    /** The designer that uses this frame to fetch a server template, or null. */
    private DesignReportTemplate drt = null;

    /** The root of the menu tree (pid -1), null until a tree was read. */
    private HierarchyNode rootNode = null;

    /**
     * Shows the menu tree xml; the console passes "LOGIN" (or any text that is not XML) when it
     * signed in without the server's menu, and the tree is then fetched from the server.
     */
    public TreeBuilderFrame(String xml) {
        this(xml, null, null);
    }

    /** Picks a report of the menu tree whose server template is loaded into iieConfig. */
    public TreeBuilderFrame(String xml, IIEConfig iieConfig) {
        this(xml, iieConfig, null);
    }

    /** Fetches a template for the designer through getMenuTree; the frame itself is not shown. */
    public TreeBuilderFrame(String xml, DesignReportTemplate drt) {
        this(xml, null, drt);
    }

    private TreeBuilderFrame(String xml, IIEConfig iieConfig, DesignReportTemplate drt) {
        this.iieConfig = iieConfig;
        this.drt = drt;
        initComponents();
        mitLoadTemplate.setEnabled(iieConfig != null);
        if (drt == null) {
            if (xml != null && xml.trim().startsWith("<")) {
                showTree(xml);
            } else {
                getMenuTree("menulist", null);
            }
        }
    }

    public boolean isErrorReadingXML() {
        return errorReadingXML;
    }

    /**
     * Sends a request for the report name: action "loadReport" asks for its template (a server
     * template for the Report Manager, the user's client template for the designer); any other
     * action asks for the menu tree (reportname=menulist). The reply comes back to update.
     */
    public void getMenuTree(String action, String name) {
        HashMap hp = new HashMap();
        if (action.equalsIgnoreCase("loadReport")) {
            ParameterBean paramBean = new ParameterBean();
            paramBean.setParamName("repName");
            paramBean.setParamValue(name);
            hp.put("action", "loadReport");
            hp.put("repName", paramBean);
            // Report Manager templates are published for all users as server configurations; the
            // designer saves client templates in the user's own folder.
            hp.put("isServer", iieConfig != null ? "Server" : "Client");
            hp.put("isAllUsers", String.valueOf(iieConfig != null));
            hp.put("clcon", ClientContext.getInstance());
            sendRequest(hp, "loadReport");
        } else {
            hp.put("reportname", "menulist");
            sendRequest(hp, "menulist");
        }
    }

    /** Posts the map to BASE_URL + MENU_RP; the reply reaches update under the identifier. */
    private void sendRequest(HashMap hp, String identifier) {
        new IIEClient(false);
        ConfigurationManager config = IIEClient.getConfigurationManager();
        XMLRequestAction xmlRequestAction = config.getXMLRequestAction();
        xmlRequestAction.addObserver(this);
        String resource = config.getENV("BASE_URL") + config.getENV("MENU_RP");
        if (logger.isDebugEnabled()) {
            logger.debug("Request " + identifier + " to " + resource);
        }
        lblStatus.setText("Waiting for the server ...");
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        xmlRequestAction.perform(resource, hp, identifier);
    }

    /**
     * Reads the menu XML into the tree.
     *
     * @return false (and errorReadingXML set) when the XML holds no tree
     */
    private boolean showTree(String xml) {
        rootNode = null;
        try {
            ReportTreeHandler handler = new ReportTreeHandler(new HashMap());
            SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
            rootNode = handler.getTree();
        } catch (Exception e) {
            logger.error("Unable to read the report tree XML: " + e.getMessage(), e);
        }
        if (rootNode == null) {
            errorReadingXML = true;
            JOptionPane.showMessageDialog(null, "Unable to read the report tree XML.", "Report Tree Manager", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        errorReadingXML = false;
        reportTree.setModel(new DefaultTreeModel(rootNode));
        lblStatus.setText("Report tree loaded.");
        return true;
    }

    public void update(Observable observable, Object obj) {
        if (observable instanceof XMLRequestAction) {
            XMLRequestEvent event = (XMLRequestEvent) obj;
            String identifier = event.getIdentifier().toString();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            try {
                if (identifier.equals("menulist")) {
                    if (!showTree(event.getXML())) {
                        dispose();
                    }
                } else if (identifier.equals("loadReport")) {
                    event.getXML(); // throws the failure of the request
                    handTemplate((ArrayList) event.getArraylistObject());
                } else {
                    String result = event.getXML();
                    lblStatus.setText(result);
                    JOptionPane.showMessageDialog(this, result, getTitle(), JOptionPane.INFORMATION_MESSAGE);
                    if (identifier.equals("DeleteLeaf")) {
                        // The files are gone: the tree without the report is saved as well.
                        mitSaveActionPerformed(null);
                    }
                }
            } catch (Exception e) {
                logger.error(identifier + " failed: " + e.getMessage(), e);
                lblStatus.setText("The server request failed.");
                if (identifier.equals("loadReport")) {
                    handTemplate(null);
                } else {
                    JOptionPane.showMessageDialog(null, "The server request failed: " + e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
                    if (identifier.equals("menulist")) {
                        errorReadingXML = true;
                        dispose();
                    }
                }
            }
        }
    }

    /**
     * Hands the templates of a loadReport reply (the template first) to the designer or the
     * Report Manager. A missing template is reported; the designer is still called back so it can
     * reset its wait cursor.
     */
    private void handTemplate(ArrayList templates) {
        boolean found = templates != null && templates.size() > 0;
        if (!found) {
            JOptionPane.showMessageDialog(null, "The report template was not found on the server.", "Load Template", JOptionPane.INFORMATION_MESSAGE);
        }
        if (drt != null) {
            drt.loadReport(true, found ? templates.get(0) : null);
            dispose();
        } else if (iieConfig != null && found) {
            LinkedHashMap attributes = new LinkedHashMap();
            attributes.put("isAllUsers", "true");
            iieConfig.setIIEConfigAttrib(attributes);
            iieConfig.loadReport(templates);
            dispose();
        }
    }

    /** This method is called from within the constructor to initialize the form. */
    private void initComponents() {
        scrTree = new javax.swing.JScrollPane();
        reportTree = new DnDJTree(new HierarchyNode(new ReportInfo(0, "Reports", false)));
        lblStatus = new javax.swing.JLabel();
        menuBar = new javax.swing.JMenuBar();
        mnuTree = new javax.swing.JMenu();
        mitReload = new javax.swing.JMenuItem();
        mitSave = new javax.swing.JMenuItem();
        mitClose = new javax.swing.JMenuItem();
        mnuNode = new javax.swing.JMenu();
        mitProperties = new javax.swing.JMenuItem();
        mitNewGroup = new javax.swing.JMenuItem();
        mitNewReport = new javax.swing.JMenuItem();
        mitDelete = new javax.swing.JMenuItem();
        mitLoadTemplate = new javax.swing.JMenuItem();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("Report Tree Manager");

        reportTree.setFont(new Font("Tahoma", Font.PLAIN, 11));
        reportTree.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                reportTreeMouseClicked(evt);
            }
        });
        scrTree.setViewportView(reportTree);
        getContentPane().add(scrTree, java.awt.BorderLayout.CENTER);

        lblStatus.setFont(new Font("Tahoma", Font.PLAIN, 11));
        lblStatus.setText(" ");
        getContentPane().add(lblStatus, java.awt.BorderLayout.SOUTH);

        mnuTree.setText("Tree");
        mitReload.setText("Reload");
        mitReload.setToolTipText("Read the report tree from the server again");
        mitReload.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitReloadActionPerformed(evt);
            }
        });
        mnuTree.add(mitReload);
        mitSave.setText("Save");
        mitSave.setToolTipText("Save the report tree on the server");
        mitSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitSaveActionPerformed(evt);
            }
        });
        mnuTree.add(mitSave);
        mnuTree.addSeparator();
        mitClose.setText("Close");
        mitClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        mnuTree.add(mitClose);
        menuBar.add(mnuTree);

        mnuNode.setText("Node");
        mitProperties.setText("Properties...");
        mitProperties.setToolTipText("Edit the display text and URL of the selected node");
        mitProperties.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitPropertiesActionPerformed(evt);
            }
        });
        mnuNode.add(mitProperties);
        mitNewGroup.setText("New Group...");
        mitNewGroup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addNode(false);
            }
        });
        mnuNode.add(mitNewGroup);
        mitNewReport.setText("New Report...");
        mitNewReport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addNode(true);
            }
        });
        mnuNode.add(mitNewReport);
        mitDelete.setText("Delete Report");
        mitDelete.setToolTipText("Remove the report from the tree and delete its elements and rules files");
        mitDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitDeleteActionPerformed(evt);
            }
        });
        mnuNode.add(mitDelete);
        mnuNode.addSeparator();
        mitLoadTemplate.setText("Load Template");
        mitLoadTemplate.setToolTipText("Load the server template of the selected report into the Report Manager");
        mitLoadTemplate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mitLoadTemplateActionPerformed(evt);
            }
        });
        mnuNode.add(mitLoadTemplate);
        menuBar.add(mnuNode);

        setJMenuBar(menuBar);

        setBounds(0, 0, 400, 450);
    }

    private void reportTreeMouseClicked(java.awt.event.MouseEvent evt) {
        // A double click picks the report for the Report Manager, otherwise edits the node.
        if (evt.getClickCount() == 2 && reportTree.getSelectedNode() != null) {
            if (iieConfig != null && reportTree.getSelectedNode().isLeaf()) {
                mitLoadTemplateActionPerformed(null);
            } else {
                mitPropertiesActionPerformed(null);
            }
        }
    }

    private void mitReloadActionPerformed(java.awt.event.ActionEvent evt) {
        getMenuTree("menulist", null);
    }

    /** Sends the whole tree as the new reporttree.xml (a Reports element of report records). */
    private void mitSaveActionPerformed(java.awt.event.ActionEvent evt) {
        if (rootNode == null) {
            return;
        }
        HashMap hp = new HashMap();
        hp.put("action", "saveReportTree");
        hp.put("ReportTree", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Reports>\n"
                + ((ReportInfo) rootNode.getUserObject()).toXML() + "</Reports>\n");
        sendRequest(hp, "saveReportTree");
    }

    private void mitPropertiesActionPerformed(java.awt.event.ActionEvent evt) {
        HierarchyNode node = reportTree.getSelectedNode();
        if (node == null) {
            JOptionPane.showMessageDialog(this, "Select a report or a group.", getTitle(), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        new NodePropertyDialog(JOptionPane.getFrameForComponent(this), true, (ReportInfo) node.getUserObject()).getUpdatedNode();
        ((DefaultTreeModel) reportTree.getModel()).nodeChanged(node);
    }

    /** Adds a group or a report under the selected group (the group of a selected report). */
    private void addNode(boolean leaf) {
        if (rootNode == null) {
            return;
        }
        HierarchyNode parent = reportTree.getSelectedNode();
        if (parent == null) {
            parent = rootNode;
        } else if (parent.isLeaf()) {
            parent = (HierarchyNode) parent.getParent();
        }
        String name = JOptionPane.showInputDialog(this, leaf ? "Report name" : "Group name", getTitle(), JOptionPane.QUESTION_MESSAGE);
        if (name == null || name.trim().length() == 0) {
            return;
        }
        // The id is the creation time, as NodePropertyDialog shows it.
        HierarchyNode child = new HierarchyNode(new ReportInfo(System.currentTimeMillis(), name.trim(), leaf));
        parent.add(child);
        ((DefaultTreeModel) reportTree.getModel()).nodesWereInserted(parent, new int[] {parent.getIndex(child)});
        reportTree.scrollPathToVisible(new TreePath(child.getPath()));
    }

    /**
     * Removes the selected report from the tree and asks the server to delete its files; the tree
     * is saved when the server answered.
     */
    private void mitDeleteActionPerformed(java.awt.event.ActionEvent evt) {
        HierarchyNode node = reportTree.getSelectedNode();
        if (node == null || !node.isLeaf()) {
            JOptionPane.showMessageDialog(this, "Select a report to delete.", getTitle(), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        ReportInfo info = (ReportInfo) node.getUserObject();
        if (JOptionPane.showConfirmDialog(this, "Delete the report " + info.getName() + " and its elements and rules files?",
                getTitle(), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        HierarchyNode parent = (HierarchyNode) node.getParent();
        int index = parent.getIndex(node);
        // HierarchyNode.remove also drops the report from its group's records, so Save leaves it out.
        parent.remove(node);
        ((DefaultTreeModel) reportTree.getModel()).nodesWereRemoved(parent, new int[] {index}, new Object[] {node});
        HashMap hp = new HashMap();
        hp.put("action", "DeleteLeaf");
        hp.put("ReportName", info.getName());
        sendRequest(hp, "DeleteLeaf");
    }

    private void mitLoadTemplateActionPerformed(java.awt.event.ActionEvent evt) {
        HierarchyNode node = reportTree.getSelectedNode();
        if (node == null || !node.isLeaf()) {
            JOptionPane.showMessageDialog(this, "Select a report.", getTitle(), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        getMenuTree("loadReport", ((ReportInfo) node.getUserObject()).getName());
    }

    // Variables declaration - do not modify
    private javax.swing.JLabel lblStatus;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JMenuItem mitClose;
    private javax.swing.JMenuItem mitDelete;
    private javax.swing.JMenuItem mitLoadTemplate;
    private javax.swing.JMenuItem mitNewGroup;
    private javax.swing.JMenuItem mitNewReport;
    private javax.swing.JMenuItem mitProperties;
    private javax.swing.JMenuItem mitReload;
    private javax.swing.JMenuItem mitSave;
    private javax.swing.JMenu mnuNode;
    private javax.swing.JMenu mnuTree;
    private DnDJTree reportTree;
    private javax.swing.JScrollPane scrTree;
    // End of variables declaration
}
