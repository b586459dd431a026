/*
 * Stateless DialogInterface.OnClickListener kept as one shared instance; each click passes the
 * dialog and the clicked button or item index to the static TaskFragment$12$1._lambda$onDateSet$0.
 */
package com.norlatro.ui.fragment;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class TaskFragment$12$1$$Lambda$1 implements DialogInterface.OnClickListener {
    private static final TaskFragment$12$1$$Lambda$1 instance = new TaskFragment$12$1$$Lambda$1();

    private TaskFragment$12$1$$Lambda$1() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialogInterface, int i) {
        TaskFragment$12$1._lambda$onDateSet$0(dialogInterface, i);
    }
}
