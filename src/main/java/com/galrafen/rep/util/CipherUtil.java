/*
 * Derives one password-based key from the given string and, in the constructor, initializes an
 * encrypt and a decrypt cipher with it, using the shared salt and iteration count. Instances built
 * from the same key string therefore undo each other's output. The getters return the same two
 * cipher objects on every call.
 */
package com.galrafen.rep.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Password-based ciphers for SealedObject: the same key string gives ciphers that open what the
 * other sealed.
 *
 */
public class CipherUtil {

    private static final String ALGORITHM = "PBEWithMD5AndDES";
    /**
     * Every instance shares this salt and the iteration count, so changing either makes data
     * sealed earlier unreadable.
     */
    private static final byte[] SALT = {(byte) 0x49, (byte) 0x49, (byte) 0x45, (byte) 0x52,
                                        (byte) 0x65, (byte) 0x70, (byte) 0x6f, (byte) 0x72};
    private static final int ITERATIONS = 20;

    private Cipher encryptCipher;
    private Cipher decryptCipher;

    public CipherUtil(String key) {
        try {
            // A null key throws here, because toCharArray is called on it.
            SecretKey secretKey = SecretKeyFactory.getInstance(ALGORITHM)
                    .generateSecret(new PBEKeySpec(key.toCharArray()));
            PBEParameterSpec spec = new PBEParameterSpec(SALT, ITERATIONS);
            encryptCipher = Cipher.getInstance(ALGORITHM);
            encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, spec);
            decryptCipher = Cipher.getInstance(ALGORITHM);
            decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, spec);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException("Cipher not available: " + e.getMessage());
        }
    }

    public Cipher getEncryptCipher() {
        return encryptCipher;
    }

    public Cipher getDecryptCipher() {
        return decryptCipher;
    }
}
