/*
 * Signals a network call that returned HTTP status 403.
 */
package com.norlatro.internal.exception;

public final class PermissionDeniedException extends DTNetworkError {

    public PermissionDeniedException() {

        super("Network call returned code 403");
    }
}
