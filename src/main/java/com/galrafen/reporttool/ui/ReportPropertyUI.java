/*
 * A Swing dialog that edits one report's settings on four tabs. General holds the name, a
 * country-based locale and a dashboard flag; Format holds the number, date and page-number
 * formats; Display holds header, footer and watermark flags; PageBreak holds page-break and
 * group-repeat flags. The bean constructor copies a ReportPropertyBean into the controls, fills in
 * defaults, centres the dialog and shows it. Ok runs isValidInputs, which sets the shared valid
 * flag and closes the dialog only when every check passes. The locale getter and both format
 * getters consult valid, so after Cancel or a failed check they return the default locale or null.
 */
package com.galrafen.reporttool.ui;

import com.galrafen.reporttool.bean.ReportPropertyBean;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Each control is kept in a field so the getters can read its state after the window closes.
 * Disposing frees the native window but leaves the Swing components and their values in place.
 */
public class ReportPropertyUI extends JDialog {

    /**
     * Model of the Locale combo, filled with display-country names by initCboLocale. The bean
     * constructor selects through it directly, so it must be built before that constructor picks
     * the stored country.
     */
    DefaultComboBoxModel cbmLocale;
    /**
     * Only isValidInputs sets this true, when no check fails, apart from setValid. setLblDate
     * raises it just for its own getLocale call and drops it back to false. Because it starts
     * false, a dialog closed by Cancel or the window button without a passing Ok makes getLocale
     * and both format getters fall back.
     */
    private boolean valid = false;
    /**
     * Groups the date panel's Pattern and Format buttons so at most one is selected. Neither is
     * selected until the bean constructor or the user picks one.
     */
    private ButtonGroup rdoDateFormat;
    private JRadioButton rdoDateFormat_Format;
    /**
     * The same one-of-two grouping for the decimal panel's Pattern and Decimal Places buttons.
     */
    private ButtonGroup rdoDecimalFormat;
    private JCheckBox cbxGroupRepeated;
    private JCheckBox cbxPageBreakAfterGroupFooterStarts;
    private JCheckBox cbxPageBreakAfterGroupStarts;
    private JCheckBox cbxPageBreakAfterSubGroupFooterStarts;
    private JCheckBox cbxPageBreakAfterSubGroupStarts;
    private JCheckBox cbxPageBreakBeforeGroupFooterStarts;
    private JCheckBox cbxPageBreakBeforeGroupStarts;
    private JCheckBox cbxPageBreakBeforeSubGroupFooterStarts;
    private JCheckBox cbxPageBreakBeforeSubGroupStarts;
    private JCheckBox cbxPageFooterOnFirstPage;
    private JCheckBox cbxPageFooterOnLastPage;
    private JCheckBox cbxPageHeaderOnFirstPage;
    private JCheckBox cbxPageHeaderOnLastPage;
    private JCheckBox cbxSubGroupRepeated;
    private JCheckBox cbxWatermark;
    private JCheckBox chkDashBoard;
    private JComboBox cboDateFormat;
    private JComboBox cboLocale;
    private JComboBox cboPageNoFormat;
    private JLabel lblDate;
    private JLabel lblDateFormat;
    private JLabel lblDatePattern;
    private JLabel lblLocale;
    private JLabel lblPageNoFormat;
    private JLabel lblRptName;
    private JLabel lbldecimalPlaces;
    private JPanel PageBreakPanel;
    private JRadioButton rdoDateFormat_Pattern;
    private JRadioButton rdoDecimalFormat_DP;
    private JRadioButton rdoDecimalFormat_Pattern;
    private JTabbedPane jTabbedPane1;
    private JButton btnOk;
    private JButton btnCancel;
    private JPanel displayPanel;
    private JPanel formatPanel;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel panBtns;
    private JPanel panDateFormat;
    private JPanel panDecimalFormat;
    private JPanel panMain;
    private JPanel panPageNoFormat;
    private JPanel panProperty;
    private JLabel lblDFP;
    private JTextField txtDFP;
    private JTextField txtDatePattern;
    private JTextField txtDecimalPlaces;
    private JTextField txtRptName;

/** Creates new form ReportProperty */
public ReportPropertyUI(Frame parent , boolean modal) {
    // Builds the controls and fills the three combos but selects no radio button and does not show
    // the dialog, so the caller must show it. Until one button in each group is chosen, Ok reports
    // the "Select either" errors and valid stays false.
    super(parent,modal);
    initComponents();
    initCboLocale();
    initCboDateFormat();
    initCboPageNoFormat();
}

/**
 * Fills the combos before selecting anything, then copies every property of rpb into its control
 * and centres and shows the dialog. rpb and rpb.getLocale() are both dereferenced, so neither may
 * be null.
 */
public ReportPropertyUI(Frame parent , boolean modal,ReportPropertyBean rpb) {
    super(parent,modal);
    initComponents();
    initCboLocale();
    initCboDateFormat();
    initCboPageNoFormat();
    txtRptName.setText(rpb.getReportName());
    // Selects by display-country name, the same text initCboLocale uses for its entries. getLocale
    // can then map the name back to the first available locale of that country.
    cbmLocale.setSelectedItem(rpb.getLocale().getDisplayCountry());
    String value = "";
    value = rpb.getNumberDisplayFormat();
    // A null or empty stored number format falls back to 2 decimal places. Text containing '#' is
    // treated as a pattern and anything else as a count. For example "#,##0.00" opens on the
    // Pattern button and "3" opens on Decimal Places. isValidInputs enforces the same '#' rule on
    // patterns, so a saved value reopens on the button it came from.
    if((value!=null) && !("".equals(value))){
        if(value.indexOf("#")!=-1){
            txtDFP.setText(value);
            rdoDecimalFormat_Pattern.setSelected(true);
            // setSelected does not fire the action listener, so the handler is called by hand with
            // a null event. It enables the pattern field and disables the places field; the
            // handlers never read the event.
            rdoDecimalFormat_PatternActionPerformed(null);
        }else {
            txtDecimalPlaces.setText(value);
            rdoDecimalFormat_DP.setSelected(true);
            rdoDecimalFormat_DPActionPerformed(null);
        }
    }else {
        txtDecimalPlaces.setText("2");
        rdoDecimalFormat_DP.setSelected(true);
        rdoDecimalFormat_DPActionPerformed(null);
    }

    // A stored date format that parses as an integer is a DateFormat style constant written by
    // getDateDisplayFormat. Anything else, say "dd/MM/yyyy", throws NumberFormatException and is
    // restored as a pattern instead. Integers that are not one of the four style constants select
    // MEDIUM.
    value = rpb.getDateDisplayFormat();
    if((value!=null)&& !("".equals(value))){
        try{
            setSelectedValueCboDateFormat(Integer.parseInt(value));
            rdoDateFormat_Format.setSelected(true);
            rdoDateFormat_FormatActionPerformed(null);
            // Called explicitly because the style combo's item listener fires only when the
            // selection changes. A stored SHORT leaves the already selected first entry in place,
            // so no event would fill the preview label.
            setLblDate();
        }catch(NumberFormatException nfe){
         txtDatePattern.setText(value);   
         rdoDateFormat_Pattern.setSelected(true);
         rdoDateFormat_PatternActionPerformed(null);
        }
    }else {
        // The same default getSelectedValueCboDateFormat uses.
        setSelectedValueCboDateFormat(DateFormat.MEDIUM);
        rdoDateFormat_Format.setSelected(true);
        rdoDateFormat_FormatActionPerformed(null);
        setLblDate();
    }

// A missing page-number format shows "Page n". A stored value that is not one of the six entries
// is ignored by the non-editable JComboBox, which then stays on its first entry "n".
if(rpb.getPageNoFormat()==null)
    cboPageNoFormat.setSelectedItem("Page n");
else
    cboPageNoFormat.setSelectedItem(rpb.getPageNoFormat());
// The remaining check boxes are copied one to one from the bean's flags and need no defaults.
cbxWatermark.setSelected(rpb.isWatermark());
cbxPageFooterOnLastPage.setSelected(rpb.isPageFooterOnLastPage());
cbxPageHeaderOnFirstPage.setSelected(rpb.isPageHeaderOnFirstPage());
cbxPageFooterOnFirstPage.setSelected(rpb.isPageFooterOnFirstPage());
cbxPageHeaderOnLastPage.setSelected(rpb.isPageHeaderOnLastPage());
cbxPageBreakBeforeGroupStarts.setSelected(rpb.isPageBreakBeforeGroupStarts());
cbxPageBreakBeforeSubGroupStarts.setSelected(rpb.isPageBreakBeforeSubGroupStarts());
cbxPageBreakAfterGroupStarts.setSelected(rpb.isPageBreakAfterGroupStarts());
cbxPageBreakAfterSubGroupStarts.setSelected(rpb.isPageBreakAfterSubGroupStarts());
cbxPageBreakBeforeGroupFooterStarts.setSelected(rpb.isPageBreakBeforeGroupFooterStarts());
cbxPageBreakBeforeSubGroupFooterStarts.setSelected(rpb.isPageBreakBeforeSubGroupFooterStarts());
cbxPageBreakAfterGroupFooterStarts.setSelected(rpb.isPageBreakAfterGroupFooterStarts());
cbxPageBreakAfterSubGroupFooterStarts.setSelected(rpb.isPageBreakAfterSubGroupFooterStarts());
cbxGroupRepeated.setSelected(rpb.isGroupRepeated());
cbxSubGroupRepeated.setSelected(rpb.isSubGroupRepeated());
chkDashBoard.setSelected(rpb.isDashBoard());
// initComponents has already packed the dialog, so getSize here is its real size. The returned
// width and height are the x and y of the top-left corner.
Dimension frameSize = getCenteredLocation(this);
setLocation(frameSize.width,frameSize.height);

    // Makes the dialog visible. When modal is true this call blocks until Ok, Cancel or the window
    // button closes the dialog, so the constructor returns only once the user is done and the
    // caller can read the getters at once.
    show();
}

/**
 * Computes the top-left point that centres UI on the screen, 60 pixels above true centre, and
 * returns it in a Dimension whose width is x and height is y. A size larger than the screen is
 * first clamped to it. For example, a 1280 by 1024 screen and a 330 by 480 dialog give x = (1280 -
 * 330) / 2 = 475 and y = (1024 - 480) / 2 - 60 = 212. A dialog as tall as the screen gets y = -60.
 */
private Dimension getCenteredLocation(Component UI){
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // getSize returns a fresh Dimension, so overwriting its fields below does not resize the
      // component.
      Dimension frameSize = UI.getSize();
    	
      if (frameSize.height > screenSize.height) {
          frameSize.height = screenSize.height;
      }
      if (frameSize.width > screenSize.width) {
          frameSize.width = screenSize.width;
      }
    	frameSize.width = (screenSize.width - frameSize.width)/2;
    	frameSize.height = (screenSize.height - frameSize.height)/2 - 60;
		
		return frameSize;
	}
    
