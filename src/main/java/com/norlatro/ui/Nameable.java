package com.norlatro.ui;

/**
 * Any object that exposes a name.
 */
public interface Nameable {
    /**
     * The name of this object.
     */
    String name();
}
