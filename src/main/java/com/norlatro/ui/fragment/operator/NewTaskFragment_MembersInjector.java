/*
 * Fills the four dependency fields of a NewTaskFragment: the database helper, the logged-in id
 * preference, the permission helper and the entity-create subject. Providers are captured once,
 * through the constructor or create(). injectMembers() then sets every field by calling get() on
 * the matching provider. The static inject methods let a caller set any single field from a
 * provider it passes in.
 */
package com.norlatro.ui.fragment.operator;

import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.permission.PermissionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewTaskFragment_MembersInjector implements MembersInjector<NewTaskFragment> {
  private final Provider<DatabaseHelper> dbProvider;
  private final Provider<LoggedIdPreference> loggedIdProvider;
  private final Provider<PermissionHelper> pHProvider;
  private final Provider<EntityCreateRxSubject> createsProvider;

  public NewTaskFragment_MembersInjector(Provider<DatabaseHelper> dbProvider,
      Provider<LoggedIdPreference> loggedIdProvider, Provider<PermissionHelper> pHProvider, Provider<EntityCreateRxSubject> createsProvider) {  
    // Each assert guards one provider but only runs with assertions enabled; without them a null
    // provider fails later, in injectMembers() or the matching static injector.
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert loggedIdProvider != null;
    this.loggedIdProvider = loggedIdProvider;
    assert pHProvider != null;
    this.pHProvider = pHProvider;
    assert createsProvider != null;
    this.createsProvider = createsProvider;
  }

  public static MembersInjector<NewTaskFragment> create(Provider<DatabaseHelper> dbProvider,
      Provider<LoggedIdPreference> loggedIdProvider, Provider<PermissionHelper> pHProvider, Provider<EntityCreateRxSubject> createsProvider) {  
      return new NewTaskFragment_MembersInjector(dbProvider, loggedIdProvider, pHProvider, createsProvider);
  }

  /**
   * Fields are assigned in a fixed order: db, loggedId, pH, then creates. If a provider's get()
   * throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(NewTaskFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.db = dbProvider.get();
    instance.loggedId = loggedIdProvider.get();
    instance.pH = pHProvider.get();
    instance.creates = createsProvider.get();
  }

  public static void injectDb(NewTaskFragment instance, Provider<DatabaseHelper> dbProvider) {
    instance.db = dbProvider.get();
  }

  public static void injectLoggedId(NewTaskFragment instance,
      Provider<LoggedIdPreference> loggedIdProvider) {
    instance.loggedId = loggedIdProvider.get();
  }

  /**
   * Like the other static injectors, this one does not check the fragment for null and calls get()
   * on the given provider once per call.
   */
  public static void injectPH(NewTaskFragment instance, Provider<PermissionHelper> pHProvider) {
    instance.pH = pHProvider.get();
  }

  /**
   * The creates field gets whatever this provider returns, so sharing one subject between
   * fragments depends on how the provider is scoped.
   */
  public static void injectCreates(NewTaskFragment instance,
      Provider<EntityCreateRxSubject> createsProvider) {
    instance.creates = createsProvider.get();
  }
}
