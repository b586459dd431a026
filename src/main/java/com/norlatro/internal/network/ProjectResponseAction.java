/*
 * An Action1 bound to one RxApiHelper that casts each value to a Retrofit Response and passes it
 * to the helper, with no return value.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Action1;

final class ProjectResponseAction implements Action1 {
  private final RxApiHelper helper;

  private ProjectResponseAction(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public void call(Object value) {
    helper._lambda$getProject$55((Response) value);
  }

  private static Action1 get$Lambda(RxApiHelper helper) {
    return new ProjectResponseAction(helper);
  }

  public static Action1 lambdaFactory$(RxApiHelper helper) {
    return new ProjectResponseAction(helper);
  }
}
