/*
 * Binds the handle image, container and label views of a project drawer row by resource id to the
 * holder's fields, and nulls them on unbind.
 */
package com.norlatro.ui.adapter.drawer.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class ProjectDrawerHolder$$ViewBinder<T extends ProjectDrawerHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.handle, "field 'handle'");
        target.handle = finder.castView(view, R.id.handle, "field 'handle'");
        // The container is cast to RelativeLayout here, so the view behind the container id must
        // be a RelativeLayout or the cast fails with the field name in the error.
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        view = finder.findRequiredView(source, R.id.notification_text, "field 'text'");
        target.text = finder.castView(view, R.id.notification_text, "field 'text'");
    }

    @Override public void unbind(T target) {
        target.handle = null;
        target.container = null;
        target.text = null;
    }
}
