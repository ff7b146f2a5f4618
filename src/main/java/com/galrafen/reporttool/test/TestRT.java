/*
 * Supplies canned Swing table models for a report's item band, header and footer, plus a main that
 * only exercises StringTokenizer. Each getter builds a new fixed DefaultTableModel through an
 * anonymous subclass holding per-column arrays. isCellEditable indexes those arrays by column, so
 * every model keeps its first column read-only and the rest editable. The getters share no state.
 */
package com.galrafen.reporttool.test;

import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.table.DefaultTableModel;

public class TestRT {
    private static JFrame dummyMainFrame;

    public static void main(String[] args) {

        // The second argument is a set of single delimiter characters (P, a, g, e, space, o, f),
        // not a phrase, so the loop prints St1 and then St5.
        StringTokenizer st = new StringTokenizer("Page 1 of 5","Page of");
        while(st.hasMoreTokens()){
            System.out.println("St"+st.nextToken());
        }
        new HashMap();
        System.out.println("Form Closed.");
    }

    /**
     * Seventeen rows of eight columns. The first row's DOJ is parsed from a fixed string by the
     * deprecated Date(String) constructor, while every other row takes the current time at the
     * call, so those DOJ values differ between calls. Basic_Salary is a Double and Gross_Salary an
     * Integer, and both hold negative amounts.
     */
    public static DefaultTableModel getItemBand() {

        DefaultTableModel dtm = new DefaultTableModel(
            new Object[][]{{"0001", "0001", "Adam Green", "SSD", "SE",
                            new Date("10/12/2005"), new Double("5105000.25"),
                            new Integer("-25000")},
            {"0001", "0002", "Paul Hill", "SSD", "SE",
             new Date(System.currentTimeMillis()), new Double("5105000.25"),
             new Integer("-25000")},
            {"0001", "0001", "Sam Hill", "SSD", "SE",
             new Date(System.currentTimeMillis()), new Double("15000"),
             new Integer("-25000")},
            {"0001", "0002", "Victor Lane", "SSD", "SE",
             new Date(System.currentTimeMillis()), new Double("-8000"),
             new Integer("15000")},
            {"0001", "0002", "Simon Price", "SSD", "SE",
             new Date(System.currentTimeMillis()), new Double("10000"),
             new Integer("20000")},
            {"0001", "0001", "Jack Hill", "SSD", "SE",
             new Date(System.currentTimeMillis()), new Double("-10000"),
             new Integer("20000")},
            {"0001", "0002", "George", "SSD", "IT Executive",
             new Date(System.currentTimeMillis()), new Double("10000"),
             new Integer("-15000")},
            {"0001", "0002", "Ben", "SSD", "IT Executive",
             new Date(System.currentTimeMillis()), new Double("10000"),
             new Integer("15000")},
            {"0001", "0002", "Alan Reed", "SSD", "Asst Manager",
             new Date(System.currentTimeMillis()), new Double("15000"),
             new Integer("-25000")},
            {"0001", "0001", "Ryan Ford", "SSD", "Manager",
             new Date(System.currentTimeMillis()), new Double("30000"),
             new Integer("-50000")},
            {"0001", "0002", "Aaron Wells", "NSS", "SE",
             new Date(System.currentTimeMillis()), new Double("8000"),
             new Integer("15000")},
            {"0001", "0001", "Andy Marsh", "ESD", "Senoir Eengg",
             new Date(System.currentTimeMillis()), new Double("12000"),
             new Integer("-25000")},
            {"0001", "0002", "Neil Carter", "Production", "JM",
             new Date(System.currentTimeMillis()), new Double("8000"),
             new Integer("-15000")},
            {"0001", "0001", "Derek Stone", "Production", "Executive",
             new Date(System.currentTimeMillis()), new Double("8000"),
             new Integer("-15000")},
            {"0001", "0002", "Paul Baker", "Sales", "Area Manager",
             new Date(System.currentTimeMillis()), new Double("15000"),
             new Integer("25000")},
            {"0001", "0001", "Scott Carter", "Sales", "Sales Executive",
             new Date(System.currentTimeMillis()), new Double("10000"),
             new Integer("-20000")},
            {"0001", "0001", "Steve Young", "Sales", "Sales Executive",
             new Date(System.currentTimeMillis()), new Double("10000"),
             new Integer("-20000")}},
            new String[]{"Emp_No", "Emp_No1", "Emp_Name", "Department",
            "Designation", "DOJ", "Basic_Salary", "Gross_Salary"}) {
            // Indexed by column, so the order must match the eight column names; getColumnClass
            // lets JTable pick renderers and editors by type, for example Date for column 5.
            Class[] types = new Class[]{String.class, String.class, String.class, String.class,
                                        String.class, Date.class, Double.class, Integer.class};
            boolean[] canEdit = new boolean[]{
                false, true, true, true, true, true, true, true
            };
            public Class getColumnClass(int columnIndex) {

                return types[columnIndex];

            }
            // Column 0, Emp_No, is read-only and columns 1 to 7 are editable in every row. A
            // column index above 7 throws ArrayIndexOutOfBoundsException.
            public boolean isCellEditable(int rowIndex, int columnIndex) {

                return canEdit[columnIndex];
            }
        };
        return dtm;
    }

    /**
     * Single-row model with Company, Branch and City columns.
     */
    public static DefaultTableModel getHeader() {

        DefaultTableModel dtm = new DefaultTableModel(
            new Object[][]{{"XYZ Software Pvt Limited", "Bangalore", "India"}},
            new String[]{"Company", "Branch", "City"}) {
            Class[] types = new Class[]{String.class, String.class, String.class};
            boolean[] canEdit = new boolean[]{
                false, true, true
            };
            public Class getCoumnClass(int columnIndex) {

                return types[columnIndex];

            }
            // Only the Company column is locked; Branch and City can be edited.
            public boolean isCellEditable(int rowIndex, int columnIndex) {

                return canEdit[columnIndex];
            }
        };
        return dtm;

    }

    /**
     * Single-row model holding two display strings, Disp1 and Disp2.
     */
    public static DefaultTableModel getFooter() {

        DefaultTableModel dtm = new DefaultTableModel(
            new Object[][]{
            {"Thank You For your Support", "Welcomes you"}}, new String[]{
            "Disp1", "Disp2"}) {
            Class[] types = new Class[]{String.class, String.class};
            boolean[] canEdit = new boolean[]{
                false, true
            };
            public Class getCoumnClass(int columnIndex) {

                return types[columnIndex];

            }
            // Disp1 is read-only and Disp2 editable, and an index past 1 throws
            // ArrayIndexOutOfBoundsException.
            public boolean isCellEditable(int rowIndex, int columnIndex) {

                return canEdit[columnIndex];

            }

        };
        return dtm;

    }
}
