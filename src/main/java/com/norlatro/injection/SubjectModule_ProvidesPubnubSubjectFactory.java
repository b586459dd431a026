/*
 * Returns the PubnubRxSubject built by providesPubnubSubject; each get call constructs a new one,
 * since nothing is cached.
 */
package com.norlatro.injection;

import com.norlatro.internal.rx.PubnubRxSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvidesPubnubSubjectFactory implements Factory<PubnubRxSubject> {
  private final SubjectModule module;

  public SubjectModule_ProvidesPubnubSubjectFactory(SubjectModule module) {  
    // Active only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public PubnubRxSubject get() {  
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
    module.providesPubnubSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PubnubRxSubject> create(SubjectModule module) {  
    return new SubjectModule_ProvidesPubnubSubjectFactory(module);
  }
}
