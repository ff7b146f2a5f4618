/*
 * Provides a dialog in which the user defines a chart: field names move between an available list,
 * a single domain slot and one or more range slots; three titles are typed in; and one color
 * chooser sets three background colors. A caller builds it with field names, sets the table model
 * and chart type, then calls showUI or showEditUI. When the dialog is modal these calls block
 * until it closes and return whether OK passed validation, after which getChart turns the dialog
 * state into a ChartElementBean. Preview reads rows from the table model and packs them into lists
 * of maps for a pie or series chart. It hands them, with a map of the colors, to ChartDrawer and
 * shows the resulting panel in a second dialog. The three list models are the shared state that
 * the move buttons, showEditUI, getChart and the dataset builders all read or replace.
 */
package com.galrafen.reporttool.ui;

import com.galrafen.reporttool.util.RTConstants;
import com.galrafen.chart.ChartDrawer;
import com.galrafen.reporttool.bean.ChartElementBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;

import org.jfree.chart.ChartPanel;

public class ChartDrawerUI extends JDialog
{
    /**
     * Field names not yet assigned to the domain or range; the move buttons and showEditUI take
     * names out of it, and the move-back buttons put them back at the end.
     */
    private DefaultListModel lmdAvailFields = new DefaultListModel();
    /**
     * Holds the domain field name; btnMove2Domain refuses a second entry, so getChart and the
     * dataset builders read only index 0.
     */
    private DefaultListModel lmdDomainField = new DefaultListModel();
    /**
     * Range field names in the order they were added; that order becomes the series order and the
     * order of the range list in getChart.
     */
    private DefaultListModel lmdRangeFields = new DefaultListModel();
    /**
     * Compared against the RTConstants chart type values to choose the dataset builder in
     * previewChart and to limit pie charts to one range field; it stays 0 until setChartType is
     * called.
     */
    private int chartType;
    /**
     * The three background colors start white and change only through the color chooser listener,
     * showEditUI or the setters.
     */
    private Color backgroundOP = Color.WHITE;
    private Color backgroundPlot = Color.WHITE;
    private Color backgroundLegend = Color.WHITE;
    /**
     * Source of row data for preview; previewChart does nothing while it is null, and the dataset
     * builders and getColumnIndex assume it is set.
     */
    TableModel tableModel;
    
    /**
     * Result of the dialog, set by valid() and btnOkActionPerformed and returned by showUI and
     * showEditUI after the dialog closes; getChart returns null while it is false.
     */
    boolean valid = false;
    JOptionPane messagePane = new JOptionPane();
    /**
     * This constructor does not call initJCC, so color chooser changes are not recorded into the
     * background fields in a dialog built this way.
     */
    public ChartDrawerUI(java.awt.Frame parent, boolean modal)
    {
        super(parent, modal);
        // initComponents creates every Swing component, so it must run before anything that
        // touches them.
        initComponents();
		setSize(500, 600);
    }
    
    /** Creates new form ChartDrawerUI */
    public ChartDrawerUI(java.awt.Frame parent, boolean modal, List dataFields)
    {
        super(parent, modal);
        initComponents();
        // initJCC and setLstAvailFields both use components that exist only after initComponents,
        // so this order is required to avoid null references.
        initJCC();
		setLstAvailFields(dataFields);
		// Binds all three list models to their JLists, including the empty domain and range
		// models, because initComponents leaves the lists with their own default models.
		setListModel();
		setSize(500, 600);
    }
    
    /**
     * Registers one listener on the shared color chooser that routes each color change into
     * whichever of the three background fields matches the selected radio button. For example,
     * with Plot selected, picking red sets backgroundPlot and leaves the other two colors alone.
     * If no radio button is selected, the change is dropped.
     */
    private void initJCC() {
	    jccBackgroundColor.getSelectionModel().addChangeListener(new ChangeListener() {
		    public void stateChanged(ChangeEvent e) {
			    System.out.println("Inside State Changed.");
			    if (rdoBackground_Legend.isSelected()) {
				    backgroundLegend = jccBackgroundColor.getColor();
				    System.out.println("Background Legend : " + backgroundLegend);
			    } else if (rdoBackground_OP.isSelected()) {
				    backgroundOP = jccBackgroundColor.getColor();
				    System.out.println("Background OP: " + backgroundOP);
			    } else if (rdoBackground_Plot.isSelected()) {
				    backgroundPlot = jccBackgroundColor.getColor();
				    System.out.println("Background Plot: " + backgroundPlot);
			    }
                        }
                   });
    }
    
    
    /**
     * Selects Outer Pane first so that color changes have a target, then shows the dialog. For a
     * modal dialog show() blocks until dispose, so the returned flag reflects whether OK was
     * accepted; a non-modal dialog returns immediately with the current flag.
     */
    public boolean showUI()
    {
        rdoBackground_OP.setSelected(true);
        this.show();
        return valid;
    }
    
