/*
 * Supplies a ContentResolver to the Dagger graph by delegating each get() to the module's provider
 * method. A null result is turned into an immediate failure with a fixed message.
 */
package com.norlatro.injection;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemServicesModule_ProvidesContentResolverFactory
        implements Factory<ContentResolver> {
    private final SystemServicesModule module;

    public SystemServicesModule_ProvidesContentResolverFactory(SystemServicesModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ContentResolver get() {
        // Nothing is cached here, so each get() asks the module again. Whether callers share one
        // resolver depends only on what the module returns.
        return Preconditions.checkNotNull(
                module.providesContentResolver(), "Cannot return null from a non-@Nullable"
                        + " @Provides method");
    }

    public static Factory<ContentResolver> create(SystemServicesModule module) {
        return new SystemServicesModule_ProvidesContentResolverFactory(module);
    }
}
