/*
 * A Swing table that fills itself from a delimited text stream read off a URL connection, keeps
 * every loaded row in a master list, and offers right-click actions on the table and its
 * selection. These actions are sorting, filtering, transposing, summing, copying, exporting or
 * mailing as CSV or XML, charting, and opening a report designer. loadData parses the stream
 * record by record and hands each data row to addRowToTable, which builds an IIETableModel around
 * the master list on the first row and appends to that list afterwards. filter and transpose each
 * install a new model over a fresh row list, and unfilter installs one over the master list again.
 * The popup built by showPopUpMenu and MenuListener are tied together only by the item labels,
 * which MenuListener matches to pick the method to run.
 */
package com.galrafen.rep.ui.dataContainer.table;

import com.galrafen.chart.ChartDrawer;
import com.galrafen.iie.utils.UNGStringTokenizer;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.ui.IIEMainFrame;
import com.galrafen.rep.ui.dataContainer.DataContainer;
import com.galrafen.rep.ui.report.ReportPane;
import com.galrafen.rep.ui.util.EmailFrame;
import com.galrafen.rep.ui.util.EmailSetupDialog;
import com.galrafen.rep.util.Constants;
import com.galrafen.rep.util.UserProperties;
import com.galrafen.rep.util.Util;
import com.galrafen.reporttool.ui.DesignReportTemplate;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.JTableHeader;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartPanel;

public class IIETable extends JTable implements DataContainer {
	protected static Logger logger = Logger.getLogger(IIETable.class.getName());
	/**
	 * Rebuilt on every right click on the header, and holds only the hide and show items for the
	 * column that was clicked.
	 */
	JPopupMenu popheader = null;
	/**
	 * Receives the load status text and leads to the report pane, which master-detail loading
	 * needs.
	 */
	TablePane tablePane = null;
	/**
	 * Rows added through addRowToTable or addRowToTableWOUTTP, in arrival order. It is null until
	 * the first row arrives, and that is how those methods know to build the model. unfilter
	 * rebuilds a model over this list.
	 */
	private Vector originalData = null;
	/**
	 * Column names captured with the first row, so unfilter can restore the load-time headers even
	 * after a transpose.
	 */
	private Vector colNames = null;
	private String fieldFromTree = "";
	/**
	 * Format keys passed to exportTo and mailTo, which also use them as the file suffix and in the
	 * dialog text.
	 */
	public static String XML_TYPE = "xml";
	public static String CSV_TYPE = "csv";
	/**
	 * Set by filter and cleared by unfilter; showPopUpMenu reads it to enable or disable the
	 * Unfilter item.
	 */
	public boolean isFiltered = false;

	public IIETable(TablePane tablePane) {
		this.tablePane = tablePane;
		// Columns keep their own widths instead of being squeezed to the viewport; addRowToTable
		// sets those widths.
		this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Cell, column and row selection are all enabled, so the header handler can select whole
		// columns and the popup can act on rectangular selections.
		this.setCellSelectionEnabled(true);
		this.setColumnSelectionAllowed(true);
		this.setBackground(Color.white);
		this.setRowSelectionAllowed(true);
		// table header color and font
		getTableHeader().setBackground(new Color(153, 0, 0));
		getTableHeader().setForeground(Color.white);
		getTableHeader().setFont(new Font("TimesNewRoman", Font.BOLD, 12));
		// A right click on a header offers hiding that column or showing all columns; any other
		// click toggles the clicked column as a whole-column selection.
		getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
			// The modifier mask must match exactly, so a right click held with Shift or Ctrl does
			// not count as one here and goes to the selection branch.
			if (e.getModifiers() == InputEvent.BUTTON3_MASK) {
				popheader = new JPopupMenu();
				JMenuItem hidemenuitem = new JMenuItem(" Hide Column", new ImageIcon(getClass().getResource("/resources/open.gif"), "image"));
				JMenuItem showmenuitem = new JMenuItem(" Show All Columns", new ImageIcon(getClass().getResource("/resources/open.gif"), "image"));
				// Both items get a listener holding the view index of the clicked column, and the
				// listener tells them apart by the item's action command, which defaults to its
				// label.
				hidemenuitem.addActionListener(new ColumnHeaderListener(getTableHeader(),columnAtPoint(e.getPoint())));
				showmenuitem.addActionListener(new ColumnHeaderListener(getTableHeader(),columnAtPoint(e.getPoint())));
				popheader.add(hidemenuitem);
				popheader.add(showmenuitem);
				popheader.show(e.getComponent(),e.getX(),e.getY());
			} else {
				int col = columnAtPoint(e.getPoint());
				// A click adds the column with every row selected, unless the column is already
				// selected across all rows, in which case it is removed. For example, with 5 rows
				// and column 2 fully selected, a click clears column 2.
				if (!isColumnSelected(col) || getSelectedRowCount() != getRowCount()) {
					addColumnSelectionInterval(col, col);
					setRowSelectionInterval(0, getRowCount() - 1);
				} else {
					removeColumnSelectionInterval(col, col);
				}
			}
		}
	});
	addMouseListener(new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			// Each click on a cell first marks this pane as the active one in its report pane.
			tablePane.getReportPane().setActiveTablePane(tablePane);
			if (e.getModifiers() == InputEvent.BUTTON3_MASK) {
				int col = columnAtPoint(e.getPoint());
				int row = rowAtPoint(e.getPoint());
				int insideCol[] = getSelectedColumns();
				boolean insideColBool = false;
				// A right click inside the current selection keeps that selection, so the popup
				// acts on all of it; a right click outside it collapses the selection to the
				// clicked cell. For example, with rows 1 to 3 of column 0 selected, right-clicking
				// row 2 of column 0 keeps all three rows.
				for (int i = 0; i < insideCol.length; i++) {
					if (col == insideCol[i]) {
						insideColBool = true;
						break;
					}
				}
				int insideRow[] = getSelectedRows();
				boolean insideRowBool = false;
				for (int i = 0; i < insideRow.length; i++) {
					if (row == insideRow[i]) {
						insideRowBool = true;
						break;
					}
				}
				if (!(insideColBool && insideRowBool)) {
					setColumnSelectionInterval(col, col);
					setRowSelectionInterval(row, row);
				}
				// trapping a right mouse click and displaying PUP
				showPopUpMenu(e);
			}
			// A double click widens the selection to every column of the rows already selected.
			if (e.getClickCount() == 2) {
				getSelectedRow();
				setColumnSelectionInterval(0, getColumnCount() - 1);
			}
		}
	});
}

