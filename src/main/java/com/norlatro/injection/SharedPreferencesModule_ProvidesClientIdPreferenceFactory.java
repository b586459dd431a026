/*
 * Yields a ClientIdPreference by passing the SharedPreferences from preferencesProvider to
 * SharedPreferencesModule.providesClientIdPreference. The provider and the module method run again
 * on every get(), giving a new wrapper per call. The constructor and create() just record their
 * two arguments.
 */
package com.norlatro.injection;

import android.content.SharedPreferences;

import com.norlatro.internal.preference.ClientIdPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesClientIdPreferenceFactory implements Factory<ClientIdPreference> {
  private final SharedPreferencesModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesModule_ProvidesClientIdPreferenceFactory(
      SharedPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // These null checks depend on assertions being enabled at runtime; otherwise nulls pass and
    // fail later.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ClientIdPreference get() {
    // The provider is resolved first; a null preference object then raises a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.providesClientIdPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClientIdPreference> create(
      SharedPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new SharedPreferencesModule_ProvidesClientIdPreferenceFactory(
        module, preferencesProvider);
  }
}
