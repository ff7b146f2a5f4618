/*
 * Runs a demo that opens a dashboard from a saved report template folder, feeds it an in-memory
 * employee table, and then keeps replacing that table. main asks DesignReportTemplate to build a
 * DashBoardThread for the template path and the first sample model, starts it, and then starts a
 * second thread. Every ten seconds that thread pushes one of two sample models into the dashboard
 * through setTableModel. The dashboard thread sits in a static field so the swapping thread
 * reaches the same instance, and swapping goes on while that instance reports isAlives. Three
 * factory methods build DefaultTableModel objects of eight columns with differing salary figures.
 */
package com.galrafen.reporttool.test;

import com.galrafen.iie.utils.EnvironmentVariables;
import com.galrafen.reporttool.ui.DesignReportTemplate;
import com.galrafen.reporttool.util.DashBoardThread;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JFrame;
import javax.swing.table.DefaultTableModel;

/**
 * Demo state lives in static fields because main and the nested MyThread share it without any
 * instance of this class.
 */
public class DashBoardExample {

    private static JFrame dummyMainFrame = null;
    /**
     * Set by main before the swapping thread starts; MyThread reads it on every loop pass, so
     * starting that thread first would make run dereference null.
     */
    private static DashBoardThread thread;

    /**
     * main returns right after starting both threads; the child thread is created from the main
     * thread and so is not a daemon, which keeps the JVM alive after main returns while its loop
     * runs.
     */
    public static void main(String args[]) throws Exception {

        HashMap hashMap = new HashMap();
        DesignReportTemplate dui = new DesignReportTemplate();
        // The template "Digital" as the designer saves it when no user is signed in. The returned
        // thread does nothing until start() is called below.
        thread = dui.DashBoard(new EnvironmentVariables().get("IIE_HOME") + File.separator + "FileServer" + File.separator + "nullnullnull"
                + File.separator + "ReportTemplates" + File.separator + "Clientside" + File.separator + "Digital_ClientConfig", getDefaultTableModel());
        // Started before the swapping thread is created, so the static field already holds this
        // instance when MyThread.run first reads it.
        thread.start();
        int i = 0;
        // MyThread is itself a Thread but is passed here only as a Runnable, so the new Thread is
        // what gets started and it executes MyThread.run; the MyThread object is never started on
        // its own.
        Thread childThread = new Thread(new MyThread());
        childThread.start();

    }

    /**
     * Builds the model the dashboard opens with: 17 rows, each holding two number strings, a name,
     * a department, a designation, a Date, a Double and an Integer. Each Date is taken from the
     * clock when this method runs, so every call yields fresh DOJ values; the Double and Integer
     * values are parsed from strings, e.g. "5105000.25" becomes 5105000.25.
     */
    public static DefaultTableModel getDefaultTableModel() {
        DefaultTableModel dtm = new DefaultTableModel(
                new Object[][]{
                    {"0001", "0001", "Alan Brook", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("5105000.25"), new Integer("-100")},
                    {"0001", "0002", "Peter Stone", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("5105000.25"), new Integer("-200")},
                    {"0001", "0001", "Simon Stone", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("15000"), new Integer("-200")},
                    {"0001", "0002", "Victor Hale", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("-8000"), new Integer("150")},
                    {"0001", "0002", "Sam Fielding", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("10000"), new Integer("200")},
                    {"0001", "0001", "James Stone", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("-10000"), new Integer("2000")},
                    {"0001", "0002", "George", "SSD", "IT Executive", new Date(System.currentTimeMillis()), new Double("10000"), new Integer("-1500")},
                    {"0001", "0002", "Bruno", "SSD", "IT Executive", new Date(System.currentTimeMillis()), new Double("10000"), new Integer("1500")},
                    {"0001", "0002", "Adam Kerr", "SSD", "Asst Manager", new Date(System.currentTimeMillis()), new Double("15000"), new Integer("-50")},
                    {"0001", "0001", "Robert Shaw", "SSD", "Manager", new Date(System.currentTimeMillis()), new Double("30000"), new Integer("-50")},
                    {"0001", "0002", "Andrew Sims", "NSS", "SE", new Date(System.currentTimeMillis()), new Double("8000"), new Integer("150")},
                    {"0001", "0001", "Arthur Mills", "ESD", "Senoir Eengg", new Date(System.currentTimeMillis()), new Double("12000"), new Integer("-250")},
                    {"0001", "0002", "Neil Parker", "Production", "JM", new Date(System.currentTimeMillis()), new Double("8000"), new Integer("-150")},
                    {"0001", "0001", "David Reed", "Production", "Executive", new Date(System.currentTimeMillis()), new Double("8000"), new Integer("-150")},
                    {"0001", "0002", "Peter Sharp", "Sales", "Area Manager", new Date(System.currentTimeMillis()), new Double("15000"), new Integer("250")},
                    {"0001", "0001", "Scott Parker", "Sales", "Sales Executive", new Date(System.currentTimeMillis()), new Double("10000"), new Integer("-200")},
                    {"0001", "0001", "Stephen Vale", "Sales", "Sales Executive", new Date(System.currentTimeMillis()), new Double("10000"), new Integer("-200")}

                },
                new String[]{
                    "Emp_No", "Emp_No1", "Emp_Name", "Department", "Designation", "DOJ", "Basic_Salary", "Gross_Salary"
                }) {

            // Read only through getCoumnClass, which returns the entry at the given position; a
            // position at or past this array's length throws ArrayIndexOutOfBoundsException.
            Class[] types = new Class[]{
                java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.util.Date.class, java.lang.Double.class,
                java.lang.Integer.class
            };
            // Editability by column position: 0 is read-only, 1 is editable, and every later
            // position falls outside the array and is treated as read-only by isCellEditable.
            boolean[] canEdit = new boolean[]{
                false, true
            };

            public Class getCoumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // The length check runs first and short-circuits, so for columnIndex 5 the test 5
                // < 2 fails and canEdit[5] is never read; for columnIndex 1 it returns canEdit[1],
                // which is true. rowIndex is ignored, so every row behaves alike.
                return columnIndex < canEdit.length && canEdit[columnIndex];
            }
        };

