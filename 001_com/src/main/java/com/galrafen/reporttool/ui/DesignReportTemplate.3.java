package com.galrafen.reporttool.ui;

import com.galrafen.common.tools.treebuilder.ui.TreeBuilderFrame;
import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.reporttool.Report;
import com.galrafen.reporttool.bean.ChartElementBean;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.bean.ElementFormatBean;
import com.galrafen.reporttool.bean.ReportBean;
import com.galrafen.reporttool.bean.ReportPropertyBean;
import com.galrafen.reporttool.util.DrawObject;
import com.galrafen.reporttool.util.ImageIconLocator;
import com.galrafen.reporttool.util.RnWReportTemplate;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.io.InputStream;
import java.sql.Types;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableModel;
import javax.swing.tree.TreePath;

import org.jfree.report.ElementAlignment;
import org.jfree.report.JFreeReport;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.gui.base.PreviewProxyBase;

/**
 * Swing frame for laying out report templates: elements dropped onto the design panel are mirrored
 * as leaves under band nodes in bandsTree, and each leaf's element ID matches its DrawObject.
 */
public class DesignReportTemplate extends JFrame implements DropTargetListener {

    private String reportName = "Untitled";
    private String serverreportName = "Untitled";
    private JPanel destination;
    DrawObject source;
    DnDJTree bandsTree;
    private long doID = 0;
    private LinkedHashMap dataFieldsMap;
    private List groupList;
    private LinkedHashMap paramsMap;
    private ReportPropertyBean reportProperties;
    private TableModel tableModel;
    private TableModel headerTableModel;
    private TableModel footerTableModel;
    private ChartElementBean chartElementBean;
    private boolean modified = false;
    private String saveloadFileName;
    private FileNameDialogUI fd;
    private TreeBuilderFrame tbf;
    private int mouseXX;
    private int mouseYY;
    private JFrame dummy;
    private JFreeReport report;
    private PreviewFrame frame;
    private PreviewProxyBase base;
    private MouseHandler mouseHandler = new MouseHandler(this);
    private KeyHandler keyHandler = new KeyHandler(this);
    private String default_Title;
    private String envStr = (String) env.get("IIE_HOME");
    private Properties errorProperty;
    private List elementList;
    private StringBuffer dataNotFound;
    JComboBox cboFontName;
    JComboBox cboFontSize;
    private JPanel designPreviewPanel;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JSplitPane mainSplitter;
    private javax.swing.JTabbedPane reportsTab;
    private javax.swing.JScrollPane srpPreview;
    private javax.swing.JInternalFrame treeFrame;

