package com.galrafen.rep.ui.dataContainer.tree;

import com.galrafen.rep.ui.IIEPane;
import com.galrafen.rep.ui.dataContainer.DataContainer;
import com.galrafen.rep.ui.report.ReportPane;
import com.galrafen.rep.util.Constants;
import com.galrafen.rep.util.IIEProperties;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JScrollBar;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.log4j.Logger;

/**
 * 
 * renders a hierarchy tree loaded from the server and triggers loading of
 * table data when a clickable node is chosen
 *  
 */
public class HierachyTree extends JTree implements DataContainer {

	protected static Logger logger = Logger.getLogger(HierachyTree.class
			.getName());

	private boolean isCheckedNode = false;

	private CheckNode genhierarchy = null;

	/**
	 * Levels are held as decimal strings and matched against level + "".
	 */
	Vector clickableLevels = null;

	private IIEPane workPane;

	/**
	 * Listeners and the renderer are installed only on the first load. Later loads only replace
	 * the clickable levels.
	 */
	private boolean firstCreated = true;

	/**
	 * constructor, defines root node, store reference to IIEPane
	 * 
	 * @param workPane
	 */
	public HierachyTree(IIEPane workPane) {
		super();
		this.workPane = workPane;

		genhierarchy = new CheckNode("Hierarchy");

		this.setAutoscrolls(true);
		this.setExpandsSelectedPaths(true);

		this.setModel(new DefaultTreeModel(genhierarchy));
		this.putClientProperty("JTree.lineStyle", "Angled");
		this.setShowsRootHandles(true);
	}

	/**
	 * loads a tree with data from an URL
	 *  
	 */
	public void loadData(URLConnection conn) {
		// clear an already built tree and create a new root node
		if (!firstCreated) {
			// removeAll removes child components. The nodes are cleared by the new root and model.
			removeAll();
			genhierarchy = new CheckNode("Hierarchy");
			this.setModel(new DefaultTreeModel(genhierarchy));
		}
		// decide if it's a checked node tree
		if (conn.getHeaderField(Constants.TREE_TYPE) != null) {
			// Nothing here resets this to false, so once a response carries the header, all later
			// loads also build checked nodes.
			isCheckedNode = true;
		}

		BufferedReader rd = null;
		try {
			rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			// Starts at -1 and is only increased after the check, so the first two lines are
			// skipped and nodes come from the third line on.
			int rowNum = -1;
			String s;
			while (null != (s = rd.readLine())) {
				// a record may span several lines and ends with "%%"
				String next;
				while (s.indexOf("%%") == -1 && (next = rd.readLine()) != null) {
					s = s + next;
				}
				if (rowNum > 0) {
					// Only the text before "%%" is used. A last record without it is used whole.
					int sep = s.indexOf("%%");
					createNodes(sep < 0 ? s : s.substring(0, sep));
				}
				rowNum++;
			}

		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
		} finally {
			try {
				if (rd != null) {
					rd.close();
				}
			} catch (IOException ioe) {
				logger.error(ioe.getMessage(), ioe);
			}
			rd = null;
		}
		// decide level1, level2 ... leaf
		setClickableLevels(conn);
	}

	private DefaultMutableTreeNode getNode(String value) {
		if (isCheckedNode) {
			return new CheckNode(value);
		} else {
			return new DefaultMutableTreeNode(value);
		}
	}

