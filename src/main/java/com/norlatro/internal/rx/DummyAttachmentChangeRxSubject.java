package com.norlatro.internal.rx;

import com.norlatro.model.Id;

/**
 * Id of a dummy attachment that was added to or removed from DummyAttachmentBank.
 */
public class DummyAttachmentChangeRxSubject extends RxSubject<Id> {
}
