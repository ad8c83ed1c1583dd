/*
 * Capitalizes each word of a text, lowercasing the rest of its letters.
 */
package com.zenrevel.e180.accordsalud.utils;

public class StringUtils {

    /** "ANA PEREZ" gives "Ana Perez". */
    public static String capitalize(String text) {
        StringBuilder result = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            result.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            // Only whitespace starts a new word, so "AB-CD" gives "Ab-cd"; a null text throws.
            wordStart = Character.isWhitespace(c);
        }
        return result.toString();
    }
}
