/*
 * Action1 bound to one MainActivity that casts each item to Throwable and hands it to that
 * activity's logoutStep8; other item types fail the cast.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class LogoutStep8ErrorAction implements Action1 {
  private final MainActivity activity;

  private LogoutStep8ErrorAction(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object o) {
    activity.logoutStep8((Throwable) o);
  }

  public static Action1 create(MainActivity activity) {
    return new LogoutStep8ErrorAction(activity);
  }
}
