/*
 * A Swing dialog that asks for a file name and saves a report template under it, either by sending
 * a "saveReport" request to a server or by writing the template locally with SaveReportTemplate.
 * Pressing Enter in the text field and clicking OK take the same path: the no-argument
 * setClientReportName checks the name, stores it, sets returnVal and disposes the dialog, then the
 * one-argument overload performs the save and firstSave is set. successiveSave repeats the save
 * with the stored name without showing the dialog. The dialog registers itself as an observer of
 * the XMLRequestAction it sends through, and update shows the server's reply when the saveReport
 * response arrives.
 */
package com.galrafen.reporttool.ui;

import com.galrafen.common.utils.SaveReportTemplate;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;

import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;

public class FileNameDialogUI extends javax.swing.JDialog implements Observer {

    /**
     * Empty until a name is accepted from the text field or set by setFileName; successiveSave
     * saves under this value.
     */
    private String fileName = "";
    /**
     * Set true once a non-empty name is accepted, then set false by Cancel, by declining to
     * replace a file, by a failed local save or by any exception in the save path.
     */
    public boolean returnVal = false;
    private Object reportTemplate;
    /**
     * While false, a local save checks whether the file already exists and asks before replacing
     * it; OK and Enter set it true after each save, so later local saves through this object skip
     * that check.
     */
    public boolean firstSave = false;
    /**
     * Chooses between the server request and the local SaveReportTemplate in the one-argument
     * setClientReportName.
     */
    private boolean isServer = false;

    /**
     * Unlike the two-argument overload, this one stores the template and the flag and then saves
     * at once under reportName.
     */
    public void setReportTemplate(Object reportTemplate, String reportName,
            boolean isServer) {
        this.reportTemplate = reportTemplate;
        this.isServer = isServer;
        setClientReportName(reportName);
    }

