/*
 * Fills the six dependency fields of a GroupPresenter from Provider objects supplied at
 * construction: the database, API and permission helpers, plus the create, delete and update
 * subjects. injectMembers asks every provider for a value on each call and writes it into the
 * matching field. Each static inject method sets a single field from a provider passed in
 * directly. The presenter must already exist, so these fields are written only after its
 * constructor has run and cannot be relied on inside it.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.EntityDeleteRxSubject;
import com.norlatro.internal.rx.EntityUpdateRxSubject;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.permission.PermissionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupPresenter_MembersInjector implements MembersInjector<GroupPresenter> {
  private final Provider<DatabaseHelper> dbProvider;
  private final Provider<RxApiHelper> apiProvider;
  private final Provider<PermissionHelper> pHProvider;
  private final Provider<EntityCreateRxSubject> createsProvider;
  private final Provider<EntityDeleteRxSubject> deletesProvider;
  private final Provider<EntityUpdateRxSubject> updatesProvider;

  /**
   * The asserts run only when the JVM has assertions enabled. Otherwise a null provider is stored
   * as is, and it fails with a NullPointerException the first time injectMembers calls get on it.
   */
  public GroupPresenter_MembersInjector(Provider<DatabaseHelper> dbProvider, Provider<RxApiHelper> apiProvider, Provider<PermissionHelper> pHProvider, Provider<EntityCreateRxSubject> createsProvider, Provider<EntityDeleteRxSubject> deletesProvider, Provider<EntityUpdateRxSubject> updatesProvider) {  
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert pHProvider != null;
    this.pHProvider = pHProvider;
    assert createsProvider != null;
    this.createsProvider = createsProvider;
    assert deletesProvider != null;
    this.deletesProvider = deletesProvider;
    assert updatesProvider != null;
    this.updatesProvider = updatesProvider;
  }

  public static MembersInjector<GroupPresenter> create(Provider<DatabaseHelper> dbProvider, Provider<RxApiHelper> apiProvider, Provider<PermissionHelper> pHProvider, Provider<EntityCreateRxSubject> createsProvider, Provider<EntityDeleteRxSubject> deletesProvider, Provider<EntityUpdateRxSubject> updatesProvider) {  
      return new GroupPresenter_MembersInjector(dbProvider, apiProvider, pHProvider, createsProvider, deletesProvider, updatesProvider);
  }

  @Override
  public void injectMembers(GroupPresenter instance) {  
    // A null presenter is rejected up front with a message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every provider each time a presenter is injected. Whether two presenters
    // end up sharing one helper or subject therefore depends on how each provider hands out its
    // values.
    instance.db = dbProvider.get();
    instance.api = apiProvider.get();
    instance.pH = pHProvider.get();
    instance.creates = createsProvider.get();
    instance.deletes = deletesProvider.get();
    instance.updates = updatesProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do no null check. With a null instance, get
   * has already been called when the field write throws a NullPointerException.
   */
  public static void injectDb(GroupPresenter instance, Provider<DatabaseHelper> dbProvider) {  
    instance.db = dbProvider.get();
  }

  public static void injectApi(GroupPresenter instance, Provider<RxApiHelper> apiProvider) {  
    instance.api = apiProvider.get();
  }

  public static void injectPH(GroupPresenter instance, Provider<PermissionHelper> pHProvider) {  
    instance.pH = pHProvider.get();
  }

  public static void injectCreates(GroupPresenter instance, Provider<EntityCreateRxSubject> createsProvider) {  
    instance.creates = createsProvider.get();
  }

  public static void injectDeletes(GroupPresenter instance, Provider<EntityDeleteRxSubject> deletesProvider) {  
    instance.deletes = deletesProvider.get();
  }

  public static void injectUpdates(GroupPresenter instance, Provider<EntityUpdateRxSubject> updatesProvider) {  
    instance.updates = updatesProvider.get();
  }
}
