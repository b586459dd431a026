/*
 * Hands out SequencePreference instances: get() takes SharedPreferences from the provider,
 * constructs a new preference for each call and returns it after the members injector has
 * processed it; the static create() just pairs injector and provider in a new factory, and no
 * instance is reused across calls.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SequencePreference_Factory implements Factory<SequencePreference> {
  private final MembersInjector<SequencePreference> sequencePreferenceMembersInjector;
  private final Provider<SharedPreferences> preferencesProvider;

  public SequencePreference_Factory(
      MembersInjector<SequencePreference> sequencePreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) { 
    // Only enforced with assertions on; a null injector or provider otherwise passes construction
    // silently.
    assert sequencePreferenceMembersInjector != null;
    this.sequencePreferenceMembersInjector = sequencePreferenceMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SequencePreference get() {  
    return MembersInjectors.injectMembers(sequencePreferenceMembersInjector, new SequencePreference(preferencesProvider.get()));
  }

  public static Factory<SequencePreference> create(
      MembersInjector<SequencePreference> sequencePreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) {  
    return new SequencePreference_Factory(sequencePreferenceMembersInjector, preferencesProvider);
  }
}
