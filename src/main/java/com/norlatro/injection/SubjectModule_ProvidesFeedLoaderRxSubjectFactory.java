/*
 * Supplies a FeedLoaderRxSubject by delegating each get to providesFeedLoaderRxSubject; because
 * that method calls new, no two calls share a subject.
 */
package com.norlatro.injection;

import com.norlatro.internal.rx.FeedLoaderRxSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvidesFeedLoaderRxSubjectFactory implements Factory<FeedLoaderRxSubject> {
  private final SubjectModule module;

  public SubjectModule_ProvidesFeedLoaderRxSubjectFactory(SubjectModule module) {  
    // Checked only when assertions are on.
    assert module != null;
    this.module = module;
  }

  @Override 
  public FeedLoaderRxSubject get() {  
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNull(
    module.providesFeedLoaderRxSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedLoaderRxSubject> create(SubjectModule module) {  
    return new SubjectModule_ProvidesFeedLoaderRxSubjectFactory(module);
  }
}
