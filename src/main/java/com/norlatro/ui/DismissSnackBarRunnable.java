/*
 * Runnable that, when run, calls `_lambda$dismissSnackBar$84` on the MainActivity given to
 * newInstance, and holds that activity reference for as long as the runnable itself is referenced.
 */
package com.norlatro.ui;

final class DismissSnackBarRunnable implements Runnable {
    private final MainActivity activity;

    private DismissSnackBarRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    private static Runnable create(final MainActivity activity) {
        return new DismissSnackBarRunnable(activity);
    }

    public static Runnable newInstance(final MainActivity activity) {
        return new DismissSnackBarRunnable(activity);
    }

    @Override
    public void run() {
        activity._lambda$dismissSnackBar$84();
    }
}
