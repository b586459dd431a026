/*
 * Action0 bound to one MainActivity that takes no item and calls logoutStep6 on that activity each
 * time it runs.
 */
package com.norlatro.ui;

import rx.functions.Action0;

final class LogoutStep6Action implements Action0 {
  private final MainActivity activity;

  private LogoutStep6Action(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void call() {
    activity.logoutStep6();
  }

  public static Action0 create(MainActivity activity) {
    return new LogoutStep6Action(activity);
  }
}
