/*
 * Turns an RxApiHelper method into an Action1: each value is cast to Pair and delivered to the
 * helper captured when the object was made.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class ProjectPairAction implements Action1 {
  private final RxApiHelper helper;

  private ProjectPairAction(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public void call(Object value) {
    helper._lambda$getProject$53((Pair) value);
  }

  private static Action1 get$Lambda(RxApiHelper helper) {
    return new ProjectPairAction(helper);
  }

  public static Action1 lambdaFactory$(RxApiHelper helper) {
    return new ProjectPairAction(helper);
  }
}
