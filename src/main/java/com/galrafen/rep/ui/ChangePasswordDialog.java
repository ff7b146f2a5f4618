/*
 * Dialog that lets a signed-in user change their password and email address. The constructor
 * builds a fixed-position form and fills in the email from ClientContext. The Update button runs
 * update(), which checks the entered fields and asks for a Yes. updatePassword() then builds a
 * form-encoded body with the new password and email. execute() posts that body to BASE_URL plus
 * the ChangePassword entry, sending along the session id and cookies from ClientContext. The
 * dialog closes and ClientContext takes the new password only when the reply reads SUCCESS.
 */
package com.galrafen.rep.ui;

import com.galrafen.rep.exception.RepSystemException;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 *  this class using for cahnging user password
 *  you should enter the current password and new password twice
 *  also, you can update the email address
 */
public class ChangePasswordDialog extends javax.swing.JDialog {

	private static Logger logger = Logger.getLogger(ChangePasswordDialog.class.getName());
	/** Creates new form ChangePasswordDialog */
	public ChangePasswordDialog(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		// This runs after initComponents because the text field only exists once initComponents
		// has created it.
		emailAddressTextField.setText(ClientContext.getInstance().getEmailAddress());
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		jLabel1 = new javax.swing.JLabel();
		jLabel12 = new javax.swing.JLabel();
		jLabel13 = new javax.swing.JLabel();
		oKButton = new javax.swing.JButton();
		passwordField2 = new javax.swing.JPasswordField();
		passwordField1 = new javax.swing.JPasswordField();
		emailAddressTextField = new javax.swing.JTextField();
		jLabel121 = new javax.swing.JLabel();
		passwordField0 = new javax.swing.JPasswordField();

		// With a null layout nothing is placed automatically, so every component below needs its
		// own setBounds call. Labels sit at x 40 with width 120 and rows at y 50, 80, 110 and 140.
		// Fields start at x 170 and sit two pixels higher, at y 48, 78, 108 and 138.
		getContentPane().setLayout(null);

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("ChangePassword");
		setModal(true);
		setName("changePasswordDialog");
		setResizable(false);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog(evt);
			}
		});

		jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		jLabel1.setText("Email Address :");
		getContentPane().add(jLabel1);
		jLabel1.setBounds(40, 140, 120, 16);

		jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		jLabel12.setText("Current Password :");
		getContentPane().add(jLabel12);
		jLabel12.setBounds(40, 50, 120, 16);

		jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		jLabel13.setText("Comfirm Password :");
		getContentPane().add(jLabel13);
		jLabel13.setBounds(40, 110, 120, 16);

		oKButton.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
		oKButton.setText("Update");
		oKButton.setSelected(true);
		oKButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				oKButtonActionPerformed(evt);
			}
		});
		oKButton.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				oKButtonMouseClicked(evt);
			}
		});
		getContentPane().add(oKButton);
		oKButton.setBounds(180, 200, 110, 29);

		getContentPane().add(passwordField2);
		passwordField2.setBounds(170, 108, 130, 20);

		getContentPane().add(passwordField1);
		passwordField1.setBounds(170, 78, 130, 20);

		getContentPane().add(emailAddressTextField);
		emailAddressTextField.setBounds(170, 138, 230, 20);

		jLabel121.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		jLabel121.setText("New Password :");
		getContentPane().add(jLabel121);
		jLabel121.setBounds(40, 80, 120, 16);

		getContentPane().add(passwordField0);
		passwordField0.setBounds(170, 48, 130, 20);

		pack();
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		// The fixed size replaces whatever pack() chose, since a null layout gives pack nothing to
		// size from. The location centres the dialog: on a 1920x1080 screen it lands at
		// ((1920-454)/2, (1080-283)/2) = (733, 398).
		setSize(new java.awt.Dimension(454, 283));
		setLocation((screenSize.width - 454) / 2, (screenSize.height - 283) / 2);
	}
	/** Variables declaration */
	private javax.swing.JTextField emailAddressTextField;
	/**
	 * update() reads passwordField0 as the current password, passwordField1 as the new one and
	 * passwordField2 as its confirmation.
	 */
	private javax.swing.JPasswordField passwordField2;
	private javax.swing.JPasswordField passwordField1;
	private javax.swing.JPasswordField passwordField0;
	private javax.swing.JButton oKButton;
	private javax.swing.JLabel jLabel13;
	private javax.swing.JLabel jLabel12;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel121;
	/** End of variables declaration */

	private void oKButtonActionPerformed(java.awt.event.ActionEvent evt) {
		update();
	}

	final void oKButtonMouseClicked(java.awt.event.MouseEvent evt) {
		update();
	}

	/**
	 * Checks run in order: the current password against the one held in ClientContext, then the
	 * new password against its confirmation, then the user's Yes. If updatePassword throws, the
	 * failure is shown, the dialog stays open and the stored password is left unchanged.
	 */
	private void update() {
		String password = ClientContext.getInstance().getPassword();
		// getText returns a non-null string, so if ClientContext holds no password this check
		// fails and the error branch runs.
		if (passwordField0.getText().equals(password)) {
			if (passwordField1.getText().equals(passwordField2.getText())) {
				int choseValue = JOptionPane.showConfirmDialog(this, "Update password and(or) email address?", "",
						JOptionPane.YES_NO_OPTION);
				if (choseValue == JOptionPane.YES_OPTION)
					try {
						// The servlet answers SUCCESS; a session that has ended gets the sign-in page.
						if (!"SUCCESS".equals(updatePassword())) {
							throw new Exception("the server did not take the change");
						}
						closeDialog();
						JOptionPane.showMessageDialog(null, "Updating successful!", "",
								JOptionPane.INFORMATION_MESSAGE);
						// ClientContext gets the new password only after the server accepted it,
						// so the next change is checked against it. The email address is not
						// written back to ClientContext.
						ClientContext.getInstance().setPassword(passwordField1.getText());
					} catch (Exception ue) {
						JOptionPane.showMessageDialog(this, "Updating failed: " + ue.getMessage(), "ERROR",
								JOptionPane.ERROR_MESSAGE);
					}
			} else {
				JOptionPane.showMessageDialog(this, "Password typing error, please re-type!", "ERROR",
						JOptionPane.ERROR_MESSAGE);
				// Only the two new-password fields are cleared; the current password stays as
				// typed.
				passwordField1.setText("");
				passwordField2.setText("");
				passwordField1.grabFocus();
			}
		} else {
			JOptionPane.showMessageDialog(this, "You don't provide valid password!", "ERROR",
					JOptionPane.ERROR_MESSAGE);
			passwordField0.setText("");
			passwordField0.grabFocus();
		}
	}

	/** Closes the dialog */
	final void closeDialog(java.awt.event.WindowEvent evt) {
		closeDialog();
	}

	public void closeDialog() {
		setVisible(false);
		dispose();
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		new ChangePasswordDialog(new javax.swing.JFrame(), true).show();
	}

	public String updatePassword() throws Exception {

		ConfigurationManager config = IIEClient.getConfigurationManager();
		// The two entries are joined with no separator, so one of them must supply the slash
		// between base and servlet path.
		String updatePasswordServlet = config.getENV("BASE_URL") + config.getENV("ChangePassword");

		IIEClient.getConfigurationManager().getXMLRequestAction();
		StringBuffer stringBuffer = new StringBuffer();
		// Add the new password and the email address as parameters
		stringBuffer.append("&");
		stringBuffer.append(URLEncoder.encode("password", "UTF-8") + "="
				+ URLEncoder.encode(new String(passwordField1.getPassword()), "UTF-8"));
		stringBuffer.append("&");
		stringBuffer.append(URLEncoder.encode("emailid", "UTF-8") + "="
				+ URLEncoder.encode(emailAddressTextField.getText(), "UTF-8"));
		// execute the request
		return this.execute(updatePasswordServlet, stringBuffer.toString());
	}

	private String execute(String urlString, String params) throws RepSystemException {
		if (logger.isDebugEnabled()) {
			logger.debug("execute(" + urlString + ")");
		}
		StringBuffer result = null;

		DataOutputStream dataOutputStream = null;
		DataInputStream dataInputStream = null;
		try {
			String sessionId = ClientContext.getInstance().getSessionId();
			// if we have a session ID, append it to the URL
			if (sessionId != null) {
				// The session id is sent as a query string such as "?JSESSIONID=abc", which
				// assumes the configured URL carries no query of its own.
				urlString += new StringBuffer().append("?").append("JSESSIONID=").append(sessionId).toString();
			}
			URL url = new URL(urlString);
			URLConnection connection = url.openConnection();
			if (logger.isDebugEnabled()) {
				logger.debug("Sending post data : " + urlString);
			}
			// Turning on output makes an HTTP URLConnection send the body as a POST instead of a
			// GET.
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);
			// If we have a cookie (that was set by the server earlier),
			// send it along to the request.
			String cookies = ClientContext.getInstance().getCookies();
			if (cookies != null) {
				connection.setRequestProperty("Cookie", cookies);
				if (logger.isDebugEnabled()) {
					logger.debug("Cookie : " + cookies);
				}
			}
			// The cast holds because an https URL opens an HttpsURLConnection; the verifier has to
			// be set before the connection is used.
			if (url.getProtocol().toLowerCase().equals("https")) {
				((HttpsURLConnection) connection).setHostnameVerifier(new MyHostnameVerifier());
			}
			dataOutputStream = new DataOutputStream(connection.getOutputStream());
			// writeBytes keeps only the low byte of each char. That loses nothing here, because
			// URL encoding leaves only ASCII characters in the body.
			dataOutputStream.writeBytes(params);
			dataOutputStream.flush();

			result = new StringBuffer();
			BufferedReader reader = null;
			reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			String line;
			// readLine drops line endings, so a multi-line reply is joined without separators:
			// "SUC" and "CESS" on two lines become "SUCCESS".
			while (null != (line = reader.readLine())) {
				result.append(line);
			}

		} catch (IOException e) {
			logger.error("Throwing a RepSystemException", e);
			// update() catches this wrapped exception and shows its message in the "Updating
			// failed" dialog.
			throw new RepSystemException(e);
		} finally {
			try {
				if (dataOutputStream != null) {
					dataOutputStream.close();
				}
			} catch (IOException e) {
				dataOutputStream = null;
				logger.error(e.getMessage(), e);
			}
			try {
				if (dataInputStream != null) {
					dataInputStream.close();
				}
			} catch (IOException e) {
				dataInputStream = null;
				logger.error(e.getMessage(), e);
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("execute() returning string: " + result.toString().length());
		}
		// result is never null here, because every path that skips its creation ends in a thrown
		// RepSystemException.
		return result.toString();
	}

	private class MyHostnameVerifier implements HostnameVerifier {
		/**
		 * Hostnames are checked exactly as the platform's default HTTPS verifier would check them.
		 */
		public boolean verify(String string, SSLSession sSLSession) {
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(string, sSLSession);
		}
	}

}
