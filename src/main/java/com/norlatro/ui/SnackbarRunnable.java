/*
 * Runnable that stores a message, an int duration, an action text and a click listener. When run,
 * it passes all four unchanged, in that order, to `_lambda$snackbar$83` on the captured
 * MainActivity.
 */
package com.norlatro.ui;

import android.view.View;

final class SnackbarRunnable implements Runnable {
    private final MainActivity activity;
    private final CharSequence message;
    /**
     * The duration is passed through exactly as given, with no range check or default applied
     * here.
     */
    private final int duration;
    private final String actionText;
    /**
     * The listener can be whatever the caller supplied, including null, because this class does
     * not check it.
     */
    private final View.OnClickListener listener;

    private SnackbarRunnable(final MainActivity activity, final CharSequence message, final int duration, final String actionText, final View.OnClickListener listener) {
        this.activity = activity;
        this.message = message;
        this.duration = duration;
        this.actionText = actionText;
        this.listener = listener;
    }

    private static Runnable create(final MainActivity activity, final CharSequence message, final int duration, final String actionText, final View.OnClickListener listener) {
        return new SnackbarRunnable(activity, message, duration, actionText, listener);
    }

    public static Runnable newInstance(final MainActivity activity, final CharSequence message, final int duration, final String actionText, final View.OnClickListener listener) {
        return new SnackbarRunnable(activity, message, duration, actionText, listener);
    }

    @Override
    public void run() {
        // All four values are read from the final fields set by newInstance, so running the same
        // runnable twice repeats the same call.
        activity._lambda$snackbar$83(message, duration, actionText, listener);
    }
}