/**
 * tablePane stays null here, and the table-click listener does not call setActiveTablePane.
 * loadData, addRowToTable and mouseDoubleClicked dereference tablePane.
 */
public IIETable() {
	// Same look and header behaviour as the TablePane constructor.
	this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	this.setCellSelectionEnabled(true);
	this.setColumnSelectionAllowed(true);
	this.setBackground(Color.white);
	this.setRowSelectionAllowed(true);
	// table header color and font
	getTableHeader().setBackground(new Color(153, 0, 0));
	getTableHeader().setForeground(Color.white);
	getTableHeader().setFont(new Font("TimesNewRoman", Font.BOLD, 12));
	getTableHeader().addMouseListener(new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
		if (e.getModifiers() == InputEvent.BUTTON3_MASK) {
			popheader = new JPopupMenu();
			JMenuItem hidemenuitem = new JMenuItem(" Hide Column", new ImageIcon(getClass().getResource("/resources/open.gif"), "image"));
			JMenuItem showmenuitem = new JMenuItem(" Show All Columns", new ImageIcon(getClass().getResource("/resources/open.gif"), "image"));
			hidemenuitem.addActionListener(new ColumnHeaderListener(getTableHeader(), columnAtPoint(e.getPoint())));
			showmenuitem.addActionListener(new ColumnHeaderListener(getTableHeader(), columnAtPoint(e.getPoint())));
			popheader.add(hidemenuitem);
			popheader.add(showmenuitem);
			popheader.show(e.getComponent(),e.getX(),e.getY());
		} else {
			int col = columnAtPoint(e.getPoint());
			if (!isColumnSelected(col) || getSelectedRowCount() != getRowCount()) {
				addColumnSelectionInterval(col, col);
				setRowSelectionInterval(0, getRowCount() - 1);
			} else {
				removeColumnSelectionInterval(col, col);
			}
		}
	}
});
// Cell clicks behave as in the other constructor: a right click keeps or collapses the selection
// and opens the popup, and a double click spans all columns.
addMouseListener(new MouseAdapter() {
	public void mouseClicked(MouseEvent e) {
		if (e.getModifiers() == InputEvent.BUTTON3_MASK) {
			int col = columnAtPoint(e.getPoint());
			int row = rowAtPoint(e.getPoint());
			int insideCol[] = getSelectedColumns();
			boolean insideColBool = false;
			for (int i = 0; i < insideCol.length; i++) {
				if (col == insideCol[i]) {
					insideColBool = true;
					break;
				}
			}
			int insideRow[] = getSelectedRows();
			boolean insideRowBool = false;
			for (int i = 0; i < insideRow.length; i++) {
				if (row == insideRow[i]) {
					insideRowBool = true;
					break;
				}
			}
			if (!(insideColBool && insideRowBool)) {
				setColumnSelectionInterval(col, col);
				setRowSelectionInterval(row, row);
			}
			// trapping a right mouse click and displaying PUP
			showPopUpMenu(e);
		}
		if (e.getClickCount() == 2) {
			getSelectedRow();
			setColumnSelectionInterval(0, getColumnCount() - 1);
		}
	}
});
}

/**
 * Reads the whole response on the calling thread. Any exception, including a parse or type
 * conversion error, is printed and ends the load, leaving the rows added so far in the table.
 */
public void loadData(URLConnection urlConnection) {
	BufferedReader reader = null;
	try {
		Vector rowVector = null;
		// The counter is -1 while the names record is read and 0 for the types record, and after
		// that it counts data records.
		int rowNum = -1;
		// A missing or unparsable header yields 0, so the load stops before the stream is opened.
		// Otherwise the total is passed on so addRowToTable can report progress.
		int rowSize = urlConnection.getHeaderFieldInt(Constants.TOTAL_ROW_NUM, 0);
		if (rowSize == 0) {
			tablePane.setTableStatus("no data is found.");
			return;
		}
		Vector colName = null;
		Vector colTypes = null;
		reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
			String s;
			// first record holds the column names, second the column types, the rest the data
			while (null != (s = reader.readLine())) {
				if (!s.equals("")) {
					// a record may span several lines and ends with "%%"; one that the stream
					// ends inside fails below, as a conversion error does
					String next;
					while (s.indexOf("%%") == -1 && (next = reader.readLine()) != null) {
						s = s + next;
					}
					// Only the text before the first "%%" is tokenized; anything after the marker
					// on that line is dropped.
					UNGStringTokenizer stk = new UNGStringTokenizer(s.substring(0, s.indexOf("%%")), Constants.IIE_DELIMITER);
            		System.out.println("Data line in IIETable :"+s.substring(0, s.indexOf("%%")));
            		rowVector = new Vector();
            		int col = 0;
            		String token = "";
            		while (stk.hasMoreTokens()) {
            			// The names and types records keep their raw tokens. Each data token is
            			// converted by Util.createObjectForType using the type token at the same
            			// position, so the second token of a data record is converted with the
            			// second type.
            			if(rowNum <=0){
            				rowVector.add(stk.nextToken());
            			}else {
                			token = stk.nextToken();
                			rowVector.add(Util.createObjectForType(token, colTypes.get(col)));
                			col++;
            			}
            		}
            		// The first record becomes the column names, the second the column types, and
            		// every later record a table row.
            		if(rowNum== -1){
            			colName = rowVector;
            		} else if(rowNum==0){
            			colTypes = rowVector;
            		} else {
            			// Rows reach the table one at a time, so the model exists after the first
            			// row and later rows only append to it.
            			addRowToTable(rowVector, rowSize,colName,colTypes);
            		}
            	}else{
            		// A blank line only updates the status. It still advances rowNum, which shifts
            		// the records that are read as names or types and adds to the final count.
            		tablePane.setTableStatus("No data from database...");
            	}
            	rowNum = rowNum+1;
            }
        // After the loop rowNum is one more than the index of the last record. For example, names,
        // types and 3 data records leave it at 4, and the status reports 3 rows.
        if (rowNum != 0) {
            tablePane.setTableStatus((rowNum - 1) + " row(s) retrieved from database...");
        }
    } catch (Exception e) {
        e.printStackTrace();
    } finally {
        try {
            if (reader != null) {
                reader.close();
            }
        } catch (IOException ex) {
            logger.error(ex.getMessage(), ex);
        } finally {
            reader = null;
        }
    }
}

