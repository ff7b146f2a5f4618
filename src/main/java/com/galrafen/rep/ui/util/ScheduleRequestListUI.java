/*
 * Shows a window with a table of rows whose first column is a checkbox, and sends the value in the
 * second column of every checked row to a server as one request. Both constructors build the
 * widgets with a placeholder model, centre the window, show it and then set the localised texts;
 * the model-taking constructor then swaps in the caller's rows. Pressing the submit button packs
 * the checked values into a map and hands it to the shared XMLRequestAction with this window as
 * observer. When update later receives the matching reply, it shows the reply in the status bar
 * and, on "SUCCESS", deletes the checked rows.
 */
package com.galrafen.rep.ui.util;

import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;

import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

public class ScheduleRequestListUI extends javax.swing.JFrame implements Observer
{
   private static Logger logger = Logger.getLogger(ScheduleRequestListUI.class.getName());

   /**
    * Column headers and row vectors copied out of the model given to the second constructor; the
    * no-arg constructor leaves both empty.
    */
   Vector columnName = new Vector();
   Vector rowData = new Vector();

   public ScheduleRequestListUI()
   {
      System.out.println("here in the ScheduleRequestListUI constructor");
      initComponents();
      java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
         .getScreenSize();
      // getSize returns the size set by pack, clamped to the screen only to compute the position;
      // e.g. a 600x400 frame on a 1920x1080 screen goes to (660, 340), and clamping keeps the
      // corner from going negative.
      java.awt.Dimension scheduleRequestListUISize = this.getSize();

      if (scheduleRequestListUISize.height > screenSize.height)
         scheduleRequestListUISize.height = screenSize.height;

      if (scheduleRequestListUISize.width > screenSize.width)
         scheduleRequestListUISize.width = screenSize.width;

      this.setLocation((screenSize.width - scheduleRequestListUISize.width) / 2,
         (screenSize.height - scheduleRequestListUISize.height) / 2);

      this.setVisible(true);
      initComponentsRB();
   }

   /**
    * The supplied model must have at most five columns, since the types and canEdit arrays below
    * are indexed by column, and column 0 must hold Boolean or null for the submit handler's cast.
    */
   public ScheduleRequestListUI(DefaultTableModel mod)
   {
      initComponents();
      java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
         .getScreenSize();
      java.awt.Dimension scheduleRequestListUISize = this.getSize();

      if (scheduleRequestListUISize.height > screenSize.height)
         scheduleRequestListUISize.height = screenSize.height;

      if (scheduleRequestListUISize.width > screenSize.width)
         scheduleRequestListUISize.width = screenSize.width;

      this.setLocation((screenSize.width - scheduleRequestListUISize.width) / 2,
         (screenSize.height - scheduleRequestListUISize.height) / 2);

      this.setVisible(true);
      initComponentsRB();

      //Get everything in the DefaultTableModel
      for (int i = 0; i < mod.getColumnCount(); i++)
      {
         columnName.add(mod.getColumnName(i));
      }

      // Takes the caller's row vectors as the rows of the new model, so the row contents of the
      // passed model appear unchanged.
      rowData = mod.getDataVector();

      jTable1.setModel
         (
            new DefaultTableModel
               (rowData, columnName)
            {
               // Declaring column 0 as Boolean makes JTable render and edit it as a checkbox.
               Class[] types =
                  new Class[]
                  {
                     Boolean.class, Object.class, Object.class, Object.class
                     , Object.class
                  };
               // Only the checkbox column is editable, so users can mark rows but not alter the
               // values that get sent.
               boolean[] canEdit =
                  new boolean[]
                  {
                     true, false, false, false, false
                  };

               public Class getColumnClass(int columnIndex)
               {
                  return types[columnIndex];
               }

               public boolean isCellEditable(int rowIndex, int columnIndex)
               {
                  return canEdit[columnIndex];
               }
            }
         );
      jScrollPane1.setViewportView(jTable1);

   }

