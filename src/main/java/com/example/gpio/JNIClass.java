/*
 * Loads the gpiolib native library and exposes native set/get calls, plus static fields that
 * callers share.
 */
package com.example.gpio;

public class JNIClass {

    public static int gpioNumber, value;

    static {
        System.loadLibrary("gpiolib");
    }

    public native int set(int gpioNum, int val);
    public native int get(int gpioNum);
}