    /**
     * Initialize Combobox for PageNoFormat
     */
    private void initCboPageNoFormat() {
    	// getPageNoFormat returns the selected label text unchanged, and the bean constructor
    	// selects by that same text. Renaming an entry therefore changes the stored value and
    	// stops older stored values from matching.
    	DefaultComboBoxModel cbmPageNoFormat = new DefaultComboBoxModel();
    	cbmPageNoFormat.addElement("n");
    	cbmPageNoFormat.addElement("n of N");
    	cbmPageNoFormat.addElement("n/N");
    	cbmPageNoFormat.addElement("Page n");
    	cbmPageNoFormat.addElement("Page n of N");
    	cbmPageNoFormat.addElement("Page n/N");
    	cboPageNoFormat.setModel(cbmPageNoFormat);
    }

    /**
     * Puts today's date, in the chosen style and locale, into the preview label. It runs from the
     * bean constructor, from the style combo's item listener and, while the Format button is
     * selected, from the locale combo.
     */
    private void setLblDate(){
        int style = getSelectedValueCboDateFormat();
        Locale locale;
        // getLocale ignores the combo unless valid is true, so the flag is raised just for this
        // call. The finally block lowers it again even if the lookup throws, which leaves valid
        // false whatever it held before.
        try {
			valid = true;
			locale = getLocale();
		}finally {
			valid = false;
		}
    	// getSelectedValueCboDateFormat only returns one of the four style constants, defaulting
    	// to MEDIUM, so getDateInstance always gets a style it accepts.
    	DateFormat df = DateFormat.getDateInstance(style, locale);
        
    	// The HTML tags make the JLabel render the text as HTML, which lets a long date wrap
    	// inside the label's fixed 100 by 40 size instead of running on in one line.
    	lblDate.setText(new StringBuffer().append("<HTML>").append(df.format(new Date(System.currentTimeMillis()))).append("</HTML>").toString());    
    }

