/*
 * Installs a process-wide handler that, on any uncaught throwable, stores the crash time as an
 * ISO-8601 UTC string under the key lastCrash in a private shared preferences file. It then hands
 * the throwable to whichever default handler was in place before. init must be called to install
 * it; it captures the previous default and replaces it with a wrapper. Any exception while storing
 * the timestamp is logged and swallowed, so the earlier handler still runs.
 */
package com.norlatro.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "Ayoa";
	private static final Logger logger = new Logger();

	private final Context context;
	private Thread.UncaughtExceptionHandler defaultExceptionHandler;

	/**
	 * Private so that instances only come from init, which supplies the handler being wrapped.
	 */
	private UncaughtExceptionHandler(Context context, Thread.UncaughtExceptionHandler defaultExceptionHandler) {
		this.context = context;
		this.defaultExceptionHandler = defaultExceptionHandler;
	}


	public static void init(Context context) {
		Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		if (defaultExceptionHandler != null) {
			logger.i(TAG, "UncaughtExceptionHandler: Wrapping '" + defaultExceptionHandler.getClass().getName() + "'");
		}
		Thread.UncaughtExceptionHandler myExceptionHandler = new UncaughtExceptionHandler(context, defaultExceptionHandler);
		Thread.setDefaultUncaughtExceptionHandler(myExceptionHandler);
	}


	@Override
	public void uncaughtException(Thread t, Throwable e) {
		// Record an ISO-8601 timestamp in shared preferences
		try {
			DateTime now = new DateTime(DateTimeZone.UTC);
			String isoString = ISODateTimeFormat.dateTime().print(now);
			logger.i(TAG, "UncaughtExceptionHandler: Application crash detected, setting lastCrash to " + isoString);

			String PREF_SCOPE = "com.norlatro.app" + ".CRASH";
			SharedPreferences crashPrefs = context.getSharedPreferences(PREF_SCOPE, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = crashPrefs.edit();
			prefEditor.putString("lastCrash", isoString);
			// commit() returns after the disk write finishes.
			prefEditor.commit();
		} catch (Exception exception) {
			logger.i(TAG, "UncaughtExceptionHandler: Unable to update lastCrash value. Exception=" + exception.toString());
		}

		// Send the uncaught exception through to the earlier handler
		if (defaultExceptionHandler != null) {
			defaultExceptionHandler.uncaughtException(t, e);
		}
	}



}
