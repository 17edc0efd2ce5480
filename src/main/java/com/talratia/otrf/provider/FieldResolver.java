/*
 * Resolves a field expression by calling the subclass's getValue at depth 1 when the expression
 * ends in "[].length", to get an array's size, and at depth 0 otherwise. The expression and target
 * fields hold per-call state shared by every caller of one instance.
 */
package com.talratia.otrf.provider;

public abstract class FieldResolver {
	public static int defaultMode = 1;
	public static int depth = 0;

	public String expression;
	public Object target;

	private String resolveArrayLength() {
		int lengthIndex = expression.indexOf("[].length");
		String res = "";
		// For "signatures[].length" the prefix "signatures" goes to depth 1 and the expression is
		// cleared, skipping the depth-0 step; a bare "[].length" at index 0 takes the depth-0
		// path.
		if (lengthIndex > 0) {
			// Accessing array = [].length
			String arr = expression.substring(0, lengthIndex);
			res = getValue(1, target, arr);
			expression = "";
		}
		return res;
	}

	public final String resolve(Object target, String field) {
		this.expression = field;
		this.target = target;
		String res = "";
		res += resolveArrayLength();
		if (expression.length() > 0) {
			res += getValue(0, this.target, this.expression);
		}

		return res;
	}

	public abstract String getValue(int depth, Object target, String field);
}
