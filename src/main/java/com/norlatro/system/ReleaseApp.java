package com.norlatro.system;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

/**
 * Application class that inherits from the generic application implementation. This
 * is the release implementation.
 */
public final class ReleaseApp extends DropTaskApp {
  @Override public void onCreate() {
    // Crash reporting starts before super.onCreate so failures during app setup are reported.
    Fabric.with(this, new Crashlytics());
    super.onCreate();
  }
}
