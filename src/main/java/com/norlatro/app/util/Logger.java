/*
 * Writes Android info logs under one tag, prefixing each message with a sub-tag.
 */
package com.norlatro.app.util;

import android.util.Log;

public class Logger {

	private String mTag = "Ayoa";

	public Logger() {}
	public Logger(String tag) {
		mTag = tag;
	}

	public void i(String subTag, String message) {
		Log.i(mTag, subTag + ": " + message);
	}

}