	/**
	 * builds one branch of tree nodes from a delimited list of values, reusing
	 * nodes that already match and adding the missing ones
	 * 
	 * @param strDimNodeList
	 */
	public void createNodes(String strDimNodeList) {

		StringTokenizer stk = new StringTokenizer(strDimNodeList,
				Constants.IIE_DELIMITER);
		// Every line is resolved starting from the root.
		TreePath searchRoot = new TreePath(genhierarchy);

		while (stk.hasMoreTokens()) {
			TreePath path;
			String tagValue = stk.nextToken().trim();

			// Only a direct child of searchRoot whose text equals the token is reused.
			DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) searchRoot
					.getLastPathComponent();
			path = null;
			for (int i = 0; i < parentNode.getChildCount(); i++) {
				TreeNode child = parentNode.getChildAt(i);
				if (tagValue.equals(child.toString())) {
					path = searchRoot.pathByAddingChild(child);
					break;
				}
			}
			if (path == null) {
				DefaultMutableTreeNode childNode = getNode(tagValue);
				parentNode.add(childNode);
				searchRoot = searchRoot.pathByAddingChild(childNode);
			} else {
				searchRoot = path;
			}
		}
	}

	private void setClickableLevels(URLConnection conn) {
		// Must run after the nodes are built, because the fallback uses the tree depth.
		clickableLevels = getClickableLevels(conn.getHeaderFields());
		if (firstCreated) {
			if (!isCheckedNode) {
				setCellRenderer(new NodeRenderer(clickableLevels));
			}
			addMouseListenerForNode();
		} else {
			if (!isCheckedNode) {
				((NodeRenderer) getCellRenderer())
						.setClickableLevels(clickableLevels);
			}
		}
		firstCreated = false;
	}

	/**
	 * reads the clickable levels from the response header; without that
	 * header only the depth of the tree is clickable
	 * 
	 * @param headFields
	 * @return the clickable levels as strings
	 */
	private Vector getClickableLevels(Map headFields) {
		Vector levelVector = new Vector();
		List headList = (List) headFields.get(Constants.TREE_CLICKABLE_LEVELS);
		if (headList != null) {
			// Only the first header value is used, split on spaces.
			String levelString = headList.get(0).toString();
			StringTokenizer token = new StringTokenizer(levelString, " ");
			while (token.hasMoreTokens()) {
				levelVector.add(token.nextToken());
			}
		} else {
			// Depth of the deepest leaf below the root. For root → region → store this gives "2",
			// so only the leaves are clickable.
			int depthPath = genhierarchy.getDepth();
			levelVector.add(depthPath + "");
		}
		logger.debug("levelVector:" + levelVector);

		return levelVector;
	}

	/**
	 * switches tree node type (checked or normal) and adds mouse listener
	 *  
	 */
	private void addMouseListenerForNode() {

		// Checked trees allow many selections and render check boxes. Plain trees allow one
		// selection and load table data on click.
		if (isCheckedNode) {
			getSelectionModel().setSelectionMode(
					TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
			this.addMouseListener(new GeneralNodeSelectionListener(this));
			this.setCellRenderer(new CheckRenderer());
		} else {
			// Single Selection
			this.getSelectionModel().setSelectionMode(
					TreeSelectionModel.SINGLE_TREE_SELECTION);
			// mouseListener
			this.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					TreePath path = getPathForLocation(e.getX(), e.getY());
					loadingData(path);
				}
			});

			// show hand icon if wanted mouse position
			this.addMouseMotionListener(new MouseMotionAdapter() {
				public void mouseMoved(MouseEvent e) {
					TreePath path = getPathForLocation(e.getX(), e.getY());
					int pathCount = 0;
					if (path != null) {
						pathCount = path.getPathCount();
					}

					// pathCount - 1 is the node's level. With no node under the pointer this is
					// "-1".
					if (clickableLevels.contains(pathCount - 1 + "")) {
						setCursor(new Cursor(Cursor.HAND_CURSOR));
					} else {
						// quit hand icon if another position
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
				}
			});
		}
	}

	/**
	 * puts the selected leaf fields and their retailer names into the
	 * parameters as comma separated, quoted lists
	 * 
	 * @param parameters -
	 *            map receiving the tree parameters
	 */
	public void putTreeParameters(Map parameters) {
		// Every node is cast to CheckNode, so this works only on a checked-node tree.
		Enumeration enumeration = this.genhierarchy.breadthFirstEnumeration();
		String strField = "";
		String retailerNames = "";
		String currRetailer = "";
		while (enumeration.hasMoreElements()) {
			CheckNode node = (CheckNode) enumeration.nextElement();

			if (node.isSelected() && node.isLeaf()) {
				// get fields
				strField += "'" + node.toString() + "',";
				// get retailer names as dimension nodes
				String retailer = node.getPath()[1].toString();
				if (!retailer.equals(currRetailer)) {
					currRetailer = retailer;
					// cut level from retailer
					retailer = retailer.substring(retailer.indexOf(".") + 1);
					retailerNames += "'" + retailer + "',";
				}
			}
		}

		// Drops the trailing comma. The key is only put when at least one leaf is selected.
		if (strField.length() > 1) {
			strField = strField.substring(0, strField.length() - 1);
			parameters.put(Constants.FIELD_FROM_TREE, strField);
		}

		if (retailerNames.length() > 1) {
			retailerNames = retailerNames.substring(0, retailerNames.length() - 1);
			parameters.put(Constants.RETAILER_NAMES_FROM_TREE, retailerNames);
		}

	}

	/**
	 * Returns the first TreePath, searched depth first from the given path,
	 * whose last node contains the value, ignoring case.
	 * 
	 * @param value
	 *            The string to match
	 * @param path
	 *            a path in the tree
	 * @return The matching TreePath, else null
	 */
	public TreePath getNextMatch(String value, TreePath path) {

		TreeNode node = (TreeNode) path.getLastPathComponent();

		// Upper-casing both sides makes this a case-insensitive "contains" test, not an equality
		// test.
		String valueString = value.toUpperCase();
		String nodeString = node.toString().toUpperCase();

		int pos = nodeString.indexOf(valueString);

		if (pos < 0) {
			int count = node.getChildCount();
			for (int i = 0; i < count; i++) {
				TreeNode childNode = node.getChildAt(i);
				TreePath childPath = path.pathByAddingChild(childNode);
				TreePath returnPath = getNextMatch(value, childPath);

				if (returnPath != null) {
					return returnPath;
				}
			}
			return null;
		} else {
			return path;
		}
	}

	public void searchTreeNodes(String value) {
		TreePath path = getNextMatch(value, new TreePath(genhierarchy));

		if (path != null) {
			// Collapses the previous selection's ancestors one level at a time. It stops once an
			// ancestor equals the found node's ancestor at the same step.
			TreePath parentPath = path.getParentPath();
			TreePath selectPath = getSelectionPath();
			if (parentPath != null & selectPath != null) {
				selectPath = selectPath.getParentPath();
				while (selectPath != null && (selectPath.getPathCount() > 1)) {
					TreePath parent = selectPath.getParentPath();
					if (parentPath.equals(selectPath)) {
						// to level node
						break;
					} else {
						collapsePath(selectPath);
						parentPath = parentPath.getParentPath();
					}
					selectPath = parent;
				}
			}
			setSelectionPath(path);
			expandPath(path);

			// scroll proportionally to the row of the found node
			int row = this.getRowForPath(path);
			int totalRow = this.getRowCount();
			ReportPane reportPane = (ReportPane) workPane;
			JScrollBar sb = reportPane.getTreePane().getVerticalScrollBar();
			// Multiplying before dividing keeps the integer result precise. With a maximum of
			// 1000, a visible amount of 200, and row 30 of 120, the value is 800 * 30 / 120 = 200.
			sb.setValue((sb.getMaximum() - sb.getVisibleAmount()) * row
					/ totalRow);

		}
	}

	public void loadingData(TreePath path) {
		// The path is null when the click misses every node. Only nodes on a clickable level load
		// data.
		if (path != null
				&& clickableLevels.contains(path.getPathCount() - 1 + "")) {

			((ReportPane) workPane).setParameterMap(null);
			// The stored map is cleared first, so the map is read only after that reset.
			Map paras = ((ReportPane) workPane).getParameterMap();
			String url = IIEProperties
					.getProperty(IIEProperties.BASE_URL)
					+ IIEProperties.getProperty("TABLE_RP");
			((ReportPane) workPane).loadData(url, paras,
					((ReportPane) workPane).getTableFromTree());
		}
	}
}
