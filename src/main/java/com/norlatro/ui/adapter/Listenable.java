/*
 * Contract for objects that accept a single listener of type T.
 */
package com.norlatro.ui.adapter;

public interface Listenable<T> {
    void setListener(T listener);
}
