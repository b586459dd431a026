/*
 * Fills the dependency fields of a NewProjectFragment from Dagger providers. The constructor or
 * create() captures three providers, and injectMembers() then pulls a value from each one into the
 * fragment's fields. The static inject methods set one field at a time from a provider the caller
 * passes in. The input method manager provider feeds two separate fields.
 */
package com.norlatro.ui.fragment.operator;

import android.view.inputmethod.InputMethodManager;

import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProjectFragment_MembersInjector implements MembersInjector<NewProjectFragment> {
  private final Provider<DatabaseHelper> dbProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;
  private final Provider<LoggedIdPreference> loggedIdProvider;

  public NewProjectFragment_MembersInjector(Provider<DatabaseHelper> dbProvider,
      Provider<InputMethodManager> inputMethodManagerProvider, Provider<LoggedIdPreference> loggedIdProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider shows up
    // as a NullPointerException at the first injection.
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    assert loggedIdProvider != null;
    this.loggedIdProvider = loggedIdProvider;
  }

  public static MembersInjector<NewProjectFragment> create(Provider<DatabaseHelper> dbProvider,
      Provider<InputMethodManager> inputMethodManagerProvider, Provider<LoggedIdPreference> loggedIdProvider) {  
      return new NewProjectFragment_MembersInjector(dbProvider, inputMethodManagerProvider, loggedIdProvider);
  }

  @Override
  public void injectMembers(NewProjectFragment instance) {
    // A null fragment is rejected up front, before any provider's get() is called, so no provider
    // is consulted for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.db = dbProvider.get();
    instance.inputManager = inputMethodManagerProvider.get();
    instance.loggedId = loggedIdProvider.get();
    // Both inputManager and inputMethodManager come from the same provider, but each field gets
    // its own get() call, so whether they hold one instance depends on how that provider is
    // scoped.
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }

  /**
   * The static injectors skip the null check on the instance and read only the provider they are
   * given.
   */
  public static void injectDb(NewProjectFragment instance, Provider<DatabaseHelper> dbProvider) {
    instance.db = dbProvider.get();
  }

  public static void injectInputManager(NewProjectFragment instance,
      Provider<InputMethodManager> inputManagerProvider) {
    instance.inputManager = inputManagerProvider.get();
  }

  public static void injectLoggedId(NewProjectFragment instance,
      Provider<LoggedIdPreference> loggedIdProvider) {
    instance.loggedId = loggedIdProvider.get();
  }

  public static void injectInputMethodManager(NewProjectFragment instance,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }
}
