/*
 * Stateless Action1 that casts each item to MainActivity and passes it to the static logoutStep5;
 * create returns one shared instance.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class LogoutStep5Action implements Action1 {
  private static final LogoutStep5Action instance = new LogoutStep5Action();

  private LogoutStep5Action() {
  }

  @Override public void call(Object o) {
    MainActivity.logoutStep5((MainActivity) o);
  }

  public static Action1 create() {
    return instance;
  }
}
