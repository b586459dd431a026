package com.norlatro.ui;

import com.norlatro.injection.AppComponent;

/**
 * Objects whose fields are injected with Dagger through an {@link AppComponent}.
 */
public interface Injectable {
    /**
     * Injects the fields of this object using the passed {@link AppComponent}.
     */
    void injectAppComponent(AppComponent appComponent);
}
