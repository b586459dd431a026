package com.norlatro.ui;

import android.support.v4.view.ViewPager;

/**
 * Wrapper interface for the View that represents the tabs of an associated {@link ViewPager}.
 */
public interface TabsContainer {
    /**
     * Sets the {@link ViewPager} that we are going to work with.
     */
    void fromViewPager(ViewPager viewPager);

    /**
     * Shows the tabs, in case that they are hidden
     */
    void showTabs();

    /**
     * Hides the tabs, in case that they are shown
     */
    void hideTabs();

    /**
     * Returns true if the tabs are hidden from the user
     */
    boolean areTabsHidden();

    /**
     * Clears the tabs
     */
    void clearTabs();
}
