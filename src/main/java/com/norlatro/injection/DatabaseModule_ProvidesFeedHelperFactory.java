/*
 * Supplies FeedHelper instances by pulling a FeedXmlReader from its provider and passing it to
 * DatabaseModule.providesFeedHelper on every get(), with no caching of its own.
 */
package com.norlatro.injection;

import com.norlatro.internal.xml.FeedXmlReader;
import com.norlatro.model.feed.FeedHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesFeedHelperFactory
        implements Factory<FeedHelper> {
    private final DatabaseModule module;

    private final Provider<FeedXmlReader> xmlReaderProvider;

    public DatabaseModule_ProvidesFeedHelperFactory(
            DatabaseModule module, Provider<FeedXmlReader> xmlReaderProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert xmlReaderProvider != null;
        this.xmlReaderProvider = xmlReaderProvider;
    }

    /**
     * Throws a NullPointerException with the fixed message if the module returns null.
     */
    @Override
    public FeedHelper get() {
        return Preconditions.checkNotNull(
                module.providesFeedHelper(xmlReaderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedHelper> create(
            DatabaseModule module, Provider<FeedXmlReader> xmlReaderProvider) {
        return new DatabaseModule_ProvidesFeedHelperFactory(module, xmlReaderProvider);
    }
}
