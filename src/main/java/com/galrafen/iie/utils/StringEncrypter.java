package com.galrafen.iie.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Encrypts the data-source passwords kept in dieproperties.xml and the elements files, and
 * decrypts them again; the cipher text is Base64 text.
 *
 */
public class StringEncrypter {

    private static final byte[] KEY = "IIE-Data".getBytes(StandardCharsets.US_ASCII);

    private final Cipher encryptCipher;
    private final Cipher decryptCipher;

    /**
     * @param scheme the cipher; "DES" is the one the engine uses
     */
    public StringEncrypter(String scheme) throws Exception {
        if (!"DES".equals(scheme)) {
            throw new IllegalArgumentException("Unsupported encryption scheme: " + scheme);
        }
        SecretKey key = SecretKeyFactory.getInstance(scheme).generateSecret(new DESKeySpec(KEY));
        encryptCipher = Cipher.getInstance(scheme);
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);
        decryptCipher = Cipher.getInstance(scheme);
        decryptCipher.init(Cipher.DECRYPT_MODE, key);
    }

    public String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(encryptCipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    public String decrypt(String cipherText) throws Exception {
        return new String(decryptCipher.doFinal(Base64.getDecoder().decode(cipherText.trim())), StandardCharsets.UTF_8);
    }
}
