/*
 * Action1 that hands each support-library Pair to _lambda$getDependency$13 on the captured
 * RxApiHelper. It runs purely for that method's effects, because an Action1 returns nothing to the
 * stream.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class DependencyPairAction implements Action1 {
    private final RxApiHelper helper;

    private DependencyPairAction(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Action1 get$Lambda(RxApiHelper rxApiHelper) {
        return new DependencyPairAction(rxApiHelper);
    }

    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new DependencyPairAction(rxApiHelper);
    }

    @Override
    public void call(Object obj) {
        // A non-Pair item fails the cast with ClassCastException before the helper is reached.
        this.helper._lambda$getDependency$13((Pair) obj);
    }
}
