/*
 * Finds the style view inside a holder's item view by its id, casts it to EntityStyleView and
 * stores it in the holder's image field; unbind clears that field.
 */
package com.norlatro.ui.adapter.entity.style.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.widget.EntityStyleView;

public class EntityStyleItemHolder$$ViewBinder<T extends com.norlatro.ui.adapter.entity.style.holder.EntityStyleItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id.
    view = (View) finder.findRequiredView(source, R.id.itementitystyle_image, "field 'image'");
    target.image = (EntityStyleView) finder.castView(view, R.id.itementitystyle_image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
