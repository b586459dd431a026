package com.norlatro.ui;

/**
 * Any class that shall be displayed on the UI has to define the layout resource ID it will use.
 */
public interface Viewable {
    /**
     * The layout resource ID that this object is going to use for the displaying.
     */
    int layoutResId();
}
