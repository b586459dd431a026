/*
 * Fills twelve dependency fields of a MainActivity from Dagger providers; four of these fields
 * hold Rx subjects and two hold preferences. The constructor or the static create factory stores
 * the providers. injectMembers then calls get() on each provider and writes the result into the
 * activity field of the same name. Each static inject method sets one field from a provider the
 * caller supplies and reads no stored state. Whether the subject fields receive shared objects, so
 * that several activities see the same stream, depends on how those providers are bound.
 */
package com.norlatro.ui;

import android.view.inputmethod.InputMethodManager;

import com.norlatro.internal.network.RxAuthHelper;
import com.norlatro.internal.network.RxSnsHelper;
import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.LoggedUsersPreference;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.EntityDeleteRxSubject;
import com.norlatro.internal.rx.EntityUpdateRxSubject;
import com.norlatro.internal.rx.LogoutRxSubject;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.permission.PermissionHelper;
import com.norlatro.system.AtomicNetworkStateReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * All twelve provider fields are final and are set once in the constructor. Their declaration
   * order matches the order in which injectMembers assigns the fields.
   */
  private final Provider<RxAuthHelper> authHelperProvider;

  private final Provider<RxSnsHelper> rxSnsHelperProvider;

  private final Provider<DatabaseHelper> dbProvider;

  private final Provider<PermissionHelper> pHProvider;

  private final Provider<AtomicNetworkStateReference> networkStateReferenceProvider;

  private final Provider<EntityCreateRxSubject> createsProvider;

  private final Provider<EntityUpdateRxSubject> updatesProvider;

  private final Provider<EntityDeleteRxSubject> deletesProvider;

  private final Provider<LogoutRxSubject> logoutProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<LoggedUsersPreference> loggedUsersPreferenceProvider;

  private final Provider<AuthTokenPreference> authTokenProvider;

  public MainActivity_MembersInjector(
      Provider<RxAuthHelper> authHelperProvider,
      Provider<RxSnsHelper> rxSnsHelperProvider,
      Provider<DatabaseHelper> dbProvider,
      Provider<PermissionHelper> pHProvider,
      Provider<AtomicNetworkStateReference> networkStateReferenceProvider,
      Provider<EntityCreateRxSubject> createsProvider,
      Provider<EntityUpdateRxSubject> updatesProvider,
      Provider<EntityDeleteRxSubject> deletesProvider,
      Provider<LogoutRxSubject> logoutProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<LoggedUsersPreference> loggedUsersPreferenceProvider,
      Provider<AuthTokenPreference> authTokenProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is
    // accepted and shows up only as a NullPointerException on its first get() in injectMembers.
    assert authHelperProvider != null;
    this.authHelperProvider = authHelperProvider;
    assert rxSnsHelperProvider != null;
    this.rxSnsHelperProvider = rxSnsHelperProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert pHProvider != null;
    this.pHProvider = pHProvider;
    assert networkStateReferenceProvider != null;
    this.networkStateReferenceProvider = networkStateReferenceProvider;
    assert createsProvider != null;
    this.createsProvider = createsProvider;
    assert updatesProvider != null;
    this.updatesProvider = updatesProvider;
    assert deletesProvider != null;
    this.deletesProvider = deletesProvider;
    assert logoutProvider != null;
    this.logoutProvider = logoutProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    assert loggedUsersPreferenceProvider != null;
    this.loggedUsersPreferenceProvider = loggedUsersPreferenceProvider;
    assert authTokenProvider != null;
    this.authTokenProvider = authTokenProvider;
  }

  /**
   * Passes its arguments straight to the constructor. Because every Provider parameter has its own
   * type argument, an argument in the wrong place is a compile error.
   */
  public static MembersInjector<MainActivity> create(
      Provider<RxAuthHelper> authHelperProvider,
      Provider<RxSnsHelper> rxSnsHelperProvider,
      Provider<DatabaseHelper> dbProvider,
      Provider<PermissionHelper> pHProvider,
      Provider<AtomicNetworkStateReference> networkStateReferenceProvider,
      Provider<EntityCreateRxSubject> createsProvider,
      Provider<EntityUpdateRxSubject> updatesProvider,
      Provider<EntityDeleteRxSubject> deletesProvider,
      Provider<LogoutRxSubject> logoutProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<LoggedUsersPreference> loggedUsersPreferenceProvider,
      Provider<AuthTokenPreference> authTokenProvider) {
    return new MainActivity_MembersInjector(
        authHelperProvider,
        rxSnsHelperProvider,
        dbProvider,
        pHProvider,
        networkStateReferenceProvider,
        createsProvider,
        updatesProvider,
        deletesProvider,
        logoutProvider,
        inputMethodManagerProvider,
        loggedUsersPreferenceProvider,
        authTokenProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The explicit check gives a clear message and fires before any get() call, so no provider
    // does any work for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in a fixed order with no rollback. If a get() throws partway through, the
    // earlier fields are already set on the activity and the later ones keep their previous
    // values.
    instance.authHelper = authHelperProvider.get();
    instance.rxSnsHelper = rxSnsHelperProvider.get();
    instance.db = dbProvider.get();
    instance.pH = pHProvider.get();
    instance.networkStateReference = networkStateReferenceProvider.get();
    instance.creates = createsProvider.get();
    instance.updates = updatesProvider.get();
    instance.deletes = deletesProvider.get();
    instance.logout = logoutProvider.get();
    instance.inputMethodManager = inputMethodManagerProvider.get();
    instance.loggedUsersPreference = loggedUsersPreferenceProvider.get();
    instance.authToken = authTokenProvider.get();
  }

  /**
   * The static setters take the provider as an argument, so they need no injector instance. A null
   * activity here throws NullPointerException at the field write instead of the explicit message
   * used in injectMembers.
   */
  public static void injectAuthHelper(
      MainActivity instance, Provider<RxAuthHelper> authHelperProvider) {
    instance.authHelper = authHelperProvider.get();
  }

  public static void injectRxSnsHelper(
      MainActivity instance, Provider<RxSnsHelper> rxSnsHelperProvider) {
    instance.rxSnsHelper = rxSnsHelperProvider.get();
  }

  public static void injectDb(
      MainActivity instance, Provider<DatabaseHelper> dbProvider) {
    instance.db = dbProvider.get();
  }

  public static void injectPH(
      MainActivity instance, Provider<PermissionHelper> pHProvider) {
    instance.pH = pHProvider.get();
  }

  /**
   * Reads the provider once per call. Calling this twice stores a second get() result, which is
   * the same object only if the provider returns a shared one.
   */
  public static void injectNetworkStateReference(
      MainActivity instance,
      Provider<AtomicNetworkStateReference> networkStateReferenceProvider) {
    instance.networkStateReference = networkStateReferenceProvider.get();
  }

  public static void injectCreates(
      MainActivity instance, Provider<EntityCreateRxSubject> createsProvider) {
    instance.creates = createsProvider.get();
  }

  public static void injectUpdates(
      MainActivity instance, Provider<EntityUpdateRxSubject> updatesProvider) {
    instance.updates = updatesProvider.get();
  }

  public static void injectDeletes(
      MainActivity instance, Provider<EntityDeleteRxSubject> deletesProvider) {
    instance.deletes = deletesProvider.get();
  }

  public static void injectLogout(
      MainActivity instance, Provider<LogoutRxSubject> logoutProvider) {
    instance.logout = logoutProvider.get();
  }

  public static void injectInputMethodManager(
      MainActivity instance, Provider<InputMethodManager> inputMethodManagerProvider) {
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }

  public static void injectLoggedUsersPreference(
      MainActivity instance,
      Provider<LoggedUsersPreference> loggedUsersPreferenceProvider) {
    instance.loggedUsersPreference = loggedUsersPreferenceProvider.get();
  }

  /**
   * Sets only authToken; the other eleven fields keep whatever values the activity already had.
   */
  public static void injectAuthToken(
      MainActivity instance, Provider<AuthTokenPreference> authTokenProvider) {
    instance.authToken = authTokenProvider.get();
  }
}
