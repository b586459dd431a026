/*
 * Named, iterable wrapper over a model collection that can be patched and edited; Jackson
 * serializes it as just the wrapped collection, through @JsonValue.
 */
package com.norlatro.model.collections;

import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Collection;

public interface Wrapper<MODEL, PARENT, COLLECTION extends Collection<MODEL>>
        extends Editable<MODEL>, Patchable, Iterable<MODEL> {

    @JsonValue
    COLLECTION decoratedCollection();

    MODEL get(final Id id);

    boolean has(final Id id);

    String name();

    int size();

    Wrapper with(final PARENT parentModel);
}
