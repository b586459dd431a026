/*
 * Supplies an InputMethodManager to the Dagger graph by calling the module's provider method on
 * each get(). A null result fails immediately with a fixed message.
 */
package com.norlatro.injection;

import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemServicesModule_ProvidesInputMethodManagerFactory
        implements Factory<InputMethodManager> {
    private final SystemServicesModule module;

    public SystemServicesModule_ProvidesInputMethodManagerFactory(SystemServicesModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public InputMethodManager get() {
        // No instance is kept in this class, so repeated get() calls return whatever the module
        // returns each time, which may or may not be the same object.
        return Preconditions.checkNotNull(
                module.providesInputMethodManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InputMethodManager> create(SystemServicesModule module) {
        return new SystemServicesModule_ProvidesInputMethodManagerFactory(module);
    }
}
