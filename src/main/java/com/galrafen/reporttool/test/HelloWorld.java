/*
 * Builds a JFreeReport layout in code, fills a small employee table model, binds the two and opens
 * the result in a preview window. CreateReport configures the shared report field band by band and
 * registers a salary sum and a row-hiding function. The field names these use must match the
 * column names made by CreateData. main builds the layout, attaches the data and then creates the
 * preview, and closing the preview ends the process.
 */
package com.galrafen.reporttool.test;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.jfree.report.ElementAlignment;
import org.jfree.report.ItemBand;
import org.jfree.report.JFreeReport;
import org.jfree.report.PageFooter;
import org.jfree.report.PageHeader;
import org.jfree.report.ReportFooter;
import org.jfree.report.ReportHeader;
import org.jfree.report.ShapeElement;
import org.jfree.report.TextElement;
import org.jfree.report.elementfactory.StaticShapeElementFactory;
import org.jfree.report.elementfactory.TextFieldElementFactory;
import org.jfree.report.function.ItemHideFunction;
import org.jfree.report.function.ItemSumFunction;
import org.jfree.report.modules.gui.base.PreviewFrame;

public class HelloWorld
{
  /**
   * Shared report that CreateReport configures in place and returns, so the returned object and
   * this field are the same instance.
   */
  private JFreeReport report = new JFreeReport();

  static class MyElement extends TextElement
  {
    private final HelloWorld owner;


    MyElement(HelloWorld owner)
    {

      this.owner=owner;

    }
public String getContentType() {

	return  super.getContentType();

}
  }

  /**
   * Listener for the preview frame: closing that window exits the whole JVM with status 0.
   */
  protected static class CloseHandler extends WindowAdapter
  {
    public void windowClosing(final WindowEvent event)
    {
      System.exit(0);
    }

  }

  /**
   * Builds 8 rows of 3 columns, with EmpNo as a String and Salary as an Integer so the sum
   * function can add it. Rows sharing an EmpNo sit together (100 three times, 101 twice, 102 three
   * times), which lets the hide function print each number once. The salaries add up to 77203.
   */
  public TableModel CreateData()
    {

   Object[] columnNames = {"EmpNo","EmpName","Salary"};
  DefaultTableModel dtm = new DefaultTableModel(columnNames,8);

  dtm.setValueAt("100",0,0);
  dtm.setValueAt("Alex",0,1);
  dtm.setValueAt(new Integer("20000"),0,2);
  dtm.setValueAt("100",1,0);
  dtm.setValueAt("Brian",1,1);
  dtm.setValueAt(new Integer("20001"),1,2);
  dtm.setValueAt("100",2,0);
  dtm.setValueAt("Carol",2,1);
  dtm.setValueAt(new Integer("20002"),2,2);
  dtm.setValueAt("101",3,0);
  dtm.setValueAt("Dana",3,1);
  dtm.setValueAt(new Integer("1200"),3,2);
  dtm.setValueAt("101",4,0);
  dtm.setValueAt("Evan",4,1);
  dtm.setValueAt(new Integer("5000"),4,2);
  dtm.setValueAt("102",5,0);
  dtm.setValueAt("Alex",5,1);
  dtm.setValueAt(new Integer("2000"),5,2);
  dtm.setValueAt("102",6,0);
  dtm.setValueAt("Dana",6,1);
  dtm.setValueAt(new Integer("4000"),6,2);
  dtm.setValueAt("102",7,0);
  dtm.setValueAt("Farah",7,1);
  dtm.setValueAt(new Integer("5000"),7,2);


   return dtm;
   }