    /**
     * Builds an element from the drop map (DATA, COMPUTEON, FILENAME, TYPE) at the last mouse
     * position and adds it to both the design panel and the selected band. A null map does
     * nothing, and exceptions are printed and swallowed.
     */
    final void initAndAddElement(HashMap map) {
        HierarchyNode hn = null;
        ReportInfo ri = null;

        try {
            if (map != null) {
                hn = (HierarchyNode) bandsTree.getSelectedNode();
                // A selected leaf is an element, so the new element goes into its parent band.
                if (hn.isLeaf()) {
                    hn = (HierarchyNode) hn.getParent();
                }

                String data = (String) map.get("DATA");
                String computePercentageOn = (String) map.get("COMPUTEON");
                String fileName = (String) map.get("FILENAME");
                int elementType = ((Integer) map.get("TYPE")).intValue();

                Point point = new Point(mouseXX, mouseYY);

                // Shift the drop point until it no longer lands on an existing element
                while ((destination.getComponentAt(point) != null) && (!(destination.getComponentAt(point) instanceof JPanel))) {
                    point.setLocation(point.getX() + 10, point.getY() + 10);
                }


                ElementBean element = new ElementBean();

                // Pre-increment keeps IDs unique within the template, because setID leaves doID at
                // the highest ID in use.
                element.setElementID(++doID);
                element.setType(elementType);
                element.setElementName(element.toString() + element.getElementID());

                element.setCol(point.getX());
                element.setRow(point.getY());


                element.setComputeOn(computePercentageOn);
                element.setFilename(fileName);

                element.setLocked(false);
                element.setDataType("String"); // Default Data Type is set to String

                if ((elementType == 1) || (elementType == 5) || (elementType == 25)
                        || (elementType == 4) || (elementType == 21) || (elementType == 23)
                        || (elementType == 24) || (elementType == 22) || ((elementType >= 8) && (elementType <= 14))) {
                    element.setElementText(element.toString() + doID);
                } else if (elementType == 3) {
                    element.setElementText(element.toString() + doID);
                    element.setMultiLine(false);
                } else if (elementType == 15 || elementType == 16 || elementType == 17) {
                    element.setChart(chartElementBean);
                }

                if (element.getType() == 23 || element.getType() == 24 || element.getType() == 11 || element.getType() == 22) {
                    element.setGroupName("Default");
                }
                // Types 11 and 22 default to Number here; data bound below may override this, and
                // the function block further down sets Number again.
                if ((elementType == 11) || (elementType == 22)) {
                    element.setDataType("Number");
                }


                // An empty DATA means no field is bound, so data falls back to the element's own
                // name. A non-empty value is looked up as a parameter for type 3 and as a
                // dataFieldsMap key for the rest.
                if (!data.equals("")) {
                    element.setData(data);
                    element.setElementText(data);
                    if (elementType == 3)
                    {
                        element.setDataType(getDataType(Integer.parseInt(getKeyDataType(data))));
                    } else {
                        element.setDataType(dataFieldsMap.get(data).toString());
                    }
                } else {
                    element.setData(element.toString());
                }


                ElementFormatBean efb = new ElementFormatBean();

                // Font defaults come from the toolbar combos; the size entry must parse as an int.
                efb.setFontFace(this.cboFontName.getSelectedItem().toString());
                efb.setFontSize(Integer.parseInt(this.cboFontSize.getSelectedItem().toString()));

                // Type 18 is outlined on black and later drawn non-opaque; other types start with
                // no outline and no fill.
                if (elementType == 18) {
                    efb.setOutlined(true);
                    efb.setBackground(Color.BLACK);
                } else {
                    efb.setOutlined(false);
                    efb.setFilledin(false);
                }

                element.setFormat(efb);

//Additional data fields

                String key = null;
                // Registers the extra data field under the key element.toString() + doID + a type
                // suffix. This runs after all data-type assignments above, so
                // putDataFields/putExtraDataFields get the final type.
                if (elementType == 11 || (elementType >= 22 && elementType <= 24) || (elementType >= 8 && elementType <= 14)) {
                    element.setDataType("Number"); // Default data type for a number function is Number

                    key = element.toString() + doID + "_FUNCTION";
                } else if (elementType == 1)
                {
                    key = element.toString() + doID + "Date_Function";
                    element.setDataType("Date");
                } else if (elementType == 5 || elementType == 25) {
                    key = element.toString() + doID + "_TextFormatExpression";
                } else if (elementType == 19) {
                    element.setElementText(element.toString() + doID);
                    element.setData(element.toString() + doID);
                    element.setFlagType("String");
                    key = element.toString() + doID + "Condition_Expression";
                } else if (elementType == 20) {
                    element.setElementText(element.toString() + doID);
                    element.setData(element.toString() + doID);
                    element.setBeanShellDataType(1);
                    key = element.toString() + doID + "Condition_Expression";
                } else if (elementType == 21) {
                    element.setData(element.toString() + doID);
                }

                if (key != null) {
                    putDataFields(key, element.getDataType());
                    putExtraDataFields(key, element.getDataType());
                }


                // getDrawObject may resize the element (images, types 6 and 7), so the bounds are
                // taken from the element after that call.
                DrawObject drawObject = getDrawObject(element);
                drawObject.setBounds((int) element.getCol(), (int) element.getRow(), (int) element.getWidth(), (int) element.getHeight());
                destination.add(drawObject);

                // The tree node carries the same doID as the DrawObject, which is how setID and
                // selection highlighting find it again.
                ri = new ReportInfo(doID, element.getElementName(), true);
                ri.setElement(element);
                hn.add(new HierarchyNode(ri));
                modified = true;
                bandsTree.updateUI();
                mainSplitter.updateUI();

                initStyle();
                initTable(element);
                elementList.add(element.getElementName());
                
                 hn = null;ri = null;
            }
        } catch (Exception e) 
                {
            	e.printStackTrace();
            	
            	hn = null;ri = null;
            } finally {
                hn = null;
                ri = null;
            }
    }

