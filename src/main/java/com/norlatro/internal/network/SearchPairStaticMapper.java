/*
 * A shared Func1 with no fields that casts each input to Pair and returns a static RxApiHelper
 * method's result.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class SearchPairStaticMapper implements Func1 {
  private SearchPairStaticMapper() {}

  private static final SearchPairStaticMapper INSTANCE = new SearchPairStaticMapper();

  @Override
  public Object call(Object value) {
    return RxApiHelper._lambda$getSearch$65((Pair) value);
  }

  public static Func1 lambdaFactory$() {
    return INSTANCE;
  }
}
