package com.talratia.otrf.errors;

/**
 * Runtime exception whose message is built from a format string and its arguments.
 */
@SuppressWarnings("serial")
public class FormattedException extends RuntimeException {

	public FormattedException(String format, Object... args) {
		super(String.format(format, args));
	}
}
