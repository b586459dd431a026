/*
 * Delegates each get call to the module's providesDummyAttachmentChangeRxSubject, which builds a
 * fresh DummyAttachmentChangeRxSubject, so repeated calls return different subjects.
 */
package com.norlatro.injection;

import com.norlatro.internal.rx.DummyAttachmentChangeRxSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvidesDummyAttachmentChangeRxSubjectFactory implements Factory<DummyAttachmentChangeRxSubject> {
  private final SubjectModule module;

  public SubjectModule_ProvidesDummyAttachmentChangeRxSubjectFactory(SubjectModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public DummyAttachmentChangeRxSubject get() {  
    // checkNotNull throws a NullPointerException with this message if the module ever returns
    // null.
    return Preconditions.checkNotNull(
    module.providesDummyAttachmentChangeRxSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DummyAttachmentChangeRxSubject> create(SubjectModule module) {  
    return new SubjectModule_ProvidesDummyAttachmentChangeRxSubjectFactory(module);
  }
}
