/*
 * An RxJava Action1 that casts each received value to Throwable and forwards it to the RxApiHelper
 * instance captured at construction.
 */
package com.norlatro.internal.network;

import rx.functions.Action1;

final class CompletedErrorAction implements Action1 {
  private final RxApiHelper helper;

  private CompletedErrorAction(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public void call(Object value) {
    // A value that is not a Throwable fails here with ClassCastException.
    helper._lambda$getCompleted$5((Throwable) value);
  }

  private static Action1 get$Lambda(RxApiHelper helper) {
    return new CompletedErrorAction(helper);
  }

  public static Action1 lambdaFactory$(RxApiHelper helper) {
    return new CompletedErrorAction(helper);
  }
}
