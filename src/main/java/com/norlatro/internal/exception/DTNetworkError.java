package com.norlatro.internal.exception;

/**
 * Base exception for errors raised by network calls.
 */
public abstract class DTNetworkError extends IllegalStateException {

    /**
     * Unchecked, since it extends IllegalStateException, so callers need no throws clause.
     */
    public DTNetworkError(String detailMessage) {

        super(detailMessage);
    }

    public DTNetworkError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
