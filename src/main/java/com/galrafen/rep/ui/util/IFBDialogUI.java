/*
 * Shows a Swing dialog where the user picks a font family, style, size, text colour, one cell of a
 * 3x3 alignment grid, and whole-number width and height, and returns them as an ItemFormatBean.
 * Each constructor builds the widgets and fills the font, style and size lists. It then pushes
 * either fixed defaults or a bean's values through the setters, which keep the private fields and
 * the widget selections in step. User events on the lists, combo box, colour chooser and alignment
 * buttons write into the same fields and refresh the sample text. A caller runs showFormatDialog,
 * which returns true only after Ok has accepted numeric width and height, and then reads getIFB or
 * the getters.
 */
package com.galrafen.rep.ui.util;

import com.galrafen.truetransact.uicomponent.CPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class IFBDialogUI extends JDialog {

    private String fontFace;
    private int fontStyle;
    private int fontSize;
    private Color textColor;
    private int alignH;
    private int alignV;
    /**
     * Set to true only by the Ok handler, once width and height parse. Cancel and closing the
     * window leave it false, and showFormatDialog returns it.
     */
    private boolean changeState = false;
    /**
     * Alignment grid indexed [row][column]. Rows hold the vertical choice (top 0, middle 1, bottom
     * 2) and columns the horizontal one (left 0, center 1, right 2). setAlignField keeps exactly
     * one cell at 1, and setColorAlign paints that cell's button dark. It starts with the centre
     * marked.
     */
    private int[][] alignField = {{0, 0, 0}, {0, 1, 0}, {0, 0, 0}};
    /**
     * Horizontal values are 1 to 3 and vertical values 14 to 16, as getHrzA and getVrtA return them.
     */
    public final int LEFT_ALIGN = 1;
    public static final int RIGHT_ALIGN = 2;
    public static final int CENTER_ALIGN = 3;
    public static final int TOP_ALIGN = 14;
    public static final int MIDDLE_ALIGN = 15;
    public static final int BOTTOM_ALIGN = 16;
    /**
     * Background for the button of the marked alignment cell; LIGHT_GRAY is used for the other
     * eight.
     */
    public final Color DARK_GRAY = new Color(153, 153, 153);
    public final Color LIGHT_GRAY = new Color(204, 204, 204);
    private JButton btnC;
    private JButton btnCancelDlg;
    private JButton btnE;
    private JButton btnN;
    private JButton btnNE;
    private JButton btnNW;
    private JButton btnOkDlg;
    private JButton btnResetDlg;
    private JButton btnS;
    private JButton btnSE;
    private JButton btnSW;
    private JButton btnW;
    private JComboBox cboSize;
    private JColorChooser jccFieldColor;
    private JLabel lblFont;
    private JLabel lblHeight;
    private JLabel lblSize;
    private JLabel lblStyle;
    private JLabel lblWidth;
    private JList lstFont;
    private JList lstStyle;
    private JPanel panAlignment;
    private JPanel panButton;
    private CPanel panColor;
    private JPanel panDA;
    private JPanel panDimension;
    private JPanel panFont;
    private JPanel panPreview;
    private JScrollPane srpFont;
    private JScrollPane srpPreview;
    private JTextArea txtAreaPreview;
    private JTextField txtHeight;
    private JTextField txtWidth;

    /**
     * Order matters: initComponents creates the widgets and initDialouge fills the font, style and
     * size models. Only after that can the setters select their values in those models.
     */
    public IFBDialogUI(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        initDialouge();

        setFontFace("Times New Roman");
        setFontStyle(Font.BOLD);
        setFontSize(16);
        setTextColor(Color.BLUE);
        setAlignH(IFBDialogUI.CENTER_ALIGN);
        setAlignV(IFBDialogUI.MIDDLE_ALIGN);
        // Derives the grid cell from the stored alignments. For example, CENTER_ALIGN 3 and
        // MIDDLE_ALIGN 15 give row 1 and column 1, so setColorAlign darkens btnC.
        setAlignField(getAlignRow(alignV), getAlignCol(alignH));
        setColorAlign();
        txtWidth.setText("10");
        txtHeight.setText("1");
        // Builds the sample font from all three fields at once. List selections made by the
        // setters fire no mouse-click handler, and a size missing from the combo box fires no item
        // event, so without this call the preview could lag behind the fields.
        changeFontPreviewText();
    }

    /**
     * Same sequence as the Frame constructor, but seeded from ifb, which must be non-null. Values
     * are taken as given: a face missing from the font list or a size not in the combo box is not
     * selected there, yet the field still holds the bean's value.
     */
    public IFBDialogUI(java.awt.Frame parent, boolean modal, ItemFormatBean ifb) {
        super(parent, modal);
        initComponents();
        initDialouge();

        setFontFace(ifb.getFontFace());
        setFontStyle(ifb.getFontStyle());
        setFontSize(ifb.getFontSize());
        setTextColor(ifb.getTextColor());
        // Stored unchecked. getAlignRow and getAlignCol fall back to the centre cell for any value
        // outside the six constants, but alignH and alignV keep the raw value until an alignment
        // button is pressed.
        setAlignH(ifb.getAlignedH());
        setAlignV(ifb.getAlignedV());
        setAlignField(getAlignRow(alignV), getAlignCol(alignH));
        setColorAlign();
        // Width and height go into the text fields as decimal text; they are parsed back only in
        // the Ok handler and in getIFB.
        txtWidth.setText(Integer.toString(ifb.getWidth()));
        txtHeight.setText(Integer.toString(ifb.getHeight()));
        changeFontPreviewText();
    }

    /**
     * Identical to the Frame-owner default constructor apart from the owner type.
     */
    public IFBDialogUI(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        initDialouge();

        setFontFace("Times New Roman");
        setFontStyle(Font.BOLD);
        setFontSize(16);
        setTextColor(Color.BLUE);
        setAlignH(IFBDialogUI.CENTER_ALIGN);
        setAlignV(IFBDialogUI.MIDDLE_ALIGN);
        setAlignField(getAlignRow(alignV), getAlignCol(alignH));
        setColorAlign();
        txtWidth.setText("10");
        txtHeight.setText("1");
        changeFontPreviewText();
    }

    /**
     * Identical to the Frame-owner bean constructor apart from the owner type.
     */
    public IFBDialogUI(java.awt.Dialog parent, boolean modal, ItemFormatBean ifb) {
        super(parent, modal);
        initComponents();
        initDialouge();

        setFontFace(ifb.getFontFace());
        setFontStyle(ifb.getFontStyle());
        setFontSize(ifb.getFontSize());
        setTextColor(ifb.getTextColor());
        setAlignH(ifb.getAlignedH());
        setAlignV(ifb.getAlignedV());
        setAlignField(getAlignRow(alignV), getAlignCol(alignH));
        setColorAlign();
        txtWidth.setText(Integer.toString(ifb.getWidth()));
        txtHeight.setText(Integer.toString(ifb.getHeight()));
        changeFontPreviewText();
    }

    /**
     * For a modal dialog, show blocks until Ok, Cancel or the window close box disposes the
     * dialog, so the returned flag tells whether Ok accepted the input. For a non-modal dialog it
     * returns at once with the current flag.
     */
    public boolean showFormatDialog() {
        this.show();

        return changeState;
    }

    /**
     * Populates the widget models and wires the colour chooser. Any exception is printed and
     * swallowed, so the remaining steps are skipped while construction still completes.
     */
    private void initDialouge() {
        try {
            setSize(450, 610);
            initFontList();
            setLstStyle();
            setCboSize();
            setPreviewPanel();
            setPreviewText();

            // Each colour change in the chooser, whether made by the user or by setTextColor
            // calling setColor, copies the colour into textColor and the sample's foreground,
            // keeping the field in step with the chooser.
            jccFieldColor.getSelectionModel().addChangeListener(new javax.swing.event.ChangeListener() {

                public void stateChanged(javax.swing.event.ChangeEvent e) {
                    textColor = jccFieldColor.getColor();
                    txtAreaPreview.setForeground(textColor);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the font family names the local graphics environment reports, in the order returned.
     * setFontFace can therefore select a face only if the platform has it.
     */
    private void initFontList() {
        GraphicsEnvironment gEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
        String envfonts[] = gEnv.getAvailableFontFamilyNames();
        javax.swing.DefaultListModel fontsList = new javax.swing.DefaultListModel();

        for (int i = 0; i < envfonts.length; i++) {
            fontsList.addElement(envfonts[i]);
        }
        lstFont.setModel(fontsList);
    }

    /**
     * These labels must match getStringStyle and getIntStyle exactly, since the style list is both
     * selected and read back through these strings.
     */
    private void setLstStyle() {
        javax.swing.DefaultListModel lmdStyle = new javax.swing.DefaultListModel();
        lmdStyle.addElement("Regular");
        lmdStyle.addElement("Bold");
        lmdStyle.addElement("Italic");
        lmdStyle.addElement("ItalicBold");

        lstStyle.setModel(lmdStyle);
    }

    /**
     * Builds 8, 9, 10, 11, 12, 14, 16, 18, 20. The step becomes 2 right after 12 is added, 12
     * being the first i above 11, so i then runs 14, 16, 18, 20 and stops at 22. No other size can
     * be picked in the combo box.
     */
    private void setCboSize() {
        javax.swing.DefaultComboBoxModel cbm = new javax.swing.DefaultComboBoxModel();
        int step = 1;

        for (int i = 8; i < 21; i += step) {
            cbm.addElement(new Integer(i));
            if (i > 11) {
                step = 2;
            }
        }
        cboSize.setModel(cbm);
    }

    private void changeFontPreviewText() {
        // Font maps a family name it does not know to a default logical font, so an unknown face
        // still renders in the sample.
        txtAreaPreview.setFont(new Font(fontFace, fontStyle, fontSize));
    }

    private void setPreviewText() {
        // Fixed sample mixing lower and upper case letters, so style, size and colour changes are
        // visible.
        txtAreaPreview.setText("aaAAbbBBYYyyZZzz");
    }

    /**
     * Moves panPreview, with the sample text, into the colour chooser's preview area and lets it
     * fill that area. An AWT component has a single parent, so this add takes panPreview out of
     * the content pane where initComponents placed it.
     */
    private void setPreviewPanel() {
        jccFieldColor.getPreviewPanel().setLayout(new java.awt.GridBagLayout());
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;

        jccFieldColor.getPreviewPanel().add(panPreview, gridBagConstraints);
    }

    /**
     * Maps Font style bits to the style list's labels: PLAIN 0 gives Regular, BOLD 1 gives Bold,
     * ITALIC 2 gives Italic and BOLD|ITALIC 3 gives ItalicBold. Any other value also gives
     * Regular.
     */
    public String getStringStyle(int intStyle) {
        String strStyle = "Regular";

        if (intStyle == Font.BOLD) {
            strStyle = "Bold";
        } else if (intStyle == Font.ITALIC) {
            strStyle = "Italic";
        } else if (intStyle == (Font.BOLD | Font.ITALIC)) {
            strStyle = "ItalicBold";
        }

        return strStyle;
    }

    /**
     * Inverse of getStringStyle; for example, ItalicBold gives BOLD|ITALIC = 3. An unknown label
     * gives PLAIN, and strStyle must not be null because equals is called on it.
     */
    public int getIntStyle(String strStyle) {
        int intStyle = Font.PLAIN;

        if (strStyle.equals("Bold")) {
            intStyle = Font.BOLD;
        } else if (strStyle.equals("Italic")) {
            intStyle = Font.ITALIC;
        } else if (strStyle.equals("ItalicBold")) {
            intStyle = Font.BOLD | Font.ITALIC;
        }

        return intStyle;
    }

    /**
     * Clears all nine cells before marking one, so exactly one cell is 1 afterwards. Row and col
     * must be 0 to 2; callers pass literals or getAlignRow and getAlignCol results, which are
     * always in range.
     */
    private void setAlignField(int row, int col) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                alignField[i][j] = 0;
            }
        }
        alignField[row][col] = 1;
    }

    /**
     * Maps a vertical constant to a grid row: TOP 14 to 0, MIDDLE 15 to 1, BOTTOM 16 to 2. Any
     * other value, a horizontal constant included, lands on the middle row.
     */
    private int getAlignRow(int align) {
        int result = 1;

        if (align == IFBDialogUI.TOP_ALIGN) {
            result = 0;
        } else if (align == IFBDialogUI.MIDDLE_ALIGN) {
            result = 1;
        } else if (align == IFBDialogUI.BOTTOM_ALIGN) {
            result = 2;
        }
        return result;
    }

    /**
     * Maps a horizontal constant to a grid column: LEFT 1 to 0, CENTER 3 to 1, RIGHT 2 to 2, so
     * the numeric order of the constants is not the column order. Unknown values give column 1.
     */
    private int getAlignCol(int align) {
        int result = 1;

        if (align == LEFT_ALIGN) {
            result = 0;
        } else if (align == IFBDialogUI.CENTER_ALIGN) {
            result = 1;
        } else if (align == IFBDialogUI.RIGHT_ALIGN) {
            result = 2;
        }
        return result;
    }

    /**
     * Inverse of getAlignCol, used by the button handlers: column 0 gives LEFT_ALIGN, column 2
     * gives RIGHT_ALIGN and any other column gives CENTER_ALIGN.
     */
    private int getHrzA(int col) {
        int result = CENTER_ALIGN;

        if (col == 0) {
            result = LEFT_ALIGN;
        } else if (col == 2) {
            result = RIGHT_ALIGN;
        }

        return result;
    }

    /**
     * Inverse of getAlignRow: row 0 gives TOP_ALIGN, row 2 gives BOTTOM_ALIGN and any other row
     * gives MIDDLE_ALIGN.
     */
    private int getVrtA(int row) {
        int result = MIDDLE_ALIGN;

        if (row == 0) {
            result = TOP_ALIGN;
        } else if (row == 2) {
            result = BOTTOM_ALIGN;
        }

        return result;
    }

    /**
     * Returns the button at a grid cell, matching the layout in initComponents, where gridx is the
     * column and gridy the row. The centre (1,1) and any pair outside the grid both reach the
     * final branch and get btnC.
     */
    private JButton getButton(int row, int col) {
        if (row == 0 && col == 0) {
            return btnNW;
        } else if (row == 0 && col == 1) {
            return btnN;
        } else if (row == 0 && col == 2) {
            return btnNE;
        } else if (row == 1 && col == 0) {
            return btnW;
        } else if (row == 1 && col == 2) {
            return btnE;
        } else if (row == 2 && col == 0) {
            return btnSW;
        } else if (row == 2 && col == 1) {
            return btnS;
        } else if (row == 2 && col == 2) {
            return btnSE;
        } else {
            return btnC;
        }
    }

    /**
     * Repaints the nine alignment buttons from alignField, the marked cell dark and the rest
     * light. A button that is already light is left alone, so only buttons whose colour actually
     * changes are touched.
     */
    private void setColorAlign() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                if (alignField[i][j] == 1) {
                    getButton(i, j).setBackground(DARK_GRAY);
                } else if (!getButton(i, j).getBackground().equals(LIGHT_GRAY)) {
                    getButton(i, j).setBackground(LIGHT_GRAY);
                }
            }
        }
    }

    /**
     * Snapshots the current fields into a new bean. Width and height are parsed from the text
     * fields here, and new Integer throws NumberFormatException on empty or non-numeric text. Call
     * this after showFormatDialog has returned true, when the Ok handler has already checked both
     * fields.
     */
    public ItemFormatBean getIFB() {
        ItemFormatBean ifb = new ItemFormatBean();

        ifb.setTextColor(this.getTextColor());
        ifb.setFontFace(this.getFontFace());
        ifb.setFontStyle(this.getFontStyle());
        ifb.setFontSize(this.getFontSize());
        ifb.setAlignedH(this.getAlignH());
        ifb.setAlignedV(this.getAlignV());
        ifb.setWidth(new Integer(txtWidth.getText()));
        ifb.setHeight(new Integer(txtHeight.getText()));

        return ifb;
    }

    /**
     * Creates every widget, wires its listener to a handler method and lays the widgets out with
     * GridBagLayout. The alignment buttons load their icons as classpath resources. getResource
     * returns null for a missing one, and the ImageIcon constructor then throws, aborting
     * construction.
     */
    private void initComponents() {
        panFont = new JPanel();
        lblFont = new JLabel();
        lblStyle = new JLabel();
        lblSize = new JLabel();
        lstStyle = new JList<String>();
        srpFont = new JScrollPane();
        lstFont = new JList<String>();
        cboSize = new JComboBox<Integer>();
        panButton = new JPanel();
        btnOkDlg = new JButton();
        btnCancelDlg = new JButton();
        btnResetDlg = new JButton();
        panColor = new CPanel();
        jccFieldColor = new JColorChooser();
        panDA = new JPanel();
        panDimension = new JPanel();
        lblWidth = new JLabel();
        lblHeight = new JLabel();
        txtWidth = new JTextField();
        txtHeight = new JTextField();
        panAlignment = new JPanel();
        btnNW = new JButton();
        btnN = new JButton();
        btnNE = new JButton();
        btnW = new JButton();
        btnC = new JButton();
        btnE = new JButton();
        btnSW = new JButton();
        btnS = new JButton();
        btnSE = new JButton();
        panPreview = new JPanel();
        srpPreview = new JScrollPane();
        txtAreaPreview = new JTextArea();

        getContentPane().setLayout(new GridBagLayout());

        // Closing through the window frame hides and disposes the dialog without touching
        // changeState, so showFormatDialog then returns false.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        panFont.setLayout(new GridBagLayout());

        panFont.setBorder(new TitledBorder("Select Font"));
        lblFont.setBackground(new Color(255, 255, 255));
        lblFont.setText("Font Face");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 8, 2, 8);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        panFont.add(lblFont, gridBagConstraints);

        lblStyle.setBackground(new Color(255, 255, 255));
        lblStyle.setText("Style");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 8, 2, 8);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        panFont.add(lblStyle, gridBagConstraints);

        lblSize.setBackground(new Color(255, 255, 255));
        lblSize.setText("Size");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 8, 2, 8);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        panFont.add(lblSize, gridBagConstraints);

        lstStyle.setBorder(new TitledBorder(""));
        // Style and face choices are read on mouse click rather than through a selection listener,
        // so the selections made by the setters do not re-enter these handlers.
        lstStyle.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                lstStyleMouseClicked(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 8, 2, 8);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        panFont.add(lstStyle, gridBagConstraints);

        // The font list sits in a fixed-size scroll pane, so a long family list scrolls instead of
        // growing the panel.
        srpFont.setMinimumSize(new Dimension(175, 110));
        srpFont.setPreferredSize(new Dimension(175, 112));
        lstFont.setBorder(new TitledBorder(""));
        lstFont.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                lstFontMouseClicked(evt);
            }
        });

        srpFont.setViewportView(lstFont);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(2, 8, 2, 8);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        panFont.add(srpFont, gridBagConstraints);

        // Item events arrive for both the deselected and the newly selected entry. The handler
        // reads getSelectedItem each time, so both calls see the new size.
        cboSize.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                cboSizeItemStateChanged(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(2, 8, 2, 8);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        panFont.add(cboSize, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        // All spare vertical space goes to the font panel's row, since no other content pane cell
        // sets a weighty.
        gridBagConstraints.weighty = 0.6;
        getContentPane().add(panFont, gridBagConstraints);

        panButton.setLayout(new GridBagLayout());

        btnOkDlg.setText("Ok");

        btnOkDlg.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOkDlgActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panButton.add(btnOkDlg, gridBagConstraints);

        btnCancelDlg.setText("Cancel");

        btnCancelDlg.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelDlgActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panButton.add(btnCancelDlg, gridBagConstraints);

        btnResetDlg.setText("Reset");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panButton.add(btnResetDlg, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        getContentPane().add(panButton, gridBagConstraints);

        panColor.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        panColor.add(jccFieldColor, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        getContentPane().add(panColor, gridBagConstraints);

        panDA.setLayout(new GridBagLayout());

        panDimension.setLayout(new GridBagLayout());

        panDimension.setBorder(new TitledBorder("Dimension"));
        lblWidth.setText(" Width");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panDimension.add(lblWidth, gridBagConstraints);

        lblHeight.setText("Heigth");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panDimension.add(lblHeight, gridBagConstraints);

        txtWidth.setMinimumSize(new Dimension(40, 20));
        txtWidth.setPreferredSize(new Dimension(40, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panDimension.add(txtWidth, gridBagConstraints);

        txtHeight.setMinimumSize(new Dimension(40, 20));
        txtHeight.setPreferredSize(new Dimension(40, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        panDimension.add(txtHeight, gridBagConstraints);

        // panDA stacks the dimension panel above the alignment panel, which is added at row 1
        // below.
        panDA.add(panDimension, new GridBagConstraints());

        panAlignment.setLayout(new GridBagLayout());

        panAlignment.setBorder(new TitledBorder("Alignment"));
        btnNW.setIcon(new ImageIcon(getClass().getResource("/com/galrafen/rep/ui/images/IIE_NORTH_WEST.gif")));
        btnNW.setMinimumSize(new Dimension(20, 20));
        btnNW.setPreferredSize(new Dimension(20, 20));

        btnNW.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNWActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        panAlignment.add(btnNW, gridBagConstraints);

        btnN.setIcon(new ImageIcon(getClass().getResource("/com/galrafen/rep/ui/images/IIE_NORTH.gif")));
        btnN.setMinimumSize(new Dimension(20, 20));
        btnN.setPreferredSize(new Dimension(20, 20));

        btnN.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        panAlignment.add(btnN, gridBagConstraints);

        btnNE.setIcon(new ImageIcon(getClass().getResource("/com/galrafen/rep/ui/images/IIE_NORTH_EAST.gif")));
        btnNE.setMinimumSize(new Dimension(20, 20));
        btnNE.setPreferredSize(new Dimension(20, 20));

        btnNE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNEActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        panAlignment.add(btnNE, gridBagConstraints);

        btnW.setIcon(new ImageIcon(getClass().getResource("/com/galrafen/rep/ui/images/IIE_WEST.gif")));
        btnW.setMinimumSize(new Dimension(20, 20));
        btnW.setPreferredSize(new Dimension(20, 20));

        btnW.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnWActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        panAlignment.add(btnW, gridBagConstraints);

        btnC.setIcon(new ImageIcon(getClass().getResource("/com/galrafen/rep/ui/images/IIE_CENTER.gif")));
        btnC.setMinimumSize(new Dimension(20, 20));
        btnC.setPreferredSize(new Dimension(20, 20));

        btnC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        panAlignment.add(btnC, gridBagConstraints);

        btnE.setIcon(new ImageIcon(getClass().getResource("/com/galrafen/rep/ui/images/IIE_EAST.gif")));
        btnE.setMinimumSize(new Dimension(20, 20));
        btnE.setPreferredSize(new Dimension(20, 20));

        btnE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnEActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        panAlignment.add(btnE, gridBagConstraints);

        btnSW.setIcon(new ImageIcon(getClass().getResource("/com/galrafen/rep/ui/images/IIE_SOUTH_WEST.gif")));
        btnSW.setMinimumSize(new Dimension(20, 20));
        btnSW.setPreferredSize(new Dimension(20, 20));

        btnSW.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSWActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        panAlignment.add(btnSW, gridBagConstraints);

        btnS.setIcon(new ImageIcon(getClass().getResource("/com/galrafen/rep/ui/images/IIE_SOUTH.gif")));
        btnS.setMinimumSize(new Dimension(20, 20));
        btnS.setPreferredSize(new Dimension(20, 20));

        btnS.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        panAlignment.add(btnS, gridBagConstraints);

        btnSE.setIcon(new ImageIcon(getClass().getResource("/com/galrafen/rep/ui/images/IIE_SOUTH_EAST.gif")));
        btnSE.setMinimumSize(new Dimension(20, 20));
        btnSE.setPreferredSize(new Dimension(20, 20));

        btnSE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSEActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        panAlignment.add(btnSE, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        panDA.add(panAlignment, gridBagConstraints);

        getContentPane().add(panDA, new GridBagConstraints());

        panPreview.setLayout(new GridBagLayout());

        srpPreview.setBorder(null);
        // Read-only; the area only displays the chosen font and colour.
        txtAreaPreview.setEditable(false);
        srpPreview.setViewportView(txtAreaPreview);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        panPreview.add(srpPreview, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        getContentPane().add(panPreview, gridBagConstraints);

        // pack sizes the dialog to its preferred layout; initDialouge later replaces this with a
        // fixed 450x610.
        pack();
    }

    /**
     * Disposes without setting changeState, so showFormatDialog returns false. Fields the user
     * changed before cancelling keep their new values on this object.
     */
    private void btnCancelDlgActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /**
     * Keeps the dialog open on either failure. For example, width 10 and height 1 pass, while
     * height 1.5 fails parseInt and shows the whole-number message. Text with a space such as " 5"
     * also fails, whereas a negative such as -3 is accepted.
     */
    private void btnOkDlgActionPerformed(ActionEvent evt) {
        // Empty or non-numeric fields are refused here, so getIFB can parse them.
        if (txtWidth.getText().equals("") || txtHeight.getText().equals("")) {
            try {
                JOptionPane.showMessageDialog(this, "Height or Width can't be null.");
            } catch (Exception Ex) {
            }

        } else {
            try {
                Integer.parseInt(txtWidth.getText());
                Integer.parseInt(txtHeight.getText());
            } catch (NumberFormatException ex) {
                JOptionPane.showMessageDialog(this, "Height or Width must be a whole number.");
                return;
            }
            changeState = true;
            this.dispose();
        }
    }

    /**
     * Each alignment handler marks its own cell, converts that cell back into the constants
     * through getHrzA and getVrtA, and repaints. SE is cell (2,2), which gives RIGHT_ALIGN 2 and
     * BOTTOM_ALIGN 16.
     */
    private void btnSEActionPerformed(ActionEvent evt) {
        setAlignField(2, 2);
        alignH = getHrzA(2);
        alignV = getVrtA(2);
        setColorAlign();
    }

    private void btnSActionPerformed(ActionEvent evt) {
        setAlignField(2, 1);
        alignH = getHrzA(1);
        alignV = getVrtA(2);
        setColorAlign();
    }

    private void btnSWActionPerformed(ActionEvent evt) {
        setAlignField(2, 0);
        alignH = getHrzA(0);
        alignV = getVrtA(2);
        setColorAlign();
    }

    private void btnEActionPerformed(ActionEvent evt) {
        setAlignField(1, 2);
        alignH = getHrzA(2);
        alignV = getVrtA(1);
        setColorAlign();
    }

    /**
     * The centre cell (1,1) gives CENTER_ALIGN 3 and MIDDLE_ALIGN 15, the same pair the default
     * constructors set.
     */
    private void btnCActionPerformed(ActionEvent evt) {
        setAlignField(1, 1);
        alignH = getHrzA(1);
        alignV = getVrtA(1);
        setColorAlign();
    }

    private void btnWActionPerformed(ActionEvent evt) {
        setAlignField(1, 0);
        alignH = getHrzA(0);
        alignV = getVrtA(1);
        setColorAlign();
    }

    /**
     * Cell (0,2) gives RIGHT_ALIGN 2 with TOP_ALIGN 14.
     */
    private void btnNEActionPerformed(ActionEvent evt) {
        setAlignField(0, 2);
        alignH = getHrzA(2);
        alignV = getVrtA(0);
        setColorAlign();
    }

    private void btnNActionPerformed(ActionEvent evt) {
        setAlignField(0, 1);
        alignH = getHrzA(1);
        alignV = getVrtA(0);
        setColorAlign();
    }

    /**
     * Cell (0,0) gives LEFT_ALIGN 1 with TOP_ALIGN 14.
     */
    private void btnNWActionPerformed(ActionEvent evt) {
        setAlignField(0, 0);
        alignH = getHrzA(0);
        alignV = getVrtA(0);
        setColorAlign();
    }

    /**
     * A null selection leaves fontSize unchanged; the preview is refreshed either way.
     */
    private void cboSizeItemStateChanged(ItemEvent evt) {
        if (cboSize.getSelectedItem() != null) {
            fontSize = ((Integer) (cboSize.getSelectedItem())).intValue();
        }
        changeFontPreviewText();
    }

    /**
     * The local fontStyle holds the label and shadows the field, hence this.fontStyle for the
     * converted int. With nothing selected, the old style stays.
     */
    final void lstStyleMouseClicked(MouseEvent evt) {
        if (lstStyle.getSelectedIndex() != -1) {
            String fontStyle = (String) lstStyle.getSelectedValue();
            this.fontStyle = getIntStyle(fontStyle);
        }
        changeFontPreviewText();
    }

    /**
     * Takes the family name from the selected entry; with no selection, fontFace keeps its value.
     */
    final void lstFontMouseClicked(MouseEvent evt) {
        if (lstFont.getSelectedIndex() != -1) {
            this.fontFace = (String) lstFont.getSelectedValue();
        }
        changeFontPreviewText();
    }

    /**
     * Reached only from the window-closing listener registered in initComponents.
     */
    final void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    /**
     * Runs the dialog modally under a new JFrame owner and, if Ok was accepted, prints the chosen
     * values to standard output.
     */
    public static void main(String args[]) {
        IFBDialogUI dlg = new IFBDialogUI(new javax.swing.JFrame(), true);
        if (dlg.showFormatDialog()) {
            System.out.println("Font Face  :" + dlg.getFontFace());
            System.out.println("Font Style  :" + dlg.getFontStyle());
            System.out.println("Font Size  :" + dlg.getFontSize());
            System.out.println("Font Color  :" + dlg.getTextColor().toString());
            System.out.println("Alignment H  :" + dlg.getAlignH());
            System.out.println("Alignment V  :" + dlg.getAlignV());
        }
    }

    public int getAlignH() {
        return alignH;
    }

    /**
     * Stores the constant as given without moving the grid highlight. The constructors follow up
     * with setAlignField and setColorAlign to show it.
     */
    public void setAlignH(int alignH) {
        this.alignH = alignH;
    }

    public int getAlignV() {
        return alignV;
    }

    public void setAlignV(int alignV) {
        this.alignV = alignV;
    }

    public String getFontFace() {
        return fontFace;
    }

    /**
     * Also selects the face in the font list and scrolls it into view when the list contains it.
     */
    public void setFontFace(String fontFace) {
        this.fontFace = fontFace;
        lstFont.setSelectedValue(this.fontFace, true);
    }

    public int getFontSize() {
        return fontSize;
    }

    /**
     * Selecting the size fires the combo box item listener, which rereads the size and refreshes
     * the preview. A size not among the offered values stays in the field but is not selected.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        cboSize.setSelectedItem(new Integer(fontSize));
    }

    public int getFontStyle() {
        return fontStyle;
    }

    /**
     * Selects the matching label in the style list. An unknown style int selects Regular, while
     * the field keeps the raw value.
     */
    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
        lstStyle.setSelectedValue(getStringStyle(fontStyle), true);
    }

    public Color getTextColor() {
        return textColor;
    }

    /**
     * setColor fires the chooser's change listener, which writes the same colour back into
     * textColor and the preview.
     */
    public void setTextColor(Color textColor) {
        this.textColor = textColor;
        txtAreaPreview.setForeground(textColor);
        jccFieldColor.setColor(textColor);
    }

}
