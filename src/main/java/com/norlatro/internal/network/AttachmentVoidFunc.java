/*
 * Wraps the static RxApiHelper._lambda$null$113 as an RxJava Func1. Each emitted Void item is
 * mapped to whatever that method returns, combined with the one Attachment captured when
 * lambdaFactory$ was called.
 */
package com.norlatro.internal.network;

import com.norlatro.model.task.Attachment;

import rx.functions.Func1;

final class AttachmentVoidFunc implements Func1 {
    /**
     * Fixed per instance, so every item in the chain is mapped against this same Attachment.
     */
    private final Attachment attachment;

    private AttachmentVoidFunc(Attachment attachment) {
        this.attachment = attachment;
    }

    private static Func1 get$Lambda(Attachment attachment) {
        return new AttachmentVoidFunc(attachment);
    }

    public static Func1 lambdaFactory$(Attachment attachment) {
        return new AttachmentVoidFunc(attachment);
    }

    @Override
    public Object call(Object obj) {
        return RxApiHelper._lambda$null$113(this.attachment, (Void) obj);
    }
}