/**
 * The first call stores the names and builds the model around originalData; later calls only
 * append to that same list. Column widths are reset on every call.
 */
public void addRowToTable(Vector aRow, int totalRows, Vector colNames, Vector colTypes) {
	IIETableModel model = null;
	int rowCount = 0;


	if (originalData == null) {
		this.colNames = colNames;
			originalData = new Vector(); //storage for returned results
			originalData.add(aRow);
	if(colTypes != null){
		model =  new  IIETableModel(this, originalData, colNames,colTypes);
	}else{
		model =  new  IIETableModel(this, originalData, colNames,null);
	}
	setModel(model);
} else {
originalData.add(aRow);
}
// Each column's preferred width is its header text length plus 100 pixels, so a 4-character header
// gets 104. The cast requires String header values.
for (int i = 0; i < getTableHeader().getColumnModel().getColumnCount(); i++) {
	getTableHeader().getColumnModel().getColumn(i).setPreferredWidth(((String)getTableHeader().getColumnModel().getColumn(i).getHeaderValue()).length() + 100);
}
this.revalidate();
// rowCount is the number of rows held so far.
rowCount = originalData.size();
// With a total of 0, rowCount becomes 0, which passes the modulo test below and shows "0 of 0".
if (totalRows == 0) {
	rowCount = 0;
}
	// update the status every 10 rows and on the last row
if (((rowCount % 10) == 0) || (rowCount == totalRows)) {
	// With 25 rows in total, for example, the status changes at 10, 20 and 25.
	tablePane.setTableStatus(rowCount + " of " + (totalRows) + " rows were loaded.");
	this.revalidate();
}
}
/**
	 * This method to set the values to the Table
*/
public void addRowToTableWOUTTP(Vector aRow, Vector colNames, Vector colTypes) {
	// Same accumulation as addRowToTable but with no status updates, so it needs no TablePane.
	IIETableModel model = null;
	int rowCount = 0;


	if (originalData == null) {
		this.colNames = colNames;
			originalData = new Vector(); //storage for returned results
			originalData.add(aRow);
			model =  new  IIETableModel(this, originalData, colNames,colTypes);
			setModel(model);
		} else {
			originalData.add(aRow);
		}
		for (int i = 0; i < getTableHeader().getColumnModel().getColumnCount(); i++) {
			getTableHeader().getColumnModel().getColumn(i).setPreferredWidth(((String)getTableHeader().getColumnModel().getColumn(i).getHeaderValue()).length() + 100);
		}
		this.revalidate();
	}
	/**
	 * Adds a further listener alongside the constructor's. A right click therefore runs
	 * showPopUpMenu from both, and a double click both spans all columns and opens the detail
	 * table.
	 */
	public void addDoubeClickMouseListener() {
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getModifiers() == InputEvent.BUTTON3_MASK) {
					showPopUpMenu(e);
				}
				if (e.getClickCount() == 2) {
					mouseDoubleClicked(e);
				}
			}
	});
}

/**
 * With no detail URL, this returns after only narrowing the split-pane divider. Otherwise it asks
 * the report pane for a detail table in the split pane and loads it with the report pane's current
 * parameters.
 */
