/*
 * Checked exception base with three constructors, so subclasses can carry a message, a message
 * with a cause, or neither.
 */
package com.talratia.otrf.core;

/**
 * Base of the library's checked exceptions.
 */
@SuppressWarnings("serial")
public class BaseException extends Exception {

	public BaseException() {
		super();
	}

	public BaseException(String detailedMessage, Throwable throwable) {
		super(detailedMessage, throwable);
	}

	public BaseException(String detailedMessage) {
		super(detailedMessage);
	}
}
