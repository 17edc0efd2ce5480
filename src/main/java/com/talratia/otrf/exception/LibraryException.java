/*
 * Exception type for library errors, with constructors that pass an optional message and cause to
 * the base exception.
 */
package com.talratia.otrf.exception;

@SuppressWarnings("serial")
public class LibraryException extends com.talratia.otrf.core.BaseException {

	public LibraryException() {
		super();
	}

	public LibraryException(String detailedMessage, Throwable throwable) {
		super(detailedMessage, throwable);
	}

	public LibraryException(String detailedMessage) {
		super(detailedMessage);
	}

}
