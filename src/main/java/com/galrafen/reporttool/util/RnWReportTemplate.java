/*
 * Turns report templates into PDF files, HTML pages and print jobs, and saves or loads templates
 * by Java serialization. A template is either a ready JFreeReport or a ReportBean. Each output
 * method turns a ReportBean into a JFreeReport with executeReportBeanTemplate, which collects the
 * column names and types of the supplied table models, checks them against every leaf of the
 * bean's band tree with check4DataExists, and then builds the report through Report. The PDF
 * methods run one or more reports into a single PDFOutputTarget opened on a path prepared by
 * setFilePath. check4DataExists leaves its error text in the static dataNotFound buffer, and the
 * builder shows that text in a dialog, so the buffer is shared by every caller.
 */
package com.galrafen.reporttool.util;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PRAcroForm;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.SimpleBookmark;
import com.galrafen.common.tools.treebuilder.util.DnDJTree;
import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.reporttool.Report;
import com.galrafen.reporttool.bean.ElementBean;
import com.galrafen.reporttool.bean.ReportBean;
import com.galrafen.reporttool.test.TestRT;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.jfree.report.CustomPageDefinition;
import org.jfree.report.JFreeReport;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.gui.base.ReportPane;
import org.jfree.report.modules.output.pageable.base.PageableReportProcessor;
import org.jfree.report.modules.output.pageable.pdf.PDFOutputTarget;
import org.jfree.report.modules.output.table.html.DirectoryHtmlFilesystem;
import org.jfree.report.modules.output.table.html.HtmlProcessor;

public class RnWReportTemplate {

    static PreviewFrame frame;
    Object reportTemplate;
    /**
     * Holds the messages about missing columns and image paths from the latest check4DataExists
     * call. Each call replaces it, and executeReportBeanTemplate reads it right afterwards for its
     * error dialog, so builds running at the same time would share one buffer.
     */
    private static StringBuffer dataNotFound;

