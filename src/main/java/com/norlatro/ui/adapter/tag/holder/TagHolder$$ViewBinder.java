/*
 * Connects a TagHolder's three view fields to the views with matching ids inside its item layout,
 * and sets them back to null on unbind.
 */
package com.norlatro.ui.adapter.tag.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class TagHolder$$ViewBinder<T extends TagHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup is required and then cast to the field's widget type, so a layout that lacks
        // one of these ids, or uses another view type for it, fails here.
        view = finder.findRequiredView(source, R.id.item_tag_container, "field 'container'");
        target.container = ((LinearLayout) finder.castView(view, R.id.item_tag_container, "field 'container'"));
        view = finder.findRequiredView(source, R.id.item_tag_remove, "field 'removeButton'");
        target.removeButton = ((ImageView) finder.castView(view, R.id.item_tag_remove, "field 'removeButton'"));
        view = finder.findRequiredView(source, R.id.item_tag_text, "field 'name'");
        target.name = ((TextView) finder.castView(view, R.id.item_tag_text, "field 'name'"));
    }

    @Override public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.container = null;
        target.removeButton = null;
        target.name = null;
    }
}
