/*
 * A Dagger members injector that fills the ten dependency fields of a NotificationsFragment from
 * providers handed in at construction. injectMembers takes one value from every provider on each
 * call and assigns it directly to the matching field. The static inject methods do the same for a
 * single field. The db field it sets is read by the fragment's project spinner listener when it
 * loads groups, so injection has to happen before that listener can fire.
 */
package com.norlatro.ui.fragment;

import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.network.RxAuthHelper;
import com.norlatro.internal.rx.DismissFeedbackRxSubject;
import com.norlatro.internal.rx.FeedLoaderRxSubject;
import com.norlatro.internal.rx.StyleFeedbackRxSubject;
import com.norlatro.internal.xml.FeedXmlReader;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.NotificationHelper;
import com.norlatro.model.feed.FeedHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  /**
   * Supplies the db field that the project spinner listener uses for group lookups.
   */
  private final Provider<DatabaseHelper> dbProvider;

  private final Provider<RxApiHelper> apiProvider;

  private final Provider<RxAuthHelper> authHelperProvider;

  private final Provider<FeedHelper> helperProvider;

  private final Provider<NotificationHelper> updatesProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<FeedXmlReader> feedReaderProvider;

  /**
   * These three Rx subject providers fill the feedback and feed-loader subject fields, and
   * injectMembers reads each of them once per call like the rest.
   */
  private final Provider<DismissFeedbackRxSubject> dismissFeedbackRxSubjectProvider;

  private final Provider<FeedLoaderRxSubject> feedLoaderRxSubjectProvider;

  private final Provider<StyleFeedbackRxSubject> styleFeedbackRxSubjectProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled. Otherwise a null
   * provider is stored and fails later with a NullPointerException when injectMembers calls get on
   * it.
   */
  public NotificationsFragment_MembersInjector(
      Provider<DatabaseHelper> dbProvider,
      Provider<RxApiHelper> apiProvider,
      Provider<RxAuthHelper> authHelperProvider,
      Provider<FeedHelper> helperProvider,
      Provider<NotificationHelper> updatesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<FeedXmlReader> feedReaderProvider,
      Provider<DismissFeedbackRxSubject> dismissFeedbackRxSubjectProvider,
      Provider<FeedLoaderRxSubject> feedLoaderRxSubjectProvider,
      Provider<StyleFeedbackRxSubject> styleFeedbackRxSubjectProvider) {
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert authHelperProvider != null;
    this.authHelperProvider = authHelperProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert updatesProvider != null;
    this.updatesProvider = updatesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert feedReaderProvider != null;
    this.feedReaderProvider = feedReaderProvider;
    assert dismissFeedbackRxSubjectProvider != null;
    this.dismissFeedbackRxSubjectProvider = dismissFeedbackRxSubjectProvider;
    assert feedLoaderRxSubjectProvider != null;
    this.feedLoaderRxSubjectProvider = feedLoaderRxSubjectProvider;
    assert styleFeedbackRxSubjectProvider != null;
    this.styleFeedbackRxSubjectProvider = styleFeedbackRxSubjectProvider;
  }

  /**
   * A static factory that passes all ten providers unchanged to the constructor, in the same
   * order.
   */
  public static MembersInjector<NotificationsFragment> create(Provider<DatabaseHelper> dbProvider,
      Provider<RxApiHelper> apiProvider,
      Provider<RxAuthHelper> authHelperProvider,
      Provider<FeedHelper> helperProvider,
      Provider<NotificationHelper> updatesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<FeedXmlReader> feedReaderProvider,
      Provider<DismissFeedbackRxSubject> dismissFeedbackRxSubjectProvider,
      Provider<FeedLoaderRxSubject> feedLoaderRxSubjectProvider,
      Provider<StyleFeedbackRxSubject> styleFeedbackRxSubjectProvider) {
    return new NotificationsFragment_MembersInjector(dbProvider, apiProvider, authHelperProvider, helperProvider, updatesProvider, mapperProvider, feedReaderProvider, dismissFeedbackRxSubjectProvider, feedLoaderRxSubjectProvider, styleFeedbackRxSubjectProvider);
  }

  /**
   * Each call asks every provider anew, so whether repeated injection yields the same objects
   * depends on how each provider is scoped. Fields are assigned in declaration order, and if a
   * provider throws partway, the fields already written stay set.
   */
  @Override
  public void injectMembers(NotificationsFragment instance) {
    // A null instance is rejected up front with an explicit message, rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.db = dbProvider.get();
    instance.api = apiProvider.get();
    instance.authHelper = authHelperProvider.get();
    instance.helper = helperProvider.get();
    instance.updates = updatesProvider.get();
    instance.mapper = mapperProvider.get();
    instance.feedReader = feedReaderProvider.get();
    instance.dismissFeedbackRxSubject = dismissFeedbackRxSubjectProvider.get();
    instance.feedLoaderRxSubject = feedLoaderRxSubjectProvider.get();
    instance.styleFeedbackRxSubject = styleFeedbackRxSubjectProvider.get();
  }

  /**
   * Sets only db. Unlike injectMembers, it does no null check on instance.
   */
  public static void injectDb(NotificationsFragment instance, Provider<DatabaseHelper> dbProvider) {
    instance.db = dbProvider.get();
  }

  /**
   * Like injectDb, each of the following static methods reads one provider once and assigns one
   * field without checking instance.
   */
  public static void injectApi(NotificationsFragment instance, Provider<RxApiHelper> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectAuthHelper(NotificationsFragment instance,
      Provider<RxAuthHelper> authHelperProvider) {
    instance.authHelper = authHelperProvider.get();
  }

  public static void injectHelper(NotificationsFragment instance,
      Provider<FeedHelper> helperProvider) {
    instance.helper = helperProvider.get();
  }

  public static void injectUpdates(NotificationsFragment instance,
      Provider<NotificationHelper> updatesProvider) {
    instance.updates = updatesProvider.get();
  }

  public static void injectMapper(NotificationsFragment instance,
      Provider<ObjectMapper> mapperProvider) {
    instance.mapper = mapperProvider.get();
  }

  public static void injectFeedReader(NotificationsFragment instance,
      Provider<FeedXmlReader> feedReaderProvider) {
    instance.feedReader = feedReaderProvider.get();
  }

  public static void injectDismissFeedbackRxSubject(NotificationsFragment instance,
      Provider<DismissFeedbackRxSubject> dismissFeedbackRxSubjectProvider) {
    instance.dismissFeedbackRxSubject = dismissFeedbackRxSubjectProvider.get();
  }

  public static void injectFeedLoaderRxSubject(NotificationsFragment instance,
      Provider<FeedLoaderRxSubject> feedLoaderRxSubjectProvider) {
    instance.feedLoaderRxSubject = feedLoaderRxSubjectProvider.get();
  }

  public static void injectStyleFeedbackRxSubject(NotificationsFragment instance,
      Provider<StyleFeedbackRxSubject> styleFeedbackRxSubjectProvider) {
    instance.styleFeedbackRxSubject = styleFeedbackRxSubjectProvider.get();
  }
}
