/*
 * Base for providers that build a target object from an info string and read one named field from
 * it through a FieldResolver; a null target or resolver gives an empty string.
 */
package com.talratia.otrf.provider;

import android.content.Context;

public abstract class BaseProvider {

	public Context context;

	public BaseProvider(Context context) {
		this.context = context;
	}

	public final String resolve(FieldResolver resolver, String field,
			String info) {
		Object target = createTarget(info);
		return target != null ? getValue(resolver, target, field) : "";

	}

	public String getValue(FieldResolver resolver, Object target,
			String field) {
		return resolver != null ? resolver.resolve(target, field) : "";
	}

	public abstract Object createTarget(String info);

}