    /**
     * Prefills the dialog from an existing bean: titles, domain, range list and colors. It removes
     * the bean's domain and range names from the available list so that they do not appear twice.
     * The available list must already hold the data fields, as the three-argument constructor
     * arranges. A null bean shows an empty dialog. Any exception during prefill is reported on the
     * console, and the dialog is still shown with whatever was filled in up to that point.
     */
    public boolean showEditUI(ChartElementBean ceb)
    {
        if (ceb != null)
        {
            try
            {
                txtChartTitle.setText(ceb.getChartTitle());
                txtDomainTitle.setText(ceb.getDomainTitle());
                txtRangeTitle.setText(ceb.getRangeTitle());
                // A fresh model replaces any earlier domain entry, so editing twice does not
                // accumulate domains.
                lmdDomainField = new DefaultListModel();
                String domain = ceb.getDomain();
                int index;
                // An empty or null domain leaves the domain slot empty; the name is added even
                // when it is not among the available fields, in which case listIndex returns -1
                // and nothing is removed.
                if ( domain != null && !"".equals(domain))
                {                
                    lmdDomainField.addElement(domain);
                    index = listIndex(domain);
                    if (index != -1)
                        lmdAvailFields.removeElementAt(index);                
                }
                // The new models must be set on the JLists, or the lists would keep displaying the
                // old models.
                lstDomainField.setModel(lmdDomainField);
                List list = ceb.getRange();
                if (list != null)
                {
                    // Each range name is removed from the available list as it is added. For
                    // example, with available [A, B, C] and range [C, A], the loop leaves [B].
                    int size = list.size();
                    lmdRangeFields = new DefaultListModel();
                    for (int i = 0; i < size; i++)
                    {
                        lmdRangeFields.addElement((String)list.get(i));
                        index = listIndex((String)list.get(i));
                        if (index != -1)
                            lmdAvailFields.removeElementAt(index);
                    }
                }
                lstRangeFields.setModel(lmdRangeFields);
                // The bean's colors overwrite the defaults, but the color chooser itself is not
                // moved to them; the next chooser change overwrites whichever color is selected.
                backgroundOP = ceb.getOuterPaneBC();
                backgroundLegend = ceb.getLegendBC();
                backgroundPlot = ceb.getPlotBC();
            }
            catch (Exception e)
            {
                System.out.println("Error in Initializing ChartDrawerUI.");
            }         
        }
        rdoBackground_OP.setSelected(true);
        this.show();
        return valid;
    }
    
    /**
     * Linear search of the available list that returns the position of the first exact match. It
     * returns -1 for a null name, a missing model or no match, and callers skip removal in that
     * case.
     */
    private int listIndex(String item) {
        int index = -1;
        if (item == null || lmdAvailFields == null) {
            return index;
        }
        
        int size = lmdAvailFields.size();
        for (int i = 0; i < size; i++) {
            String field = (String) lmdAvailFields.getElementAt(i);
            if (item.equals(field)) {
                index = i;
                break;
            }
        }    
        return index;
    }

    /**
     * Replaces the available list with a copy of the given elements, in order. A null list is only
     * logged and leaves the current model in place. The domain and range models are not touched,
     * so names already assigned there may also appear in the new available list.
     */
    public void setLstAvailFields(List dataFields) {
        if (dataFields == null)
        {
            System.out.println("Data List is null.");
	    	return;
	}
	    
        lmdAvailFields = new DefaultListModel();
        int size = dataFields.size();
        for ( int i =0; i < size; i++)
        {
            lmdAvailFields.addElement(dataFields.get(i));
        }
        lstAvailFields.setModel(lmdAvailFields);        
    }
    
