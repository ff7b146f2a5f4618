/*
 * Checks a license file against a pseudo-random key sequence and an expiry window. writeKeyEncrypt
 * DES-encrypts a key string and the current time into license.dat. readKeyEncrypt decrypts them
 * into the key and date fields, which getKeyFromFile and getDateFromFile cache. checkKey
 * regenerates up to maxNoOfKeys hex keys from the fixed seed and accepts the stored key if any of
 * them matches; checkDate compares the stored time with now. The constructor derives the DES key,
 * so every file method depends on initKey succeeding.
 */
package com.galrafen.iie;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class LicenseKey {
    private final String fileName = "license.dat";
    private final int maxNoOfKeys = 1000;
    private String val = "";
    private final long seed = 819917723777L;
    private final long encryptSeed = 7819917723777L;
    private final String[] iToHex = {"0", "1", "2", "3", "4", "5", "6", "7", "8",
                                     "9", "A", "B", "C", "D", "E", "F"
                                    };
    /**
     * Stays null until seedRandom runs, so getKey must not be called before it.
     */
    private Random r = null;
    private int keySize = 17;
    private long date = 0;
    private String key = null;
    private KeyGenerator keygen;

    private SecretKey desKey;

    public LicenseKey() throws Exception {
        initKey();
    }

    public void seedRandom() throws Exception {
        r = new Random(seed);
    }

    /**
     * Seeds the generator with the fixed encryptSeed before first use; writeKeyEncrypt and
     * readKeyEncrypt in separate instances can agree only if this yields the same DES key every
     * time.
     */
    private void initKey() throws Exception {
        try {
            SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
            sr.setSeed(encryptSeed);
            keygen = KeyGenerator.getInstance("DES");
            // KeyGenerator always uses fixed-length keys
            keygen.init(sr);
            desKey = keygen.generateKey();
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Builds a 16-character hex string, because the loop runs from 1 to keySize - 1. Each call
     * advances r, so calls after one seedRandom return the next keys of the fixed sequence.
     */
    public String getKey() {
        val = "";
        for (int i = 1; i < keySize; i++)

        {
            int nInt = r.nextInt(16);
            val = val + iToHex[nInt];
        }
        return val;
    }

    public boolean checkKey() throws Exception {

        String tKey = null;
        try {
            tKey = getKeyFromFile();
        } catch (Exception e) {
            throw e;
        }
        // Reseeding restarts the sequence, so each check scans the same first 1000 keys whatever
        // getKey calls came before.
        seedRandom();
        String tmpStr = "";
        for (int i = 0; i < maxNoOfKeys; i++) {
            tmpStr = getKey();
            if (tmpStr.equals(tKey)) {
                return true;
            }
        }
        return false;

    }

    public boolean checkDate(int noOfDays) throws Exception {
        long tDate = 0;
        try {
            tDate = getDateFromFile();
        } catch (Exception e) {
            throw e;
        }
        // Milliseconds per day. noOfDays is widened to long in the product, so 30 days gives
        // 2,592,000,000 without int overflow. The result is false only when more than noOfDays
        // days have passed.
        long FACT = 24 * 60 * 60 * 1000;
        long startTime = tDate;
        long currTime = (new Date()).getTime();

        if (currTime - startTime > noOfDays * FACT)
            return false;
        return true;
    }

    public String getKeyFromFile() throws Exception {
        // Reads the file only on the first call. trim drops trailing zero bytes, since String.trim
        // removes every character at or below a space.
        if (key == null)
            try {
                readKeyEncrypt();
            } catch (Exception e) {
                throw e;

            }
        return key.trim();

    }

    public long getDateFromFile() throws Exception {
        // A date of 0 means nothing has been read yet; the read fills key as well.
        if (date == 0)
            try {
                readKeyEncrypt();
            } catch (Exception e) {
                throw e;
            }
        return date;
    }

    /**
     * Splits the value into eight bytes, lowest first; for example, 258 gives [2, 1, 0, 0, 0, 0,
     * 0, 0].
     */
    private int[] getArrIntFromLong(long val) {
        int[] b = new int[8];
        long CONSL = 255;
        for (int i = 0; i < b.length; i++) {
            b[i] = (int)(CONSL & val);
            val = val >> 8;
        }

        return b;
    }

    /**
     * Reverses getArrIntFromLong by OR-ing each value shifted left by 8*i, so [2, 1, 0, ...] gives
     * 258. tmp is a long, so the shifts of up to 56 bits do not wrap.
     */
    private long getLongFrArrInt(int[] vals) {
        long fin = 0;
        for (int i = 0; i < vals.length; i++) {
            long tmp = vals[i];
            fin = fin | tmp << (8 * i);
        }

        return fin;
    }


    public void writeKeyEncrypt(String tmpKey) throws Exception {
        String wStr = "";
        try {
            Cipher c = Cipher.getInstance("DES");
            c.init(javax.crypto.Cipher.ENCRYPT_MODE, desKey);
            FileOutputStream fos = new FileOutputStream(fileName);
            CipherOutputStream cos = new CipherOutputStream(fos, c);
            wStr = tmpKey;
            byte b[] = wStr.getBytes();
            int i = 0;
            // Writes the key in 8-byte blocks, zero-padded. A 16-byte key fills two blocks, the 16
            // bytes readKeyEncrypt reads before the date.
            while (i < b.length) {
                byte wB[] = new byte[8];
                int j = 0;
                for (j = 0; j < 8 && i < b.length; j++)
                    wB[j] = b[i++];
                cos.write(wB);
            }
            // The write time follows the key as eight single bytes, the layout getLongFrArrInt
            // rebuilds on read.
            long l = (new Date()).getTime();
            int vals[] = getArrIntFromLong(l);

            for (i = 0; i < vals.length; i++)
                cos.write(vals[i]);
            cos.write(new byte[8]);

            cos.flush();
            fos.close();
        } catch (Exception e) {
            throw e;
        }


    }

    private void readKeyEncrypt() throws Exception {
        byte[] b = new byte[16];
        int iVals[] = new int[8];
        String strDec = "";
        try {
            Cipher c = Cipher.getInstance("DES");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, desKey);
            FileInputStream fis = new FileInputStream(fileName);
            CipherInputStream cis = new CipherInputStream(fis, c);
            // Reads the first 16 decrypted bytes as the key, then the next eight as the date
            // bytes.
            int i = cis.read(b);
            key = new String(b);
            for (i = 0; i < iVals.length; i++)
                iVals[i] = cis.read();
            date = getLongFrArrInt(iVals);
            cis.close();
            fis.close();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Prints whether the stored date is within 30 days; any exception's message is printed
     * instead.
     */
    public static void main(String argc[]) {
        try {
            LicenseKey gk = new LicenseKey();

            System.out.println(gk.checkDate(30));
        } catch (Exception e) {
            System.out.println("In Main" + e.getMessage());
        }
    }
}
