package com.norlatro.ui;

/**
 * Interface for the objects that need a {@link TabsContainer} associated with them.
 */
public interface TabsOperator {
    /**
     * Called to indicate that the given {@link TabsContainer} should be associated,
     * e.g. through {@link TabsContainer#fromViewPager(android.support.v4.view.ViewPager)}.
     */
    void associateTabsContainer(TabsContainer tabsContainer);
}
