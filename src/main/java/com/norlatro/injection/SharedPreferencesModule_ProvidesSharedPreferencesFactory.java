/*
 * Supplies SharedPreferences by delegating every get call to the module's no-argument
 * providesSharedPreferences, with no caching. It yields the type that the preference factories
 * draw from their Provider<SharedPreferences>.
 */
package com.norlatro.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  public SharedPreferencesModule_ProvidesSharedPreferencesFactory(SharedPreferencesModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public SharedPreferences get() {  
    // A null from the module is rejected here with a NullPointerException rather than passed on.
    return Preconditions.checkNotNull(
    module.providesSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(SharedPreferencesModule module) {  
    return new SharedPreferencesModule_ProvidesSharedPreferencesFactory(module);
  }
}
