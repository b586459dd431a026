/*
 * Supplies the Android Context for injection: each get() returns the module's providesContext
 * result and throws with the message shown instead of handing out null. The constructor checks the
 * module only through an assert, which runs only when assertions are on.
 */
package com.norlatro.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemServicesModule_ProvidesContextFactory
        implements Factory<Context> {
    private final SystemServicesModule module;

    public SystemServicesModule_ProvidesContextFactory(SystemServicesModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                module.providesContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(SystemServicesModule module) {
        return new SystemServicesModule_ProvidesContextFactory(module);
    }
}
