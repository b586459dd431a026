/*
 * Supplies a LayoutInflater to the Dagger graph by delegating each get() to the module's provider
 * method. A null result is rejected at once.
 */
package com.norlatro.injection;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemServicesModule_ProvidesLayoutInflaterFactory
        implements Factory<LayoutInflater> {
    private final SystemServicesModule module;

    public SystemServicesModule_ProvidesLayoutInflaterFactory(SystemServicesModule module) {
        // This assert is active only when assertions are enabled, so release builds may not catch
        // a null module here.
        assert module != null;
        this.module = module;
    }

    @Override
    public LayoutInflater get() {
        return Preconditions.checkNotNull(
                module.providesLayoutInflater(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LayoutInflater> create(SystemServicesModule module) {
        return new SystemServicesModule_ProvidesLayoutInflaterFactory(module);
    }
}
