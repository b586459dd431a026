/*
 * Supplies a ConnectivityManager to the Dagger graph. Each get() calls the module's provider
 * method and rejects a null result, so a missing service fails at the point where it is provided
 * rather than later, where it is used.
 */
package com.norlatro.injection;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemServicesModule_ProvidesConnectivityManagerFactory
        implements Factory<ConnectivityManager> {
    private final SystemServicesModule module;

    public SystemServicesModule_ProvidesConnectivityManagerFactory(SystemServicesModule module) {
        // This assert runs only when Java assertions are enabled. Otherwise a null module shows up
        // as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ConnectivityManager get() {
        return Preconditions.checkNotNull(
                module.providesConnectivityManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConnectivityManager> create(SystemServicesModule module) {
        return new SystemServicesModule_ProvidesConnectivityManagerFactory(module);
    }
}
