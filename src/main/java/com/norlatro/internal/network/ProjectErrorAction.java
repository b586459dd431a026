/*
 * An RxJava Action1 that casts each value to Throwable and passes it to a method of the
 * RxApiHelper supplied at construction.
 */
package com.norlatro.internal.network;

import rx.functions.Action1;

final class ProjectErrorAction implements Action1 {
  private final RxApiHelper helper;

  private ProjectErrorAction(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public void call(Object value) {
    helper._lambda$getProject$51((Throwable) value);
  }

  private static Action1 get$Lambda(RxApiHelper helper) {
    return new ProjectErrorAction(helper);
  }

  public static Action1 lambdaFactory$(RxApiHelper helper) {
    return new ProjectErrorAction(helper);
  }
}
