/*
 * Each get delegates to providesLogoutRxSubject and returns the freshly constructed
 * LogoutRxSubject it builds, with no caching here.
 */
package com.norlatro.injection;

import com.norlatro.internal.rx.LogoutRxSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvidesLogoutRxSubjectFactory implements Factory<LogoutRxSubject> {
  private final SubjectModule module;

  public SubjectModule_ProvidesLogoutRxSubjectFactory(SubjectModule module) {  
    // Applies only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public LogoutRxSubject get() {  
    // A null result throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
    module.providesLogoutRxSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogoutRxSubject> create(SubjectModule module) {  
    return new SubjectModule_ProvidesLogoutRxSubjectFactory(module);
  }
}
