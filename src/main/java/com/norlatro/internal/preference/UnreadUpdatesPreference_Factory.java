/*
 * Supplies UnreadUpdatesPreference instances through Dagger: each get() pulls SharedPreferences
 * from the provider, wraps it in a newly constructed preference, and hands that preference to the
 * members injector, returning the injected result. The static create() only forwards to the
 * constructor, and repeated get() calls each build a separate object.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UnreadUpdatesPreference_Factory implements Factory<UnreadUpdatesPreference> {
  private final MembersInjector<UnreadUpdatesPreference> unreadUpdatesPreferenceMembersInjector;
  private final Provider<SharedPreferences> preferencesProvider;

  public UnreadUpdatesPreference_Factory(
      MembersInjector<UnreadUpdatesPreference> unreadUpdatesPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) { 
    // Null rejection here depends on assertions being enabled; otherwise the null is kept and
    // fails on later use.
    assert unreadUpdatesPreferenceMembersInjector != null;
    this.unreadUpdatesPreferenceMembersInjector = unreadUpdatesPreferenceMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UnreadUpdatesPreference get() {  
    return MembersInjectors.injectMembers(unreadUpdatesPreferenceMembersInjector, new UnreadUpdatesPreference(preferencesProvider.get()));
  }

  public static Factory<UnreadUpdatesPreference> create(
      MembersInjector<UnreadUpdatesPreference> unreadUpdatesPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) {  
    return new UnreadUpdatesPreference_Factory(unreadUpdatesPreferenceMembersInjector, preferencesProvider);
  }
}
