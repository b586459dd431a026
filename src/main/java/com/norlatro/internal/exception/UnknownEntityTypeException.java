package com.norlatro.internal.exception;

/**
 * An entity of an unknown type was encountered.
 */
public final class UnknownEntityTypeException extends RuntimeException {

    /**
     * Extends RuntimeException, not DTNetworkError, so catching DTNetworkError does not catch it.
     */
    public UnknownEntityTypeException(String entity) {
        super(String.format("Unknown entity type %s", entity));
    }
}