    /**
     * Maps a DateFormat style constant to its combo label. Any int other than SHORT, LONG or FULL,
     * MEDIUM included, selects "MEDIUM". All four labels exist in the model, so the selection
     * always lands on a listed item, and the item listener fires whenever it differs from the
     * current one.
     */
    private void setSelectedValueCboDateFormat(int value){
        if(value == DateFormat.SHORT )
            cboDateFormat.setSelectedItem("SHORT");
        else if(value == DateFormat.LONG )
            cboDateFormat.setSelectedItem("LONG");
        else if(value == DateFormat.FULL )
            cboDateFormat.setSelectedItem("FULL");
        else
            cboDateFormat.setSelectedItem("MEDIUM");
    }

    /**
     * The inverse of setSelectedValueCboDateFormat: it turns the selected label back into a style
     * constant. No selection, an empty label or an unknown label all yield MEDIUM. For example
     * "FULL" gives DateFormat.FULL, which getDateDisplayFormat then writes out as integer text.
     */
    private int getSelectedValueCboDateFormat(){
        String value = (String) cboDateFormat.getSelectedItem();
        int returnVal = DateFormat.MEDIUM;
        if((value== null) || ("".equals(value)))
            return returnVal;
        if(value.equals("SHORT"))
            returnVal = DateFormat.SHORT;
        else if(value.equals("MEDIUM"))
            returnVal = DateFormat.MEDIUM;
        else if(value.equals("LONG"))
            returnVal = DateFormat.LONG;
        else if(value.equals("FULL"))
            returnVal = DateFormat.FULL;

        return returnVal;
    }

    /**
     * Initialize Combobox for Locale
     */
    private void initCboLocale() {
	// The new model replaces any earlier one. This must run after initComponents has created
	// cboLocale and before the bean constructor selects a country.
	cbmLocale = new DefaultComboBoxModel();
	Locale locale[] = Locale.getAvailableLocales();
	// Locales with no country return an empty display country and are skipped. Several locales can
	// share one country, and each adds its own entry, so a name may appear more than once;
	// getLocale resolves every copy to the first match.
	for (int i = 0; i < locale.length; i++)
	    if (!"".equals(locale[i].getDisplayCountry()))
		cbmLocale.addElement(locale[i].getDisplayCountry());
	cboLocale.setModel(cbmLocale);
    }
    
    /**
     * Entries are added in the order SHORT, MEDIUM, FULL, LONG. DefaultComboBoxModel selects the
     * first element added, so a fresh dialog starts on SHORT.
     */
    private void initCboDateFormat() {
        DefaultComboBoxModel cbmDateFormat = new DefaultComboBoxModel();
        cbmDateFormat.addElement("SHORT");
        cbmDateFormat.addElement("MEDIUM");
        cbmDateFormat.addElement("FULL");
        cbmDateFormat.addElement("LONG");
        cboDateFormat.setModel(cbmDateFormat);
    }
    
    /**
     * Returns the field's text as typed, empty if nothing was entered. isValidInputs does not
     * check it and valid does not gate it.
     */
    public String getReportName(){
    	return txtRptName.getText();
    }
    
    /**
     * Overrides Component.getLocale, so while valid is false every caller, Swing included, gets
     * Locale.getDefault(). While valid is true it maps the selected display-country name to the
     * first available locale with that name. A null selection throws inside the try, is printed
     * and also ends on the default, as does a name with no match.
     */
    public Locale getLocale(){
    	String country;
    	// Stays null unless the loop finds a matching country, and null is what triggers the
    	// default-locale fallback below.
    	Locale locale = null;
    	try {
	    	if(valid){
		    	country = (String) cboLocale.getSelectedItem();	
				Locale locales[] = Locale.getAvailableLocales();
				for (int i=0 ; i < locales.length ; i++) {
					if(country.equals(locales[i].getDisplayCountry())){
						locale = locales[i];
						break;
					}	
				}
	    	}    	
	    	
		}catch(Exception e) {
			e.printStackTrace();
		}
		if(locale== null )
			locale = Locale.getDefault();
		
		return locale;
    }
    
