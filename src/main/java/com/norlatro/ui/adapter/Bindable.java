/*
 * Contract for filling an object from a single value of type T.
 */
package com.norlatro.ui.adapter;

public interface Bindable<T> {
    void bind(T t);
}
