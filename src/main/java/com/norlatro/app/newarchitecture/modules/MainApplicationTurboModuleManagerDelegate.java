/*
 * Supplies the TurboModule manager delegate whose native half lives in the
 * "droptask.app_appmodules" library, with a Builder that constructs it from the context and
 * package list. initHybrid and canCreateTurboModule are implemented natively, so that library has
 * to be loaded before they run, which maybeLoadOtherSoLibraries does once per process.
 */
package com.norlatro.app.newarchitecture.modules;

import com.facebook.jni.HybridData;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;

import java.util.List;

public class MainApplicationTurboModuleManagerDelegate extends ReactPackageTurboModuleManagerDelegate {

  /**
   * Static, so a single load flag is shared by every delegate instance in the process.
   */
  private static volatile boolean sIsSoLibraryLoaded;

  protected MainApplicationTurboModuleManagerDelegate(ReactApplicationContext reactApplicationContext, List<ReactPackage> packages) {
    super(reactApplicationContext, packages);
  }

  @Override
  protected native HybridData initHybrid();

  native boolean canCreateTurboModule(String moduleName);

  public static class Builder extends ReactPackageTurboModuleManagerDelegate.Builder {
    @Override
    protected MainApplicationTurboModuleManagerDelegate build(
      ReactApplicationContext context, List<ReactPackage> packages) {
      return new MainApplicationTurboModuleManagerDelegate(context, packages);
    }
  }

  @Override
  protected synchronized void maybeLoadOtherSoLibraries() {
    if (!sIsSoLibraryLoaded) {
      SoLoader.loadLibrary("droptask.app_appmodules");
      // Set only after loadLibrary returns, so a failed load leaves the flag false and a later
      // call tries again.
      sIsSoLibraryLoaded = true;
    }
  }
}
