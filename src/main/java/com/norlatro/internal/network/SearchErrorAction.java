/*
 * An Action1 that casts each value to Throwable and passes it to a method on the RxApiHelper given
 * at creation.
 */
package com.norlatro.internal.network;

import rx.functions.Action1;

final class SearchErrorAction implements Action1 {
  private final RxApiHelper helper;

  private SearchErrorAction(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public void call(Object value) {
    helper._lambda$getSearch$62((Throwable) value);
  }

  private static Action1 get$Lambda(RxApiHelper helper) {
    return new SearchErrorAction(helper);
  }

  public static Action1 lambdaFactory$(RxApiHelper helper) {
    return new SearchErrorAction(helper);
  }
}