	private void setListModel() {
        lstAvailFields.setModel(lmdAvailFields);
        lstDomainField.setModel(lmdDomainField);
        lstRangeFields.setModel(lmdRangeFields);
	}

    /**
     * Builds a new bean from the current dialog state, but only after OK has been accepted;
     * otherwise it returns null. The chart title comes from the text field, while the domain is
     * the single name in the domain list. The range is copied into a new ArrayList so that later
     * list moves do not change the bean's list.
     */
    public ChartElementBean getChart() {
        if (!valid)
            return null;
		
		ChartElementBean ceb = new ChartElementBean();
        ceb.setOuterPaneBC(backgroundOP);
        ceb.setLegendBC(backgroundLegend);
        ceb.setPlotBC(backgroundPlot);
        ceb.setChartTitle(txtChartTitle.getText());
        ceb.setChartType(chartType);
        // Index 0 exists here because valid() requires a non-empty domain list before it sets the
        // flag.
        ceb.setDomain((String) lmdDomainField.get(0));
        ceb.setDomainTitle(txtDomainTitle.getText());
        ceb.setRangeTitle(txtRangeTitle.getText());
		int size = lmdRangeFields.size();
        List list = new ArrayList();
        for (int i = 0; i < size; i++) {
            list.add((String) lmdRangeFields.getElementAt(i));
        }	
        ceb.setRange(list);
		return ceb;
    }
    
    /**
     * Packs the three colors under fixed keys into the map that previewChart passes to every
     * ChartDrawer draw call; the key strings must match what ChartDrawer reads.
     */
    private HashMap getBackgroundMap() {
        HashMap map = new HashMap();
	    map.put("BACKGROUND_LEGEND", backgroundLegend);
	    map.put("BACKGROUND_OP", backgroundOP);
		map.put("BACKGROUND_PLOT", backgroundPlot);
		return map;
	}
	
