/*
 * Lets the user pick one of nine alignment positions from a 3-by-3 grid of icon buttons and
 * records the choice as a horizontal ElementAlignment (LEFT, CENTER, RIGHT) and a vertical one
 * (TOP, MIDDLE, BOTTOM). The constructor builds the grid and calls show(). When the dialog is
 * modal, show() blocks until a button handler disposes it, so once the constructor returns the
 * caller can read getAlignH and getAlignV. Each handler marks the clicked cell in alignField,
 * converts its column through getHrzA and its row through getVrtA, and then closes the dialog.
 * Closing the window without a click leaves both alignments as they were, which is null unless a
 * setter was used.
 */
package com.galrafen.reporttool.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.jfree.report.ElementAlignment;

/**
 * Rows run top to bottom and columns left to right, so a cell (row, col) stands for the pair
 * (vertical alignment, horizontal alignment).
 */
public class Alignment extends JDialog{
    /**
     * Horizontal result, assigned only by a button handler or setAlignH; it stays null if the
     * dialog is closed from its title bar.
     */
    private ElementAlignment alignH;
    private ElementAlignment alignV;
    /**
     * Tracks the chosen cell as a row/column grid that holds a single 1 and zeros elsewhere; it
     * starts with the centre cell [1][1] marked.
     */
    private int[][] alignField={{0,0,0},{0,1,0},{0,0,0}};
    public final int LEFT_ALIGN=1;
    public static final int RIGHT_ALIGN=2;
    public static final int CENTER_ALIGN=3;
    public static final int TOP_ALIGN=14;
    public static final int MIDDLE_ALIGN=15;
    public static final int BOTTOM_ALIGN=16;
    
    /**
     * Because show() is called here, a modal dialog blocks this constructor until a button or the
     * close box disposes it; with modal false the constructor returns at once and the alignments
     * stay null until a click.
     */
    public Alignment(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        this.setLocation(600,125);
        show();
    } 
    
    /**
     * Clears all nine cells before marking one, so the grid always holds exactly one 1; row and
     * col must be 0 to 2, or the array access throws ArrayIndexOutOfBoundsException.
     */
    private void setAlignField(int row, int col){
        for(int i=0;i<3;i++){
            for(int j=0;j<3;j++){
                this.alignField[i][j]=0;
            }
        }
        this.alignField[row][col]=1;
    }
    
    /**
     * Maps a vertical alignment to its grid row: TOP gives 0, MIDDLE gives 1 and BOTTOM gives 2,
     * and any other value falls back to 1; a null argument throws NullPointerException at the
     * first equals call.
     */
    private int getAlignRow(ElementAlignment align){
        int result=1;
        if (align.equals(ElementAlignment.TOP)){
            result=0;
        } else if (align.equals(ElementAlignment.MIDDLE)){
            result=1;
        } else if (align.equals(ElementAlignment.BOTTOM)){
            result=2;
        }
        return result;
    }
    
    /**
     * Column counterpart of getAlignRow: LEFT gives 0, CENTER gives 1, RIGHT gives 2, and anything
     * else gives 1.
     */
    private int getAlignCol(ElementAlignment align){
        int result=1;
        if (align.equals(ElementAlignment.LEFT)){
            result=0;
        } else if (align.equals(ElementAlignment.CENTER)){
            result=1;
        } else if (align.equals(ElementAlignment.RIGHT)){
            result=2;
        }
        return result;
    }
    
    /**
     * Inverse of getAlignCol: column 0 gives LEFT, column 2 gives RIGHT, and every other value,
     * out-of-range ones included, gives CENTER. For example, the east-side buttons pass 2 and get
     * RIGHT.
     */
    private ElementAlignment getHrzA(int col){
        ElementAlignment result=ElementAlignment.CENTER;
        if (col==0) result=ElementAlignment.LEFT;
        else if (col==2) result=ElementAlignment.RIGHT;
        return result;
    }
    
    /**
     * Row to vertical alignment: 0 gives TOP, 2 gives BOTTOM, and anything else gives MIDDLE.
     */
    private ElementAlignment getVrtA(int row){
        ElementAlignment result=ElementAlignment.MIDDLE;
        if (row==0) result=ElementAlignment.TOP;
        else if (row==2) result=ElementAlignment.BOTTOM;
        return result;
    }

    /**
     * Meant to be read after the dialog has closed; it returns null if no button was clicked.
     */
    public ElementAlignment getAlignH() {
        return alignH;
    }

    public void setAlignH(ElementAlignment alignH) {
        this.alignH = alignH;
    }

