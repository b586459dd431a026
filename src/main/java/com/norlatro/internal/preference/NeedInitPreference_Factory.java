/*
 * Produces NeedInitPreference objects for dependency injection; a get() call obtains
 * SharedPreferences from the provider at that moment, builds a new preference over it and applies
 * the members injector before returning, while create() simply constructs this factory from the
 * injector and provider.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NeedInitPreference_Factory implements Factory<NeedInitPreference> {
  private final MembersInjector<NeedInitPreference> needInitPreferenceMembersInjector;
  private final Provider<SharedPreferences> preferencesProvider;

  public NeedInitPreference_Factory(
      MembersInjector<NeedInitPreference> needInitPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) { 
    // Non-null checks that run only with assertions enabled; otherwise a null provider fails at
    // the first get().
    assert needInitPreferenceMembersInjector != null;
    this.needInitPreferenceMembersInjector = needInitPreferenceMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NeedInitPreference get() {  
    return MembersInjectors.injectMembers(needInitPreferenceMembersInjector, new NeedInitPreference(preferencesProvider.get()));
  }

  public static Factory<NeedInitPreference> create(
      MembersInjector<NeedInitPreference> needInitPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) {  
    return new NeedInitPreference_Factory(needInitPreferenceMembersInjector, preferencesProvider);
  }
}
