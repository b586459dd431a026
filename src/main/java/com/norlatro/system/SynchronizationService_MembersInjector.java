/*
 * Fills the dependency fields of a SynchronizationService from seventeen javax.inject Provider
 * objects, one provider per field. The constructor, or the static create factory that wraps it,
 * stores the providers once. Each later injectMembers call asks every provider for a value and
 * assigns it to the matching field of the given instance. The static inject methods do the same
 * for a single field, for callers that hold only one provider. Because values are written straight
 * into the service's fields, those fields must stay non-private and reachable from this package
 * for this class to compile.
 */
package com.norlatro.system;

import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.ChannelIdPreference;
import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.preference.NeedInitPreference;
import com.norlatro.internal.preference.SequencePreference;
import com.norlatro.internal.pubnub.PubnubManager;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.EntityDeleteRxSubject;
import com.norlatro.internal.rx.EntityUpdateRxSubject;
import com.norlatro.internal.rx.LogoutRxSubject;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.internal.rx.NetworkStateRxSubject;
import com.norlatro.model.database.DatabaseHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the final provider fields, so one injector can fill any number of service
 * instances.
 */
public final class SynchronizationService_MembersInjector implements MembersInjector<SynchronizationService> {
  /**
   * Each provider feeds the service field of the matching name. The provider, not this class,
   * decides whether get() hands back a shared object or a new one on each call.
   */
  private final Provider<AtomicNetworkStateReference> atomicNetworkStateReferenceProvider;
  private final Provider<AuthTokenPreference> authTokenProvider;
  private final Provider<ChannelIdPreference> channelProvider;
  private final Provider<ClientIdPreference> clientProvider;
  private final Provider<EntityCreateRxSubject> createsProvider;
  private final Provider<EntityUpdateRxSubject> updatesProvider;
  private final Provider<EntityDeleteRxSubject> deletesProvider;
  private final Provider<LoggedIdPreference> loggedIdProvider;
  private final Provider<LogoutRxSubject> logoutRxSubjectProvider;
  private final Provider<DatabaseHelper> mDatabaseHelperProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<MessagesRxSubject> messagesRxSubjectProvider;
  private final Provider<NeedInitPreference> needInitPreferenceProvider;
  private final Provider<NetworkStateRxSubject> networkStateSubjectProvider;
  private final Provider<PubnubManager> pubnubProvider;
  private final Provider<RxApiHelper> rxApiProvider;
  private final Provider<SequencePreference> sequenceProvider;