    public ElementAlignment getAlignV() {
        return alignV;
    }

    public void setAlignV(ElementAlignment alignV) {
        this.alignV = alignV;
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        GridBagConstraints gridBagConstraints;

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

        // Closing from the title bar disposes the dialog without running any handler, which is how
        // the caller ends up with unchanged alignments.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Alignment");
        panAlignment.setLayout(new GridBagLayout());

        panAlignment.setBorder(new TitledBorder("Alignment"));
        panAlignment.setMinimumSize(new Dimension(121, 100));
        panAlignment.setPreferredSize(new Dimension(121, 100));
        // Each button's gridx and gridy equal the column and row it passes to setAlignField, which
        // keeps the screen layout and the alignField indices in step; NW is column 0, row 0.
        btnNW.setIcon(new ImageIcon(getClass().getResource("/resources/IIE_NORTH_WEST.gif")));
        btnNW.setMaximumSize(new Dimension(20, 20));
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

        btnN.setIcon(new ImageIcon(getClass().getResource("/resources/IIE_NORTH.gif")));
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

        btnNE.setIcon(new ImageIcon(getClass().getResource("/resources/IIE_NORTH_EAST.gif")));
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

        btnW.setIcon(new ImageIcon(getClass().getResource("/resources/IIE_WEST.gif")));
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

        btnC.setIcon(new ImageIcon(getClass().getResource("/resources/IIE_CENTER.gif")));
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

        btnE.setIcon(new ImageIcon(getClass().getResource("/resources/IIE_EAST.gif")));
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

        btnSW.setIcon(new ImageIcon(getClass().getResource("/resources/IIE_SOUTH_WEST.gif")));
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

        btnS.setIcon(new ImageIcon(getClass().getResource("/resources/IIE_SOUTH.gif")));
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

        btnSE.setIcon(new ImageIcon(getClass().getResource("/resources/IIE_SOUTH_EAST.gif")));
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

        getContentPane().add(panAlignment, java.awt.BorderLayout.CENTER);

        pack();
    }

    /**
     * Each handler follows the same order: record the cell, derive both alignments, then dispose.
     * This order puts the values in place before the blocked show() in the constructor returns.
     * Here cell (2,2) yields RIGHT and BOTTOM.
     */
    private void btnSEActionPerformed(ActionEvent evt)
    {
        setAlignField(2,2);
        
        alignH = getHrzA(2);
        alignV = getVrtA(2);
        dispose();
    }

    private void btnSActionPerformed(ActionEvent evt)
    {
        setAlignField(2,1);
        alignH = getHrzA(1);
        alignV = getVrtA(2);
        dispose();
    }

    private void btnSWActionPerformed(ActionEvent evt)
    {
         setAlignField(2,0);
        alignH = getHrzA(0);
        alignV = getVrtA(2);
        dispose();
    }

    private void btnEActionPerformed(ActionEvent evt)
    {
        setAlignField(1,2);
        alignH = getHrzA(2);
        alignV = getVrtA(1);
        dispose();
    }

    /**
     * The centre cell (1,1) yields CENTER and MIDDLE, the same pair the helper methods use as
     * their defaults.
     */
    private void btnCActionPerformed(ActionEvent evt)
    {
        setAlignField(1,1);
        alignH = getHrzA(1);
        alignV = getVrtA(1);
        dispose();
    }

    private void btnWActionPerformed(ActionEvent evt)
    {
         setAlignField(1,0);
        alignH = getHrzA(0);
        alignV = getVrtA(1);
        dispose();
    }

    private void btnNEActionPerformed(ActionEvent evt)
    {
         setAlignField(0,2);
        alignH = getHrzA(2);
        alignV = getVrtA(0);
        dispose();
    }

    private void btnNActionPerformed(ActionEvent evt)
    {
        setAlignField(0,1);
        alignH = getHrzA(1);
        alignV = getVrtA(0);
        dispose();
    }

    private void btnNWActionPerformed(ActionEvent evt)
    {
        setAlignField(0,0);
        alignH = getHrzA(0);
        alignV = getVrtA(0);
        dispose();
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Runs the dialog with a throwaway JFrame as its owner; once the modal dialog closes, the
        // constructor returns and the owner frame is disposed as well.
        new Alignment(new JFrame(), true).getOwner().dispose();
    }

    private JButton btnC;
    private JButton btnE;
    private JButton btnN;
    private JButton btnNE;
    private JButton btnNW;
    private JButton btnS;
    private JButton btnSE;
    private JButton btnSW;
    private JButton btnW;
    private JPanel panAlignment;
    
}
