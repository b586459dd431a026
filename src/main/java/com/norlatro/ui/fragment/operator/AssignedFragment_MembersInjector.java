/*
 * Fills AssignedFragment's inflater field from a Provider. injectMembers rejects a null fragment
 * and asks the provider for a value on each call, while the static injectInflater does the same
 * without the null check. The constructor's assert runs only when assertions are enabled.
 */
package com.norlatro.ui.fragment.operator;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignedFragment_MembersInjector implements MembersInjector<AssignedFragment> {
  private final Provider<LayoutInflater> inflaterProvider;

  public AssignedFragment_MembersInjector(Provider<LayoutInflater> inflaterProvider) {  
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
  }

  public static MembersInjector<AssignedFragment> create(Provider<LayoutInflater> inflaterProvider) {  
      return new AssignedFragment_MembersInjector(inflaterProvider);
  }

  @Override
  public void injectMembers(AssignedFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.inflater = inflaterProvider.get();
  }

  public static void injectInflater(AssignedFragment instance, Provider<LayoutInflater> inflaterProvider) {  
    instance.inflater = inflaterProvider.get();
  }
}
