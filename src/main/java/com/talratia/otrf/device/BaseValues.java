/*
 * Holds a mutable int value and String label for each instance, plus a set of public static int
 * codes. FileUtils, PackageQuery and PackageUtils extend it; its getters are private, so those
 * subclasses cannot call them.
 */
package com.talratia.otrf.device;

public class BaseValues {
    public int value = 0;
    public String label = "";
    public static int codeM = 51;
    public static int codeG = 50;
    public static int codeC = 53;
    public static int codeU = 52;
    public static int codeO = -100;
    public static int codeN = 0;

    private boolean hasValue() {
        return value != 0;
    }

    private int getValue() {
        return value;
    }

    private String getLabel() {
        return label;
    }
}
