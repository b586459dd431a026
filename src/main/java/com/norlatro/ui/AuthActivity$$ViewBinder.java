/*
 * Wires AuthActivity's layout into its fields. bind looks up each required view by id, casts it to
 * the field's type and stores it. It attaches click listeners that forward to the four button
 * handlers, and reads the IME action integer from resources. unbind clears the view fields
 * afterwards. bind must run after the layout is set, since every lookup is required.
 */
package com.norlatro.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlatro.app.R;

public class AuthActivity$$ViewBinder<T extends com.norlatro.ui.AuthActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, the activity itself for
   * ButterKnife.bind(activity). findRequiredView throws with the quoted description when an id is
   * missing, so a layout lacking any of these ids fails here at bind time rather than later with a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.as_buttons, "field 'buttonsView'");
    target.buttonsView = finder.castView(view, R.id.as_buttons, "field 'buttonsView'");
    view = finder.findRequiredView(source, R.id.as_inputs, "field 'inputsView'");
    target.inputsView = finder.castView(view, R.id.as_inputs, "field 'inputsView'");
    view = finder.findRequiredView(source, R.id.as_images, "field 'imagesView'");
    target.imagesView = finder.castView(view, R.id.as_images, "field 'imagesView'");
    view = finder.findRequiredView(source, R.id.as_email_input, "field 'emailInput'");
    target.emailInput = finder.castView(view, R.id.as_email_input, "field 'emailInput'");
    view = finder.findRequiredView(source, R.id.as_facebook, "field 'facebookButton' and method 'onFacebookButtonClick'");
    target.facebookButton = finder.castView(view, R.id.as_facebook, "field 'facebookButton'");
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onFacebookButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.as_forgotten, "field 'forgottenPasswordButton'");
    target.forgottenPasswordButton = finder.castView(view, R.id.as_forgotten, "field 'forgottenPasswordButton'");
    view = finder.findRequiredView(source, R.id.as_google, "field 'googleButton' and method 'onGoogleButtonClick'");
    target.googleButton = finder.castView(view, R.id.as_google, "field 'googleButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onGoogleButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.as_login, "field 'loginButton' and method 'onLoginButtonClick'");
    target.loginButton = finder.castView(view, R.id.as_login, "field 'loginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onLoginButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.as_logo, "field 'logoView'");
    target.logoView = finder.castView(view, R.id.as_logo, "field 'logoView'");
    view = finder.findRequiredView(source, R.id.as_name_input, "field 'nameInput'");
    target.nameInput = finder.castView(view, R.id.as_name_input, "field 'nameInput'");
    view = finder.findRequiredView(source, R.id.as_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.as_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.as_password_input, "field 'passwordInput'");
    target.passwordInput = finder.castView(view, R.id.as_password_input, "field 'passwordInput'");
    view = finder.findRequiredView(source, R.id.as_progress, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.as_progress, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.as_register, "field 'registerButton' and method 'onRegisterButtonClick'");
    target.registerButton = finder.castView(view, R.id.as_register, "field 'registerButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onRegisterButtonClick();
      }
    });
    // The integer is read through the context of source, so resource qualifiers can select its
    // value. It is read once here and not refreshed.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.authImeAction = res.getInteger(R.integer.auth_ime_action);
  }

  /**
   * Only the view fields are cleared. authImeAction is a primitive and keeps its value, and the
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(final T target) {
    target.buttonsView = null;
    target.inputsView = null;
    target.imagesView = null;
    target.emailInput = null;
    target.facebookButton = null;
    target.forgottenPasswordButton = null;
    target.googleButton = null;
    target.loginButton = null;
    target.logoView = null;
    target.nameInput = null;
    target.nameView = null;
    target.passwordInput = null;
    target.progressView = null;
    target.registerButton = null;
  }
}
