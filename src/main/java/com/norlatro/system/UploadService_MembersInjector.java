/*
 * Fills the five dependency fields of an UploadService from javax.inject Provider objects, which
 * the constructor or create stores once. injectMembers then takes one value from each provider per
 * call. The static inject methods set a single field each.
 */
package com.norlatro.system;

import android.content.ContentResolver;

import com.norlatro.internal.DummyAttachmentBank;
import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.UploadRxSubject;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  private final Provider<RxApiHelper> apiProvider;
  private final Provider<DummyAttachmentBank> bankProvider;
  private final Provider<LoggedIdPreference> loggedIdProvider;
  private final Provider<ContentResolver> resolverProvider;
  private final Provider<UploadRxSubject> uploadProvider;

  /**
   * These null checks use assert, so they apply only when the JVM runs with assertions enabled.
   * Otherwise a null provider surfaces later as a NullPointerException during injection.
   */
  public UploadService_MembersInjector(Provider<RxApiHelper> apiProvider, Provider<DummyAttachmentBank> bankProvider, Provider<LoggedIdPreference> loggedIdProvider, Provider<ContentResolver> resolverProvider, Provider<UploadRxSubject> uploadProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert bankProvider != null;
    this.bankProvider = bankProvider;
    assert loggedIdProvider != null;
    this.loggedIdProvider = loggedIdProvider;
    assert resolverProvider != null;
    this.resolverProvider = resolverProvider;
    assert uploadProvider != null;
    this.uploadProvider = uploadProvider;
  }

  public static MembersInjector<UploadService> create(Provider<RxApiHelper> apiProvider, Provider<DummyAttachmentBank> bankProvider, Provider<LoggedIdPreference> loggedIdProvider, Provider<ContentResolver> resolverProvider, Provider<UploadRxSubject> uploadProvider) {  
      return new UploadService_MembersInjector(apiProvider, bankProvider, loggedIdProvider, resolverProvider, uploadProvider);
  }

  /**
   * A null instance is rejected before any provider's get() runs.
   */
  @Override
  public void injectMembers(UploadService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If a provider throws, the fields above it keep
    // their new values and the rest stay as they were.
    instance.api = apiProvider.get();
    instance.bank = bankProvider.get();
    instance.loggedId = loggedIdProvider.get();
    instance.resolver = resolverProvider.get();
    instance.upload = uploadProvider.get();
  }

  /**
   * No null check on the instance here. With a null instance, the provider's get() still runs
   * before the assignment throws a NullPointerException.
   */
  public static void injectApi(UploadService instance, Provider<RxApiHelper> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectBank(UploadService instance, Provider<DummyAttachmentBank> bankProvider) {
    instance.bank = bankProvider.get();
  }

  public static void injectLoggedId(UploadService instance, Provider<LoggedIdPreference> loggedIdProvider) {
    instance.loggedId = loggedIdProvider.get();
  }

  public static void injectResolver(UploadService instance, Provider<ContentResolver> resolverProvider) {
    instance.resolver = resolverProvider.get();
  }

  /**
   * Each call asks the provider again, so repeated calls may assign different UploadRxSubject
   * objects, depending on the provider's binding.
   */
  public static void injectUpload(UploadService instance, Provider<UploadRxSubject> uploadProvider) {
    instance.upload = uploadProvider.get();
  }
}
