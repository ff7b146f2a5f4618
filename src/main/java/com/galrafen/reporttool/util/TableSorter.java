package com.galrafen.reporttool.util;

import java.util.Comparator;
import java.util.Vector;

/**
 * Comparator class.
 */
public class TableSorter implements Comparator
{
    private boolean descending = false;
    private int col = 0;
    /**
     * When cols is null, the single column col decides the order. Otherwise cols lists the sort
     * columns in priority order.
     */
    private int[] cols = null;
    
    public TableSorter(int col, boolean descending)
    {
        this.col = col;
        this.descending = descending;
    }
    
    public TableSorter(int[] cols)
    {
        this.cols = cols;
    }
    
    public TableSorter(int[] cols, boolean descending)
    {
        this.cols = cols;
        this.descending = descending;
    }
    
    public int compare(Object row1, Object row2) 
    {   
        int result = 0;
        if(cols == null)
        {
            // Each row must be a Vector whose cell at col implements Comparable.
            Comparable c = (Comparable)((Vector)row1).get(col);
            Comparable c1 = (Comparable)((Vector)row2).get(col);
            try
            {
                if(descending == false)
                    result = c.compareTo(c1);
                else
                    result = c1.compareTo(c);
            }
            catch(java.lang.ClassCastException e1)
            {
                // "-" placeholders sort after real values
                if(c.equals("-") == true)
                {
                    // When compareTo fails, a "-" cell is placed after the other row in either
                    // direction. Values of other different types are ordered by their type name.
                    return 1;
                }
                else if(c1.equals("-") == true)
                {
                    return -1;
                }
                result = compareClassNames(c, c1);
                if(descending == true)
                    result = -result;
            }
        }
        else
        {
            try
            {
                // The first column that differs decides the order, and later columns only break
                // ties. Values of different types are ordered by their type name.
                for(int i = 0; i < cols.length; i++)
                {
                    if(descending == false)
                        result = compareMixed(((Vector)row1).get(cols[i]), ((Vector)row2).get(cols[i]));
                    else
                        result = compareMixed(((Vector)row2).get(cols[i]), ((Vector)row1).get(cols[i]));
                    if(result != 0)
                        break;
                }
            }
            catch(java.lang.ClassCastException e2)
            {
            }
        }
        return result;
    }

    private static int compareMixed(Object a, Object b)
    {
        try
        {
            return ((Comparable)a).compareTo(b);
        }
        catch(java.lang.ClassCastException e)
        {
            return compareClassNames(a, b);
        }
    }

    private static int compareClassNames(Object a, Object b)
    {
        return a.getClass().getName().compareTo(b.getClass().getName());
    }
}
