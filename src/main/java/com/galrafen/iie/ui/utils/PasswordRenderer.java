/*
 * Table cell renderer that masks a cell's value by showing the configured sign character once for
 * each character of the value's string form, and empty text for null or empty values.
 */
package com.galrafen.iie.ui.utils;

import javax.swing.table.DefaultTableCellRenderer;

public class PasswordRenderer extends DefaultTableCellRenderer {

     private char sign;

     public PasswordRenderer(char sign) {
          this.sign = sign;
     }

     public void setValue(Object value) {

          if (value == null || value.toString().length() == 0) {
               setText("");
          } else {
               // A value of "abc" with sign '*' gives "***".
               StringBuffer sb = new StringBuffer();
               int length = value.toString().length();
               for (int i = 0; i < length; i++) {
                    sb.append(sign);
               }
               setText(sb.toString());
          }
     }

}
