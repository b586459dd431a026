/*
 * Builds AuthTokenPreference instances for Dagger: each get() call pulls the current
 * SharedPreferences from the provider, constructs a fresh preference around it, and runs the
 * members injector over that instance before returning it, so nothing is cached between calls.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthTokenPreference_Factory implements Factory<AuthTokenPreference> {
  private final MembersInjector<AuthTokenPreference> authTokenPreferenceMembersInjector;
  private final Provider<SharedPreferences> preferencesProvider;

  public AuthTokenPreference_Factory(
      MembersInjector<AuthTokenPreference> authTokenPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) { 
    // These asserts reject null dependencies only when the JVM runs with assertions enabled;
    // otherwise a null provider fails only when get() calls it.
    assert authTokenPreferenceMembersInjector != null;
    this.authTokenPreferenceMembersInjector = authTokenPreferenceMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthTokenPreference get() {  
    return MembersInjectors.injectMembers(authTokenPreferenceMembersInjector, new AuthTokenPreference(preferencesProvider.get()));
  }

  public static Factory<AuthTokenPreference> create(
      MembersInjector<AuthTokenPreference> authTokenPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) {  
    return new AuthTokenPreference_Factory(authTokenPreferenceMembersInjector, preferencesProvider);
  }
}
