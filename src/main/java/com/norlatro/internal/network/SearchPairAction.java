/*
 * An Action1 bound to an RxApiHelper; every value is cast to Pair and handed to that helper,
 * returning nothing.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class SearchPairAction implements Action1 {
  private final RxApiHelper helper;

  private SearchPairAction(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public void call(Object value) {
    helper._lambda$getSearch$64((Pair) value);
  }

  private static Action1 get$Lambda(RxApiHelper helper) {
    return new SearchPairAction(helper);
  }

  public static Action1 lambdaFactory$(RxApiHelper helper) {
    return new SearchPairAction(helper);
  }
}