        return dtm;
    }

    /**
     * Second sample model, installed by MyThread on its first wake and on every other wake after
     * that. It has the same rows as getDefaultTableModel but mostly smaller Basic_Salary values,
     * e.g. the first row's 5105000.25 becomes 5000.25, and its third header reads EmpName instead
     * of Emp_Name.
     */
    public static DefaultTableModel getDefaultTableModel1() {
        DefaultTableModel dtm = new DefaultTableModel(
                new Object[][]{
                    {"0001", "0001", "Alan Brook", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("5000.25"), new Integer("-100")},
                    {"0001", "0002", "Peter Stone", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("5000.25"), new Integer("-200")},
                    {"0001", "0001", "Simon Stone", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("5000"), new Integer("-200")},
                    {"0001", "0002", "Victor Hale", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("-800"), new Integer("150")},
                    {"0001", "0002", "Sam Fielding", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("1000"), new Integer("200")},
                    {"0001", "0001", "James Stone", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("-10000"), new Integer("2000")},
                    {"0001", "0002", "George", "SSD", "IT Executive", new Date(System.currentTimeMillis()), new Double("10000"), new Integer("-1500")},
                    {"0001", "0002", "Bruno", "SSD", "IT Executive", new Date(System.currentTimeMillis()), new Double("10000"), new Integer("1500")},
                    {"0001", "0002", "Adam Kerr", "SSD", "Asst Manager", new Date(System.currentTimeMillis()), new Double("15000"), new Integer("-50")},
                    {"0001", "0001", "Robert Shaw", "SSD", "Manager", new Date(System.currentTimeMillis()), new Double("3000"), new Integer("-50")},
                    {"0001", "0002", "Andrew Sims", "NSS", "SE", new Date(System.currentTimeMillis()), new Double("800"), new Integer("150")},
                    {"0001", "0001", "Arthur Mills", "ESD", "Senoir Eengg", new Date(System.currentTimeMillis()), new Double("12000"), new Integer("-250")},
                    {"0001", "0002", "Neil Parker", "Production", "JM", new Date(System.currentTimeMillis()), new Double("800"), new Integer("-150")},
                    {"0001", "0001", "David Reed", "Production", "Executive", new Date(System.currentTimeMillis()), new Double("800"), new Integer("-150")},
                    {"0001", "0002", "Peter Sharp", "Sales", "Area Manager", new Date(System.currentTimeMillis()), new Double("1500"), new Integer("250")},
                    {"0001", "0001", "Scott Parker", "Sales", "Sales Executive", new Date(System.currentTimeMillis()), new Double("1000"), new Integer("-200")},
                    {"0001", "0001", "Stephen Vale", "Sales", "Sales Executive", new Date(System.currentTimeMillis()), new Double("10000"), new Integer("-200")}

                },
                new String[]{
                    "Emp_No", "Emp_No1", "EmpName", "Department", "Designation", "DOJ", "Basic_Salary", "Gross_Salary"
                }) {

            // Same column-class lookup and editability rules as in getDefaultTableModel.
            Class[] types = new Class[]{
                java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.util.Date.class, java.lang.Double.class,
                java.lang.Integer.class
            };
            boolean[] canEdit = new boolean[]{
                false, true
            };

            public Class getCoumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex < canEdit.length && canEdit[columnIndex];
            }
        };

        return dtm;
    }

    /**
     * Third sample with smaller Basic_Salary values again, e.g. 5000 in the first row and -80 in
     * the fourth, under the Emp_Name header; the alternation in MyThread switches between the
     * other two models.
     */
    public static DefaultTableModel getDefaultTableModel2() {
        DefaultTableModel dtm = new DefaultTableModel(
                new Object[][]{
                    {"0001", "0001", "Alan Brook", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("5000"), new Integer("-100")},
                    {"0001", "0002", "Peter Stone", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("5000"), new Integer("-200")},
                    {"0001", "0001", "Simon Stone", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("500"), new Integer("-200")},
                    {"0001", "0002", "Victor Hale", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("-80"), new Integer("150")},
                    {"0001", "0002", "Sam Fielding", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("10"), new Integer("200")},
                    {"0001", "0001", "James Stone", "SSD", "SE", new Date(System.currentTimeMillis()), new Double("-100"), new Integer("2000")},
                    {"0001", "0002", "George", "SSD", "IT Executive", new Date(System.currentTimeMillis()), new Double("100"), new Integer("-1500")},
                    {"0001", "0002", "Bruno", "SSD", "IT Executive", new Date(System.currentTimeMillis()), new Double("10"), new Integer("1500")},
                    {"0001", "0002", "Adam Kerr", "SSD", "Asst Manager", new Date(System.currentTimeMillis()), new Double("15000"), new Integer("-50")},
                    {"0001", "0001", "Robert Shaw", "SSD", "Manager", new Date(System.currentTimeMillis()), new Double("300"), new Integer("-50")},
                    {"0001", "0002", "Andrew Sims", "NSS", "SE", new Date(System.currentTimeMillis()), new Double("200"), new Integer("150")},
                    {"0001", "0001", "Arthur Mills", "ESD", "Senoir Eengg", new Date(System.currentTimeMillis()), new Double("1000"), new Integer("-250")},
                    {"0001", "0002", "Neil Parker", "Production", "JM", new Date(System.currentTimeMillis()), new Double("800"), new Integer("-150")},
                    {"0001", "0001", "David Reed", "Production", "Executive", new Date(System.currentTimeMillis()), new Double("800"), new Integer("-150")},
                    {"0001", "0002", "Peter Sharp", "Sales", "Area Manager", new Date(System.currentTimeMillis()), new Double("100"), new Integer("250")},
                    {"0001", "0001", "Scott Parker", "Sales", "Sales Executive", new Date(System.currentTimeMillis()), new Double("100"), new Integer("-200")},
                    {"0001", "0001", "Stephen Vale", "Sales", "Sales Executive", new Date(System.currentTimeMillis()), new Double("10000"), new Integer("-200")}

                },
                new String[]{
                    "Emp_No", "Emp_No1", "Emp_Name", "Department", "Designation", "DOJ", "Basic_Salary", "Gross_Salary"
                }) {

            // Same column-class lookup and editability rules as in getDefaultTableModel.
            Class[] types = new Class[]{
                java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.util.Date.class, java.lang.Double.class,
                java.lang.Integer.class
            };
            boolean[] canEdit = new boolean[]{
                false, true
            };

            public Class getCoumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex < canEdit.length && canEdit[columnIndex];
            }
        };

        return dtm;
    }

    /**
     * Alternates the dashboard's table model between two sample models; its counter records which
     * one was pushed last.
     */
    public static class MyThread extends Thread {

        /**
         * 0 means the next wake installs getDefaultTableModel1, and 1 means it installs
         * getDefaultTableModel.
         */
        int i = 0;

        public void run() {
            // swap between the two sample models every ten seconds while the dashboard runs
            while (thread.isAlives()) {
                try {
                    // sleep is static, so this pauses the thread running this loop for 10000 ms,
                    // i.e. ten seconds, before each swap; an interrupt throws
                    // InterruptedException, which the empty catch absorbs so the loop returns to
                    // its isAlives check.
                    Thread.currentThread().sleep(10000);
                    System.out.println("Waken uop");
                    // Trace: i starts at 0, so the wake at 10 s installs model 1 and sets i to 1;
                    // the wake at 20 s takes the else branch, reinstalls the first model and sets
                    // i back to 0, and the cycle repeats.
                    if (i == 0) {
                        // Each swap builds a fresh model, with new DOJ timestamps, and hands it to
                        // the dashboard thread; if this call throws, i is not updated and the same
                        // model is tried again on the next pass.
                        thread.setTableModel(getDefaultTableModel1());
                        i = 1;
                        System.out.println("Table 1");
                    } else {
                        thread.setTableModel(getDefaultTableModel());
                        i = 0;
                        // "Table 2" labels the model from getDefaultTableModel, the one the
                        // dashboard was opened with.
                        System.out.println("Table 2");
                    }
                } catch (Exception ex) {
                }
            }
        }
    }
}
