/*
 * A report table panel that sits inside a ReportPane. Its header holds a title and a status label,
 * the centre is a scroll pane showing an IIETable, and the bottom bar holds a row-count field and
 * paging buttons. Pressing or releasing the mouse on the header, title, status or scroll pane
 * makes this pane the ReportPane's active table. A right click on the header opens a menu that
 * unfilters or transposes the table. The First button saves the row count and reloads data for the
 * tree's current selection.
 */
package com.galrafen.rep.ui.dataContainer.table;

import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.ui.report.ReportPane;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class TablePane extends javax.swing.JPanel {

	private ReportPane reportPane;
	private IIETable iieTable;

	/**
	 * Built on the first right click and reused after that.
	 */
	private JPopupMenu pop = null;

	/** Creates new form TablePane */
	public TablePane(ReportPane reportPane, String title) {
		// Must run first, because it creates the header, label and scroll pane fields that the
		// lines below use.
		initComponents();
		tableHeaderPanel.setBackground(Color.LIGHT_GRAY);

		this.reportPane = reportPane;
		tableTitle.setText(title);

		// The table gets a reference back to this pane and becomes the scroll pane's view.
		iieTable = new IIETable(this);
		tableScrollPane.setViewportView(iieTable);

		/* table header need show popup menu */
		tableHeaderPanel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// The modifiers must equal BUTTON3_MASK exactly, so a right click with Shift or
				// Ctrl held does not open the menu.
				if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
					showPopUpMenu(e);
				}
			}
		});

		// A newly built pane becomes active at once, so the latest table created is the active
		// one.
		reportPane.setActiveTablePane(this);
	}

	public String getTableTitle() {
		return tableTitle.getText();
	}

	public void setTableTitle(String title) {
		tableTitle.setText(title);
	}

	public void setTableStatus(String status) {
		tableStatus.setText(status);
	}

	public IIETable getIIETable() {
		return iieTable;
	}

	public ReportPane getReportPane() {
		return reportPane;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		tableScrollPane = new javax.swing.JScrollPane();
		tableHeaderPanel = new javax.swing.JPanel();
		tableTitle = new javax.swing.JLabel();
		tableStatus = new javax.swing.JLabel();
		jPanel1 = new javax.swing.JPanel();
		jLabel2 = new javax.swing.JLabel();
		txtNumofrows = new javax.swing.JTextField();
		btnFirst = new javax.swing.JButton();
		btnNext = new javax.swing.JButton();
		btnPrevious = new javax.swing.JButton();
		btnLast = new javax.swing.JButton();
		setLayout(new java.awt.BorderLayout());
		tableScrollPane.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent evt) {
				tableScrollPaneMousePressed(evt);
			}
		});
		add(tableScrollPane, java.awt.BorderLayout.CENTER);
		tableHeaderPanel.setLayout(new java.awt.GridBagLayout());

		tableHeaderPanel.setBorder(new javax.swing.border.EtchedBorder());
		tableHeaderPanel
				.setToolTipText("Right click to get functions for the whole table");
		tableHeaderPanel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent evt) {
				tableHeaderPanelMouseReleased(evt);
			}
		});
		tableTitle.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent evt) {
				tableTitleMousePressed(evt);
			}
		});
		tableHeaderPanel.add(tableTitle, new java.awt.GridBagConstraints());
		// Shown until setTableStatus replaces it.
		tableStatus.setText("Loading data into table...");
		tableStatus.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent evt) {
				tableStatusMousePressed(evt);
			}
		});
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
		tableHeaderPanel.add(tableStatus, gridBagConstraints);
		add(tableHeaderPanel, java.awt.BorderLayout.NORTH);
		jLabel2.setText("No of Rows to Retrieve ");
		jPanel1.add(jLabel2);

		txtNumofrows.setColumns(6);
		// Default row count, which btnFirstActionPerformed reads as raw text.
		txtNumofrows.setText("3000");
		jPanel1.add(txtNumofrows);

		btnFirst.setText("|< First");
		btnFirst.setName("btnFirst");
		// All four paging buttons start disabled, and nothing in this class enables them.
		btnFirst.setEnabled(false);
		btnFirst.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnFirstActionPerformed(evt);
			}
		});

		jPanel1.add(btnFirst);

		btnNext.setText(">> Next");
		btnNext.setName("btnNext");
		btnNext.setEnabled(false);

		jPanel1.add(btnNext);

		btnPrevious.setText("<< Previous");
		btnPrevious.setName("btnPrevious");
		btnPrevious.setEnabled(false);

		jPanel1.add(btnPrevious);

		btnLast.setText("Last >|");
		btnLast.setName("btnLast");
		btnLast.setEnabled(false);

		jPanel1.add(btnLast);

		add(jPanel1, java.awt.BorderLayout.SOUTH);

	}

	private void btnFirstActionPerformed(java.awt.event.ActionEvent evt) {
		// The text is stored before the reload so the new request uses it. The tree's loadingData
		// acts only if the selection path is non-null and lies on a clickable level.
		ClientContext.getInstance().setNum_of_rows_to_fetch(
				txtNumofrows.getText());
		getReportPane().getTree().loadingData(
				getReportPane().getTree().getSelectionPath());
	}

	final void tableStatusMousePressed(java.awt.event.MouseEvent evt) {
		// All four mouse handlers do the same thing, so clicking anywhere on the pane makes it
		// active.
		reportPane.setActiveTablePane(this);
	}

	final void tableTitleMousePressed(java.awt.event.MouseEvent evt) {
		reportPane.setActiveTablePane(this);
	}

	final void tableHeaderPanelMouseReleased(java.awt.event.MouseEvent evt) {
		reportPane.setActiveTablePane(this);
	}

	final void tableScrollPaneMousePressed(java.awt.event.MouseEvent evt) {
		reportPane.setActiveTablePane(this);
	}

	private javax.swing.JButton btnFirst;
	private javax.swing.JButton btnLast;
	private javax.swing.JButton btnNext;
	private javax.swing.JButton btnPrevious;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel tableHeaderPanel;
	private javax.swing.JScrollPane tableScrollPane;
	private javax.swing.JLabel tableStatus;
	private javax.swing.JLabel tableTitle;
	private javax.swing.JTextField txtNumofrows;

	/**
	 * Kept as a field so each showPopUpMenu call can update whether it is enabled.
	 */
	JMenuItem unfilterItem = null;

	public void showPopUpMenu(MouseEvent e) {
		if (pop == null) {
			pop = new JPopupMenu();
			unfilterItem = new JMenuItem(" Unfilter");
			unfilterItem.addActionListener(new MenuListener());
			pop.add(unfilterItem);

			JMenuItem transposeItem = new JMenuItem(" Transpose Table");
			transposeItem.addActionListener(new MenuListener());
			pop.add(transposeItem);
		}
		// Checked on every display, because the table's filter state can change between right
		// clicks.
		if (iieTable.isFiltered) {
			unfilterItem.setEnabled(true);
		} else {
			unfilterItem.setEnabled(false);
		}
		pop.show(e.getComponent(), e.getX(), e.getY());

	}

	class MenuListener implements java.awt.event.ActionListener {
		public MenuListener() {
		}

		public void actionPerformed(java.awt.event.ActionEvent ae) {
			// Dispatch uses the action command, which for a JMenuItem defaults to its label. The
			// strings here must match the labels above exactly, including the leading space.
			if (ae.getActionCommand().equals(" Unfilter")) {
				iieTable.unfilter();
			} else if (ae.getActionCommand().equals(" Transpose Table")) {
				iieTable.transpose();
			}
		}
	}// end inner class

	public void makeActive() {
		// makeActive and makeInactive switch the header between a pale blue and a gray to mark
		// which table is active.
		tableHeaderPanel.setBackground(new Color(204, 204, 255));
	}

	public void makeInactive() {
		tableHeaderPanel.setBackground(new Color(204, 204, 204));
	}

}
