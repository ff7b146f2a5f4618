/*
 * Shows a modal month-grid date picker that reads a starting date from a caller's text field and
 * writes the chosen day back into it as month/day/year text. Lazy getters build the widgets once:
 * a header row with previous and next buttons and month and year combo boxes, and a grid that
 * generateCalendar empties and refills for whichever month and year the combos show. One shared
 * IvjEventHandler routes clicks: navigation controls change the combo selections and rebuild the
 * grid, while any day item calls getDate, which fills the field and disposes the dialog. The field
 * must be set before initialize runs, because the month and year getters read its text and name to
 * pick the first selection. On close, WindowHandler writes the first day of the shown month into
 * the field if it is still empty.
 */
package com.galrafen.rep.ui.util;

import com.galrafen.rep.util.Constants;
import com.galrafen.rep.util.Util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Modal calendar dialog that writes the selected date into a text field.
 */

public class UNCCalendar extends JDialog {
    
    private JPanel ivjJFrameContentPane = null;
    private JPanel ivjUNCCalendarPane = null;
    private JPanel ivjCalendarPane = null; // the main calendar panel
    private GridLayout ivjCalendarPaneGridLayout = null;
    private JComboBox ivjMonth = null;      // months list box
    private JButton ivjNext = null;         // next (>>) action button
    private JButton ivjPrevious = null;     // previous (<<) action button
    private JComboBox ivjYear = null;       // years list box 
    private JPanel ivjCalParam = null;
    private JLabel ivjJLabel1 = null;       // Sunday label
    private JLabel ivjJLabel2 = null;       // Monday
    private JLabel ivjJLabel3 = null;       // Tuesday
    private JLabel ivjJLabel4 = null;       // Wednesday
    private JLabel ivjJLabel5 = null;       // Saturday
    private JLabel ivjJLabel6 = null;       // Thursday
    private JLabel ivjJLabel7 = null;       // Friday
    
    /**
     * Indexed by the month combo's selected index (0 = January); generateCalendar takes the day
     * count from here rather than from the calendar itself.
     */
    private int[] monthDays = {31,28,31,30,31,30,31,31,30,31,30,31}; // no of days in every month
    /**
     * Used instead of monthDays when GregorianCalendar.isLeapYear reports the shown year as leap,
     * so index 1 gives 29 for 2024 and monthDays gives 28 for 2023.
     */
    private int[] leapmonthDays = {31,29,31,30,31,30,31,31,30,31,30,31}; // no of days in every month of a leap year
    /**
     * Date taken from the field, or the current date; its day is painted orange whenever its month
     * and year are shown, and the navigation handlers compare the view against it. It stays null
     * only in the title constructor.
     */
    private GregorianCalendar dt=null;
    /**
     * Captured once at construction; the matching day in the shown month is painted yellow, and it
     * supplies the default month and year when the field holds no date.
     */
    private GregorianCalendar Today=new GregorianCalendar();
    /**
     * One listener instance serves the four navigation controls and every day item;
     * actionPerformed tells them apart by event source.
     */
    private IvjEventHandler ivjEventHandler = new IvjEventHandler();
    /**
     * Read (text and name) when the combos are first built, and written by getDate and
     * WindowHandler, so it must be non-null before initialize runs.
     */
    private JTextField dateField = null;
    private String strDt ="";
    /**
     * Starts true; generateCalendar sets it true when the real current date is drawn, and the
     * navigation handlers clear it once the shown month or year differs from dt. While it is
     * false, day 1 of the grid is painted orange.
     */
    private boolean today = true;
    private boolean fieldnull=false;
    /**
     * Day count of the shown month, recomputed on each generateCalendar call and used to size the
     * trailing padding.
     */
    private int noofdays=0;
    
