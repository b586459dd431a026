/*
 * Stateless Func1 that casts each item to Long and returns the result of the static
 * showLogoutDialogStep; create returns one shared instance.
 */
package com.norlatro.ui;

import rx.functions.Func1;

final class ShowLogoutDialogFunc implements Func1 {
  private static final ShowLogoutDialogFunc instance = new ShowLogoutDialogFunc();

  private ShowLogoutDialogFunc() {
  }

  @Override public Object call(Object o) {
    return MainActivity.showLogoutDialogStep((Long) o);
  }

  public static Func1 create() {
    return instance;
  }
}
