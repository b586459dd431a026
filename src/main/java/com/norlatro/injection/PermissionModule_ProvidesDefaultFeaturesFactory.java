/*
 * Hands out a Features object by calling PermissionModule.providesDefaultFeatures on each get(),
 * which creates a new instance every time. No dependencies are resolved; only the module is
 * stored.
 */
package com.norlatro.injection;

import com.norlatro.model.permission.Features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionModule_ProvidesDefaultFeaturesFactory implements Factory<Features> {
  private final PermissionModule module;

  public PermissionModule_ProvidesDefaultFeaturesFactory(PermissionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Features get() {
    // checkNotNull throws a NullPointerException with this message if the module ever returns
    // null.
    return Preconditions.checkNotNull(
        module.providesDefaultFeatures(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Features> create(PermissionModule module) {
    return new PermissionModule_ProvidesDefaultFeaturesFactory(module);
  }
}
