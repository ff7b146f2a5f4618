/*
 * Loads an ElementFormatBean into a set of Swing controls in the constructor and writes the
 * controls back into that bean in getEFB. The constructor takes the bean from format.getEFB(),
 * sets its fill, outline, background and border colour from format, lays out the controls, and
 * then selects each control's current value. Two pairs of parallel arrays link each alignment
 * combo's index to an ElementAlignment. The text colour is held in a field until getEFB runs,
 * because the colour button only recolours its own label. showFormatDialog reports the returnVal
 * flag, which only the OK handler sets.
 */
package com.galrafen.reporttool.ui;

import com.galrafen.reporttool.bean.ElementFormatBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.jfree.report.ElementAlignment;

/**
 * Modal editor for the text format of report elements: font face, size, bold, italic, underline,
 * strike-through, text colour and alignment. It works on a copy of the given ElementFormatBean;
 * showFormatDialog tells whether OK closed it, and getEFB then returns the edited copy (fill,
 * outline, background and border are carried over unchanged).
 */
public class IFBDialogUI extends JDialog {

    /**
     * Names and ElementAlignment values are matched by index. getEFB uses the combo's selected
     * index to pick the alignment, and the constructor loop expects exactly three entries in each
     * array.
     */
    private static final String[] H_NAMES = {"LEFT", "CENTER", "RIGHT"};
    private static final ElementAlignment[] H_ALIGNS = {ElementAlignment.LEFT, ElementAlignment.CENTER, ElementAlignment.RIGHT};
    private static final String[] V_NAMES = {"TOP", "MIDDLE", "BOTTOM"};
    private static final ElementAlignment[] V_ALIGNS = {ElementAlignment.TOP, ElementAlignment.MIDDLE, ElementAlignment.BOTTOM};

    /**
     * The bean being edited. getEFB writes the controls into this same instance and returns it.
     */
    private ElementFormatBean efb;
    private boolean returnVal = false;
    /**
     * Kept apart from efb, so a colour picked in ColorDialog reaches the bean only when getEFB
     * runs.
     */
    private Color textColor;

