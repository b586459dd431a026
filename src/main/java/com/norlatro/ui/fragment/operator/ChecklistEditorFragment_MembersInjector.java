/*
 * Supplies a ChecklistEditorFragment with its layout inflater, logged-id preference and input
 * method manager, each taken from its own Provider. The constructor or create keeps the three
 * providers. injectMembers then calls get on each in turn and writes the results into the
 * fragment's fields, so every injection asks the providers afresh. The static inject methods set
 * one field at a time from a provider the caller passes in, without the null check on the
 * fragment.
 */
package com.norlatro.ui.fragment.operator;

import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.norlatro.internal.preference.LoggedIdPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChecklistEditorFragment_MembersInjector implements MembersInjector<ChecklistEditorFragment> {
  private final Provider<LayoutInflater> inflaterProvider;
  private final Provider<LoggedIdPreference> loggedIdProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public ChecklistEditorFragment_MembersInjector(
      Provider<LayoutInflater> inflaterProvider,
      Provider<LoggedIdPreference> loggedIdProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {  
    // These asserts only act when assertions are enabled; otherwise a null provider is stored and
    // fails later, at get.
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
    assert loggedIdProvider != null;
    this.loggedIdProvider = loggedIdProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  public static MembersInjector<ChecklistEditorFragment> create(
      Provider<LayoutInflater> inflaterProvider,
      Provider<LoggedIdPreference> loggedIdProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {  
      return new ChecklistEditorFragment_MembersInjector(inflaterProvider, loggedIdProvider, inputMethodManagerProvider);
  }

  @Override
  public void injectMembers(ChecklistEditorFragment instance) {  
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.inflater = inflaterProvider.get();
    instance.loggedId = loggedIdProvider.get();
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }

  public static void injectInflater(ChecklistEditorFragment instance, Provider<LayoutInflater> inflaterProvider) {
    instance.inflater = inflaterProvider.get();
  }

  public static void injectLoggedId(ChecklistEditorFragment instance, Provider<LoggedIdPreference> loggedIdProvider) {
    instance.loggedId = loggedIdProvider.get();
  }

  public static void injectInputMethodManager(ChecklistEditorFragment instance, Provider<InputMethodManager> inputMethodManagerProvider) {
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }
}
