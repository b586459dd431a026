/*
 * Resolves the container, secondary text, icon and main text views of a NoItemsDrawerHolder row by
 * resource id, assigns them to the holder's fields, and clears them on unbind.
 */
package com.norlatro.ui.adapter.drawer.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class NoItemsDrawerHolder$$ViewBinder<T extends NoItemsDrawerHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        // The extra field reads from the text_additional id, while text reads from
        // notification_text, so the two labels come from separate views.
        view = finder.findRequiredView(source, R.id.text_additional, "field 'extra'");
        target.extra = finder.castView(view, R.id.text_additional, "field 'extra'");
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.notification_text, "field 'text'");
        target.text = finder.castView(view, R.id.notification_text, "field 'text'");
    }

    /**
     * After unbind these fields are null, so calling the holder's bind again would throw a
     * NullPointerException.
     */
    @Override public void unbind(T target) {
        target.container = null;
        target.extra = null;
        target.icon = null;
        target.text = null;
    }
}
