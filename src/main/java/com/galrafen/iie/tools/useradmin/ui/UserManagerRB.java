/*
 * Supplies the English text for the user administration screen as a ListResourceBundle. It holds
 * keys for the frame title, the panel titles, the "lbl" field labels, and the "mnu"/"mnt" menu and
 * menu item text. Code looks entries up by key through the ResourceBundle API, which takes them
 * from getContents.
 */
package com.galrafen.iie.tools.useradmin.ui;

import java.util.ListResourceBundle;

public class UserManagerRB extends ListResourceBundle {

  /**
   * Each inner array is one key and its display string. Looking up a key that is not listed throws
   * MissingResourceException.
   */
  static final String[][] contents = {
    
    {
      "frameTitle", "User Administration"
    },

    {
      "companyPanelTitle", "Company Selection"
    },

    {
      "userPanelTitle", "User Information"
    },

    {
      "authenticatePanelTitle", "Authentication Info"
    },

    {
      "otherInfoPanelTitle", "Other Info"
    },

    {
      "lblCompany", "Company Name"
    },

    {
      "lblUserid", "User Id"
    },

    {
      "lblPassword", "Password"
    },

    {
      "lblGroup", "Group"
    },

    {
      "lblRole", "Role"
    },

    {
      "lblUserName", "User Name"
    },

    {
      "lblEmail", "Email Address"
    },

    {
      "mnuUserManager", "User Administration"
    },

    {
      "mntNewUser", "New User"
    },

    {
      "mntEditUser", "Open User..."
    },

    {
      "mntSaveUser", "Save User"
    },

    {
      "mntDeleteUser", "Delete User"
    },

    {
      "mntCancel", "Cancel"
    },

    {
      "mntExit", "Exit"
    }    
};
  
  /**
   * Overrides {@link ListResourceBundle#getContents()}.
   *
   * @return the contents of this resource bundle
   */
  protected Object[][] getContents() {
    // Returns the static array itself, and ListResourceBundle builds its key lookup from it when
    // the bundle is first queried.
    return contents;
  }
}
