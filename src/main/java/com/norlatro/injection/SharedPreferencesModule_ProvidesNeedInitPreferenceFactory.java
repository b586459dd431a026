/*
 * Yields a NeedInitPreference by passing the SharedPreferences from preferencesProvider to
 * SharedPreferencesModule.providesNeedInitPreference. Nothing is cached: each get() resolves the
 * provider again and builds a new wrapper. The constructor and create() take the module and the
 * provider in the same order and only store them.
 */
package com.norlatro.injection;

import android.content.SharedPreferences;

import com.norlatro.internal.preference.NeedInitPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesNeedInitPreferenceFactory implements Factory<NeedInitPreference> {
  private final SharedPreferencesModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesModule_ProvidesNeedInitPreferenceFactory(
      SharedPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // Effective only with assertions enabled; otherwise nulls are stored and fail later in get().
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NeedInitPreference get() {
    // If the module returns null, checkNotNull throws a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.providesNeedInitPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NeedInitPreference> create(
      SharedPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new SharedPreferencesModule_ProvidesNeedInitPreferenceFactory(
        module, preferencesProvider);
  }
}
