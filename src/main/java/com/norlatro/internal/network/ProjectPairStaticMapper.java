/*
 * A stateless singleton Func1 that casts its input to Pair and returns a static RxApiHelper
 * method's result for it.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class ProjectPairStaticMapper implements Func1 {
  private ProjectPairStaticMapper() {}

  private static final ProjectPairStaticMapper INSTANCE = new ProjectPairStaticMapper();

  @Override
  public Object call(Object value) {
    return RxApiHelper._lambda$getProject$54((Pair) value);
  }

  public static Func1 lambdaFactory$() {
    return INSTANCE;
  }
}
