/*
 * Action1 bound to one MainActivity: each item is cast to MainActivity and passed to the bound
 * activity's logoutStep7, so two activities are involved.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class LogoutStep7Action implements Action1 {
  private final MainActivity activity;

  private LogoutStep7Action(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object o) {
    activity.logoutStep7((MainActivity) o);
  }

  public static Action1 create(MainActivity activity) {
    return new LogoutStep7Action(activity);
  }
}
