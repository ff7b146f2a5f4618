/*
 * A modal Swing dialog that collects a user ID and password, working in two modes. When built with
 * a LoginAction, it observes that action and runs the login on a background thread when Login is
 * pressed. Its update then hides the dialog once ClientContext is valid, or clears the password
 * and shows an error. When built with a parent frame through showLoginPane, it has no action:
 * pressing Login stores the URL-encoded password and disposes the dialog, and showLoginPane
 * returns that value once its modal show ends. Components are created lazily by getters, wired to
 * one shared event handler, and placed at fixed pixel positions.
 */
package com.galrafen.rep.ui;

import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.startup.IIEClient;
import com.galrafen.rep.ui.action.LoginAction;
import com.galrafen.rep.util.IIEProperties;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;

public class Login extends javax.swing.JDialog implements Observer{

    private int logintry = 0;
    private JPanel ivjJFrameContentPane = null;
    private JPanel ivjLoginPane = null;
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JButton ivjJButton1 = null;
    private JButton ivjJButton2 = null;
    private JButton ivjJButton3 = null;
    private JLabel ivjJLabel1 = null;
    private JLabel ivjJLabel2 = null;
    private JPasswordField ivjJPasswordField1 = null;
    private JTextField ivjJTextField1 = null;
    String rolename = "";
    String roleid = "";
    private JLabel ivjJLabel3 = null;

    private LoginAction loginAction;
    /**
     * Set only on the path without an action. It stays null if the dialog is closed without
     * pressing Login, so showLoginPane then returns null.
     */
    private String password = null;//password stored of not set.

