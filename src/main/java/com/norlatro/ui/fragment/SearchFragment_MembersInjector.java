/*
 * Fills the three injected fields of a SearchFragment: the API helper, the database helper and the
 * input method manager. The injector holds one provider per field from construction, and
 * injectMembers takes one value from each provider and assigns the fields in that order. The
 * static inject methods each set a single field from a provider passed in, and unlike
 * injectMembers they make no null check on the fragment. create() is the static way to build the
 * injector.
 */
package com.norlatro.ui.fragment;

import android.view.inputmethod.InputMethodManager;

import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.model.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<RxApiHelper> apiHelperProvider;

  private final Provider<DatabaseHelper> dbProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public SearchFragment_MembersInjector(
      Provider<RxApiHelper> apiHelperProvider,
      Provider<DatabaseHelper> dbProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<RxApiHelper> apiHelperProvider,
      Provider<DatabaseHelper> dbProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    return new SearchFragment_MembersInjector(apiHelperProvider, dbProvider, inputMethodManagerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A null fragment fails at once with an explicit message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiHelper = apiHelperProvider.get();
    instance.db = dbProvider.get();
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }

  /**
   * Each static setter touches only its own field and takes its own provider, so one field can be
   * set without building the whole injector.
   */
  public static void injectApiHelper(SearchFragment instance,
      Provider<RxApiHelper> apiHelperProvider) {
    instance.apiHelper = apiHelperProvider.get();
  }

  public static void injectDb(SearchFragment instance, Provider<DatabaseHelper> dbProvider) {
    instance.db = dbProvider.get();
  }

  public static void injectInputMethodManager(SearchFragment instance,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }
}
