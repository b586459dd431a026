/*
 * Dagger Factory that builds a FeedHelper: each get call asks the provider for a FeedXmlReader and
 * returns a new FeedHelper wrapping it.
 */
package com.norlatro.model.feed;

import com.norlatro.internal.xml.FeedXmlReader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedHelper_Factory implements Factory<FeedHelper> {
    private final Provider<FeedXmlReader> xmlReaderProvider;

    public FeedHelper_Factory(Provider<FeedXmlReader> xmlReaderProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert xmlReaderProvider != null;
        this.xmlReaderProvider = xmlReaderProvider;
    }

    @Override
    public FeedHelper get() {
        return new FeedHelper(xmlReaderProvider.get());
    }

    public static Factory<FeedHelper> create(Provider<FeedXmlReader> xmlReaderProvider) {
        return new FeedHelper_Factory(xmlReaderProvider);
    }
}
