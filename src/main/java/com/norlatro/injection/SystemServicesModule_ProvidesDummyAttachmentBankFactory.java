/*
 * Supplies a DummyAttachmentBank to the Dagger graph. The bank's change subject is pulled from a
 * separate provider and handed to the module's provider method. The module is asked on each get(),
 * and the returned bank is rejected if it is null.
 */
package com.norlatro.injection;

import com.norlatro.internal.DummyAttachmentBank;
import com.norlatro.internal.rx.DummyAttachmentChangeRxSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvidesDummyAttachmentBankFactory
        implements Factory<DummyAttachmentBank> {
    private final SystemServicesModule module;
    /**
     * This holds a provider rather than a subject, so no subject is created until the first get().
     */
    private final Provider<DummyAttachmentChangeRxSubject> subjectProvider;

    public SystemServicesModule_ProvidesDummyAttachmentBankFactory(
            SystemServicesModule module,
            Provider<DummyAttachmentChangeRxSubject> subjectProvider) {
        assert module != null;
        this.module = module;
        assert subjectProvider != null;
        this.subjectProvider = subjectProvider;
    }

    @Override
    public DummyAttachmentBank get() {
        // The subject is fetched again on every get(). Whether two banks share one subject
        // therefore depends on how the subject provider is scoped, not on this class.
        return Preconditions.checkNotNull(
                module.providesDummyAttachmentBank(subjectProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The static create() only forwards both arguments to the constructor, so the same null
     * assertions apply.
     */
    public static Factory<DummyAttachmentBank> create(
            SystemServicesModule module,
            Provider<DummyAttachmentChangeRxSubject> subjectProvider) {
        return new SystemServicesModule_ProvidesDummyAttachmentBankFactory(module, subjectProvider);
    }
}
