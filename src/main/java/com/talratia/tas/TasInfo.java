/*
 * Version strings that atasImpl.loadLibraries appends to the native library file names it loads.
 */
package com.talratia.tas;

public class TasInfo
{
	final public static String TAS_VERSION_NUMBER	  =	"5.0.0.53";
	final public static String OPENSSL_VERSION_NUMBER =	"1.1.0g";
	final public static String CARES_VERSION_NUMBER   =	"1.13.0";
}
