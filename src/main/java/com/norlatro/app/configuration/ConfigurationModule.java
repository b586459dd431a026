/*
 * Exposes to JavaScript whether the current activity is in Android multi-window mode, through a
 * startup constant, a callback query and an "isInMultiWindowModeDidChange" event. On each host
 * resume the module emits the current state and registers a broadcast receiver for the
 * "onMultiWindowModeChanged" action, which turns the intent's boolean extra into the same event;
 * on pause it unregisters that receiver. Because the lifecycle listener is added in the
 * constructor, receiver registration follows the activity's resume and pause cycle. Each read of
 * the mode needs a non-null activity and API 24 (N) or later, and reports false otherwise.
 */
package com.norlatro.app.configuration;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.norlatro.app.util.Logger;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

@ReactModule(name = "ConfigurationModule")
public class ConfigurationModule extends ReactContextBaseJavaModule implements LifecycleEventListener {
  private static final String TAG = "AyoaConfiguration";
  private static final Logger logger = new Logger();

  /**
   * Created once in the constructor and reused for every register and unregister, so onHostPause
   * removes the same instance that onHostResume added.
   */
  private final BroadcastReceiver receiver;

  ReactApplicationContext mContext;

  ConfigurationModule(ReactApplicationContext context) {
    super(context);
    mContext = context;

    // Forwards multi-window mode changes broadcast by the activity to JS
    receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        WritableMap params = Arguments.createMap();
        // A broadcast that lacks the extra is reported to JS as false.
        params.putBoolean("isInMultiWindowMode", intent.getBooleanExtra("isInMultiWindowMode", false));
        // Emitting needs a live JS runtime; broadcasts that arrive before it exists or after
        // teardown are dropped, not queued.
        if (mContext.hasActiveCatalystInstance()) {
          mContext
                  .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                  .emit("isInMultiWindowModeDidChange", params);
        }
      }
    };

    // Without this registration onHostResume and onHostPause are never called, and the receiver is
    // never attached.
    mContext.addLifecycleEventListener(this);
  }

  @ReactMethod
  public void isInMultiWindowMode(Callback callback) {
    Activity activity = getCurrentActivity();
    // Activity.isInMultiWindowMode exists only from API 24, so the SDK check must short-circuit
    // before the call on older devices.
    boolean result = activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    callback.invoke(result);
  }

  @Override
  @Nullable
  public Map<String, Object> getConstants() {
    final Map<String, Object> constants = new HashMap<>();
    Activity activity = getCurrentActivity();
    boolean result = activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    constants.put("initialIsInMultiWindowMode", result);
    return constants;
  }


  @Override
  public void onHostResume() {
    Activity activity = getCurrentActivity();
    if (activity == null) {
      logger.i(TAG, "onHostResume: no activity to register receiver");
      return;
    }

    boolean result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();

    // Re-emitting on resume lets JS catch up on mode changes made while paused, when the receiver
    // was not registered.
    if (mContext.hasActiveCatalystInstance()) {
      WritableMap params = Arguments.createMap();
      params.putBoolean("isInMultiWindowMode", result);
      mContext
              .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
              .emit("isInMultiWindowModeDidChange", params);
    }

    // Apps targeting Android 14 must pass an export flag when registering a runtime receiver or
    // the call throws; RECEIVER_EXPORTED lets broadcasts from outside the app reach this receiver.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      activity.registerReceiver(receiver, new IntentFilter("onMultiWindowModeChanged"), Context.RECEIVER_EXPORTED);
    } else {
      activity.registerReceiver(receiver, new IntentFilter("onMultiWindowModeChanged"));
    }
  }

  @Override
  public void onHostPause() {
    Activity activity = getCurrentActivity();
    if (activity == null) {
      return;
    }
    // unregisterReceiver throws IllegalArgumentException when the receiver is not registered, for
    // example after onHostResume returned early with no activity, so that case is only logged.
    try {
      activity.unregisterReceiver(receiver);
    } catch (IllegalArgumentException e) {
      logger.i(TAG, "onHostPause: receiver already unregistered");
    }
  }

  @Override
  public void onHostDestroy() {
  }

  @Override
  public String getName() {
    return "ConfigurationModule";
  }
}
