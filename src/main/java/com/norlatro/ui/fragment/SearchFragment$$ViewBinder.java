/*
 * Looks up the three views that SearchFragment's @Bind fields need in the given source and assigns
 * each one, cast to its field's type. unbind clears the same three fields so the fragment drops
 * its view references.
 */
package com.norlatro.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.widget.EmptyRecyclerView;

public class SearchFragment$$ViewBinder<T extends com.norlatro.ui.fragment.SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so a layout
    // missing any of these ids stops binding.
    view = (View) finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.emptyView = (LinearLayout) finder.castView(view, R.id.empty, "field 'emptyView'");
    view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = (EmptyRecyclerView) finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refresh_container, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_container, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(final T target) {
    target.emptyView = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