	/**
	 * Builds the dataset for the current chart type, draws it into a ChartDrawer and shows the
	 * chart panel in a modal preview dialog. The method returns without drawing when there is no
	 * table model, when the type is not bar, line or pie, or when the builder returns null or an
	 * empty list. Exceptions are printed, and the finally block disposes the preview dialog in
	 * every case.
	 */
	public void previewChart() {
        JDialog f = null;
        JPanel cPanel = null;
        
        try {
	        if (tableModel != null) {
                ChartDrawer cDrawer = new ChartDrawer();
				List list = null;
	            // chart types: 15 = bar, 16 = line, 17 = pie
	            if (chartType == RTConstants.ELEMENT_BEAN_BAR_CHART || chartType == RTConstants.ELEMENT_BEAN_LINE_CHART)
	                list = getSeriesDatasetBundle();
                else if (chartType == RTConstants.ELEMENT_BEAN_PIE_CHART) 
                    list = getPieDatasetBundle();
				else 
                    return;
                // The same color map goes to all three draw methods, so the chosen backgrounds
                // apply to whichever chart type is drawn.
                HashMap map = getBackgroundMap();
				if (list != null && list.size() > 0) {
		            if (chartType == RTConstants.ELEMENT_BEAN_BAR_CHART) 
		                cDrawer.drawBarChart(list, map);
		            else if (chartType == RTConstants.ELEMENT_BEAN_LINE_CHART) 
		                cDrawer.drawLineChart(list, map);
                    else if (chartType == RTConstants.ELEMENT_BEAN_PIE_CHART)
                        cDrawer.drawPieChart(list, map);
			        // Because the preview dialog is modal, setVisible blocks until the user closes
			        // it, and only then does the finally block dispose it. The dialog takes this
			        // dialog's size.
			        f = new JDialog((JFrame)getParent(), "Preview", true);
			        ChartPanel chartPanel = cDrawer.getChartPanel();
			        f.setSize(this.getWidth(), this.getHeight());
			        f.getContentPane().setLayout(new BorderLayout());
			        f.getContentPane().add("Center", chartPanel);
			        // Places the preview at one fifth of the screen width and one seventh of its
			        // height; on a 1920 by 1080 screen that is (384, 154), with the integer
			        // division dropping the fraction of 1080 / 7.
			        f.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 5, Toolkit.getDefaultToolkit().getScreenSize().height / 7);
			        f.setVisible(true);
            	}
        	}
		} 
		catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (f != null)
				f.dispose();
			f = null;
			cPanel = null;
		}
	}
	
	private void bundledChartData() {
	}
	
	
    /**
     * Returns a list whose first element is a map holding only ChartTitle, followed by one map per
     * table row with DOMAIN as the raw cell value and RANGE as a Double. The method returns null
     * when the domain or range slot is empty. Only the first range field is used, which matches
     * the one-field limit that btnMove2RangeActionPerformed applies to pie charts.
     */
    public List getPieDatasetBundle()
    {
        if (lmdDomainField.size() == 0 || lmdRangeFields.size() == 0)
            return null;
        List pieData = new java.util.ArrayList();
        try {
            HashMap titleDetails = null;
            System.out.println("eflgsdfkkvsdfvkisdf");
            // The table model must be set before this call; previewChart checks that before
            // calling.
            int numrows = tableModel.getRowCount();
            titleDetails = new HashMap();
            titleDetails.put("ChartTitle", txtChartTitle.getText());
            pieData.add(titleDetails);
            int domainIndex = getColumnIndex((String)lmdDomainField.get(0));
            int rangeIndex = getColumnIndex((String)lmdRangeFields.get(0));
            HashMap orderedPair;
            for (int i = 0; i < numrows; i++)
            {
                Comparable domain = (Comparable) tableModel.getValueAt(i, domainIndex);
                // The cell is parsed from its string form, so a cell holding 12 becomes "12" and
                // then 12.0. A text cell, or a null cell (which becomes the string "null"), throws
                // NumberFormatException and ends the whole build with the message below.
                Double range = new Double(String.valueOf(tableModel.getValueAt(i, rangeIndex)));
                orderedPair = new HashMap();
                orderedPair.put("DOMAIN", domain);
                orderedPair.put("RANGE", range);
                System.out.println(domain + " " + range);
                pieData.add(orderedPair);
            }
            return pieData;
        } catch (NumberFormatException e)
        {
            JOptionPane.showMessageDialog(null, "Range should not contain non numeric value.");
            return null;
        }
    }
	
	/**
	 * Returns a list whose first element is a title map, followed by one map per range field with
	 * SERIES, DOMAIN and RANGE. Every series shares the same domain array of row labels, and RANGE
	 * is a Double array with one entry per row. For example, with two range fields and three rows,
	 * the list holds 1 + 2 maps, each holding a 3-element RANGE. It needs a table model and a
	 * non-empty domain list; an empty domain list ends in the general catch below.
	 */
	public List getSeriesDatasetBundle() {
        int numcols = lmdRangeFields.size();
        int numrows = tableModel.getRowCount();
        String[] domain = new String[numrows];
        String lineTitle = null;
        HashMap titleDetails = null;
        List list = new java.util.ArrayList();
        try {
            titleDetails = new HashMap();
            titleDetails.put("ChartTitle", txtChartTitle.getText());
            // DomainTitle is filled from the selected domain field's name, not from the Domain
            // Title text field, and RangeTitle is always empty here.
            titleDetails.put("DomainTitle", (String)lmdDomainField.get(0));
            titleDetails.put("RangeTitle", "");
            list.add(titleDetails);
            int cIndex = getColumnIndex((String)lmdDomainField.getElementAt(0));
            for (int i = 0; i < numrows; i++) {
                // Domain labels are stored as strings, so a null cell becomes the label "null".
                domain[i] = String.valueOf(tableModel.getValueAt(i, cIndex));
            }
            HashMap lineData;
            for (int j = 0; j < numcols; j++) {
                lineData = new HashMap();
                lineData.put("SERIES", (String)lmdRangeFields.get(j));
                lineData.put("DOMAIN", domain);
                Double[] range = new Double[numrows];
                cIndex = getColumnIndex((String)lmdRangeFields.getElementAt(j));
                // When a range name matches no column, the loop is skipped and that series keeps a
                // RANGE array of nulls instead of failing.
                if (cIndex != -1)
                    for (int i = 0; i < numrows; i++) {
                        range[i] = new Double(String.valueOf(tableModel.getValueAt(i, cIndex)));
                    }
                lineData.put("RANGE", range);
                list.add(lineData);
            }
        } catch(NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Range should not contain non numeric value.");
            return null;
        }
      catch(Exception e) {            
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Chart data could not be built: " + e);
            return null;
      }
        return list;
    }
    
    /**
     * Returns the first column whose name equals the given name exactly, or -1 if there is none. A
     * null name throws, because equals is called on it.
     */
    private int getColumnIndex(String name) {
        int index = -1;
        int cols = tableModel.getColumnCount();
        for (int i = 0; i < cols; i++) {
            if (name.equals(tableModel.getColumnName(i))) {
                index = i;
                break;
            }
        }
        return index;
    }
    
    private void initComponents()//GEN-BEGIN:initComponents
    {
        GridBagConstraints gridBagConstraints;

        // The three background radio buttons are added to this group below, so at most one is
        // selected at a time, which the color listener relies on.
        rdoBackground = new javax.swing.ButtonGroup();
        panMain = new javax.swing.JPanel();
        panDetails = new javax.swing.JPanel();
        srpAvailFields = new javax.swing.JScrollPane();
        lstAvailFields = new javax.swing.JList();
        srpDomainField = new javax.swing.JScrollPane();
        lstDomainField = new javax.swing.JList();
        srpRangeFields = new javax.swing.JScrollPane();
        lstRangeFields = new javax.swing.JList();
        panBtnsDomain = new javax.swing.JPanel();
        btnMove2Domain = new javax.swing.JButton();
        btnMoveFromDomain = new javax.swing.JButton();
        panBtnsRange = new javax.swing.JPanel();
        btnMove2Range = new javax.swing.JButton();
        btnMoveFromRange = new javax.swing.JButton();
        panBackgroundColor = new javax.swing.JPanel();
        jccBackgroundColor = new javax.swing.JColorChooser();
        panBackgroundRdoBtns = new javax.swing.JPanel();
        rdoBackground_OP = new javax.swing.JRadioButton();
        rdoBackground_Plot = new javax.swing.JRadioButton();
        rdoBackground_Legend = new javax.swing.JRadioButton();
        panTitle = new javax.swing.JPanel();
        lblChartTitle = new javax.swing.JLabel();
        lblDomainTitle = new javax.swing.JLabel();
        lblRangeTitle = new javax.swing.JLabel();
        txtChartTitle = new javax.swing.JTextField();
        txtDomainTitle = new javax.swing.JTextField();
        txtRangeTitle = new javax.swing.JTextField();
        panBtns = new javax.swing.JPanel();
        btnOk = new javax.swing.JButton();
        btnPreview = new javax.swing.JButton();
        btnCancel = new javax.swing.JButton();

        setTitle("Chart");
        // Closing the window by its frame goes through closeDialog, which disposes without
        // changing the valid flag.
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent evt)
            {
                closeDialog(evt);
            }
        });

        panMain.setLayout(new java.awt.GridBagLayout());

        panDetails.setLayout(new java.awt.GridBagLayout());

        srpAvailFields.setBorder(new javax.swing.border.TitledBorder("Available Fields"));
        srpAvailFields.setMinimumSize(new java.awt.Dimension(120, 150));
        srpAvailFields.setPreferredSize(new java.awt.Dimension(120, 150));
        srpAvailFields.setViewportView(lstAvailFields);

        // The available fields list sits in column 0 and spans both rows, so it stands beside both
        // the domain slot (column 2, row 0) and the range slot (column 2, row 1). The button
        // panels go in column 1 between them.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        panDetails.add(srpAvailFields, gridBagConstraints);

        srpDomainField.setBorder(new javax.swing.border.TitledBorder("Domain Field"));
        srpDomainField.setMinimumSize(new java.awt.Dimension(120, 50));
        srpDomainField.setViewportView(lstDomainField);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        panDetails.add(srpDomainField, gridBagConstraints);

        srpRangeFields.setBorder(new javax.swing.border.TitledBorder("Range Fields"));
        srpRangeFields.setMinimumSize(new java.awt.Dimension(120, 80));
        srpRangeFields.setViewportView(lstRangeFields);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        panDetails.add(srpRangeFields, gridBagConstraints);

        panBtnsDomain.setLayout(new java.awt.GridBagLayout());

        // The arrow icons are loaded as classpath resources, so the image files must be present
        // under /resources at run time.
        btnMove2Domain.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/IIE_ARWRIGHT.jpg")));
        btnMove2Domain.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnMove2DomainActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panBtnsDomain.add(btnMove2Domain, gridBagConstraints);

        btnMoveFromDomain.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/IIE_ARWLEFT.jpg")));
        btnMoveFromDomain.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnMoveFromDomainActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panBtnsDomain.add(btnMoveFromDomain, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        panDetails.add(panBtnsDomain, gridBagConstraints);

        panBtnsRange.setLayout(new java.awt.GridBagLayout());

        btnMove2Range.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/IIE_ARWRIGHT.jpg")));
        btnMove2Range.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnMove2RangeActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panBtnsRange.add(btnMove2Range, gridBagConstraints);

        btnMoveFromRange.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/IIE_ARWLEFT.jpg")));
        btnMoveFromRange.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnMoveFromRangeActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panBtnsRange.add(btnMoveFromRange, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        panDetails.add(panBtnsRange, gridBagConstraints);

        // In the main panel, the field lists take the first cell, the title panel sits to their
        // right at (1, 0), and the color panel spans both columns on row 1.
        panMain.add(panDetails, new java.awt.GridBagConstraints());

        panBackgroundColor.setLayout(new java.awt.GridBagLayout());

        panBackgroundColor.setBorder(new javax.swing.border.TitledBorder("Chart's Background Color"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        panBackgroundColor.add(jccBackgroundColor, gridBagConstraints);

        panBackgroundRdoBtns.setLayout(new java.awt.GridBagLayout());

        rdoBackground_OP.setText("Outer Pane");
        rdoBackground.add(rdoBackground_OP);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panBackgroundRdoBtns.add(rdoBackground_OP, gridBagConstraints);

        rdoBackground_Plot.setText("Plot");
        rdoBackground.add(rdoBackground_Plot);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panBackgroundRdoBtns.add(rdoBackground_Plot, gridBagConstraints);

        rdoBackground_Legend.setText("Legend");
        rdoBackground.add(rdoBackground_Legend);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panBackgroundRdoBtns.add(rdoBackground_Legend, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        panBackgroundColor.add(panBackgroundRdoBtns, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        // The color chooser and its radio buttons form one panel, since a single chooser serves
        // all three colors and the radio buttons pick the target.
        panMain.add(panBackgroundColor, gridBagConstraints);

        panTitle.setLayout(new java.awt.GridBagLayout());

        lblChartTitle.setText("Chart Title");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panTitle.add(lblChartTitle, gridBagConstraints);

        lblDomainTitle.setText("Domain Title");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panTitle.add(lblDomainTitle, gridBagConstraints);

        lblRangeTitle.setText("Range Title");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panTitle.add(lblRangeTitle, gridBagConstraints);

        txtChartTitle.setMinimumSize(new java.awt.Dimension(100, 21));
        txtChartTitle.setPreferredSize(new java.awt.Dimension(100, 21));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panTitle.add(txtChartTitle, gridBagConstraints);

        txtDomainTitle.setMinimumSize(new java.awt.Dimension(100, 21));
        txtDomainTitle.setPreferredSize(new java.awt.Dimension(100, 21));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panTitle.add(txtDomainTitle, gridBagConstraints);

        txtRangeTitle.setMinimumSize(new java.awt.Dimension(100, 21));
        txtRangeTitle.setPreferredSize(new java.awt.Dimension(100, 21));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panTitle.add(txtRangeTitle, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        panMain.add(panTitle, gridBagConstraints);

        getContentPane().add(panMain, java.awt.BorderLayout.CENTER);

        panBtns.setLayout(new java.awt.GridBagLayout());

        btnOk.setText("Ok");
        btnOk.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnOkActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panBtns.add(btnOk, gridBagConstraints);

        btnPreview.setText("Preview");
        btnPreview.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnPreviewActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panBtns.add(btnPreview, gridBagConstraints);

        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnCancelActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        panBtns.add(btnCancel, gridBagConstraints);

        getContentPane().add(panBtns, java.awt.BorderLayout.SOUTH);

        // Sizes the dialog to its preferred layout; the constructors then override this with
        // setSize(500, 600).
        pack();
    }//GEN-END:initComponents
    
    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnCancelActionPerformed
    {//GEN-HEADEREND:event_btnCancelActionPerformed
        // Cancel disposes without setting the valid flag, so a blocked showUI returns its previous
        // value, false unless OK was accepted earlier.
        dispose();
    }//GEN-LAST:event_btnCancelActionPerformed
    
    /**
     * Sets the flag to true only when domain and range each hold at least one name, all three
     * title fields are non-empty and the chooser has a color. Nothing here sets the flag back to
     * false, so once it passes it keeps returning true.
     */
    private boolean valid()
    {
        if (lmdDomainField.size() > 0 && lmdRangeFields.size() > 0 && !"".equals(txtChartTitle.getText()) && !"".equals(txtDomainTitle.getText()) && !"".equals(txtRangeTitle.getText()) && jccBackgroundColor.getColor() != null)
            valid = true;
            return valid;
    }
        
    
    /**
     * OK closes the dialog only when valid() passes; otherwise the dialog stays open for
     * correction. Disposing ends a modal show, so showUI or showEditUI then returns true.
     */
    private void btnOkActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnOkActionPerformed
    {//GEN-HEADEREND:event_btnOkActionPerformed
        if(!valid())
        {
            System.out.println("yes");
            return;
        }
        
        valid=true;
        dispose();
    }//GEN-LAST:event_btnOkActionPerformed

    private void btnPreviewActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnPreviewActionPerformed
    {//GEN-HEADEREND:event_btnPreviewActionPerformed
        previewChart();
    }//GEN-LAST:event_btnPreviewActionPerformed

    /**
     * Moves every selected range field back to the end of the available list, then removes them
     * from the range list. getSelectedIndices returns ascending positions, so each removal shifts
     * the later positions down by one. For example, with [1, 3] selected, removing 1 turns 3 into
     * 2, and the right element is removed next.
     */
    private void btnMoveFromRangeActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnMoveFromRangeActionPerformed
    {//GEN-HEADEREND:event_btnMoveFromRangeActionPerformed
        try
        {
            int indices[] = lstRangeFields.getSelectedIndices();
            if (indices.length == 0)
            {
                messagePane.showMessageDialog(this, "No Field is Selected.");
                return;
            }
            for (int i = 0; i < indices.length; i++)
            {
                // All elements are copied first, using the original indices, before any removal
                // changes positions.
                lmdAvailFields.addElement(lmdRangeFields.getElementAt(indices[i]));
            }
            for (int i = 0; i < indices.length; i++)
            {
                lmdRangeFields.remove(indices[i]);
                for (int j = i + 1; j < indices.length; j++)
                    indices[j]--;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }//GEN-LAST:event_btnMoveFromRangeActionPerformed
    
    /**
     * Returns the selected domain name to the end of the available list, leaving the domain slot
     * empty for a new choice.
     */
    private void btnMoveFromDomainActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnMoveFromDomainActionPerformed
    {//GEN-HEADEREND:event_btnMoveFromDomainActionPerformed
        int index = lstDomainField.getSelectedIndex();
        if (index == -1)
        {
            messagePane.showMessageDialog(this, "No Field is Selected.");
            return;
        }
        lmdAvailFields.addElement(lmdDomainField.getElementAt(index));
        lmdDomainField.remove(index);
    }//GEN-LAST:event_btnMoveFromDomainActionPerformed
    
    /**
     * Moves the single selected available field into the domain slot; a second domain is refused,
     * so the slot must be emptied first.
     */
    private void btnMove2DomainActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnMove2DomainActionPerformed
    {//GEN-HEADEREND:event_btnMove2DomainActionPerformed
        try
        {
            int index = lstAvailFields.getSelectedIndex();
            if (lmdAvailFields == null || index == -1)
            {
                messagePane.showMessageDialog(this, "No Field is Selected.");
                return;
            }
            if (lmdDomainField.size() > 0)
            {
                messagePane.showMessageDialog(this, "Can\'t Insert more then One field.");
                return;
            }
            lmdDomainField.addElement(lmdAvailFields.getElementAt(index));
            lmdAvailFields.remove(index);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }//GEN-LAST:event_btnMove2DomainActionPerformed
    
    /**
     * Moves all selected available fields to the end of the range list in ascending list order,
     * then removes them from the available list with the same index shift used for moving range
     * fields back.
     */
    private void btnMove2RangeActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnMove2RangeActionPerformed
    {//GEN-HEADEREND:event_btnMove2RangeActionPerformed
        try
        {
            int indices[] = lstAvailFields.getSelectedIndices();
            if (lmdAvailFields == null || indices.length == 0)
            {
                messagePane.showMessageDialog(this, "No Field is Selected.");
                return;
            }
            // 17 is the pie chart type
            if (chartType == RTConstants.ELEMENT_BEAN_PIE_CHART && lmdRangeFields.size() + indices.length > 1) {
                messagePane.showMessageDialog(this, "Pie chart can have one range field only.");
                return;
            }
            for (int i = 0; i < indices.length; i++)
            {
                lmdRangeFields.addElement(lmdAvailFields.getElementAt(indices[i]));
            }
            for (int i = 0; i < indices.length; i++)
            {
                lmdAvailFields.remove(indices[i]);
                for (int j = i + 1; j < indices.length; j++)
                    indices[j]--;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }//GEN-LAST:event_btnMove2RangeActionPerformed
    
    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt)//GEN-FIRST:event_closeDialog
    {
        // Hides and then disposes the dialog, which releases a modal show call without touching
        // the valid flag.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        // Runs the dialog on its own with a throwaway owner frame and no data fields, then
        // disposes that frame once the modal dialog returns.
        ChartDrawerUI dlg = new ChartDrawerUI(new javax.swing.JFrame(), true);
        dlg.show();
        dlg.getOwner().dispose();
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnMove2Domain;
    private javax.swing.JButton btnMove2Range;
    private javax.swing.JButton btnMoveFromDomain;
    private javax.swing.JButton btnMoveFromRange;
    private javax.swing.JButton btnOk;
    private javax.swing.JButton btnPreview;
    private javax.swing.JColorChooser jccBackgroundColor;
    private javax.swing.JLabel lblChartTitle;
    private javax.swing.JLabel lblDomainTitle;
    private javax.swing.JLabel lblRangeTitle;
    private javax.swing.JList lstAvailFields;
    private javax.swing.JList lstDomainField;
    private javax.swing.JList lstRangeFields;
    private javax.swing.JPanel panBackgroundColor;
    private javax.swing.JPanel panBackgroundRdoBtns;
    private javax.swing.JPanel panBtns;
    private javax.swing.JPanel panBtnsDomain;
    private javax.swing.JPanel panBtnsRange;
    private javax.swing.JPanel panDetails;
    private javax.swing.JPanel panMain;
    private javax.swing.JPanel panTitle;
    private javax.swing.ButtonGroup rdoBackground;
    private javax.swing.JRadioButton rdoBackground_Legend;
    private javax.swing.JRadioButton rdoBackground_OP;
    private javax.swing.JRadioButton rdoBackground_Plot;
    private javax.swing.JScrollPane srpAvailFields;
    private javax.swing.JScrollPane srpDomainField;
    private javax.swing.JScrollPane srpRangeFields;
    private javax.swing.JTextField txtChartTitle;
    private javax.swing.JTextField txtDomainTitle;
    private javax.swing.JTextField txtRangeTitle;
    // End of variables declaration//GEN-END:variables

    public TableModel getTableModel() {
        // Returns the model set through setTableModel, or null if none was set.
        return tableModel;
    }

    public void setTableModel(TableModel tableModel) {
        // Must be called before previewing, since previewChart does nothing and the dataset
        // builders fail without a model.
        this.tableModel = tableModel;
    }

    public int getChartType() {
        return chartType;
    }

    public void setChartType(int chartType) {
        // Should be set before the dialog is shown, because the pie one-range-field rule in
        // btnMove2RangeActionPerformed reads this value when fields are moved.
        this.chartType = chartType;
    }

    public Color getBackgroundOP() {
        return backgroundOP;
    }

    public void setBackgroundOP(Color backgroundOP) {
        // Setting a color here only changes the stored field; the color chooser display is not
        // updated.
        this.backgroundOP = backgroundOP;
    }

    public Color getBackgroundPlot() {
        return backgroundPlot;
    }

    public void setBackgroundPlot(Color backgroundPlot) {
        this.backgroundPlot = backgroundPlot;
    }

    public Color getBackgroundLegend() {
        return backgroundLegend;
    }

    public void setBackgroundLegend(Color backgroundLegend) {
        this.backgroundLegend = backgroundLegend;
    }
    
}
