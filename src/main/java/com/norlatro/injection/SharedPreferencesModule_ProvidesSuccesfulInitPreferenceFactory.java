/*
 * Produces a SuccessfulInitPreference in two steps per get call: fetch SharedPreferences from the
 * provider, then pass it to the module's providesSuccesfulInitPreference. The factory holds only
 * the module and the provider, so repeated calls can return distinct instances.
 */
package com.norlatro.injection;

import android.content.SharedPreferences;

import com.norlatro.internal.preference.SuccessfulInitPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesSuccesfulInitPreferenceFactory implements Factory<SuccessfulInitPreference> {
  private final SharedPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesModule_ProvidesSuccesfulInitPreferenceFactory(SharedPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {  
    assert module != null;
    this.module = module;
    // Skipped unless assertions are on, so a null provider is not caught at construction in a
    // normal run.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override 
  public SuccessfulInitPreference get() {  
    // checkNotNull turns a null module result into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
    module.providesSuccesfulInitPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SuccessfulInitPreference> create(SharedPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {  
    return new SharedPreferencesModule_ProvidesSuccesfulInitPreferenceFactory(module, preferencesProvider);
  }
}
