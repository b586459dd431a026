/*
 * Creates an UnreadUpdatesPreference each time get is called, by fetching SharedPreferences from
 * the provider and passing them to the module's providesUnreadUpdatesPreference. Nothing is stored
 * between calls.
 */
package com.norlatro.injection;

import android.content.SharedPreferences;

import com.norlatro.internal.preference.UnreadUpdatesPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesUnreadUpdatesPreferenceFactory implements Factory<UnreadUpdatesPreference> {
  private final SharedPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesModule_ProvidesUnreadUpdatesPreferenceFactory(SharedPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {  
    assert module != null;
    this.module = module;
    // Active only when assertions are enabled; a null provider otherwise fails on the first get.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override 
  public UnreadUpdatesPreference get() {  
    // A null result from the module is turned into a NullPointerException carrying the message
    // below instead of being returned.
    return Preconditions.checkNotNull(
    module.providesUnreadUpdatesPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnreadUpdatesPreference> create(SharedPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {  
    return new SharedPreferencesModule_ProvidesUnreadUpdatesPreferenceFactory(module, preferencesProvider);
  }
}
