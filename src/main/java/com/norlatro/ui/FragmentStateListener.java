package com.norlatro.ui;

import com.norlatro.ui.fragment.ChildFragment;

/**
 * Callbacks with which a {@link ChildFragment} notifies the Activity (or {@link FragmentContainer})
 * it belongs to about its state.
 */
public interface FragmentStateListener {
    /**
     * Notifies the host that the given Fragment has been settled in its layout hierarchy.
     */
    void onFragmentSettled(ChildFragment fragment);

    /**
     * Notifies the host that the given Fragment is going to be attached to its layout hierarchy.
     */
    void onFragmentSettling(ChildFragment fragment);
}
