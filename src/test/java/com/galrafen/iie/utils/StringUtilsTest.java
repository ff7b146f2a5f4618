/*
 * Checks two text helpers: the tokenizer keeps an empty field between doubled delimiters but drops
 * the one after a closing delimiter, and StringEncrypter's DES output differs from its input yet
 * decrypts back.
 */
package com.galrafen.iie.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import com.galrafen.rep.util.Constants;

/** The text rules of the report protocol and of stored passwords. */
public class StringUtilsTest {

    @Test
    public void tokenizerKeepsEmptyFieldsButNotTheTrailingOne() {
        String d = Constants.IIE_DELIMITER;
        UNGStringTokenizer tokens = new UNGStringTokenizer("A" + d + d + "C" + d, d);
        assertEquals(3, tokens.countTokens());
        assertEquals("A", tokens.nextToken());
        assertEquals("", tokens.nextToken());
        assertEquals("C", tokens.nextToken());
        assertFalse(tokens.hasMoreTokens());
    }

    @Test
    public void encrypterRoundTrip() throws Exception {
        String sealed = new StringEncrypter("DES").encrypt("tiger");
        assertNotEquals("tiger", sealed);
        // A separate instance decrypts it, so decryption needs nothing kept in the first object.
        assertEquals("tiger", new StringEncrypter("DES").decrypt(sealed));
    }
}
