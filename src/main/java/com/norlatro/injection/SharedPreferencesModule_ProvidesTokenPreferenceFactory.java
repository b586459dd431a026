/*
 * Builds an AuthTokenPreference by pulling SharedPreferences from the provider and passing it to
 * providesTokenPreference on the module. Each get call performs the lookup afresh and keeps no
 * reference to the result.
 */
package com.norlatro.injection;

import android.content.SharedPreferences;

import com.norlatro.internal.preference.AuthTokenPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesTokenPreferenceFactory implements Factory<AuthTokenPreference> {
  private final SharedPreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesModule_ProvidesTokenPreferenceFactory(SharedPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {  
    assert module != null;
    this.module = module;
    // Like the module check above, this only fires with assertions enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override 
  public AuthTokenPreference get() {  
    // Provider first, module second; a null from the module raises a NullPointerException with
    // this message rather than returning null.
    return Preconditions.checkNotNull(
    module.providesTokenPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthTokenPreference> create(SharedPreferencesModule module, Provider<SharedPreferences> preferencesProvider) {  
    return new SharedPreferencesModule_ProvidesTokenPreferenceFactory(module, preferencesProvider);
  }
}
