/*
 * Resolves field expressions through the reflectutils library in its FIELD find mode: depth 0
 * returns the field's value as a string, depth 1 the length of the object array the field holds,
 * and any other depth an empty string.
 */
package com.talratia.otrf.provider;

import org.azeckoski.reflectutils.ClassFields;
import org.azeckoski.reflectutils.ReflectUtils;

public final class ReflectFieldResolver extends FieldResolver {
	public static ReflectUtils getReflectUtils() throws Exception {
		try {
			final ReflectUtils reflectUtils = ReflectUtils.getInstance();
			reflectUtils.setFieldFindMode(ClassFields.FieldFindMode.FIELD);
			return reflectUtils;
		} catch (Throwable t) {
			throw new Exception(t);
		}
	}

	@Override
	public final String getValue(int depth, Object target, String expression) {
		String res = "";
		try {
			final ReflectUtils reflectUtils = getReflectUtils();
			switch (depth) {
			case 0:
				res = reflectUtils.getFieldValueAsString(target, expression,
						null);
				break;

			case 1:
				// length of the array held by the field
				Object array[] = (Object[]) reflectUtils.getFieldValue(target,
						expression);
				// A null array counts as 0; a primitive array such as int[] fails the cast, and
				// the catch below leaves an empty string.
				res = String.format("%d", array != null ? array.length : 0);
				break;
			}
		} catch (Throwable e) {
			// any failure yields an empty result
		}
		return res;
	}
}
