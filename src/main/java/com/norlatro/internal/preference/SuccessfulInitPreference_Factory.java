/*
 * Dagger factory that makes a new SuccessfulInitPreference per get() call: SharedPreferences comes
 * from the provider at call time, the preference is constructed over it, and the members injector
 * is applied before the object is returned. create() builds the factory from the same two
 * dependencies; nothing is cached or shared between calls.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuccessfulInitPreference_Factory implements Factory<SuccessfulInitPreference> {
  private final MembersInjector<SuccessfulInitPreference> successfulInitPreferenceMembersInjector;
  private final Provider<SharedPreferences> preferencesProvider;

  public SuccessfulInitPreference_Factory(
      MembersInjector<SuccessfulInitPreference> successfulInitPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) { 
    // Enforced only with assertions enabled, so a null argument is not reliably caught at
    // construction.
    assert successfulInitPreferenceMembersInjector != null;
    this.successfulInitPreferenceMembersInjector = successfulInitPreferenceMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SuccessfulInitPreference get() {  
    return MembersInjectors.injectMembers(successfulInitPreferenceMembersInjector, new SuccessfulInitPreference(preferencesProvider.get()));
  }

  public static Factory<SuccessfulInitPreference> create(
      MembersInjector<SuccessfulInitPreference> successfulInitPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) {  
    return new SuccessfulInitPreference_Factory(successfulInitPreferenceMembersInjector, preferencesProvider);
  }
}
