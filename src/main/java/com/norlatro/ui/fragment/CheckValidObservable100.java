/*
 * Adapts a TaskFragment to RxJava's one-argument Action1 so it can receive emitted values. Each
 * value is cast to Map and handed to the fragment's _lambda$checkValidObservable$100 method.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Map;

import rx.functions.Action1;

final class CheckValidObservable100 implements Action1 {
    private final TaskFragment fragment;

    private CheckValidObservable100(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action1 create(TaskFragment taskFragment) {
        return new CheckValidObservable100(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new CheckValidObservable100(taskFragment);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        // A value that is not a Map fails here with ClassCastException; a null passes the cast and
        // reaches the fragment as is.
        this.fragment._lambda$checkValidObservable$100((Map) obj);
    }
}
