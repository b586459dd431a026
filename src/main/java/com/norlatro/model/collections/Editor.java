/*
 * Chainable add, remove and update calls on models, plus commit.
 */
package com.norlatro.model.collections;

public interface Editor<MODEL> {
    Editor<MODEL> add(MODEL model);

    void commit();

    Editor<MODEL> remove(MODEL model);

    Editor<MODEL> update(MODEL model);
}