    /**
     * Returns "Report" when there are no groups or the dialog throws, null when the user cancels,
     * and otherwise the chosen group.
     */
    public String computeOn() {
        String computeOn = new String("Report");
       ComputePercentageUI cpui;
        try {


            if (groupList != null) {
                cpui = new ComputePercentageUI(this, true, groupList);
                Dimension framesize = getScreenSize(cpui);
                cpui.setLocation((int) framesize.width, (int) framesize.height);

                if (cpui.showUI()) {
                    computeOn = cpui.getComputeOn();
                } else {
                    return null;
                }
            }




        } catch (Exception e) {
 		   cpui = null;
        }finally{
        	cpui = null;
        }
        return computeOn;
    }


 /**
  * Renders an element as an HTML label. Text is used first, then data, then "Field Not Set".
  * Exceptions leave the object partly formatted.
  */
 private void setFormatDrawObject(DrawObject obj, ElementBean element) {
        ElementFormatBean efb;
        try {


            efb = element.getFormat();
            String label = "Field Not Set";
            source = obj;


            if (element.getElementText() != null) {
                // Newlines become <BR> because the label is shown as HTML, where raw newlines
                // would collapse.
                label = element.getElementText().replaceAll("\n", "<BR>");
            } else if (element.getData() != null) {
                label = element.getData().replaceAll("\n", "<BR>");
            }

            int elementType = element.getType();



//Set Icon for the Report Element
            obj.setIcon(ImageIconLocator.getImageIconLocatorInstance().getImageIcon(elementType));

            // With both flags set, strike wraps the underline.
            if (efb.isStrikeThrough() && efb.isUnderlined()) {
                label = "<u>" + label + "</u>";
                label = "<strike>" + label + "</strike>";
            } else if (efb.isStrikeThrough()) {
                label = "<strike>" + label + "</strike>";
            } else if (efb.isUnderlined()) {
                label = "<u>" + label + "</u>";
            }



            obj.setText("<HTML>" + label + "</HTML>");

            obj.setFont(new Font(efb.getFontFace(), efb.getFontStyle(), efb.getFontSize()));

            if (efb.getAlignedH().equals(ElementAlignment.LEFT)) {
                obj.setHorizontalAlignment(SwingConstants.LEFT);
            } else if (efb.getAlignedH().equals(ElementAlignment.RIGHT)) {
                obj.setHorizontalAlignment(SwingConstants.RIGHT);
            } else if (efb.getAlignedH().equals(ElementAlignment.CENTER)) {
                obj.setHorizontalAlignment(SwingConstants.CENTER);
            }

            if (efb.getAlignedV().equals(ElementAlignment.TOP)) {
                obj.setVerticalAlignment(SwingConstants.TOP);
            } else if (efb.getAlignedV().equals(ElementAlignment.BOTTOM)) {
                obj.setVerticalAlignment(SwingConstants.BOTTOM);
            } else if (efb.getAlignedV().equals(ElementAlignment.MIDDLE)) {
                obj.setVerticalAlignment(SwingConstants.CENTER);
            }

            obj.setBackground(new Color(246, 249, 247));
            obj.setForeground(efb.getTextColor());
            // Type 18 stays transparent so only its outline shows; other types paint the default
            // light background unless filled in.
            if (element.getType() != 18) {
                obj.setOpaque(true);
            } else {
                obj.setOpaque(false);
            }
            if (efb.isFilledin()) {
                obj.setBackground(efb.getBackground());
            }

            if (efb.isOutlined()) {
                obj.setBorder(new LineBorder(efb.getBorderColor(), 1));
            }
        } catch (Exception e) {
             efb = null;
        } finally {
            efb = null;
        }
    }

