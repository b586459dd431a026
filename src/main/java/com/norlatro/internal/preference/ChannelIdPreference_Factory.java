/*
 * Supplies ChannelIdPreference objects to Dagger; create() wraps the two dependencies in a
 * factory, and each get() reads SharedPreferences from the provider, creates a separate
 * preference, then lets the members injector fill it before handing it back.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChannelIdPreference_Factory implements Factory<ChannelIdPreference> {
  private final MembersInjector<ChannelIdPreference> channelIdPreferenceMembersInjector;
  private final Provider<SharedPreferences> preferencesProvider;

  public ChannelIdPreference_Factory(
      MembersInjector<ChannelIdPreference> channelIdPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) { 
    // Null checks here depend on assertions being enabled at runtime; with them off, a null
    // provider is only noticed when get() dereferences it.
    assert channelIdPreferenceMembersInjector != null;
    this.channelIdPreferenceMembersInjector = channelIdPreferenceMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChannelIdPreference get() {  
    return MembersInjectors.injectMembers(channelIdPreferenceMembersInjector, new ChannelIdPreference(preferencesProvider.get()));
  }

  public static Factory<ChannelIdPreference> create(
      MembersInjector<ChannelIdPreference> channelIdPreferenceMembersInjector, Provider<SharedPreferences> preferencesProvider) {  
    return new ChannelIdPreference_Factory(channelIdPreferenceMembersInjector, preferencesProvider);
  }
}
