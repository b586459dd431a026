/*
 * Wraps a MainActivity as an RxJava Func1: each item is cast to Void and passed to that activity's
 * logoutStep1, whose result is returned.
 */
package com.norlatro.ui;

import rx.functions.Func1;

final class LogoutStep1Func implements Func1 {
  private final MainActivity activity;

  private LogoutStep1Func(MainActivity activity) {
    this.activity = activity;
  }

  @Override public Object call(Object o) {
    return activity.logoutStep1((Void) o);
  }

  public static Func1 create(MainActivity activity) {
    return new LogoutStep1Func(activity);
  }
}
