/*
 * Returns a new NetworkStateRxSubject from providesNetworkStateSubject on every get call, holding
 * only the module between calls.
 */
package com.norlatro.injection;

import com.norlatro.internal.rx.NetworkStateRxSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvidesNetworkStateSubjectFactory implements Factory<NetworkStateRxSubject> {
  private final SubjectModule module;

  public SubjectModule_ProvidesNetworkStateSubjectFactory(SubjectModule module) {  
    // Runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public NetworkStateRxSubject get() {  
    // Turns a null module result into a NullPointerException rather than returning it.
    return Preconditions.checkNotNull(
    module.providesNetworkStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkStateRxSubject> create(SubjectModule module) {  
    return new SubjectModule_ProvidesNetworkStateSubjectFactory(module);
  }
}
