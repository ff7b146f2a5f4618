/*
 * A Swing internal frame that puts one control of each input kind in a titled panel, with a
 * message label at the bottom, and names every component after its own field. The constructor
 * names the components, sets their texts, places the text area inside its scroll pane and adds the
 * rest to the panel. GUISupportTest splices into this source by exact text: it cuts before
 * setFieldNames, rewrites the class declaration line and appends calls after "SOUTH);". Those
 * three spots must keep their wording.
 */
package com.galrafen.adminsupport;

import com.galrafen.truetransact.uicomponent.CButton;
import com.galrafen.truetransact.uicomponent.CCheckBox;
import com.galrafen.truetransact.uicomponent.CComboBox;
import com.galrafen.truetransact.uicomponent.CDateField;
import com.galrafen.truetransact.uicomponent.CInternalFrame;
import com.galrafen.truetransact.uicomponent.CLabel;
import com.galrafen.truetransact.uicomponent.CList;
import com.galrafen.truetransact.uicomponent.CPanel;
import com.galrafen.truetransact.uicomponent.CPasswordField;
import com.galrafen.truetransact.uicomponent.CRadioButton;
import com.galrafen.truetransact.uicomponent.CScrollPane;
import com.galrafen.truetransact.uicomponent.CTextArea;
import com.galrafen.truetransact.uicomponent.CTextField;

/** A screen for the GUI support generators: one control of each input kind, named as Set Name does. */
public class CustomerUI extends CInternalFrame {
    /**
     * Each setName value here turns into a key in the generated bundles and maps. The test reads
     * "panCustomer" back as "Customer", the panel's border title.
     */
    private CPanel panCustomer = new CPanel();
    private CLabel lblName = new CLabel();
    private CTextField txtName = new CTextField();
    private CLabel lblAddress = new CLabel();
    private CScrollPane scrAddress = new CScrollPane();
    private CTextArea txaAddress = new CTextArea();
    private CPasswordField pwdPin = new CPasswordField();
    private CComboBox cboType = new CComboBox();
    private CList lstBranch = new CList();
    private CCheckBox chkActive = new CCheckBox();
    /**
     * The test expects the mandatory bundle to map rdoGender_Male to "Gender should be
     * selected!!!".
     */
    private CRadioButton rdoGender_Male = new CRadioButton();
    private CRadioButton rdoGender_Female = new CRadioButton();
    private CDateField tdtOpened = new CDateField();
    private CButton btnSave = new CButton();
    private CLabel lblMsg = new CLabel();

    public CustomerUI() {
        // In the pasted copy the test replaces this method with the output of generateFieldNames,
        // so the call must keep this name.
        setFieldNames();
        panCustomer.setBorder(new javax.swing.border.TitledBorder("Customer"));
        lblName.setText("Name");
        lblAddress.setText("Address");
        chkActive.setText("Active");
        rdoGender_Male.setText("Male");
        rdoGender_Female.setText("Female");
        btnSave.setText("Save");
        // The text area is reached only through its scroll pane, which is why the array below
        // holds scrAddress and not txaAddress.
        scrAddress.setViewportView(txaAddress);
        javax.swing.JComponent[] all = {lblName, txtName, lblAddress, scrAddress, pwdPin, cboType,
            lstBranch, chkActive, rdoGender_Male, rdoGender_Female, tdtOpened, btnSave};
        for (int i = 0; i < all.length; i++)
            panCustomer.add(all[i]);
        getContentPane().add(panCustomer);
        // The test appends internationalize(), setMandatoryHashMap() and setHelpMessage() right
        // after the "SOUTH);" of this line.
        getContentPane().add(lblMsg, java.awt.BorderLayout.SOUTH);
    }

    /**
     * The test cuts the source at this method, so it and everything after it are left out of the
     * pasted copy.
     */
    private void setFieldNames() {
        panCustomer.setName("panCustomer");
        lblName.setName("lblName");
        txtName.setName("txtName");
        lblAddress.setName("lblAddress");
        scrAddress.setName("scrAddress");
        txaAddress.setName("txaAddress");
        pwdPin.setName("pwdPin");
        cboType.setName("cboType");
        lstBranch.setName("lstBranch");
        chkActive.setName("chkActive");
        rdoGender_Male.setName("rdoGender_Male");
        rdoGender_Female.setName("rdoGender_Female");
        tdtOpened.setName("tdtOpened");
        btnSave.setName("btnSave");
        lblMsg.setName("lblMsg");
    }
}
