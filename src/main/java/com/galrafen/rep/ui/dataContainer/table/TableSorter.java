/*
 * Orders table rows, each a Vector, by one column ascending or descending, or by several columns
 * in the order given. In multi-column mode the first column that differs decides the order. When
 * two values cannot be compared to each other, they fall back to comparing their class names.
 */
package com.galrafen.rep.ui.dataContainer.table;

import com.galrafen.rep.ui.IIEMainFrame;

import java.util.Comparator;
import java.util.Vector;

import javax.swing.JOptionPane;

public class TableSorter implements Comparator {
	private boolean descending = false;

	private int col = 0;

	private int[] cols = null;

	/**
	 * column,descending(asc:false;desc:true)
	 * 
	 * @param col
	 */
	public TableSorter(int col, boolean descending) {
		this.col = col;
		this.descending = descending;
	}

	/**
	 * multi-columns,not descending
	 * 
	 * @param cols
	 */
	public TableSorter(int[] cols) {
		// Leaves descending false, so the sort is ascending.
		this.cols = cols;
	}

	/**
	 * multi-columns,descending
	 * 
	 * @param cols
	 * @param descending
	 */
	public TableSorter(int[] cols, boolean descending) {
		this.cols = cols;
		this.descending = descending;
	}

	public int compare(Object row1, Object row2) {
		int result = 0;
		if (cols == null) {
			Comparable c = (Comparable) ((Vector) row1).get(col);
			Comparable c1 = (Comparable) ((Vector) row2).get(col);
			try {
				if (!descending) {
					result = c.compareTo(c1);
				} else {
					result = c1.compareTo(c);
				}
			} catch (ClassCastException e1) {
				if(c.equals("-")) {
					return 1;
				}
				if(c1.equals("-")) {
					return -1;
				}
				// Otherwise order by class name. For example, java.lang.Integer comes before
				// java.lang.String when ascending, and the order is reversed when descending.
				result = compareClassNames(c, c1);
				if (descending) {
					result = -result;
				}
			}
		} else {
			try {
				// Values of different types are ordered by their type name.
				for (int i = 0; i < cols.length; i++) {
					if (!descending) {
						result = compareMixed(((Vector) row1).get(cols[i]),
								((Vector) row2).get(cols[i]));
					} else {
						result = compareMixed(((Vector) row2).get(cols[i]),
								((Vector) row1).get(cols[i]));
					}
					// Later columns only break ties left by earlier ones.
					if (result != 0) {
						return result;
					}
				}
			} catch (ClassCastException e1) {
			}
		}

		return result;
	}

	private static int compareMixed(Object a, Object b) {
		try {
			return ((Comparable) a).compareTo(b);
		} catch (ClassCastException e) {
			return compareClassNames(a, b);
		}
	}

	private static int compareClassNames(Object a, Object b) {
		return a.getClass().getName().compareTo(b.getClass().getName());
	}
}