final void mouseDoubleClicked(MouseEvent e) {
	ReportPane reportPane = tablePane.getReportPane();
	String sourceURL = reportPane.getDetailTableURL();
	// The cast requires this table's pane to sit directly inside a JSplitPane.
	JSplitPane splitPane = (JSplitPane)tablePane.getParent();
	splitPane.setDividerSize(4);
	System.out.println("Splitpane divider location set...");
	String tabTitle = "";
	int type = 0;
	IIETable detailTable = null;
	if (sourceURL == null) {
		return;
					} else {
						getSelectedRow();
						Map paraMap = reportPane.getParameterMap();
						logger.debug("Master table double clicked");
						detailTable = reportPane.getTableFromTable(splitPane, type, tabTitle);
						if (detailTable != null) {
							reportPane.loadData(sourceURL, paraMap, detailTable);
						}
					}
				}

				/**
				 * Builds a new popup on every call. Items that do not suit the selection stay
				 * visible but are disabled: sorting needs a selected column, filtering exactly
				 * one, charts at least two, and Unfilter needs a filter in place.
				 */
				public void showPopUpMenu(MouseEvent e) {
					System.out.println("Into Showpopup");
					int selectedColunmCount = getSelectedColumnCount();
					// Replaces the field so that addMenuItem adds to this popup.
					pop = new JPopupMenu();
					addMenuItem(" Sort Ascending", null, (selectedColunmCount >= 1));
					addMenuItem(" Sort Descending", null, (selectedColunmCount >= 1));
					pop.add(new JSeparator());
					addMenuItem(" Transpose Table", null, true);
					pop.add(new JSeparator());
					addMenuItem(" Filter this colunm", null, (selectedColunmCount == 1));
					addMenuItem(" Unfilter", null, isFiltered);
					pop.add(new JSeparator());
					addMenuItem(" Open in Excel", new ImageIcon(getClass().getResource("/resources/open.gif"), "image"), true);
	addMenuItem(" Export To Excel...", new ImageIcon(getClass().getResource("/resources/excel.gif"), "image"), true);
	addMenuItem(" Mail as Excel File", new ImageIcon(getClass().getResource("/resources/mail.gif"), "image1"), true);
	pop.add(new JSeparator());
	addMenuItem(" Export as XML file", null, true);
	addMenuItem(" Mail as XML File", new ImageIcon(getClass().getResource("/resources/mail.gif"), "image1"), true);
	pop.add(new JSeparator());
	addMenuItem(" Plot Line Graph", new ImageIcon(getClass().getResource("/resources/graph.gif"), "image"), (selectedColunmCount > 1));
	addMenuItem(" Plot Bar Graph", new ImageIcon(getClass().getResource("/resources/bargraph.gif"), "image"), (selectedColunmCount > 1));
	addMenuItem(" Plot Pie Graph", new ImageIcon(getClass().getResource("/resources/pie.gif"), "image"), (selectedColunmCount > 1));
	addMenuItem(" Print Custom Report", new ImageIcon(getClass().getResource("/resources/printer.gif"), "image"), true);
	addMenuItem(" Sum", new ImageIcon(getClass().getResource("/resources/selectall.gif"), "image2"), true);
	pop.add(new JSeparator());
	addMenuItem(" Copy", null, true);
	addMenuItem(" Select All", null, true);
	addMenuItem(" Clear Selection", null, true);
	pop.show(e.getComponent(),e.getX(),e.getY());
}

/**
 * Every item gets a MenuListener that dispatches on the item's text, so a label changed here must
 * also be changed there.
 */
private void addMenuItem(String name, ImageIcon icon, boolean enabled) {
	JMenuItem item = new JMenuItem(name, icon);
	item.addActionListener(new MenuListener());
	pop.add(item);
	item.setEnabled(enabled);

}

/**
 * Set by showPopUpMenu before any addMenuItem call.
 */
JPopupMenu pop = null;

public void printReport() {
}

/**
 * Opens the report designer over the current model, so any filter, sort or transpose in effect is
 * shown. The window is three quarters of the screen width and four fifths of its height; on a
 * 1600x900 screen it is 1200x720 at (208, 112).
 */
public void customizeReport() {
	Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
	String name = tablePane != null ? tablePane.getName() : getName(); // the Report Manager's preview has no TablePane
	System.out.println("TABBED PANE NAME :"+name);
	DesignReportTemplate drtui = new DesignReportTemplate(name, getModel());
	drtui.setSize(screensize.width - (screensize.width / 4), screensize.height - (screensize.height / 5));
	drtui.setLocation((screensize.width / 7) - 20, screensize.height / 8);
	drtui.show();
}

/**
 * Same window, but also hands the designer a parameter map, which must be a LinkedHashMap for the
 * cast to succeed. This method needs a TablePane.
 */
public void customizeReport(HashMap mapParams) {
	Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
	System.out.println("TABBED PANE NAME :"+tablePane.getName());
	DesignReportTemplate drtui = new DesignReportTemplate(getModel(), tablePane.getName(), (LinkedHashMap) mapParams);
	System.out.println("TABBED PANE NAME :"+tablePane.getName());
	drtui.setSize(screensize.width - (screensize.width / 4), screensize.height - (screensize.height / 5));
	drtui.setLocation((screensize.width / 7) - 20, screensize.height / 8);
	drtui.show();
	System.out.println("TABBED PANE NAME :"+tablePane.getName());
}

/**
 * Sorts the current model's row list in place and repaints, with no new model. The model indexes
 * of the selected columns are passed to TableSorter in the order the view lists them.
 */
