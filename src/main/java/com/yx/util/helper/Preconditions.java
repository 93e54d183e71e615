/*
 * Always throws IllegalArgumentException carrying the given message; it never returns normally.
 */
package com.yx.util.helper;

public class Preconditions {
    public static void fail(String errorMessage) {
        throw new IllegalArgumentException(errorMessage);
    }
}
