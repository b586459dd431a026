package com.norlatro.internal.rx;

/**
 * Entity created or received: a SyncableModel, or a Feed from the server.
 */
public class EntityCreateRxSubject extends RxSubject<Object> {
}
