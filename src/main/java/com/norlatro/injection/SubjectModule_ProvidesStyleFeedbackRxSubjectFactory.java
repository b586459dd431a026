/*
 * Delegates every get call to providesStyleFeedbackRxSubject, which constructs a new
 * StyleFeedbackRxSubject, so callers never share an instance through this factory.
 */
package com.norlatro.injection;

import com.norlatro.internal.rx.StyleFeedbackRxSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvidesStyleFeedbackRxSubjectFactory implements Factory<StyleFeedbackRxSubject> {
  private final SubjectModule module;

  public SubjectModule_ProvidesStyleFeedbackRxSubjectFactory(SubjectModule module) {  
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public StyleFeedbackRxSubject get() {  
    // Rejects null with a NullPointerException and this message.
    return Preconditions.checkNotNull(
    module.providesStyleFeedbackRxSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StyleFeedbackRxSubject> create(SubjectModule module) {  
    return new SubjectModule_ProvidesStyleFeedbackRxSubjectFactory(module);
  }
}