    private void setClientReportName(String reportName) {
        try {
            System.out.println("ReportName" + reportName);

            Map params = new HashMap();
            // The template and the client context travel in one map, which goes either to
            // SaveReportTemplate or, on the server path, inside the request.
            params.put("reportTemplet", reportTemplate);
            params.put("clcon", ClientContext.getInstance());
            if (isServer) {
                readXMLFiles("saveReport", reportName, params);
            } else {
                System.out.println("RepName" + reportName);
                System.out.println("passing value to SaveReportTemplate vaira" + params.toString());
                SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);

                saveReportTemplate.setFileName(reportName);
                boolean isAvail = false;

                // Example: with firstSave false and an existing file, a No answer sets isAvail
                // true, so the save below is skipped and the field is cleared.
                if (!isFirstSave()) {
                    if (saveReportTemplate.isExists(reportName, false)) {

                        int status = JOptionPane.showConfirmDialog(null, "Do you want to replace the existing file", "Confirmation", JOptionPane.YES_NO_OPTION);
                        // Any answer but Yes, including closing the prompt (-1),
                        // keeps the existing file, clears the field and makes returnVal false.
                        if (status == JOptionPane.YES_OPTION) {
                            isAvail = false;
                        } else {
                            isAvail = true;
                            returnVal = false;
                            txtFileName.setText("");
                        }
                    }
                }
                // isAvail is true only when the user declined to replace an existing file; every
                // other case goes on to save.
                if (!isAvail) {
                    if (saveReportTemplate.saveTemplate(false)) {
                        JOptionPane.showMessageDialog(null, "Client Template Stored SuccessFully...");
                        // The field is cleared after a successful save, so the dialog does not
                        // keep the old name.
                        txtFileName.setText("");
                    } else {
                        returnVal = false;
                        JOptionPane.showMessageDialog(null, "Error while saving" + " " + "Template .Contact System Administrator...");
                    }
                }

            }
        } catch (Exception e) {
            // Catches failures from either path, including request setup on the server path; the
            // message box shows getMessage(), which can be null.
            returnVal = false;
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.getMessage());
        }

    }

    /**
     * Builds and sends the save request. The endpoint is BASE_URL joined directly to
     * SAVECLIENTTEMPLATE from the configuration, and the request map holds the action, the
     * caller's map and the fixed value "Client".
     */
    public void readXMLFiles(String strType, String strFileName, Map map) {
        new IIEClient(false);
        ConfigurationManager config = com.galrafen.rep.startup.IIEClient.getConfigurationManager();
        XMLRequestAction xmlRequestAction = com.galrafen.rep.startup.IIEClient.getConfigurationManager().getXMLRequestAction();
        xmlRequestAction.addObserver(this);
        String resource = "";
        resource = config.getENV("BASE_URL") + config.getENV("SAVECLIENTTEMPLATE");
        HashMap hp = new HashMap();
        // The name is written into the caller's map itself, so the map passed in gains a
        // serverConfigName entry.
        map.put("serverConfigName", strFileName);
        hp.put("action", strType);
        hp.put("map", map);
        hp.put("isServer", "Client");
        System.out.println("HashMap" + hp);

        // strType is passed as the request identifier, which is how update later recognises the
        // "saveReport" reply.
        xmlRequestAction.perform(resource, hp, strType);


    }

    /**
     * Reacts only to XMLRequestAction notifications whose identifier is "saveReport" and shows the
     * returned XML text to the user; it ignores every other notification.
     */
    public void update(Observable observable, Object obj) {

        if (observable instanceof XMLRequestAction) {
            if (((XMLRequestEvent) obj).getIdentifier().equals("saveReport")) {
                try {
                    String strQryOutput = ((XMLRequestEvent) obj).getXML();
                    System.out.println("strQryOutput  " + strQryOutput);
                    JOptionPane.showMessageDialog(this, strQryOutput,
                            "Saving in Server",
                            JOptionPane.INFORMATION_MESSAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * Creates new form FileNameDialogUI
     * @param parent
     * @param modal
     */
    public FileNameDialogUI(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();

    }

    /** Creates new form FileNameDialogUI
     * @param obj */
    public FileNameDialogUI(Object obj) {
        // This form calls the no-argument JDialog constructor, so the dialog is modeless and has
        // no owner given.
        this.reportTemplate = obj;
        initComponents();
    }

    public boolean showDialog() {
        // show() blocks only when the dialog is modal; a modeless dialog returns at once, so the
        // value returned is whatever returnVal holds at that moment.
        this.show();
        return returnVal;
    }

    public void successiveSave() {
        setClientReportName(fileName);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        new FileNameDialogUI(new javax.swing.JFrame(), true).show();
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public Object getReportTemplate() {
        return this.reportTemplate;
    }

    /**
     * Only null and the empty string are refused; the name is not trimmed, so spaces alone are
     * accepted. The dialog is disposed before the caller performs the save.
     */
    private boolean setClientReportName() {
        String fileName = txtFileName.getText();
        if (fileName != null && fileName.length() > 0) {
            this.fileName = fileName;
            returnVal = true;
            this.dispose();
        } else {
            javax.swing.JOptionPane.showMessageDialog(this, "Enter Vaild Filename.");
        }
        System.out.println("FileName is " + fileName);
        return returnVal;
    }

    /**
     * Stores the template and the flag without saving, unlike the three-argument overload.
     */
    public void setReportTemplate(Object reportTemplate, boolean isServer) {
        this.reportTemplate = reportTemplate;
        this.isServer = isServer;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
        txtFileName = new javax.swing.JTextField();
        panBtn = new javax.swing.JPanel();
        btnOk = new javax.swing.JButton();
        btnCancel = new javax.swing.JButton();
        lblFileName = new javax.swing.JLabel();
        getContentPane().setLayout(new java.awt.GridBagLayout());

        setTitle("Save");
        setBackground(new java.awt.Color(204, 204, 204));
        // closeDialog has an empty body, so closing the window falls back to JDialog's default of
        // hiding it and leaves returnVal as it was.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        txtFileName.setPreferredSize(new java.awt.Dimension(150, 20));
        txtFileName.setMinimumSize(new java.awt.Dimension(100, 20));
        txtFileName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFileNameKeyPressed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(4, 4, 4, 4);
        getContentPane().add(txtFileName, gridBagConstraints1);

        panBtn.setLayout(new java.awt.GridBagLayout());

        btnOk.setText("Ok");
        btnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.insets = new java.awt.Insets(2, 2, 2, 2);
        panBtn.add(btnOk, gridBagConstraints2);

        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 1;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.insets = new java.awt.Insets(2, 2, 2, 2);
        panBtn.add(btnCancel, gridBagConstraints3);

        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 1;
        gridBagConstraints4.gridwidth = 2;
        gridBagConstraints4.insets = new java.awt.Insets(4, 4, 4, 4);
        getContentPane().add(panBtn, gridBagConstraints4);

        lblFileName.setText("File Name");
        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.insets = new java.awt.Insets(4, 4, 4, 4);
        getContentPane().add(lblFileName, gridBagConstraints5);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    final void txtFileNameKeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_txtFileNameKeyPressed
    {//GEN-HEADEREND:event_txtFileNameKeyPressed
        // Enter runs the same steps as the OK button.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            boolean result = setClientReportName();
            if (result) {
                // The save runs only after the name is accepted and the dialog is disposed;
                // firstSave is set afterwards, so later local saves skip the replace prompt.
                setClientReportName(fileName);
                firstSave = true;
            }
        }
    }//GEN-LAST:event_txtFileNameKeyPressed

    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnCancelActionPerformed
    {//GEN-HEADEREND:event_btnCancelActionPerformed
        // Cancel clears the field and the result flag but leaves fileName unchanged, so
        // successiveSave would still use any name accepted earlier.
        returnVal = false;
        txtFileName.setText("");
        this.dispose();
    }//GEN-LAST:event_btnCancelActionPerformed

    private void btnOkActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnOkActionPerformed
    {//GEN-HEADEREND:event_btnOkActionPerformed
        boolean result = setClientReportName();
        if (result) {
            // Same order as the Enter handler: accept the name, save under it, then mark
            // firstSave.
            setClientReportName(fileName);
            firstSave = true;
        }
    }//GEN-LAST:event_btnOkActionPerformed

    final void closeDialog(java.awt.event.WindowEvent evt)//GEN-FIRST:event_closeDialog
    {//GEN-HEADEREND:event_closeDialog

    }//GEN-LAST:event_closeDialog
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:variables
    private javax.swing.JButton btnOk;
    private javax.swing.JButton btnCancel;
    private javax.swing.JLabel lblFileName;
    private javax.swing.JPanel panBtn;
    private javax.swing.JTextField txtFileName;
    // End of variables declaration//GEN-END:variables

    public boolean isFirstSave() {
        return firstSave;
    }

    public void setFirstSave(boolean firstSave) {
        this.firstSave = firstSave;
    }
}
