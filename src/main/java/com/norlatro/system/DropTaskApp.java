package com.norlatro.system;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.norlatro.app.BuildConfig;
import com.norlatro.injection.AppComponent;
import com.norlatro.injection.DaggerAppComponent;
import com.norlatro.injection.NetworkModule;
import com.norlatro.injection.PubnubModule;
import com.norlatro.injection.SharedPreferencesModule;
import com.norlatro.injection.SystemServicesModule;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.squareup.picasso.Picasso;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * Generic application class. It builds the Dagger component and sets up external libraries.
 */
public class DropTaskApp extends Application {
  /**
   * Static so receivers and other code that is not injected can reach them through the getters.
   * Both are null before onCreate and after onTerminate.
   */
  private static AppComponent appComponent;
  private static Context appContext;

  @Override public void onCreate() {
    super.onCreate();
    // Trigger JodaTime initialization as soon as possible.
    JodaTimeAndroid.init(this);
    appContext = getApplicationContext();
    // The component must exist before initModules, which takes the downloader and thumbnail
    // handler from it.
    appComponent = DaggerAppComponent.builder()
            .pubnubModule(new PubnubModule("YOUR_PUBNUB_SUBSCRIBE_KEY")) // subscribe key
            .sharedPreferencesModule(new SharedPreferencesModule(this))
            .systemServicesModule(new SystemServicesModule(this))
            .networkModule(new NetworkModule(
                    BuildConfig.API_ENDPOINT, BuildConfig.AUTH_ENDPOINT, BuildConfig.SNS_ENDPOINT,
                    "android", "2.8.0.0", Build.VERSION.RELEASE, false
            ))
            .build();


    initModules();
    FlowManager.init(this);
    // Connectivity changes reach only receivers registered at runtime (targetSdkVersion 24 and up).
    registerReceiver(new ConnectivityChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }
  
  /**
   * Android does not call onTerminate on real devices, so this clearing cannot be relied on.
   */
  @Override
  public void onTerminate() {
    appContext = null;
    appComponent = null;
    super.onTerminate();
  }

  public static AppComponent getAppComponent() {
    return appComponent;
  }

  public static Context getAppContext() {
    return appContext;
  }

  /** Setup timber; does nothing by default. */
  protected void initTimber() {}

  /** Setup strategies needed by external libraries. */
  private void initModules() {
    // Runs first so logging is set up before Picasso. Subclasses override initTimber.
    initTimber();

    // A failure only prints the stack trace and startup continues with Picasso's default setup.
    // setSingletonInstance throws if an instance already exists.
    try {
      // Setup Picasso with the app's downloader and thumbnail handler.
      Picasso.setSingletonInstance(new Picasso.Builder(this)
              .downloader(appComponent.downloader())
              .addRequestHandler(appComponent.thumbnailRequestHandler())
              .build());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
