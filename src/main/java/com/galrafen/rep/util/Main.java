/*
 * Command-line tool that seals a string with CipherUtil and writes it to a file, or reads such a
 * file back and prints the string. With first argument E it expects a password and a file name,
 * wraps the password in a SealedObject using the encrypt cipher and serializes it. Otherwise it
 * expects one file name, deserializes the SealedObject and unseals it with the decrypt cipher.
 * Both directions use the same fixed key string given to CipherUtil.
 */
package com.galrafen.rep.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.crypto.SealedObject;

public class Main {

	public Main(String[] args) {
		CipherUtil cipherUtil = new CipherUtil("SOME_CIPHER_KEY_YOU_STORE_ONSERVER_PER_USER");
		ObjectOutputStream oos = null;
		ObjectInputStream ois = null;
		try {
			// Any first argument other than E, not just D, selects decryption; with no arguments
			// at all the read of args[0] throws and the catch below prints the trace.
			if (args[0].equals("E")) {
				if (args.length != 3) {
					System.out.println("TO EnCrypt String :\n java Main E password fileName");
					return;
				}
				FileOutputStream file = new FileOutputStream(args[2]);
				oos = new ObjectOutputStream(file);
				SealedObject sealedObject = new SealedObject(args[1], cipherUtil.getEncryptCipher());
				oos.writeObject(sealedObject);
				oos.close();
			} else {
				if (args.length != 2) {
					System.out.println("TO DeCrypt String :\n java Main D  fileName");
					return;
				}
				FileInputStream file = new FileInputStream(args[1]);
				ois = new ObjectInputStream(file);
				SealedObject sealedObject = (SealedObject) ois.readObject();
				System.out.println(sealedObject.getObject(cipherUtil.getDecryptCipher()));
			}
		} catch (Exception e) {
			// Errors from either branch, such as a missing file or a file that does not hold a
			// serialized SealedObject, are printed to standard output rather than thrown.
			e.printStackTrace(System.out);
		} finally {
			// Exceptions while closing are ignored.
			try {
				if (ois != null) ois.close();
				if (oos != null) oos.close();
			} catch (Exception e) {
			}
		}

	}

	public static void main(String[] args) {
		new Main(args);
	}

}
