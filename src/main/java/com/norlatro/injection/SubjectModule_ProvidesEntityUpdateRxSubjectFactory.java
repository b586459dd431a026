/*
 * Calls providesEntityUpdateRxSubject on every get, so each caller gets its own newly constructed
 * EntityUpdateRxSubject.
 */
package com.norlatro.injection;

import com.norlatro.internal.rx.EntityUpdateRxSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvidesEntityUpdateRxSubjectFactory implements Factory<EntityUpdateRxSubject> {
  private final SubjectModule module;

  public SubjectModule_ProvidesEntityUpdateRxSubjectFactory(SubjectModule module) {  
    // Effective only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public EntityUpdateRxSubject get() {  
    // A null result is turned into a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
    module.providesEntityUpdateRxSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntityUpdateRxSubject> create(SubjectModule module) {  
    return new SubjectModule_ProvidesEntityUpdateRxSubjectFactory(module);
  }
}
