/*
 * Hands out a Permissions object by calling PermissionModule.providesDefaultPermissions on each
 * get(). That method constructs a new instance every time, so two calls never return the same
 * object.
 */
package com.norlatro.injection;

import com.norlatro.model.permission.Permissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionModule_ProvidesDefaultPermissionsFactory implements Factory<Permissions> {
  private final PermissionModule module;

  public PermissionModule_ProvidesDefaultPermissionsFactory(PermissionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Permissions get() {
    // A null from the module would become a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesDefaultPermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Permissions> create(PermissionModule module) {
    return new PermissionModule_ProvidesDefaultPermissionsFactory(module);
  }
}
