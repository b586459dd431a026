/*
 * Supplies a DownloadManager to the Dagger graph through the module's provider method. A null
 * return becomes an immediate failure instead of an injected null.
 */
package com.norlatro.injection;

import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemServicesModule_ProvidesDownloadManagerFactory
        implements Factory<DownloadManager> {
    private final SystemServicesModule module;

    public SystemServicesModule_ProvidesDownloadManagerFactory(SystemServicesModule module) {
        // This assert is checked only with assertions enabled, so a null module may only fail
        // later, when get() dereferences it.
        assert module != null;
        this.module = module;
    }

    @Override
    public DownloadManager get() {
        return Preconditions.checkNotNull(
                module.providesDownloadManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DownloadManager> create(SystemServicesModule module) {
        return new SystemServicesModule_ProvidesDownloadManagerFactory(module);
    }
}
