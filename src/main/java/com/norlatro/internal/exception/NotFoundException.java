/*
 * Signals a network call that returned HTTP status 404.
 */
package com.norlatro.internal.exception;

public final class NotFoundException extends DTNetworkError {

    public NotFoundException() {

        super("Network call returned code 404");
    }

}
