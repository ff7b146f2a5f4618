package com.galrafen.rep.ui.dataContainer.table;

import java.sql.Types;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Table model of a report result: the rows (each a Vector of cells), the column names and the
 * java.sql.Types code of each column. The row vector is the caller's own and is used as it is, so
 * rows the caller appends later and a sort done in place on getDataVector show in the table. Cells
 * are read only.
 */
public class IIETableModel extends AbstractTableModel {

	private Vector dataVector = null;

	private Vector colNames = null;

	/**
	 * One java.sql.Types code per column, as a String ("12") or a number (8); null when the
	 * columns are untyped (filtered or transposed tables).
	 */
	private Vector colTypes = null;

	/**
	 * @param table the table that shows the model (an IIETable); the model needs nothing from it,
	 *            and typing it JTable keeps this class free of IIETable's own dependencies
	 */
	public IIETableModel(JTable table, Vector data, Vector colNames, Vector colTypes) {
		this(data, colNames, colTypes);
	}

	public IIETableModel(Vector data, Vector colNames, Vector colTypes) {
		this.dataVector = data;
		this.colNames = colNames;
		this.colTypes = colTypes;
	}

	/**
	 * The live row vector, not a copy.
	 */
	public Vector getDataVector() {
		return dataVector;
	}

	public Vector getColNames() {
		return colNames;
	}

	public int getRowCount() {
		return dataVector.size();
	}

	public int getColumnCount() {
		return colNames.size();
	}

	public String getColumnName(int column) {
		Object name = colNames.get(column);
		return (name == null) ? super.getColumnName(column) : name.toString();
	}

	public Object getValueAt(int row, int column) {
		return ((Vector) dataVector.get(row)).get(column);
	}

	/**
	 * Number for the numeric type codes (Util.createObjectForType makes Integer, BigDecimal or
	 * Double cells of them; the designer takes Number columns as numbers and the table right-aligns
	 * them), String for the character codes, Object for any other code and for untyped columns.
	 * Timestamp columns stay Object: their cells may hold "-" for a null value, which the table's
	 * date renderer cannot show, and IIEDate shows its own date and time text.
	 */
	public Class getColumnClass(int column) {
		if (colTypes == null) {
			return Object.class;
		}
		switch (Integer.parseInt(String.valueOf(colTypes.get(column)))) {
		case Types.INTEGER:
		case Types.BIGINT:
		case Types.TINYINT:
		case Types.SMALLINT:
		case Types.NUMERIC:
		case Types.DECIMAL:
		case Types.DOUBLE:
		case Types.FLOAT:
			return Number.class;
		case Types.VARCHAR:
		case Types.CHAR:
		case Types.LONGVARCHAR:
			return String.class;
		default:
			return Object.class;
		}
	}
}
