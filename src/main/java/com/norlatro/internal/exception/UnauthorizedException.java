/*
 * Signals a network call that returned HTTP status 401.
 */
package com.norlatro.internal.exception;

public final class UnauthorizedException extends DTNetworkError {

    public UnauthorizedException() {

        super("Network call returned code 401");
    }
}
