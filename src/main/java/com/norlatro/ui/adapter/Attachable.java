/*
 * Contract for objects that install themselves onto a target of type T.
 */
package com.norlatro.ui.adapter;

public interface Attachable<T> {
    void attachTo(T t);
}
