/*
 * Builds a DummyAttachmentBank by calling its constructor directly with a change subject taken
 * from the given provider. No module is involved.
 */
package com.norlatro.internal;

import com.norlatro.internal.rx.DummyAttachmentChangeRxSubject;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DummyAttachmentBank_Factory implements Factory<DummyAttachmentBank> {

    private final Provider<DummyAttachmentChangeRxSubject> subjectProvider;

    public DummyAttachmentBank_Factory(
            Provider<DummyAttachmentChangeRxSubject> subjectProvider) {
        assert subjectProvider != null;
        this.subjectProvider = subjectProvider;
    }

    @Override
    public DummyAttachmentBank get() {
        // Each get() constructs a new bank with an empty map. Stored items are shared only if the
        // surrounding graph reuses one instance.
        return new DummyAttachmentBank(
                subjectProvider.get());
    }

    public static Factory<DummyAttachmentBank> create(
            Provider<DummyAttachmentChangeRxSubject> subjectProvider) {
        return new DummyAttachmentBank_Factory(subjectProvider);
    }
}
