package com.norlatro.internal.exception;

import rx.exceptions.CompositeException;

import timber.log.Timber;

public class ExceptionHandler {

    /**
     * Utility method to check for an exception and only executes the
     * {@link ExceptionListener} if the specific class type is found.
     *
     * @param e             The exception that needs to be checked.
     * @param exClassName   The name of the class we are checking for.
     * @param hl            The listener that will be called if the exception exists.
     */
    public static void processException(Throwable e,
                                        String exClassName,
                                        ExceptionListener hl) {

        // Does nothing if the exception or listener is null, or if the named class is not matched.
        if (e == null ||
            hl == null ||
            !hasException(e, exClassName))
            return;

        hl.process();
    }

    // checks for the given exception class, additionally will traverse into
    // composite exceptions
    private static boolean hasException(Throwable e, String exceptionClazz) {
            try {
                // The class is looked up by name on every call. An unknown name is caught below,
                // logged and treated as no match.
                Class<?> exClass = Class.forName(exceptionClazz);

                if (exClass.isInstance(e)) return true;

                // A CompositeException also matches when one of its inner exceptions is an
                // instance, so a wrapped error still reaches the listener.
                if (e instanceof CompositeException) {
                    CompositeException ce = (CompositeException) e;
                    for (final Throwable ex : ce.getExceptions())
                        if (exClass.isInstance(ex)) return true;
                }
            } catch (Exception ce) {
                Timber.e(ce, "err");
            }
        return false;
    }

    /**
     * An interface for handling a specific class of exceptions.
     */
    public interface ExceptionListener {

        void process();
    }
}
