/*
 * Extends Bindable with a bind variant that also takes an extra argument of type E.
 */
package com.norlatro.ui.adapter;

public interface BindableWithExtra<T, E> extends Bindable<T> {
    void bind(T data, E extra);
}
