/*
 * Stateless Action1 that casts each item to Throwable and forwards it to the static
 * `MainActivity._lambda$onResume$62`. Its shared instance is returned by newInstance.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class ResumeErrorAction implements Action1 {
    private static final ResumeErrorAction instance = new ResumeErrorAction();

    private ResumeErrorAction() {
    }

    public static Action1 newInstance() {
        return instance;
    }

    @Override
    public void call(final Object any) {
        MainActivity._lambda$onResume$62((Throwable) any);
    }
}
