package com.norlatro.ui.adapter.indicator.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.widget.IndicatorView;

/**
 * Looks up the item_indicator_indicator view in the source, casts it and stores it in the holder's
 * indicator field; unbind clears that field again.
 */
public class IndicatorHolder$$ViewBinder<T extends IndicatorHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_indicator_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.item_indicator_indicator, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
  }
}
