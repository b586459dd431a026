/*
 * An Identifiable item that can report whether it is a dummy entry.
 */
package com.norlatro.ui.adapter;

public interface Dummy extends Identifiable {
    boolean dummy();
}
