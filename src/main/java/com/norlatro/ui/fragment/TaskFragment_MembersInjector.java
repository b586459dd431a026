/*
 * Copies dependencies into a TaskFragment's fields for Dagger. The constructor, or the static
 * create factory, stores twenty-one javax.inject Providers, one per field type. injectMembers
 * later calls get() on each Provider and writes the result straight into the matching TaskFragment
 * field. The injector keeps no other state, so one instance can serve any number of fragments,
 * asking the Providers again on every call. The static inject methods set a single field from a
 * Provider the caller passes in, and never touch the stored ones; all field writes are direct, so
 * the fields must be reachable from this package, which TaskFragment shares.
 */
package com.norlatro.ui.fragment;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.norlatro.internal.DummyAttachmentBank;
import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.DismissFeedbackRxSubject;
import com.norlatro.internal.rx.DummyAttachmentChangeRxSubject;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.EntityDeleteRxSubject;
import com.norlatro.internal.rx.EntityUpdateRxSubject;
import com.norlatro.internal.rx.FeedLoaderRxSubject;
import com.norlatro.internal.rx.StyleFeedbackRxSubject;
import com.norlatro.internal.rx.UploadRxSubject;
import com.norlatro.internal.xml.FeedXmlReader;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.NotificationHelper;
import com.norlatro.model.feed.FeedHelper;
import com.norlatro.model.permission.PermissionHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills each injectable field of a TaskFragment from its own Provider, one get() per field per
 * injection.
 */
public final class TaskFragment_MembersInjector implements MembersInjector<TaskFragment> {
  /**
   * Each Provider field is final and set once in the constructor, and nothing here replaces or
   * clears it. What a fragment receives therefore depends only on what each Provider returns from
   * get(), which may be a shared object or a new one depending on how that Provider was built.
   */
  private final Provider<RxApiHelper> apiProvider;

  private final Provider<DatabaseHelper> dbProvider;

  private final Provider<EntityCreateRxSubject> createsProvider;

  private final Provider<EntityUpdateRxSubject> updatesProvider;

  private final Provider<EntityDeleteRxSubject> deletesProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<LoggedIdPreference> loggedIdProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<PermissionHelper> pHProvider;

  private final Provider<ContentResolver> resolverProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<DismissFeedbackRxSubject> dismissFeedbackRxSubjectProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<DummyAttachmentBank> bankProvider;

  private final Provider<DummyAttachmentChangeRxSubject> dummyAttachmentChangeRxSubjectProvider;

  private final Provider<FeedHelper> feedHelperProvider;

  private final Provider<FeedLoaderRxSubject> feedLoaderRxSubjectProvider;

  private final Provider<FeedXmlReader> feedReaderProvider;

  private final Provider<StyleFeedbackRxSubject> styleFeedbackRxSubjectProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<UploadRxSubject> uploadProvider;

  /**
   * Parameters follow the same order as the fields and as the assignments in injectMembers. Every
   * parameter type is distinct, so passing two Providers in swapped positions fails to compile
   * rather than wiring the wrong object into a field.
   */
  public TaskFragment_MembersInjector(
      Provider<RxApiHelper> apiProvider,
      Provider<DatabaseHelper> dbProvider,
      Provider<EntityCreateRxSubject> createsProvider,
      Provider<EntityUpdateRxSubject> updatesProvider,
      Provider<EntityDeleteRxSubject> deletesProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<LoggedIdPreference> loggedIdProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<PermissionHelper> pHProvider,
      Provider<ContentResolver> resolverProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<DismissFeedbackRxSubject> dismissFeedbackRxSubjectProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DummyAttachmentBank> bankProvider,
      Provider<DummyAttachmentChangeRxSubject> dummyAttachmentChangeRxSubjectProvider,
      Provider<FeedHelper> feedHelperProvider,
      Provider<FeedLoaderRxSubject> feedLoaderRxSubjectProvider,
      Provider<FeedXmlReader> feedReaderProvider,
      Provider<StyleFeedbackRxSubject> styleFeedbackRxSubjectProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<UploadRxSubject> uploadProvider) {
    // The null checks are Java assert statements, so they run only when assertions are enabled,
    // for example with -ea. With assertions off, a null Provider is stored as is and shows up only
    // later, as a NullPointerException when injectMembers calls get() on it.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert createsProvider != null;
    this.createsProvider = createsProvider;
    assert updatesProvider != null;
    this.updatesProvider = updatesProvider;
    assert deletesProvider != null;
    this.deletesProvider = deletesProvider;
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
    assert loggedIdProvider != null;
    this.loggedIdProvider = loggedIdProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert pHProvider != null;
    this.pHProvider = pHProvider;
    assert resolverProvider != null;
    this.resolverProvider = resolverProvider;
    assert notificationHelperProvider != null;
    this.notificationHelperProvider = notificationHelperProvider;
    assert dismissFeedbackRxSubjectProvider != null;
    this.dismissFeedbackRxSubjectProvider = dismissFeedbackRxSubjectProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
    assert bankProvider != null;
    this.bankProvider = bankProvider;
    assert dummyAttachmentChangeRxSubjectProvider != null;
    this.dummyAttachmentChangeRxSubjectProvider = dummyAttachmentChangeRxSubjectProvider;
    assert feedHelperProvider != null;
    this.feedHelperProvider = feedHelperProvider;
    assert feedLoaderRxSubjectProvider != null;
    this.feedLoaderRxSubjectProvider = feedLoaderRxSubjectProvider;
    assert feedReaderProvider != null;
    this.feedReaderProvider = feedReaderProvider;
    assert styleFeedbackRxSubjectProvider != null;
    this.styleFeedbackRxSubjectProvider = styleFeedbackRxSubjectProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    assert uploadProvider != null;
    this.uploadProvider = uploadProvider;
  }

