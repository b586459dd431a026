/*
 * Dagger members injector that fills a RepeatsPickerFragment's inflater field from the stored
 * provider, calling get() again on every injection.
 */
package com.norlatro.ui.fragment.operator;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepeatsPickerFragment_MembersInjector implements MembersInjector<RepeatsPickerFragment> {
  private final Provider<LayoutInflater> inflaterProvider;

  public RepeatsPickerFragment_MembersInjector(Provider<LayoutInflater> inflaterProvider) {  
    // The assert only runs when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
  }

  public static MembersInjector<RepeatsPickerFragment> create(
      Provider<LayoutInflater> inflaterProvider) {
    return new RepeatsPickerFragment_MembersInjector(inflaterProvider);
  }

  @Override
  public void injectMembers(RepeatsPickerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.inflater = inflaterProvider.get();
  }

  /**
   * Static form for injecting this one field; it has no null check, so a null instance fails with
   * a plain NullPointerException on the field write.
   */
  public static void injectInflater(
      RepeatsPickerFragment instance, Provider<LayoutInflater> inflaterProvider) {
    instance.inflater = inflaterProvider.get();
  }
}