    /**
     * Routes each button press and password-field key press to its connEtoC wrapper by comparing
     * the event source with the cached components.
     */
    class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.KeyListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource() == Login.this.getJButton2())
			connEtoC1(e);
            if (e.getSource() == Login.this.getJButton1())
			connEtoC2(e);
            if (e.getSource() == Login.this.getJButton3())
			connEtoC4(e);
        }
        public void keyPressed(java.awt.event.KeyEvent e) {
            if (e.getSource() == Login.this.getJPasswordField1())
			connEtoC3(e);
        }
        public void keyReleased(java.awt.event.KeyEvent e) {
        }
        public void keyTyped(java.awt.event.KeyEvent e) {
        }

    };

    /**
     * Leaves loginAction null, which makes the Login button store the password instead of starting
     * a login.
     */
    public  Login(javax.swing.JFrame frame ) {
        super(frame);
		initialize();
    }

   public Login(LoginAction aLoginAction) {
        super();
        loginAction = aLoginAction;
        // Registering here lets update react to the result of each login attempt.
        loginAction.addObserver(this);
        initialize();

    }

    /**
     * Each connEtoC wrapper forwards to its handler and sends any Throwable to handleException, so
     * a failing handler does not propagate into Swing's event dispatch.
     */
    private void connEtoC1(java.awt.event.ActionEvent arg1) {
        try {
            jButton2_ActionPerformed(arg1);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC2(java.awt.event.ActionEvent arg1) {
        try {
            jButton1_ActionPerformed(arg1);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC4(java.awt.event.ActionEvent arg1) {
        try {
            jButton3_ActionPerformed(arg1);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC3(java.awt.event.KeyEvent keyEvent) {
        try {
            jPasswordField1_KeyPressed1(keyEvent);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Each lazy getter creates and configures its component on the first call and returns the
     * cached instance afterwards. If configuration throws, the partly configured component is
     * still returned.
     */
    private JButton getJButton1() {
        if (ivjJButton1 == null) {
            try {
                ivjJButton1 = new JButton();
                ivjJButton1.setName("JButton1");
                ivjJButton1.setIcon(new ImageIcon(getClass().getResource("/resources/buttons/login_button.gif")));
                ivjJButton1.setBorderPainted(false);
                ivjJButton1.setBackground(new Color(104,157,192));
                ivjJButton1.setMnemonic('L');
                // The pane uses a null layout, so these bounds are the final position and size.
                ivjJButton1.setBounds(84, 250, 90, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJButton1;
    }

    private JButton getJButton2() {
        if (ivjJButton2 == null) {
            try {
                ivjJButton2 = new JButton();
                ivjJButton2.setName("JButton2");
                ivjJButton2.setIcon(new ImageIcon(getClass().getResource("/resources/buttons/cancel_button.gif")));
                ivjJButton2.setBorderPainted(false);
                ivjJButton2.setBackground(new Color(104,157,192));
                ivjJButton2.setMnemonic('C');
                ivjJButton2.setBounds(184, 250, 120, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJButton2;
    }

    private JButton getJButton3() {
        if (ivjJButton3 == null) {
            try {
                ivjJButton3 = new JButton();
                ivjJButton3.setName("JButton3");
                ivjJButton3.setBackground(new Color(104, 157, 192));
                ivjJButton3.setIcon(new ImageIcon(getClass().getResource("/resources/buttons/password_button.gif")));
                ivjJButton3.setBorderPainted(false);
                ivjJButton3.setMnemonic('R');
                ivjJButton3.setBackground(new Color(104,157,192));
                ivjJButton3.setBounds(315, 250, 120, 25);
                ivjJButton3.setToolTipText("If you forget your password, click this button.");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJButton3;
    }

    private JPanel getJFrameContentPane() {
        if (ivjJFrameContentPane == null) {
            try {
                ivjJFrameContentPane = new JPanel();
                ivjJFrameContentPane.setName("JFrameContentPane");
                ivjJFrameContentPane.setLayout(new BorderLayout());
                // Calling the getter here does not recurse, because the field is already set and
                // the same panel is returned.
                getJFrameContentPane().add(getLoginPane(), "Center");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJFrameContentPane;
    }

    private JLabel getJLabel1() {
        if (ivjJLabel1 == null) {
            try {
                ivjJLabel1 = new JLabel();
                ivjJLabel1.setName("JLabel1");
                ivjJLabel1.setFont(new Font("Arial", Font.BOLD, 12));
                ivjJLabel1.setDisplayedMnemonic('U');
                ivjJLabel1.setText("User ID:");
                ivjJLabel1.setBounds(94, 154, 45, 14);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel1;
    }

    private JLabel getJLabel2() {
        if (ivjJLabel2 == null) {
            try {
                ivjJLabel2 = new JLabel();
                ivjJLabel2.setName("JLabel2");
                ivjJLabel2.setFont(new Font("Arial", Font.BOLD, 12));
                ivjJLabel2.setDisplayedMnemonic('P');
                ivjJLabel2.setText("Password:");
                ivjJLabel2.setBounds(94, 190, 69, 14);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel2;
    }

    private JLabel getJLabel3() {
        if (ivjJLabel3 == null) {
            try {
                ivjJLabel3 = new JLabel();
                ivjJLabel3.setName("JLabel3");
                String strImg = "/resources/";
                // The banner image is chosen by server mode.
                if(TTRConfiguration.getInstance().isIsServer())
                    strImg += "TT_login_Server.gif";
                else
                    strImg += "TT_login_client.gif";
                ivjJLabel3.setIcon(new ImageIcon(getClass().getResource(strImg)));
                ivjJLabel3.setBorder(new CompoundBorder());
                ivjJLabel3.setText("");
                ivjJLabel3.setBounds(1,0, 470, 120);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel3;
    }

    private JLabel ivjJLabel4 = null;

    private JLabel getJLabel4() {
		if (ivjJLabel4 == null) {
			try {
				ivjJLabel4 = new JLabel();
				ivjJLabel4.setName("JLabel4");
				ivjJLabel4.setFont(new java.awt.Font("dialoginput", java.awt.Font.PLAIN, 12));
				ivjJLabel4.setText("<html><center>© 2005 [Example Corp.] <br> All rights reserved.</center></html>");
				ivjJLabel4.setBounds(49, 289, 381, 34);
				ivjJLabel4.setForeground(Color.WHITE);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel4;
	}

    private JPasswordField getJPasswordField1() {
        if (ivjJPasswordField1 == null) {
            try {
                ivjJPasswordField1 = new JPasswordField();
                ivjJPasswordField1.setName("JPasswordField1");
                ivjJPasswordField1.setFont(new Font("sansserif", Font.BOLD, 12));
                ivjJPasswordField1.setBorder(new EtchedBorder());
                ivjJPasswordField1.setBounds(169, 190, 196, 20);
                // ivjJButton1 is read directly, so it must already exist. getLoginPane adds the
                // Login button before this field, which keeps the focus target non-null.
                ivjJPasswordField1.setNextFocusableComponent(ivjJButton1);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPasswordField1;
    }

    private JTextField getJTextField1() {
        if (ivjJTextField1 == null) {
            try {
                ivjJTextField1 = new JTextField();
                ivjJTextField1.setName("JTextField1");
                ivjJTextField1.setFont(new Font("sansserif", Font.BOLD, 12));
                ivjJTextField1.setBorder(new EtchedBorder());
                ivjJTextField1.setBounds(169, 152, 196, 20);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJTextField1;
    }

    private JPanel getLoginPane() {
        if (ivjLoginPane == null) {
            try {
                ivjLoginPane = new JPanel();
                ivjLoginPane.setName("LoginPane");
                // With a null layout, each child's own setBounds decides where it appears;
                // changing the add order below can break the focus setup in getJPasswordField1.
                ivjLoginPane.setLayout(null);
                ivjLoginPane.setBackground(new Color(104, 157, 192));
                getLoginPane().add(getJLabel1(), getJLabel1().getName());
                getLoginPane().add(getJLabel2(), getJLabel2().getName());
                getLoginPane().add(getJTextField1(), getJTextField1().getName());
                getLoginPane().add(getJButton1(), getJButton1().getName());
                getLoginPane().add(getJButton2(), getJButton2().getName());
                getLoginPane().add(getJButton3(), getJButton3().getName());
                getLoginPane().add(getJPasswordField1(), getJPasswordField1().getName());
                getLoginPane().add(getJLabel3(), getJLabel3().getName());
                getLoginPane().add(getJLabel4(), getJLabel4().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLoginPane;
    }

    /**
     * Reports failures only on standard error; the dialog carries on with whatever components were
     * built.
     */
    private void handleException(Throwable exception) {
        System.err.println("Exception occurred in Login");
        exception.printStackTrace(System.err);
    }

    /**
     * Only the buttons get action listeners; the password field gets the key listener used for
     * Enter.
     */
    private void initConnections() throws Exception {
        getJButton2().addActionListener(ivjEventHandler);
        getJButton1().addActionListener(ivjEventHandler);
        getJButton3().addActionListener(ivjEventHandler);
        getJPasswordField1().addKeyListener(ivjEventHandler);
    }

    /**
     * The first setSize is replaced by 464x300 after the try. That size and the modality are
     * applied even if building the content failed.
     */
    private void initialize() {
        try {
            setName("Login");
            setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
            setTitle("Online Report Login");
            setBackground(SystemColor.textHighlightText);
            setForeground (SystemColor.textText);
            setSize(464, 200);
            setResizable(false);
            setContentPane(getJFrameContentPane());
            initConnections();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        setSize(464,300);
        setModal(true);
    }

    /**
     * Called when LoginAction notifies, on whatever thread does so. A valid ClientContext hides
     * the dialog, which releases the modal setVisible in IIEUIManager.showLoginScreen without
     * firing windowClosed. Otherwise the password is cleared and an error is shown; an exception
     * while checking validity shows a separate message.
     */
    public void update(Observable observable,Object obj){
        if(observable instanceof LoginAction){
            LoginAction loginAction = (LoginAction)observable;
            try{
                if(ClientContext.getInstance().isValid()){
                    setVisible(false);
                }else{
                   ivjJPasswordField1.setText
                   		("");
                    JOptionPane.showMessageDialog(this, new String("Username or password is invalid"), "Error", JOptionPane.ERROR_MESSAGE);
                }
            }catch(Exception e){
               JOptionPane.showMessageDialog(this, "Login could not be verified. Please try again.", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * With an action, starts the login on a new thread so the dialog stays responsive, passing the
     * URL-encoded password, e.g. "a b&c" becomes "a+b%26c". Without one, stores the encoded
     * password and disposes the dialog, which ends the modal show in showLoginPane.
     */
    public void jButton1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
        if(loginAction != null){
            if (((JButton)actionEvent.getSource()).getName().equalsIgnoreCase("JButton1")) {

                    new Thread(new LoginActionRunnable(loginAction ,ivjJTextField1.getText(), java.net.URLEncoder.encode(ivjJPasswordField1.getText()))).start();
            }
        }else//do not open the login action
        {
            //encode the password.
            password =java.net.URLEncoder.encode( ivjJPasswordField1.getText());
            this.dispose();
        }
    }

    /**
     * Carries the user name and encoded password captured at click time, so later edits to the
     * fields do not affect the attempt.
     */
    private class LoginActionRunnable implements Runnable{
        private LoginAction loginAction = null;
        private String userName = null;
        private  String password = null;
        public LoginActionRunnable(LoginAction loginAction, String userName, String password){
            this.loginAction = loginAction;
            this.userName = userName;
            this.password = password;
        }

        public void run() {
           loginAction.login(userName, password);

        }

    }


    /**
     * Cancel ends the JVM outright instead of only closing the dialog.
     */
    public void jButton2_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
        if (((JButton)actionEvent.getSource()).getName().equalsIgnoreCase("JButton2")){
            System.exit(0);
		}
	}

    public void jPasswordField1_KeyPressed(KeyEvent keyEvent) {

    }

    public void jPasswordField1_KeyPressed1(KeyEvent keyEvent) {
        // Enter only moves focus to the Login button; the user still has to activate it to submit.
        if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            ivjJButton1.requestFocus();
		}
	}

	private void jButton3_ActionPerformed(ActionEvent actionEvent) {
		if ( ( (JButton) actionEvent.getSource()).getName().equals("JButton3")) {
			// Returns null when the user cancels, and then nothing is sent.
			String emailAddress = JOptionPane.showInputDialog(this,
				"Please provide your email address below!",
				"Request Password",
				JOptionPane.PLAIN_MESSAGE);

			if (emailAddress != null) {
				IIEClient.getConfigurationManager();

				// The address is URL-encoded before it is appended as a query parameter to the
				// non-SSL base URL.
				String url = IIEProperties.getProperty(IIEProperties.NON_SSL_BASE_URL) + "RequestPassword.jsp?emailAddress=" + java.net.URLEncoder.encode(emailAddress);

				try {
					URL requestPasswordUrl = new URL(url);

					URLConnection requestPasswordUrlResponse = requestPasswordUrl.openConnection();

					// Reading a header opens the connection and sends the request; the reply's
					// Found header carries the result.
					String response = requestPasswordUrlResponse.getHeaderField("Found");
					if (requestPasswordUrlResponse instanceof HttpURLConnection) {
						((HttpURLConnection) requestPasswordUrlResponse).disconnect();
					}

					// Any value other than true reports that no user was found. A missing header
					// gives null, so equals throws and the catch shows the error dialog.
					if (response.equals("true")) {
						JOptionPane.showMessageDialog(this,
							"Your user Id and password have been sent to your email address: " + emailAddress);
					}
					else {
						JOptionPane.showMessageDialog(this,
							"Couldn't find a user Id in Example User Database with email address: " + emailAddress);
					}
				}
				catch (Exception ex) {
					ex.printStackTrace();
					JOptionPane.showMessageDialog(this,
						"The password request could not be completed. Please try again later.",
						"Error",
						JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}

    /**
     * Builds a dialog without a LoginAction, centres it and blocks on the modal show until the
     * Login button disposes it or the window is closed. On a 1024x768 screen the 464x300 dialog is
     * placed at (280, 234) and then shrunk to 464x280. Returns the URL-encoded password, or null
     * when the dialog was closed without pressing Login.
     */
    public static String showLoginPane(javax.swing.JFrame frame ){
        Login aLogin = new Login(frame );
        Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();

        //Centers the frame
        java.awt.Dimension frameSize = aLogin.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }

        aLogin.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        aLogin.setSize(frameSize.width, frameSize.height-20);

        aLogin.setModal(true);
        // Pre-fills the user ID from ClientContext so only the password needs typing.
        aLogin.getJTextField1().setText(ClientContext.getInstance().getUserName());
        aLogin.getJPasswordField1().requestFocus();
        aLogin.show();
        return aLogin.password;
    }
}
