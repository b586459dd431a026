/*
 * An Action1 holding one RxApiHelper; each call casts its value to Pair and forwards it to that
 * helper.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class ReminderPairAction implements Action1 {
  private final RxApiHelper helper;

  private ReminderPairAction(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public void call(Object value) {
    helper._lambda$getReminder$59((Pair) value);
  }

  private static Action1 get$Lambda(RxApiHelper helper) {
    return new ReminderPairAction(helper);
  }

  /**
   * Each call returns a new instance.
   */
  public static Action1 lambdaFactory$(RxApiHelper helper) {
    return new ReminderPairAction(helper);
  }
}
