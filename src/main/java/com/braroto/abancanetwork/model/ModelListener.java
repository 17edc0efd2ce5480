/*
 * Callback that receives a result table and an integer code; the constants name the codes zero to
 * five.
 */
package com.braroto.abancanetwork.model;

import uk.co.elvivio.kserializable.KHashtable;

public interface ModelListener {
	int OK=0;
	int CLIENT=1;
	int SERVER=2;
	int CANCEL=3;
	int INTERNAL_SERVER=4;
    int CRYPTO=5;
	void notifyFinished(KHashtable htResult, int resultCode);
}
