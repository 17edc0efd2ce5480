/*
 * Callback through which an action reports that it has finished executing.
 */
package com.braroto.abancanetwork.model;

public interface ModelActionStatusListener {
	void notifyFinished(ModelAction action);
}
