/*
 * RxJava Func1 that casts each item to Long and returns whatever `_lambda$onDrawerItemClicked$71`
 * on the captured MainActivity returns, mapping one stream value to another.
 */
package com.norlatro.ui;

import rx.functions.Func1;

final class DrawerItemClickFunc implements Func1 {
    private final MainActivity activity;

    private DrawerItemClickFunc(final MainActivity activity) {
        this.activity = activity;
    }

    private static Func1 create(final MainActivity activity) {
        return new DrawerItemClickFunc(activity);
    }

    public static Func1 newInstance(final MainActivity activity) {
        return new DrawerItemClickFunc(activity);
    }

    @Override
    public Object call(final Object any) {
        // The result goes out as a raw Object, so the downstream consumer must know its type.
        return activity._lambda$onDrawerItemClicked$71((Long) any);
    }
}
