/*
 * Produces a SequencePreference on demand by fetching SharedPreferences from the injected provider
 * and passing it to the module's providesSequencePreference method. Nothing is cached, so each get
 * call repeats both steps.
 */
package com.norlatro.injection;

import android.content.SharedPreferences;

import com.norlatro.internal.preference.SequencePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesSequencePreferenceFactory implements Factory<SequencePreference> {
  private final SharedPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesModule_ProvidesSequencePreferenceFactory(SharedPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {  
    // These assert checks run only when the JVM has assertions enabled; without them a null
    // argument is stored and fails later inside get.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override 
  public SequencePreference get() {  
    // The provider is queried before the module runs, and a null module result throws a
    // NullPointerException with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
    module.providesSequencePreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SequencePreference> create(SharedPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {  
    return new SharedPreferencesModule_ProvidesSequencePreferenceFactory(module, preferencesProvider);
  }
}
