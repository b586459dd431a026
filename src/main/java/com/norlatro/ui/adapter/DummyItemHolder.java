/*
 * Contract for holders that check, clear and remove dummy entries by id.
 */
package com.norlatro.ui.adapter;

import com.norlatro.model.Id;

public interface DummyItemHolder {
    boolean isDummy(int id);

    void clearDummies();

    void removeDummy(Id dummyId);
}
