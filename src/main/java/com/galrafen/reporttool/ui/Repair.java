/*
 * Lets the user move report columns between a used list and an unused list, and rename used ones,
 * editing the caller's maps in place. The three-map constructor keeps references to the
 * used-column map, the extra map and the unused map, then lists their keys through setModel.
 * setModel shows the dialog from inside the constructor, so with modal true the constructor
 * returns only after OK disposes the dialog. Add, Remove and Rename each update a list model and
 * its maps together, keeping every list's rows equal to its map's keys, and set changed. The
 * caller then reads isChanged and the map getters.
 */
package com.galrafen.reporttool.ui;

import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;

public class Repair extends javax.swing.JDialog {
	
	/**
	 * Set to an empty ArrayList by the list-model constructor and otherwise only through
	 * setNewDataFields; no handler here writes to it.
	 */
	private List newDataFields;
	/**
	 * Used columns: each key is a column name shown in lstDataFields, and each value is a type
	 * whose toString() is carried along on rename, add and remove.
	 */
	private LinkedHashMap datafieldsMap;
	/**
	 * Receives the same put and remove calls as datafieldsMap for every column that is moved or
	 * renamed. The type comes from datafieldsMap or Not_Available_Map, so whatever value it held
	 * before for that key is replaced.
	 */
	private LinkedHashMap extradatafieldsMap;
	/**
	 * Unused columns shown in lstDataFields1, mapping name to type. Add moves entries out of it
	 * and Remove moves entries into it.
	 */
	private LinkedHashMap Not_Available_Map;
	private LinkedHashMap oldDatafieldsMap;
	private LinkedHashMap oldExtradataFieldsMap;
	private DefaultListModel listModel;
	private DefaultListModel listModel_Not_Available;
	/**
	 * Becomes true whenever Add or Remove runs, even with nothing selected, and when a Rename goes
	 * through.
	 */
	private boolean changed;
	
	
	public Repair(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		setSize(400,400);
	}
	
	/**
	 * Shows the caller's listmodel directly as the used list, so edits to that model appear in the
	 * dialog. show() is called before the constructor returns.
	 */
	public Repair(java.awt.Frame parent, boolean modal, DefaultListModel listmodel) {
		super(parent, modal);
		initComponents();
		changed=false;
		listModel=new DefaultListModel();
		newDataFields=new ArrayList();
		listModel=listmodel;
		lstDataFields.setModel(listModel);
		setSize(400,400);
		show();
	}
	public Repair(java.awt.Frame parent, boolean modal,LinkedHashMap dataFieldsMap,LinkedHashMap extraDataFieldsMap,LinkedHashMap notAvailMap) {
		super(parent, modal);
		initComponents();
		listModel=new DefaultListModel();
		listModel_Not_Available=new DefaultListModel();
		oldDatafieldsMap = datafieldsMap;
		oldExtradataFieldsMap = extradatafieldsMap;
		datafieldsMap = dataFieldsMap;
		extradatafieldsMap = extraDataFieldsMap;

		Not_Available_Map = notAvailMap;
		setModel();
	}
	
	/**
	 * Keys are listed in the maps' iteration order, which for a LinkedHashMap is insertion order,
	 * so columns appear in the order the caller added them. Both models must be filled before
	 * show(), because a modal show() does not return until the dialog is closed.
	 */
	private void setModel() {
		int i=0;
		Iterator iteratorKeys=datafieldsMap.keySet().iterator();
		while(iteratorKeys.hasNext()) {
			listModel.add(i,iteratorKeys.next());
			i++;
		}
		lstDataFields.setModel(listModel);
		
		i=0;
		Iterator iteratorKeys1=Not_Available_Map.keySet().iterator();
		while(iteratorKeys1.hasNext()) {
			listModel_Not_Available.add(i,iteratorKeys1.next());
			i++;
		}
		lstDataFields1.setModel(listModel_Not_Available);
		setSize(700,400);
		show();
	}
	
