/*
 * Shows a modal login dialog that checks the typed user ID and password against database tables,
 * and on success opens the main window and disposes itself. The Login button runs authenticate,
 * which reads driver, URL and account settings from a properties resource and opens a connection
 * through DataConnect. It then queries the user, role and group tables with the two typed values
 * as parameters and copies a matching row into ClientContext. Cancel ends the whole JVM, while
 * closing the window only records RET_CANCEL and disposes the dialog. main builds an invisible
 * owner frame, centers the dialog a little above the middle and shows it.
 */
package com.galrafen.iie.ui;

import com.galrafen.iie.utils.DataConnect;
import com.galrafen.iie.utils.ServerConstants;
import com.galrafen.rep.net.ClientContext;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import javax.swing.JFrame;

import org.apache.log4j.Logger;

public class IIELogin extends javax.swing.JDialog {

	private static Logger logger = Logger.getLogger(IIELogin.class.getName());

    /**
     * Reloaded on every login attempt; because the same object is reused, each load overwrites
     * keys already present rather than starting from an empty set.
     */
    private Properties serverProperties = new Properties();

    /** Return value from the method if the user chose the escape button. */
    public static final int RET_CANCEL = 0;
    /** Return value from the method if the user chose the anticipated button. */
    public static final int RET_OK = 1;

    /** Creates a new login dialog */
    public IIELogin(java.awt.Frame parent, boolean modal) {
        // The owner must be non-null because the next line dereferences it; the icon is set on the
        // owner frame, not on this dialog.
        super(parent, modal);
        parent.setIconImage(new javax.swing.ImageIcon(getClass().getResource("/resources/iie_tiny.gif")).getImage());

        try {
            // Runs before initComponents so the components built there pick up the platform look
            // and feel; if it cannot be set, the exception is ignored and the default look stays.
            javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
        }
        initComponents();
    }

