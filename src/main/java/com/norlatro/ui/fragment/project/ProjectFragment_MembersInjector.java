/*
 * Dagger members injector for ProjectFragment that holds an InputMethodManager provider and sets
 * the fragment's inputManager field from a fresh provider.get() call on each injection.
 */
package com.norlatro.ui.fragment.project;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectFragment_MembersInjector 
		implements MembersInjector<ProjectFragment> 
{
	private final Provider<InputMethodManager> inputManagerProvider;

	public ProjectFragment_MembersInjector(
        Provider<InputMethodManager> inputManagerProvider) 
	{
	    assert inputManagerProvider != null;
		this.inputManagerProvider = inputManagerProvider;
	}

	public static MembersInjector<ProjectFragment> create(
		Provider<InputMethodManager> inputManagerProvider) 
	{
	    return new ProjectFragment_MembersInjector(inputManagerProvider);
	}

	@Override
	public void injectMembers(ProjectFragment instance) 
	{
	    // A null fragment is rejected here with a NullPointerException instead of failing on the
	    // field write.
	    if (instance == null) 
	    {
	      throw new NullPointerException(
		      "Cannot inject members into a null reference");
	    }
	    instance.inputManager = inputManagerProvider.get();
	}

	/**
	 * Static variant that sets the same field from a provider passed per call, without building an
	 * injector; it has no null check on instance.
	 */
	public static void injectInputManager(
		ProjectFragment instance, 
		Provider<InputMethodManager> inputManagerProvider) 
	{
	    instance.inputManager = inputManagerProvider.get();
	}

}
