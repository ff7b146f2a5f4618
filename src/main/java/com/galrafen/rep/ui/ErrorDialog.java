/*
 * A fixed-size modal dialog that shows one message line above an OK button, and pressing OK hides
 * it. The content pane, message label and button are each built lazily by a getter that creates
 * the component once and caches it in a field. The getters call one another, so the first call to
 * getJFrameContentPane builds the whole tree. Each step is wrapped in a catch that prints the
 * error to standard error instead of throwing it.
 */
package com.galrafen.rep.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public class ErrorDialog extends JDialog
{
	/**
	 * Text copied into the label at the end of initialize; it stays empty when the no-argument
	 * constructor is used.
	 */
	private String msg = "";
	private javax.swing.JPanel ivjErrorDialogPane = null;
	private javax.swing.JPanel ivjJFrameContentPane = null;
	private javax.swing.JButton ivjok = null;
	private javax.swing.JLabel ivjmsglabel = null;

	/**
	 * Hides the dialog when the OK button fires an action; any other source is ignored.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e) 
		{
			if (e.getSource() == ErrorDialog.this.getok()) setVisible(false);
		}

	}

	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	public ErrorDialog()
	{
		initialize();
	}

	public ErrorDialog(String msg)
	{
		this.msg=msg;
		initialize();
	}

	/**
	 * Calls ok_ActionPerformed and catches every Throwable, printing it through handleException so
	 * nothing escapes to the caller.
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1)
	{
		try
		{
			this.ok_ActionPerformed(arg1);
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * Uses a null layout, so the button and label appear only where their own setBounds calls
	 * place them.
	 */
	private javax.swing.JPanel getErrorDialogPane()
	{
		if (ivjErrorDialogPane == null)
			try
			{
				ivjErrorDialogPane = new javax.swing.JPanel();
				ivjErrorDialogPane.setName("ErrorDialogPane");
				ivjErrorDialogPane.setLayout(null);
				ivjErrorDialogPane.setBackground(new java.awt.Color(203, 201, 193));
				// The nested getErrorDialogPane call returns the panel assigned just above rather
				// than building it again, because the field is no longer null.
				getErrorDialogPane().add(getok(), getok().getName());
				getErrorDialogPane().add(getmsglabel(), getmsglabel().getName());
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		return ivjErrorDialogPane;
	}

	private javax.swing.JPanel getJFrameContentPane()
	{
		if (ivjJFrameContentPane == null)
			try
			{
				ivjJFrameContentPane = new javax.swing.JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				ivjJFrameContentPane.setLayout(new BorderLayout());
				getJFrameContentPane().add(getErrorDialogPane(), "Center");
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		return ivjJFrameContentPane;
	}

	private javax.swing.JLabel getmsglabel()
	{
		if (ivjmsglabel == null)
			try
			{
				ivjmsglabel = new javax.swing.JLabel();
				ivjmsglabel.setName("msglabel");
				ivjmsglabel.setText("JLabel1");
				ivjmsglabel.setBounds(21, 21, 401, 14);
				ivjmsglabel.setForeground(java.awt.Color.black);
				ivjmsglabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
				ivjmsglabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		return ivjmsglabel;
	}

	private javax.swing.JButton getok()
	{
		if (ivjok == null)
			try
			{
				ivjok = new javax.swing.JButton();
				ivjok.setName("ok");
				ivjok.setText("OK");
				ivjok.setBounds(193, 61, 85, 25);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		return ivjok;
	}

	/**
	 * Shared catch target for every getter and for initialize: it only prints, so a failed step
	 * leaves its field null or half-built and the rest of the setup still runs.
	 */
	private void handleException(Throwable exception)
	{
		System.err.println("Exception occurred in ErrorDialog");
		exception.printStackTrace(System.err);
	}

	private void initConnections() throws java.lang.Exception
	{
		getok().addActionListener(ivjEventHandler);
	}

	/**
	 * The content pane is set before the listener is wired, because getok inside initConnections
	 * must return the same button that was added to the pane.
	 */
	private void initialize()
	{
		try
		{
			setName("errordialog");
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			setResizable(false);
			setSize(460, 92);
			setTitle("IIE Information");
			setContentPane(getJFrameContentPane());
			initConnections();
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		// Runs outside the try, so the dialog is made modal and the label is set even if an
		// earlier step failed; once modal, setVisible(true) blocks its caller until the dialog is
		// hidden.
		setModal(true);
		// Replaces the placeholder "JLabel1" set in getmsglabel.
		ivjmsglabel.setText(msg);
	}

	/**
	 * Shows an empty dialog centred on the screen. For example, on a 1920x1080 screen the 460x92
	 * dialog goes to (730, 494). Either dimension is first clamped to the screen size, so the
	 * offset never goes negative.
	 */
	public static void main(String[] args)
	{
		try
		{

			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

			ErrorDialog aErrorDialog = new ErrorDialog();
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension frameSize = aErrorDialog.getSize();

			if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;

			if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;

			aErrorDialog.setLocation((screenSize.width -frameSize.width)/ 2, (screenSize.height -frameSize.height)/ 2);

			// Because of DISPOSE_ON_CLOSE, closing the window from its title bar disposes it and
			// fires windowClosed, which ends the process.
			aErrorDialog.addWindowListener(new WindowAdapter()
			{
				public void windowClosed(WindowEvent e)
				{
					System.exit(0);
				}

			});

			aErrorDialog.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of ErrorDialog");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Hiding a modal dialog lets the pending setVisible(true) call return.
	 */
	public void ok_ActionPerformed(java.awt.event.ActionEvent actionEvent)
	{
		this.setVisible(false);
		return ;
	}
}
