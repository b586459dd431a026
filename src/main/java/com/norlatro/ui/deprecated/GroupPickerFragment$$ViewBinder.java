/*
 * Binds GroupPickerFragment's empty-state text and recycler list to their layout ids, and sets
 * both to null on unbind.
 */
package com.norlatro.ui.deprecated;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.widget.EmptyRecyclerView;

public class GroupPickerFragment$$ViewBinder<T extends GroupPickerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Both lookups are required and cast, so the layout passed in must hold fcg_empty as a
        // TextView and fcg_list as an EmptyRecyclerView.
        view = finder.findRequiredView(source, R.id.fcg_empty, "field 'emptyView'");
        target.emptyView = ((TextView) finder.castView(view, R.id.fcg_empty, "field 'emptyView'"));
        view = finder.findRequiredView(source, R.id.fcg_list, "field 'listView'");
        target.listView = ((EmptyRecyclerView) finder.castView(view, R.id.fcg_list, "field 'listView'"));
    }

    @Override
    public void unbind(T target) {
        target.emptyView = null;
        target.listView = null;
    }
}
