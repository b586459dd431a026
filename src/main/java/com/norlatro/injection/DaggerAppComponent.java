/*
 * Builds and holds the application's object graph. A Builder collects module instances, build()
 * checks the required modules and defaults the rest, and the private constructor runs initialize
 * once to wire a provider for each dependency and a members injector for each class that has
 * fields to fill. Almost every provider is wrapped in ScopedProvider, so each dependency is
 * created lazily on its first get() and then shared by every caller of this component. Accessor
 * methods hand out those shared objects. Each inject overload forwards to the matching injector,
 * or to a no-op injector for classes that receive nothing. Providers must be assigned in
 * dependency order inside initialize, because later factories capture the earlier provider fields.
 */
package com.norlatro.injection;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.norlatro.internal.DummyAttachmentBank;
import com.norlatro.internal.network.HeadersInterceptor;
import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.network.RxApiService;
import com.norlatro.internal.network.RxAuthHelper;
import com.norlatro.internal.network.RxAuthService;
import com.norlatro.internal.network.RxSnsHelper;
import com.norlatro.internal.network.RxSnsService;
import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.ChannelIdPreference;
import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.preference.LoggedUsersPreference;
import com.norlatro.internal.preference.NeedInitPreference;
import com.norlatro.internal.preference.SequencePreference;
import com.norlatro.internal.preference.SuccessfulClientPreference;
import com.norlatro.internal.preference.SuccessfulInitPreference;
import com.norlatro.internal.preference.UnreadUpdatesPreference;
import com.norlatro.internal.pubnub.PubnubManager;
import com.norlatro.internal.rx.DismissFeedbackRxSubject;
import com.norlatro.internal.rx.DummyAttachmentChangeRxSubject;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.EntityDeleteRxSubject;
import com.norlatro.internal.rx.EntityUpdateRxSubject;
import com.norlatro.internal.rx.FeedLoaderRxSubject;
import com.norlatro.internal.rx.LogoutRxSubject;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.internal.rx.NetworkStateRxSubject;
import com.norlatro.internal.rx.PubnubRxSubject;
import com.norlatro.internal.rx.StyleFeedbackRxSubject;
import com.norlatro.internal.rx.UploadRxSubject;
import com.norlatro.internal.xml.FeedXmlReader;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.NotificationHelper;
import com.norlatro.model.feed.FeedHelper;
import com.norlatro.model.patch.helper.ProjectModelPatchHelper;
import com.norlatro.model.patch.helper.ProjectModelPatchHelper_MembersInjector;
import com.norlatro.model.permission.Features;
import com.norlatro.model.permission.PermissionHelper;
import com.norlatro.model.permission.Permissions;
import com.norlatro.system.AtomicNetworkStateReference;
import com.norlatro.system.ConnectivityChangeReceiver;
import com.norlatro.system.ConnectivityChangeReceiver_MembersInjector;
import com.norlatro.system.SynchronizationService;
import com.norlatro.system.SynchronizationService_MembersInjector;
import com.norlatro.system.UploadService;
import com.norlatro.system.UploadService_MembersInjector;
import com.norlatro.ui.AuthActivity;
import com.norlatro.ui.AuthActivity_MembersInjector;
import com.norlatro.ui.MainActivity;
import com.norlatro.ui.MainActivity_MembersInjector;
import com.norlatro.ui.deprecated.DropTaskDialogFragment;
import com.norlatro.ui.deprecated.DropTaskDialogFragment_MembersInjector;
import com.norlatro.ui.fragment.NotificationsFragment;
import com.norlatro.ui.fragment.NotificationsFragment_MembersInjector;
import com.norlatro.ui.fragment.OverviewDummyFragment;
import com.norlatro.ui.fragment.SearchFragment;
import com.norlatro.ui.fragment.SearchFragment_MembersInjector;
import com.norlatro.ui.fragment.TaskFragment;
import com.norlatro.ui.fragment.TaskFragment_MembersInjector;
import com.norlatro.ui.fragment.operator.AssignedFragment;
import com.norlatro.ui.fragment.operator.AssignedFragment_MembersInjector;
import com.norlatro.ui.fragment.operator.AttachmentViewFragment;
import com.norlatro.ui.fragment.operator.ChecklistEditorFragment;
import com.norlatro.ui.fragment.operator.ChecklistEditorFragment_MembersInjector;
import com.norlatro.ui.fragment.operator.CommentFragment;
import com.norlatro.ui.fragment.operator.CropViewFragment;
import com.norlatro.ui.fragment.operator.DatePickerFragment;
import com.norlatro.ui.fragment.operator.GroupEditFragment;
import com.norlatro.ui.fragment.operator.GroupEditFragment_MembersInjector;
import com.norlatro.ui.fragment.operator.NewProjectFragment;
import com.norlatro.ui.fragment.operator.NewProjectFragment_MembersInjector;
import com.norlatro.ui.fragment.operator.NewTaskFragment;
import com.norlatro.ui.fragment.operator.NewTaskFragment_MembersInjector;
import com.norlatro.ui.fragment.operator.NewUsersFragment;
import com.norlatro.ui.fragment.operator.NewUsersFragment_MembersInjector;
import com.norlatro.ui.fragment.operator.NotesFragment;
import com.norlatro.ui.fragment.operator.PermissionsEditorFragment;
import com.norlatro.ui.fragment.operator.PermissionsEditorFragment_MembersInjector;
import com.norlatro.ui.fragment.operator.ProjectThemesFragment;
import com.norlatro.ui.fragment.operator.ReminderFragment;
import com.norlatro.ui.fragment.operator.RepeatsPickerFragment;
import com.norlatro.ui.fragment.operator.RepeatsPickerFragment_MembersInjector;
import com.norlatro.ui.fragment.operator.TimePickerFragment;
import com.norlatro.ui.fragment.operator.TitleFragment;
import com.norlatro.ui.fragment.operator.TutorialFragment;
import com.norlatro.ui.fragment.project.GroupFragment;
import com.norlatro.ui.fragment.project.ProjectFragment;
import com.norlatro.ui.fragment.project.ProjectFragment_MembersInjector;
import com.norlatro.ui.presenter.group.GroupPresenter;
import com.norlatro.ui.presenter.group.GroupPresenter_MembersInjector;
import com.norlatro.ui.presenter.project.ProjectPresenter;
import com.norlatro.ui.presenter.project.ProjectPresenter_MembersInjector;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.pubnub.api.Pubnub;
import com.squareup.picasso.ThumbnailRequestHandler;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Retrofit;