   private void initComponents()//GEN-BEGIN:initComponents
   {
      java.awt.GridBagConstraints gridBagConstraints;

      jPanelButton = new JPanel()
      ;
      jButtonSubmit = new JButton()
      ;
      jButtonClose = new JButton()
      ;
      jPanelTableData = new JPanel()
      ;
      jScrollPane1 = new JScrollPane()
      ;
      jTable1 = new JTable()
      ;
      jPanelStatusBar = new JPanel()
      ;
      jLabelStatusBar = new JLabel()
      ;

      getContentPane()
         .setLayout(new GridBagLayout())
      ;

      setTitle("Report Request List")
      ;
      // Caps the maximised window at 600x400 pixels from the top-left corner.
      setMaximizedBounds(new Rectangle(0,
         0, 600, 400))
      ;
      addWindowListener(new WindowAdapter()
      
         {
            public void windowClosing(WindowEvent evt)
            {
               exitForm(evt);
            }
         }
      )
      ;

      jButtonSubmit.setText("Activate")
      ;
      jButtonSubmit.addActionListener(new ActionListener()
      
         {
            public void actionPerformed(ActionEvent evt)
            {
               jButtonSubmitActionPerformed(evt);
            }
         }
      )
      ;

      jPanelButton.add(jButtonSubmit)
      ;

      jButtonClose.setText("Close")
      ;
      jButtonClose.addActionListener(new ActionListener()
      
         {
            public void actionPerformed(ActionEvent evt)
            {
               jButtonCloseActionPerformed(evt);
            }
         }
      )
      ;

      jPanelButton.add(jButtonClose)
      ;

      gridBagConstraints = new java.awt.GridBagConstraints()
      ;
      gridBagConstraints.gridx = 0
      ;
      gridBagConstraints.gridy = 1
      ;
      gridBagConstraints.weightx = 1.0
      ;
      getContentPane()
         .add(jPanelButton, gridBagConstraints)
      ;

      jPanelTableData
         .setLayout(new GridBagLayout())
      ;

      // Entering the table area clears any previous server reply from the status bar.
      jScrollPane1.addMouseListener(new MouseAdapter()
      
         {
            public void mouseEntered(MouseEvent evt)
            {
               jScrollPane1MouseEntered(evt);
            }
         }
      )
      ;

      // Placeholder model of four empty rows and five columns; the no-arg constructor keeps it,
      // while the other constructor replaces it.
      jTable1.setModel(new DefaultTableModel
         (
            new Object[][]
               {
                  {
                     null, null, null, null,
                     null
                  }
                  ,
                  {
                     null, null, null, null,
                     null
                  }
                  ,
                  {
                     null, null, null, null,
                     null
                  }
                  ,
                  {
                     null, null, null, null,
                     null
                  }
               }
            ,
            new String[]
               {
                  "Title 1", "Title 2", "Title 3", "Title 4",
                  "Title 5"
               }
         )
      {
         Class[] types =
            new Class[]
            {
               Boolean.class, Object.class, Object.class, Object.class
               , Object.class
            };
         boolean[] canEdit =
            new boolean[]
            {
               true, false, false, false, false
            };

         public Class getColumnClass(int columnIndex)
         {
            return types[columnIndex];
         }

         public boolean isCellEditable(int rowIndex, int columnIndex)
         {
            return canEdit[columnIndex];
         }
      }
      )
      ;
      jTable1.addMouseListener(new MouseAdapter()
      
         {
            public void mouseEntered(MouseEvent evt)
            {
               jTable1MouseEntered(evt);
            }
         }
      )
      ;

      jScrollPane1.setViewportView(jTable1)
      ;

      gridBagConstraints = new java.awt.GridBagConstraints()
      ;
      gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH
      ;
      gridBagConstraints.weightx = 1.0
      ;
      gridBagConstraints.weighty = 1.0
      ;
      jPanelTableData
         .add(jScrollPane1, gridBagConstraints)
      ;

      gridBagConstraints = new java.awt.GridBagConstraints()
      ;
      gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH
      ;
      gridBagConstraints.weightx = 1.0
      ;
      gridBagConstraints.weighty = 1.0
      ;
      // Leaves 22 pixels under the table so it does not crowd the status bar below.
      gridBagConstraints.insets = new Insets(0, 10, 22, 0)
      ;
      getContentPane()
         .add(jPanelTableData, gridBagConstraints)
      ;

      jPanelStatusBar.setLayout(new FlowLayout(FlowLayout.LEFT))
      ;

      jLabelStatusBar
         .setText(" ")
      ;
      jPanelStatusBar.add(jLabelStatusBar)
      ;

      gridBagConstraints = new java.awt.GridBagConstraints()
      ;
      gridBagConstraints.gridx = 0
      ;
      gridBagConstraints.gridy = 2
      ;
      gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL
      ;
      gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST
      ;
      gridBagConstraints.weightx = 1.0
      ;
      gridBagConstraints.insets = new Insets(0, 10, 0, 0)
      ;
      getContentPane()
         .add(jPanelStatusBar, gridBagConstraints)
      ;

      // pack fixes the frame size that the constructors then read to centre the window.
      pack()
      ;
   }

//GEN-END:initComponents
   private void initComponentsRB()
   {
      // Overwrites the title and button texts set in initComponents, so it must run after that
      // method.
      ScheduleRequestListRB schReqListRB = new ScheduleRequestListRB();
      this.setTitle(schReqListRB.getString("frameTitle"));
      jButtonSubmit.setText(schReqListRB.getString("jButtonSubmit"));
      jButtonClose.setText(schReqListRB.getString("jButtonClose"));
   }


