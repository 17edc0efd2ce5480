/*
 * Lets callers show a waiting indicator with a message, then hide it.
 */
package com.elroro.screen.activity;

public interface WaitingProgressInterface {
	
	public void startWaiting(String msg);
	
	public void stopWaiting();
	
}
