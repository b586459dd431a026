/*
 * Builds a three-step XML parsing chain: a pull-parser factory, parsers made from it, and a
 * FeedXmlReader that is given a parser provider. Creation failures from the XML library are
 * converted into unchecked RuntimeExceptions with fixed messages, so callers need no
 * checked-exception handling.
 */
package com.norlatro.injection;

import com.norlatro.internal.xml.FeedXmlReader;

import dagger.Lazy;

import javax.inject.Provider;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class XmlModule {
    FeedXmlReader providesFeedXmlReader(Provider<XmlPullParser> xmlPullParserProvider) {
        // The Provider itself is passed on, so building the reader creates no parser here.
        return FeedXmlReader.newInstance(xmlPullParserProvider);
    }

    XmlPullParser providesXmlPullParser(Lazy<XmlPullParserFactory> lazyFactory) {
        try {
            // The Lazy creates the factory only when get() is first called on it.
            return lazyFactory.get().newPullParser();
        } catch (XmlPullParserException exception) {
            throw new RuntimeException("Could not create xml pull parser");
        }
    }

    XmlPullParserFactory providesXmlPullParserFactory() {
        try {
            return XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException exception) {
            throw new RuntimeException("Could not create xml parser factory");
        }
    }
}