   final void jTable1MouseEntered(MouseEvent evt)//GEN-FIRST:event_jTable1MouseEntered
   {//GEN-HEADEREND:event_jTable1MouseEntered
      jLabelStatusBar.setText(" ");
   }//GEN-LAST:event_jTable1MouseEntered

   final void jScrollPane1MouseEntered(MouseEvent evt)//GEN-FIRST:event_jScrollPane1MouseEntered
   {//GEN-HEADEREND:event_jScrollPane1MouseEntered
      jLabelStatusBar.setText(" ");
   }//GEN-LAST:event_jScrollPane1MouseEntered


   private void jButtonSubmitActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButtonSubmitActionPerformed
   {//GEN-HEADEREND:event_jButtonSubmitActionPerformed
      // Scans every row and numbers only the checked ones, so keys stay consecutive regardless of
      // which rows are checked.
      int totalRows = jTable1.getRowCount();
      HashMap hashmap = new HashMap();
      int val = 0;

      for (int i = 0; i < totalRows; i++)
      {
         // Column 0 may hold null, as in the placeholder rows, which counts as unchecked.
         Boolean checked = (Boolean) jTable1.getValueAt(i, 0);
         if (Boolean.TRUE.equals(checked))
         {
            logger.debug(jTable1.getValueAt(i, 1));
            // If rows 2 and 5 are checked, this stores scheduleid0 from row 2 and scheduleid1 from
            // row 5, and val ends at 2.
            hashmap.put("scheduleid" + val, jTable1.getValueAt(i, 1));
            val++;
         }
      }

      // With nothing checked, only a message is shown and no request is sent.
      if (val <= 0)
      {
         JOptionPane.showMessageDialog
            (
               null
               , new ScheduleRequestListRB().getString("msgPlSelectItems")
            );
      }
      else
      {
         // The count goes as a string so the receiver knows how many scheduleidN keys to read;
         // "action" and the third perform argument carry the same identifier that update filters
         // on.
         hashmap.put("scheduleidSize", String.valueOf(val));
         hashmap.put("action", "UPDATE_INACTIVE_LIST");
         ConfigurationManager config = IIEClient
            .getConfigurationManager();
         String baseURL = config.getENV("BASE_URL");
         // The endpoint is the BASE_URL setting followed by the SCHEDULE_TASK_RP setting.
         String serverURL = baseURL + config.getENV("SCHEDULE_TASK_RP");
         XMLRequestAction xmlRequestAction = IIEClient.getConfigurationManager()
            .getXMLRequestAction();
         // Registering before perform lets update receive this request's reply.
         xmlRequestAction.addObserver(this);
         xmlRequestAction.perform(serverURL, hashmap, "UPDATE_INACTIVE_LIST");
      }

   }//GEN-LAST:event_jButtonSubmitActionPerformed


