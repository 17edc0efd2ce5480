package com.talratia.otrf.dex;

public final class DexErrors {

	/**
	 * An exception thrown when a invalid reference type is encountered.
	 */
	public static final class InvalidReferenceTypeException extends
			com.talratia.otrf.errors.FormattedException {

		/**
		 * The reference type is written into the message as a decimal number.
		 */
		public InvalidReferenceTypeException(int referenceType) {
			super("Invalid reference type: %d", referenceType);
		}
	}

}