    private JComboBox cboFontName = new JComboBox(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
    /**
     * A fixed list of sizes. The constructor appends any bean size that is missing from it.
     */
    private JComboBox cboFontSize = new JComboBox(new Integer[]{8, 9, 10, 11, 12, 14, 16, 18, 20});
    private JCheckBox chkBold = new JCheckBox("Bold");
    private JCheckBox chkItalic = new JCheckBox("Italic");
    private JCheckBox chkUnderline = new JCheckBox("Underline");
    private JCheckBox chkStrike = new JCheckBox("Strike Through");
    private JButton btnTextColor = new JButton("Text Colour");
    private JComboBox cboAlignH = new JComboBox(H_NAMES);
    private JComboBox cboAlignV = new JComboBox(V_NAMES);

    public IFBDialogUI(Frame parent, boolean modal, ElementFormatBean format) {
        super(parent, modal);
        efb = format.getEFB();
        // No control edits these four properties, so they are set here from format and pass
        // through unchanged.
        efb.setBackground(format.getBackground());
        efb.setBorderColor(format.getBorderColor());
        efb.setFilledin(format.isFilledin());
        efb.setOutlined(format.isOutlined());
        initComponents();
        // A non-editable JComboBox ignores an item that is not in its list. An unknown font face
        // therefore leaves the first family selected.
        cboFontName.setSelectedItem(efb.getFontFace());
        Integer fontSize = Integer.valueOf(efb.getFontSize());
        cboFontSize.setSelectedItem(fontSize);
        // Example: a size of 13 is not in the list, so the selection stays at 8. 13 is then
        // appended and selected, and getEFB returns 13.
        if (!fontSize.equals(cboFontSize.getSelectedItem())) {
            cboFontSize.addItem(fontSize);
            cboFontSize.setSelectedItem(fontSize);
        }
        chkBold.setSelected(efb.isBold());
        chkItalic.setSelected(efb.isItalic());
        chkUnderline.setSelected(efb.isUnderlined());
        chkStrike.setSelected(efb.isStrikeThrough());
        textColor = efb.getTextColor();
        btnTextColor.setForeground(textColor);
        // If the bean's alignment matches none of the three values, the combo keeps its default
        // first item, LEFT or TOP.
        for (int i = 0; i < 3; i++) {
            if (H_ALIGNS[i].equals(efb.getAlignedH())) {
                cboAlignH.setSelectedIndex(i);
            }
            if (V_ALIGNS[i].equals(efb.getAlignedV())) {
                cboAlignV.setSelectedIndex(i);
            }
        }
    }

    private void initComponents() {
        setTitle("Format");
        JPanel panFormat = new JPanel(new GridLayout(0, 2, 4, 4));
        panFormat.setBorder(new EtchedBorder());
        panFormat.add(new JLabel("Font"));
        panFormat.add(cboFontName);
        panFormat.add(new JLabel("Size"));
        panFormat.add(cboFontSize);
        panFormat.add(chkBold);
        panFormat.add(chkItalic);
        panFormat.add(chkUnderline);
        panFormat.add(chkStrike);
        panFormat.add(new JLabel("Colour"));
        btnTextColor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ColorDialog colorDialog = new ColorDialog((Frame) getParent(), true, "Text Colour");
                // 0 is cancel, -1 is reset to black, anything else a chosen colour
                if (colorDialog.getSuccess() != 0) {
                    textColor = colorDialog.getSuccess() == -1 ? Color.BLACK : colorDialog.getSelectcolor();
                    btnTextColor.setForeground(textColor);
                }
            }
        });
        panFormat.add(btnTextColor);
        panFormat.add(new JLabel("Horizontal Alignment"));
        panFormat.add(cboAlignH);
        panFormat.add(new JLabel("Vertical Alignment"));
        panFormat.add(cboAlignV);
        getContentPane().add(panFormat, BorderLayout.CENTER);
        JPanel panBtns = new JPanel(new FlowLayout());
        JButton btnOk = new JButton("Ok");
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Only this handler sets returnVal. Cancel and the window's close button leave it
                // false.
                returnVal = true;
                dispose();
            }
        });
        panBtns.add(btnOk);
        JButton btnCancel = new JButton("Cancel");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
        panBtns.add(btnCancel);
        getContentPane().add(panBtns, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Shows the dialog and returns true when OK closed it.
     */
    public boolean showFormatDialog() {
        // show() blocks until dispose when the dialog is modal, so returnVal is read after the
        // user has chosen.
        setLocationRelativeTo(getParent());
        show();
        return returnVal;
    }

    /**
     * The edited format; the font style is the bit sum 1 for bold plus 2 for italic, as the
     * designer keeps it.
     */
    public ElementFormatBean getEFB() {
        // Each call reads the current state of the controls, whichever button closed the dialog,
        // so callers check showFormatDialog first.
        efb.setFontFace((String) cboFontName.getSelectedItem());
        efb.setFontSize(((Integer) cboFontSize.getSelectedItem()).intValue());
        efb.setBold(chkBold.isSelected());
        efb.setItalic(chkItalic.isSelected());
        efb.setUnderlined(chkUnderline.isSelected());
        efb.setStrikeThrough(chkStrike.isSelected());
        // Example: with Bold and Italic both ticked the style is 1 | 2 = 3. With neither ticked it
        // is 0.
        efb.setFontStyle((chkBold.isSelected() ? Font.BOLD : 0) | (chkItalic.isSelected() ? Font.ITALIC : 0));
        efb.setTextColor(textColor);
        efb.setAlignedH(H_ALIGNS[cboAlignH.getSelectedIndex()]);
        efb.setAlignedV(V_ALIGNS[cboAlignV.getSelectedIndex()]);
        return efb;
    }
}
