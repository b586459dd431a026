package com.norlatro.internal.rx;

import com.norlatro.model.feed.FeedInfo;

/**
 * Loaded feed items; null when a load found nothing.
 */
public class FeedLoaderRxSubject extends RxSubject<FeedInfo> {
}