  public  JFreeReport CreateReport()throws Exception
  {
    TextElement le;
    ShapeElement headerLine1;
    ShapeElement headerLine11;
    ShapeElement repElement;
    TextElement t1,t2,t3;
    TextElement lblEno,lblEname,lblSal;
    // Only used to reach the static Color.blue constant for the line shapes.
    Color c = new Color(0,0,0);


  // PageHeader ..................................................................


    PageHeader ph2 = new PageHeader();
    ph2.setDisplayOnFirstPage(true);
    ph2.setVisible(true);
    ph2.setName("Welcome");

    // The second-to-last argument is the null string and the last is the field name. The data has
    // no Title column, so the field is empty and the welcome text is what gets printed; the Foot
    // text and the column labels rely on the same behaviour.
    le = TextFieldElementFactory.createStringElement("le", new Rectangle2D.Double(25,0,150,20),Color.RED,
                                                       ElementAlignment.CENTER, ElementAlignment.BOTTOM,
                                                         null, "Welcome To Hello World","Title");

    ph2.addElement(le);

    report.setPageHeader(ph2);

// PageTotal Expression



    ItemSumFunction pagetotalfn = new ItemSumFunction("PageTotal");
    // Sums the Salary column into an expression named PageTotal, which is the field the pagetotal
    // element in the page footer reads, so the two names must stay in step.
    pagetotalfn.setField("Salary");
    report.addExpression(pagetotalfn.getInstance());




// pageFooter.....

      PageFooter  pageFoot = new PageFooter();
      // Placed at x 200, the same column as Salary. ##,###.## is the null-string argument, shown
      // only when PageTotal has no value, not a number format.
      TextElement pagetotal=TextFieldElementFactory.createStringElement("pagetotal", new Rectangle2D.Double(200,0,50,20), Color.BLACK,
                                                               ElementAlignment.LEFT, ElementAlignment.BOTTOM, null ,"##,###.##","PageTotal");
      pageFoot.addElement(pagetotal);
      pageFoot.setVisible(true);

// Foot text

    le = TextFieldElementFactory.createStringElement("le", new Rectangle2D.Double(20,20,100,20),Color.RED,ElementAlignment.LEFT,ElementAlignment.BOTTOM,
                                                             null,"Finished Report","Foot");

   pageFoot.addElement(le);

   report.setPageFooter(pageFoot);

/* Report Header , the label which is displayed at the start of every report
                   it is static value */


    ReportHeader rh1 = new ReportHeader();

   // Heading Line
    headerLine1 = StaticShapeElementFactory.createLineShapeElement("rephead",c.blue,
                                            new BasicStroke(),
                                            new Line2D.Double(0, 23, 0, 23));
    rh1.addElement(headerLine1);

    // Label ENo
    lblEno = TextFieldElementFactory.createStringElement("EmpNo", new Rectangle2D.Double(30,30,50,20),Color.BLUE,ElementAlignment.LEFT,
                                                ElementAlignment.BOTTOM, null,"EmpNo","-");


   // The labels use '-' as field name, which matches no column, so each prints its null-string
   // text. Their x positions 30, 100 and 200 roughly line up with the item fields at 0, 100 and
   // 200.
   rh1.addElement(lblEno);

    //Label Ename

   lblEname = TextFieldElementFactory.createStringElement("EmpName", new Rectangle2D.Double(100,30,50,20),Color.BLUE,ElementAlignment.LEFT,
                                               ElementAlignment.BOTTOM, null,"Empname","-");

     rh1.addElement(lblEname);

       //Label Salary

   lblSal = TextFieldElementFactory.createStringElement("Salary", new Rectangle2D.Double(200,30,50,20),Color.BLUE,ElementAlignment.LEFT,
                                               ElementAlignment.BOTTOM, null,"Salary","-");

     rh1.addElement(lblSal);

  // Horizontal line

    headerLine11 = StaticShapeElementFactory.createLineShapeElement("rephead1",c.blue,
                                            new BasicStroke(),
                                            new Line2D.Double(80, 60, 80, 60));
   rh1.addElement(headerLine11);

    report.setReportHeader(rh1);


 /*Item Band ......*/

    ItemBand bd = new ItemBand();

    // The item fields bind to EmpNo, EmpName and Salary by column name and print '-' for a null
    // cell. T1 is the name the hide function below targets.
    t1 = TextFieldElementFactory.createStringElement("T1", new Rectangle2D.Double(0,0,50,120),Color.BLUE,ElementAlignment.LEFT,
                                                ElementAlignment.BOTTOM, null,"-","EmpNo");
    bd.addElement(t1);

    new MyElement(this);


    t2 = TextFieldElementFactory.createStringElement("T2", new Rectangle2D.Double(100,0,50,120),Color.BLACK,ElementAlignment.LEFT,
                                                ElementAlignment.BOTTOM, null,"-","EmpName");
    bd.addElement(t2);


   t3 = TextFieldElementFactory.createStringElement("T3", new Rectangle2D.Double(200,0,50,120),Color.BLACK,ElementAlignment.LEFT,
                                                ElementAlignment.BOTTOM, null,"-","Salary");

    bd.addElement(t3);


   // Separator drawn in every item row at vertical offset 90.
   repElement = StaticShapeElementFactory.createHorizontalLine("s",Color.BLUE,
                                          new BasicStroke(), 90);

     bd.addElement(repElement);

   report.setItemBand(bd);

     // Hides T1 whenever EmpNo equals the previous row's value, so with CreateData's rows 100, 101
     // and 102 each print only on the first row of their run.
     ItemHideFunction hide = new ItemHideFunction();
     hide.setField("EmpNo");
     hide.setElement("T1");
     hide.setName("HIDE");

     report.addExpression(hide.getInstance());

 // Foot line

   ReportFooter rf = new ReportFooter();

   ShapeElement repfootline = StaticShapeElementFactory.createLineShapeElement("repfoot",c.blue,new BasicStroke(),new Line2D.Double(0, 23, 0, 23));

    rf.addElement(repfootline);

   report.setReportFooter(rf);

    return report;

  }

  public static void main(String args[])throws Exception
  {



    // The layout is built first and the data attached before the PreviewFrame is constructed, so
    // the frame gets a report that already holds its rows.
    HelloWorld helloworld = new HelloWorld();

    JFreeReport rep = helloworld.CreateReport();


    TableModel data = helloworld.CreateData();

    rep.setData(data);

    final PreviewFrame preview = new PreviewFrame(rep);

    preview.addWindowListener(new CloseHandler());

    preview.pack();
    preview.setVisible(true);
  }

}
