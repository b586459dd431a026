/*
 * Supplies an XmlPullParser to the Dagger graph. It wraps the factory provider in a Lazy and asks
 * the module to create a parser from it. Any null result is rejected, and XML library errors reach
 * callers as RuntimeExceptions from the module.
 */
package com.norlatro.injection;

import dagger.internal.DoubleCheckLazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class XmlModule_ProvidesXmlPullParserFactory implements Factory<XmlPullParser> {
    private final XmlModule module;
    private final Provider<XmlPullParserFactory> factoryProvider;

    public XmlModule_ProvidesXmlPullParserFactory(
            XmlModule module,
            Provider<XmlPullParserFactory> factoryProvider) {
        assert module != null;
        this.module = module;
        assert factoryProvider != null;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public XmlPullParser get() {
        return Preconditions.checkNotNull(
                module.providesXmlPullParser(DoubleCheckLazy.create(factoryProvider)),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<XmlPullParser> create(
            XmlModule module,
            Provider<XmlPullParserFactory> factoryProvider) {
        return new XmlModule_ProvidesXmlPullParserFactory(module, factoryProvider);
    }
}
