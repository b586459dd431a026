/*
 * Creates ClientIdPreference instances on demand: get() fetches SharedPreferences from its
 * provider each time, wraps it in a new preference and passes that through the members injector,
 * returning the injected object; create() is the static entry that pairs the injector with the
 * provider.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClientIdPreference_Factory implements Factory<ClientIdPreference> {
  private final MembersInjector<ClientIdPreference> clientIdPreferenceMembersInjector;
  private final Provider<SharedPreferences> preferencesProvider;

  public ClientIdPreference_Factory(
      MembersInjector<ClientIdPreference> clientIdPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) { 
    // The asserts guard against null collaborators only under -ea; in normal runs nothing stops a
    // null from being stored here.
    assert clientIdPreferenceMembersInjector != null;
    this.clientIdPreferenceMembersInjector = clientIdPreferenceMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ClientIdPreference get() {  
    return MembersInjectors.injectMembers(clientIdPreferenceMembersInjector, new ClientIdPreference(preferencesProvider.get()));
  }

  public static Factory<ClientIdPreference> create(
      MembersInjector<ClientIdPreference> clientIdPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) {  
    return new ClientIdPreference_Factory(clientIdPreferenceMembersInjector, preferencesProvider);
  }
}
