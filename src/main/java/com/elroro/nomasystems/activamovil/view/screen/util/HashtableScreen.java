/*
 * Keeps a public Hashtable and a lastIndex counter for building a screen, with three message type
 * constants.
 */
package com.elroro.nomasystems.activamovil.view.screen.util;

import java.util.Hashtable;

public class HashtableScreen {

	public static final String TIPO_MSG = "MSG";
	public static final String TIPO_OK = "OK";
	public static final String TIPO_ERROR = "ERROR";

	public int lastIndex = 0;
	public Hashtable hashtable = new Hashtable();

	/**
	 * Pads a single-character value with a leading zero: 7 gives "07", while 12 and -1 stay
	 * unchanged.
	 */
	private String formatLastIndex(){
		String aux = "" + lastIndex;

		if (aux.length() == 1){
			return "0" + aux;
		}  else {
			return aux;
		}

	}

	public void addLine(String tag, String value){

	}

	public void setMsg(String value, String type){

	}

	public void setTitle(String value){

	}

	public Hashtable getHashtableScreen() {
		return hashtable;
	}

}
