/*
 * Yields a LoggedUsersPreference from a Context rather than SharedPreferences. It passes
 * contextProvider's value to SharedPreferencesModule.providesLoggedUsersPreference. Every get()
 * resolves the Context again and builds a new preference object. The constructor and create() only
 * record the module and the provider.
 */
package com.norlatro.injection;

import android.content.Context;

import com.norlatro.internal.preference.LoggedUsersPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesLoggedUsersPreferenceFactory implements Factory<LoggedUsersPreference> {
  private final SharedPreferencesModule module;
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvidesLoggedUsersPreferenceFactory(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    // These checks apply only when assertions are enabled; without them a null surfaces at the
    // first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoggedUsersPreference get() {
    // A null result becomes a NullPointerException with the message below, so callers never see
    // null.
    return Preconditions.checkNotNull(
        module.providesLoggedUsersPreference(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggedUsersPreference> create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvidesLoggedUsersPreferenceFactory(
        module, contextProvider);
  }
}
