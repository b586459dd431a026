package com.norlatro.internal.rx;

import com.norlatro.internal.pubnub.PubnubCallbackEvent;

/**
 * Events of the Pubnub channel subscription.
 */
public class PubnubRxSubject extends RxSubject<PubnubCallbackEvent> {
}
