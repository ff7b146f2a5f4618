/*
 * Shows a Swing dialog where the user picks a page size, an orientation, four margins and, for a
 * custom page, a width and height. showUI copies a ReportPropertyBean's values into the widgets,
 * shows the dialog and returns whether OK passed validation. Callers then read the choices back
 * through the getters, which parse the text fields. The page list is built by reflection over
 * PageFormatFactory's public fields, and the loaded class is cached in a static field shared by
 * every instance. Combo and radio listeners keep the preview image, the visibility of the width
 * and height fields, and the built Paper in step with the selection.
 */
package com.galrafen.reporttool.ui;

import com.galrafen.reporttool.bean.ReportPropertyBean;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.lang.reflect.Field;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.jfree.report.util.PageFormatFactory;

public class PageSettingDialog extends JDialog {
    /**
     * The value showUI returns. Only isValidInputs and Cancel change it.
     */
    boolean valid=false;
    private boolean isEdit=false;
    /** Creates new form PageSettingDialog */
    public PageSettingDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first, because every later step touches widgets it creates; it
        // sits outside the try, so its failures reach the caller.
        initComponents();
            // Only the steps after initComponents are caught and printed. A NoClassDefFoundError
            // from loadClass is an Error, not an Exception, so it still propagates out of the
            // constructor.
            try {                            getClass().getClassLoader();
                // Portrait starts selected, so only its preview is left visible; both preview
                // labels share one grid cell and exactly one should show.
                lblPreviewLandscape.setVisible(false);
                // The custom width and height start hidden; checkisEditable reveals them only when
                // Custom Page is chosen.
                visibility(false);
                fillCboPage();
            } catch(Exception e){
                e.printStackTrace();
            }
    }

    /**
     * Shows or hides the custom width and height labels and fields as one group; the four margin
     * fields always stay visible.
     */
    private void visibility(boolean visible) {
        lblWidth.setVisible(visible);
        lblHeight.setVisible(visible);
        txtWidth.setVisible(visible);
        txtHeight.setVisible(visible);
    }

    // The page names offered are the public constant names of PageFormatFactory
    private void fillCboPage() {
        DefaultComboBoxModel dcbm=new DefaultComboBoxModel();
        String fieldName="";Class pfClass;
        // The reflected class is loaded once and kept in the static pageFormatFactoryClass, so
        // later dialogs reuse it instead of loading again.
        if(pageFormatFactoryClass == null)
          pfClass = pageFormatFactoryClass = loadClass("org.jfree.report.util.PageFormatFactory");
        else
            pfClass = pageFormatFactoryClass;

        // getFields returns public fields, inherited ones included, in no particular order, so the
        // order of entries in the list is not fixed.
        Field[] field=pfClass.getFields();
        for(int i=0;i<field.length;i++){
            fieldName=field[i].getName();
            // DOTS_PER_INCH is skipped by name; every other public field name becomes an entry.
            if(!fieldName.equals("DOTS_PER_INCH"))
                dcbm.addElement(fieldName);
        }
        // Custom Page is always the last entry and is the exact string that getHW and
        // checkisEditable compare against for a user-sized page.
        dcbm.addElement("Custom Page");
        cboPage.setModel(dcbm);
        // DefaultComboBoxModel selects the first element added to an empty model, so getPaper here
        // returns that first entry and this call keeps it selected.
        cboPage.setSelectedItem(getPaper());
    }

    /**
     * The returned flag only reflects the user's choice when the dialog was built modal: show()
     * blocks for a modal dialog until OK, Cancel or the window close disposes it.
     */
    public boolean showUI(ReportPropertyBean rpb){

        // On a non-editable combo, a paper name that is not in the list leaves the current
        // selection as it was.
        cboPage.setSelectedItem(rpb.getPaper());
        // Only PageFormat.LANDSCAPE selects landscape. Every other value, including
        // PageFormat.REVERSE_LANDSCAPE, falls through to portrait.
        if(rpb.getOrientation()==PageFormat.LANDSCAPE){
            rdoLandscape.setSelected(true);
            // setSelected does not fire an ActionEvent, so the handler is called directly, with a
            // null event it never reads, to switch the preview and rebuild the paper.
            rdoLandscapeActionPerformed(null);
        }else{
            rdoPortrait.setSelected(true);
            rdoPortraitActionPerformed(null);
        }
        // Margins are written as plain integer text so the getters can parse them back; for
        // example 36 becomes "36" and reads back as 36.
        txtTopMargin.setText(Integer.toString(rpb.getTopMargin()));
        txtLeftMargin.setText(Integer.toString(rpb.getLeftMargin()));
        txtRightMargin.setText(Integer.toString(rpb.getRightMargin()));
        txtBottomMargin.setText(Integer.toString(rpb.getBottomMargin()));
        // Height and width are written even for a named page, where the fields stay hidden; they
        // are still validated on OK.
        txtHeight.setText(String.valueOf(rpb.getPageHeight()));
        txtWidth.setText(String.valueOf(rpb.getPageWidth()));
        show();
        // Closing with the window button does not touch valid, so showUI returns whatever it held
        // before: false on first use, or true after an earlier successful OK on the same dialog.
        return valid;
    }
    
    /**
     * Builds a Paper through PageFormatFactory for the current page choice. It runs after each
     * page or orientation change; the orientation radios are not read here.
     */
    private void getHW(){
        Point p=new Point();
        PageFormatFactory pfFactory=PageFormatFactory.getInstance();
        Paper paper=null;
        
            // getPaper never returns null, so equals is always called on a String; with nothing
            // selected it compares "A4" and takes the named branch.
            if(getPaper().equals("Custom Page"))
                paper=pfFactory.createPaper(getW(),getH());
            else
               paper= pfFactory.createPaper(getPaper());
        
    }
    
    
    /**
     * Falls back to "A4" when the combo has no selection, for example while its model is empty.
     */
    public String getPaper() {
        String paper="A4";
        if(cboPage.getSelectedIndex()!=-1 && cboPage.getSelectedItem()!=null)
            paper=((String)cboPage.getSelectedItem());
        return paper;
    }
    /**
     * Text that Integer.parseInt rejects yields 0 instead of an error: "12" gives 12, while "",
     * "1.5" or " 5" with a leading space all give 0. The other margin getters, getW and getH
     * follow the same rule.
     */
    public int getLeftMargin() {
        int value=0;
        try{
            value=Integer.parseInt(txtLeftMargin.getText());
        }catch(NumberFormatException e){
        }
        return value;
    }
    
    public int getRightMargin() {
        int value=0;
        try{
            value=Integer.parseInt(txtRightMargin.getText());
        }catch(NumberFormatException e){
        }
        
        return value;
    }
    
    public int getTopMargin() {
        int value=0;
        try{
            value=Integer.parseInt(txtTopMargin.getText());
        }catch(NumberFormatException e){
        }
        return value;
    }
    public int getBottomMargin() {
        int value=0;
        try{
            value=Integer.parseInt(txtBottomMargin.getText());
        }catch(NumberFormatException e){
        }
        return value;
    }

    /**
     * Reads the custom width even while its field is hidden; the initial text "200" gives 200.
     */
    public int getW(){
        int value=0;
        try{
            value=Integer.parseInt(txtWidth.getText());
        }catch(NumberFormatException e){
        }
        return value;
    }

    /**
     * Same parsing as getW; the initial text "400" gives 400.
     */
    public int getH(){
        int value=0;
        try{
            value=Integer.parseInt(txtHeight.getText());
        }catch(NumberFormatException e){
        }
        return value;
    }
    
    /**
     * Only two values come out: LANDSCAPE when that radio is selected, otherwise PORTRAIT.
     */
    public int getOrientation() {
        int orientation=PageFormat.PORTRAIT;
        if(rdoLandscape.isSelected())
            orientation=PageFormat.LANDSCAPE;
        return orientation;
    }
    
    /**
     * Called from the page combo's item listener. With no selection nothing changes, so the width
     * and height keep their last visibility.
     */
    public void checkisEditable(){
        if(cboPage.getSelectedIndex()!=-1 && cboPage.getSelectedItem()!=null){
            if(cboPage.getSelectedItem().equals("Custom Page")){
                visibility(true);
            }else{
                visibility(false);
            }
        }
    }

    /**
     * Creates every widget and lays out panMain as a grid: the page and orientation panel in
     * column 0, the margins panel in column 1, and the button row below spanning three columns.
     */
    private void initComponents() {

        rdoPageFormat = new ButtonGroup();
        panMain = new JPanel();
        panRptDimension = new JPanel();
        cboPage = new JComboBox();
        panOrientation = new JPanel();
        rdoPortrait = new JRadioButton();
        rdoLandscape = new JRadioButton();
        panPreview = new JPanel();
        lblPreviewPortrait = new JLabel();
        lblPreviewLandscape = new JLabel();
        panBtns = new JPanel();
        btnOk = new JButton();
        btnCancel = new JButton();
        panMargins = new JPanel();
        lblTopMargin = new JLabel();
        lblLeftMargin = new JLabel();
        lblRightMargin = new JLabel();
        lblBottomMargin = new JLabel();
        txtTopMargin = new JTextField();
        txtLeftMargin = new JTextField();
        txtRightMargin = new JTextField();
        txtBottomMargin = new JTextField();
        txtHeight = new JTextField();
        lblHeight = new JLabel();
        txtWidth = new JTextField();
        lblWidth = new JLabel();

        setTitle("Page Settings");
        // The window close button goes through closeDialog, which disposes without touching valid.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        panMain.setLayout(new GridBagLayout());

        panRptDimension.setLayout(new GridBagLayout());

        panRptDimension.setBorder(new TitledBorder("Page"));
        panRptDimension.setMinimumSize(new Dimension(210, 165));
        panRptDimension.setPreferredSize(new Dimension(225, 165));
        cboPage.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cboPageActionPerformed(evt);
            }
        });
        // Swing sends one item event for the deselected entry and one for the newly selected
        // entry, so checkisEditable and getHW run twice per change.
        cboPage.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cboPageItemStateChanged(evt);
            }
        });
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        panRptDimension.add(cboPage, gridBagConstraints);

        panOrientation.setLayout(new GridBagLayout());

        panOrientation.setBorder(new TitledBorder("Orientation"));
        panOrientation.setMinimumSize(new Dimension(180, 110));
        panOrientation.setPreferredSize(new Dimension(180, 110));
        rdoPortrait.setSelected(true);
        rdoPortrait.setText("Portraint");
        // The shared ButtonGroup lets only one orientation be selected; portrait is pre-selected,
        // so one is always on.
        rdoPageFormat.add(rdoPortrait);
        rdoPortrait.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rdoPortraitActionPerformed(evt);
            }
        });
        rdoPortrait.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                rdoPortraitItemStateChanged(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 1, 4);
        panOrientation.add(rdoPortrait, gridBagConstraints);

        rdoLandscape.setText("Landscape");
        rdoPageFormat.add(rdoLandscape);
        rdoLandscape.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rdoLandscapeActionPerformed(evt);
            }
        });
        rdoLandscape.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                rdoLandscapeItemStateChanged(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 1, 4);
        panOrientation.add(rdoLandscape, gridBagConstraints);

        panPreview.setLayout(new GridBagLayout());

        // Both preview icons come from the classpath and go into the same cell (0,1) of
        // panPreview; the radio handlers show one and hide the other.
        lblPreviewPortrait.setIcon(new ImageIcon(getClass().getResource("/resources/toolbaricons/IIE_Portrait.jpg")));
        lblPreviewPortrait.setMinimumSize(new Dimension(60, 60));
        lblPreviewPortrait.setPreferredSize(new Dimension(60, 60));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        panPreview.add(lblPreviewPortrait, gridBagConstraints);

        lblPreviewLandscape.setIcon(new ImageIcon(getClass().getResource("/resources/toolbaricons/IIE_Landscape.jpg")));
        lblPreviewLandscape.setMinimumSize(new Dimension(60, 50));
        lblPreviewLandscape.setPreferredSize(new Dimension(60, 50));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        panPreview.add(lblPreviewLandscape, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        // The preview panel spans both radio columns so the image sits centred under the two
        // choices.
        panOrientation.add(panPreview, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        panRptDimension.add(panOrientation, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        panMain.add(panRptDimension, gridBagConstraints);

        panBtns.setLayout(new GridBagLayout());

        btnOk.setText("Ok");
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panBtns.add(btnOk, gridBagConstraints);

        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panBtns.add(btnCancel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        panMain.add(panBtns, gridBagConstraints);

        panMargins.setLayout(new GridBagLayout());

        panMargins.setBorder(new TitledBorder("Margins"));
        lblTopMargin.setText("Top");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panMargins.add(lblTopMargin, gridBagConstraints);

        lblLeftMargin.setText("Left");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panMargins.add(lblLeftMargin, gridBagConstraints);

        lblRightMargin.setText("Right");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panMargins.add(lblRightMargin, gridBagConstraints);

        lblBottomMargin.setText("Bottom");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panMargins.add(lblBottomMargin, gridBagConstraints);

        txtTopMargin.setMinimumSize(new Dimension(50, 21));
        txtTopMargin.setPreferredSize(new Dimension(50, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panMargins.add(txtTopMargin, gridBagConstraints);

        txtLeftMargin.setMinimumSize(new Dimension(50, 21));
        txtLeftMargin.setPreferredSize(new Dimension(50, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panMargins.add(txtLeftMargin, gridBagConstraints);

        txtRightMargin.setMinimumSize(new Dimension(50, 21));
        txtRightMargin.setPreferredSize(new Dimension(50, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panMargins.add(txtRightMargin, gridBagConstraints);

        txtBottomMargin.setMinimumSize(new Dimension(50, 21));
        txtBottomMargin.setPreferredSize(new Dimension(50, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panMargins.add(txtBottomMargin, gridBagConstraints);

        // Starting custom size text; showUI overwrites both fields with the bean's page height and
        // width.
        txtHeight.setText("400");
        txtHeight.setMinimumSize(new Dimension(50, 21));
        txtHeight.setPreferredSize(new Dimension(50, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        // Height takes row 4 and width row 5, below the four margin rows, and these two rows are
        // laid out without anchor or insets.
        gridBagConstraints.gridy = 4;
        panMargins.add(txtHeight, gridBagConstraints);

        lblHeight.setText("Height");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        panMargins.add(lblHeight, gridBagConstraints);

        txtWidth.setText("200");
        txtWidth.setMinimumSize(new Dimension(50, 21));
        txtWidth.setPreferredSize(new Dimension(50, 21));
        txtWidth.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtWidthActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        panMargins.add(txtWidth, gridBagConstraints);

        lblWidth.setText("Width");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        panMargins.add(lblWidth, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // The margins panel fills its cell vertically and anchors top-left, so it lines up with
        // the page panel beside it.
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        panMain.add(panMargins, gridBagConstraints);

        getContentPane().add(panMain, BorderLayout.CENTER);

        // pack sizes the dialog from the minimum and preferred sizes set above.
        pack();
    }

    private void txtWidthActionPerformed(ActionEvent evt) {
        
    }

    private void cboPageActionPerformed(ActionEvent evt) {
        
    }

    private void rdoLandscapeItemStateChanged(ItemEvent evt) {
        
    }

    private void rdoPortraitItemStateChanged(ItemEvent evt) {
        
    }

    /**
     * Keeps the width and height visibility and the built Paper in step with the chosen page.
     */
    private void cboPageItemStateChanged(ItemEvent evt) {
        checkisEditable();
        getHW();
        
    }

    /**
     * Swaps the preview to the landscape image; showUI also calls this with a null event to match
     * a bean's orientation.
     */
    private void rdoLandscapeActionPerformed(ActionEvent evt) {
        lblPreviewLandscape.setVisible(true);
        lblPreviewPortrait.setVisible(false);
        getHW();
        
    }

    /**
     * Mirror of the landscape handler: shows the portrait image, hides the other and rebuilds the
     * paper.
     */
    private void rdoPortraitActionPerformed(ActionEvent evt) {
        lblPreviewPortrait.setVisible(true);
        lblPreviewLandscape.setVisible(false);
        getHW();
        
    }

    /**
     * It gathers every failing field into one message instead of stopping at the first. The
     * result is true only when the message stays empty.
     */
    public boolean isValidInputs() {
        // Example: a blank bottom margin and width "abc" give two lines, bottom first and width
        // second, and valid becomes false.
        String error="";
        try{
            // Bottom is checked first, so it may start the message with plain assignment; every
            // later check appends to it.
            Integer.parseInt(txtBottomMargin.getText());
        }catch(NumberFormatException e){
            error="Error : Bottom margin is not a proper number.\n";
        }
        try{
            Integer.parseInt(txtLeftMargin.getText());
        }catch(NumberFormatException e){
            error+="Error : Left margin is not a proper number.\n";
        }
        
        try{
            Integer.parseInt(txtRightMargin.getText());
        }catch(NumberFormatException e){
            error+="Error : Right margin is not a proper number.\n";
        }
        
        try{
            Integer.parseInt(txtTopMargin.getText());
        }catch(NumberFormatException e){
            error+="Error : Top margin is not a proper number.\n";
        }
        
        try{
            // Width and height are checked even while hidden for a named page, so bad text there
            // still blocks OK.
            Integer.parseInt(txtWidth.getText());
        }catch(NumberFormatException e){
            error+="Error : Width is not a proper number.\n";
        }
        try{
            Integer.parseInt(txtHeight.getText());
        }catch(NumberFormatException e){
            error+="Error : Height is not a proper number.\n";
        }
        // An index of -1 means no entry is chosen.
        if(cboPage.getSelectedIndex()==-1)
            error+="Error : No Page is selected.\n";
        
        if(!"".equals(error)){
            valid=false;
            // Any exception from showing the message is ignored; valid is already false by then,
            // so the result is unaffected.
            try{
                JOptionPane.showMessageDialog(this,error);
            }catch(Exception e){
            }
        }else{
            valid=true;
        }
        return valid;
    }

    private void btnOkActionPerformed(ActionEvent evt) {
        // With bad input the dialog stays open after the message so the user can correct it;
        // dispose also ends the modal show() in showUI.
        if(isValidInputs())
            dispose();
    }

    private void btnCancelActionPerformed(ActionEvent evt) {
        // Cancel forces valid to false before disposing, so showUI returns false even after an
        // earlier successful OK.
        valid=false;
        dispose();        
    }

    /** Closes the dialog */
    final void closeDialog(WindowEvent evt) {
        // Leaves valid unchanged; hiding then disposing releases the blocked show() in showUI.
        setVisible(false);
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Demo entry point: shows the dialog modally for a default ReportPropertyBean and prints
        // the chosen paper and orientation only when OK succeeded.
        PageSettingDialog psd=new PageSettingDialog(new JFrame(),true);
        if(psd.showUI(new ReportPropertyBean())){
        System.out.println("Selected Paper : "+psd.getPaper());
        System.out.print("Selected Orientation : ");
        if(psd.getOrientation()==PageFormat.LANDSCAPE)
            System.out.println("LANDSCAPEE");
        else
            System.out.println("PORTRAITT");
        }
        
    }
    /**
     * Cache for the reflected PageFormatFactory class, shared by all instances and filled by the
     * first fillCboPage call.
     */
    static Class pageFormatFactoryClass;

    private JButton btnCancel;
    private JButton btnOk;
    private JComboBox cboPage;
    private JLabel lblBottomMargin;
    private JLabel lblHeight;
    private JLabel lblLeftMargin;
    private JLabel lblPreviewLandscape;
    private JLabel lblPreviewPortrait;
    private JLabel lblRightMargin;
    private JLabel lblTopMargin;
    private JLabel lblWidth;
    private JPanel panBtns;
    private JPanel panMain;
    private JPanel panMargins;
    private JPanel panOrientation;
    private JPanel panPreview;
    private JPanel panRptDimension;
    private JRadioButton rdoLandscape;
    private ButtonGroup rdoPageFormat;
    private JRadioButton rdoPortrait;
    private JTextField txtBottomMargin;
    private JTextField txtHeight;
    private JTextField txtLeftMargin;
    private JTextField txtRightMargin;
    private JTextField txtTopMargin;
    private JTextField txtWidth;

    /**
     * A missing class is rethrown as NoClassDefFoundError carrying the original message; being an
     * Error, it passes through catch blocks that take only Exception.
     */
    static Class loadClass(String className){
      try{
          return Class.forName(className);
      } catch (ClassNotFoundException e){
          throw new NoClassDefFoundError(e.getMessage());
      }

    }

}
