package com.norlatro.internal.exception;

/**
 * A network call was attempted but the network was not available.
 */
public final class NetworkNotAvailableException extends DTNetworkError {

    public NetworkNotAvailableException() {

        super("Network is unavailable");
    }

    /**
     * Keeps the underlying failure as the cause and uses the same message.
     */
    public NetworkNotAvailableException(Throwable throwable) {

        super("Network is unavailable", throwable);
    }
}