    public boolean isWatermark(){
    	// This and the flag getters below read their check box directly and ignore valid. After
    	// Cancel they still return what was last shown, which for the bean constructor starts as
    	// the bean's values.
    	return cbxWatermark.isSelected();    		
    }
    
    
    /**
     * Returns null unless the last Ok passed validation. Otherwise it returns the pattern text
     * when the Pattern button is selected, and the decimal-places text when it is not. For example
     * "#,##0.00" or "2"; the bean constructor tells these apart by the '#'.
     */
    public String getNumberDisplayFormat(){
    	if(!valid)
    		return null;
    	String value ="";
    	if(rdoDecimalFormat_Pattern.isSelected())
    		value = txtDFP.getText();
    	else 
    		value = txtDecimalPlaces.getText();
    	return value;
    
    }
    
    /**
     * Not gated by valid, so it returns the selected label even after Cancel. The result is always
     * one of the six labels, "n" unless something else was chosen.
     */
    public String getPageNoFormat(){
    	return (String) cboPageNoFormat.getSelectedItem();
    }

    /**
     * Returns null unless valid, and validation requires one of the two date buttons whenever
     * valid is true. With Format selected it returns the style constant as decimal text: LONG
     * gives "1", which the bean constructor parses back. With Pattern selected it returns the
     * pattern text.
     */
    public String getDateDisplayFormat(){
    	if(!valid)
    		return null;
    	String value="";
    	if(rdoDateFormat_Format.isSelected())
    		value = Integer.toString(getSelectedValueCboDateFormat());
    	else 
    		value = txtDatePattern.getText();
    	return value;
    }
    
    
    /**
     * Parses the places field regardless of the radio buttons and of valid. Empty or non-numeric
     * text gives 0, and a negative number such as "-1" passes through unchanged.
     */
    public int getDecimalPlaces(){
    	int value = 0;
    	try{
    		value=Integer.parseInt(txtDecimalPlaces.getText());
    	}catch(NumberFormatException nfe){
    	}
    	return value;
    }
    

    /*
     * Flag which decides whether to print Page Footer on Last page or Not
     */
    public boolean isPageFooterOnLastPage(){
        return cbxPageFooterOnLastPage.isSelected();
    }

    /**
     * Flag which decides whether to print Page header on First Page or Not
     */
    public boolean isPageHeaderOnFirstPage(){
        return cbxPageHeaderOnFirstPage.isSelected();
    }
    
    /**
     * Flag which decides whether to print Page footer on First Page or Not
     */ 
    public boolean isPageFooterOnFirstPage(){
        return cbxPageFooterOnFirstPage.isSelected();
    }

    /**
     * Flag which decides whether to print Page header on Last Page or Not
     */     
    public boolean isPageHeaderOnLastPage(){
        return cbxPageHeaderOnLastPage.isSelected();
    }

    
    /*
     * Flag which decides whether to print Page Break Before Group header or Not
     */
    public boolean isPageBreakBeforeGroupStarts(){
        return cbxPageBreakBeforeGroupStarts.isSelected();
    }

    /*
     * Flag which decides whether to print Page Break Before SubGroup Starts or Not
     */
    public boolean isPageBreakBeforeSubGroupStarts(){
        return cbxPageBreakBeforeSubGroupStarts.isSelected();
    }    

    /*
     * Flag which decides whether to print Page Break After group header or Not
     */
    public boolean isPageBreakAfterGroupStarts(){
        return cbxPageBreakAfterGroupStarts.isSelected();
    }

    /*
     * Flag which decides whether to print Page Break After SubGroup Starts or Not
     */
    public boolean isPageBreakAfterSubGroupStarts(){
        return cbxPageBreakAfterSubGroupStarts.isSelected();
    }        
    
    /*
     * Flag which decides whether to print Page Break Before Group Footer Starts or Not
     */
    public boolean isPageBreakBeforeGroupFooterStarts(){
        return cbxPageBreakBeforeGroupFooterStarts.isSelected();
    }

    /*
     * Flag which decides whether to print Page Break Before SubGroup Footer Starts or Not
     */
    public boolean isPageBreakBeforeSubGroupFooterStarts(){
        return cbxPageBreakBeforeSubGroupFooterStarts.isSelected();
    }    

    /*
     * Flag which decides whether to print Page Break After Group Footer Starts or Not
     */
    public boolean isPageBreakAfterGroupFooterStarts(){
        return cbxPageBreakAfterGroupFooterStarts.isSelected();
    }

    /*
     * Flag which decides whether to print Page Break After SubGroup Footer Starts or Not
     */
    public boolean isPageBreakAfterSubGroupFooterStarts(){
        return cbxPageBreakAfterSubGroupFooterStarts.isSelected();
    }   

    
    /*
     * Flag which decides Whether to Repeat the group header on Every page or not
     */
    public boolean isGroupRepeated(){
        return cbxGroupRepeated.isSelected();
    }
    
    /*
     * Flag which decides Whether to Repeat the SubGroup header on Every page or not
     */
    public boolean isSubGroupRepeated(){
        return cbxSubGroupRepeated.isSelected();
    }
    
