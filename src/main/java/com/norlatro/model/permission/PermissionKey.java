/*
 * Wraps a slash-separated permission path such as "a/b/c" that callers can shorten one segment at
 * a time; Jackson reads and writes it as the bare string.
 */
package com.norlatro.model.permission;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;

public abstract class PermissionKey implements Parcelable {

	private final static String DIVIDER_KEY = "/";

	@JsonCreator
	public static PermissionKey create(String permissionKey) throws IllegalStateException {
		// Refusing null here keeps value() non-null for every key built through this factory.
		if (permissionKey == null)
			throw new IllegalStateException("value cannot be null!");
		return new AutoParcel_PermissionKey(permissionKey);
	}

	@JsonValue
	public abstract String value();

	/** Can we go a level up? */
	@JsonIgnore public final boolean canReduce() {
		return !value().equals(DIVIDER_KEY) && value().contains(DIVIDER_KEY) && !value().isEmpty();
	}

	/** Drops the last segment of the key. */
	@JsonIgnore public PermissionKey reduce() {
		PermissionKey permissionKey = this;
		// Example: "a/b/c" splits into three parts and is rebuilt as "a/b"; a key with no slash
		// yields one part and this key is returned unchanged.
		final String[] splits = value().split(DIVIDER_KEY);
		if (splits.length > 1) {
			final StringBuilder keyBuilder = new StringBuilder();
			final int lastIndex = splits.length - 1;
			for (int i = 0; i < lastIndex; i++)
				keyBuilder.append(splits[i]).append((i < lastIndex - 1) ? DIVIDER_KEY : "");
			permissionKey = PermissionKey.create(keyBuilder.toString());
		}
		return permissionKey;
	}

}