public void sort(boolean descending) {
	IIETableModel model = (IIETableModel) getModel();
	Vector dataVector = model.getDataVector();
	int selectedCols[] = getSelectedColumns();
	int modelIndexes[] = new int[selectedCols.length];
	StringBuffer indexStr = new StringBuffer();
	for (int i = 0; i < selectedCols.length; i++) {
		// A dragged column's view index differs from the position of its values in each row, so
		// the model index is taken from the column model.
		modelIndexes[i] = getTableHeader().getColumnModel().getColumn(selectedCols[i]).getModelIndex();
		indexStr.append(modelIndexes[i]+" ,");
	}
	Collections.sort(dataVector, new TableSorter(modelIndexes, descending));
	repaint();
	validate();
}

	/**
	 * Filters the rows of the table by the values of the selected column.
*/
public void filter() {
	// Builds a new row list from the current model's rows, so a second filter narrows the first,
	// and installs it in a new model. The earlier rows stay in originalData for unfilter.
	IIETableModel model = (IIETableModel) getModel();
	Vector dataVector = model.getDataVector();
	try {
		String value = JOptionPane.showInputDialog(IIEMainFrame.getInstance(),
			"Please input the filter value for the colunm " + getColumnName(getSelectedColumn()) +
							".\nThe format is as follows:\nIf the value is 3 or 5 or 8, type in 3,5,8\nIf the value is between 2 and 5, type in [2,5]\n",
							"");
		// Cancelling the dialog or entering nothing leaves the table unchanged.
		if ((value == null) || value.equals("")) {
			return;
		}
		// The rows hold the model's column order, which a dragged column no longer matches.
		int col = convertColumnIndexToModel(getSelectedColumn());
		Vector filteredData = new Vector();
		// range
		if (value.indexOf("[") >= 0) {
			String start = value.substring(1, value.indexOf(","));
			String end = value.substring(value.indexOf(",") + 1, value.length() - 1);
			for (int i = 0; i < dataVector.size(); i++) {
				Vector row = (Vector) dataVector.get(i);
				// The cell type is found by trying casts in turn: a Number compared by value, then
				// String compared lexicographically. Rows of any other type are left out.
				try {
					// Numbers are compared as BigDecimal built from their text, so 2.50 and 2.5
					// compare equal. A bound that is not numeric throws NumberFormatException,
					// which the general catch reports, leaving the table unchanged.
					BigDecimal cellValue = new BigDecimal(((Number) row.get(col)).toString());
					if (cellValue.compareTo(new BigDecimal(start)) >= 0 && cellValue.compareTo(new BigDecimal(end)) <= 0) {
						filteredData.add(row);
					}
				} catch (ClassCastException e) {
					try {
						Integer cellValue = (Integer) row.get(col);
						if (cellValue.compareTo(new Integer(start)) >= 0 && cellValue.compareTo(new Integer(end)) <= 0) {
							filteredData.add(row);
						}
					} catch (ClassCastException ex) {
						try {
							// Text is compared lexicographically, so with [A,C] the value "Bz" is
							// kept and "Ca" is not.
							String cellValue = (String) row.get(col);
							if (cellValue.compareTo(start) >= 0 && cellValue.compareTo(end) <= 0) {
								filteredData.add(row);
							}
						} catch (ClassCastException exe) {
						}
					}
				}

			}
		} else {
			// list of values
			StringTokenizer tokenizer = new StringTokenizer(value, ",");
			// Tokens are not trimmed but the cell text is, so "3, 5" matches only 3; matching
			// ignores case. A row that equals two of the tokens is added twice.
			String[] values = new String[tokenizer.countTokens()];
			int k = 0;
			while (tokenizer.hasMoreTokens()) {
				values[k] = tokenizer.nextToken();
				k++;
			}
			for (int i = 0; i < dataVector.size(); i++) {
				Vector row = (Vector) dataVector.get(i);
				String cellValue = row.get(col).toString().trim();
				for (int j = 0; j < values.length; j++) {
					value = values[j];
					if (cellValue.equalsIgnoreCase(value)) {
						filteredData.add(row);
					}
				}
			}

		}
		// The new model gets no column types. Its names come from the current model, so a filter
		// after a transpose keeps the transposed headers.
		setModel(new IIETableModel(this, filteredData, ((IIETableModel) getModel()).getColNames(),null));
		isFiltered = true;
		repaint();
		validate();
	} catch (Exception exe) {
		exe.printStackTrace();
	}
}

public void unfilter() {
	// Restores every loaded row with the load-time names, which drops a transpose as well as the
	// filter; the restored model has no column types.
	setModel(new IIETableModel(this, originalData, this.colNames,null));
	isFiltered = false;
	repaint();
	validate();
}

public void transpose() {
	// Turns each column into a row. The header list is put in front of the rows so that the old
	// headers form the new first column. For example, headers [Name, Qty] with rows [a,1] and
	// [b,2] become headers [Name,a,b] and one row [Qty,1,2].
	Vector dataVector = ((IIETableModel) getModel()).getDataVector();
	Vector colNames = ((IIETableModel) getModel()).getColNames();
		// first add colNames to the datavector
	dataVector.add(0, colNames);
	Vector newDataVector = new Vector();
	for (int k = 0; k < colNames.size(); k++) {
		Vector row = new Vector();
		for (int i = 0; i < dataVector.size(); i++) {
			row.add(((Vector) dataVector.get(i)).get(k));
		}
		newDataVector.add(row);
	}
	// The first transposed row becomes the header. The inserted header row must then come out of
	// dataVector, which belongs to the current model. Transposing twice restores the shape,
	// without column types.
	Vector newColNames = (Vector) newDataVector.get(0);
	newDataVector.remove(0);
	// remove first row added
	dataVector.remove(0);
	setModel(new IIETableModel(this, newDataVector, newColNames, null));
	repaint();
}

public String getSelectedFromTable() {
	// Builds CSV text: a line of the selected column names, each followed by a comma, then one
	// line per selected row with the values joined by commas. For example, columns A and B with
	// one row 1,2 give "A," "B," and then "1,2". A null cell is written as "null".
	StringBuffer sbf = new StringBuffer();
	int numcols = getSelectedColumnCount();
	int numrows = getSelectedRowCount();
	int rowsselected[] = getSelectedRows();
	int colsselected[] = getSelectedColumns();
		// first append column names in the first line
	for (int i = 0; i < numcols; i++) {
		sbf.append(getColumnName(colsselected[i]) + ",");
	}
	sbf.append("\n");
	for (int i = 0; i < numrows; i++) {
		for (int j = 0; j < numcols; j++) {
			sbf.append(getValueAt(rowsselected[i], colsselected[j]));
			if (j < (numcols - 1)) {
				sbf.append(",");
			}
		}
		sbf.append("\n");
	}
	return sbf.toString();
}

public void calculateSelectedTotal() {
	// Adds up every selected cell as a BigDecimal parsed from its text, so 1.1 plus 2.2 gives
	// exactly 3.3. One non-numeric or null cell shows the error dialog instead of a partial sum,
	// and with nothing selected the sum shown is 0.
	int numcols = getSelectedColumnCount();
	int numrows = getSelectedRowCount();
	int rowsselected[] = getSelectedRows();
	int colsselected[] = getSelectedColumns();
	Object value = null;
	BigDecimal total = new BigDecimal(0.0D);
	try {
		for (int i = 0; i < numrows; i++) {
			for (int j = 0; j < numcols; j++) {
				value = getValueAt(rowsselected[i], colsselected[j]);
				total = total.add(new BigDecimal(value.toString()));
			}
		}
		JOptionPane.showMessageDialog(IIEMainFrame.getInstance(), "Sum = " + total.toString());
	} catch (Exception exe) {
		JOptionPane.showMessageDialog(IIEMainFrame.getInstance(), "You may selected a value which is not a number. Try again!", "ERROR",
						JOptionPane.ERROR_MESSAGE);
	}
}

