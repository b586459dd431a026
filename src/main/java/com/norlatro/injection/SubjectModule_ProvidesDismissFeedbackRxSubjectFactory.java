/*
 * Hands out a DismissFeedbackRxSubject by calling the module's providesDismissFeedbackRxSubject on
 * each get. Since that method constructs a new object and nothing here caches it, every call
 * returns a distinct subject.
 */
package com.norlatro.injection;

import com.norlatro.internal.rx.DismissFeedbackRxSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvidesDismissFeedbackRxSubjectFactory implements Factory<DismissFeedbackRxSubject> {
  private final SubjectModule module;

  public SubjectModule_ProvidesDismissFeedbackRxSubjectFactory(SubjectModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public DismissFeedbackRxSubject get() {  
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
    module.providesDismissFeedbackRxSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DismissFeedbackRxSubject> create(SubjectModule module) {  
    return new SubjectModule_ProvidesDismissFeedbackRxSubjectFactory(module);
  }
}
