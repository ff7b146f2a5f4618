/*
 * Lets the user mail a report string held in memory through JavaMail over SMTP. The constructor
 * stores the SMTP settings, the report text and its file extension, builds the form and shows the
 * report's size. Pressing Send runs sendButtonActionPerformed, which calls sendEmail and then
 * reads the composeFailed flag that sendEmail leaves behind to decide whether to dispose the
 * frame. sendEmail builds a fresh Session from emailSetupProperties on each call. Its
 * authenticator reads the user name and password from the same properties. On a transport failure,
 * sendEmail may open EmailSetupDialog and then call itself again.
 */
package com.galrafen.rep.ui.util;

import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.ui.IIEMainFrame;
import com.galrafen.rep.util.UserProperties;
import com.galrafen.rep.util.Util;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Compose window that mails the given report text as the second MIME part. One instance serves one
 * send: the frame disposes itself after the Send attempt or when closed, but stays open when the
 * message could not be built.
 */
public class EmailFrame extends JFrame {
    
	/**
	 * Shared with SunjiAuthenticator. The server name is read when each message is built, and the
	 * user name and password when the session asks for them, so later changes to this object apply
	 * to the next attempt.
	 */
	private Properties emailSetupProperties;
    /**
     * Set only by sendEmail's outer catch and reset by the Send handler before each attempt. True
     * means the message could not be built, so the frame must stay open.
     */
    private boolean composeFailed = false;
    /**
     * The report text, sent as the second body part and measured in the constructor, so it must
     * not be null.
     */
    private String attachment = null;
    /**
     * File extension used both in the attachment label and in the attached file name.
     */
    private String type = null;
    
