/*
 * Holds the app's custom permission name as a compile-time constant.
 */
package com.norlatro.app;

public final class Manifest {

	public static final class permission {

		public static final String C2D_MESSAGE = "com.norlatro.app.permission.C2D_MESSAGE";
	}
}