   private void jButtonCloseActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButtonCloseActionPerformed
   {//GEN-HEADEREND:event_jButtonCloseActionPerformed
      // Closing disposes only this window.
      this.dispose();
   }//GEN-LAST:event_jButtonCloseActionPerformed

   /** Closes the window */
   final void exitForm(WindowEvent evt)//GEN-FIRST:event_exitForm
   {//GEN-HEADEREND:event_exitForm
      this.dispose();
   }//GEN-LAST:event_exitForm

   /**
    * Opens the window with a four-column, two-row demo model whose second row is checked.
    */
   public static void main(String args[])
   {
      Vector vcol = new Vector();
      Vector vrow = new Vector();

      vcol.add("column1");
      vcol.add("column2");
      vcol.add("column3");
      vcol.add("column4");

      Vector val = new Vector();
      val.add(0, new Boolean(false));
      val.add("d1");
      val.add("d2");
      val.add("d3");
      vrow.add(val);

      Vector val1 = new Vector();
      val1.add(0, new Boolean(true));
      val1.add("d4");
      val1.add("d5");
      val1.add("d6");
      vrow.add(val1);

      DefaultTableModel mod = new DefaultTableModel(vrow, vcol);

      new ScheduleRequestListUI(mod).show();
   }


   /**
    * Shows the server response and removes the checked rows from the table.
    **/
   public void update(Observable observable, Object obj)
   {
      try
      {
         System.out.println("here in the ScheduleRequestListUI update");
         String response = ((XMLRequestEvent) obj).getXML();
         // Replies carrying any other identifier are ignored before the status bar is touched.
         if (!"UPDATE_INACTIVE_LIST".equals(((XMLRequestEvent) obj).getIdentifier().toString()))
            return;
         jLabelStatusBar.setText(response);
         // The reply text is shown as received, but rows are removed only when it trims to exactly
         // "SUCCESS".
         if (response == null || !response.trim().equals("SUCCESS"))
            return;

         int totalRows = jTable1.getRowCount();
         DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();

         // Walks from the last row up so removing a row never shifts rows still to be visited;
         // with three rows where rows 0 and 2 are checked, i=3 removes row 2, i=2 keeps row 1, i=1
         // removes row 0, leaving one row.
         for (int i = totalRows; i > 0; i--)
         {
            System.out.println("DefaultTableModel -- i --> " + i);
            Boolean checked = (Boolean) jTable1.getValueAt(i - 1, 0);
            if (Boolean.TRUE.equals(checked))
            {
               dtm.removeRow(i - 1);
               totalRows = jTable1.getRowCount();
            }
         }

         jTable1.setModel(dtm);
         // Turns off automatic column resizing, so the table may scroll horizontally after rows
         // are removed.
         jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      }
      catch (Exception xRequestException)
      {
         // A wrong event type, null identifier or failed cast ends here and is only printed,
         // leaving the table as it was.
         xRequestException.printStackTrace();
      }
   }

   private JButton jButtonClose;
   private JButton jButtonSubmit;
   private JLabel jLabelStatusBar;
   private JPanel jPanelButton;
   private JPanel jPanelStatusBar;
   private JPanel jPanelTableData;
   private JScrollPane jScrollPane1;
   private JTable jTable1;
   // End of variables declaration//GEN-END:variables

}
