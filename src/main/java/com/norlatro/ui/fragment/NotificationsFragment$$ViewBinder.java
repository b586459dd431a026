/*
 * Butter Knife view binder for NotificationsFragment. bind() looks up the recycler, refresh
 * container and empty views by resource id in the source and stores them on the target. unbind()
 * clears those same three fields.
 */
package com.norlatro.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.widget.EmptyRecyclerView;

public class NotificationsFragment$$ViewBinder<T extends NotificationsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing from the source; the quoted field name
        // goes into that failure message.
        View view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        // castView checks that the found view really is an EmptyRecyclerView before it is stored
        // in the field.
        target.recyclerView = (EmptyRecyclerView) finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.refresh_container, "field 'refreshView'");
        // The refresh container is stored as a SwipeRefreshLayout; a layout using another class
        // under this id fails here.
        target.refreshView = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_container, "field 'refreshView'");
        view = (View) finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
        target.emptyView = (LinearLayout) finder.castView(view, R.id.empty, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null drops the fragment's references to the views after unbinding.
        target.recyclerView = null;
        target.refreshView = null;
        target.emptyView = null;
    }
}