  /**
   * Forwards its twenty-one arguments to the constructor in the same order. It returns the
   * injector typed as the MembersInjector interface, so callers depend on that interface and not
   * on this class.
   */
  public static MembersInjector<TaskFragment> create(
      Provider<RxApiHelper> apiProvider,
      Provider<DatabaseHelper> dbProvider,
      Provider<EntityCreateRxSubject> createsProvider,
      Provider<EntityUpdateRxSubject> updatesProvider,
      Provider<EntityDeleteRxSubject> deletesProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<LoggedIdPreference> loggedIdProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<PermissionHelper> pHProvider,
      Provider<ContentResolver> resolverProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<DismissFeedbackRxSubject> dismissFeedbackRxSubjectProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<DummyAttachmentBank> bankProvider,
      Provider<DummyAttachmentChangeRxSubject> dummyAttachmentChangeRxSubjectProvider,
      Provider<FeedHelper> feedHelperProvider,
      Provider<FeedLoaderRxSubject> feedLoaderRxSubjectProvider,
      Provider<FeedXmlReader> feedReaderProvider,
      Provider<StyleFeedbackRxSubject> styleFeedbackRxSubjectProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<UploadRxSubject> uploadProvider) {
    return new TaskFragment_MembersInjector(apiProvider, dbProvider, createsProvider, updatesProvider, deletesProvider, inflaterProvider, loggedIdProvider, mapperProvider, pHProvider, resolverProvider, notificationHelperProvider, dismissFeedbackRxSubjectProvider, downloadManagerProvider, bankProvider, dummyAttachmentChangeRxSubjectProvider, feedHelperProvider, feedLoaderRxSubjectProvider, feedReaderProvider, styleFeedbackRxSubjectProvider, inputMethodManagerProvider, uploadProvider);
  }

  /**
   * Fields are written in a fixed order with one get() each, and nothing is rolled back if a
   * Provider throws, so an exception leaves a partly filled fragment. For example, if
   * feedHelperProvider.get() throws, the first fifteen fields, api through
   * dummyAttachmentChangeRxSubject, already hold new values, while feedHelper and the five fields
   * after it keep whatever they held before.
   */
  @Override
  public void injectMembers(TaskFragment instance) {
    // The null fragment is rejected before any Provider is asked for a value, so a null call
    // leaves every Provider untouched and produces a clear message instead of a failure partway
    // through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment replaces any earlier value, so calling injectMembers twice on one fragment
    // overwrites all twenty-one fields with whatever the Providers return the second time.
    instance.api = apiProvider.get();
    instance.db = dbProvider.get();
    instance.creates = createsProvider.get();
    instance.updates = updatesProvider.get();
    instance.deletes = deletesProvider.get();
    instance.inflater = inflaterProvider.get();
    instance.loggedId = loggedIdProvider.get();
    instance.mapper = mapperProvider.get();
    instance.pH = pHProvider.get();
    instance.resolver = resolverProvider.get();
    instance.notificationHelper = notificationHelperProvider.get();
    instance.dismissFeedbackRxSubject = dismissFeedbackRxSubjectProvider.get();
    instance.downloadManager = downloadManagerProvider.get();
    instance.bank = bankProvider.get();
    instance.dummyAttachmentChangeRxSubject = dummyAttachmentChangeRxSubjectProvider.get();
    instance.feedHelper = feedHelperProvider.get();
    instance.feedLoaderRxSubject = feedLoaderRxSubjectProvider.get();
    instance.feedReader = feedReaderProvider.get();
    instance.styleFeedbackRxSubject = styleFeedbackRxSubjectProvider.get();
    instance.inputMethodManager = inputMethodManagerProvider.get();
    // Once this last write returns, all twenty-one fields have been assigned. Nothing here checks
    // the results, so a Provider that returns null leaves its field null.
    instance.upload = uploadProvider.get();
  }

