/*
 * Finds the four views of a generic drawer row by resource id, casts each one to the type of the
 * target field and stores it, and nulls all four on unbind.
 */
package com.norlatro.ui.adapter.drawer.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class GenericDrawerHolder$$ViewBinder<T extends GenericDrawerHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: if the row layout lacks any of these ids, bind fails with the
        // quoted field name in the message.
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.notification_text, "field 'text'");
        target.text = finder.castView(view, R.id.notification_text, "field 'text'");
        view = finder.findRequiredView(source, R.id.mark, "field 'mark'");
        target.mark = finder.castView(view, R.id.mark, "field 'mark'");
    }

    /**
     * Clearing the fields drops the holder's references to the row views.
     */
    @Override public void unbind(T target) {
        target.container = null;
        target.icon = null;
        target.text = null;
        target.mark = null;
    }
}
