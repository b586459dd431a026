/*
 * Yields a LoggedIdPreference by handing the SharedPreferences from preferencesProvider to
 * SharedPreferencesModule.providesLoggedIdPreference. Each get() resolves the provider anew and
 * makes a new wrapper, so this factory keeps no instance between calls. The constructor and
 * create() only store the module and the provider.
 */
package com.norlatro.injection;

import android.content.SharedPreferences;

import com.norlatro.internal.preference.LoggedIdPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesLoggedIdPreferenceFactory implements Factory<LoggedIdPreference> {
  private final SharedPreferencesModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesModule_ProvidesLoggedIdPreferenceFactory(
      SharedPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // Enforced only with assertions enabled; a null otherwise surfaces as a NullPointerException
    // inside get().
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoggedIdPreference get() {
    // checkNotNull turns a null result into a NullPointerException with the message below instead
    // of returning it.
    return Preconditions.checkNotNull(
        module.providesLoggedIdPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggedIdPreference> create(
      SharedPreferencesModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new SharedPreferencesModule_ProvidesLoggedIdPreferenceFactory(
        module, preferencesProvider);
  }
}
