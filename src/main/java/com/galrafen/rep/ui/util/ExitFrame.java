/*
 * Shows a small fixed-layout confirmation window. Yes asks a server to delete the session's
 * temporary files and then ends the JVM, while No only disposes the window. The two-argument
 * constructor stores the session id and base URL that the delete request uses, and the no-argument
 * one leaves both empty. Each component is built lazily by its getter and cached in a field, so
 * layout code and the event handler get the same instance. One shared listener routes clicks to
 * the matching handler through wrappers that print any Throwable instead of letting it escape.
 */
package com.galrafen.rep.ui.util;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class ExitFrame extends JFrame {
	private String baseurl = "";

	private String sesid = "";

	private JPanel ivjExitFramePane = null;

	private JPanel ivjJFrameContentPane = null;

	private JLabel ivjJLabel1 = null;

	private JLabel ivjmsg = null;

	private JButton ivjnobutton = null;

	private JButton ivjyesbutton = null;

	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	/**
	 * Finds the clicked button by reference, which works because the getters always return the
	 * cached button the listener was attached to.
	 */
	class IvjEventHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == ExitFrame.this.getyesbutton())
				connEtoC1(e);
			if (e.getSource() == ExitFrame.this.getnobutton())
				connEtoC2(e);
		};
	};

	public ExitFrame() {
		super();
		initialize();
	}

	public ExitFrame(String sesid, String baseurl) {
		super();
		this.sesid = sesid;
		this.baseurl = baseurl;
		initialize();
	}

	/**
	 * Catches everything the handler throws, so a failure is printed to standard error rather than
	 * propagating into event dispatch.
	 */
	private void connEtoC1(ActionEvent event) {
		try {
			this.yesbutton_ActionPerformed(event);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC2(ActionEvent event) {
		try {
			this.nobutton_ActionPerformed(event);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * With no layout manager, every child must carry its own bounds, which each child getter sets.
	 * The recursive getExitFramePane calls only return the field, because it is assigned first.
	 */
	private JPanel getExitFramePane() {
		if (ivjExitFramePane == null) {
			try {
				ivjExitFramePane = new JPanel();
				ivjExitFramePane.setName("ExitFramePane");
				ivjExitFramePane.setLayout(null);
				getExitFramePane().add(getmsg(), getmsg().getName());
				getExitFramePane().add(getJLabel1(), getJLabel1().getName());
				getExitFramePane().add(getyesbutton(),
						getyesbutton().getName());
				getExitFramePane().add(getnobutton(), getnobutton().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjExitFramePane;
	}

	private JPanel getJFrameContentPane() {
		if (ivjJFrameContentPane == null) {
			try {
				ivjJFrameContentPane = new JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				ivjJFrameContentPane.setLayout(new BorderLayout());
				getJFrameContentPane()
						.add(getExitFramePane(), BorderLayout.CENTER);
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
				ivjJLabel1.setIcon(new ImageIcon(getClass().getResource(
						"/images/Error.gif")));
				ivjJLabel1.setText("");
				ivjJLabel1.setBounds(65, 22, 37, 42);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	private JLabel getmsg() {
		if (ivjmsg == null) {
			try {
				ivjmsg = new JLabel();
				ivjmsg.setName("msg");
				ivjmsg.setText("Are you Sure?");
				ivjmsg.setBounds(113, 34, 125, 14);
				ivjmsg.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjmsg;
	}

	private JButton getnobutton() {
		if (ivjnobutton == null) {
			try {
				ivjnobutton = new JButton();
				ivjnobutton.setName("nobutton");
				ivjnobutton.setText("No");
				ivjnobutton.setBounds(197, 94, 85, 25);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjnobutton;
	}

	private JButton getyesbutton() {
		if (ivjyesbutton == null) {
			try {
				ivjyesbutton = new JButton();
				ivjyesbutton.setName("yesbutton");
				ivjyesbutton.setText("Yes");
				ivjyesbutton.setBounds(65, 94, 85, 25);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjyesbutton;
	}

	private void handleException(Throwable exception) {
		System.err.println("Exception occurred in ExitFrame");
		exception.printStackTrace(System.err);
	}

	private void initConnections() throws java.lang.Exception {
		getyesbutton().addActionListener(ivjEventHandler);
		getnobutton().addActionListener(ivjEventHandler);
	}

	/**
	 * Runs once from each constructor, so each button gets the shared handler exactly once.
	 */
	private void initialize() {
		try {
			setName("ExitFrame");
			// Closing through the title bar disposes only this window, the same as pressing No.
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			setSize(328, 156);
			setTitle("Exit IIE");
			setContentPane(getJFrameContentPane());
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			ExitFrame aExitFrame = new ExitFrame();
			java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
					.getScreenSize();
			java.awt.Dimension frameSize = aExitFrame.getSize();
			if (frameSize.height > screenSize.height) {
				frameSize.height = screenSize.height;
			}
			if (frameSize.width > screenSize.width) {
				frameSize.width = screenSize.width;
			}
			// Centres the frame after clamping its size to the screen; a 1920x1080 screen with the
			// 328x156 frame gives (796, 462).
			aExitFrame.setLocation((screenSize.width - frameSize.width) / 2,
					(screenSize.height - frameSize.height) / 2);
			// Disposing fires windowClosed, so in this standalone launch both No and the title-bar
			// close end the process.
			aExitFrame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosed(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aExitFrame.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of ExitFrame");
			exception.printStackTrace(System.out);
		}
	}

	public void nobutton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		this.dispose();
	}

	public void yesbutton_ActionPerformed(
			java.awt.event.ActionEvent actionEvent) {
		// deleteFiles catches its own exceptions, so the exit happens even if the server cannot be
		// reached.
		deleteFiles();
		System.exit(0);
	}

	// Asks the server to delete the temporary files of this session.
	private void deleteFiles() {
		try {
			// baseurl is joined without a separator, so it must already end with one for the
			// servlet path to fall under it.
			URL u = new URL(baseurl + "servlet/UNDeleteTempFilesServlet");
			URLConnection con = u.openConnection();
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setDefaultUseCaches(false);
			con.setUseCaches(false);
			OutputStreamWriter dataOut = new OutputStreamWriter(con
					.getOutputStream(), "ASCII");
			dataOut.write("sesid=" + sesid);
			dataOut.flush();
			dataOut.close();
			// Opening the input stream waits for the server's reply; the body is never read, and
			// the stream is only closed.
			InputStreamReader dataIn = new InputStreamReader(con
					.getInputStream());
			dataIn.close();
			System.out.println("Files Deleted");
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

}