public List getSeriesDatasetBundle(String chartTitle) {
	// The first map in the list holds the titles and each later map one series. The first selected
	// column supplies the domain labels and the domain axis title. Each further column becomes a
	// series named by its header, with its values parsed as doubles. Selecting Month, Sales and
	// Cost over 3 rows gives a title map and two series of three points. With no column selected,
	// indexing throws and the general catch returns null.
	int numcols = getSelectedColumnCount();
	int numrows = getSelectedRowCount();
	String domain[] = new String[numrows];
	String lineTitle = null;
	List list = new ArrayList();
	try {
		int rowsselected[] = getSelectedRows();
		int colsselected[] = getSelectedColumns();

		HashMap titleDetails = new HashMap();
		titleDetails.put("ChartTitle", chartTitle);
		titleDetails.put("DomainTitle", getColumnName(colsselected[0]));
		titleDetails.put("RangeTitle", "");
		list.add(titleDetails);

		for (int i = 0; i < numrows; i++) {
			domain[i] = String.valueOf(getValueAt(rowsselected[i], colsselected[0]));
		}
		for (int j = 1; j < numcols; j++) {
			HashMap lineData = new HashMap();
			lineData.put("SERIES", getColumnName(colsselected[j]));
			lineData.put("DOMAIN", domain);

			Double range1[] = new Double[numrows];
			for (int i = 0; i < numrows; i++) {
				// String.valueOf turns a null cell into "null", which fails the parse like any
				// other non-numeric text.
				range1[i] = new Double(String.valueOf(getValueAt(rowsselected[i], colsselected[j])));
				System.out.println(range1[i]);
			}
			lineData.put("RANGE", range1);
			list.add(lineData);
		}
	} catch (NumberFormatException nfe) {
		// Non-numeric values show a message and return null, as does any other exception.
		JOptionPane.showMessageDialog(null, "Range should not contain non numeric value.");
		list = null;
	} catch (Exception exe) {
		exe.printStackTrace();
		JOptionPane.showMessageDialog(null, "Chart data could not be built: " + exe);
		list = null;
	}
	return list;
}

public List getPieDatasetBundle() {
	// Pairs the first two selected columns row by row: the first gives the slice key, which must
	// be Comparable, and the second the value, parsed as a double. Columns after the second are
	// ignored. Only a parse failure is caught and returns null; fewer than two selected columns or
	// a key that is not Comparable throws to the caller.
	List pieData = new ArrayList();
	try {
		int numcols = getSelectedColumnCount();
		int numrows = getSelectedRowCount();
		int rowsselected[] = getSelectedRows();
		int colsselected[] = getSelectedColumns();

		HashMap titleDetails = new HashMap();
		titleDetails.put("ChartTitle", "Dynamic Pie Chart");
		pieData.add(titleDetails);

		for (int i = 0; i < numrows; i++) {
			Comparable domain = (Comparable) getValueAt(rowsselected[i], colsselected[0]);
			Double range = new Double(String.valueOf(getValueAt(rowsselected[i], colsselected[1])));
			HashMap orderedPair = new HashMap();
			orderedPair.put("DOMAIN", domain);
			orderedPair.put("RANGE", range);
			System.out.println(domain + " " + range);
			pieData.add(orderedPair);
		}
	} catch (NumberFormatException nfe) {
		JOptionPane.showMessageDialog(null, "Range should not contain non numeric value.");
		pieData = null;
	}
	return pieData;
}

public void plotLineGraph() {
	// A null bundle shows no window, since the bundle method has already reported the error. The
	// window is the screen size less 350 by 250 pixels, placed a fifth of the width across and a
	// seventh of the height down; on 1920x1080 that is 1570x830 at (384, 154).
	List list = getSeriesDatasetBundle("Dynamic Line Graph");
	if (list != null && !list.isEmpty()) {
		ChartDrawer cDrawer = new ChartDrawer();
		cDrawer.drawLineChart(list, Color.GRAY);
		ChartPanel chartPanel = cDrawer.getChartPanel();
		final Frame f = new Frame();
		// Closing the window disposes only this frame.
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				f.dispose();
			}
		});
		f.setLayout(new BorderLayout());
		f.add("Center", chartPanel);
		f.setBounds(0, 0, Toolkit.getDefaultToolkit().getScreenSize().width - 350, Toolkit.getDefaultToolkit().getScreenSize().height - 250);
		f.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width / 5), (Toolkit.getDefaultToolkit().getScreenSize().height / 7));
		f.show();
	}

}

public void plotPieGraph() {
	// Same window handling as plotLineGraph, fed by the first two selected columns.
	List pieData = getPieDatasetBundle();
	if (pieData != null && !pieData.isEmpty()) {
		ChartDrawer cDrawer = new ChartDrawer();
		cDrawer.drawPieChart(pieData, Color.GRAY);
		ChartPanel chartPanel = cDrawer.getChartPanel();
		final Frame f = new Frame();
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				f.dispose();
			}
		});
		f.setLayout(new BorderLayout());
		f.add("Center", chartPanel);
		f.setBounds(0, 0, Toolkit.getDefaultToolkit().getScreenSize().width - 350, Toolkit.getDefaultToolkit().getScreenSize().height - 250);
		f.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width / 5), (Toolkit.getDefaultToolkit().getScreenSize().height / 7));
		f.show();
	}

}

public void plotBarGraph() {
	// Same as plotLineGraph except that the series are drawn as bars.
	List list = getSeriesDatasetBundle("Dynamic Bar Graph");
	if (list != null && !list.isEmpty()) {
		ChartDrawer cDrawer = new ChartDrawer();
		cDrawer.drawBarChart(list, Color.GRAY);
		ChartPanel chartPanel = cDrawer.getChartPanel();
		final Frame f = new Frame();
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				f.dispose();
			}
		});
		f.setLayout(new BorderLayout());
		f.add("Center", chartPanel);
		f.setBounds(0, 0, Toolkit.getDefaultToolkit().getScreenSize().width - 350, Toolkit.getDefaultToolkit().getScreenSize().height - 250);
		f.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width / 5), (Toolkit.getDefaultToolkit().getScreenSize().height / 7));
		f.show();
	}

}

