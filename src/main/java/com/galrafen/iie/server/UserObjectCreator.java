/*
 * Builds a one-entry vector of user beans and writes it with Java object serialization to a file
 * named IIEUsers in the current working directory. main fills the single bean and passes the
 * vector to writeUserObject, which writes it in one piece.
 */
package com.galrafen.iie.server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * This class is used as Object creator for UserObject
 */
public class UserObjectCreator implements Serializable {

    public void writeUserObject(Vector userVector) {
        try {
            // the file realms read IIEUsers from their working folder
            File userFile = new File("IIEUsers");
            // The resources close in reverse order, object stream first, so its buffered bytes
            // reach the file; an existing file is overwritten.
            try (FileOutputStream fo = new FileOutputStream(userFile);
                 ObjectOutputStream ow = new ObjectOutputStream(fo)) {
                ow.writeObject(userVector);
            }
            System.out.println("File written: " + userFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        }

    }


    public static void main(String[] args) {
        UserBean userbean = new UserBean();
        userbean.setUserId("iieadmin");
        userbean.setRoleId("IIE Admin");
        userbean.setRoleName("Administrator");
        userbean.setKeyPWD("iieadmin");
        userbean.setEmailAddress("admin@mail.example");

        Vector userVector = new Vector();
        userVector.add(userbean);
        UserObjectCreator moc = new UserObjectCreator();
        moc.writeUserObject(userVector);
    }
}
