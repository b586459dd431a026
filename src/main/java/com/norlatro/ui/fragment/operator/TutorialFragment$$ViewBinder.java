/*
 * Binds the tutorial fragment's three TextView fields to views in the fragment's layout, then
 * clears them again. Each view is looked up as required by its id and cast to TextView before it
 * is assigned; unbind sets the same three fields back to null.
 */
package com.norlatro.ui.fragment.operator;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;

/**
 * Generated view binder for the tutorial fragment
 */
public class TutorialFragment$$ViewBinder<T extends TutorialFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The string argument names the field in the message raised when the id is missing or the cast
    // fails.
    View action = (View) finder.findRequiredView(source, R.id.tutorial_action, "field 'action'");
    target.action = (TextView) finder.castView(action, R.id.tutorial_action, "field 'action'");
    View title = (View) finder.findRequiredView(source, R.id.tutorial_title, "field 'title'");
    target.title = (TextView) finder.castView(title, R.id.tutorial_title, "field 'title'");
    View description = (View) finder.findRequiredView(source, R.id.tutorial_description, "field 'description'");
    target.description = (TextView) finder.castView(description, R.id.tutorial_description, "field 'description'");

  }

  @Override
  public void unbind(T target) {
    target.action = null;
    target.title = null;
    target.description = null;

  }
}