public void copy() {
	// Puts the CSV text of the selection on the system clipboard, with the selection object as its
	// own owner.
	Toolkit tool = Toolkit.getDefaultToolkit();
	StringSelection ss = new StringSelection(getSelectedFromTable());
	Clipboard clip = tool.getSystemClipboard();
	clip.setContents(ss, ss);
}

public void openInExcel() {
	// Writes the selection's CSV to a temporary file and starts an external program on it without
	// waiting for it. If the file cannot be written, the resulting null also ends in the error
	// message.
	String sbf = getSelectedFromTable();
	try {
		File tempFile = saveStringToFile(sbf, "csv");
		Runtime rt = Runtime.getRuntime();
		// Opening needs LibreOffice's spreadsheet on the path. Any failure to start it shows the
		// Excel message.
		rt.exec(new String[] {"libreoffice", "--calc", tempFile.getPath()});
	} catch (Exception exe) {
		String error = "Excel Not Available. Please use \"Export to\" Option..";
		JOptionPane.showMessageDialog(this, error, "Error", JOptionPane.ERROR_MESSAGE);
	}
}

public void mailTo(String type) {
	// For any type other than "xml" or "csv" the mail body stays null.
	String value = null;
	if (type.equals("xml")) {
		value = createXMLString();
	} else if (type.equals("csv")) {
		value = getSelectedFromTable();
	}
	try {
		String serverName = UserProperties.getProperty(UserProperties.SMTP_SERVER_NAME);
		String userName = UserProperties.getProperty(UserProperties.SMTP_USER_NAME);
		String password = UserProperties.retrievePassword(ClientContext.getInstance().getPassword());
		Properties emailSetupProperties = new Properties();
		if (serverName != null) {
		  emailSetupProperties.setProperty(UserProperties.SMTP_SERVER_NAME, serverName);
		}

		if (userName != null) {
		  emailSetupProperties.setProperty(UserProperties.SMTP_USER_NAME, userName);
		}

		if (password != null) {
		  emailSetupProperties.setProperty(UserProperties.SMTP_PASSWORD, password);
		}
		// If the server, user or password is missing, the setup dialog is shown with the values
		// found so far. The mail window then opens with that same Properties object in every case.
		if ((serverName == null) || (userName == null) || (password == null)) {
		  new EmailSetupDialog( IIEMainFrame.getInstance(), emailSetupProperties).show();
		}

		EmailFrame ef = new EmailFrame(emailSetupProperties, value, type);
		ef.show();
	} catch (Exception exe) {
		exe.printStackTrace();
		logger.error("Exception while attaching mail file");
	}
}

public void exportTo(String type) {
	// Writes the selection as XML or CSV text, in UTF-8, to a file the user picks; for an unknown
	// type the value stays null.
	String value = null;
	if (type.equals(XML_TYPE)) {
		value = createXMLString();
	} else if (type.equals("csv")) {
		value = getSelectedFromTable();
	}
	final JFileChooser fc = new JFileChooser();
	fc.setCurrentDirectory(new File("C://"));
	fc.setApproveButtonText("Export");
	fc.setDialogTitle("Save As " + type + " file..");
	fc.setApproveButtonToolTipText("Export to " + type + " file..");
	// The filter only changes which files are listed and does not restrict the name that may be
	// typed.
	fc.addChoosableFileFilter(new IIEFileFilter(this, type));
	int choice = fc.showSaveDialog(getParent());
	String path = fc.getCurrentDirectory().getAbsolutePath();
	path = path.replace('\\', '/');
	path = path + "/" + fc.getSelectedFile() + "." + type;
	// Only a file the dialog approved is written.
	if (choice == JFileChooser.APPROVE_OPTION) {
		try {
			// The suffix is appended unless the typed name already ends with it.
			String name = fc.getSelectedFile().toString();
			// For example, typing report gives report.csv, while report.csv is kept as typed.
			File f = new File(name.endsWith("." + type) ? name : name + "." + type);
			// createNewFile leaves an existing file in place, and the writer then replaces its
			// contents.
			f.createNewFile();
			FileWriter fw = new FileWriter(f, StandardCharsets.UTF_8);
			fw.write(value);
			fw.close();
		} catch (IOException io) {
			System.out.println(io.getMessage());
			JOptionPane.showMessageDialog(IIEMainFrame.getInstance(), "The file could not be written: " + io.getMessage(), "ERROR",
							JOptionPane.ERROR_MESSAGE);
		}
	}
}

/**
 * Save-dialog filter that lists folders plus files whose lower-cased name ends in a dot and the
 * given suffix.
 */
static class IIEFileFilter extends FileFilter {
	private String suffix;
	private final IIETable table;

	public IIEFileFilter(IIETable table, String suffix) {
		this.table = table;
		this.suffix = suffix;
	}

	public boolean accept(File f) {
		if (f.isDirectory()) {
		  return true;
		}
		// The suffix is compared as given, so names of any case match only while the suffix itself
		// is lower case, as both type constants are.
		return (f.getName().toLowerCase().endsWith("." + suffix));
	}

	public String getDescription() {
		return ("*." + this.suffix);
	}
}

private File saveStringToFile(String value, String type) throws IOException {
	// Creates a file in the system temporary folder with the type as its suffix, writes the text
	// in the platform default encoding, and returns the file.
	File tempFolder = new File(System.getProperty("java.io.tmpdir"));
	if (!tempFolder.exists()) {
		tempFolder.mkdir();
	}

	File f = null;
	try {
		// If creating the file fails, null is returned. If writing fails, the file is returned
		// with whatever was written. Either failure is only printed.
		f = File.createTempFile("sunji", "." + type, tempFolder);
		FileWriter fw = new FileWriter(f);
		fw.write(value);
		fw.close();
	} catch (IOException e) {
		e.printStackTrace();
	}
	return f;
}

