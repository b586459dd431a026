/*
 * Sets the database helper, the logged-in id preference and the input method manager on a
 * NewUsersFragment. The three providers are captured in the constructor or create().
 * injectMembers() calls get() on each of them once, and the static methods each set one of the
 * same fields from a provider the caller supplies.
 */
package com.norlatro.ui.fragment.operator;

import android.view.inputmethod.InputMethodManager;

import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewUsersFragment_MembersInjector implements MembersInjector<NewUsersFragment> {
  private final Provider<DatabaseHelper> dbProvider;
  private final Provider<LoggedIdPreference> loggedIdProvider;
  private final Provider<InputMethodManager> inputManagerProvider;

  public NewUsersFragment_MembersInjector(Provider<DatabaseHelper> dbProvider,
      Provider<LoggedIdPreference> loggedIdProvider, Provider<InputMethodManager> inputManagerProvider) {  
    // These null checks apply only when assertions are enabled; otherwise nothing stops a null
    // provider from being stored.
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert loggedIdProvider != null;
    this.loggedIdProvider = loggedIdProvider;
    assert inputManagerProvider != null;
    this.inputManagerProvider = inputManagerProvider;
  }

  public static MembersInjector<NewUsersFragment> create(Provider<DatabaseHelper> dbProvider,
      Provider<LoggedIdPreference> loggedIdProvider, Provider<InputMethodManager> inputManagerProvider) {  
      return new NewUsersFragment_MembersInjector(dbProvider, loggedIdProvider, inputManagerProvider);
  }

  @Override
  public void injectMembers(NewUsersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A single injectMembers() call makes one get() call per provider, so each field is resolved
    // once per injection.
    instance.db = dbProvider.get();
    instance.loggedId = loggedIdProvider.get();
    instance.inputManager = inputManagerProvider.get();
  }

  public static void injectDb(NewUsersFragment instance, Provider<DatabaseHelper> dbProvider) {
    instance.db = dbProvider.get();
  }

  public static void injectLoggedId(NewUsersFragment instance,
      Provider<LoggedIdPreference> loggedIdProvider) {
    instance.loggedId = loggedIdProvider.get();
  }

  /**
   * This method sets the same field that injectMembers() fills, but from a provider the caller
   * passes instead of the stored one.
   */
  public static void injectInputManager(NewUsersFragment instance,
      Provider<InputMethodManager> inputManagerProvider) {
    instance.inputManager = inputManagerProvider.get();
  }
}
