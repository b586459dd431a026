package com.norlatro.ui;

/**
 * Interface for the objects whose content can be refreshed on demand.
 */
public interface Refreshable {
    /**
     * Refreshes the content of this object.
     */
    void refresh();
}
