/*
 * Exposes native helpers to React Native JavaScript under the module name UtilModule. getConstants
 * hands version figures to JavaScript, falling back to a built-in code if the package lookup
 * fails. The other methods exit or uninstall the app, switch the language, and test crashes.
 * forceCrash throws on a fresh thread, so an installed default handler such as
 * UncaughtExceptionHandler can write lastCrash to the CRASH preferences file.
 * getLastCrashTimestamp later reads that value back, or resolves null if none was stored. Methods
 * that take a promise reject it with any exception thrown instead of letting the exception escape.
 */
package com.norlatro.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;

public class UtilModule extends ReactContextBaseJavaModule {

	private static String TAG = "UtilModule";
	private static Logger logger = new Logger();
	private Context mReactContext;


	UtilModule(ReactApplicationContext context) {
		super(context);
		mReactContext = context;
	}


	@Override
	public Map<String, Object> getConstants() {
		Map<String, Object> constants = new HashMap<>();

		int versionCode;

		try {
			// Reads the installed package's version code; on failure it falls back to the value
			// also published as VERSION_CODE_BASE, so both constants then match.
			versionCode = mReactContext.getPackageManager().getPackageInfo(mReactContext.getPackageName(), 0).versionCode;
		} catch (Exception exception) {
			logger.i(TAG, "Failed to get package info");
			versionCode = 30010374;
		}

		constants.put("VERSION_CODE", versionCode);
		constants.put("VERSION_CODE_BASE", 30010374);
		constants.put("VERSION_DATE", "2024-09-30");
		constants.put("VERSION_NAME", "v3.0.119");
		return constants;
	}


	@ReactMethod
	public void exitApp() {
		logger.i(TAG, "Attempting to exit App");
		// Kills the current process at once, so no lifecycle callbacks or later JavaScript work
		// run afterwards.
		android.os.Process.killProcess(android.os.Process.myPid());
	}


	@ReactMethod
	public void forceCrash() {
		// Kick off a background thread and allow to crash on that
		new Thread(() -> {
			throw new RuntimeException("Deliberate crash invoked by user pressing 'Force Crash' button");
		}).start();
	}


	@ReactMethod
	public void getLastCrashTimestamp(Promise promise) {
		try {
			// The scope and key must match those written by UncaughtExceptionHandler, or this
			// resolves null every time.
			String PREF_SCOPE = "com.norlatro.app" + ".CRASH";
			SharedPreferences crashPrefs = getReactApplicationContext().getSharedPreferences(PREF_SCOPE, Context.MODE_PRIVATE);
			promise.resolve(crashPrefs.getString("lastCrash", null));
		} catch (Exception exception) {
			promise.reject(exception);
		}
	}


	@ReactMethod
	public void uninstall(Promise promise) {
		try {
			logger.i(TAG, "Attempting to uninstall App");
			Uri packageUri = Uri.parse("package:com.norlatro.app");

			Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
			// Needed because the application context is not an activity, and starting an activity
			// from it without a new task fails.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			getReactApplicationContext().startActivity(intent);
			// true only means the system uninstall screen was launched, not that the user
			// confirmed removal.
			promise.resolve(true);
		} catch (Exception exception) {
			promise.reject(exception);
		}
	}


	@ReactMethod
	public void submitFeedback(String feedbackType, String feedbackMessage, Promise promise) {
		try {
			logger.i(TAG, "Sending feedback");

			promise.resolve(null);
		} catch (Exception exception) {
			promise.reject(exception);
		}
	}


	@ReactMethod
	public void setLanguage(String language) {
		Resources resources = mReactContext.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		Configuration config = resources.getConfiguration();
		// The language code is lower-cased before the Locale is built, so an input of "DE" becomes
		// "de".
		config.setLocale(new Locale(language.toLowerCase()));
		resources.updateConfiguration(config, dm);
	}


	@Override
  @Nonnull
	public String getName() {
		return "UtilModule";
	}


}
