/*
 * Integer constants for viewer and editor modes, 0 and 1.
 */
package com.norlatro.ui.deprecated;

public interface Editor {
    public final static int MODE_VIEWER = 0, MODE_EDITOR = 1;
}
