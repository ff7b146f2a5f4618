/*
 * Turns a click on a report leaf of the frame's menu tree into a report run. It puts the report's
 * linked parameter map in the frame's shared static maptemp, adds a row-limit entry and drops
 * "reportname". It then either asks the frame to collect parameter values or starts the report at
 * once.
 */
package com.galrafen.rep.ui;

import com.galrafen.common.tools.treebuilder.util.HierarchyNode;
import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.common.tools.treebuilder.util.ReportInfo;
import com.galrafen.rep.util.Constants;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

class MenuTreeReportClickListener extends MouseAdapter
{
	private final IIEMainFrame frame;

	MenuTreeReportClickListener(IIEMainFrame frame)
	{
		this.frame = frame;
	}

	public void mouseClicked(MouseEvent e)
	{
		TreePath path = frame.menutree.getPathForLocation(e.getX(), e.getY());
		frame.menutree.setCursor(new Cursor(Cursor.HAND_CURSOR));
		System.out.println("main fram path "+path);

		// Clicks outside any row give a null path, and clicks on folder nodes are ignored.
		if (path!=null && ((TreeNode)path.getLastPathComponent()).isLeaf())
		{
			ReportInfo repinfo = (ReportInfo)((HierarchyNode)path.getLastPathComponent()).getUserObject();
			// Other frame code can read maptemp, so later code sees this report's parameters.
			IIEMainFrame.maptemp = repinfo.getLinkedParamlist();
			ParameterBean paramBean = new ParameterBean();
			paramBean.setParamName(Constants.NUM_OF_ROWS_TO_FETCH);
			paramBean.setParamValue("1000");
			IIEMainFrame.maptemp.put(Constants.NUM_OF_ROWS_TO_FETCH, paramBean);
			IIEMainFrame.maptemp.remove("reportname");
			repinfo.setParamlist(IIEMainFrame.maptemp);
			System.out.println("Clicked Node name is "+path.getLastPathComponent().toString());

			// The row-limit entry is one of the entries, so a size above 1 means the report has
			// other parameters; with only the row limit left, for example, the size is 1 and the
			// report starts directly.
			if (IIEMainFrame.maptemp.size()>1)
			{
				frame.getParamValues(repinfo,false,path.getLastPathComponent().toString());
			}
			else
			{
				frame.startReport(repinfo);
			}
		}
	}
}
