/*
 * An Action1 that casts each received value to Throwable and forwards it to the RxApiHelper
 * supplied at construction.
 */
package com.norlatro.internal.network;

import rx.functions.Action1;

final class TaskErrorAction implements Action1 {
  private final RxApiHelper helper;

  private TaskErrorAction(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public void call(Object value) {
    helper._lambda$getTask$67((Throwable) value);
  }

  private static Action1 get$Lambda(RxApiHelper helper) {
    return new TaskErrorAction(helper);
  }

  public static Action1 lambdaFactory$(RxApiHelper helper) {
    return new TaskErrorAction(helper);
  }
}