    /**
     * Creates the panel view of an element with key and mouse handlers attached. The selected leaf
     * whose ID matches gets a highlight border: its own outline colour if outlined, else 2 px
     * black. All others get an empty titled border.
     */
    final DrawObject getDrawObject(ElementBean element) {
        DrawObject obj = new DrawObject(element.getElementID());
        HierarchyNode node = (HierarchyNode) bandsTree.getSelectedNode();
        obj.addKeyListener(keyHandler);
        obj.addMouseListener(mouseHandler);
        obj.addMouseMotionListener(mouseHandler);
        if ((node != null) && (node.isLeaf()) && ((((ReportInfo) node.getUserObject()).getElement().getElementID()) == element.getElementID())) {
            if (element.getFormat().isOutlined()) {
                obj.setBorder(new LineBorder(element.getFormat().getBorderColor(), 1));
            } else {
                obj.setBorder(new LineBorder(Color.BLACK, 2));
            }
        } else {
            obj.setBorder(new TitledBorder(""));
        }

        // Image elements take their size from the image file. Types 7 and 6 are forced to 2 px
        // wide or tall, and only other types get text formatting.
        if (element.getType() == 2) // Image element
        {
            Icon icon = new ImageIcon(element.getFilename());
            obj.setIcon(icon);
            element.setWidth(icon.getIconWidth());
            element.setHeight(icon.getIconHeight());
        } else if (element.getType() == 7) {
            element.setWidth(2);
        } else if (element.getType() == 6) {
            element.setHeight(2);
        } else {
            setFormatDrawObject(obj, element);
        }

        obj.setBounds((int) element.getCol(), (int) element.getRow(), (int) element.getWidth(), (int) element.getHeight());

        return obj;

    }

    /**
     * Delegates fetching the template named serverreportName to a TreeBuilderFrame; firstSave is
     * false here, while local loads set it true.
     */
    public void loadReportFromServer() {
        String xmlString = "";
        Map params = new HashMap();
        ClientContext.getInstance().setServer(false);
        params.put("clcon", ClientContext.getInstance());

        System.out.println("Server Template Name:" + serverreportName);
        tbf = new TreeBuilderFrame(xmlString, this);
        tbf.getMenuTree("loadReport", serverreportName);
        fd.firstSave = false;
    }

