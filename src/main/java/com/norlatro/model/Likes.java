/*
 * Wraps a list of Like entries for iteration only; Jackson reads and writes it as a bare JSON
 * array through create and getDecorated.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Iterator;
import java.util.List;

public final class Likes implements Iterable<Like> {

    private List<Like> decorated;

    protected Likes(List<Like> contacts) {
        // The list is stored as given, without copying.
        this.decorated = contacts;
    }

    @JsonIgnore
    @Override
    public Iterator<Like> iterator() {
        return decorated.iterator();
    }

    @JsonValue
    protected List<Like> getDecorated() {
        return decorated;
    }

    @JsonCreator
    public static Likes create(List<Like> contact) {
        return new Likes(contact);
    }

}
