/*
 * Produces an AtomicNetworkStateReference by fetching a ConnectivityManager from its provider and
 * passing it to the module's providesAtomicNetworkStateReference. Nothing is cached, so each get
 * call resolves the network state again from a newly fetched manager and returns a new reference.
 */
package com.norlatro.injection;

import android.net.ConnectivityManager;

import com.norlatro.system.AtomicNetworkStateReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvidesAtomicNetworkStateReferenceFactory implements Factory<AtomicNetworkStateReference> {
  private final SystemServicesModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public SystemServicesModule_ProvidesAtomicNetworkStateReferenceFactory(SystemServicesModule module, Provider<ConnectivityManager> connectivityManagerProvider) {  
    assert module != null;
    this.module = module;
    // Checked only with assertions enabled; otherwise a null provider fails on the first get.
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override 
  public AtomicNetworkStateReference get() {  
    // The manager is fetched before the module runs; a null module result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
    module.providesAtomicNetworkStateReference(connectivityManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicNetworkStateReference> create(SystemServicesModule module, Provider<ConnectivityManager> connectivityManagerProvider) {  
    return new SystemServicesModule_ProvidesAtomicNetworkStateReferenceFactory(module, connectivityManagerProvider);
  }
}