    /**
     * Loads a template either from the local Clientside folder under
     * IIE_HOME/FileServer/<group><role><user>/ReportTemplates or from the object a server fetch
     * supplies. Cancelling the chooser or a null server template returns with the design
     * unchanged.
     */
    public void loadReport(boolean isServer, Object rptTemplate) {
        Object obj = null;
        JFileChooser jfc = null;
        try {

            if (!isServer) {
                ClientContext context = ClientContext.getInstance();
                InputStream in = getClass().getResourceAsStream("/repAppServer.properties");
                Properties property = new Properties();
                property.load(in);
                String path = this.envStr + File.separatorChar + "FileServer" + File.separatorChar + ((ClientContext) context).getGroupID() + ((ClientContext) context).getRoleName() + ((ClientContext) context).getUserID() + File.separatorChar + "ReportTemplates" + File.separatorChar + "Clientside";


                if (rptTemplate == null) {
                    jfc = new JFileChooser(path);
                    ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("OPEN");
                    dummy.setIconImage(icon.getImage());
                    if (jfc.showOpenDialog(dummy) != JFileChooser.APPROVE_OPTION) {
                        jfc = null;
                        obj = null;

                        return;
                    }
                    obj = RnWReportTemplate.read(jfc.getSelectedFile().getAbsolutePath());
                    jfc.getSelectedFile().getName();
                    // The "_ClientConfig" suffix is stripped so the title and reportName show the
                    // bare template name.
                    saveloadFileName = (jfc.getName(jfc.getSelectedFile())).replaceAll("_ClientConfig", "");
                } else {
                    obj = (Object) rptTemplate;
                    saveloadFileName = reportName.replaceAll("_ClientConfig", "");
                }
                this.setTitle(default_Title + saveloadFileName + "(Local Template)");

                this.reportName = saveloadFileName;
                fd.firstSave = true;

            } else {
                this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                tbf = null;
                if (rptTemplate == null) {
                    System.out.println("Template Not Available");
                    jfc = null;
                    obj = null;
                    return;
                }
                this.setTitle(default_Title + serverreportName + "(Server Template)");
                obj = rptTemplate;

            }

            // Anything other than a ReportBean is rejected with ERROR3 and the current design is
            // kept.
            if (obj instanceof ReportBean) {
                resetRT();
                setDesignReportTemplateUI((ReportBean) obj);

                jTabbedPane1.setSelectedComponent(treeFrame);
                reportsTab.setSelectedComponent(srpPreview);

                // Must run after the tree is rebuilt so new elements continue numbering above the
                // loaded IDs.
                setID();
                HierarchyNode root = (HierarchyNode) bandsTree.getModel().getRoot();
                bandsTree.setSelectionPath(new TreePath(root.getPath()));
                reportsTab.updateUI();
            } else {
                JOptionPane.showMessageDialog(null, errorProperty.getProperty("ERROR3"));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            jfc = null;
            obj = null;
        } 
        finally {
        	jfc = null;
        	obj = null;
        }
    }

    public TableModel getTableModel() {
        return tableModel;
    }

    /**
     * Returns null when check4DataExists fails; callers then show dataNotFound. The Report gets
     * this frame's tree, models and maps directly.
     */
    private Report setReport(boolean isDesignTimePreview) {
        if (check4DataExists()) {
            Report rpt = new Report();
            rpt.setBandsTree(bandsTree);
            rpt.setGroupList(groupList);
            rpt.setTableModel(tableModel);
            rpt.setHeaderTableModel(headerTableModel);
            rpt.setFooterTableModel(footerTableModel);
            rpt.setReportProperties(reportProperties);
            rpt.setDataFields(dataFieldsMap);
            rpt.setParameters(paramsMap);
            rpt.showDesignReport(isDesignTimePreview);
            return rpt;
        } else {
            return null;
        }
    }

    /**
     * Replaces the table model, then embeds the preview in a new panel with a floatable toolbar.
     * Returns null after an error dialog when data is missing.
     */
    public JPanel digitalDashBoard(TableModel newTableModel) {
        JPanel previewPanel = new JPanel(new BorderLayout());
        setTableModel(newTableModel);

        Report rpt = setReport(true);

        if (rpt != null) {


            try {
                previewPanel.removeAll();

                report = rpt.getReport();
                this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                frame = new PreviewFrame(report);
                base = frame.getBase();
                base.setProgressBarEnabled(true);
                base.setProgressDialogEnabled(true);
                base.setToolbarFloatable(true);
                previewPanel.add(base);
                previewPanel.updateUI();
                this.setCursor(Cursor.getDefaultCursor());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return previewPanel;
        } else {

            showError(dataNotFound.toString());
            return null;
        }

    }

    /**
     * A lazily created hidden frame owns the dialog so it can carry the error icon.
     */
    private void showError(String error) {
        if (dummy == null) {
            dummy = new JFrame();
        }

        ImageIcon icon = ImageIconLocator.getImageIconLocatorInstance().getImageIcon("ERROR");

        dummy.setIconImage(icon.getImage());

        ReportError errorDialog = new ReportError(dummy, true, "Error", error.toString());
        Dimension dim = getScreenSize(errorDialog);
        errorDialog.setLocation((int) dim.width, (int) dim.height);
        errorDialog.show();
    }

    /**
     * On missing data the message is shown in a read-only 75x75 text area inside the preview panel
     * instead of a dialog.
     */
    public void designPreviewReport() {


        Report rpt = setReport(true);

        if (rpt != null) {
            try {
                designPreviewPanel.removeAll();

                report = rpt.getReport();
                this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                frame = new PreviewFrame(report);
                base = frame.getBase();
                base.setProgressBarEnabled(true);
                base.setProgressDialogEnabled(true);
                base.setToolbarFloatable(false);
                designPreviewPanel.add(base);
                designPreviewPanel.updateUI();
                this.setCursor(Cursor.getDefaultCursor());
            } catch (Exception e) {
            } finally {
                frame = null;
                base = null;
                rpt = null;
            }
        } else {
            designPreviewPanel.removeAll();
            JTextArea errorLabel = new JTextArea(dataNotFound.toString());
            errorLabel.setRows(75);
            errorLabel.setColumns(75);
            errorLabel.setAutoscrolls(true);
            errorLabel.setEditable(false);

            designPreviewPanel.add(errorLabel);
        }
    }

    /**
     * setReport(false) shows the report itself; only the missing-data case is handled here.
     */
    private void previewReport() {
        Report rpt = setReport(false);
        
        if (rpt == null) {
             showError(dataNotFound.toString());
        }
    }

    /**
     * Despite the name, returns the top-left point that centres UI on screen, raised by 60 px. A
     * 400x300 dialog on a 1280x1024 screen gives (440, 302). An oversized UI is clamped first,
     * giving (0, -60).
     */
    private Dimension getScreenSize(Component UI) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = UI.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        frameSize.width = (screenSize.width - frameSize.width) / 2;
        frameSize.height = (screenSize.height - frameSize.height) / 2 - 60;
        return frameSize;
    }

    /**
     * Maps a parameter's JDBC type to "3" for date/time/timestamp and "2" for INTEGER, DOUBLE,
     * FLOAT, NUMERIC or REAL. Everything else, including missing or non-ParameterBean entries,
     * yields "1".
     */
    private String getKeyDataType(String key) {
        String type_Default = "1";
        if ((paramsMap.get(key) == null) || !(paramsMap.get(key) instanceof ParameterBean)) {
            return type_Default;
        }
        ParameterBean paramBean = (ParameterBean) paramsMap.get(key);
        if (paramBean == null) {
            return type_Default;
        }

        int type = paramBean.getDataType();



        if (type == Types.DATE || type == Types.TIME || type == Types.TIMESTAMP) {
            return "3"; //Date Data Type
        } else if ((type == Types.INTEGER) || (type == Types.DOUBLE) || (type == Types.FLOAT) || (type == Types.NUMERIC) || (type == Types.REAL)) {
            return "2"; //Numeric Data Type
        }

        return type_Default;
    }

    /**
     * Recomputes doID as the largest element ID found two levels deep (band nodes and their
     * children). IDs 3, 9 and 4 give 9, so the next new element gets 10. An empty tree leaves 1,
     * so the next ID is 2.
     */
    private void setID() {
        doID = 1;
        HierarchyNode root = (HierarchyNode) bandsTree.getModel().getRoot();
        HierarchyNode node = null;
        int children = 0;
        int nodeChildren = 0;
        long id = 0;
        if (root != null) {
            children = root.getChildCount();
            for (int i = 0; i < children; i++) {
                node = (HierarchyNode) root.getChildAt(i);
                if (node != null) {
                    nodeChildren = node.getChildCount();
                    for (int j = 0; j < nodeChildren; j++) {

                        id = ((ReportInfo) ((HierarchyNode) node.getChildAt(j)).getUserObject()).getElement().getElementID();
                        if (id > doID) {
                            doID = id;
                        }
                    }
                }
            }
        }

    }
}