    private JLabel attachmentLabel;
    private JTextField ccTextField;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTextArea messageTextArea;
    private JButton sendButton;
    private JTextField subjectTextField;
    private JTextField toTextField;

    
    public EmailFrame(Properties emailSetupProperties, String attachment, String type) {
    	this.emailSetupProperties = emailSetupProperties;
        this.attachment = attachment;
        this.type = type;
        initComponents();
        setTitle("Online Reports Mail");
        
        ImageIcon image = new ImageIcon(getClass().getResource("/resources/flame_trans.gif"));
        setIconImage(image.getImage());
        
        // Size is the byte count in the platform default charset, with decimal thresholds. For
        // example, 999 bytes shows 999b, 2500 bytes shows Util.round(2.5, 1) followed by k, and
        // 2000000 bytes shows Util.round(2.0, 1) followed by M.
        int size = attachment.getBytes().length;
        String sizeString  = null;
        if (size < 1000) {
            sizeString = size+"b";
        } else if (size < 1000000) {
        	sizeString = Util.round(size/1000.0,1)+"k";
        } else {
            sizeString = Util.round(size/1000000.0,1)+"M";
        }
        attachmentLabel.setText("sunjiReport."+type + " ("+sizeString+")");
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        toTextField = new JTextField();
        jLabel2 = new JLabel();
        ccTextField = new JTextField();
        jLabel3 = new JLabel();
        subjectTextField = new JTextField();
        sendButton = new JButton();
        jLabel4 = new JLabel();
        attachmentLabel = new JLabel();
        jScrollPane1 = new JScrollPane();
        messageTextArea = new JTextArea();

        setName("emailFrame");
        setResizable(false);
        // Closing the window disposes it without sending.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setText("To:");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 10);
        jPanel1.add(jLabel1, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        // REMAINDER ends the grid row, so each label and field pair forms its own row.
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
        jPanel1.add(toTextField, gridBagConstraints1);

        jLabel2.setText("CC:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 10);
        jPanel1.add(jLabel2, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
        jPanel1.add(ccTextField, gridBagConstraints1);

        jLabel3.setText("Subject:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 10);
        jPanel1.add(jLabel3, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        // RELATIVE leaves the last cell of this row free, and the Send button is placed there
        // next.
        gridBagConstraints1.gridwidth = GridBagConstraints.RELATIVE;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
        jPanel1.add(subjectTextField, gridBagConstraints1);

        sendButton.setText("Send");
        sendButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sendButtonActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(4, 25, 4, 4);
        jPanel1.add(sendButton, gridBagConstraints1);

        jLabel4.setText("Attachment:");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 10);
        jPanel1.add(jLabel4, gridBagConstraints1);

        attachmentLabel.setHorizontalAlignment(SwingConstants.CENTER);
        attachmentLabel.setIcon(new ImageIcon(getClass().getResource("/resources/attachment.gif")));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
        jPanel1.add(attachmentLabel, gridBagConstraints1);

        // The form fields sit above the message body, which fills the rest of the window in the
        // center region.
        getContentPane().add(jPanel1, "North");

        jScrollPane1.setViewportView(messageTextArea);

        getContentPane().add(jScrollPane1, "Center");

        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the fixed 479 by 300 window on the screen. For example, on a 1920 by 1080 screen
        // it starts at x 720, y 390.
        setBounds((d.width-479)/2,(d.height-300)/2,479,300);
    }//GEN-END:initComponents

    /**
     * An empty To field stops the send and keeps the frame open. Any other text goes to sendEmail,
     * and the frame is disposed afterwards whether the send worked, failed or the retry was
     * declined. If the message could not be built, the frame stays open for correction.
     */
    private void sendButtonActionPerformed (ActionEvent evt) {//GEN-FIRST:event_sendButtonActionPerformed
        // Only emptiness is checked here. An address that InternetAddress cannot parse surfaces
        // later in sendEmail's outer catch.
        if (toTextField.getText().length() == 0) {
            JOptionPane.showMessageDialog(this, "Please type in the email address which you want the data to be sent to in To box.");
            toTextField.grabFocus();
            return;
        }
        // Cleared first so that a failure from an earlier attempt does not keep the frame open.
        composeFailed = false;
        sendEmail();
        if (!composeFailed) {
            dispose();
        }
    }//GEN-LAST:event_sendButtonActionPerformed

    /** Closes the frame */
    final void exitForm (WindowEvent evt) {//GEN-FIRST:event_exitForm
        dispose();
    }//GEN-LAST:event_exitForm
    
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
    	// Standalone launch with only a server name set. No SMTP user name or password is present,
    	// so the authenticator passes whatever getProperty returns for them.
    	Properties emailSetupProperties = new Properties();
    	emailSetupProperties.setProperty(UserProperties.SMTP_SERVER_NAME, "smtp.example");
        new EmailFrame(emailSetupProperties, "asdasd", "csv").show();
    }
    
    private void sendEmail() {
        try{
            Properties props = new Properties();
            // Properties.put rejects a null value, so a missing server name throws here. That
            // exception reaches the outer catch, which reports it to the user.
            props.put("mail.host", emailSetupProperties.getProperty(UserProperties.SMTP_SERVER_NAME));
            
            // A new session is created on each call, so a retry picks up the current mail.host
            // value.
            Session mailConnection = Session.getInstance(props, new SunjiAuthenticator(this));
            Message msg = new MimeMessage(mailConnection);
            
            //set from address
            String fromString = ClientContext.getInstance().getEmailAddress();
            // When the client knows its own address, it becomes the sender and is also put on CC,
            // so the sender receives a copy. setRecipient replaces the CC list, and any typed CC
            // is added after it rather than replacing it.
            if (fromString != null) {
            	Address from = new InternetAddress(ClientContext.getInstance().getEmailAddress());
            	msg.setFrom(from);
            	msg.setRecipient(Message.RecipientType.CC, from);
            }
            
            //set to address
            Address to = new InternetAddress(toTextField.getText());
            // The whole To field is parsed as a single address.
            msg.setRecipient(Message.RecipientType.TO, to);
            
            //set cc address
            if (ccTextField.getText().length() > 0) {
                Address cc = new InternetAddress(ccTextField.getText());
                msg.addRecipient(Message.RecipientType.CC, cc);
            }

            //set subject line
            msg.setSubject(subjectTextField.getText());
            
            //set text
            MimeBodyPart mbp1 = new MimeBodyPart();
            mbp1.setText(messageTextArea.getText());
            
            //set attachment
            MimeBodyPart mbp2 = new MimeBodyPart();
            // The report goes out as a plain text part in UTF-8, the encoding its XML declares. The
            // file name takes its extension from type.
            mbp2.setText(attachment, "UTF-8");
            mbp2.setFileName("sunjiReport."+type);
            
            // The order of addBodyPart fixes the part order: the typed message comes first and the
            // report second.
            Multipart mp = new MimeMultipart();
            mp.addBodyPart(mbp1);
            mp.addBodyPart(mbp2);
            msg.setContent(mp);
            
            //send
            try {
            	Transport.send(msg);
            	// The frame is hidden before the confirmation appears, so that dialog is parented
            	// to the main application frame instead. The Send handler disposes this frame
            	// after sendEmail returns.
            	hide();
            	showComfirmation(msg);
            } catch (Exception e) {
            	// Any transport failure offers a retry. Yes opens EmailSetupDialog on the same
            	// properties object and then recurses into sendEmail, which rebuilds the whole
            	// message. No just returns, and the frame is then disposed because composeFailed
            	// stays false. A build failure in the recursive call sets composeFailed and keeps
            	// the frame open.
            	if (JOptionPane.showConfirmDialog(this, "Email can't be sent because of\n"+e+"\nTry again?",
                        "Fail", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE) == JOptionPane.YES_OPTION) {
            		new EmailSetupDialog(this, emailSetupProperties).show();
            		sendEmail();
            	}           	
            }
            
        }catch(Exception e) {
            // Failures while building the message, such as an address InternetAddress cannot
            // parse, are shown to the user and the frame is kept open.
            e.printStackTrace();
            composeFailed = true;
            JOptionPane.showMessageDialog(this, "Email can't be sent because of\n"+e,
                    "Fail", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    private void showComfirmation(Message msg) throws Exception {
        
        String addressString = "";
        // getAllRecipients includes the CC entries, so the sender's own address is listed when it
        // was added.
        Address[] addresses = msg.getAllRecipients();
        // Each address goes on its own line after the fixed sentence.
        for (int i = 0; i<addresses.length; i++) {
            addressString += "\n"+addresses[i].toString();
        }
        JOptionPane.showMessageDialog(IIEMainFrame.getInstance(), "An email with the selected data has been sent to"+addressString);        
    }
    
    /**
     * Supplies SMTP credentials to the session created in sendEmail. It keeps a reference to the
     * frame rather than copies of the values.
     */
    private static class SunjiAuthenticator extends Authenticator {

		private final EmailFrame frame;
		
		private SunjiAuthenticator(EmailFrame frame) {
			this.frame = frame;
		}
		
		/**
		 * Reads the user name and password from the frame's current properties at the moment
		 * JavaMail asks for them.
		 */
		public PasswordAuthentication getPasswordAuthentication() {
		 	return new PasswordAuthentication(frame.emailSetupProperties.getProperty(UserProperties.SMTP_USER_NAME), frame.emailSetupProperties.getProperty(UserProperties.SMTP_PASSWORD));
		}
	}

}
