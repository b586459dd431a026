/*
 * Stateless Action1 that casts each item to MainActivity and passes it to the static logoutStep3;
 * create returns one shared instance.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class LogoutStep3Action implements Action1 {
  private static final LogoutStep3Action instance = new LogoutStep3Action();

  private LogoutStep3Action() {
  }

  @Override public void call(Object o) {
    MainActivity.logoutStep3((MainActivity) o);
  }

  public static Action1 create() {
    return instance;
  }
}
