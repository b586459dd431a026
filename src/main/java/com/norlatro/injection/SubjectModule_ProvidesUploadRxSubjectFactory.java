/*
 * Each get call returns a newly built UploadRxSubject from providesUploadRxSubject; the factory
 * keeps nothing but the module.
 */
package com.norlatro.injection;

import com.norlatro.internal.rx.UploadRxSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvidesUploadRxSubjectFactory implements Factory<UploadRxSubject> {
  private final SubjectModule module;

  public SubjectModule_ProvidesUploadRxSubjectFactory(SubjectModule module) {  
    // Only enforced when assertions are on.
    assert module != null;
    this.module = module;
  }

  @Override 
  public UploadRxSubject get() {  
    // A null module result throws a NullPointerException here.
    return Preconditions.checkNotNull(
    module.providesUploadRxSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadRxSubject> create(SubjectModule module) {  
    return new SubjectModule_ProvidesUploadRxSubjectFactory(module);
  }
}
