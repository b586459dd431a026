package com.norlatro.ui;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

/**
 * Generic interface for the views that contain Fragments and are notified about their state.
 */
public interface FragmentContainer extends FragmentStateListener {
    /**
     * The {@link FragmentManager} to use when launching child Fragments.
     */
    FragmentManager fragmentManager();

    /**
     * The container on which the Fragments will be placed.
     */
    ViewGroup fragmentHost();
}
