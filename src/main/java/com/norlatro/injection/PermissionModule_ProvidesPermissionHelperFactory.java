/*
 * Assembles a PermissionHelper by pulling the logged-in id preference, a Context, a Permissions
 * object and a Features object from four providers. It passes them, in that order, to
 * PermissionModule.providesPermissionHelper. Nothing is cached: each get() asks all four providers
 * again and builds a new helper.
 */
package com.norlatro.injection;

import android.content.Context;

import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.permission.Features;
import com.norlatro.model.permission.PermissionHelper;
import com.norlatro.model.permission.Permissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionModule_ProvidesPermissionHelperFactory implements Factory<PermissionHelper> {
  private final PermissionModule module;
  private final Provider<LoggedIdPreference> loggedIdProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Permissions> defaultPermissionsProvider;
  private final Provider<Features> defaultFeaturesProvider;

  public PermissionModule_ProvidesPermissionHelperFactory(
      PermissionModule module,
      Provider<LoggedIdPreference> loggedIdProvider,
      Provider<Context> contextProvider,
      Provider<Permissions> defaultPermissionsProvider,
      Provider<Features> defaultFeaturesProvider) {
    // The assertions apply only when enabled. Without them, a null provider surfaces as a
    // NullPointerException at its first get() call.
    assert module != null;
    this.module = module;
    assert loggedIdProvider != null;
    this.loggedIdProvider = loggedIdProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert defaultPermissionsProvider != null;
    this.defaultPermissionsProvider = defaultPermissionsProvider;
    assert defaultFeaturesProvider != null;
    this.defaultFeaturesProvider = defaultFeaturesProvider;
  }

  @Override
  public PermissionHelper get() {
    // Providers resolve left to right: logged id, then context, then permissions, then features,
    // all before the module method runs. An exception from any of them stops the call, and no
    // helper is built. A null helper becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesPermissionHelper(loggedIdProvider.get(), contextProvider.get(), defaultPermissionsProvider.get(), defaultFeaturesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same five arguments in the same order as the constructor and returns the new factory
   * typed as Factory<PermissionHelper>.
   */
  public static Factory<PermissionHelper> create(
      PermissionModule module,
      Provider<LoggedIdPreference> loggedIdProvider,
      Provider<Context> contextProvider,
      Provider<Permissions> defaultPermissionsProvider,
      Provider<Features> defaultFeaturesProvider) {
    return new PermissionModule_ProvidesPermissionHelperFactory(
        module, loggedIdProvider, contextProvider, defaultPermissionsProvider, defaultFeaturesProvider);
  }
}
