/*
 * Shows an undecorated splash window holding one large label with an image and a welcome message,
 * plus a small empty label at the bottom. The no-argument constructor calls initialize. initialize
 * sizes and places the window, builds the content pane through lazy getters and registers the
 * inner handler, so a close request disposes of the window. Each getter creates its component once
 * and returns the same instance afterwards. Errors raised while building go to handleException.
 */
package com.galrafen.rep.ui;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class NewFrameSplashScreen extends JWindow {

    /**
     * Registered as the window listener in initConnections. Only windowClosing acts, and only for
     * events whose source is this window.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JLabel ivjJLabel1 = null;
    private JPanel ivjJWindowContentPane = null;
    private JLabel ivjJLabel2 = null;
    private JLabel ivjJLabel3 = null;

    class IvjEventHandler implements java.awt.event.WindowListener {
		public void windowActivated(java.awt.event.WindowEvent e) {}
		public void windowClosed(java.awt.event.WindowEvent e) {}
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == NewFrameSplashScreen.this) {
				connEtoC1(e);
			}
		}
		public void windowDeactivated(java.awt.event.WindowEvent e) {}
		public void windowDeiconified(java.awt.event.WindowEvent e) {}
		public void windowIconified(java.awt.event.WindowEvent e) {}
		public void windowOpened(java.awt.event.WindowEvent e) {}
	};

    public NewFrameSplashScreen() {
        super();
        initialize();
    }

    /**
     * Builds no content and registers no listener, because only the no-argument constructor calls
     * initialize. The Window overload below behaves the same way.
     */
    public NewFrameSplashScreen(java.awt.Frame parent) {
        super(parent);
    }

    public NewFrameSplashScreen(java.awt.Window parent) {
        super(parent);
    }
	
	private void connEtoC1(java.awt.event.WindowEvent arg1) {
		try {
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

    private JLabel getJLabel1() {
        if (ivjJLabel1 == null) {
            try {
                ivjJLabel1 = new JLabel();
                ivjJLabel1.setName("JLabel1");
				// The image file in the resources folder is picked by the TTRConfiguration server
				// flag, so server and client modes show different pictures.
				String strImg= "/resources/";
				TTRConfiguration.getInstance();
				if(TTRConfiguration.isIsServer())
					strImg+="splash_Server.gif";
				else
					strImg+="splash_client.gif"; 
                // getResource returns null when the file is not on the classpath. The exception
                // that follows goes to handleException, and the label is returned with only its
                // name set.
                ivjJLabel1.setIcon(new ImageIcon(this.getClass().getResource(strImg)));
                ivjJLabel1.setText("<html><p align='right'><font name='TimesNewRoman' size=5>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Welcome to Online Reports</font></p><br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Opening Secure Connection..Please wait..<br></html>");
                ivjJLabel1.setBorder(new EmptyBorder(0, 0, 0, 0));
            } catch (java.lang.Throwable ivjExc) {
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
                ivjJLabel2.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
                ivjJLabel2.setText("Opening Secure Connection ... Please wait...");
                ivjJLabel2.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (java.lang.Throwable ivjExc) {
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
				ivjJLabel3.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 10));
				ivjJLabel3.setHorizontalTextPosition(SwingConstants.LEFT);
				ivjJLabel3.setHorizontalAlignment(SwingConstants.LEFT);				
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel3;
	}
	
    private JPanel getJWindowContentPane() {
        if (ivjJWindowContentPane == null) {
            try {
                ivjJWindowContentPane = new JPanel();
                ivjJWindowContentPane.setName("JWindowContentPane");
                ivjJWindowContentPane.setLayout(new java.awt.BorderLayout());
                // Calling the getter from inside itself does not recurse, because the field was
                // assigned just above; the call returns the same panel.
                this.getJWindowContentPane().add(getJLabel1(), "Center");
				this.getJWindowContentPane().add(getJLabel3(),"South");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJWindowContentPane;
    }

    private void handleException(java.lang.Throwable exception) {
    }

	private void initConnections() throws java.lang.Exception {
		this.addWindowListener(ivjEventHandler);
	}

    private void initialize() {
        try {
            this.setName("NewFrameSplashScreen");
            // 540 by 201 is the size before main adds the insets. The position is a fixed offset
            // from the screen corner, not centred.
            this.setSize(540, 201);
            this.setLocation(200,200);
            this.setContentPane(getJWindowContentPane());
			initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    public static void main(java.lang.String[] args) {
        try {
            /* Create part of the system */
            NewFrameSplashScreen aNewFrameSplashScreen = new NewFrameSplashScreen();
            // Closing the window from this entry point ends the process, in addition to the inner
            // handler disposing of it.
            aNewFrameSplashScreen.addWindowListener(new java.awt.event.WindowAdapter() {
                        public void windowClosing(java.awt.event.WindowEvent e) {
                            System.exit(0);
                        };
                    });

            aNewFrameSplashScreen.show();
            java.awt.Insets insets = aNewFrameSplashScreen.getInsets();
            // Grows the window by its insets so the content keeps its full area. For example,
            // insets of 3 on every side turn 540 by 201 into 546 by 207.
            aNewFrameSplashScreen.setSize(aNewFrameSplashScreen.getWidth() + insets.left + insets.right,
                                          aNewFrameSplashScreen.getHeight() + insets.top + insets.bottom);

            aNewFrameSplashScreen.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JWindow");
            exception.printStackTrace(System.out);
        }
    }
}
