/*
 * Applies Patch objects to a collection; consume reports whether a given patch was handled or
 * ignored.
 */
package com.norlatro.model.collections;

import com.norlatro.model.patch.Patch;

public interface Patcher {
    void add(Patch patch) throws RuntimeException;

    boolean consume(Patch patch) throws RuntimeException;

    void remove(Patch patch) throws RuntimeException;

    void update(Patch patch) throws RuntimeException;
}