    public boolean isDashBoard(){
        return chkDashBoard.isSelected();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // All components are created first. The code below then configures them and places them
        // tab by tab, in the order General, Format, Display, PageBreak.
        rdoDecimalFormat = new ButtonGroup();
        rdoDateFormat = new ButtonGroup();
        panMain = new JPanel();
        jTabbedPane1 = new JTabbedPane();
        panProperty = new JPanel();
        lblLocale = new JLabel();
        cboLocale = new JComboBox();
        lblRptName = new JLabel();
        txtRptName = new JTextField();
        chkDashBoard = new JCheckBox();
        formatPanel = new JPanel();
        panDateFormat = new JPanel();
        lblDatePattern = new JLabel();
        lblDateFormat = new JLabel();
        txtDatePattern = new JTextField();
        cboDateFormat = new JComboBox();
        lblDate = new JLabel();
        rdoDateFormat_Pattern = new JRadioButton();
        rdoDateFormat_Format = new JRadioButton();
        panDecimalFormat = new JPanel();
        lblDFP = new JLabel();
        txtDFP = new JTextField();
        txtDecimalPlaces = new JTextField();
        lbldecimalPlaces = new JLabel();
        rdoDecimalFormat_Pattern = new JRadioButton();
        rdoDecimalFormat_DP = new JRadioButton();
        panPageNoFormat = new JPanel();
        lblPageNoFormat = new JLabel();
        cboPageNoFormat = new JComboBox();
        displayPanel = new JPanel();
        cbxPageHeaderOnLastPage = new JCheckBox();
        cbxPageHeaderOnFirstPage = new JCheckBox();
        cbxPageFooterOnLastPage = new JCheckBox();
        cbxPageFooterOnFirstPage = new JCheckBox();
        cbxWatermark = new JCheckBox();
        PageBreakPanel = new JPanel();
        jPanel5 = new JPanel();
        cbxPageBreakBeforeGroupFooterStarts = new JCheckBox();
        cbxPageBreakAfterGroupFooterStarts = new JCheckBox();
        cbxPageBreakBeforeSubGroupFooterStarts = new JCheckBox();
        cbxPageBreakAfterSubGroupFooterStarts = new JCheckBox();
        jPanel4 = new JPanel();
        cbxPageBreakBeforeSubGroupStarts = new JCheckBox();
        cbxPageBreakBeforeGroupStarts = new JCheckBox();
        cbxPageBreakAfterGroupStarts = new JCheckBox();
        cbxPageBreakAfterSubGroupStarts = new JCheckBox();
        jPanel1 = new JPanel();
        cbxGroupRepeated = new JCheckBox();
        cbxSubGroupRepeated = new JCheckBox();
        jPanel3 = new JPanel();
        panBtns = new JPanel();
        btnOk = new JButton();
        btnCancel = new JButton();

        setTitle("Report Properties");
        setResizable(false);
        // The window button goes to closeDialog, which hides and disposes without validating, so
        // valid keeps whatever value it had.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // panMain is a two-row grid in column 1: the tabbed pane sits in row 0 and the button
        // strip in row 1. It is placed at the north of the content pane.
        panMain.setLayout(new GridBagLayout());

        // Fixed minimum and preferred sizes, together with setResizable(false), keep the dialog at
        // the size pack computes from these values.
        panMain.setMinimumSize(new Dimension(320, 450));
        panMain.setPreferredSize(new Dimension(320, 450));
        jTabbedPane1.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

        jTabbedPane1.setMinimumSize(new Dimension(320, 400));
        jTabbedPane1.setPreferredSize(new Dimension(320, 400));
        panProperty.setLayout(new GridBagLayout());

        lblLocale.setText("Locale");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panProperty.add(lblLocale, gridBagConstraints1);

        cboLocale.setPreferredSize(new Dimension(120, 21));
        cboLocale.setMinimumSize(new Dimension(120, 21));
        // An action listener fires on each selection in the locale combo, so the date preview
        // follows the chosen country.
        cboLocale.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cboLocaleActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panProperty.add(cboLocale, gridBagConstraints1);

        lblRptName.setText("Report Name ");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panProperty.add(lblRptName, gridBagConstraints1);

        txtRptName.setMinimumSize(new Dimension(100, 21));
        txtRptName.setPreferredSize(new Dimension(100, 21));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panProperty.add(txtRptName, gridBagConstraints1);

        // The dashboard box sits on row 3, spanning both columns with a 20-pixel top gap; row 2 is
        // left empty.
        chkDashBoard.setText("Make this Report as DashBoard");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new Insets(20, 0, 0, 0);
        panProperty.add(chkDashBoard, gridBagConstraints1);

        jTabbedPane1.addTab("General", panProperty);

        formatPanel.setLayout(new BorderLayout());

        formatPanel.setMinimumSize(new Dimension(275, 198));
        formatPanel.setPreferredSize(new Dimension(275, 198));
        panDateFormat.setLayout(new GridBagLayout());

        panDateFormat.setBorder(new TitledBorder("Date Format"));
        panDateFormat.setMinimumSize(new Dimension(229, 150));
        panDateFormat.setPreferredSize(new Dimension(229, 150));
        lblDatePattern.setText("Pattern");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panDateFormat.add(lblDatePattern, gridBagConstraints1);

        lblDateFormat.setText("Format");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panDateFormat.add(lblDateFormat, gridBagConstraints1);

        txtDatePattern.setMinimumSize(new Dimension(120, 21));
        txtDatePattern.setPreferredSize(new Dimension(120, 21));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panDateFormat.add(txtDatePattern, gridBagConstraints1);

        cboDateFormat.setMinimumSize(new Dimension(50, 21));
        cboDateFormat.setPreferredSize(new Dimension(50, 21));
        // An item listener fires once for the deselected item and once for the selected one.
        // setLblDate therefore runs twice per change, and both calls produce the same text.
        cboDateFormat.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cboDateFormatItemStateChanged(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panDateFormat.add(cboDateFormat, gridBagConstraints1);

        lblDate.setMinimumSize(new Dimension(100, 40));
        lblDate.setPreferredSize(new Dimension(100, 40));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panDateFormat.add(lblDate, gridBagConstraints1);

        // Adding both date buttons to rdoDateFormat makes them exclusive. Their handlers then
        // decide which of the pattern field or the style combo is enabled.
        rdoDateFormat.add(rdoDateFormat_Pattern);
        rdoDateFormat_Pattern.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rdoDateFormat_PatternActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        panDateFormat.add(rdoDateFormat_Pattern, gridBagConstraints1);

        rdoDateFormat.add(rdoDateFormat_Format);
        rdoDateFormat_Format.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rdoDateFormat_FormatActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        panDateFormat.add(rdoDateFormat_Format, gridBagConstraints1);

        formatPanel.add(panDateFormat, BorderLayout.NORTH);

        panDecimalFormat.setLayout(new GridBagLayout());

        panDecimalFormat.setBorder(new TitledBorder("Decimal Format "));
        panDecimalFormat.setMinimumSize(new Dimension(229, 150));
        panDecimalFormat.setPreferredSize(new Dimension(229, 150));
        lblDFP.setText("Pattern");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panDecimalFormat.add(lblDFP, gridBagConstraints1);

        txtDFP.setMinimumSize(new Dimension(120, 21));
        txtDFP.setPreferredSize(new Dimension(120, 21));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panDecimalFormat.add(txtDFP, gridBagConstraints1);

        txtDecimalPlaces.setMinimumSize(new Dimension(50, 21));
        txtDecimalPlaces.setPreferredSize(new Dimension(50, 21));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panDecimalFormat.add(txtDecimalPlaces, gridBagConstraints1);

        lbldecimalPlaces.setText("Decimal Places");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panDecimalFormat.add(lbldecimalPlaces, gridBagConstraints1);

        // The decimal buttons share rdoDecimalFormat, so choosing one clears the other; their
        // handlers switch which text field is editable.
        rdoDecimalFormat.add(rdoDecimalFormat_Pattern);
        rdoDecimalFormat_Pattern.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rdoDecimalFormat_PatternActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.NORTH;
        gridBagConstraints1.insets = new Insets(0, 2, 0, 0);
        panDecimalFormat.add(rdoDecimalFormat_Pattern, gridBagConstraints1);

        rdoDecimalFormat.add(rdoDecimalFormat_DP);
        rdoDecimalFormat_DP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rdoDecimalFormat_DPActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(0, 2, 0, 0);
        panDecimalFormat.add(rdoDecimalFormat_DP, gridBagConstraints1);

        formatPanel.add(panDecimalFormat, BorderLayout.CENTER);

        panPageNoFormat.setLayout(new GridBagLayout());

        panPageNoFormat.setBorder(new TitledBorder("Page No Format"));
        panPageNoFormat.setMinimumSize(new Dimension(229, 50));
        panPageNoFormat.setPreferredSize(new Dimension(229, 50));
        lblPageNoFormat.setText("Format");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panPageNoFormat.add(lblPageNoFormat, gridBagConstraints1);

        cboPageNoFormat.setMinimumSize(new Dimension(100, 21));
        cboPageNoFormat.setPreferredSize(new Dimension(100, 21));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panPageNoFormat.add(cboPageNoFormat, gridBagConstraints1);

        formatPanel.add(panPageNoFormat, BorderLayout.SOUTH);

        jTabbedPane1.addTab("Format", formatPanel);

        displayPanel.setLayout(new GridBagLayout());

        cbxPageHeaderOnLastPage.setText("Set Page Header on Last page");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        displayPanel.add(cbxPageHeaderOnLastPage, gridBagConstraints1);

        cbxPageHeaderOnFirstPage.setText("Set Page Header on first page");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        displayPanel.add(cbxPageHeaderOnFirstPage, gridBagConstraints1);

        cbxPageFooterOnLastPage.setText("Set Page Footer on Last page");
        cbxPageFooterOnLastPage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbxPageFooterOnLastPageActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        displayPanel.add(cbxPageFooterOnLastPage, gridBagConstraints1);

        cbxPageFooterOnFirstPage.setText("Set Page Footer on First page");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        displayPanel.add(cbxPageFooterOnFirstPage, gridBagConstraints1);

        cbxWatermark.setText("Add Watermark ");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        displayPanel.add(cbxWatermark, gridBagConstraints1);

        jTabbedPane1.addTab("Display", displayPanel);

        // Stacks the header-break boxes at the north, the footer-break boxes in the centre and the
        // group-repeat boxes at the south.
        PageBreakPanel.setLayout(new BorderLayout());

        jPanel5.setLayout(new GridBagLayout());

        jPanel5.setBorder(new TitledBorder("Footer"));
        jPanel5.setMinimumSize(new Dimension(239, 150));
        jPanel5.setPreferredSize(new Dimension(239, 150));
        // The footer boxes are labelled "Ends", while each one feeds the getter whose name ends in
        // FooterStarts.
        cbxPageBreakBeforeGroupFooterStarts.setText("Set Page Break Before Group Ends");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 0, 2);
        jPanel5.add(cbxPageBreakBeforeGroupFooterStarts, gridBagConstraints1);

        cbxPageBreakAfterGroupFooterStarts.setText("Set Page Break After Group Ends");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 0, 2);
        jPanel5.add(cbxPageBreakAfterGroupFooterStarts, gridBagConstraints1);

