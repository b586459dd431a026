/*
 * Returns a new EntityCreateRxSubject per get call by delegating to providesEntityCreateSubject;
 * the factory keeps only the module reference.
 */
package com.norlatro.injection;

import com.norlatro.internal.rx.EntityCreateRxSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvidesEntityCreateSubjectFactory implements Factory<EntityCreateRxSubject> {
  private final SubjectModule module;

  public SubjectModule_ProvidesEntityCreateSubjectFactory(SubjectModule module) {  
    // Runs only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public EntityCreateRxSubject get() {  
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNull(
    module.providesEntityCreateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntityCreateRxSubject> create(SubjectModule module) {  
    return new SubjectModule_ProvidesEntityCreateSubjectFactory(module);
  }
}
