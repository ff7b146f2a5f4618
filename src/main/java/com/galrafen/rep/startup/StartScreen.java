/*
 * Shows the Online Reports new-features window, either as the first screen at start-up or as a
 * modal dialog over the main frame. At start-up the bottom panel offers a checkbox and a button.
 * The button builds the main application and, if the checkbox is ticked, stores the current
 * VERSION_NUM in the user properties, then closes the window. Both the title and that stored value
 * come from IIEClient.getConfigurationManager, so a manager must be available before this window
 * is built.
 */
package com.galrafen.rep.startup;

import com.galrafen.rep.ui.IIEMainFrame;
import com.galrafen.rep.ui.IIEUIManager;
import com.galrafen.rep.util.UserProperties;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;

import org.apache.log4j.Logger;

/**
 * Start screen listing the new features of Online Reports
 */
public class StartScreen extends javax.swing.JFrame {

	private static Logger logger = Logger.getLogger(StartScreen.class.getName());

	/** Creates new form StartScreen */
	public StartScreen(boolean isStartUp) {
		initComponents ();

		if(!isStartUp){
			// Without this panel the window has no button or checkbox, leaving only the title and
			// the feature list.
			this.getContentPane().remove(jPanel1);
		}

		// If getConfigurationManager returns null, this line throws, so the window cannot be built
		// before a manager exists.
		jLabel1.setText("Online Reports "+IIEClient.getConfigurationManager().getENV("VERSION_NUM")+" - New Features");

		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

		// Puts the window's top-left corner one third of the way across and down the screen; for
		// example, a 1200x900 screen gives 400,300.
		setLocation (screen.width/3, screen.height/3);

	}


	public static void showNewFeatures(){

		// Built with false, so the dialog gets no button or checkbox.
		StartScreen start = new StartScreen(false);

		JDialog dialog = new JDialog(IIEMainFrame.getInstance(), true);
		// Moves the frame's content into a modal dialog owned by the main frame; the frame itself
		// is never shown.
		dialog.getContentPane().add(start.getContentPane());

		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

		dialog.setSize(480, 400);
		dialog.setLocation (screen.width/3, screen.height/3);
		// show on a modal dialog blocks until the dialog is closed, so the two dispose calls run
		// only after the user closes it.
		dialog.show();
		start.dispose();
		dialog.dispose();
	}
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		jLabel1 = new javax.swing.JLabel();
		jScrollPane1 = new javax.swing.JScrollPane();
		jTextArea1 = new javax.swing.JTextArea();
		jPanel1 = new javax.swing.JPanel();
		jCheckBox1 = new javax.swing.JCheckBox();
		jButton1 = new javax.swing.JButton();
		getContentPane ().setLayout (new java.awt.GridBagLayout ());

		// Closing the window disposes it; the windowClosing handler registered next adds nothing.
		setDefaultCloseOperation (javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setBackground (new java.awt.Color (255, 255, 255));
		setFont (new java.awt.Font ("Arial", 0, 14));
		setResizable (false);
		addWindowListener (new java.awt.event.WindowAdapter () {
			public void windowClosing (java.awt.event.WindowEvent evt) {
				exitForm (evt);
			}
		}
		);

		jLabel1.setBackground (new java.awt.Color (255, 255, 255));
		jLabel1.setFont (new java.awt.Font ("Garamond", 1, 14));
		jLabel1.setIcon (new javax.swing.ImageIcon (getClass ().getResource ("/resources/iie_tiny.gif")));
		jLabel1.setText ("Online Reports New Features");
		jLabel1.setVerticalAlignment (javax.swing.SwingConstants.TOP);
		jLabel1.setMaximumSize (new java.awt.Dimension (185, 38));
		jLabel1.setMinimumSize (new java.awt.Dimension (185, 38));
		jLabel1.setName ("label1");
		jLabel1.setPreferredSize (new java.awt.Dimension (185, 50));
		jLabel1.setOpaque (true);
		// GridBag rows: the label is at row 0, the scroll pane takes the row just below it because
		// no gridy is set, and the button panel is at row 4, which puts it last.
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints ();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHEAST;
		getContentPane ().add (jLabel1, gridBagConstraints1);

		jScrollPane1.setPreferredSize (new java.awt.Dimension (463, 255));
		jTextArea1.setEditable (false);
		jTextArea1.setText ("1. Faster downloads of reports. \n2. Improved memory management on graphing and reports \n3. Multiple column graphing. \n4. Improved email functionality. \n5. Additional XML export feature. \n\n");
		jTextArea1.setToolTipText ("");
		jTextArea1.setMinimumSize (new java.awt.Dimension (460, 252));
		jScrollPane1.setViewportView (jTextArea1);

		java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints ();
		gridBagConstraints3.gridx = 0;
		getContentPane ().add (jScrollPane1, gridBagConstraints3);

		jPanel1.setBackground (new java.awt.Color (255, 255, 255));
		jPanel1.setBorder (new javax.swing.border.MatteBorder (new java.awt.Insets (1, 3, 3, 3), new java.awt.Color (127, 179, 26)));
		jCheckBox1.setBackground (new java.awt.Color (255, 255, 255));
		jCheckBox1.setText ("Don't show this screen again.");
		jPanel1.add (jCheckBox1);

		jButton1.setText ("Click Here to proceed to Demo");
		jButton1.setBorder (new javax.swing.border.SoftBevelBorder (javax.swing.border.BevelBorder.RAISED));
		jButton1.addActionListener (new java.awt.event.ActionListener () {
			public void actionPerformed (java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed (evt);
			}
		}
		);

		jPanel1.add (jButton1);

		java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints ();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 4;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		getContentPane ().add (jPanel1, gridBagConstraints2);

		pack ();
	}//GEN-END:initComponents

	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)
	{//GEN-FIRST:event_jButton1ActionPerformed

		System.out.println("Start screen button clicked");
		// The main application is built before the version is saved and this window is disposed.
		new IIEUIManager().buildApplication();

		//Store the version values if check box is checked
		if(jCheckBox1.isSelected()){

			// Saved only when the checkbox is ticked; the stored value is the same VERSION_NUM
			// shown in the title.
			String versionValue = IIEClient.getConfigurationManager().getENV("VERSION_NUM");
			UserProperties.setProperty(UserProperties.VERSION_NUM, versionValue);
		}
		dispose();
	}//GEN-LAST:event_jButton1ActionPerformed
	/** Invoked when the window is closing; does nothing */
	final void exitForm (java.awt.event.WindowEvent evt)// GEN-FIRST:event_exitForm
	{
	}

	// GEN-LAST:event_exitForm
	// Variables declaration//GEN-BEGIN:variables
	private javax.swing.JTextArea jTextArea1;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JCheckBox jCheckBox1;
	private javax.swing.JButton jButton1;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JLabel jLabel1;
	// End of variables declaration//GEN-END:variables
}
