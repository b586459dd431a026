/*
 * Carries a network call's numeric status code, and optionally a message, in its exception text.
 */
package com.norlatro.internal.exception;

public final class UnknownNetworkException extends DTNetworkError {

    public UnknownNetworkException(int code) {

        super(String.format("Network call returned code %d", code));
    }

    public UnknownNetworkException(int code, String message) {

        super(String.format("Network call returned code %d: %s", code, message));
    }
}
