/*
 * Contract for components that switch between VIEW and EDIT modes and report the current one.
 */
package com.norlatro.ui.adapter;

public interface Editor {
    enum Mode {VIEW, EDIT}

    void setMode(Mode mode);

    Mode mode();
}
