/*
 * Holds one global debug switch, false until set.
 */
package com.app.util;

public class MLog {

    public static boolean debug;
}
