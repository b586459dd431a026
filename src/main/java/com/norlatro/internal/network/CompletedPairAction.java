/*
 * An RxJava Action1 bound to one RxApiHelper; each value it receives is cast to a support-library
 * Pair and handed to that helper.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class CompletedPairAction implements Action1 {
  private final RxApiHelper helper;

  private CompletedPairAction(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public void call(Object value) {
    helper._lambda$getCompleted$7((Pair) value);
  }

  private static Action1 get$Lambda(RxApiHelper helper) {
    return new CompletedPairAction(helper);
  }

  /**
   * Returns a new wrapper on each call rather than a shared one.
   */
  public static Action1 lambdaFactory$(RxApiHelper helper) {
    return new CompletedPairAction(helper);
  }
}
