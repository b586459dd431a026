/*
 * Produces an EntityDeleteRxSubject on each get by calling the module's
 * providesEntityDeleteRxSubject, which constructs a new instance every time.
 */
package com.norlatro.injection;

import com.norlatro.internal.rx.EntityDeleteRxSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectModule_ProvidesEntityDeleteRxSubjectFactory implements Factory<EntityDeleteRxSubject> {
  private final SubjectModule module;

  public SubjectModule_ProvidesEntityDeleteRxSubjectFactory(SubjectModule module) {  
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public EntityDeleteRxSubject get() {  
    // Null from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
    module.providesEntityDeleteRxSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntityDeleteRxSubject> create(SubjectModule module) {  
    return new SubjectModule_ProvidesEntityDeleteRxSubjectFactory(module);
  }
}
