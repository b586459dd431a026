/*
 * Handles connectivity broadcasts after injection. It resolves the current network state through
 * NetworkUtils, stores it in the shared AtomicNetworkStateReference and posts it to the subject
 * only when availability flipped, so subscribers do not see repeated states.
 */
package com.norlatro.system;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.norlatro.injection.AppComponent;
import com.norlatro.internal.rx.NetworkStateRxSubject;
import com.norlatro.utility.NetworkUtils;

import timber.log.Timber;

public class ConnectivityChangeReceiver extends InjectingReceiver {
  ConnectivityManager connectivityManager;
  AtomicNetworkStateReference atomicNetworkStateReference;
  NetworkStateRxSubject networkStateSubject;

  @Override public void injectAppComponent(AppComponent appComponent) {
    appComponent.inject(this);
  }

  @Override public void onReceiveAfterInject(Context context, Intent intent) {
    Timber.i("New network state.");
    // setAndTest must run before hasChanged, because hasChanged reports only the comparison made
    // by the latest setAndTest.
    atomicNetworkStateReference.setAndTest(NetworkUtils.resolveNetworkState(connectivityManager));

    if (atomicNetworkStateReference.hasChanged()) {
      Timber.i("New network is different from the last one: %s.",
              atomicNetworkStateReference.get().available() ? "AVAILABLE" : "NOT AVAILABLE");
      networkStateSubject.post(atomicNetworkStateReference.get());
    }
  }
}