        cbxPageBreakBeforeSubGroupFooterStarts.setText("Set Page Break Before Sub Group Ends");
        cbxPageBreakBeforeSubGroupFooterStarts.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbxPageBreakBeforeSubGroupFooterStartsActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 0, 2);
        jPanel5.add(cbxPageBreakBeforeSubGroupFooterStarts, gridBagConstraints1);

        cbxPageBreakAfterSubGroupFooterStarts.setText("Set Page Break After Sub Group Ends");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 5, 2);
        jPanel5.add(cbxPageBreakAfterSubGroupFooterStarts, gridBagConstraints1);

        PageBreakPanel.add(jPanel5, BorderLayout.CENTER);

        jPanel4.setLayout(new GridBagLayout());

        jPanel4.setBorder(new TitledBorder("Header"));
        jPanel4.setMinimumSize(new Dimension(239, 150));
        jPanel4.setPreferredSize(new Dimension(239, 150));
        cbxPageBreakBeforeSubGroupStarts.setText("Set Page Break Before Sub Group Starts");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(3, 3, 3, 3);
        jPanel4.add(cbxPageBreakBeforeSubGroupStarts, gridBagConstraints1);

        cbxPageBreakBeforeGroupStarts.setText("Set Page Break Before Group Starts");
        cbxPageBreakBeforeGroupStarts.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbxPageBreakBeforeGroupStartsActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(3, 3, 3, 3);
        jPanel4.add(cbxPageBreakBeforeGroupStarts, gridBagConstraints1);

        cbxPageBreakAfterGroupStarts.setText("Set Page Break After Group Starts");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(3, 3, 3, 3);
        jPanel4.add(cbxPageBreakAfterGroupStarts, gridBagConstraints1);

        cbxPageBreakAfterSubGroupStarts.setText("Set Page Break After Sub Group Starts");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(3, 3, 3, 3);
        jPanel4.add(cbxPageBreakAfterSubGroupStarts, gridBagConstraints1);

        PageBreakPanel.add(jPanel4, BorderLayout.NORTH);

        jPanel1.setLayout(new GridBagLayout());

        jPanel1.setBorder(new TitledBorder("Group Header Repeat"));
        jPanel1.setMinimumSize(new Dimension(239, 150));
        jPanel1.setPreferredSize(new Dimension(191, 81));
        cbxGroupRepeated.setText("Set Group Header  Repeat");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 0, 2);
        jPanel1.add(cbxGroupRepeated, gridBagConstraints1);

        cbxSubGroupRepeated.setText("Set Sub Group Header  Repeat");
        cbxSubGroupRepeated.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbxSubGroupRepeatedActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(2, 2, 0, 2);
        jPanel1.add(cbxSubGroupRepeated, gridBagConstraints1);

        PageBreakPanel.add(jPanel1, BorderLayout.SOUTH);

        jTabbedPane1.addTab("PageBreak", PageBreakPanel);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints1.insets = new Insets(0, 0, 1, 0);
        panMain.add(jTabbedPane1, gridBagConstraints1);

        jPanel3.setLayout(new BorderLayout());

        panBtns.setLayout(new GridBagLayout());

        btnOk.setText("Ok");
        // Ok validates and closes only on success, while Cancel closes with no checks.
        btnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panBtns.add(btnOk, gridBagConstraints1);

        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        panBtns.add(btnCancel, gridBagConstraints1);

        jPanel3.add(panBtns, BorderLayout.CENTER);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.NORTH;
        gridBagConstraints1.insets = new Insets(1, 0, 0, 0);
        panMain.add(jPanel3, gridBagConstraints1);

        getContentPane().add(panMain, BorderLayout.NORTH);

        // pack sizes the window from the preferred sizes set above. The bean constructor relies on
        // that size when it centres the dialog.
        pack();
    }

    private void cbxPageBreakBeforeSubGroupFooterStartsActionPerformed(ActionEvent evt) {
    }

    private void cbxSubGroupRepeatedActionPerformed(ActionEvent evt) {
    }

    private void cbxPageBreakBeforeGroupStartsActionPerformed(ActionEvent evt) {
    }

	/**
	 * Cancel disposes without touching valid, so unless an earlier Ok already passed, the gated
	 * getters return null or the default locale.
	 */
	private void btnCancelActionPerformed(ActionEvent evt) {
	    dispose();
	}
	
    /**
     * Refreshes the preview only while the Format button is selected. With Pattern selected the
     * style combo is disabled and the preview is not updated.
     */
    private void cboLocaleActionPerformed(ActionEvent evt) {
        if (rdoDateFormat_Format.isSelected())
            setLblDate();
    }

    private void cboDateFormatItemStateChanged(ItemEvent evt) {
        setLblDate();
    }

    /**
     * Enables the style combo box and disables the pattern field. setSelected calls in the
     * constructor do not fire this handler, so the constructor calls it directly.
     */
    private void rdoDateFormat_FormatActionPerformed(ActionEvent evt) {
        // When the button is not selected, only the combo is disabled and the pattern field is
        // left as it is. The bean constructor always selects the button before calling this, so
        // the second branch runs there.
        if (!rdoDateFormat_Format.isSelected()) {
            cboDateFormat.setEnabled(false);
            return ;
        }
        txtDatePattern.setEnabled(false);
        cboDateFormat.setEnabled(true);
    }

    /**
     * Mirrors the Format handler: enables the pattern field and disables the style combo when
     * selected.
     */
    private void rdoDateFormat_PatternActionPerformed(ActionEvent evt) {
        if (!rdoDateFormat_Pattern.isSelected()) {
            txtDatePattern.setEnabled(false);
            return ;
        }
        txtDatePattern.setEnabled(true);
        cboDateFormat.setEnabled(false);
    }

    /**
     * Enables only the places field when selected; the pattern field is disabled so that just one
     * input stays editable.
     */
    private void rdoDecimalFormat_DPActionPerformed(ActionEvent evt) {
        if (!rdoDecimalFormat_DP.isSelected()) {
            txtDecimalPlaces.setEnabled(false);
            return ;
        }
        txtDFP.setEnabled(false);
        txtDecimalPlaces.setEnabled(true);
    }

    /**
     * Enables only the pattern field when selected and disables the places field.
     */
    private void rdoDecimalFormat_PatternActionPerformed(ActionEvent evt) {
        if (!rdoDecimalFormat_Pattern.isSelected()) {
            txtDFP.setEnabled(false);
            return ;
        }
        txtDFP.setEnabled(true);
        txtDecimalPlaces.setEnabled(false);
    }

    /**
     * Checks the number section, then the date section, collecting messages. On any failure it
     * shows them in one message box and leaves valid false; with none it sets valid true. Either
     * way it returns valid. Number messages replace error while date messages are appended, so one
     * number error and one date error can appear together.
     */
    private boolean isValidInputs() {
        String value = txtDFP.getText();
        String error = "";
        // Cleared first, so a failing check leaves valid false even if setValid had raised it
        // earlier.
        valid = false;
        
        if(rdoDecimalFormat_Pattern.isSelected()){
            if((value != null) && !("".equals(value))){
                try {
                    // Building a DecimalFormat throws IllegalArgumentException for a malformed
                    // pattern, and the object is then discarded. A pattern that parses but lacks
                    // '#', such as "0.00", is still rejected. This keeps the '#' rule the bean
                    // constructor uses to recognise patterns.
                    DecimalFormat df = new DecimalFormat(value);
                    df = null;
                    if(value.indexOf("#")==-1)
                        error = "Number Format : Invalid Pattern, should contain #. \n";
                }catch(IllegalArgumentException iae){
                    error = "Number Format : Invalid Pattern. \n";
                }
            }else
                error = "Number Format : Pattern Can't be null. \n";
            
            
        }else if(rdoDecimalFormat_DP.isSelected()){
            // Any text Integer.parseInt accepts passes, for example "3" or "-1", while "2.5"
            // fails.
            value = txtDecimalPlaces.getText();
            if((value== null) || "".equals(value))
                error = "Number Format : Decimal Places Can't be null. \n";
            else {
                try{
                    Integer.parseInt(value);
                }catch(NumberFormatException nfe){
                    error = "Number Format : Decimal Places is not a proper number. \n";
                }
            }
        } else{
            // Reached only when neither decimal button is selected, which happens only with the
            // plain constructor before the user picks one.
            error = "Number Format : Select either to format Number. \n";
        }
        
        // Read before the branch but examined only when the Pattern button is selected. The Format
        // button needs no check, because the combo always holds one of its four listed styles.
        value = txtDatePattern.getText();
        if(rdoDateFormat_Pattern.isSelected()){
            if((value!=null) && !("".equals(value))){
                try {
                    // SimpleDateFormat's constructor throws IllegalArgumentException for an
                    // unquoted letter it does not recognise, so the throw itself is the test. The
                    // instance is not kept.
                    SimpleDateFormat df = new SimpleDateFormat(value);
                    df = null;
                }catch(IllegalArgumentException iae){
                    error = new  StringBuffer().append(error).append("Date Format : Invalid Pattern.").toString();
                }
            }else
                error = new  StringBuffer().append(error).append("Date Format : Pattern Can't be null").toString();
        }else if(!rdoDateFormat_Format.isSelected()){
            error = new  StringBuffer().append(error).append("Date Format : Select either to format Date").toString();
        }
        if(!"".equals(error)){
            try{
                // Any exception from the message box is swallowed so that validation still returns
                // false.
                JOptionPane.showMessageDialog(this,error);
            }catch(Exception e){}
            // Prints the flag to standard output after a failure; at this point it is always
            // false.
            System.out.println(new  StringBuffer().append("Valid = ").append(this.valid).toString());
        }else
            this.valid = true;
        return this.valid;
    }
    
    /**
     * isValidInputs sets valid itself, so a dialog closed by Ok always has valid true and its
     * gated getters return values.
     */
    private void btnOkActionPerformed(ActionEvent evt) {
        if(isValidInputs())
            dispose();
    }

    private void cbxPageFooterOnLastPageActionPerformed(ActionEvent evt) {
    }

    /** Closes the dialog */
    final void closeDialog(WindowEvent evt) {
        // Hides, then disposes, without changing valid, so the outcome matches Cancel.
        setVisible(false);
        dispose();
    }


    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
    }
    
    /**
     * Overrides Component.isValid, so it reports this flag rather than layout state. It is true
     * only after a passing Ok or after setValid(true).
     */
    public boolean isValid() {
        return valid;
    }
    
    /**
     * Lets a caller set the flag directly. Setting it true makes the gated getters return values
     * without validation, and makes getLocale read the combo.
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }
    
}
