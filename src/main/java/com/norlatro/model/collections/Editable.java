/*
 * Marks a type that hands out an Editor to change its models.
 */
package com.norlatro.model.collections;

public interface Editable<MODEL> {
    Editor<MODEL> edit();
}
