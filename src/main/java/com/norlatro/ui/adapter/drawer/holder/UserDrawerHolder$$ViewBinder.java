/*
 * Looks up the avatar, container and label views of a user drawer row by resource id, casts avatar
 * to AvatarView, assigns all three views to the holder, and clears them on unbind.
 */
package com.norlatro.ui.adapter.drawer.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.widget.AvatarView;

public class UserDrawerHolder$$ViewBinder<T extends UserDrawerHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This is a required lookup: if the row layout lacks the avatar id, binding fails with the
        // quoted field name.
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        view = finder.findRequiredView(source, R.id.notification_text, "field 'text'");
        target.text = finder.castView(view, R.id.notification_text, "field 'text'");
    }

    @Override public void unbind(T target) {
        target.avatar = null;
        target.container = null;
        target.text = null;
    }
}
