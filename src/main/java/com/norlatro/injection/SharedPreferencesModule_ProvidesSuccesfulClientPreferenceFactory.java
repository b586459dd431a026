/*
 * Produces a SuccessfulClientPreference by asking the SharedPreferences provider for an instance
 * and handing it to providesSuccesfulClientPreference, whose spelling the call must match exactly.
 * No result is kept between calls, so every get call queries the provider and the module again.
 */
package com.norlatro.injection;

import android.content.SharedPreferences;

import com.norlatro.internal.preference.SuccessfulClientPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesSuccesfulClientPreferenceFactory implements Factory<SuccessfulClientPreference> {
  private final SharedPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesModule_ProvidesSuccesfulClientPreferenceFactory(SharedPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {  
    assert module != null;
    this.module = module;
    // Only enforced when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first get.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override 
  public SuccessfulClientPreference get() {  
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
    module.providesSuccesfulClientPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SuccessfulClientPreference> create(SharedPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {  
    return new SharedPreferencesModule_ProvidesSuccesfulClientPreferenceFactory(module, preferencesProvider);
  }
}
