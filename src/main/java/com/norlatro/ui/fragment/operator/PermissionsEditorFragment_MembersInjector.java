/*
 * Dagger members injector that fills PermissionsEditorFragment's db, loggedId and inflater fields
 * from three providers. injectMembers sets all three on one instance, calling each provider's get
 * once per injection, while the static inject methods each set a single field. The fragment
 * reaches this through appComponent.inject in onCreate.
 */
package com.norlatro.ui.fragment.operator;

import android.view.LayoutInflater;

import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionsEditorFragment_MembersInjector implements MembersInjector<PermissionsEditorFragment> {
  private final Provider<DatabaseHelper> dbProvider;

  private final Provider<LoggedIdPreference> loggedIdProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  public PermissionsEditorFragment_MembersInjector(
      Provider<DatabaseHelper> dbProvider,
      Provider<LoggedIdPreference> loggedIdProvider,
      Provider<LayoutInflater> inflaterProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get.
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert loggedIdProvider != null;
    this.loggedIdProvider = loggedIdProvider;
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
  }

  /**
   * Static factory returning a new injector over the same three providers.
   */
  public static MembersInjector<PermissionsEditorFragment> create(
      Provider<DatabaseHelper> dbProvider,
      Provider<LoggedIdPreference> loggedIdProvider,
      Provider<LayoutInflater> inflaterProvider) {
    return new PermissionsEditorFragment_MembersInjector(
        dbProvider, loggedIdProvider, inflaterProvider);
  }

  @Override
  public void injectMembers(PermissionsEditorFragment instance) {
    // A null instance fails at once with a message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.db = dbProvider.get();
    instance.loggedId = loggedIdProvider.get();
    instance.inflater = inflaterProvider.get();
  }

  /**
   * Each static method sets one field from its provider and, unlike injectMembers, does not check
   * the instance for null.
   */
  public static void injectDb(
      PermissionsEditorFragment instance, Provider<DatabaseHelper> dbProvider) {
    instance.db = dbProvider.get();
  }

  public static void injectLoggedId(
      PermissionsEditorFragment instance, Provider<LoggedIdPreference> loggedIdProvider) {
    instance.loggedId = loggedIdProvider.get();
  }

  public static void injectInflater(
      PermissionsEditorFragment instance, Provider<LayoutInflater> inflaterProvider) {
    instance.inflater = inflaterProvider.get();
  }
}
