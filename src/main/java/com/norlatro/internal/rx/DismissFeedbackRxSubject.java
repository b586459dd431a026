package com.norlatro.internal.rx;

import com.norlatro.model.Id;

/**
 * Id of a notification whose dismiss button was pressed.
 */
public class DismissFeedbackRxSubject extends RxSubject<Id> {
}
