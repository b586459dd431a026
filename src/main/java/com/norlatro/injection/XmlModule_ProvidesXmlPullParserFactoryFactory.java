/*
 * Supplies an XmlPullParserFactory to the Dagger graph by calling the module on each get(). A null
 * factory is rejected. If the library cannot create a factory, the module throws a
 * RuntimeException.
 */
package com.norlatro.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.xmlpull.v1.XmlPullParserFactory;

public final class XmlModule_ProvidesXmlPullParserFactoryFactory
        implements Factory<XmlPullParserFactory> {
    private final XmlModule module;

    public XmlModule_ProvidesXmlPullParserFactoryFactory(XmlModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public XmlPullParserFactory get() {
        // Nothing is cached here, so each call can produce a fresh factory unless the binding is
        // scoped elsewhere.
        return Preconditions.checkNotNull(
                module.providesXmlPullParserFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<XmlPullParserFactory> create(XmlModule module) {
        return new XmlModule_ProvidesXmlPullParserFactoryFactory(module);
    }
}
