/*
 * An RxJava Action1 that casts every received value to Throwable and forwards it to the
 * RxApiHelper it was built with.
 */
package com.norlatro.internal.network;

import rx.functions.Action1;

final class ReminderErrorAction implements Action1 {
  private final RxApiHelper helper;

  private ReminderErrorAction(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public void call(Object value) {
    helper._lambda$getReminder$57((Throwable) value);
  }

  private static Action1 get$Lambda(RxApiHelper helper) {
    return new ReminderErrorAction(helper);
  }

  public static Action1 lambdaFactory$(RxApiHelper helper) {
    return new ReminderErrorAction(helper);
  }
}
