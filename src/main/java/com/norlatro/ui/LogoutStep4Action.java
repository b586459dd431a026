/*
 * Action1 bound to one MainActivity: each item is cast to MainActivity and passed to the bound
 * activity's logoutStep4, so two activities are involved.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class LogoutStep4Action implements Action1 {
  private final MainActivity activity;

  private LogoutStep4Action(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object o) {
    activity.logoutStep4((MainActivity) o);
  }

  public static Action1 create(MainActivity activity) {
    return new LogoutStep4Action(activity);
  }
}