    /**
     * To check whether the getTemplate object implemented Serializable Interface
     *
     * @param rptTemplate
     */
    static void checkSerial(Object rptTemplate) {
        // Only the fields declared by the object's own class are listed. Inherited fields are left
        // out, so a superclass field is never reported.
        Field[] fields = rptTemplate.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            // The test uses each field's declared type, not the value it holds. A field typed
            // Object that holds a serializable value is listed as not serializable, and so is
            // every primitive field, because no primitive class is assignable to Serializable.
            if (Serializable.class.isAssignableFrom(fields[i].getType())) {
                System.out.println("Serialize Field " + fields[i] + " class " + fields[i].getClass());
            } else {
                System.out.println("Not Serialize Field " + fields[i] + " class " + fields[i].getClass());
            }
        }
    }

    /**
     * To Merge the given PDF files into one output file.
     *
     * @param fileNames
     * @param outputFileName
     * @return
     */
    public static boolean concatPDF(List fileNames, String outputFileName) {
        // Stays null until the first input file has been read, so the catch branch closes the
        // document only once it exists.
        Document document = null;
        try {
            // Counts the pages already copied, so each later file's bookmarks can be shifted past
            // them. With inputs of 3 and 5 pages, a bookmark to page 2 of the second file becomes
            // page 5 in the merged output.
            int pageOffset = 0;
            ArrayList master = new ArrayList();
            String outFile = outputFileName;
            PdfCopy writer = null;
            for (int f = 0; f < fileNames.size(); f++) {
                PdfReader reader = new PdfReader(fileNames.get(f).toString());
                // Turns named destinations into explicit page references before the pages are
                // copied, so bookmarks and links still reach the right pages after the pages move.
                reader.consolidateNamedDestinations();
                int n = reader.getNumberOfPages();
                List bookmarks = SimpleBookmark.getBookmark(reader);
                if (bookmarks != null) {
                    if (pageOffset != 0) {
                        // The first file needs no shift because its pages keep their numbers.
                        SimpleBookmark.shiftPageNumbers(bookmarks, pageOffset, null);
                    }
                    master.addAll(bookmarks);
                }
                pageOffset += n;

                // The output file is created only here, from the size and rotation of the first
                // input's first page. Every later input is copied into this same writer.
                if (f == 0) {
                    document = new Document(reader.getPageSizeWithRotation(1));
                    writer = new PdfCopy(document, new FileOutputStream(outFile));
                    document.open();
                }
                // PdfReader numbers pages from 1, so the counter is raised before use and takes
                // the values 1 to n.
                for (int i = 0; i < n;) {
                    ++i;
                    PdfImportedPage page = writer.getImportedPage(reader, i);
                    writer.addPage(page);
                    System.out.println("Processed page " + i);
                }
                // Form fields of each input are copied along with its pages when the input has an
                // AcroForm.
                PRAcroForm form = reader.getAcroForm();
                if (form != null) {
                    writer.copyAcroForm(reader);
                }
            }
            // The bookmarks gathered from all inputs, already shifted, become the outline of the
            // merged file.
            if (master.size() > 0) {
                writer.setOutlines(master);
            }
            // Closing the document finishes the PDF structure in the output file.
            document.close();
            return true;
        } catch (Exception e) {
            // Any failure returns false, and a partly written output file may remain. An
            // unreadable input ends up here. So does an empty list: document is still null when
            // close is called, and no file is created.
            e.printStackTrace();
            if (document != null && document.isOpen()) {
                try {
                    document.close();
                } catch (Exception ec) {
                }
            }
            return false;
        }
    }

    /**
     * To write/Store the Object into the given file by serialization.
     *
     * @param rptTemplate
     * @param fileName
     * @return
     */
    public static boolean write(Object rptTemplate, String fileName) {
        // Returns false without touching the file system when either argument is null.
        boolean saved = false;
        if (rptTemplate == null || fileName == null) {
            return saved;
        }
        ObjectOutputStream oos = null;
        try {
            // Creates or truncates the target file before anything is written, so a failed write
            // can leave an empty or partial file behind.
            oos = new ObjectOutputStream(new FileOutputStream(fileName));
            oos.writeObject(rptTemplate);
            saved = true;
        } catch (FileNotFoundException e) {
            System.out.println("Output File not Found : ");
            e.printStackTrace();
            return saved;
        } catch (java.io.IOException e) {
            System.out.println("Writing Object Error : ");
            e.printStackTrace();
            return saved;
        } catch (Exception e) {
            System.out.println("Error : Can't Write Object.");
            e.printStackTrace();
        } finally {
            // The finally block runs on every path, including the early returns in the catch
            // blocks, so the stream is closed whenever it was opened.
            try {
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException ec) {
            }
        }
        return saved;
    }

    /**
     * To Read the getTemplate object specified in the fileName.
     *
     * @param fileName Location of the RptTemplate.
     * @return reportTemplate Object.
     */
    public static Object read(String fileName) {
        // Returns null for a null name, a missing file, or any read or class-loading error, so
        // callers must check the result before casting and using it.
        Object rptTemplate = null;
        if (fileName == null) {
            System.out.println("File Name is null.");
            return rptTemplate;
        }
        File f = new File(fileName);
        // A missing file returns null at once, with no message and without trying to open a
        // stream.
        if (f.exists()) {
            System.out.println("File Name is exist");
        } else {
            return null;
        }
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(fileName));
            ois = new ObjectInputStream(fis);
            // The object comes back as stored. Its class must be on the classpath, or a
            // ClassNotFoundException goes to the generic branch and null is returned.
            rptTemplate = ois.readObject();
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return rptTemplate;
        } catch (Exception e) {
            e.printStackTrace();
            return rptTemplate;
        } finally {
            try {
                // Closing the ObjectInputStream also closes the file stream under it. The file
                // stream is closed on its own only when building the object stream failed, for
                // example because the file has no valid serialization header.
                if (ois != null) {
                    ois.close();
                } else if (fis != null) {
                    fis.close();
                }
            } catch (IOException ec) {
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rptTemplate;
    }

    /**
     * This method is to edit outputFileName file path and check and create that
     * file exists or not
     *
     * @param outputFileName
     * @return
     */
    private static File setFilePath(String outputFileName) {
        // Turns an output name into a PDF File in a directory that exists, creating missing
        // directories on the way. Returns null when the name is null or the directory cannot be
        // made.
        File file = null;
        String fileName = "";
        String filePath = "";
        try {
            if (outputFileName == null)
                return null;
            file = new File(outputFileName);
            fileName = file.getName();
            // The directory is the text before the last occurrence of the name, minus the one
            // separator character before it. For "/data/out/report" this gives name "report" and
            // directory "/data/out". For a bare name such as "report" the index is 0 and
            // substring(0, -1) throws, so the catch returns new File("report") without adding .pdf
            // and without creating anything.
            filePath = outputFileName.substring(0, outputFileName.lastIndexOf(fileName) - 1);
            file = new File(filePath);
            // mkdirs also creates every missing parent. If the directory neither exists nor can be
            // made, null tells the callers to write nothing.
            if (file.exists() || file.mkdirs()) {
                // ".pdf" is looked for anywhere in the name, not just at the end. "report" becomes
                // "report.pdf", while "a.pdf.bak" is left as it is.
                if (fileName.indexOf(".pdf") == -1)
                    fileName += ".pdf";
                file = new File(filePath + File.separator + fileName);
                return file;
            } else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        }
    }

    /**
     * This method is to generate a file for an given Table Model.
     *
     * @param rptTemplate
     */
    public static void executeWithDifferentData(Object rptTemplate, String outputFileName, Object rpttableModel, boolean Append) {
        // Pairs each template with the table model at the same index and writes all the reports
        // into one PDF. The size of the template list drives the loop, so the model list must be
        // at least as long. A ReportBean is first built into a JFreeReport, and any other entry is
        // cast straight to JFreeReport. Every exception is printed and swallowed, so the caller
        // gets no sign that something failed.
        File file = null;
        Object reportObj = null;

        PageableReportProcessor proc = null;
        PDFOutputTarget target = null;
        OutputStream out = null;
        Object tableModel = null;
        try {
            file = setFilePath(outputFileName);
            if (file != null) {
                // With Append true the new PDF bytes go after the file's current content. With
                // false, the file is truncated first.
                out = new BufferedOutputStream(new FileOutputStream(file, Append));

                if ((rptTemplate instanceof java.util.List) && (rpttableModel instanceof java.util.List)) {
                    int size = ((java.util.List) rptTemplate).size();
                    for (int i = 0; i < size; i++) {
                        reportObj = ((java.util.List) rptTemplate).get(i);
                        tableModel = ((java.util.List) rpttableModel).get(i);
                        if (reportObj instanceof ReportBean && tableModel instanceof TableModel) {
                            reportObj = RnWReportTemplate.executeReportBeanTemplate((ReportBean) reportObj, (TableModel) tableModel);
                        }
                        // The output target is opened only once, from the first report's page
                        // definition and configuration. Later reports in the list are processed
                        // into the same target, so they become further pages of one PDF that uses
                        // that first setup.
                        if (i == 0) {
                            target = new PDFOutputTarget(out);
                            target.open();
                            target.beginPage(((JFreeReport) reportObj).getPageDefinition(), 0);
                            target.setEmbedFonts(false);
                            target.configure(((JFreeReport) reportObj).getReportConfiguration());
                        }
                        ((JFreeReport) reportObj).setData((TableModel) tableModel);
                        proc = new PageableReportProcessor((JFreeReport) reportObj);
                        proc.setOutputTarget(target);
                        proc.processReport();
                    }//for
                } else {
                    // A single template with a single model goes through the same steps without
                    // the loop.
                    reportObj = rptTemplate;
                    tableModel = rpttableModel;
                    if (reportObj instanceof ReportBean) {
                        reportObj = RnWReportTemplate.executeReportBeanTemplate((ReportBean) reportObj, (TableModel) tableModel);
                    }
                    target = new PDFOutputTarget(out);
                    target.open();
                    target.beginPage(((JFreeReport) reportObj).getPageDefinition(), 0);
                    target.setEmbedFonts(false);
                    target.configure(((JFreeReport) reportObj).getReportConfiguration());
                    ((JFreeReport) reportObj).setData((TableModel) tableModel);
                    proc = new PageableReportProcessor((JFreeReport) reportObj);
                    proc.setOutputTarget(target);
                    proc.processReport();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // endPage and close finish the PDF on every path. The raw stream is closed
                // directly only when no target was ever created, for example when building the
                // first report failed.
                if (target != null) {
                    target.endPage();
                    target.close();
                } else if (out != null) {
                    out.close();
                }
                proc = null;
                tableModel = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * This method is to generate a file for an given Table Model.
     *
     * @param rptTemplate
     */
    public static void executeWithDifferentData(Object rptTemplate, String outputFileName, List rpttableModel, boolean Append) {
        // Works like the TableModel variant, but each model entry is a LinkedHashMap. Its
        // "ItemBand" entry gives the rows, and its optional "Header" and "Footer" entries feed the
        // header and footer fields through the LinkedHashMap builder. An argument whose static
        // type is List picks this overload, while an Object argument picks the other one.
        File file = null;
        Object reportObj = null;

        PageableReportProcessor proc = null;
        PDFOutputTarget target = null;
        OutputStream out = null;
        LinkedHashMap tableModel = null;
        try {
            file = setFilePath(outputFileName);
            if (file != null) {
                out = new BufferedOutputStream(new FileOutputStream(file, Append));
                if ((rptTemplate instanceof java.util.List) && (rpttableModel instanceof java.util.List)) {
                    int size = ((java.util.List) rptTemplate).size();
                    for (int i = 0; i < size; i++) {
                        reportObj = ((java.util.List) rptTemplate).get(i);
                        // Every entry must be a LinkedHashMap, or the cast throws and ends the
                        // whole run in the catch block.
                        tableModel = (LinkedHashMap) rpttableModel.get(i);
                        if (reportObj instanceof com.galrafen.reporttool.bean.ReportBean && tableModel instanceof LinkedHashMap) {
                            reportObj = RnWReportTemplate.executeReportBeanTemplate((ReportBean) reportObj, tableModel);
                        }
                        // As in the other variant, the target is set up from the first report and
                        // shared by every later report in the list.
                        if (i == 0) {
                            target = new PDFOutputTarget(out);
                            target.open();
                            target.beginPage(((JFreeReport) reportObj).getPageDefinition(), 0);
                            target.setEmbedFonts(false);
                            target.configure(((JFreeReport) reportObj).getReportConfiguration());
                        }
                        ((JFreeReport) reportObj).setData((TableModel) tableModel.get("ItemBand"));
                        proc = new PageableReportProcessor((JFreeReport) reportObj);
                        proc.setOutputTarget(target);
                        proc.processReport();
                    }//for
                } else {
                    reportObj = rptTemplate;
                    // A single template uses only the first map in the list and ignores the rest.
                    // An empty list makes get(0) throw, and the exception is swallowed below.
                    tableModel = (LinkedHashMap) rpttableModel.get(0);
                    if (reportObj instanceof com.galrafen.reporttool.bean.ReportBean) {
                        reportObj = RnWReportTemplate.executeReportBeanTemplate((ReportBean) reportObj, tableModel);
                    }
                    target = new PDFOutputTarget(out);
                    target.open();
                    target.beginPage(((JFreeReport) reportObj).getPageDefinition(), 0);
                    target.setEmbedFonts(false);
                    target.configure(((JFreeReport) reportObj).getReportConfiguration());
                    ((JFreeReport) reportObj).setData((TableModel) tableModel.get("ItemBand"));
                    proc = new PageableReportProcessor((JFreeReport) reportObj);
                    proc.setOutputTarget(target);
                    proc.processReport();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (target != null) {
                    target.endPage();
                    target.close();
                } else if (out != null) {
                    out.close();
                }
                proc = null;
                tableModel = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * This method is to generate a file for an given Table Model.
     *
     * @param rptTemplate
     */
    public static void executeWithSameData(Object rptTemplate, String outputFileName, TableModel tableModel, boolean append) {
        // Runs one or more templates against the same table model into one PDF. In a list, entries
        // that are not ReportBeans are skipped. A build that returns null stops the loop, and the
        // reports written before it stay in the file.
        File file = null;
        Object reportObj = rptTemplate;

        PageableReportProcessor proc = null;
        PDFOutputTarget target = null;
        OutputStream out = null;
        System.out.println("Welcome to same data");
        try {
            file = setFilePath(outputFileName);
            if (file != null) {
                FileOutputStream fos = new FileOutputStream(file, append);
                out = new BufferedOutputStream(fos);
                if (rptTemplate instanceof java.util.List) {
                    int size = ((java.util.List) rptTemplate).size();
                    for (int i = 0; i < size; i++) {
                        reportObj = ((java.util.List) rptTemplate).get(i);
                        //Template objects other than ReportBean are skipped
                        if (reportObj instanceof com.galrafen.reporttool.bean.ReportBean) {
                            reportObj = RnWReportTemplate.executeReportBeanTemplate((ReportBean) reportObj, tableModel);
                            // executeReportBeanTemplate returns null after it has shown its own
                            // dialog, when a band refers to a column the model lacks or the build
                            // threw. Processing stops at that template.
                            if (reportObj == null) {
                                System.out.println("Data MisMatch");
                                break;
                            }
                            System.out.println("Append" + append);
                            // The target is created when the index is 0, from that template's page
                            // definition, and reused for every later template.
                            if (i == 0) {
                                System.out.println("Append" + append);
                                target = new PDFOutputTarget(out);
                                target.open();
                                target.beginPage(((JFreeReport) reportObj).getPageDefinition(), 0);
                                target.setEmbedFonts(false);
                                target.configure(((JFreeReport) reportObj).getReportConfiguration());
                            }
                            ((JFreeReport) reportObj).setData(tableModel);
                            proc = new PageableReportProcessor((JFreeReport) reportObj);
                            proc.setOutputTarget(target);
                            proc.processReport();
                            System.out.println("Finished PDF");
                        }
                    }//for
                } else {
                    reportObj = rptTemplate;
                    if (reportObj instanceof com.galrafen.reporttool.bean.ReportBean) {
                        reportObj = RnWReportTemplate.executeReportBeanTemplate((ReportBean) reportObj, tableModel);
                    }
                    // null here can only come from a failed ReportBean build. A template of any
                    // other type goes on and is cast to JFreeReport.
                    if (reportObj != null) {
                        target = new PDFOutputTarget(out);
                        target.open();
                        target.beginPage(((JFreeReport) reportObj).getPageDefinition(), 0);
                        target.setEmbedFonts(false);
                        target.configure(((JFreeReport) reportObj).getReportConfiguration());
                        ((JFreeReport) reportObj).setData(tableModel);
                        proc = new PageableReportProcessor((JFreeReport) reportObj);
                        proc.setOutputTarget(target);
                        proc.processReport();
                    } else {
                        System.out.println("Data MisMatch in Template");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (target != null) {
                    target.endPage();
                    target.close();
                } else if (out != null) {
                    out.close();
                }
                proc = null;
                tableModel = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This method is to generate a file for an given Table Model.
     *
     * @param rptTemplate
     */
    public static void executeWithSameData(Object rptTemplate, String outputFileName, LinkedHashMap tableModel, boolean append) {
        // Same flow as the TableModel variant, but the data comes as a map with "ItemBand" and
        // optional "Header" and "Footer" tables. The whole map goes to the builder, so the header
        // and footer fields can be checked and bound.
        File file = null;
        Object reportObj = rptTemplate;

        PageableReportProcessor proc = null;
        PDFOutputTarget target = null;
        OutputStream out = null;
        System.out.println("Welcome to same data");
        try {
            file = setFilePath(outputFileName);
            if (file != null) {
                FileOutputStream fos = new FileOutputStream(file, append);
                out = new BufferedOutputStream(fos);
                if (rptTemplate instanceof java.util.List) {
                    int size = ((java.util.List) rptTemplate).size();
                    for (int i = 0; i < size; i++) {
                        reportObj = ((java.util.List) rptTemplate).get(i);
                        //Template objects other than ReportBean are skipped
                        if (reportObj instanceof com.galrafen.reporttool.bean.ReportBean) {
                            reportObj = RnWReportTemplate.executeReportBeanTemplate((ReportBean) reportObj, tableModel);
                            if (reportObj == null) {
                                System.out.println("Data MisMatch");
                                break;
                            }
                            System.out.println("Append" + append);
                            if (i == 0) {
                                System.out.println("Append" + append);
                                target = new PDFOutputTarget(out);
                                target.open();
                                target.beginPage(((JFreeReport) reportObj).getPageDefinition(), 0);
                                target.setEmbedFonts(false);
                                target.configure(((JFreeReport) reportObj).getReportConfiguration());
                            }
                            ((JFreeReport) reportObj).setData((TableModel) tableModel.get("ItemBand"));
                            proc = new PageableReportProcessor((JFreeReport) reportObj);
                            proc.setOutputTarget(target);
                            proc.processReport();
                            System.out.println("Finished PDF");
                        }
                    }//for
                } else {
                    reportObj = rptTemplate;
                    if (reportObj instanceof com.galrafen.reporttool.bean.ReportBean) {
                        reportObj = RnWReportTemplate.executeReportBeanTemplate((ReportBean) reportObj, tableModel);
                    }
                    if (reportObj != null) {
                        target = new PDFOutputTarget(out);
                        target.open();
                        target.beginPage(((JFreeReport) reportObj).getPageDefinition(), 0);
                        target.setEmbedFonts(false);
                        target.configure(((JFreeReport) reportObj).getReportConfiguration());
                        ((JFreeReport) reportObj).setData((TableModel) tableModel.get("ItemBand"));
                        proc = new PageableReportProcessor((JFreeReport) reportObj);
                        proc.setOutputTarget(target);
                        proc.processReport();
                    } else {
                        System.out.println("Data MisMatch in Template");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (target != null) {
                    target.endPage();
                    target.close();
                } else if (out != null) {
                    out.close();
                }
                proc = null;
                tableModel = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a ReportBean into a report and prints it. With isShowPrintDialog false, it sends the
     * report straight to the default printer, using the ReportPane as the Pageable. Failures in
     * that branch are swallowed without a message, and only a print that returns normally logs
     * success.
     */
    public static void printReport(Object rptTemplate, TableModel tableModel, boolean isShowPrintDialog) {
        Object jReportObject = null;
        if (rptTemplate instanceof com.galrafen.reporttool.bean.ReportBean) {
            jReportObject = RnWReportTemplate.executeReportBeanTemplate((ReportBean) rptTemplate, tableModel);
            boolean success = true;
            if (!isShowPrintDialog) {
                ReportPane reportPane = null;
                PrinterJob printerJob = null;
                try {
                    reportPane = new ReportPane((JFreeReport) jReportObject);
                    printerJob = PrinterJob.getPrinterJob();
                    printerJob.setJobName("Print TT Report");
                    printerJob.setPageable(reportPane);
                    printerJob.print();
                } catch (Exception exception) {
                    success = false;
                } finally {
                    reportPane = null;
                    printerJob = null;
                    if (success) {
                        System.out.println("Printed SuccessFully.......to the Default Printer");
                    }
                }
            } else {
                ReportPane reportPane = null;
                Book book = null;
                PrinterJob printerJob = null;
                try {
                    reportPane = new ReportPane((JFreeReport) jReportObject);
                    book = new Book();
                    printerJob = PrinterJob.getPrinterJob();
                    printerJob.setJobName("Print Report");

                    // The default page is fetched and then replaced by the report's own first page
                    // format. The page definition must be a CustomPageDefinition, or the cast
                    // throws into the error dialog.
                    PageFormat pageFormat = printerJob.defaultPage();
                    pageFormat = ((CustomPageDefinition) ((JFreeReport) jReportObject).getPageDefinition()).getPageFormat(0);
                    printerJob.defaultPage(pageFormat);

                    // Every page of the pane is added to the book with that one format, so all
                    // pages print with the format of page 0.
                    for (int i = 0; i < reportPane.getNumberOfPages(); i++) {
                        book.append(reportPane.getPrintable(i), pageFormat);
                    }
                    // printDialog returns false when the user cancels, and then nothing is sent to
                    // the printer.
                    boolean doPrint = printerJob.printDialog();
                    if (doPrint) {
                        printerJob.setPageable(book);
                        printerJob.print();
                    }
                } catch (Exception exception) {
                    // In the dialog branch, errors are shown to the user as well as printed to the
                    // console.
                    exception.printStackTrace();
                    JOptionPane.showMessageDialog(null, "Error: Print Report \n " + exception.getMessage());
                } finally {
                    book = null;
                    printerJob = null;
                    reportPane = null;
                }
            }
        } else {
            javax.swing.JOptionPane.showMessageDialog(null, "Not a ReportBean:PrintWithSameData");
        }
    }

    /**
     * Same as the TableModel variant. The map lets the builder also bind "Header" and "Footer"
     * fields, with rows taken from "ItemBand".
     */
    public static void printReport(Object rptTemplate, LinkedHashMap tableModel, boolean isShowPrintDialog) {
        Object jReportObject = null;
        if (rptTemplate instanceof com.galrafen.reporttool.bean.ReportBean) {
            jReportObject = RnWReportTemplate.executeReportBeanTemplate((ReportBean) rptTemplate, tableModel);
            boolean success = true;
            if (!isShowPrintDialog) {
                ReportPane reportPane = null;
                PrinterJob printerJob = null;
                try {
                    reportPane = new ReportPane((JFreeReport) jReportObject);
                    printerJob = PrinterJob.getPrinterJob();
                    printerJob.setJobName("Print TT Report");
                    printerJob.setPageable(reportPane);
                    printerJob.print();
                } catch (Exception exception) {
                    success = false;
                } finally {
                    reportPane = null;
                    printerJob = null;
                    if (success) {
                        System.out.println("Printed SuccessFully.......to the Default Printer");
                    }
                }
            } else {
                ReportPane reportPane = null;
                Book book = null;
                PrinterJob printerJob = null;
                try {
                    reportPane = new ReportPane((JFreeReport) jReportObject);
                    book = new Book();
                    printerJob = PrinterJob.getPrinterJob();
                    printerJob.setJobName("Print Report");

                    PageFormat pageFormat = printerJob.defaultPage();
                    // The report's first page format replaces the printer default and is used for
                    // every appended page.
                    pageFormat = ((CustomPageDefinition) ((JFreeReport) jReportObject).getPageDefinition()).getPageFormat(0);
                    printerJob.defaultPage(pageFormat);

                    for (int i = 0; i < reportPane.getNumberOfPages(); i++) {
                        book.append(reportPane.getPrintable(i), pageFormat);
                    }
                    boolean doPrint = printerJob.printDialog();
                    if (doPrint) {
                        printerJob.setPageable(book);
                        printerJob.print();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    JOptionPane.showMessageDialog(null, "Error: Print Report \n " + exception.getMessage());
                } finally {
                    book = null;
                    printerJob = null;
                    reportPane = null;
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, "Not a ReportBean:PrintWithSameData");
        }
    }

    /**
     * Prints straight to the default printer, with no dialog. For a template that is not a
     * ReportBean only a message is shown, and the report variable is still null when the pane is
     * built. Any exception clears success, so the console line appears only after print returns
     * normally.
     */
    public static void PrintWithSameData(Object rptTemplate, TableModel tableModel) {
        boolean success = true;
        ReportPane reportPane = null;
        Object jReportObject = null;
        PrinterJob printerJob = null;
        try {
            if (rptTemplate instanceof com.galrafen.reporttool.bean.ReportBean) {
                jReportObject = RnWReportTemplate.executeReportBeanTemplate((ReportBean) rptTemplate, tableModel);
            } else {
                javax.swing.JOptionPane.showMessageDialog(null, "Not a ReportBean:PrintWithSameData");
            }
            reportPane = new ReportPane((JFreeReport) jReportObject);
            printerJob = PrinterJob.getPrinterJob();
            printerJob.setJobName("Print TT Report");
            printerJob.setPageable(reportPane);
            printerJob.print();
        } catch (Exception exception) {
            success = false;
        } finally {
            reportPane = null;
            printerJob = null;
            if (success) {
                System.out.println("Printed SuccessFully.......to the Default Printer");
            }
        }
    }

    /**
     * Same as the TableModel variant, except that the builder gets the whole map of "Header",
     * "ItemBand" and "Footer" tables.
     */
    public static void PrintWithSameData(Object rptTemplate, LinkedHashMap tableModel) {
        boolean success = true;
        ReportPane reportPane = null;
        Object jReportObject = null;
        PrinterJob printerJob = null;
        try {
            if (rptTemplate instanceof com.galrafen.reporttool.bean.ReportBean) {
                jReportObject = RnWReportTemplate.executeReportBeanTemplate((ReportBean) rptTemplate, tableModel);
            } else {
                javax.swing.JOptionPane.showMessageDialog(null, "Not a ReportBean:PrintWithSameData");
            }
            reportPane = new ReportPane((JFreeReport) jReportObject);
            printerJob = PrinterJob.getPrinterJob();
            printerJob.setJobName("Print TT Report");
            printerJob.setPageable(reportPane);
            printerJob.print();
        } catch (Exception exception) {
            success = false;
        } finally {
            reportPane = null;
            printerJob = null;
            if (success) {
                System.out.println("Printed SuccessFully.......to the Default Printer");
            }
        }
    }

    /**
     * This method is to generate a file for an given Table Model.
     *
     * @param rptTemplate
     */
    public static void generateHtmlOutput(Object rptTemplate, String fileName, TableModel tableModel) {
        // Writes HTML output through HtmlProcessor with a DirectoryHtmlFilesystem. Unlike the PDF
        // methods, the name is not passed through setFilePath, so no directory is created and no
        // suffix check is made. Exceptions are printed and swallowed.
        Object reportObj = rptTemplate;
        HtmlProcessor proc = null;
        try {
            if (rptTemplate instanceof java.util.List) {
                int Size = ((java.util.List) rptTemplate).size();
                for (int i = 0; i < Size; i++) {
                    reportObj = ((java.util.List) rptTemplate).get(i);
                    if (reportObj instanceof com.galrafen.reporttool.bean.ReportBean) {
                        // A failed build returns null, and the setData call that follows then
                        // throws. That sends control to the catch and ends the loop for the
                        // remaining templates.
                        reportObj = RnWReportTemplate.executeReportBeanTemplate((ReportBean) reportObj, tableModel);
                    }
                    ((JFreeReport) reportObj).setData(tableModel);
                    proc = new HtmlProcessor((JFreeReport) reportObj);
                    proc.setStrictLayout(false);
                    // Each template in a list gets its own output named from fileName, a 1-based
                    // index and ".html". For fileName "out" the names are "out1.html", "out2.html"
                    // and so on.
                    proc.setFilesystem(new DirectoryHtmlFilesystem(new File(fileName + (i + 1) + ".html")));
                    proc.processReport();
                }//for
            } else {
                reportObj = rptTemplate;
                if (reportObj instanceof com.galrafen.reporttool.bean.ReportBean) {
                    reportObj = RnWReportTemplate.executeReportBeanTemplate((ReportBean) reportObj, tableModel);
                }
                System.out.println("inseide come");
                ((JFreeReport) reportObj).setData(tableModel);
                proc = new HtmlProcessor((JFreeReport) reportObj);
                proc.setStrictLayout(false);
                // A single template writes to fileName with ".html" added, so "out" becomes
                // "out.html".
                proc.setFilesystem(new DirectoryHtmlFilesystem(new File(fileName + ".html")));
                proc.processReport();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            proc = null;
        }
    }

    /**
     * This method is to return the report for an given Table Model.
     *
     * @param rptTemplate
     */
    public static JFreeReport executeReportBeanTemplate(Object rptTemplate, TableModel tableModel) {
        // Builds a JFreeReport from a ReportBean and one table model. It maps each column name to
        // a type word, merges in the bean's extra data fields, and checks the bean's band tree
        // against that map. It returns null, after showing a dialog, when the check fails or
        // anything throws.
        ReportBean reportBean = (ReportBean) rptTemplate;
        JFreeReport rptTpt = null;
        List dataFields = null;
        try {
            dataFields = new ArrayList();
            java.util.LinkedHashMap linkedDataFields = new java.util.LinkedHashMap();
            // Column types are compared by exact class, so subclasses such as BigDecimal or
            // java.sql.Timestamp fall through to "String". For example, columns Name (String),
            // Amount (Double) and Due (Date) give {Name=String, Amount=Number, Due=Date}.
            for (int i = 0; i < tableModel.getColumnCount(); i++) {
                dataFields.add(i, tableModel.getColumnName(i));
                Class classType = tableModel.getColumnClass(i);
                String dataType = null;
                if (classType == Integer.class || classType == Short.class || classType == Long.class || classType == Double.class || classType == Number.class || classType == Float.class) {
                    dataType = "Number";
                } else if (classType == Date.class) {
                    dataType = "Date";
                } else//The remaing Objects Are Taken as String
                {
                    dataType = "String";
                }
                // A repeated column name keeps a single entry, in its first position, with the
                // type of the later column.
                linkedDataFields.put(tableModel.getColumnName(i), String.valueOf(dataType));
            }
            if (reportBean.getExtraDataFieldsMap() != null) {
                List extraList = new ArrayList(reportBean.getExtraDataFieldsMap().keySet());
                dataFields.addAll(extraList);
            }
            Iterator iter = dataFields.iterator();
            int index = 0;
            while (iter.hasNext()) {
                System.out.println("DataField" + iter.next().toString());
                index++;
            }

            if (reportBean.getExtraDataFieldsMap() != null) {
                // The extra fields are put after the columns, so an extra field with a column's
                // name replaces that column's type with the bean's value.
                linkedDataFields.putAll(reportBean.getExtraDataFieldsMap());
            }
            System.out.println(linkedDataFields);
            HierarchyNode root = (HierarchyNode) reportBean.getTreeModel().getRoot();
            // Every leaf element of the band tree must refer to a name in this map, or to an image
            // file that exists, before any report is built.
            if (check4DataExists(root, linkedDataFields)) {
                Report rpt = new Report();

                // Sets the name on the bean's own property bean, so the template passed in is
                // changed and keeps "SampleReport" after the call.
                reportBean.getReportPropertyBean().setReportName("SampleReport");
                rpt.setBandsTree(new DnDJTree((HierarchyNode) reportBean.getTreeModel().getRoot()));
                rpt.setGroupList(reportBean.getGroupList());
                // The model handed to Report is the same one the callers later set as the report's
                // data.
                rpt.setTableModel(tableModel);
                rpt.setReportProperties(reportBean.getReportPropertyBean());
                rpt.setDataFields(linkedDataFields);
                rpt.setParameters(reportBean.getLinkedParameters());
                rpt.showDesignReport(true);
                rpt.setReportPage();
                rptTpt = rpt.getReport();
            } else {
                // The dialog shows the list of problems that check4DataExists has just collected.
                javax.swing.JOptionPane.showMessageDialog(null, dataNotFound);
                return null;
            }
        } catch (Exception e) {
            // Any exception in building shows a generic dialog and returns null. Callers cannot
            // tell this apart from a failed data check except by the dialog text.
            javax.swing.JOptionPane.showMessageDialog(null, "Error: RnWReport Template \n executeReportBeanTemplate");
            e.printStackTrace();
            return null;
        } finally {
            dataFields = null;
        }
        return rptTpt;
    }

    /**
     * Fetch the TableModel metadata and adds it to datafield map.
     *
     * @param tableModel
     * @param prefix
     * @return The datafield map for the given header name
     */
    private static java.util.LinkedHashMap addDataField(TableModel tableModel, String prefix) {
        // Lists one entry per column, under the prefixed column name, with the same type words as
        // the builder. For example, prefix "HEADER." and a Date column "Issued" give
        // "HEADER.Issued" -> "Date". A column name that repeats keeps one entry.
        java.util.LinkedHashMap dataFields = new java.util.LinkedHashMap();
        int cols = tableModel.getColumnCount();
        for (int i = 0; i < cols; i++) {
            String key = tableModel.getColumnName(i);
            Class classType = tableModel.getColumnClass(i);
            String dataType = null;
            if (classType == Integer.class || classType == Short.class || classType == Long.class || classType == Double.class || classType == Number.class || classType == Float.class) {
                dataType = "Number";
            } else if (classType == Date.class) {
                dataType = "Date";
            } else//The remaing Objects Are Taken as String
            {
                dataType = "String";
            }
            dataFields.put(prefix + key, dataType);
        }
        return dataFields;
    }

    /**
     * This method is to return the report for an given Table Model Linked
     * hashMap.
     *
     * @param rptTemplate
     */
    public static JFreeReport executeReportBeanTemplate(Object rptTemplate, java.util.LinkedHashMap tableMap) {
        // Builds a JFreeReport from a ReportBean and a map of "ItemBand", "Header" and "Footer"
        // table models. Only "ItemBand" is required. Field names are collected from all the
        // present tables and checked against the band tree before the report is built.
        ReportBean reportBean = (ReportBean) rptTemplate;
        JFreeReport rptTpt = null;
        List dataFields = null;
        System.out.println("execute");
        try {
            dataFields = new ArrayList();
            java.util.LinkedHashMap linkedDataFields = new java.util.LinkedHashMap();
            // A missing "ItemBand" entry gives null here. addDataField then throws on it, so the
            // catch shows the generic dialog and null is returned.
            TableModel tableModel = (TableModel) (tableMap.get("ItemBand"));
            TableModel headerTableModel = (TableModel) tableMap.get("Header");
            TableModel footerTableModel = (TableModel) tableMap.get("Footer");
            if (headerTableModel != null) {
                // Entries are added in order: header with "HEADER.", item band with no prefix,
                // footer with "FOOTER.", then the bean's extra fields. A later entry replaces an
                // earlier one only when the full key is the same, so the prefixes keep header and
                // footer columns apart from item columns.
                linkedDataFields.putAll(addDataField(headerTableModel, "HEADER."));
            }
            linkedDataFields.putAll(addDataField(tableModel, ""));
            if (footerTableModel != null) {
                linkedDataFields.putAll(addDataField(footerTableModel, "FOOTER."));
            }
            if (reportBean.getExtraDataFieldsMap() != null) {
                List extraList = new ArrayList(reportBean.getExtraDataFieldsMap().keySet());
                dataFields.addAll(extraList);
            }
            if (reportBean.getExtraDataFieldsMap() != null) {
                linkedDataFields.putAll(reportBean.getExtraDataFieldsMap());
            }
            HierarchyNode root = (HierarchyNode) reportBean.getTreeModel().getRoot();
            if (check4DataExists(root, linkedDataFields)) {
                Report rpt = new Report();
                reportBean.getReportPropertyBean().setReportName("SampleReport");
                rpt.setBandsTree(new DnDJTree((HierarchyNode) reportBean.getTreeModel().getRoot()));
                rpt.setGroupList(reportBean.getGroupList());
                rpt.setTableModel(tableModel);
                // The header and footer models may be null when the map has no such entry.
                rpt.setHeaderTableModel(headerTableModel);
                rpt.setFooterTableModel(footerTableModel);
                rpt.setReportProperties(reportBean.getReportPropertyBean());
                rpt.setDataFields(linkedDataFields);
                rpt.setParameters(reportBean.getLinkedParameters());
                rpt.showDesignReport(true);
                rpt.setReportPage();
                rptTpt = rpt.getReport();
            } else {
                javax.swing.JOptionPane.showMessageDialog(null, dataNotFound);
                return null;
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error: RnWReport Template \n executeReportBeanTemplate");
            e.printStackTrace();
            return null;
        } finally {
            dataFields = null;
        }
        return rptTpt;
    }

    /**
     * Walks the band tree in preorder and checks only the leaves. Each node's user object must be
     * a ReportInfo. The walk does not stop at the first problem, so the message collects every
     * wrong reference and the result is false if any leaf failed.
     */
    private static boolean check4DataExists(HierarchyNode root, java.util.LinkedHashMap dataFieldsMap) {
        boolean isExist = true;
        Enumeration enume = root.preorderEnumeration();
        int i = 0;
        // Replaced on each call, so the text always describes the latest tree and map that were
        // checked.
        dataNotFound = new StringBuffer();
        System.out.println("Data" + dataFieldsMap);
        while (enume.hasMoreElements()) {
            Object obj = enume.nextElement();
            HierarchyNode node = (HierarchyNode) obj;
            ElementBean element = ((ReportInfo) node.getUserObject()).getElement();
            if (node.isLeaf()) {
                if (element.getType() == RTConstants.ELEMENT_BEAN_DATA_FIELD) {
                    // Data field and aggregate elements must name a key of the field map in their
                    // data property. Prefixed header and footer names count only when the map
                    // holds them with the prefix.
                    if (!dataFieldsMap.containsKey(element.getData())) {
                        dataNotFound.append("\n " + element.getElementName() + " : Contains Wrong Column Data: ").append(element.getData());
                        isExist = false;
                    }
                } else if (element.getType() == RTConstants.ELEMENT_EXPRESSION_DATA_FIELD) {
                    // conditional expression: both display and flag columns must exist
                    if (!dataFieldsMap.containsKey(element.getDispName())) {
                        // Because the flag column is checked only in the else branch, an
                        // expression missing both columns reports only its display column.
                        dataNotFound.append("\n Conditional Expression " + element.getElementName() + " : Contains Wrong Column Data: ").append(element.getDispName());
                        isExist = false;
                    } else if (!dataFieldsMap.containsKey(element.getFlagName())) {
                        dataNotFound.append("\n Conditional Expression " + element.getElementName() + " : Contains Wrong Column Data: ").append(element.getFlagName());
                        isExist = false;
                    }
                } else if (element.getType() == RTConstants.ELEMENT_BEAN_RICHTEXT_EDITOR || element.getType() == RTConstants.ELEMENT_BEAN_SHELL) {
                } else if (element.getType() == RTConstants.ELEMENT_BEAN_SUM
                        || element.getType() == RTConstants.ELEMENT_BEAN_MAX
                        || element.getType() == RTConstants.ELEMENT_BEAN_MIN
                        || element.getType() == RTConstants.ELEMENT_BEAN_AVERAGE
                        || element.getType() == RTConstants.ELEMENT_BEAN_PERCENTAGE) {
                    // All five aggregate kinds are checked the same way and reported under the
                    // "Sum" label.
                    if (!dataFieldsMap.containsKey(element.getData())) {
                        dataNotFound.append("\n Sum " + element.getElementName() + " : Contains Wrong Column Data: ").append(element.getData());
                        isExist = false;
                    }
                } else if (element.getType() == RTConstants.ELEMENT_BEAN_PICTURE) {
                    System.out.println("FileName:" + element.getFilename());
                    // The image path is checked on the local file system when the report is built.
                    // A relative path is resolved against the process's working directory.
                    File f = new File(element.getFilename());
                    if (!f.exists()) {
                        dataNotFound.append("\n Image " + element.getElementName() + " Path Incorrect ").append(element.getFilename());
                        isExist = false;
                    }
                }
            }
        }
        return isExist;
    }

    /**
     * The main method of RnWReportTemplate. It will read the Persistent Object
     * and write it as PDF with test data.
     *
     * @param args
     */
    public static void main(String arg[]) {
        // Demonstration run: sets three named parameters on a stored template, loads test header,
        // item and footer tables, and writes them to a PDF that replaces any existing file.
        RnWReportTemplate test = new RnWReportTemplate();
        java.util.LinkedHashMap map = new java.util.LinkedHashMap();
        ParameterBean ParamBean = new ParameterBean();
        // Parameters are stored under their own names, so a second bean with the same name would
        // replace the first. Each data type is a java.sql.Types code.
        ParamBean.setParamName("DFat");
        ParamBean.setDataType(java.sql.Types.DATE);
        ParamBean.setParamValue("8/09/2004 10:20:43");
        map.put(ParamBean.getParamName(), ParamBean);

        ParameterBean ParamBean1 = new ParameterBean();
        ParamBean1.setParamName("Number");
        ParamBean1.setDataType(java.sql.Types.DOUBLE);
        ParamBean1.setParamValue("12000");
        map.put(ParamBean1.getParamName(), ParamBean1);

        ParameterBean ParamBean2 = new ParameterBean();
        ParamBean2.setParamName("Name");
        ParamBean2.setDataType(java.sql.Types.VARCHAR);
        ParamBean2.setParamValue("J.Sample");
        map.put(ParamBean2.getParamName(), ParamBean2);

        // The folder under IIE_HOME where the designer keeps the templates and PDFs made without a
        // signed-in user; "color" is the template its own main designs.
        String userDir = System.getenv("IIE_HOME") + File.separator + "FileServer" + File.separator + "nullnullnull" + File.separator;
        // read is static and is called through the instance here. It returns null when the file is
        // missing, and the next call would then throw.
        ReportBean rptBean = (ReportBean) test.read(userDir + "ReportTemplates" + File.separator + "Clientside" + File.separator + "color_ClientConfig");
        rptBean.setLinkedParameters(map);
        DefaultTableModel header = TestRT.getHeader();
        DefaultTableModel itemband = TestRT.getItemBand();
        DefaultTableModel footer = TestRT.getFooter();

        // The keys must be exactly "Header", "ItemBand" and "Footer", because these are the names
        // the LinkedHashMap methods look up.
        LinkedHashMap tableData = new LinkedHashMap();
        tableData.put("Header", header);
        tableData.put("ItemBand", itemband);
        tableData.put("Footer", footer);
        // The LinkedHashMap overload is chosen. The path goes through setFilePath, which creates
        // the PDF directory when it is missing.
        test.executeWithSameData(rptBean, userDir + "PDF" + File.separator + "t.pdf", tableData, false);
    }
}
