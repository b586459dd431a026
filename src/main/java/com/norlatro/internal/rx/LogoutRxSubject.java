package com.norlatro.internal.rx;

/**
 * Reason of a logout, shown to the user.
 */
public class LogoutRxSubject extends RxSubject<String> {
}
