/*
 * Injects ConnectivityChangeReceiver's three package-visible fields from Dagger providers.
 * Instances are made through create with one provider per field. injectMembers sets all three
 * fields on a receiver, calling get once per field on each call. The static inject methods set a
 * single field each, with no null check on the instance.
 */
package com.norlatro.system;

import android.net.ConnectivityManager;

import com.norlatro.internal.rx.NetworkStateRxSubject;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectivityChangeReceiver_MembersInjector implements MembersInjector<ConnectivityChangeReceiver> {
  private final Provider<AtomicNetworkStateReference> atomicNetworkStateReferenceProvider;
  private final Provider<ConnectivityManager> connectivityManagerProvider;
  private final Provider<NetworkStateRxSubject> networkStateSubjectProvider;

  public ConnectivityChangeReceiver_MembersInjector(Provider<AtomicNetworkStateReference> atomicNetworkStateReferenceProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<NetworkStateRxSubject> networkStateSubjectProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException on the first injection.
    assert atomicNetworkStateReferenceProvider != null;
    this.atomicNetworkStateReferenceProvider = atomicNetworkStateReferenceProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert networkStateSubjectProvider != null;
    this.networkStateSubjectProvider = networkStateSubjectProvider;
  }

  public static MembersInjector<ConnectivityChangeReceiver> create(Provider<AtomicNetworkStateReference> atomicNetworkStateReferenceProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<NetworkStateRxSubject> networkStateSubjectProvider) {  
      return new ConnectivityChangeReceiver_MembersInjector(atomicNetworkStateReferenceProvider, connectivityManagerProvider, networkStateSubjectProvider);
  }

  @Override
  public void injectMembers(ConnectivityChangeReceiver instance) {  
    // A null receiver is rejected explicitly, not left to fail on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call reassigns all three fields and replaces any values from an earlier injection.
    // Whether the same reference object comes back depends on the provider.
    instance.atomicNetworkStateReference = atomicNetworkStateReferenceProvider.get();
    instance.connectivityManager = connectivityManagerProvider.get();
    instance.networkStateSubject = networkStateSubjectProvider.get();
  }

  /**
   * Sets only this field, for injection done one field at a time; other fields are left untouched.
   */
  public static void injectAtomicNetworkStateReference(ConnectivityChangeReceiver instance, Provider<AtomicNetworkStateReference> atomicNetworkStateReferenceProvider) {
    instance.atomicNetworkStateReference = atomicNetworkStateReferenceProvider.get();
  }

  public static void injectConnectivityManager(ConnectivityChangeReceiver instance, Provider<ConnectivityManager> connectivityManagerProvider) {
    instance.connectivityManager = connectivityManagerProvider.get();
  }

  public static void injectNetworkStateSubject(ConnectivityChangeReceiver instance, Provider<NetworkStateRxSubject> networkStateSubjectProvider) {
    instance.networkStateSubject = networkStateSubjectProvider.get();
  }
}
