/*
 * Builds SuccessfulClientPreference objects for Dagger. Each get() call requests SharedPreferences
 * from the provider, creates a fresh preference on it, and routes that object through the members
 * injector, returning what injectMembers yields; create() is a static shortcut for the
 * constructor, and the factory keeps no instance between calls.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuccessfulClientPreference_Factory implements Factory<SuccessfulClientPreference> {
  private final MembersInjector<SuccessfulClientPreference> successfulClientPreferenceMembersInjector;
  private final Provider<SharedPreferences> preferencesProvider;

  public SuccessfulClientPreference_Factory(
      MembersInjector<SuccessfulClientPreference> successfulClientPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) { 
    // The assertions reject null arguments only when the runtime enables them; with assertions off
    // the fields may hold null until get() runs.
    assert successfulClientPreferenceMembersInjector != null;
    this.successfulClientPreferenceMembersInjector = successfulClientPreferenceMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SuccessfulClientPreference get() {  
    return MembersInjectors.injectMembers(successfulClientPreferenceMembersInjector, new SuccessfulClientPreference(preferencesProvider.get()));
  }

  public static Factory<SuccessfulClientPreference> create(
      MembersInjector<SuccessfulClientPreference> successfulClientPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) {  
    return new SuccessfulClientPreference_Factory(successfulClientPreferenceMembersInjector, preferencesProvider);
  }
}