  /**
   * Every parameter has a distinct Provider type, so a call with two arguments swapped fails to
   * compile rather than wiring the wrong dependency.
   */
  public SynchronizationService_MembersInjector(Provider<AtomicNetworkStateReference> atomicNetworkStateReferenceProvider, Provider<AuthTokenPreference> authTokenProvider, Provider<ChannelIdPreference> channelProvider, Provider<ClientIdPreference> clientProvider, Provider<EntityCreateRxSubject> createsProvider, Provider<EntityUpdateRxSubject> updatesProvider, Provider<EntityDeleteRxSubject> deletesProvider, Provider<LoggedIdPreference> loggedIdProvider, Provider<LogoutRxSubject> logoutRxSubjectProvider, Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<ObjectMapper> mapperProvider, Provider<MessagesRxSubject> messagesRxSubjectProvider, Provider<NeedInitPreference> needInitPreferenceProvider, Provider<NetworkStateRxSubject> networkStateSubjectProvider, Provider<PubnubManager> pubnubProvider, Provider<RxApiHelper> rxApiProvider, Provider<SequencePreference> sequenceProvider) {  
    // These null checks are Java assert statements, which run only when the JVM has assertions
    // enabled. Otherwise a null provider is stored and fails with a NullPointerException on the
    // first injectMembers call.
    assert atomicNetworkStateReferenceProvider != null;
    this.atomicNetworkStateReferenceProvider = atomicNetworkStateReferenceProvider;
    assert authTokenProvider != null;
    this.authTokenProvider = authTokenProvider;
    assert channelProvider != null;
    this.channelProvider = channelProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert createsProvider != null;
    this.createsProvider = createsProvider;
    assert updatesProvider != null;
    this.updatesProvider = updatesProvider;
    assert deletesProvider != null;
    this.deletesProvider = deletesProvider;
    assert loggedIdProvider != null;
    this.loggedIdProvider = loggedIdProvider;
    assert logoutRxSubjectProvider != null;
    this.logoutRxSubjectProvider = logoutRxSubjectProvider;
    assert mDatabaseHelperProvider != null;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert messagesRxSubjectProvider != null;
    this.messagesRxSubjectProvider = messagesRxSubjectProvider;
    assert needInitPreferenceProvider != null;
    this.needInitPreferenceProvider = needInitPreferenceProvider;
    assert networkStateSubjectProvider != null;
    this.networkStateSubjectProvider = networkStateSubjectProvider;
    assert pubnubProvider != null;
    this.pubnubProvider = pubnubProvider;
    assert rxApiProvider != null;
    this.rxApiProvider = rxApiProvider;
    assert sequenceProvider != null;
    this.sequenceProvider = sequenceProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It adds no checks of its own
   * and returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<SynchronizationService> create(Provider<AtomicNetworkStateReference> atomicNetworkStateReferenceProvider, Provider<AuthTokenPreference> authTokenProvider, Provider<ChannelIdPreference> channelProvider, Provider<ClientIdPreference> clientProvider, Provider<EntityCreateRxSubject> createsProvider, Provider<EntityUpdateRxSubject> updatesProvider, Provider<EntityDeleteRxSubject> deletesProvider, Provider<LoggedIdPreference> loggedIdProvider, Provider<LogoutRxSubject> logoutRxSubjectProvider, Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<ObjectMapper> mapperProvider, Provider<MessagesRxSubject> messagesRxSubjectProvider, Provider<NeedInitPreference> needInitPreferenceProvider, Provider<NetworkStateRxSubject> networkStateSubjectProvider, Provider<PubnubManager> pubnubProvider, Provider<RxApiHelper> rxApiProvider, Provider<SequencePreference> sequenceProvider) {  
      return new SynchronizationService_MembersInjector(atomicNetworkStateReferenceProvider, authTokenProvider, channelProvider, clientProvider, createsProvider, updatesProvider, deletesProvider, loggedIdProvider, logoutRxSubjectProvider, mDatabaseHelperProvider, mapperProvider, messagesRxSubjectProvider, needInitPreferenceProvider, networkStateSubjectProvider, pubnubProvider, rxApiProvider, sequenceProvider);
  }

  /**
   * Rejects a null instance before any provider is consulted, so a failed call triggers no get()
   * side effects.
   */
  @Override
  public void injectMembers(SynchronizationService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls each provider exactly once per injection, in field declaration order. If a provider
    // throws, the fields assigned above it keep their new values and the fields below it stay as
    // they were.
    instance.atomicNetworkStateReference = atomicNetworkStateReferenceProvider.get();
    instance.authToken = authTokenProvider.get();
    instance.channel = channelProvider.get();
    instance.client = clientProvider.get();
    instance.creates = createsProvider.get();
    instance.updates = updatesProvider.get();
    instance.deletes = deletesProvider.get();
    instance.loggedId = loggedIdProvider.get();
    instance.logoutRxSubject = logoutRxSubjectProvider.get();
    instance.mDatabaseHelper = mDatabaseHelperProvider.get();
    instance.mapper = mapperProvider.get();
    instance.messagesRxSubject = messagesRxSubjectProvider.get();
    instance.needInitPreference = needInitPreferenceProvider.get();
    instance.networkStateSubject = networkStateSubjectProvider.get();
    instance.pubnub = pubnubProvider.get();
    instance.rxApi = rxApiProvider.get();
    instance.sequence = sequenceProvider.get();
  }

  /**
   * Sets one field from one provider and does not check the instance for null. A null instance
   * still ends in a NullPointerException, but only after the provider's get() has run, because
   * Java evaluates the right side of a field assignment before checking the target.
   */
  public static void injectAtomicNetworkStateReference(SynchronizationService instance, Provider<AtomicNetworkStateReference> atomicNetworkStateReferenceProvider) {
    instance.atomicNetworkStateReference = atomicNetworkStateReferenceProvider.get();
  }

  /**
   * Like every single-field helper here, this can be called after injectMembers to replace just
   * this dependency and leave the other sixteen fields as they are.
   */
  public static void injectAuthToken(SynchronizationService instance, Provider<AuthTokenPreference> authTokenProvider) {
    instance.authToken = authTokenProvider.get();
  }

  public static void injectChannel(SynchronizationService instance, Provider<ChannelIdPreference> channelProvider) {
    instance.channel = channelProvider.get();
  }

  public static void injectClient(SynchronizationService instance, Provider<ClientIdPreference> clientProvider) {
    instance.client = clientProvider.get();
  }

  public static void injectCreates(SynchronizationService instance, Provider<EntityCreateRxSubject> createsProvider) {
    instance.creates = createsProvider.get();
  }

  public static void injectUpdates(SynchronizationService instance, Provider<EntityUpdateRxSubject> updatesProvider) {
    instance.updates = updatesProvider.get();
  }

  public static void injectDeletes(SynchronizationService instance, Provider<EntityDeleteRxSubject> deletesProvider) {
    instance.deletes = deletesProvider.get();
  }

  public static void injectLoggedId(SynchronizationService instance, Provider<LoggedIdPreference> loggedIdProvider) {
    instance.loggedId = loggedIdProvider.get();
  }

  public static void injectLogoutRxSubject(SynchronizationService instance, Provider<LogoutRxSubject> logoutRxSubjectProvider) {
    instance.logoutRxSubject = logoutRxSubjectProvider.get();
  }

  /**
   * Each helper reads its provider once per call, so calling the same helper twice may assign two
   * different objects, depending on how the provider is bound.
   */
  public static void injectMDatabaseHelper(SynchronizationService instance, Provider<DatabaseHelper> mDatabaseHelperProvider) {
    instance.mDatabaseHelper = mDatabaseHelperProvider.get();
  }

  public static void injectMapper(SynchronizationService instance, Provider<ObjectMapper> mapperProvider) {
    instance.mapper = mapperProvider.get();
  }

  public static void injectMessagesRxSubject(SynchronizationService instance, Provider<MessagesRxSubject> messagesRxSubjectProvider) {
    instance.messagesRxSubject = messagesRxSubjectProvider.get();
  }

  public static void injectNeedInitPreference(SynchronizationService instance, Provider<NeedInitPreference> needInitPreferenceProvider) {
    instance.needInitPreference = needInitPreferenceProvider.get();
  }

  public static void injectNetworkStateSubject(SynchronizationService instance, Provider<NetworkStateRxSubject> networkStateSubjectProvider) {
    instance.networkStateSubject = networkStateSubjectProvider.get();
  }

  public static void injectPubnub(SynchronizationService instance, Provider<PubnubManager> pubnubProvider) {
    instance.pubnub = pubnubProvider.get();
  }

  public static void injectRxApi(SynchronizationService instance, Provider<RxApiHelper> rxApiProvider) {
    instance.rxApi = rxApiProvider.get();
  }

  /**
   * Last of the seventeen single-field helpers. Together they cover exactly the fields that
   * injectMembers sets.
   */
  public static void injectSequence(SynchronizationService instance, Provider<SequencePreference> sequenceProvider) {
    instance.sequence = sequenceProvider.get();
  }
}
