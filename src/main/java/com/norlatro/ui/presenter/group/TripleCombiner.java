/*
 * Stateless Func3 that builds a Triple from three Map items in the order they are passed; any Map
 * implementation passes the raw casts, and one shared instance is reused.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.Triple;

import java.util.Map;

import rx.functions.Func3;

final class TripleCombiner implements Func3 {

    private static final TripleCombiner instance = new TripleCombiner();

    private TripleCombiner() {
        // Instantiation is not allowed
    }

    public static Func3 create() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2, Object o3) {
        return Triple.create((Map) o, (Map) o2, (Map) o3);
    }
}
