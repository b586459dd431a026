/*
 * Fills the five injected fields of a GroupEditFragment from Dagger providers. The constructor
 * keeps one provider per field. injectMembers asks each provider for a value and assigns it, and
 * each static inject method does the same for a single field, using a provider passed in. The
 * fields are assigned directly from this class, so they cannot be private to GroupEditFragment.
 */
package com.norlatro.ui.fragment.operator;

import android.view.LayoutInflater;

import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.EntityUpdateRxSubject;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.permission.PermissionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupEditFragment_MembersInjector implements MembersInjector<GroupEditFragment> {
    private final Provider<DatabaseHelper> dbProvider;
    private final Provider<PermissionHelper> phProvider;
    private final Provider<LayoutInflater> inflaterProvider;
    private final Provider<EntityCreateRxSubject> createsProvider;
    private final Provider<EntityUpdateRxSubject> updatesProvider;

    public GroupEditFragment_MembersInjector(
            Provider<DatabaseHelper> dbProvider,
            Provider<PermissionHelper> phProvider,
            Provider<LayoutInflater> inflaterProvider,
            Provider<EntityCreateRxSubject> createsProvider,
            Provider<EntityUpdateRxSubject> updatesProvider) {
        // These asserts only check when assertions are enabled in the JVM; otherwise a null
        // provider is kept and only shows up when injectMembers calls get() on it.
        assert dbProvider != null;
        this.dbProvider = dbProvider;
        assert phProvider != null;
        this.phProvider = phProvider;
        assert inflaterProvider != null;
        this.inflaterProvider = inflaterProvider;
        assert createsProvider != null;
        this.createsProvider = createsProvider;
        assert updatesProvider != null;
        this.updatesProvider = updatesProvider;
    }

    @Override
    public void injectMembers(GroupEditFragment instance) {
        // A null fragment is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are asked again on each call, so whether a fragment gets a shared object
        // or a new one depends on how each binding is scoped in the component.
        instance.db = dbProvider.get();
        instance.ph = phProvider.get();
        instance.inflater = inflaterProvider.get();
        instance.creates = createsProvider.get();
        instance.updates = updatesProvider.get();
    }

    /**
     * Returns the injector behind the MembersInjector interface, taking the same five providers as
     * the constructor.
     */
    public static MembersInjector<GroupEditFragment> create(
            Provider<DatabaseHelper> dbProvider,
            Provider<PermissionHelper> phProvider,
            Provider<LayoutInflater> inflaterProvider,
            Provider<EntityCreateRxSubject> createsProvider,
            Provider<EntityUpdateRxSubject> updatesProvider) {
        return new GroupEditFragment_MembersInjector(
                dbProvider, phProvider, inflaterProvider, createsProvider, updatesProvider);
    }

    /**
     * Sets only the one field from the given provider and leaves the other four untouched.
     */
    public static void injectDb(GroupEditFragment instance, Provider<DatabaseHelper> dbProvider) {
        instance.db = dbProvider.get();
    }

    public static void injectPh(GroupEditFragment instance, Provider<PermissionHelper> phProvider) {
        instance.ph = phProvider.get();
    }

    public static void injectInflater(GroupEditFragment instance, Provider<LayoutInflater> inflaterProvider) {
        instance.inflater = inflaterProvider.get();
    }

    public static void injectCreates(GroupEditFragment instance, Provider<EntityCreateRxSubject> createsProvider) {
        instance.creates = createsProvider.get();
    }

    public static void injectUpdates(GroupEditFragment instance, Provider<EntityUpdateRxSubject> updatesProvider) {
        instance.updates = updatesProvider.get();
    }
}
