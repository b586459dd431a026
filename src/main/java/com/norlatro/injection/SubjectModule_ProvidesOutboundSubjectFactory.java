/*
 * Supplies a MessagesRxSubject through the module method named providesOutboundSubject, building a
 * new subject on each get call.
 */
package com.norlatro.injection;

import com.norlatro.internal.rx.MessagesRxSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvidesOutboundSubjectFactory implements Factory<MessagesRxSubject> {
  private final SubjectModule module;

  public SubjectModule_ProvidesOutboundSubjectFactory(SubjectModule module) {  
    // Enforced only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public MessagesRxSubject get() {  
    // A null return throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
    module.providesOutboundSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagesRxSubject> create(SubjectModule module) {  
    return new SubjectModule_ProvidesOutboundSubjectFactory(module);
  }
}
