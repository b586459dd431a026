/*
 * Base for the presenter's view states. A subclass must report its StateType, and every other hook
 * defaults to zero, null or doing nothing.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.DateTimeStruct;

public abstract class State {
    public abstract StateType type();

    public int size() {
        return 0;
    }

    public int findPosition() {
        return 0;
    }

    public void onPageSelected(int position) {
    }

    public DateTimeStruct getCurrentDate(boolean hasTime) {
        return null;
    }

    public void destroy() {
    }
}
