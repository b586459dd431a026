/*
 * Stateless Func1 that unboxes a Boolean and boxes it again, so it returns the canonical
 * Boolean.TRUE or Boolean.FALSE.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class UnboxBoolean implements Func1 {
    private static final UnboxBoolean instance = new UnboxBoolean();

    private UnboxBoolean() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A null input throws NullPointerException on booleanValue. For example, new Boolean(true)
        // comes back as Boolean.TRUE.
        return Boolean.valueOf(((Boolean) obj).booleanValue());
    }
}
