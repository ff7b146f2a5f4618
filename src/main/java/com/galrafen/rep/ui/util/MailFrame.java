/*
 * Shows a Swing form for mailing a report: a recipient field, a subject field and a message area,
 * with Send and Cancel buttons. Each component is built on first request by a getter that caches
 * it in a field, and initialize() pulls them all in through the content pane and registers one
 * shared listener on both buttons. Send reads the mail host from a classpath properties file and
 * builds a multipart message. The typed text is its first part and the attachment handed to the
 * constructor, if any, is the second. It is sent on a new thread. Cancel disposes the frame, while
 * closing the window only hides it.
 */
package com.galrafen.rep.ui.util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.File;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

/**
 * Frame for mailing a report attachment.
 */
public class MailFrame extends JFrame {
    /**
     * Limits the chooser to directories and to files whose name ends in ".csv" in any letter case;
     * for example "Report.CSV" is lowered to "report.csv" and accepted, while "report.xls" is
     * rejected.
     */
    static class ExcelfileFilter extends FileFilter {
        private final MailFrame mailFrame;

        ExcelfileFilter(MailFrame mailFrame) {this.mailFrame = mailFrame;}

        // Accept all directories and all csv files.
        public boolean accept(File f) {
            // Directories must pass so the user can still move through folders in the chooser.
            if (f.isDirectory()) {
                return true;
            }

            String extension = f.getName().toLowerCase();
            if (extension.endsWith(".csv")) {
                return true;
            }

            return false;
        }

        // The description of this filter
        @Override
        public String getDescription() {
            return "ExcelFiles (*.csv)";
        }

    }
    private JPanel ivjJFrameContentPane = null;

    private JPanel ivjMailFramePane = null;

    private JButton ivjcancel = null;
    /**
     * Attachment given to the one-argument constructor; it stays null with the no-argument
     * constructor, and when non-null it becomes the second part of every message this frame sends.
     */
    private MimeBodyPart mbp2 = null;
    private JButton ivjsend = null;

    private JLabel ivjsubject = null;

    private JTextField ivjsubtxt = null;

    private JLabel ivjto = null;

    private JTextField ivjtotxt = null;

    private JScrollPane ivjJScrollPane1 = null;

