package com.norlatro.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norlatro.injection.AppComponent;

public abstract class InjectingReceiver extends BroadcastReceiver {
  /**
   * Ensures that the Dagger component is injected every time some code from the application
   * that uses the component need to be performed.
   */
  public abstract void injectAppComponent(AppComponent appComponent);

  /**
   * Called after the dependency injection has been applied.
   */
  public abstract void onReceiveAfterInject(Context context, Intent intent);

  /**
   * Order matters: injection must come before onReceiveAfterInject, which reads injected fields.
   * The method is final so subclasses cannot skip injection. The cast throws if the application is
   * not a DropTaskApp.
   */
  @Override public final void onReceive(Context context, Intent intent) {
    getDropTaskApplication(context);
    injectAppComponent(DropTaskApp.getAppComponent());
    onReceiveAfterInject(context, intent);
  }

  protected final DropTaskApp getDropTaskApplication(Context context) {
    return (DropTaskApp) context.getApplicationContext();
  }
}