	private void initComponents() {//GEN-BEGIN:initComponents
		java.awt.GridBagConstraints gridBagConstraints1;
		
		jPanel1 = new javax.swing.JPanel();
		jScrollPane2 = new javax.swing.JScrollPane();
		lstDataFields1 = new javax.swing.JList();
		jScrollPane1 = new javax.swing.JScrollPane();
		lstDataFields = new javax.swing.JList();
		jPanel3 = new javax.swing.JPanel();
		btnAdd = new javax.swing.JButton();
		btnRemove = new javax.swing.JButton();
		jPanel2 = new javax.swing.JPanel();
		btnOk = new javax.swing.JButton();
		btnRename = new javax.swing.JButton();
		
		getContentPane().setLayout(new java.awt.GridBagLayout());
		
		setTitle("TroubleShoot");
		// The window's close button does nothing. OK's dispose() is the only call in this code
		// that closes the dialog, and that is what lets a modal constructor return.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		jPanel1.setLayout(new java.awt.GridBagLayout());
		
		jScrollPane2.setPreferredSize(new java.awt.Dimension(250, 138));
		jScrollPane2.setMinimumSize(new java.awt.Dimension(250, 138));
		lstDataFields1.setBorder(new javax.swing.border.TitledBorder("Unused Columns"));
		lstDataFields1.setForeground(new java.awt.Color(255, 0, 0));
		lstDataFields1.setSelectionForeground(new java.awt.Color(250, 240, 217));
		lstDataFields1.setSelectionBackground(new java.awt.Color(204, 204, 255));
		lstDataFields1.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				lstDataFields1FocusGained(evt);
			}
		});
		
		jScrollPane2.setViewportView(lstDataFields1);
		
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 7;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 6;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		jPanel1.add(jScrollPane2, gridBagConstraints1);
		
		jScrollPane1.setPreferredSize(new java.awt.Dimension(250, 138));
		jScrollPane1.setMinimumSize(new java.awt.Dimension(250, 138));
		lstDataFields.setBorder(new javax.swing.border.TitledBorder("Used Columns"));
		lstDataFields.setForeground(new java.awt.Color(51, 51, 255));
		lstDataFields.setSelectionForeground(new java.awt.Color(255, 0, 51));
		lstDataFields.setSelectionBackground(new java.awt.Color(255, 255, 204));
		lstDataFields.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				lstDataFieldsFocusGained(evt);
			}
		});
		
		jScrollPane1.setViewportView(lstDataFields);
		
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 6;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new java.awt.Insets(0, 18, 0, 18);
		jPanel1.add(jScrollPane1, gridBagConstraints1);
		
		jPanel3.setLayout(new java.awt.GridBagLayout());
		
		btnAdd.setText("Add ");
		// Add, Remove and Rename all start disabled, and only the focus handlers below enable
		// them.
		btnAdd.setEnabled(false);
		btnAdd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnAddActionPerformed(evt);
			}
		});
		
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.insets = new java.awt.Insets(23, 13, 25, 13);
		jPanel3.add(btnAdd, gridBagConstraints1);
		
		btnRemove.setText("Remove");
		btnRemove.setToolTipText("Remove");
		btnRemove.setEnabled(false);
		btnRemove.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnRemoveActionPerformed(evt);
			}
		});
		
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints1.insets = new java.awt.Insets(25, 13, 25, 13);
		jPanel3.add(btnRemove, gridBagConstraints1);
		
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 6;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 12);
		jPanel1.add(jPanel3, gridBagConstraints1);
		
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		getContentPane().add(jPanel1, gridBagConstraints1);
		
		jPanel2.setLayout(new java.awt.GridBagLayout());
		
		btnOk.setText("OK");
		btnOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnOkActionPerformed(evt);
			}
		});
		
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.insets = new java.awt.Insets(23, 25, 26, 14);
		jPanel2.add(btnOk, gridBagConstraints1);
		
		btnRename.setText("Rename");
		btnRename.setEnabled(false);
		btnRename.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnRenameActionPerformed(evt);
			}
		});
		
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.insets = new java.awt.Insets(23, 25, 26, 14);
		jPanel2.add(btnRename, gridBagConstraints1);
		
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		getContentPane().add(jPanel2, gridBagConstraints1);
		
		pack();
	}//GEN-END:initComponents
	
	private void btnRenameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnRenameActionPerformed
		// Cancelling the input box returns null, and blank text is ignored; in both cases nothing
		// changes.
		String s=JOptionPane.showInputDialog(null,"Enter the New Name");
		if(s != null && !s.trim().equals("")) {
			
			int index= lstDataFields.getSelectedIndex();
			if(index == -1) {
				return;
			}
			String selected = lstDataFields.getSelectedValue().toString();
			String dataType = (datafieldsMap.get(selected)).toString();
			// Refuses a name that another column already uses. Renaming to the same name passes
			// and simply re-adds the entry.
			if(!s.equals(selected) && datafieldsMap.containsKey(s)) {
				return;
			}
			
			// Replaces the row in place, so the list keeps its order.
			listModel.remove(index);
			listModel.add(index,s);
			
			// Removing and then putting moves the key to the end of each LinkedHashMap. For
			// example, renaming B to D in A, B, C shows A, D, C in the list, but the maps iterate
			// A, C, D. Both maps get the type that was read from datafieldsMap.
			datafieldsMap.remove(selected);
			extradatafieldsMap.remove(selected);
			
			datafieldsMap.put(s, dataType);
			extradatafieldsMap.put(s, dataType);
			changed = true;
			
			
		}
	}//GEN-LAST:event_btnRenameActionPerformed
	
	/**
	 * Focus on the unused list allows only Add, and focus on the used list allows only Rename and
	 * Remove. This ties each button to the list whose selection it reads.
	 */
	final  void lstDataFields1FocusGained(FocusEvent evt) {
		btnRename.setEnabled(false);
		btnRemove.setEnabled(false);
		btnAdd.setEnabled(true);
		
	}
	
	final  void lstDataFieldsFocusGained(FocusEvent evt) {
		btnRename.setEnabled(true);
		btnRemove.setEnabled(true);
		btnAdd.setEnabled(false);
		
	}
	
	private void btnAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAddActionPerformed
		changed = true;
		// Handles a multiple selection. Each type is looked up before removal, and the maps change
		// only when removeElement finds the value in the unused model.
		Object s[]=lstDataFields1.getSelectedValues();
		for(int i=0;i<s.length;i++){
			Object obj = s[i];
			String type = (Not_Available_Map.get(obj)).toString();
			if(listModel_Not_Available.removeElement(obj)){
				datafieldsMap.put(obj, type);
				extradatafieldsMap.put(obj, type);
				listModel.addElement(obj);
				Not_Available_Map.remove(obj);
			}
		}
	}//GEN-LAST:event_btnAddActionPerformed
	
	private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnOkActionPerformed
		dispose();
	}//GEN-LAST:event_btnOkActionPerformed
	
	private void btnRemoveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnRemoveActionPerformed
		changed =true;
		// Mirrors Add: each selected used column leaves both used maps and goes into the unused
		// model and map with its type.
		Object s[]=lstDataFields.getSelectedValues();
		for(int i=0;i<s.length;i++){
			Object obj = s[i];
			String type = (datafieldsMap.get(obj)).toString();
			if(listModel.removeElement(obj)){
				datafieldsMap.remove(obj);
				extradatafieldsMap.remove(obj);
				listModel_Not_Available.addElement(obj);
				Not_Available_Map.put(obj, type);
			}
		}
	}//GEN-LAST:event_btnRemoveActionPerformed
	
	public static void main(String args[]) {
		TroubleShoot dlg = new TroubleShoot(new javax.swing.JFrame(), true);
		dlg.show();
		dlg.getOwner().dispose();
	}
	//Variables
	private javax.swing.JButton btnAdd;
	private javax.swing.JButton btnOk;
	private javax.swing.JButton btnRemove;
	private javax.swing.JButton btnRename;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JScrollPane jScrollPane2;
	private javax.swing.JList lstDataFields;
	private javax.swing.JList lstDataFields1;
	// End of variables declaration//GEN-END:variables
	
	// Accessors
	public List getNewDataFields() {
		return newDataFields;
	}
	
	public void setNewDataFields(List NewDataFields) {
		newDataFields = NewDataFields;
	}
	/**
	 * The getters return the very map objects the three-map constructor received, as edited by the
	 * handlers.
	 */
	public LinkedHashMap getDatafieldsMap() {
		return datafieldsMap;
	}
	
	public void setDatafieldsMap(LinkedHashMap datafiledsMap) {
		datafieldsMap = datafiledsMap;
	}
	
	public LinkedHashMap getExtradatafieldsMap() {
		return extradatafieldsMap;
	}
	
	public void setExtradatafieldsMap(LinkedHashMap ExtradatafieldsMap) {
		extradatafieldsMap=ExtradatafieldsMap;
	}
	public boolean isChanged() {
		return changed;
	}
	
	public void setChanged(boolean Changed) {
		changed = Changed;
	}
	
	
}