    private BorderLayout ivjJFrameContentPaneBorderLayout = null;
    /**
     * One handler instance serves both buttons and tells them apart by which button raised the
     * event.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();

    private JTextArea ivjjta = null;

    /**
     * The source is compared by reference with the cached buttons, which works because getsend()
     * and getcancel() return the same instance after their first call. The two checks are
     * independent, so a source that is neither button does nothing.
     */
    class IvjEventHandler implements java.awt.event.ActionListener {
        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource() == MailFrame.this.getsend()) {
                MailFrame.this.connEtoC1(e);
            }
            if (e.getSource() == MailFrame.this.getcancel()) {
                MailFrame.this.connEtoM1(e);
            }
        };
    };
    private javax.swing.JLabel ivjJLabel1 = null;

    /**
     * Builds and configures the components but neither places nor shows the frame; main() does
     * that.
     */
    public MailFrame() {
        super();
        initialize();
    }

    /**
     * MailFrame constructor comment.
     */
    public MailFrame(MimeBodyPart mbp2) {
        super();
        // Stored before initialize() runs, so the send handler sees the attachment.
        this.mbp2 = mbp2;
        try {
            // Centres the packed frame, clamping its size to the screen first so the location
            // never goes negative; for example, on a 1280x1024 screen a 120x40 frame is placed at
            // (580, 492).
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            pack();
            Dimension frameSize = this.getSize();
            if (frameSize.height > screenSize.height) {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width) {
                frameSize.width = screenSize.width;
            }
            setLocation((screenSize.width - frameSize.width) / 2,
                    (screenSize.height - frameSize.height) / 2);
            // Hides the frame again if it receives a closed event.
            this.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    setVisible(false);
                }
            });
            this.show();
            Insets insets = getInsets();
            // Grows the frame by its border insets plus 100 pixels of height, measured after
            // show() so the insets are known.
            setSize(getWidth() + insets.left + insets.right, getHeight()
                    + insets.top + insets.bottom + 100);
            this.setVisible(true);
        }
        catch (Throwable exception) {
            System.err.println("Exception occurred in main() of MailFrame");
            exception.printStackTrace(System.out);
        }
        // initialize() runs only after the frame is shown here, and its 497x264 replaces the size
        // set above.
        initialize();
    }

    /**
     * Comment
     */
    public void attach_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
        String currentDirectoryPath;
        String filename;
        JFileChooser fc = new JFileChooser();
        fc.setCurrentDirectory(new File("C://"));
        fc.setApproveButtonText("Export");
        fc.setDialogTitle("Save As Excel");
        fc.setApproveButtonToolTipText("Export to csv file..");
        fc.addChoosableFileFilter(new ExcelfileFilter(this));
        fc.showSaveDialog(this.getGlassPane());
        currentDirectoryPath = fc.getCurrentDirectory().getAbsolutePath();
        filename = fc.getSelectedFile().toString();
        new MimeBodyPart();
    }

    /**
     * Comment
     */
    public void cancel_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
        this.setVisible(false);
    }

    /**
     * connEtoC1: (Button.action.actionPerformed(java.awt.event.ActionEvent) -->
     * MailFrame.send_ActionPerformed1(Ljava.awt.event.ActionEvent;)V)
     * 
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC1(java.awt.event.ActionEvent arg1) {
        // send_ActionPerformed1 catches its own exceptions, so only throwables that are not
        // exceptions reach this handler.
        try {
            this.send_ActionPerformed1(arg1);
        }
        catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC3: (Button.action.actionPerformed(java.awt.event.ActionEvent) -->
     * MailFrame.cancel_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * 
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC3(java.awt.event.ActionEvent arg1) {
        try {
            cancel_ActionPerformed(arg1);
        }
        catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoM1: (Button.action.actionPerformed(java.awt.event.ActionEvent) -->
     * MailFrame.dispose()V)
     * 
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoM1(java.awt.event.ActionEvent arg1) {
        try {
            // Disposing releases the frame's native window resources, unlike the window close
            // button, which only hides the frame.
            this.dispose();
        }
        catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Built once and cached; the event handler depends on getting this same instance back. Under
     * the panel's null layout only setBounds places it, at (322, 229) with size 97x25, so its
     * minimum and maximum sizes do not change where it sits.
     */
    private JButton getcancel() {
        if (ivjcancel == null) {
            try {
                ivjcancel = new JButton();
                ivjcancel.setName("cancel");
                ivjcancel.setText("Cancel");
                ivjcancel.setMaximumSize(new java.awt.Dimension(95, 29));
                ivjcancel.setActionCommand("Cancel");
                ivjcancel.setDisabledIcon(new ImageIcon());
                ivjcancel.setIcon(new ImageIcon(getClass().getResource(
                        "/images/close.gif")));
                ivjcancel.setBounds(322, 229, 97, 25);
                ivjcancel.setMinimumSize(new java.awt.Dimension(95, 29));
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjcancel;
    }

    /**
     * Return the JFrameContentPane property value.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJFrameContentPane() {
        if (ivjJFrameContentPane == null) {
            try {
                ivjJFrameContentPane = new JPanel();
                ivjJFrameContentPane.setName("JFrameContentPane");
                // A border layout with no gaps lets the form panel added at the centre fill the
                // whole frame.
                ivjJFrameContentPane
                        .setLayout(getJFrameContentPaneBorderLayout());
                ivjJFrameContentPane
                        .setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,
                                Integer.MAX_VALUE));
                ivjJFrameContentPane.setBounds(0, 0, 1, 1);
                ivjJFrameContentPane
                        .setMinimumSize(new java.awt.Dimension(1, 1));
                // The field is assigned above before this call, so the nested getter returns it
                // instead of building a second panel.
                getJFrameContentPane().add(getMailFramePane(), "Center");
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJFrameContentPane;
    }

    /**
     * Return the JFrameContentPaneBorderLayout property value.
     * 
     * @return java.awt.BorderLayout
     */
    private BorderLayout getJFrameContentPaneBorderLayout() {
        BorderLayout ivjJFrameContentPaneBorderLayout = null;
        try {
            ivjJFrameContentPaneBorderLayout = new BorderLayout();
            ivjJFrameContentPaneBorderLayout.setVgap(0);
            ivjJFrameContentPaneBorderLayout.setHgap(0);
        }
        catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjJFrameContentPaneBorderLayout;
    }

    /**
     * Return the JLabel1 property value.
     * 
     * @return javax.swing.JLabel
     */
    private javax.swing.JLabel getJLabel1() {
        // Label for the message area, placed to the left of the scroll pane.
        if (ivjJLabel1 == null) {
            try {
                ivjJLabel1 = new javax.swing.JLabel();
                ivjJLabel1.setName("JLabel1");
                ivjJLabel1.setText("Message:");
                ivjJLabel1.setBounds(23, 68, 65, 14);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel1;
    }

    private JScrollPane getJScrollPane1() {
        if (ivjJScrollPane1 == null) {
            try {
                ivjJScrollPane1 = new JScrollPane();
                ivjJScrollPane1.setName("JScrollPane1");
                ivjJScrollPane1.setOpaque(true);
                // Holds the message area at (85, 59), 404 wide and 156 high, below the two text
                // fields.
                ivjJScrollPane1.setBounds(85, 59, 404, 156);
                // Same pattern as the content pane: the field is already set, so the nested call
                // returns it.
                getJScrollPane1().setViewportView(getjta());
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJScrollPane1;
    }

    /**
     * The message area; its text becomes the first body part of the mail and is cleared once a
     * send starts.
     */
    private JTextArea getjta() {
        if (ivjjta == null) {
            try {
                ivjjta = new JTextArea();
                ivjjta.setName("jta");
                ivjjta.setBounds(0, 0, 401, 153);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjjta;
    }

    /**
     * Returns the MailFrame property value.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getMailFramePane() {
        // Uses a null layout, so each child is placed by the bounds set in its own getter, and the
        // name passed when adding it plays no part in placement. Every child getter is called
        // here, which is what creates all the components initialize() relies on.
        if (ivjMailFramePane == null) {
            try {
                ivjMailFramePane = new JPanel();
                ivjMailFramePane.setName("MailFramePane");
                ivjMailFramePane.setLayout(null);
                ivjMailFramePane.setMinimumSize(new java.awt.Dimension(1, 1));
                // Each getter is called twice per line, but after the first call it only returns
                // the cached component.
                getMailFramePane().add(getto(), getto().getName());
                getMailFramePane().add(getsubject(), getsubject().getName());
                getMailFramePane().add(gettotxt(), gettotxt().getName());
                getMailFramePane().add(getsubtxt(), getsubtxt().getName());
                getMailFramePane().add(getsend(), getsend().getName());
                getMailFramePane().add(getcancel(), getcancel().getName());
                getMailFramePane().add(getJScrollPane1(),
                        getJScrollPane1().getName());
                getMailFramePane().add(getJLabel1(), getJLabel1().getName());
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMailFramePane;
    }

    /**
     * Send button at (146, 225), 85x25, with its icon loaded from the classpath and its text to
     * the right of the icon.
     */
    private JButton getsend() {
        if (ivjsend == null) {
            try {
                ivjsend = new JButton();
                ivjsend.setName("send");
                ivjsend.setHorizontalTextPosition(SwingConstants.RIGHT);
                ivjsend.setActionCommand("Send");
                ivjsend.setBounds(146, 225, 85, 25);
                ivjsend.setMinimumSize(new java.awt.Dimension(81, 25));
                ivjsend.setText("Send");
                ivjsend.setMaximumSize(new java.awt.Dimension(81, 25));
                ivjsend.setDisabledIcon(new ImageIcon());
                ivjsend.setIcon(new ImageIcon(getClass().getResource(
                        "/images/mail.gif")));
                ivjsend.setHorizontalAlignment(SwingConstants.RIGHT);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjsend;
    }

    private JLabel getsubject() {
        if (ivjsubject == null) {
            try {
                ivjsubject = new JLabel();
                ivjsubject.setName("subject");
                ivjsubject.setText("Subject:");
                ivjsubject.setMaximumSize(new java.awt.Dimension(46, 14));
                ivjsubject.setBounds(23, 35, 57, 14);
                ivjsubject.setMinimumSize(new java.awt.Dimension(46, 14));
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjsubject;
    }

    /**
     * Subject field; its text is used as-is as the mail subject.
     */
    private JTextField getsubtxt() {
        if (ivjsubtxt == null) {
            try {
                ivjsubtxt = new JTextField();
                ivjsubtxt.setName("subtxt");
                ivjsubtxt
                        .setHighlighter(new javax.swing.plaf.basic.BasicTextUI.BasicHighlighter());
                ivjsubtxt.setBounds(84, 35, 404, 20);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjsubtxt;
    }

    private JLabel getto() {
        if (ivjto == null) {
            try {
                ivjto = new JLabel();
                ivjto.setName("to");
                ivjto.setText("Mail To:");
                ivjto.setMaximumSize(new java.awt.Dimension(17, 14));
                ivjto.setBounds(23, 15, 45, 14);
                ivjto.setMinimumSize(new java.awt.Dimension(17, 14));
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjto;
    }

    /**
     * Recipient field on the top row at (84, 11); send_ActionPerformed1 parses its whole text as a
     * single internet address.
     */
    private JTextField gettotxt() {
        if (ivjtotxt == null) {
            try {
                ivjtotxt = new JTextField();
                ivjtotxt.setName("totxt");
                ivjtotxt
                        .setHighlighter(new javax.swing.plaf.basic.BasicTextUI.BasicHighlighter());
                ivjtotxt.setBounds(84, 11, 404, 20);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtotxt;
    }

    /**
     * Prints the failure and returns, so the calling getter returns whatever it had built so far
     * and the frame carries on.
     */
    private void handleException(Throwable exception) {
        System.err.println("Exception occurred in MailFrame");
        exception.printStackTrace(System.err);
    }

    /**
     * Runs once per frame from initialize(); a second call would add the same handler again, and
     * every click would then act twice.
     */
    private void initConnections() throws java.lang.Exception {
        this.getsend().addActionListener(ivjEventHandler);
        this.getcancel().addActionListener(ivjEventHandler);
    }

    private void initialize() {
        try {
            setName("MailFrame");
            // Closing the window hides rather than disposes, so the frame can be shown again, as
            // the send failure path does.
            setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
            setForeground(new java.awt.Color(0, 0, 0));
            setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
            // The tiny bounds keep the current location; the next line then sets the real 497x264
            // size.
            setBounds(new java.awt.Rectangle(getX(), getY(), 9, 28));
            setSize(497, 264);
            setTitle("Online Reports Mail");
            // Building the content pane creates every component, so the send handler's direct
            // field reads find them set.
            setContentPane(getJFrameContentPane());
            initConnections();
        }
        catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        // The window icon is set after the try block, so it is reached even when a step above
        // failed.
        ImageIcon image = new ImageIcon(this.getClass().getResource(
                "/images/framelogo.gif"));
        this.setIconImage(image.getImage());
    }

    /**
     * Launches the form on its own with no attachment; closing its window ends the JVM.
     */
    public static void main(String args[]) {
        try {
            MailFrame aMailFrame = new MailFrame();
            aMailFrame.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                };
            });
            aMailFrame.show();
            Insets insets = aMailFrame.getInsets();
            // Adds the insets after show() so the area inside the borders keeps the size set by
            // initialize(); with insets of 8, 8, 31 and 8, for example, 497x264 becomes 513x303.
            aMailFrame.setSize(aMailFrame.getWidth() + insets.left
                    + insets.right, aMailFrame.getHeight() + insets.top
                    + insets.bottom);
            aMailFrame.setVisible(true);
        }
        catch (Throwable exception) {
            System.err
                    .println("Exception occurred in main() of javax.swing.JFrame");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Runs on the event thread from the Send button. Everything up to starting the sender thread
     * happens here, so a bad recipient or a missing "mailserver" entry ends in the catch below
     * with the frame still open and its text kept. A missing entry makes put() throw because
     * Properties rejects null values.
     */
    public void send_ActionPerformed1(
            final java.awt.event.ActionEvent actionEvent) {
        try {
            Properties props = new Properties();
            Properties applicationProperties = new Properties();
            // "/IIE.properties" is read from the classpath. If it is absent, the stream is null
            // and load() throws. The catch below reports the error, so the frame stays open
            // with its text intact.
            java.io.InputStream in = getClass().getResourceAsStream(
                    "/IIE.properties");
            try {
                applicationProperties.load(in);
            }
            finally {
                if (in != null) {
                    in.close();
                }
            }
            props.put("mail.host", applicationProperties
                    .getProperty("mailserver"));
            // A new session is made for each send with no authenticator, so the host is the only
            // connection setting supplied.
            final Session mailConnection = Session.getInstance(props, null);
            final Message msg = new MimeMessage(mailConnection);
            // The recipient text is parsed as one address; text that cannot be parsed throws here,
            // before anything is sent.
            Address to = new InternetAddress(ivjtotxt.getText());
            Address from = new InternetAddress("reports@mailhost.example");
            msg.setFrom(from);
            msg.setRecipient(Message.RecipientType.TO, to);
            msg.setSubject(ivjsubtxt.getText());
            MimeBodyPart mbp1 = new MimeBodyPart();
            mbp1.setText(ivjjta.getText());
            Multipart mp = new MimeMultipart();
            // The typed message is always the first part and the attachment passed to the
            // constructor is the second; the frame made without one sends the message alone.
            mp.addBodyPart(mbp1);
            if (mbp2 != null)
                mp.addBodyPart(mbp2);
            msg.setContent(mp);
            // Saved before the area is cleared below, so a failed send can put the text back.
            final String text = ivjjta.getText();
            // Send in the background so the UI is not blocked
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    try {
                        Transport.send(msg);
                    }
                    catch (final Exception e) {
                        e.printStackTrace();
                        // The restore and the dialog touch Swing components, so they are handed to
                        // the event thread. Because this method itself runs on the event thread,
                        // that work only runs after the clear and hide below, even if the send
                        // fails at once.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                ivjjta.setText(text);
                                MailFrame.this.setVisible(true);
                                JOptionPane.showMessageDialog(MailFrame.this,
                                        "Mail could not be sent: " + e.getMessage());
                            }
                        });
                    }
                }
            };
            // Sending runs on its own thread so the event thread is not held up by the mail
            // server. A send failure there is reported and the frame is shown again with its
            // message text restored.
            Thread t = new Thread(r);
            t.start();
            // The form is cleared and hidden as soon as the thread starts, without waiting for the
            // result.
            ivjjta.setText("");
            this.setVisible(false);
        }
        catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Mail could not be sent: "
                    + e.getMessage());
        }
    }
}
