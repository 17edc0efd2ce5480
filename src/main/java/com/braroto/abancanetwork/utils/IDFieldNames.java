/*
 * Two constants, each holding its own name as a string in the name field.
 */
package com.braroto.abancanetwork.utils;

public enum IDFieldNames {

    NACTIVA("NACTIVA"),
    CGID("CGID");

    public String name;

    IDFieldNames(String s) {
        this.name = s;
    }
}
