/*
 * Looks up R.id.fragment_crop_cropper in the source, casts it to CropImageView and stores it in
 * CropViewFragment's cropView; findRequiredView fails if the view is absent, and unbind sets the
 * field back to null.
 */
package com.norlatro.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropViewFragment$$ViewBinder<T extends CropViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_crop_cropper, "field 'cropView'");
    target.cropView = (CropImageView) finder.castView(view, R.id.fragment_crop_cropper, "field 'cropView'");
  }

  @Override public void unbind(final T target) {
    target.cropView = null;
  }
}