    //class with ActionListener support
    public class IvjEventHandler implements java.awt.event.ActionListener {
        /**
         * Compares the source with the four navigation controls, each forwarded through a connEtoC
         * wrapper that logs failures instead of passing them on. Any other source is taken to be a
         * day item, since those are the only other components that register this listener.
         */
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource() == UNCCalendar.this.getPrevious())
            connEtoC1(e);
            else if (e.getSource() == UNCCalendar.this.getNext())
            connEtoC2(e);
            else if (e.getSource() == UNCCalendar.this.getMonth())
            connEtoC3(e);
            else if (e.getSource() == UNCCalendar.this.getYear())
            connEtoC6(e);
            else UNCCalendar.this.getDate(e);
        };
    };
    
    //on closing, fills an empty textfield with the first day of the shown month
    public static class WindowHandler extends java.awt.event.WindowAdapter {
        
        private final UNCCalendar calendar;
        public WindowHandler(UNCCalendar calendar) {
            this.calendar = calendar;
        }
        /**
         * Runs after the dialog is disposed, whether by the close box (DISPOSE_ON_CLOSE) or by
         * getDate. Because getDate writes the field before disposing, only a close without a pick
         * leaves the field empty and triggers this fallback.
         */
        public void windowClosed(java.awt.event.WindowEvent e) {
            GregorianCalendar calToday=new GregorianCalendar();
            // The month is the combo index plus one, passed through Util.createDoubleDigits,
            // followed by "01" and the year text; with June of 2022 shown, the raw parts are "6",
            // "01" and "2022".
            String strDtToday0 = Util.createDoubleDigits(calendar.getMonth().getSelectedIndex()+1+"")+"/"+"01"+"/"+calendar.getYear().getSelectedItem();
            if(calendar.dateField.getText().equals(""))
                calendar.dateField.setText(strDtToday0);
        }
    };
    
    /**
     * Binds the picker to its own new text field and starts dt at now; since initialize shows a
     * modal dialog, this constructor returns only after the dialog closes.
     */
    public UNCCalendar() {
        super();
        dateField = new JTextField();
        dt = new GregorianCalendar();
        initialize();
    }
    /**
     * Builds no components and leaves dt and dateField null; initialize is not called and title is
     * not used.
     */
    public UNCCalendar(String title) {
        super();
    }
    
    /**
     * Seeds dt from the field's text, then builds and shows the dialog. As the dialog is modal,
     * the constructor returns only after the user picks a date or closes the window, by which time
     * the field holds the result.
     */
    public UNCCalendar(JTextField dateFld) {
        super();
        dateField = dateFld;
        String dttxt = dateField.getText().trim();
        // Text that is blank, one character long or the word null counts as no date, and dt
        // becomes now.
        if ( (dttxt != null) && (!dttxt.equals("")) && (!dttxt.equalsIgnoreCase("null")) && (dttxt.length()>1) ) {
            Date strDt;
            try {
                // The Date(String) parser accepts month/day/year text like the dialog writes back;
                // text it cannot parse raises IllegalArgumentException and falls back to the
                // current date.
                strDt = new Date(dttxt);
            } catch (IllegalArgumentException e) {
                strDt = new Date();
            }
            // Date.getYear counts from 1900 and getMonth is zero-based like GregorianCalendar's
            // month, so a parsed year of 121 becomes 2021 again; the time of day is dropped.
            dt = new GregorianCalendar((strDt.getYear()+1900), strDt.getMonth(), strDt.getDate());
        } else {
            dt = new GregorianCalendar(); 
        }
        fieldnull=true;
        initialize();
    }
    
    /**
     * Runs previous_ActionPerformed and prints any Throwable through handleException, so a failed
     * rebuild leaves the dialog open rather than propagating into the event thread.
     */
    private void connEtoC1(java.awt.event.ActionEvent arg1) {
        try {
            this.previous_ActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    
    /**
     * Same wrapping for next_ActionPerformed.
     */
    private void connEtoC2(java.awt.event.ActionEvent arg1) {
        try {
            this.next_ActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    
    /**
     * Same wrapping for month_ActionPerformed.
     */
    private void connEtoC3(java.awt.event.ActionEvent arg1) {
        try {
            this.month_ActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    
    /**
     * Same wrapping for Year_ActionPerformed.
     */
    private void connEtoC6(java.awt.event.ActionEvent arg1) {
        try {
            this.Year_ActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    
    /**
     * To generate the calendar whenever required
     */
    public void generateCalendar() {
        // Rebuilds the grid for the month and year currently selected in the combos, so callers
        // change the combos first and call this afterwards. Cells go in fixed order: seven weekday
        // headers, blanks up to the first weekday, one item per day, then trailing blanks.
        int dayofweek =0;
        // First day of the shown month; the year combo holds strings, hence parseInt.
        GregorianCalendar currDt = new GregorianCalendar(Integer.parseInt((String)this.getYear().getSelectedItem()),this.getMonth().getSelectedIndex(),1);
        // Clearing first makes repeated calls harmless; one next or previous click can run this
        // several times, because each programmatic combo change fires that combo's action event
        // too.
        getCalendarPane().removeAll();
        getCalendarPane().setBorder(new TitledBorder(null,
        (String)getMonth().getItemAt(getMonth().getSelectedIndex())+", "+getYear().getSelectedItem()+""+" ", TitledBorder.LEFT, TitledBorder.TOP));
        // Headers are re-added in Sunday to Saturday order; labels 6 and 7 hold Thu and Fri and
        // label 5 holds Sat, so 5 is added last.
        getCalendarPane().add(getJLabel1(), getJLabel1().getName());
        getCalendarPane().add(getJLabel2(), getJLabel2().getName());
        getCalendarPane().add(getJLabel3(), getJLabel3().getName());
        getCalendarPane().add(getJLabel4(), getJLabel4().getName());
        getCalendarPane().add(getJLabel6(), getJLabel6().getName());
        getCalendarPane().add(getJLabel7(), getJLabel7().getName());
        getCalendarPane().add(getJLabel5(), getJLabel5().getName());
        // Leap years by the Gregorian rule take the count from leapmonthDays, which only differs
        // for February.
        if (currDt.isLeapYear(Integer.parseInt((String)this.getYear().getSelectedItem())))
            noofdays = leapmonthDays[getMonth().getSelectedIndex()];
        else
            noofdays = monthDays[getMonth().getSelectedIndex()];
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so dayofweek minus one blank cells
        // push day 1 under its header; a month starting on Wednesday (4) gets three blanks.
        dayofweek = currDt.get(Calendar.DAY_OF_WEEK);
        for (int i =1; i<dayofweek; i++)
            getCalendarPane().add(new JLabel(""));
        for (int k=1; k<=noofdays; k++) { //create the text message for the button
            // The item's text is the day number; with no action command set, its action command is
            // that same text, which getDate reads as the day.
            JMenuItem btns = new JMenuItem(String.valueOf(k));
            btns.setSize(10,10);
            // The real current date is painted yellow and sets today true for the day-1 check
            // further down.
            if(  (Today.get(Calendar.DAY_OF_MONTH)==k) && (Today.get(Calendar.MONTH)==this.getMonth().getSelectedIndex())
                 && (Today.get(Calendar.YEAR)==Integer.parseInt((String)this.getYear().getSelectedItem())) ) {
                today=true;
                btns.setBackground(Color.yellow );
            } else if(dt==null) today=false;
            if ((dayofweek+k+5)%7 ==0) {
            }
            
            // dt's day is painted orange; set after the yellow, it wins when dt is also the
            // current date.
            if (dt!=null&&(dt.get(Calendar.DAY_OF_MONTH)==k) && (dt.get(Calendar.MONTH)==this.getMonth().getSelectedIndex())
                && (dt.get(Calendar.YEAR)==Integer.parseInt((String)this.getYear().getSelectedItem())) ) {
                btns.setBackground(Color.orange );
            }
            
            // While today is false, day 1 is painted orange too; that happens after navigating
            // away from dt's month and lasts until a month containing the current date is drawn.
            if (k==1&&!today)
                btns.setBackground(Color.orange );
            btns.addActionListener(ivjEventHandler);
            getCalendarPane().add(btns);// add the button to the container
        }
        // dayofweek plus noofdays is at most 7 + 31 = 38, so balance is at least 4. A 31-day month
        // starting on Saturday gets 6 leading blanks and 4 trailing ones.
        int balance = 42-(dayofweek+noofdays);
        for (int x=0; x<balance; x++)
            getCalendarPane().add(new JLabel(""));
        // Components were swapped on a panel that may already be showing; revalidate makes the
        // layout place the new cells.
        getCalendarPane().revalidate();
    }
    
    //to create the calendar panel
    private JPanel getCalendarPane() {
        // Lazily creates the grid panel holding only the weekday headers; generateCalendar later
        // clears and refills it. The nested getCalendarPane calls return the field assigned just
        // above.
        if (ivjCalendarPane == null) {
            try {
                ivjCalendarPane = new JPanel();
                ivjCalendarPane.setName("CalendarPane");
                ivjCalendarPane.setLayout(getCalendarPaneGridLayout());
                getCalendarPane().add(getJLabel1(), getJLabel1().getName());
                getCalendarPane().add(getJLabel2(), getJLabel2().getName());
                getCalendarPane().add(getJLabel3(), getJLabel3().getName());
                getCalendarPane().add(getJLabel4(), getJLabel4().getName());
                getCalendarPane().add(getJLabel6(), getJLabel6().getName());
                getCalendarPane().add(getJLabel7(), getJLabel7().getName());
                getCalendarPane().add(getJLabel5(), getJLabel5().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCalendarPane;
    }
    
    //grid layout to caluculated calendar button
    private GridLayout getCalendarPaneGridLayout() {
        GridLayout ivjCalendarPaneGridLayout = null;  
        try {
            // With a fixed row count of seven, GridLayout derives the column count from the number
            // of components, which comes to seven for the cells generateCalendar adds.
            ivjCalendarPaneGridLayout = new java.awt.GridLayout(7,7);
            ivjCalendarPaneGridLayout.setVgap(1);
            ivjCalendarPaneGridLayout.setHgap(1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjCalendarPaneGridLayout;
    }
    
    //panel sconsisting of month and year combo boxes
    private JPanel getCalParam() {
        // Lays the header out as one GridBag row: previous at column 0, month at column 1 taking
        // the spare width (weightx 1.0), year at column 2 and next at column 4.
        if (ivjCalParam == null) {
            try {
                ivjCalParam = new JPanel();
                ivjCalParam.setName("CalParam");
                ivjCalParam.setLayout(new java.awt.GridBagLayout());
                
                
                
                java.awt.GridBagConstraints constraintsPrevious = new java.awt.GridBagConstraints();
                constraintsPrevious.gridx = 0; constraintsPrevious.gridy = 0;
                constraintsPrevious.anchor = java.awt.GridBagConstraints.WEST;
                constraintsPrevious.insets = new java.awt.Insets(4, 4, 4, 4);
                getCalParam().add(getPrevious(), constraintsPrevious);
                
                java.awt.GridBagConstraints constraintsMonth = new java.awt.GridBagConstraints();
                constraintsMonth.gridx = 1; constraintsMonth.gridy = 0;
                constraintsMonth.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsMonth.weightx = 1.0;
                constraintsMonth.weighty = 1.0;
                constraintsMonth.insets = new java.awt.Insets(4, 4, 4, 4);
                getCalParam().add(getMonth(), constraintsMonth);
                
                java.awt.GridBagConstraints constraintsYear = new java.awt.GridBagConstraints();
                constraintsYear.gridx = 2; constraintsYear.gridy = 0;
                constraintsYear.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsYear.insets = new java.awt.Insets(4, 4, 4, 0);
                getCalParam().add(getYear(), constraintsYear);
                
                java.awt.GridBagConstraints constraintsNext = new java.awt.GridBagConstraints();
                constraintsNext.gridx = 4; constraintsNext.gridy = 0;
                constraintsNext.insets = new java.awt.Insets(4, 4, 4, 4);
                getCalParam().add(getNext(), constraintsNext);
                
                java.awt.GridBagConstraints constraintsyearincrease = new java.awt.GridBagConstraints();
                constraintsyearincrease.gridx = 3; constraintsyearincrease.gridy = 0;
                constraintsyearincrease.fill = java.awt.GridBagConstraints.VERTICAL;
                constraintsyearincrease.weighty = 1.0;
                constraintsyearincrease.insets = new java.awt.Insets(4, 0, 4, 4);
                
                
                
                getCalParam().setBorder(new TitledBorder(null, null, TitledBorder.LEFT, TitledBorder.TOP));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCalParam;
    }
    
    
    //to get the date selection from the calendar panel
    public void getDate(java.awt.event.ActionEvent event) {
        // The month is the combo index plus one, the day is the clicked item's action command and
        // the year is the combo text; month and day pass through Util.createDoubleDigits. For
        // March, day 5 and 2021 the raw parts are "3", "5" and "2021". The field is written before
        // dispose so that WindowHandler finds it non-empty and leaves it alone.
        strDt = Util.createDoubleDigits(""+(this.getMonth().getSelectedIndex()+1) )+"/"+Util.createDoubleDigits(event.getActionCommand())+"/"+this.getYear().getSelectedItem();
        dateField.setText(strDt);
        dispose();
    }
    
    //contant pane for the calendar window
    private JPanel getJFrameContentPane() {
        // Root of the dialog, holding the header-and-grid container in the centre of a
        // BorderLayout; the first call creates the whole widget tree through the nested lazy
        // getters.
        if (ivjJFrameContentPane == null) {
            try {
                ivjJFrameContentPane = new JPanel();
                ivjJFrameContentPane.setName("JFrameContentPane");
                ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
                getJFrameContentPane().add(getUNCCalendarPane(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJFrameContentPane;
    }
    
    //Sunday Label
    private JLabel getJLabel1() {
        // The weekday headers share one pattern: created once, etched border, bold 12-point Arial,
        // centred text. Being cached, the same instances are removed and re-added on every
        // rebuild.
        if (ivjJLabel1 == null) {
            try {
                ivjJLabel1 = new JLabel();
                ivjJLabel1.setName("JLabel1");
                ivjJLabel1.setBorder(new EtchedBorder());
                ivjJLabel1.setAlignmentY(0.5F);
                ivjJLabel1.setText("Sun");
                ivjJLabel1.setVerticalTextPosition(SwingConstants.CENTER);
                ivjJLabel1.setAlignmentX(0.5F);
                ivjJLabel1.setFont(new Font("Arial", Font.BOLD, 12));
                ivjJLabel1.setVerticalAlignment(SwingConstants.CENTER);
                ivjJLabel1.setHorizontalAlignment(SwingConstants.CENTER);
                ivjJLabel1.setBackground(Color.cyan );
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel1;
    }
    
    //Monday Label
    private JLabel getJLabel2() {
        if (ivjJLabel2 == null) {
            try {
                ivjJLabel2 = new JLabel();
                ivjJLabel2.setName("JLabel2");
                ivjJLabel2.setBorder(new EtchedBorder());
                ivjJLabel2.setText("Mon");
                ivjJLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
                ivjJLabel2.setAlignmentX(0.5F);
                ivjJLabel2.setFont(new Font("Arial", Font.BOLD, 12));
                ivjJLabel2.setHorizontalAlignment(SwingConstants.CENTER);
                ivjJLabel2.setBackground(Color.cyan );
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel2;
    }
    
    //Tuesday Label
    private JLabel getJLabel3() {
        if (ivjJLabel3 == null) {
            try {
                ivjJLabel3 = new JLabel();
                ivjJLabel3.setName("JLabel3");
                ivjJLabel3.setBorder(new EtchedBorder());
                ivjJLabel3.setText("Tue");
                ivjJLabel3.setHorizontalTextPosition(SwingConstants.CENTER);
                ivjJLabel3.setAlignmentX(0.5F);
                ivjJLabel3.setFont(new Font("Arial", Font.BOLD, 12));
                ivjJLabel3.setHorizontalAlignment(SwingConstants.CENTER);
                ivjJLabel3.setBackground(Color.cyan );
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel3;
    }
    
    //Wednesday Label
    private JLabel getJLabel4() {
        if (ivjJLabel4 == null) {
            try {
                ivjJLabel4 = new JLabel();
                ivjJLabel4.setName("JLabel4");
                ivjJLabel4.setBorder(new EtchedBorder());
                ivjJLabel4.setText("Wed");
                ivjJLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
                ivjJLabel4.setAlignmentX(0.5F);
                ivjJLabel4.setFont(new Font("Arial", Font.BOLD, 12));
                ivjJLabel4.setHorizontalAlignment(SwingConstants.CENTER);
                ivjJLabel4.setBackground(Color.cyan );
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel4;
    }
    
    //Saturday lable
    private JLabel getJLabel5() {
        // Saturday header despite the number 5; both grid builders add it after labels 6 and 7.
        if (ivjJLabel5 == null) {
            try {
                ivjJLabel5 = new JLabel();
                ivjJLabel5.setName("JLabel5");
                ivjJLabel5.setBorder(new EtchedBorder());
                ivjJLabel5.setText("Sat");
                ivjJLabel5.setHorizontalTextPosition(SwingConstants.CENTER);
                ivjJLabel5.setAlignmentX(0.5F);
                ivjJLabel5.setFont(new Font("Arial", Font.BOLD, 12));
                ivjJLabel5.setHorizontalAlignment(SwingConstants.CENTER);
                ivjJLabel5.setBackground(Color.cyan );
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel5;
    }
    
    //Thursday Lable
    private JLabel getJLabel6() {
        if (ivjJLabel6 == null) {
            try {
                ivjJLabel6 = new JLabel();
                ivjJLabel6.setName("JLabel6");
                ivjJLabel6.setBorder(new EtchedBorder());
                ivjJLabel6.setText("Thu");
                ivjJLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
                ivjJLabel6.setAlignmentX(0.5F);
                ivjJLabel6.setFont(new Font("Arial", Font.BOLD, 12));
                ivjJLabel6.setHorizontalAlignment(SwingConstants.CENTER);
                ivjJLabel6.setBackground(Color.cyan );
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel6;
    }
    
    //Friday Label
    private JLabel getJLabel7() {
        if (ivjJLabel7 == null) {
            try {
                ivjJLabel7 = new JLabel();
                ivjJLabel7.setName("JLabel7");
                ivjJLabel7.setBorder(new EtchedBorder());
                ivjJLabel7.setText("Fri");
                ivjJLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
                ivjJLabel7.setAlignmentX(0.5F);
                ivjJLabel7.setFont(new Font("Arial", Font.BOLD, 12));
                ivjJLabel7.setHorizontalAlignment(SwingConstants.CENTER);
                ivjJLabel7.setBackground(Color.cyan );
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel7;
    }
    
    /**
     * Adds January to December in order so the selected index equals Calendar's zero-based month,
     * which generateCalendar, the day arrays and getDate all rely on. It reads dateField, so the
     * field must be set before the first call.
     */
    private JComboBox getMonth() {
        if (ivjMonth == null) {
            try {
                ivjMonth = new JComboBox();
                ivjMonth.setName("Month");
                ivjMonth.setMaximumRowCount(12);
                getMonth().addItem("January");
                getMonth().addItem("February");
                getMonth().addItem("March");
                getMonth().addItem("April");
                getMonth().addItem("May");
                getMonth().addItem("June");
                getMonth().addItem("July");
                getMonth().addItem("August");
                getMonth().addItem("September");
                getMonth().addItem("October");
                getMonth().addItem("November");
                getMonth().addItem("December");
                
                int selectedIndex = 0;
                String dateString = dateField.getText();
                // Text longer than seven characters is taken as month/day/year, and the part
                // before the first slash picks the month: "03/15/2021" gives "03", index 2. If
                // parsing throws, handleException logs it and January stays selected, since the
                // first item added to an empty combo is selected automatically.
                if(dateString.length()>7) {
                    dateString=dateString.substring(0,dateString.indexOf("/"));
                    selectedIndex=Integer.parseInt(dateString)-1;
                } else {
                    // With no usable date the current month is shown; for a field named
                    // Constants.FROM_DATE it is one month earlier, wrapping January (0) to
                    // December (11), while getYear drops the year by one in that same case.
                    selectedIndex = Today.get(Calendar.MONTH);
                    // a "from" date starts one month back
                    if(Constants.FROM_DATE.equalsIgnoreCase(dateField.getName())){
                        if(selectedIndex==0) selectedIndex=11;
                        else selectedIndex=selectedIndex-1;
                    }
                }
                ivjMonth.setSelectedIndex(selectedIndex);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMonth;
    }
    
    /**
     * Alt+N presses the button through the mnemonic; its listener is attached later by
     * initConnections.
     */
    private JButton getNext() {
        if (ivjNext == null) {
            try {
                ivjNext = new JButton();
                ivjNext.setName("Next");
                ivjNext.setMnemonic('N');
                ivjNext.setText(">>");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjNext;
    }
    
    /**
     * Alt+P counterpart of the next button.
     */
    private JButton getPrevious() {
        if (ivjPrevious == null) {
            try {
                ivjPrevious = new JButton();
                ivjPrevious.setName("Previous");
                ivjPrevious.setMnemonic('P');
                ivjPrevious.setText("<<");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPrevious;
    }
    
    /**
     * Header across the top, grid filling the rest.
     */
    private JPanel getUNCCalendarPane() {
        if (ivjUNCCalendarPane == null) {
            try {
                ivjUNCCalendarPane = new JPanel();
                ivjUNCCalendarPane.setName("UNCCalendarPane");
                ivjUNCCalendarPane.setLayout(new java.awt.BorderLayout());
                getUNCCalendarPane().add(getCalParam(), "North");
                getUNCCalendarPane().add(getCalendarPane(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjUNCCalendarPane;
    }
    
    /**
     * Lists years newest first, so index 0 is the current year and a higher index is an earlier
     * year, giving current year minus 1999 entries; next and previous depend on this order.
     */
    private JComboBox getYear() {
        if (ivjYear == null) {
            try {
                ivjYear = new JComboBox();
                ivjYear.setName("Year");
                ivjYear.setPreferredSize(new java.awt.Dimension(60, 23));
                int year = Today.get(Calendar.YEAR);
                // years listed from the current one down to 2000
                int yearcount = year;
                while(yearcount>=2000) {
                    ivjYear.addItem(String.valueOf(yearcount));
                    yearcount--;
                }
                String yearString = dateField.getText();
                // A last slash past index 2 means text like "03/15/2021" (last slash at 5), whose
                // tail "2021" is selected. On a non-editable combo, setSelectedItem keeps the
                // current year selected when that text is not in the list.
                if(yearString.lastIndexOf("/")>2) {
                    yearString=yearString.substring(yearString.lastIndexOf("/")+1);
                    ivjYear.setSelectedItem(yearString);
                } else {
                    // In January a FROM_DATE field starts on December of the previous year,
                    // matching the month getMonth picks in that case.
                    if(dateField.getName().equalsIgnoreCase(Constants.FROM_DATE)&&Today.get(Calendar.MONTH)==0)
                        year=year-1;
                    ivjYear.setSelectedItem(year+"");
                }
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjYear;
    }
    
    //if any excepton occurs to avoid irregular termination of calendar window
    private void handleException(Throwable exception) {
        System.err.println("Exception occurred in UNCCalendar");
        exception.printStackTrace(System.err);
    }
    
    /**
     * Listeners are attached only after the content pane has built every control, so the
     * selections made while the combos are filled fire no handlers.
     */
    private void initConnections() throws Exception {
        getPrevious().addActionListener(ivjEventHandler);
        getNext().addActionListener(ivjEventHandler);
        getMonth().addActionListener(ivjEventHandler);
        getYear().addActionListener(ivjEventHandler);
    }
    
    //initialitation of the calendar window
    private void initialize() {
        // Order matters: the content pane is built first (the combos read dateField), then
        // listeners are attached and the first grid is drawn. setVisible comes last because, with
        // the dialog modal, it blocks until the dialog closes.
        this.setName("UNCCalendar");
        this.setResizable(false);
        this.setSize(350, 250);
        this.setContentPane(getJFrameContentPane());
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        try {
            initConnections();
        } catch (Exception exception) {
        };
        this.setTitle("Calendar");
        this.setModal(true);
        generateCalendar();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Registered before the dialog is shown so that the empty-field fallback also covers the
        // first close.
        addWindowListener(new WindowHandler(this));
        Dimension frameSize = getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        // Puts the top-left corner a quarter of the way across and down the screen, e.g. (480,
        // 270) on a 1920x1080 screen.
        setLocation(screenSize.width/4, screenSize.height/4);
        this.setVisible(true);
    }
    
    /**
     * Switches to the system look-and-feel and opens the picker on a new, empty text field; the
     * constructor call blocks until the dialog closes.
     */
    public static void main(String[] args) {
        try {
            javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
            UNCCalendar aUNCCalendar = new UNCCalendar(new JTextField());
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of UNCCalendar");
            exception.printStackTrace(System.out);
        }
    }

    public void month_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
        // The +1 on both sides leaves this the same as comparing the zero-based months; today is
        // cleared when either the month or the year differs from dt's.
        if( (dt.get(Calendar.MONTH)+1!=this.getMonth().getSelectedIndex()+1) || (dt.get(Calendar.YEAR)!=Integer.parseInt((String)this.getYear().getSelectedItem())) ) {
            today=false;
        }
        generateCalendar();
        return;
    }
    
    /**
     * Each combo change below fires that combo's action event, so month_ActionPerformed and
     * Year_ActionPerformed rebuild the grid along the way before the final generateCalendar.
     */
    public void next_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
        // Moves forward within the year; December wraps to January when a later year is listed,
        // and the year changes as the comment below describes.
        if (this.getMonth().getSelectedIndex()!=this.getMonth().getItemCount()-1) {
            this.getMonth().setSelectedIndex(this.getMonth().getSelectedIndex()+1);
        }
        else if (this.getYear().getSelectedIndex()>0) {
            // At index 0, the current year, December is the last reachable month and the click
            // only redraws. The year moves only while the shown year is below dt's year plus 30,
            // so with dt in 2021, December of 2050 moves to January but keeps 2050.
            this.getMonth().setSelectedIndex(0);
            // the year list is descending, so the next year sits one index up
            if(Integer.parseInt((String)this.getYear().getSelectedItem())<dt.get(Calendar.YEAR)+30)
            this.getYear().setSelectedIndex(getYear().getSelectedIndex()-1);
        }
        // Clears today once the new view differs from dt's month or year, so generateCalendar
        // marks day 1 in orange.
        if( (dt.get(Calendar.MONTH)+1!=this.getMonth().getSelectedIndex()+1) || (dt.get(Calendar.YEAR)!=Integer.parseInt((String)this.getYear().getSelectedItem())) ) {
            today=false;
        }
        generateCalendar();
        return;
    }
    
    /**
     * Steps back one month; in January it selects December and the year text minus one, so January
     * 2021 becomes December 2020, while at the oldest listed year (2000) January stays put.
     */
    public void previous_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
        if (this.getMonth().getSelectedIndex()!=0) {
            this.getMonth().setSelectedIndex(this.getMonth().getSelectedIndex()-1);
        }
        else if (this.getYear().getSelectedIndex()<this.getYear().getItemCount()-1) {
            // January wraps to December and the year text is lowered by one, unless the oldest
            // listed year is shown.
            this.getMonth().setSelectedItem((String)this.getMonth().getItemAt(11));
            // Chosen by text rather than index; since the list holds consecutive years, this is
            // the entry one index further down. The month change just above has already fired a
            // rebuild showing December of the old year.
            this.getYear().setSelectedItem(new String(String.valueOf(Integer.parseInt((String)this.getYear().getSelectedItem())-1)));
        }
        if( (dt.get(Calendar.MONTH)+1!=this.getMonth().getSelectedIndex()+1) || (dt.get(Calendar.YEAR)!=Integer.parseInt((String)this.getYear().getSelectedItem())) ) {
            today=false;
        }
        generateCalendar();
        
    }
    
    /**
     * Same check as the month handler; it runs when a year is picked directly and when next or
     * previous set the year.
     */
    public void Year_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
        if( (dt.get(Calendar.MONTH)+1!=this.getMonth().getSelectedIndex()+1) || (dt.get(Calendar.YEAR)!=Integer.parseInt((String)this.getYear().getSelectedItem())) ) {
            today=false;
        }
        generateCalendar();
    }
}