  /**
   * Sets only api, calling get() once on the Provider given here rather than on the stored
   * apiProvider. No explicit null check runs on instance. By Java's assignment order, get() is
   * evaluated before the null target is detected, so the Provider is still called before the
   * NullPointerException.
   */
  public static void injectApi(TaskFragment instance, Provider<RxApiHelper> apiProvider) {
    instance.api = apiProvider.get();
  }

  /**
   * Uses the same single-field pattern as injectApi, here for db. None of these static setters
   * reads another field, so they can be called independently and in any order.
   */
  public static void injectDb(TaskFragment instance, Provider<DatabaseHelper> dbProvider) {
    instance.db = dbProvider.get();
  }

  public static void injectCreates(TaskFragment instance, Provider<EntityCreateRxSubject> createsProvider) {
    instance.creates = createsProvider.get();
  }

  public static void injectUpdates(TaskFragment instance, Provider<EntityUpdateRxSubject> updatesProvider) {
    instance.updates = updatesProvider.get();
  }

  public static void injectDeletes(TaskFragment instance, Provider<EntityDeleteRxSubject> deletesProvider) {
    instance.deletes = deletesProvider.get();
  }

  public static void injectInflater(TaskFragment instance, Provider<LayoutInflater> inflaterProvider) {
    instance.inflater = inflaterProvider.get();
  }

  public static void injectLoggedId(TaskFragment instance, Provider<LoggedIdPreference> loggedIdProvider) {
    instance.loggedId = loggedIdProvider.get();
  }

  public static void injectMapper(TaskFragment instance, Provider<ObjectMapper> mapperProvider) {
    instance.mapper = mapperProvider.get();
  }

  /**
   * The method name follows the field name pH rather than the PermissionHelper type, as every
   * setter in this class follows its field name.
   */
  public static void injectPH(TaskFragment instance, Provider<PermissionHelper> pHProvider) {
    instance.pH = pHProvider.get();
  }

  public static void injectResolver(TaskFragment instance, Provider<ContentResolver> resolverProvider) {
    instance.resolver = resolverProvider.get();
  }

  public static void injectNotificationHelper(TaskFragment instance, Provider<NotificationHelper> notificationHelperProvider) {
    instance.notificationHelper = notificationHelperProvider.get();
  }

  public static void injectDismissFeedbackRxSubject(TaskFragment instance, Provider<DismissFeedbackRxSubject> dismissFeedbackRxSubjectProvider) {
    instance.dismissFeedbackRxSubject = dismissFeedbackRxSubjectProvider.get();
  }

  public static void injectDownloadManager(TaskFragment instance, Provider<DownloadManager> downloadManagerProvider) {
    instance.downloadManager = downloadManagerProvider.get();
  }

  /**
   * Named after the field bank, not its DummyAttachmentBank type, so a search by type name alone
   * would miss this setter.
   */
  public static void injectBank(TaskFragment instance, Provider<DummyAttachmentBank> bankProvider) {
    instance.bank = bankProvider.get();
  }

  /**
   * Nothing is cached here either: a second call asks the given Provider again and replaces the
   * earlier value in the field.
   */
  public static void injectDummyAttachmentChangeRxSubject(TaskFragment instance, Provider<DummyAttachmentChangeRxSubject> dummyAttachmentChangeRxSubjectProvider) {
    instance.dummyAttachmentChangeRxSubject = dummyAttachmentChangeRxSubjectProvider.get();
  }

  public static void injectFeedHelper(TaskFragment instance, Provider<FeedHelper> feedHelperProvider) {
    instance.feedHelper = feedHelperProvider.get();
  }

  public static void injectFeedLoaderRxSubject(TaskFragment instance, Provider<FeedLoaderRxSubject> feedLoaderRxSubjectProvider) {
    instance.feedLoaderRxSubject = feedLoaderRxSubjectProvider.get();
  }

  public static void injectFeedReader(TaskFragment instance, Provider<FeedXmlReader> feedReaderProvider) {
    instance.feedReader = feedReaderProvider.get();
  }

  public static void injectStyleFeedbackRxSubject(TaskFragment instance, Provider<StyleFeedbackRxSubject> styleFeedbackRxSubjectProvider) {
    instance.styleFeedbackRxSubject = styleFeedbackRxSubjectProvider.get();
  }

  public static void injectInputMethodManager(TaskFragment instance, Provider<InputMethodManager> inputMethodManagerProvider) {
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }

  /**
   * This is the last of the single-field setters. Calling all twenty-one on one fragment has the
   * same effect as injectMembers, except that there is no up-front null check and each value comes
   * from the Provider passed in.
   */
  public static void injectUpload(TaskFragment instance, Provider<UploadRxSubject> uploadProvider) {
    instance.upload = uploadProvider.get();
  }
}