/**
 * One instance of this class is one graph, so two components built separately keep separate scoped
 * objects, for example two distinct DatabaseHelper instances.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Members injectors are created in initialize from the scoped providers each class needs. Each
   * one is reused on every inject call for its class, so repeated injection hands out the same
   * shared objects again.
   */
  private MembersInjector<AuthActivity> authActivityMembersInjector;

  private MembersInjector<NewProjectFragment> newProjectFragmentMembersInjector;

  private MembersInjector<DropTaskDialogFragment> dropTaskDialogFragmentMembersInjector;

  private MembersInjector<ConnectivityChangeReceiver> connectivityChangeReceiverMembersInjector;

  private MembersInjector<SynchronizationService> synchronizationServiceMembersInjector;

  private MembersInjector<PermissionsEditorFragment> permissionsEditorFragmentMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<NotificationsFragment> notificationsFragmentMembersInjector;

  private MembersInjector<SearchFragment> searchFragmentMembersInjector;

  private MembersInjector<ProjectFragment> projectFragmentMembersInjector;

  private MembersInjector<NewTaskFragment> newTaskFragmentMembersInjector;

  private MembersInjector<GroupEditFragment> groupEditFragmentMembersInjector;

  private MembersInjector<TaskFragment> taskFragmentMembersInjector;

  private MembersInjector<RepeatsPickerFragment> repeatsPickerFragmentMembersInjector;

  private MembersInjector<ChecklistEditorFragment> checklistEditorFragmentMembersInjector;

  private MembersInjector<UploadService> uploadServiceMembersInjector;

  private MembersInjector<AssignedFragment> assignedFragmentMembersInjector;

  /**
   * Retrofit for the main API. It uses the same OkHttpClient, ExecutorService and ObjectMapper
   * providers as the auth and sns Retrofit providers below, so all three share one HTTP client and
   * one mapper.
   */
  private Provider<Retrofit> providesApiRetrofitProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<HeadersInterceptor> providesHeadersInterceptorProvider;

  /**
   * Every preference provider except the logged-users one is handed this provider, so they all
   * read and write through the one scoped SharedPreferences instance.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<ClientIdPreference> providesClientIdPreferenceProvider;

  private Provider<AuthTokenPreference> providesTokenPreferenceProvider;

  private Provider<HttpLoggingInterceptor> providesLogInterceptorProvider;

  private Provider<OkHttp3Downloader> providesDownloaderProvider;

  private Provider<LoggedIdPreference> providesLoggedIdPreferenceProvider;

  private Provider<XmlPullParserFactory> providesXmlPullParserFactoryProvider;

  /**
   * Because this provider is scoped, there is one XmlPullParser per component, and the
   * FeedXmlReader built from it keeps that same parser.
   */
  private Provider<XmlPullParser> providesXmlPullParserProvider;

  private Provider<FeedXmlReader> providesFeedXmlReaderProvider;

  /**
   * Holds a MessagesRxSubject. The mapper, DatabaseHelper, NotificationHelper and
   * SynchronizationService all receive this one instance.
   */
  private Provider<MessagesRxSubject> providesOutboundSubjectProvider;

  private Provider<ObjectMapper> providesMapperProvider;

  private Provider<ExecutorService> providesExecutorServiceProvider;

  private Provider<RxApiService> providesRxApiServiceProvider;

  private Provider<NeedInitPreference> providesNeedInitPreferenceProvider;

  private Provider<UnreadUpdatesPreference> providesUnreadUpdatesPreferenceProvider;

  private Provider<ChannelIdPreference> providesChannelIdPreferenceProvider;

  private Provider<SequencePreference> providesSequencePreferenceProvider;

  private Provider<ConnectivityManager> providesConnectivityManagerProvider;

  /**
   * Wraps the ConnectivityManager. The same reference object reaches RxApiHelper,
   * ConnectivityChangeReceiver, SynchronizationService and MainActivity, so they all read one
   * network-state holder.
   */
  private Provider<AtomicNetworkStateReference> providesAtomicNetworkStateReferenceProvider;

  private Provider<RxApiHelper> providesRxApiHelperProvider;

  private Provider<EntityCreateRxSubject> providesEntityCreateSubjectProvider;

  private Provider<DatabaseHelper> providesDatabaseHelperProvider;

  /**
   * Second Retrofit provider, feeding RxAuthService and, through it, RxAuthHelper.
   */
  private Provider<Retrofit> providesAuthRetrofitProvider;

  private Provider<RxAuthService> providesRxAuthServiceProvider;

  private Provider<SuccessfulInitPreference> providesSuccesfulInitPreferenceProvider;

  private Provider<SuccessfulClientPreference> providesSuccesfulClientPreferenceProvider;

  private Provider<RxAuthHelper> providesRxAuthHelperProvider;

  /**
   * Third Retrofit provider, feeding RxSnsService and, through it, RxSnsHelper.
   */
  private Provider<Retrofit> providesSnsRetrofitProvider;

  private Provider<RxSnsService> providesRxSnsServiceProvider;

  private Provider<RxSnsHelper> providesRxSnsHelperProvider;

  private Provider<InputMethodManager> providesInputMethodManagerProvider;

  private Provider<NetworkStateRxSubject> providesNetworkStateSubjectProvider;

  private Provider<EntityUpdateRxSubject> providesEntityUpdateRxSubjectProvider;

  private Provider<EntityDeleteRxSubject> providesEntityDeleteRxSubjectProvider;

  private Provider<LogoutRxSubject> providesLogoutRxSubjectProvider;

  private Provider<Pubnub> providesPubnubProvider;

  private Provider<PubnubRxSubject> providesPubnubSubjectProvider;

  /**
   * Holds the PubnubManager, built from the Pubnub client, the mapper, the channel-id preference
   * and the Pubnub subject. SynchronizationService is the only injectee in this class that
   * receives it.
   */
  private Provider<PubnubManager> providesPunbubHelperProvider;

  private Provider<LayoutInflater> providesLayoutInflaterProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Permissions> providesDefaultPermissionsProvider;

  private Provider<Features> providesDefaultFeaturesProvider;

  private Provider<PermissionHelper> providesPermissionHelperProvider;

  /**
   * Built from the Context provider rather than the SharedPreferences provider, unlike every other
   * preference provider here.
   */
  private Provider<LoggedUsersPreference> providesLoggedUsersPreferenceProvider;

  private Provider<FeedHelper> providesFeedHelperProvider;

  private Provider<NotificationHelper> providesNotificationHelperProvider;

  private Provider<DismissFeedbackRxSubject> providesDismissFeedbackRxSubjectProvider;

  private Provider<FeedLoaderRxSubject> providesFeedLoaderRxSubjectProvider;

  private Provider<StyleFeedbackRxSubject> providesStyleFeedbackRxSubjectProvider;

  private Provider<ContentResolver> providesContentResolverProvider;

  private Provider<DownloadManager> providesDownloadManagerProvider;

  private Provider<DummyAttachmentChangeRxSubject> providesDummyAttachmentChangeRxSubjectProvider;

  private Provider<DummyAttachmentBank> providesDummyAttachmentBankProvider;

  private Provider<UploadRxSubject> providesUploadRxSubjectProvider;

  /**
   * Reachable only through thumbnailRequestHandler(); none of the injectors in this class receives
   * it.
   */
  private Provider<ThumbnailRequestHandler> providesThumbnailRequestHandlerProvider;

  /**
   * These four injectors are assigned at the very end of initialize, after every provider they use
   * already exists.
   */
  private MembersInjector<NewUsersFragment> newUsersFragmentMembersInjector;

  private MembersInjector<ProjectPresenter> projectPresenterMembersInjector;

  private MembersInjector<GroupPresenter> groupPresenterMembersInjector;

  private MembersInjector<ProjectModelPatchHelper> projectModelPatchHelperMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already checked or filled every
   * module before this runs. The assert fires only when assertions are enabled, and build() always
   * passes its own builder here.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The returned Builder starts with every module unset; build() decides which of those gaps are
   * errors.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the graph without creating any dependency objects. Each factory only captures its module
   * and the provider fields it needs, and the real objects appear on the first get(). Java passes
   * each field's current value, so moving an assignment below a line that reads it would hand a
   * null provider to that factory. The failure would then show only when that object is first
   * requested, not here.
   */
  private void initialize(final Builder builder) {

    // Assigned first because the preference providers just below read this field when they are
    // created.
    this.providesSharedPreferencesProvider =
        ScopedProvider.create(
            SharedPreferencesModule_ProvidesSharedPreferencesFactory.create(
                builder.sharedPreferencesModule));

    this.providesClientIdPreferenceProvider =
        ScopedProvider.create(
            SharedPreferencesModule_ProvidesClientIdPreferenceFactory.create(
                builder.sharedPreferencesModule, providesSharedPreferencesProvider));

    this.providesTokenPreferenceProvider =
        ScopedProvider.create(
            SharedPreferencesModule_ProvidesTokenPreferenceFactory.create(
                builder.sharedPreferencesModule, providesSharedPreferencesProvider));

    // Combines the client-id and token preferences, so both must be assigned above this line. The
    // one interceptor it yields is then captured by the single OkHttpClient.
    this.providesHeadersInterceptorProvider =
        ScopedProvider.create(
            NetworkModule_ProvidesHeadersInterceptorFactory.create(
                builder.networkModule,
                providesClientIdPreferenceProvider,
                providesTokenPreferenceProvider));

    // Takes only the module, so its position only has to precede the OkHttpClient that uses it.
    this.providesLogInterceptorProvider =
        ScopedProvider.create(NetworkModule_ProvidesLogInterceptorFactory.create(builder.networkModule));

    // Single OkHttpClient for the component. It receives both interceptors and in turn feeds the
    // image downloader and all three Retrofit providers.
    this.providesOkHttpClientProvider =
        ScopedProvider.create(
            NetworkModule_ProvidesOkHttpClientFactory.create(
                builder.networkModule, providesHeadersInterceptorProvider, providesLogInterceptorProvider));

    // The downloader wraps the shared OkHttpClient, so image downloads go through the same headers
    // interceptor as API calls.
    this.providesDownloaderProvider =
        ScopedProvider.create(
            NetworkModule_ProvidesDownloaderFactory.create(
                builder.networkModule, providesOkHttpClientProvider));

    this.providesLoggedIdPreferenceProvider =
        ScopedProvider.create(
            SharedPreferencesModule_ProvidesLoggedIdPreferenceFactory.create(
                builder.sharedPreferencesModule, providesSharedPreferencesProvider));

    // XML chain: factory, then parser, then FeedXmlReader, each scoped. The first request for
    // FeedXmlReader therefore creates all three, once each.
    this.providesXmlPullParserFactoryProvider =
        ScopedProvider.create(XmlModule_ProvidesXmlPullParserFactoryFactory.create(builder.xmlModule));

    this.providesXmlPullParserProvider =
        ScopedProvider.create(
            XmlModule_ProvidesXmlPullParserFactory.create(
                builder.xmlModule, providesXmlPullParserFactoryProvider));

    this.providesFeedXmlReaderProvider =
        ScopedProvider.create(
            XmlModule_ProvidesFeedXmlReaderFactory.create(
                builder.xmlModule, providesXmlPullParserProvider));

    // SubjectModule subjects take no other providers, so they only have to be assigned before
    // their first user, here the mapper.
    this.providesOutboundSubjectProvider =
        ScopedProvider.create(SubjectModule_ProvidesOutboundSubjectFactory.create(builder.subjectModule));

    // The mapper depends on two preferences, the feed reader and the outbound subject. For
    // example, the first getObjectMapper() call builds SharedPreferences, ClientIdPreference,
    // LoggedIdPreference, XmlPullParserFactory, XmlPullParser, FeedXmlReader and the
    // MessagesRxSubject, once each, on the way to the mapper.
    this.providesMapperProvider =
        ScopedProvider.create(
            JsonModule_ProvidesMapperFactory.create(
                builder.jsonModule,
                providesClientIdPreferenceProvider,
                providesLoggedIdPreferenceProvider,
                providesFeedXmlReaderProvider,
                providesOutboundSubjectProvider));

    // One executor, captured by all three Retrofit factories.
    this.providesExecutorServiceProvider =
        ScopedProvider.create(NetworkModule_ProvidesExecutorServiceFactory.create(builder.networkModule));

    // API Retrofit. RxApiService is built from it, and RxApiHelper is built from that service.
    this.providesApiRetrofitProvider =
        ScopedProvider.create(
            NetworkModule_ProvidesApiRetrofitFactory.create(
                builder.networkModule,
                providesOkHttpClientProvider,
                providesExecutorServiceProvider,
                providesMapperProvider));

    this.providesRxApiServiceProvider =
        ScopedProvider.create(
            NetworkModule_ProvidesRxApiServiceFactory.create(builder.networkModule, providesApiRetrofitProvider));

    // Each of these preference providers reads the SharedPreferences provider assigned at the top,
    // so their relative order does not matter.
    this.providesNeedInitPreferenceProvider =
        ScopedProvider.create(
            SharedPreferencesModule_ProvidesNeedInitPreferenceFactory.create(
                builder.sharedPreferencesModule, providesSharedPreferencesProvider));

    this.providesUnreadUpdatesPreferenceProvider =
        ScopedProvider.create(
            SharedPreferencesModule_ProvidesUnreadUpdatesPreferenceFactory.create(
                builder.sharedPreferencesModule, providesSharedPreferencesProvider));

    this.providesChannelIdPreferenceProvider =
        ScopedProvider.create(
            SharedPreferencesModule_ProvidesChannelIdPreferenceFactory.create(
                builder.sharedPreferencesModule, providesSharedPreferencesProvider));

    this.providesSequencePreferenceProvider =
        ScopedProvider.create(
            SharedPreferencesModule_ProvidesSequencePreferenceFactory.create(
                builder.sharedPreferencesModule, providesSharedPreferencesProvider));

    this.providesConnectivityManagerProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvidesConnectivityManagerFactory.create(builder.systemServicesModule));

    // Depends on the ConnectivityManager provider directly above; swapping these two lines would
    // pass a null provider to this factory.
    this.providesAtomicNetworkStateReferenceProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvidesAtomicNetworkStateReferenceFactory.create(
                builder.systemServicesModule, providesConnectivityManagerProvider));

    // RxApiHelper takes the API service, five preferences and the network-state reference, and all
    // of them must already be assigned. DatabaseHelper below depends on it, so it has to come
    // first.
    this.providesRxApiHelperProvider =
        ScopedProvider.create(
            NetworkModule_ProvidesRxApiHelperFactory.create(
                builder.networkModule,
                providesRxApiServiceProvider,
                providesLoggedIdPreferenceProvider,
                providesNeedInitPreferenceProvider,
                providesUnreadUpdatesPreferenceProvider,
                providesChannelIdPreferenceProvider,
                providesSequencePreferenceProvider,
                providesAtomicNetworkStateReferenceProvider));

    // Assigned here because DatabaseHelper, the next provider, is its first user.
    this.providesEntityCreateSubjectProvider =
        ScopedProvider.create(
            SubjectModule_ProvidesEntityCreateSubjectFactory.create(builder.subjectModule));

    // DatabaseHelper pulls in the mapper, two preferences, RxApiHelper and two subjects. Its first
    // get() therefore also builds the XML chain, the OkHttpClient, the API Retrofit and the
    // RxApiHelper behind it.
    this.providesDatabaseHelperProvider =
        ScopedProvider.create(
            DatabaseModule_ProvidesDatabaseHelperFactory.create(
                builder.databaseModule,
                providesMapperProvider,
                providesLoggedIdPreferenceProvider,
                providesClientIdPreferenceProvider,
                providesRxApiHelperProvider,
                providesOutboundSubjectProvider,
                providesEntityCreateSubjectProvider));

    // Auth Retrofit, built from the same client, executor and mapper as the API one; only the
    // module method differs.
    this.providesAuthRetrofitProvider =
        ScopedProvider.create(
            NetworkModule_ProvidesAuthRetrofitFactory.create(
                builder.networkModule,
                providesOkHttpClientProvider,
                providesExecutorServiceProvider,
                providesMapperProvider));

    // RxAuthService reads the auth Retrofit provider, not the API one, so the two services stay on
    // separate Retrofit instances.
    this.providesRxAuthServiceProvider =
        ScopedProvider.create(
            NetworkModule_ProvidesRxAuthServiceFactory.create(builder.networkModule, providesAuthRetrofitProvider));

    // Spelled as in the module; the field holds the SuccessfulInitPreference that RxAuthHelper and
    // AuthActivity both receive.
    this.providesSuccesfulInitPreferenceProvider =
        ScopedProvider.create(
            SharedPreferencesModule_ProvidesSuccesfulInitPreferenceFactory.create(
                builder.sharedPreferencesModule, providesSharedPreferencesProvider));

    this.providesSuccesfulClientPreferenceProvider =
        ScopedProvider.create(
            SharedPreferencesModule_ProvidesSuccesfulClientPreferenceFactory.create(
                builder.sharedPreferencesModule, providesSharedPreferencesProvider));

    // RxAuthHelper combines the auth service with the token preference and three init-state
    // preferences: NeedInit, SuccessfulInit and SuccessfulClient.
    this.providesRxAuthHelperProvider =
        ScopedProvider.create(
            NetworkModule_ProvidesRxAuthHelperFactory.create(
                builder.networkModule,
                providesRxAuthServiceProvider,
                providesTokenPreferenceProvider,
                providesNeedInitPreferenceProvider,
                providesSuccesfulInitPreferenceProvider,
                providesSuccesfulClientPreferenceProvider));

    // Sns Retrofit, again from the shared client, executor and mapper.
    this.providesSnsRetrofitProvider =
        ScopedProvider.create(
            NetworkModule_ProvidesSnsRetrofitFactory.create(
                builder.networkModule,
                providesOkHttpClientProvider,
                providesExecutorServiceProvider,
                providesMapperProvider));

    this.providesRxSnsServiceProvider =
        ScopedProvider.create(
            NetworkModule_ProvidesRxSnsServiceFactory.create(builder.networkModule, providesSnsRetrofitProvider));

    // RxSnsHelper needs only the sns service. AuthActivity, MainActivity and getRxSnsHelper()
    // share its one instance.
    this.providesRxSnsHelperProvider =
        ScopedProvider.create(
            NetworkModule_ProvidesRxSnsHelperFactory.create(builder.networkModule, providesRxSnsServiceProvider));

    // One InputMethodManager for the component; many fragments and both activities receive it.
    this.providesInputMethodManagerProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvidesInputMethodManagerFactory.create(builder.systemServicesModule));

    // AuthActivity's injector captures ten providers. Nothing is created here; each object is
    // obtained when the activity is injected.
    this.authActivityMembersInjector =
        AuthActivity_MembersInjector.create(
            providesDatabaseHelperProvider,
            providesRxApiHelperProvider,
            providesRxAuthHelperProvider,
            providesRxSnsHelperProvider,
            providesChannelIdPreferenceProvider,
            providesInputMethodManagerProvider,
            providesSequencePreferenceProvider,
            providesTokenPreferenceProvider,
            providesSuccesfulClientPreferenceProvider,
            providesSuccesfulInitPreferenceProvider);

    // Captures the DatabaseHelper, the input method manager and the logged-id preference for
    // NewProjectFragment.
    this.newProjectFragmentMembersInjector =
        NewProjectFragment_MembersInjector.create(
            providesDatabaseHelperProvider,
            providesInputMethodManagerProvider,
            providesLoggedIdPreferenceProvider);

    // This dialog fragment gets only the DatabaseHelper and the logged-id preference.
    this.dropTaskDialogFragmentMembersInjector =
        DropTaskDialogFragment_MembersInjector.create(
            providesDatabaseHelperProvider, providesLoggedIdPreferenceProvider);

    // Assigned just before the receiver injector, its first user, and later reused by
    // SynchronizationService.
    this.providesNetworkStateSubjectProvider =
        ScopedProvider.create(SubjectModule_ProvidesNetworkStateSubjectFactory.create(builder.subjectModule));

    // The receiver gets the same network-state reference and connectivity manager as the rest of
    // the graph, plus the network-state subject.
    this.connectivityChangeReceiverMembersInjector =
        ConnectivityChangeReceiver_MembersInjector.create(
            providesAtomicNetworkStateReferenceProvider,
            providesConnectivityManagerProvider,
            providesNetworkStateSubjectProvider);

    // Entity update, delete and logout subjects must all exist before the SynchronizationService
    // injector below captures them.
    this.providesEntityUpdateRxSubjectProvider =
        ScopedProvider.create(SubjectModule_ProvidesEntityUpdateRxSubjectFactory.create(builder.subjectModule));

    this.providesEntityDeleteRxSubjectProvider =
        ScopedProvider.create(SubjectModule_ProvidesEntityDeleteRxSubjectFactory.create(builder.subjectModule));

    this.providesLogoutRxSubjectProvider =
        ScopedProvider.create(SubjectModule_ProvidesLogoutRxSubjectFactory.create(builder.subjectModule));

    // Pubnub client from PubnubModule, which build() requires the caller to supply.
    this.providesPubnubProvider =
        ScopedProvider.create(PubnubModule_ProvidesPubnubFactory.create(builder.pubnubModule));

    // Assigned before the PubnubManager provider, which captures it.
    this.providesPubnubSubjectProvider =
        ScopedProvider.create(SubjectModule_ProvidesPubnubSubjectFactory.create(builder.subjectModule));

    // PubnubManager needs the Pubnub client, the mapper, the channel-id preference and the Pubnub
    // subject, all assigned above.
    this.providesPunbubHelperProvider =
        ScopedProvider.create(
            PubnubModule_ProvidesPunbubHelperFactory.create(
                builder.pubnubModule,
                providesPubnubProvider,
                providesMapperProvider,
                providesChannelIdPreferenceProvider,
                providesPubnubSubjectProvider));

    // SynchronizationService has seventeen providers, second only to TaskFragment's twenty-one.
    // They include all three entity subjects, the logout subject and the PubnubManager, so every
    // provider it names must be assigned above this line.
    this.synchronizationServiceMembersInjector =
        SynchronizationService_MembersInjector.create(
            providesAtomicNetworkStateReferenceProvider,
            providesTokenPreferenceProvider,
            providesChannelIdPreferenceProvider,
            providesClientIdPreferenceProvider,
            providesEntityCreateSubjectProvider,
            providesEntityUpdateRxSubjectProvider,
            providesEntityDeleteRxSubjectProvider,
            providesLoggedIdPreferenceProvider,
            providesLogoutRxSubjectProvider,
            providesDatabaseHelperProvider,
            providesMapperProvider,
            providesOutboundSubjectProvider,
            providesNeedInitPreferenceProvider,
            providesNetworkStateSubjectProvider,
            providesPunbubHelperProvider,
            providesRxApiHelperProvider,
            providesSequencePreferenceProvider);

    // LayoutInflater is assigned here because the permissions editor injector just below is its
    // first user.
    this.providesLayoutInflaterProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvidesLayoutInflaterFactory.create(builder.systemServicesModule));

    // The parameter names here follow the injector's create signature; the values are matched by
    // position, not by name.
    this.permissionsEditorFragmentMembersInjector =
        PermissionsEditorFragment_MembersInjector.create(
            providesDatabaseHelperProvider,
            providesLoggedIdPreferenceProvider,
            providesLayoutInflaterProvider);

    // The Context provider is needed by PermissionHelper, LoggedUsersPreference and
    // ThumbnailRequestHandler, so it is placed before the first of them.
    this.providesContextProvider =
        ScopedProvider.create(SystemServicesModule_ProvidesContextFactory.create(builder.systemServicesModule));

    // Default Permissions and Features come from PermissionModule, which build() creates with new
    // PermissionModule() when none was set.
    this.providesDefaultPermissionsProvider =
        ScopedProvider.create(PermissionModule_ProvidesDefaultPermissionsFactory.create(builder.permissionModule));

    this.providesDefaultFeaturesProvider =
        ScopedProvider.create(PermissionModule_ProvidesDefaultFeaturesFactory.create(builder.permissionModule));

    // PermissionHelper combines the logged-id preference, the context and the default Permissions
    // and Features objects.
    this.providesPermissionHelperProvider =
        ScopedProvider.create(
            PermissionModule_ProvidesPermissionHelperFactory.create(
                builder.permissionModule,
                providesLoggedIdPreferenceProvider,
                providesContextProvider,
                providesDefaultPermissionsProvider,
                providesDefaultFeaturesProvider));

    this.providesLoggedUsersPreferenceProvider =
        ScopedProvider.create(
            SharedPreferencesModule_ProvidesLoggedUsersPreferenceFactory.create(
                builder.sharedPreferencesModule, providesContextProvider));

    // MainActivity gets the same scoped subjects as the fragments and services. The activity and,
    // for example, TaskFragment therefore hold one and the same EntityCreateRxSubject.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            providesRxAuthHelperProvider,
            providesRxSnsHelperProvider,
            providesDatabaseHelperProvider,
            providesPermissionHelperProvider,
            providesAtomicNetworkStateReferenceProvider,
            providesEntityCreateSubjectProvider,
            providesEntityUpdateRxSubjectProvider,
            providesEntityDeleteRxSubjectProvider,
            providesLogoutRxSubjectProvider,
            providesInputMethodManagerProvider,
            providesLoggedUsersPreferenceProvider,
            providesTokenPreferenceProvider);

    // FeedHelper needs only the feed reader, so it shares the single XML parser chain with the
    // mapper and NotificationHelper.
    this.providesFeedHelperProvider =
        ScopedProvider.create(DatabaseModule_ProvidesFeedHelperFactory.create(builder.databaseModule, providesFeedXmlReaderProvider));

    // NotificationHelper captures the DatabaseHelper provider, so it must stay below that
    // assignment.
    this.providesNotificationHelperProvider =
        ScopedProvider.create(
            DatabaseModule_ProvidesNotificationHelperFactory.create(
                builder.databaseModule,
                providesLoggedIdPreferenceProvider,
                providesClientIdPreferenceProvider,
                providesOutboundSubjectProvider,
                providesFeedXmlReaderProvider,
                providesDatabaseHelperProvider));

    // These three subjects are shared by NotificationsFragment and TaskFragment, which receive the
    // same instances.
    this.providesDismissFeedbackRxSubjectProvider =
        ScopedProvider.create(
            SubjectModule_ProvidesDismissFeedbackRxSubjectFactory.create(builder.subjectModule));

    this.providesFeedLoaderRxSubjectProvider =
        ScopedProvider.create(SubjectModule_ProvidesFeedLoaderRxSubjectFactory.create(builder.subjectModule));

    this.providesStyleFeedbackRxSubjectProvider =
        ScopedProvider.create(SubjectModule_ProvidesStyleFeedbackRxSubjectFactory.create(builder.subjectModule));

    // NotificationsFragment gets both API helpers, the feed and notification helpers, the mapper,
    // the feed reader and the three feedback and loader subjects.
    this.notificationsFragmentMembersInjector =
        NotificationsFragment_MembersInjector.create(
            providesDatabaseHelperProvider,
            providesRxApiHelperProvider,
            providesRxAuthHelperProvider,
            providesFeedHelperProvider,
            providesNotificationHelperProvider,
            providesMapperProvider,
            providesFeedXmlReaderProvider,
            providesDismissFeedbackRxSubjectProvider,
            providesFeedLoaderRxSubjectProvider,
            providesStyleFeedbackRxSubjectProvider);

    // SearchFragment needs only the API helper, the DatabaseHelper and the input method manager.
    this.searchFragmentMembersInjector =
        SearchFragment_MembersInjector.create(
            providesRxApiHelperProvider,
            providesDatabaseHelperProvider,
            providesInputMethodManagerProvider);

    // ProjectFragment's injector captures only the input method manager.
    this.projectFragmentMembersInjector =
        ProjectFragment_MembersInjector.create(providesInputMethodManagerProvider);

    // NewTaskFragment also gets the entity-create subject, the same instance that MainActivity,
    // TaskFragment and the presenters hold.
    this.newTaskFragmentMembersInjector =
        NewTaskFragment_MembersInjector.create(
            providesDatabaseHelperProvider,
            providesLoggedIdPreferenceProvider,
            providesPermissionHelperProvider,
            providesEntityCreateSubjectProvider);

    // GroupEditFragment receives the create and update subjects but not the delete one.
    this.groupEditFragmentMembersInjector =
        GroupEditFragment_MembersInjector.create(
            providesDatabaseHelperProvider,
            providesPermissionHelperProvider,
            providesLayoutInflaterProvider,
            providesEntityCreateSubjectProvider,
            providesEntityUpdateRxSubjectProvider);

    // The content resolver and download manager are assigned here, ahead of TaskFragment; the
    // content resolver also reaches UploadService.
    this.providesContentResolverProvider =
        ScopedProvider.create(SystemServicesModule_ProvidesContentResolverFactory.create(builder.systemServicesModule));

    this.providesDownloadManagerProvider =
        ScopedProvider.create(SystemServicesModule_ProvidesDownloadManagerFactory.create(builder.systemServicesModule));

    this.providesDummyAttachmentChangeRxSubjectProvider =
        ScopedProvider.create(
            SubjectModule_ProvidesDummyAttachmentChangeRxSubjectFactory.create(builder.subjectModule));

    // DummyAttachmentBank is built with the attachment-change subject. TaskFragment receives both
    // the bank and that subject, and UploadService receives the bank, so both classes work with
    // the same bank instance.
    this.providesDummyAttachmentBankProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvidesDummyAttachmentBankFactory.create(
                builder.systemServicesModule, providesDummyAttachmentChangeRxSubjectProvider));

    // The upload subject is shared by TaskFragment and UploadService.
    this.providesUploadRxSubjectProvider =
        ScopedProvider.create(SubjectModule_ProvidesUploadRxSubjectFactory.create(builder.subjectModule));

    // Largest injector here, with twenty-one providers, all of which must be assigned above. That
    // is why it sits after the content resolver, download manager, attachment bank and upload
    // subject.
    this.taskFragmentMembersInjector =
        TaskFragment_MembersInjector.create(
            providesRxApiHelperProvider,
            providesDatabaseHelperProvider,
            providesEntityCreateSubjectProvider,
            providesEntityUpdateRxSubjectProvider,
            providesEntityDeleteRxSubjectProvider,
            providesLayoutInflaterProvider,
            providesLoggedIdPreferenceProvider,
            providesMapperProvider,
            providesPermissionHelperProvider,
            providesContentResolverProvider,
            providesNotificationHelperProvider,
            providesDismissFeedbackRxSubjectProvider,
            providesDownloadManagerProvider,
            providesDummyAttachmentBankProvider,
            providesDummyAttachmentChangeRxSubjectProvider,
            providesFeedHelperProvider,
            providesFeedLoaderRxSubjectProvider,
            providesFeedXmlReaderProvider,
            providesStyleFeedbackRxSubjectProvider,
            providesInputMethodManagerProvider,
            providesUploadRxSubjectProvider);

    // Only the layout inflater is injected into RepeatsPickerFragment.
    this.repeatsPickerFragmentMembersInjector =
        RepeatsPickerFragment_MembersInjector.create(providesLayoutInflaterProvider);

    // ChecklistEditorFragment gets the layout inflater, the logged-id preference and the input
    // method manager.
    this.checklistEditorFragmentMembersInjector =
        ChecklistEditorFragment_MembersInjector.create(
            providesLayoutInflaterProvider,
            providesLoggedIdPreferenceProvider,
            providesInputMethodManagerProvider);

    // UploadService shares the API helper, the attachment bank, the content resolver and the
    // upload subject with TaskFragment.
    this.uploadServiceMembersInjector =
        UploadService_MembersInjector.create(
            providesRxApiHelperProvider,
            providesDummyAttachmentBankProvider,
            providesLoggedIdPreferenceProvider,
            providesContentResolverProvider,
            providesUploadRxSubjectProvider);

    // AssignedFragment, like RepeatsPickerFragment, receives only the layout inflater.
    this.assignedFragmentMembersInjector =
        AssignedFragment_MembersInjector.create(providesLayoutInflaterProvider);

    // The last provider assigned. It takes the downloader, and through it the shared OkHttpClient,
    // plus the API service and the context.
    this.providesThumbnailRequestHandlerProvider =
        ScopedProvider.create(
            NetworkModule_ProvidesThumbnailRequestHandlerFactory.create(
                builder.networkModule,
                providesDownloaderProvider,
                providesRxApiServiceProvider,
                providesContextProvider));

    // NewUsersFragment receives the same three providers as NewProjectFragment, in the same order.
    this.newUsersFragmentMembersInjector =
        NewUsersFragment_MembersInjector.create(
            providesDatabaseHelperProvider,
            providesLoggedIdPreferenceProvider,
            providesInputMethodManagerProvider);

    // ProjectPresenter and GroupPresenter receive the same six providers in a different order.
    // Each order must match its own injector's create signature, because arguments are matched by
    // position.
    this.projectPresenterMembersInjector =
        ProjectPresenter_MembersInjector.create(
            providesRxApiHelperProvider,
            providesDatabaseHelperProvider,
            providesPermissionHelperProvider,
            providesEntityUpdateRxSubjectProvider,
            providesEntityCreateSubjectProvider,
            providesEntityDeleteRxSubjectProvider);

    this.groupPresenterMembersInjector =
        GroupPresenter_MembersInjector.create(
            providesDatabaseHelperProvider,
            providesRxApiHelperProvider,
            providesPermissionHelperProvider,
            providesEntityCreateSubjectProvider,
            providesEntityDeleteRxSubjectProvider,
            providesEntityUpdateRxSubjectProvider);

    // Only the DatabaseHelper is injected into ProjectModelPatchHelper.
    this.projectModelPatchHelperMembersInjector =
        ProjectModelPatchHelper_MembersInjector.create(
            providesDatabaseHelperProvider);
  }

  /**
   * Returns the shared downloader. The first call creates it along with the OkHttpClient and both
   * interceptors; later calls return that same object.
   */
  @Override
  public OkHttp3Downloader downloader() {
    return providesDownloaderProvider.get();
  }

  /**
   * Returns the same DatabaseHelper that injected classes receive. If nothing has requested it
   * yet, this call builds it and its dependencies first.
   */
  @Override
  public DatabaseHelper getDatabaseHelper() {
    return providesDatabaseHelperProvider.get();
  }

  /**
   * Shared LoggedIdPreference, the same instance injected into many fragments and used inside the
   * mapper and the database helper.
   */
  @Override
  public LoggedIdPreference getLoggedIdPreference() {
    return providesLoggedIdPreferenceProvider.get();
  }

  /**
   * Shared mapper, the same one that every Retrofit provider uses for conversion.
   */
  @Override
  public ObjectMapper getObjectMapper() {
    return providesMapperProvider.get();
  }

  /**
   * Shared RxSnsHelper, the same one injected into both activities.
   */
  @Override
  public RxSnsHelper getRxSnsHelper() {
    return providesRxSnsHelperProvider.get();
  }

  /**
   * Fills AuthActivity's fields from the scoped providers. Calling it again on the same activity
   * assigns the same shared instances again.
   */
  @Override
  public void inject(AuthActivity activity) {
    authActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewProjectFragment fragment) {
    newProjectFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DropTaskDialogFragment fragment) {
    dropTaskDialogFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Gives the receiver the shared network-state reference, so its updates reach the holder read by
   * RxApiHelper and SynchronizationService.
   */
  @Override
  public void inject(ConnectivityChangeReceiver connectivityChangeReceiver) {
    connectivityChangeReceiverMembersInjector.injectMembers(connectivityChangeReceiver);
  }

  /**
   * Fills the service with the seventeen shared dependencies captured in initialize.
   */
  @Override
  public void inject(SynchronizationService synchronizationService) {
    synchronizationServiceMembersInjector.injectMembers(synchronizationService);
  }

  /**
   * Delegates to the permissions editor injector; the argument is the fragment despite its
   * parameter name.
   */
  @Override
  public void inject(PermissionsEditorFragment synchronizationService) {
    permissionsEditorFragmentMembersInjector.injectMembers(synchronizationService);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(NotificationsFragment notificationsFragment) {
    notificationsFragmentMembersInjector.injectMembers(notificationsFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    searchFragmentMembersInjector.injectMembers(searchFragment);
  }

  @Override
  public void inject(ProjectFragment projectFragment) {
    projectFragmentMembersInjector.injectMembers(projectFragment);
  }

  @Override
  public void inject(NewTaskFragment newTaskFragment) {
    newTaskFragmentMembersInjector.injectMembers(newTaskFragment);
  }

  @Override
  public void inject(GroupEditFragment groupFragment) {
    groupEditFragmentMembersInjector.injectMembers(groupFragment);
  }

  /**
   * Fills TaskFragment with its twenty-one shared dependencies. The first call may build much of
   * the graph, including the attachment bank and the feed helpers.
   */
  @Override
  public void inject(TaskFragment taskFragment) {
    taskFragmentMembersInjector.injectMembers(taskFragment);
  }

  /**
   * MembersInjectors.noOp() sets no fields, so this call leaves the fragment unchanged. The same
   * holds for every other noOp overload below.
   */
  @Override
  public void inject(NotesFragment notesFragment) {
    MembersInjectors.<NotesFragment>noOp().injectMembers(notesFragment);
  }

  @Override
  public void inject(RepeatsPickerFragment repeatsPickerFragment) {
    repeatsPickerFragmentMembersInjector.injectMembers(repeatsPickerFragment);
  }

  @Override
  public void inject(ChecklistEditorFragment checklistEditorFragment) {
    checklistEditorFragmentMembersInjector.injectMembers(checklistEditorFragment);
  }

  /**
   * UploadService gets the same attachment bank and upload subject as TaskFragment.
   */
  @Override
  public void inject(UploadService uploadService) {
    uploadServiceMembersInjector.injectMembers(uploadService);
  }

  @Override
  public void inject(AttachmentViewFragment attachmentViewFragment) {
    MembersInjectors.<AttachmentViewFragment>noOp().injectMembers(attachmentViewFragment);
  }

  @Override
  public void inject(ReminderFragment reminderFragment) {
    MembersInjectors.<ReminderFragment>noOp().injectMembers(reminderFragment);
  }

  @Override
  public void inject(TitleFragment titleFragment) {
    MembersInjectors.<TitleFragment>noOp().injectMembers(titleFragment);
  }

  @Override
  public void inject(CropViewFragment cropViewFragment) {
    MembersInjectors.<CropViewFragment>noOp().injectMembers(cropViewFragment);
  }

  @Override
  public void inject(CommentFragment commentFragment) {
    MembersInjectors.<CommentFragment>noOp().injectMembers(commentFragment);
  }

  @Override
  public void inject(AssignedFragment assignedFragment) {
    assignedFragmentMembersInjector.injectMembers(assignedFragment);
  }

  @Override
  public void inject(OverviewDummyFragment overviewDummyFragment) {
    MembersInjectors.<OverviewDummyFragment>noOp().injectMembers(overviewDummyFragment);
  }

  /**
   * The only way to reach the thumbnail handler, since no injector here receives it. The first
   * call also builds the downloader chain and the API service if they do not exist yet.
   */
  @Override
  public ThumbnailRequestHandler thumbnailRequestHandler() {
    return providesThumbnailRequestHandlerProvider.get();
  }

  @Override
  public void inject(NewUsersFragment newUsersFragment) {
    newUsersFragmentMembersInjector.injectMembers(newUsersFragment);
  }

  @Override
  public void inject(GroupFragment groupFragment) {
    MembersInjectors.<GroupFragment>noOp().injectMembers(groupFragment);
  }

  @Override
  public void inject(ProjectPresenter projectPresenter) {
    projectPresenterMembersInjector.injectMembers(projectPresenter);
  }

  @Override
  public void inject(GroupPresenter groupPresenter) {
    groupPresenterMembersInjector.injectMembers(groupPresenter);
  }

  @Override
  public void inject(TutorialFragment tutorialFragment) {
    MembersInjectors.<TutorialFragment>noOp().injectMembers(tutorialFragment);
  }

  @Override
  public void inject(ProjectModelPatchHelper projectModelPatchHelper) {
    // Sets only the DatabaseHelper on the patch helper, using the instance shared with the rest of
    // the graph.
    projectModelPatchHelperMembersInjector.injectMembers(projectModelPatchHelper);
  }

  @Override
  public void inject(ProjectThemesFragment projectThemesFragment) {
    MembersInjectors.<ProjectThemesFragment>noOp().injectMembers(projectThemesFragment);
  }

  @Override
  public void inject(DatePickerFragment datePickerFragment) {
    MembersInjectors.<DatePickerFragment>noOp().injectMembers(datePickerFragment);
  }

  @Override
  public void inject(TimePickerFragment timePickerFragment) {
    MembersInjectors.<TimePickerFragment>noOp().injectMembers(timePickerFragment);
  }

  /**
   * Fields stay null until a setter runs. build() then decides which null fields are errors and
   * which get a new default module.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private JsonModule jsonModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private XmlModule xmlModule;

    private SubjectModule subjectModule;

    private SystemServicesModule systemServicesModule;

    private DatabaseModule databaseModule;

    private PubnubModule pubnubModule;

    private PermissionModule permissionModule;

    /**
     * Private, so a Builder is obtainable only through DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first missing required module, checked in the order
     * SharedPreferencesModule, NetworkModule, SystemServicesModule, PubnubModule. The other five
     * modules fall back to new instances. For example, a builder given only NetworkModule fails on
     * SharedPreferencesModule. A builder missing only PubnubModule has already had its XML,
     * subject, JSON and database defaults written into its fields before that check throws.
     */
    public AppComponent build() {
      if (sharedPreferencesModule == null) {
        throw new IllegalStateException(
            SharedPreferencesModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (xmlModule == null) {
        this.xmlModule = new XmlModule();
      }
      if (subjectModule == null) {
        this.subjectModule = new SubjectModule();
      }
      if (jsonModule == null) {
        this.jsonModule = new JsonModule();
      }
      if (systemServicesModule == null) {
        throw new IllegalStateException(
            SystemServicesModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (pubnubModule == null) {
        throw new IllegalStateException(PubnubModule.class.getCanonicalName() + " must be set");
      }
      if (permissionModule == null) {
        this.permissionModule = new PermissionModule();
      }
      // Each call builds a new component with its own scoped providers. Building twice from one
      // builder reuses the module objects but not the scoped instances.
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a module can never be cleared back to
     * null once set. A second call simply replaces the earlier module.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Optional: without this call build() uses a new JsonModule.
     */
    public Builder jsonModule(JsonModule jsonModule) {
      this.jsonModule = Preconditions.checkNotNull(jsonModule);
      return this;
    }

    /**
     * Required: build() throws if this was never called.
     */
    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    /**
     * Optional: build() falls back to a new XmlModule.
     */
    public Builder xmlModule(XmlModule xmlModule) {
      this.xmlModule = Preconditions.checkNotNull(xmlModule);
      return this;
    }

    /**
     * Optional: build() falls back to a new SubjectModule.
     */
    public Builder subjectModule(SubjectModule subjectModule) {
      this.subjectModule = Preconditions.checkNotNull(subjectModule);
      return this;
    }

    /**
     * Required: every system-service provider and the DummyAttachmentBank read this module.
     */
    public Builder systemServicesModule(SystemServicesModule systemServicesModule) {
      this.systemServicesModule = Preconditions.checkNotNull(systemServicesModule);
      return this;
    }

    /**
     * Required: build() throws if the Pubnub module is missing, since it has no default.
     */
    public Builder pubnubModule(PubnubModule pubnubModule) {
      this.pubnubModule = Preconditions.checkNotNull(pubnubModule);
      return this;
    }

    /**
     * Optional: build() falls back to a new DatabaseModule.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Optional: build() falls back to a new PermissionModule.
     */
    public Builder permissionModule(PermissionModule permissionModule) {
      this.permissionModule = Preconditions.checkNotNull(permissionModule);
      return this;
    }
  }
}
