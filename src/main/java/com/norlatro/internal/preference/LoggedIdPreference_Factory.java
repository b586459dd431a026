/*
 * Dagger-facing factory for LoggedIdPreference: every get() asks the provider for
 * SharedPreferences, constructs a brand-new preference over it, and returns the result of running
 * the members injector on that object, so two calls yield two distinct instances over whatever
 * store the provider returns.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoggedIdPreference_Factory implements Factory<LoggedIdPreference> {
  private final MembersInjector<LoggedIdPreference> loggedIdPreferenceMembersInjector;
  private final Provider<SharedPreferences> preferencesProvider;

  public LoggedIdPreference_Factory(
      MembersInjector<LoggedIdPreference> loggedIdPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) { 
    // Checked only when Java assertions are on; with them off, a missing dependency goes
    // undetected until first use.
    assert loggedIdPreferenceMembersInjector != null;
    this.loggedIdPreferenceMembersInjector = loggedIdPreferenceMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoggedIdPreference get() {  
    return MembersInjectors.injectMembers(loggedIdPreferenceMembersInjector, new LoggedIdPreference(preferencesProvider.get()));
  }

  public static Factory<LoggedIdPreference> create(
      MembersInjector<LoggedIdPreference> loggedIdPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) {  
    return new LoggedIdPreference_Factory(loggedIdPreferenceMembersInjector, preferencesProvider);
  }
}
