/*
 * Marks a type that supplies a Patcher to apply patches to itself.
 */
package com.norlatro.model.collections;

public interface Patchable {
    Patcher patch();
}
