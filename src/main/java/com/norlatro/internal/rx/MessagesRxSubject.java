package com.norlatro.internal.rx;

/**
 * Posted when outgoing messages were stored and wait to be sent.
 */
public class MessagesRxSubject extends RxSubject<Void> {
}
