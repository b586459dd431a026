/*
 * Stateless Action1 that casts each item to MainActivity and passes it to the static logoutStep2;
 * create returns one shared instance.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class LogoutStep2Action implements Action1 {
  private static final LogoutStep2Action instance = new LogoutStep2Action();

  private LogoutStep2Action() {
  }

  @Override public void call(Object o) {
    MainActivity.logoutStep2((MainActivity) o);
  }

  public static Action1 create() {
    return instance;
  }
}
