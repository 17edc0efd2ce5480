package com.braroto.abancanetwork.model;

/**
 * Something in progress that can be stopped. cancel returns whether it was cancelled.
 */
public interface CancelableAction {
	boolean cancel();
}
