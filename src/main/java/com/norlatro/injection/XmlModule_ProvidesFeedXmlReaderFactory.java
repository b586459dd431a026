/*
 * Supplies a FeedXmlReader to the Dagger graph. It calls the module with a stored XmlPullParser
 * provider instead of a parser instance, and it rejects a null reader. The same provider object is
 * handed to the module on every get().
 */
package com.norlatro.injection;

import com.norlatro.internal.xml.FeedXmlReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.xmlpull.v1.XmlPullParser;

public final class XmlModule_ProvidesFeedXmlReaderFactory implements Factory<FeedXmlReader> {
    private final XmlModule module;
    /**
     * This is kept as a provider so that parser creation can be deferred and repeated beyond the
     * moment the reader is built.
     */
    private final Provider<XmlPullParser> xmlPullParserProvider;

    public XmlModule_ProvidesFeedXmlReaderFactory(
            XmlModule module,
            Provider<XmlPullParser> xmlPullParserProvider) {
        assert module != null;
        this.module = module;
        assert xmlPullParserProvider != null;
        this.xmlPullParserProvider = xmlPullParserProvider;
    }

    @Override
    public FeedXmlReader get() {
        // Each get() makes a new module call, so two calls can yield two readers that both hold
        // the same parser provider. No parser is built by this method.
        return Preconditions.checkNotNull(
                module.providesFeedXmlReader(xmlPullParserProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedXmlReader> create(
            XmlModule module,
            Provider<XmlPullParser> xmlPullParserProvider) {
        return new XmlModule_ProvidesFeedXmlReaderFactory(module, xmlPullParserProvider);
    }
}
