/*
 * Static binding adapter that copies an indicator item's selected flag and style onto an
 * IndicatorView.
 */
package com.norlatro.ui.presenter.databinding;

import com.norlatro.ui.adapter.indicator.item.IndicatorItem;
import com.norlatro.widget.IndicatorView;

/**
 * @description Projects widget的BindingAdapter
 */

public class ProjectItemBindingAdapter {
    public static void bindIndicator(IndicatorView view, IndicatorItem indicator) {
        // A null indicator leaves the view's current checked state and style untouched.
        if (indicator != null) {
            view.setChecked(indicator.selected());
            view.setEntityStyle(indicator.style());
        }
    }
}
