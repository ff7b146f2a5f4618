package com.galrafen.iie.utils;

import java.util.ArrayList;

/**
 * Splits a text on a delimiter string of any length. Unlike java.util.StringTokenizer, an empty
 * field between two delimiters is a token; the text after the last delimiter is a token only when
 * it is not empty, so "a&&b&&" and "a&&b" both give "a", "b".
 *
 */
public class UNGStringTokenizer {

    private final ArrayList tokens = new ArrayList();
    private int next = 0;

    public UNGStringTokenizer(String text, String delimiter) {
        int start = 0;
        int end;
        while ((end = text.indexOf(delimiter, start)) != -1) {
            tokens.add(text.substring(start, end));
            start = end + delimiter.length();
        }
        if (start < text.length()) {
            tokens.add(text.substring(start));
        }
    }

    public boolean hasMoreTokens() {
        return next < tokens.size();
    }

    public String nextToken() {
        if (!hasMoreTokens()) {
            throw new java.util.NoSuchElementException();
        }
        return (String) tokens.get(next++);
    }

    /**
     * The number of tokens not yet returned.
     */
    public int countTokens() {
        return tokens.size() - next;
    }
}
