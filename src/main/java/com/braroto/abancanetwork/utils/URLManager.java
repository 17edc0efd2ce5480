/*
 * Static holder for the URL provider; getUrlManager returns the last one set, or null before any
 * set.
 */
package com.braroto.abancanetwork.utils;

public class URLManager {

    public static URLManagerInterface _instance;

    public static URLManagerInterface getUrlManager () {
        return _instance;
    }

    public static void setUrlManager (URLManagerInterface i) {
        _instance = i;
    }
}
