/*
 * Fills a DropTaskDialogFragment's db and loggedId fields from two providers; the static methods
 * set one field each for callers that inject them separately.
 */
package com.norlatro.ui.deprecated;

import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropTaskDialogFragment_MembersInjector implements MembersInjector<DropTaskDialogFragment> {
  private final Provider<DatabaseHelper> dbProvider;
  private final Provider<LoggedIdPreference> loggedIdProvider;

  public DropTaskDialogFragment_MembersInjector(Provider<DatabaseHelper> dbProvider, Provider<LoggedIdPreference> loggedIdProvider) {  
    // These asserts check only when Java assertions are enabled.
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert loggedIdProvider != null;
    this.loggedIdProvider = loggedIdProvider;
  }

  public static MembersInjector<DropTaskDialogFragment> create(Provider<DatabaseHelper> dbProvider, Provider<LoggedIdPreference> loggedIdProvider) {  
      return new DropTaskDialogFragment_MembersInjector(dbProvider, loggedIdProvider);
  }

  @Override
  public void injectMembers(DropTaskDialogFragment instance) {  
    // Only injectMembers rejects a null instance; the static helpers below have no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether a fresh object comes back depends on their
    // scoping.
    instance.db = dbProvider.get();
    instance.loggedId = loggedIdProvider.get();
  }

  public static void injectDb(DropTaskDialogFragment instance, Provider<DatabaseHelper> dbProvider) {  
    // Sets only db and leaves loggedId untouched.
    instance.db = dbProvider.get();
  }

  public static void injectLoggedId(DropTaskDialogFragment instance, Provider<LoggedIdPreference> loggedIdProvider) {  
    instance.loggedId = loggedIdProvider.get();
  }
}
