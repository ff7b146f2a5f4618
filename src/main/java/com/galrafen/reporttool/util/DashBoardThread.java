/*
 * Runs a full-screen dashboard window that a DesignReportTemplate fills from a table model and
 * rebuilds on a timer. The two-argument constructor builds the frame and Exit button; run wires
 * the close handlers, shows the first panel, then sleeps and queues a MyUIThread refresh on the
 * Swing event thread each cycle until the alive flag drops. The flag, the model, the template and
 * the current panel are shared between this thread and the event thread. Exit, window closing or a
 * null panel from the template all clear the flag.
 */
package com.galrafen.reporttool.util;

import com.galrafen.reporttool.ui.DesignReportTemplate;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

public class DashBoardThread extends Thread{
    DesignReportTemplate drtui ;
    TableModel tableModel;
    JFrame dialogFrame1;
    private long sleepSeconds;
    private Thread  uiThread ;
    private JButton exitBtn ;
    protected JPanel reportPanel;
    /**
     * Volatile so a false written by an event-thread listener is seen by the loop running on this
     * thread.
     */
    private volatile boolean alives;
    public DashBoardThread(){

    }
    public DashBoardThread(DesignReportTemplate drtui ,TableModel tableModel){
        System.out.println("Constur");
        this.drtui = drtui;
        this.tableModel = tableModel;
        // The value goes to Thread.sleep, so it is in milliseconds: 10 * 1000 gives a ten-second
        // refresh.
        sleepSeconds = (long)10*1000;
        dialogFrame1 = new JFrame("DIGITAL DASHBOARD SCREEN");
        dialogFrame1.getContentPane().setLayout(new BorderLayout());
        reportPanel = new JPanel();
        alives = true;
        exitBtn = new JButton("Exit");
        exitBtn.setSize(50,25);
        dialogFrame1.getContentPane().add(exitBtn, BorderLayout.SOUTH);
    }
    public void run(){
        try{
            // Exit clears the alive flag and the references, then disposes the frame. Closing the
            // window does the same.
            exitBtn.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent evt){
                            setAlives(false);
                            tableModel = null;
                            drtui = null;
                            dialogFrame1.dispose();
                        }
            }
            );
           dialogFrame1.addWindowListener(new WindowAdapter(){
                    public void windowClosing(WindowEvent evt){
                        setAlives(false);
                        tableModel = null;
                        drtui = null;
                        dialogFrame1.dispose();
                    }
            }
            );

            // The first panel is built and shown here, before the loop; if the template returns
            // null the flag is already false and no refresh is ever queued.
            setFrameProperties();
            // This loop runs while the thread is alive. It also ends when sleep throws, for
            // example on interrupt, and the catch below then ends the thread.
            while(isAlives()){
                Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                Thread.currentThread().sleep(getSleepSeconds());
                SwingUtilities.invokeLater(new MyUIThread());
            }
        }catch(Exception e){}
    }
    class MyUIThread implements Runnable{
        public MyUIThread(){
        }
        public void run(){
            try {
                        // Push the current model to the template, then swap the old panel for a
                        // fresh one. Any failure, such as drtui being null after close, is
                        // reported.
                        drtui.setTableModel(getTableModel());
                        // Removing first matters because adding to CENTER only replaces
                        // BorderLayout's reference; the old panel would otherwise stay a child of
                        // the content pane.
                        dialogFrame1.getContentPane().remove(reportPanel);
                        setFrameProperties();
                   }catch(Exception e){
                        System.out.println("Dashboard refresh failed");
                        e.printStackTrace();
                   }
        }

    }
    public TableModel getTableModel() {
        return tableModel;
    }
    public void setTableModel(TableModel tableModel) {
        this.tableModel = tableModel;
    }
    public long getSleepSeconds() {
        return sleepSeconds;
    }
    /**
     * Milliseconds, read at the start of each sleep, so a change applies from the next cycle.
     */
    public void setSleepSeconds(long sleepSeconds) {
        this.sleepSeconds = sleepSeconds;
    }
    /**
     * Asks the template for a new panel from the current model; pack followed by setSize at the
     * origin makes the frame fill the screen. A null panel stops further refreshes, and during a
     * refresh the old panel has already been removed, leaving only the Exit button.
     */
    private void setFrameProperties(){
        Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
        reportPanel = drtui.digitalDashBoard(getTableModel());
            if(reportPanel!=null){
                    dialogFrame1.getContentPane().add(reportPanel,BorderLayout.CENTER);
                    dialogFrame1.pack();
                    dialogFrame1.setLocation(0,0);
                    dialogFrame1.setSize(size);
                    dialogFrame1.setVisible(true);
                    dialogFrame1.requestFocus();
            }
            else{
                setAlives(false);
                    System.out.println( "Column Not Found Error");
            }
    }
    public boolean isAlives() {
        return alives;
    }
    public void setAlives(boolean alives) {
        this.alives = alives;
    }
}
