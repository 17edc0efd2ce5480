/*
 * Reads values from Android's Build class by reflection for an expression FIELD or SUBCLASS.FIELD.
 * The target is a fresh Build instance, the resolver argument is ignored, and the field is found
 * among Build's own declared fields or those of its public nested classes.
 */
package com.talratia.otrf.provider;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;

public final class BuildInfoProvider extends BaseProvider {
	public BuildInfoProvider(Context context) {
		super(context);
	}

	@Override
	public final synchronized Object createTarget(String info) {
		return new Build();
	}

	@Override
	public final String getValue(FieldResolver resolver, Object target,
			String expression) {
		String res = "";
		try {
			//build expression: FIELD | SUBCLASS "." FIELD
			String[] retrieve = expression.split("\\.");
			// Exactly two dot-separated parts, as in VERSION.SDK_INT, select a nested class by
			// simple name; any other count sends the whole expression to the top-level lookup
			// below.
			if (retrieve.length == 2) {
				//build.version.FIELD
				String classname = retrieve[0];//SUBCLASS
				String fieldname = retrieve[1];//FIELDNAME
				for (Class<?> clazz : target.getClass().getClasses()) {
					if (clazz.getSimpleName().equals(classname)) {//search
																	// for
																	// field in
																	// the
																	// SUBCLASS
						Field forValue = clazz.getDeclaredField(fieldname);
						Class<?> fieldType = forValue.getType();
						// An int field returns its decimal text at once and a String field its
						// value; other types leave the result empty.
						if (fieldType.equals(int.class)) {
							return Integer
									.toString(forValue.getInt(target));
						} else if (fieldType.equals(String.class)) {
							res = (String) forValue.get(target);
						}
						break;// got it: subclass and its corresponding
								// field
					}
				}
			} else {//build.FIELD
				Field forValue = target.getClass().getDeclaredField(expression);
				// At top level only String fields are read; other types, and any failure caught
				// below, give an empty string.
				if (forValue.getType().equals(String.class))
					res = (String) forValue.get(target);
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return res;
	}
}