    /** @return the return status of this dialog - one of RET_OK or RET_CANCEL */
    public int getReturnStatus() {
        // Starts as RET_CANCEL and changes only inside doClose, so closing the window leaves it at
        // RET_CANCEL.
        return returnStatus;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        buttonPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jTextFieldUserID = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jPasswordFieldPwd = new javax.swing.JPasswordField();
        jPanel2 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        GridBagConstraints gridBagConstraints;

        // Content pane layout: the credentials panel sits in row 1 and the button panel in row 2,
        // each stretched across by weightx 1.0 with 5 pixel insets.
        getContentPane().setLayout(new GridBagLayout());

        setTitle("Information Integration Engine");
        // Routes the title-bar close button to closeDialog, which only disposes the dialog,
        // whereas Cancel exits the JVM.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        buttonPanel.setLayout(new GridBagLayout());

        okButton.setText("Login");
        okButton.addActionListener(new ActionListener() {
        	public void actionPerformed(java.awt.event.ActionEvent evt) {
        		okButtonActionPerformed(evt);
        	}
        });

        // Both buttons use default constraints, so they sit side by side in the order added.
        buttonPanel.add(okButton, new GridBagConstraints());

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
        	public void actionPerformed(java.awt.event.ActionEvent evt) {
        		cancelButtonActionPerformed(evt);
        	}
        });

        buttonPanel.add(cancelButton, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(buttonPanel, gridBagConstraints);

        jPanel1.setLayout(new GridBagLayout());

        jPanel1.setBorder(new javax.swing.border.TitledBorder(" IIE Administrator"));
        jLabel1.setText("User ID");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jLabel1, gridBagConstraints);

        // Both fields start prefilled, so pressing Login straight away submits those default
        // values.
        jTextFieldUserID.setText("sysadmin");
        jTextFieldUserID.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jTextFieldUserID, gridBagConstraints);

        jLabel2.setText("Password");
        gridBagConstraints = new GridBagConstraints();
        // The password pair is placed explicitly in row 1, below the user ID pair that default
        // constraints put in row 0.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jLabel2, gridBagConstraints);

        jPasswordFieldPwd.setText("sysadmin");
        jPasswordFieldPwd.setPreferredSize(new java.awt.Dimension(150, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jPasswordFieldPwd, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(jPanel1, gridBagConstraints);

        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/iie.gif")));
        jPanel2.add(jLabel3);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(jPanel2, gridBagConstraints);

        // Sizes the dialog from preferred sizes, including the fixed 150 by 20 text fields; main
        // packs again before centering.
        pack();
    }

    /** Authenticates the user and opens the main screen on success */
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // authenticate shows its own message for load, connection or query failures and then
        // returns false, so such a failure is followed by this incorrect-credentials message as
        // well.
        if (authenticate()) {
            showMainScreen();
        } else {
            showError("Username or Password is incorrect... Please try again..");
        }
    }

    /** Exits the application */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Ends the whole JVM, not only this dialog.
        System.exit(0);
    }

    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {
        doClose(RET_CANCEL);
    }

    /**
     * Returns true only when the query finds at least one row for the typed pair; every exception
     * leaves the result false. Settings are read fresh on each call, and the result set,
     * statement, connection and stream are closed before returning.
     */
    private boolean authenticate() {
        String databaseDriver = "";
        String connectionString = "";
        String dbUser = "";
        String dbPassword = "";
        boolean returnval = false;
        java.io.InputStream propStream = null;
        Connection connection = null;
        PreparedStatement state = null;
        ResultSet result = null;

        try {
            // The leading slash resolves the name from the classpath root; if the resource is
            // missing, loading fails and control lands in the generic catch below.
            propStream = getClass().getResourceAsStream("/" + ServerConstants.REPAPP_SERVER_PROPERTIES_FILE);
            serverProperties.load(propStream);
            databaseDriver = serverProperties.getProperty("DATABASE_DRIVER");
            connectionString = serverProperties.getProperty("DATABASE_URL");
            dbUser = serverProperties.getProperty("DATABASE_USERNAME");
            dbPassword = serverProperties.getProperty("DATABASE_PASSWORD");
            DataConnect connect = new DataConnect();
            connect.setDataBaseDriver(databaseDriver);
            connect.setConnectionString(connectionString);
            connect.setUserName(dbUser);
            connect.setPassword(dbPassword);
            connection = connect.getConnection();

            // A user row must join to both a role row and a group row; a user whose role or group
            // id has no match gets no row and fails even with the right password. The typed values
            // are bound as parameters rather than joined into the SQL text.
            String query = "select a.userid,b.roleid,b.rolename,emailaddress, password, a.groupid, group_name " + "  from USERMASTER a, rolemaster b, group_master c where a.roleid = b.roleid and a.groupid = c.group_id and a.userid = ? and a.password = ?";
            System.out.println("Query is :" + query);
            state = connection.prepareStatement(query);
            state.setString(1, jTextFieldUserID.getText());
            state.setString(2, jPasswordFieldPwd.getText());
            result = state.executeQuery();
            // Only the first matching row is read; any further rows are ignored.
            returnval = result.next();

            
            if (returnval) {
                // Column indexes follow the select list order: 1 user id, 2 role id, 3 role name,
                // 4 email, 5 password, 6 group id, 7 group name, so reordering the query means
                // renumbering these calls.
                ClientContext clientContext = ClientContext.getInstance();
                clientContext.setUserID( result.getString(1));
                clientContext.setRoleId(result.getString(2));
                clientContext.setRoleName(result.getString(3));
                clientContext.setEmailAddress(result.getString(4));
                clientContext.setPassword(result.getString(5));
                clientContext.setGroupID(result.getString(6));
                clientContext.setGroupName(result.getString(7));
                
            }
            System.out.println("Return val is :" + returnval);

        } catch (java.io.IOException ioex) {
            ioex.printStackTrace();
            showError(ioex.getMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
            showError(ex.getMessage());
        } finally {
            // Each close sits in its own try so a failure closing one does not skip the rest; the
            // order runs from result set to statement to connection, then the stream.
            try {
                if (result != null) {
                    result.close();
                }
            } catch (Exception e) {
            }
            try {
                if (state != null) {
                    state.close();
                }
            } catch (Exception e) {
            }
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (Exception e) {
            }
            try {
                if (propStream != null) {
                    propStream.close();
                }
            } catch (Exception e) {
            }
        }

        return returnval;
    }

    private void showError(String errMsg) {
        // A null parent centers the message box on the screen rather than over this dialog.
        javax.swing.JOptionPane.showMessageDialog(null, errMsg);
    }

    public void showMainScreen() {
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        IIEMain main = new IIEMain("LOGIN");
        // The frame is sized to the whole screen, so the clamping below leaves it unchanged.
        main.setSize(screenSize.width, screenSize.height);
        java.awt.Dimension frameSize = main.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        // Places the frame at screen size minus frame size: a 1920 by 1080 frame on a 1920 by 1080
        // screen lands at (0, 0).
        main.setLocation(screenSize.width - frameSize.width, screenSize.height - frameSize.height);
        
        main.show();
        
        // Disposed only after the main window is shown; since main showed this modal dialog,
        // disposing it lets that show call return.
        this.dispose();
    }

    private void doClose(int retStatus) {
        // Recorded first so getReturnStatus reports how the dialog ended.
        returnStatus = retStatus;

        if (returnStatus == RET_OK) {

            if (jTextFieldUserID.getText().equalsIgnoreCase("sysAdmin") && jPasswordFieldPwd.getText().equalsIgnoreCase("sysAdmin")) {
                java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
                IIEMain main = new IIEMain("LOGIN");
                main.setSize(screenSize.width, screenSize.height);
                java.awt.Dimension frameSize = main.getSize();
                if (frameSize.height > screenSize.height) {
                    frameSize.height = screenSize.height;
                }
                if (frameSize.width > screenSize.width) {
                    frameSize.width = screenSize.width;
                }
                main.setLocation(screenSize.width - frameSize.width, screenSize.height - frameSize.height);
                main.show();

                this.dispose();
            } else {
                javax.swing.JOptionPane.showMessageDialog(null, "Please enter the Correct Password");
            }
        } else {
            // Cancel path: hide the dialog, then release its native resources.
            setVisible(false);
            dispose();
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // An invisible frame acts as the owner the constructor needs and carries the application
        // icon.
        JFrame IconFrame = new JFrame();
        IIELogin login = new IIELogin(IconFrame, true);
        login.pack();
        java.awt.Dimension frameSize = login.getSize();
        // Clamping keeps a dialog larger than the screen from getting a negative position below.
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
         // Centers the dialog and lifts it 60 pixels: a 300 by 250 dialog on a 1920 by 1080 screen
         // lands at ((1920 - 300) / 2, (1080 - 250) / 2 - 60) = (810, 355).
         login.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 - 60);
        // The dialog is modal, so this call blocks until it is hidden or disposed.
        login.show();
    }
    // Variables declaration
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPasswordField jPasswordFieldPwd;
    private javax.swing.JTextField jTextFieldUserID;
    private javax.swing.JButton okButton;
    // End of variables declaration

    private int returnStatus = RET_CANCEL;
}