public String createXMLString() {
	// Writes a ROWSET with one ROW per selected row, numbered from 1 in selection order, each
	// holding one element per selected column named after its header. For example, header "Unit
	// Price" with value "a<b" gives <Unit_Price>a&lt;b</Unit_Price>.
	int selectedColunms[] = getSelectedColumns();
	int selectedRows[] = getSelectedRows();

	StringBuffer stringBuffer = new StringBuffer();
	stringBuffer.append("<?xml version = '1.0' encoding='UTF-8'?>\n");
	stringBuffer.append("<ROWSET>\n");
	for (int i = 1; i <= selectedRows.length; i++) {
		stringBuffer.append("\t<ROW num=\"" + i + "\">\n");
		for (int j = 0; j < selectedColunms.length; j++) {
			// A character that an element name may not hold becomes "_", and a name that may not
			// start as it does gets a leading "_".
			String colName = this.getColumnName(selectedColunms[j]).replaceAll("[^\\w.-]", "_").replaceAll("^(?=[-.\\d])", "_");
			// For example, "2nd Qty" becomes "_2nd_Qty".
			stringBuffer.append("\t\t<" + colName + ">");
			// i starts at 1 for the num attribute, so the row index is i - 1.
			String value = getValueAt(selectedRows[i - 1], selectedColunms[j]).toString();

			stringBuffer.append(escapeXml(value));

			stringBuffer.append("</" + colName + ">\n");
		}
		stringBuffer.append("\t</ROW>\n");
	}
	stringBuffer.append("</ROWSET>");

	return stringBuffer.toString();
}

// escapes the characters that would break the element text
private static String escapeXml(String text) {
	// Only &, < and > are replaced, which is enough for element text; for example "A&B" becomes
	// "A&amp;B".
	StringBuffer escaped = new StringBuffer();
	for (int i = 0; i < text.length(); i++) {
		char c = text.charAt(i);
		if (c == '&') {
			escaped.append("&amp;");
		} else if (c == '<') {
			escaped.append("&lt;");
		} else if (c == '>') {
			escaped.append("&gt;");
		} else {
			escaped.append(c);
		}
	}
	return escaped.toString();
}

/**
 * Acts on the header's column model using the view index captured when the header was clicked.
 */
class ColumnHeaderListener implements ActionListener {
	private JTableHeader tableheader = null;
	private int columntohide = 0;
	private TablePane jt = null;

	public ColumnHeaderListener(JTableHeader th, int ColumnNo){
		tableheader = th;
			columntohide = ColumnNo;
			jt = jt;
	}

	public void actionPerformed(ActionEvent ae) {
		if (ae.getActionCommand().equalsIgnoreCase(" Hide Column")) {
			// A width of 0 only hides the column from view. It stays in the models, so copying,
			// exporting and charting that include it still see its values.
			tableheader.getColumnModel().getColumn(columntohide).setMinWidth(0);
			tableheader.getColumnModel().getColumn(columntohide).setPreferredWidth(0);
		} else if (ae.getActionCommand().equalsIgnoreCase(" Show All Columns")) {
			// Show All gives every column the header length plus 100, the width addRowToTable
			// sets; the minimum width stays at 0.
			for (int i = 0; i < tableheader.getColumnModel().getColumnCount(); i++) {
				tableheader.getColumnModel().getColumn(i).setPreferredWidth(((String)tableheader.getColumnModel().getColumn(i).getHeaderValue()).length() + 100);
			}
		}
	}
}

/**
 * An inner class, so each branch calls the enclosing table's methods. The labels must match
 * addMenuItem's text exactly, including the leading space.
 */
class MenuListener implements ActionListener {
	public MenuListener() {
	}

	public void actionPerformed(ActionEvent ae) {
		if (ae.getActionCommand().equals(" Sort Ascending")) {
			sort(false);
		} else if (ae.getActionCommand().equals(" Sort Descending")) {
			sort(true);
		} else if (ae.getActionCommand().equals(" Filter this colunm")) {
			filter();
		} else if (ae.getActionCommand().equals(" Unfilter")) {
			unfilter();
		} else if (ae.getActionCommand().equals(" Open in Excel")) {
			openInExcel();
		} else if (ae.getActionCommand().equals(" Export To Excel...")) {
			exportTo(CSV_TYPE);
		} else if (ae.getActionCommand().equals(" Mail as Excel File")) {
			mailTo(CSV_TYPE);
		} else if (ae.getActionCommand().equals(" Export as XML file")) {
			exportTo(XML_TYPE);
		} else if (ae.getActionCommand().equals(" Mail as XML File")) {
			mailTo(XML_TYPE);
		} else if (ae.getActionCommand().equals(" Plot Line Graph")) {
			plotLineGraph();
		} else if (ae.getActionCommand().equals(" Plot Pie Graph")) {
			plotPieGraph();
		} else if (ae.getActionCommand().equals(" Plot Bar Graph")) {
			plotBarGraph();
		} else if (ae.getActionCommand().equals(" Print Report")) {
			printReport();
		} else if (ae.getActionCommand().equals(" Print Custom Report")) {
			customizeReport();
		} else if (ae.getActionCommand().equals(" Copy")) {
			copy();
		} else if (ae.getActionCommand().equals(" Sum")) {
			calculateSelectedTotal();
		} else if (ae.getActionCommand().equals(" Select All")) {
			selectAll();
		} else if (ae.getActionCommand().equals(" Clear Selection")) {
			clearSelection();
		} else if (ae.getActionCommand().equals(" Transpose Table")) {
			transpose();
		}
	}
}
}
