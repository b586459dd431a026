/*
 * Yields a ChannelIdPreference by fetching a SharedPreferences from preferencesProvider and
 * wrapping it through SharedPreferencesModule.providesChannelIdPreference. Each get() asks the
 * provider again and builds a new wrapper, so this factory caches nothing. The constructor and
 * create() only store the module and the provider.
 */
package com.norlatro.injection;

import android.content.SharedPreferences;

import com.norlatro.internal.preference.ChannelIdPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesChannelIdPreferenceFactory implements Factory<ChannelIdPreference> {
  private final SharedPreferencesModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesModule_ProvidesChannelIdPreferenceFactory(
      SharedPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // Checked only when assertions are enabled; otherwise a null module or provider fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChannelIdPreference get() {
    // A null from the module becomes a NullPointerException with the message below, so dependents
    // never receive null.
    return Preconditions.checkNotNull(
        module.providesChannelIdPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChannelIdPreference> create(
      SharedPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new SharedPreferencesModule_ProvidesChannelIdPreferenceFactory(
        module, preferencesProvider);
  }
}
