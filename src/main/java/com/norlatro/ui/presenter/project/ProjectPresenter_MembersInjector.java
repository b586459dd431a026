/*
 * Fills the six dependency fields of a ProjectPresenter from Dagger providers. create, or the
 * constructor, stores one Provider per field, and injectMembers later pulls a value from each
 * provider and writes it straight into the presenter's fields. The static inject methods set a
 * single field from a provider the caller supplies, for code that needs to set fields one at a
 * time.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.EntityDeleteRxSubject;
import com.norlatro.internal.rx.EntityUpdateRxSubject;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.permission.PermissionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectPresenter_MembersInjector implements MembersInjector<ProjectPresenter> {
    /**
     * Each provider is kept, not its value, so every injectMembers call asks the provider again
     * rather than reusing an object fetched at construction.
     */
    private final Provider<RxApiHelper> apiProvider;
    private final Provider<EntityCreateRxSubject> createsProvider;
    private final Provider<EntityDeleteRxSubject> deletesProvider;
    private final Provider<DatabaseHelper> dbProvider;
    private final Provider<PermissionHelper> phProvider;
    private final Provider<EntityUpdateRxSubject> updatesProvider;

    /**
     * The parameter order (api, db, ph, updates, creates, deletes) differs from the field
     * declaration order. The asserts run only when the JVM enables assertions, so without them a
     * null provider is stored and fails later, inside injectMembers.
     */
    public ProjectPresenter_MembersInjector(Provider<RxApiHelper> api, Provider<DatabaseHelper> db, Provider<PermissionHelper> ph, Provider<EntityUpdateRxSubject> updates, Provider<EntityCreateRxSubject> creates, Provider<EntityDeleteRxSubject> deletes) {
        assert api != null;
        this.apiProvider = api;
        assert db != null;
        this.dbProvider = db;
        assert ph != null;
        this.phProvider = ph;
        assert updates != null;
        this.updatesProvider = updates;
        assert creates != null;
        this.createsProvider = creates;
        assert deletes != null;
        this.deletesProvider = deletes;
    }

    public static MembersInjector<ProjectPresenter> create(Provider<RxApiHelper> api, Provider<DatabaseHelper> db, Provider<PermissionHelper> ph, Provider<EntityUpdateRxSubject> updates, Provider<EntityCreateRxSubject> creates, Provider<EntityDeleteRxSubject> deletes) {
        return new ProjectPresenter_MembersInjector(api, db, ph, updates, creates, deletes);
    }

    /**
     * Calls get on each provider once per injection, in the order api, db, ph, updates, creates,
     * deletes. Whether two presenters receive the same object depends on each provider, not on
     * this class.
     */
    public void injectMembers(ProjectPresenter instance) {
        // A null target is rejected with a descriptive message before any provider is touched, so
        // no provider's get runs for a bad call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.api = this.apiProvider.get();
        instance.db = this.dbProvider.get();
        instance.ph = this.phProvider.get();
        instance.updates = this.updatesProvider.get();
        instance.creates = this.createsProvider.get();
        instance.deletes = this.deletesProvider.get();
    }

    /**
     * Unlike injectMembers, these skip the null check, so a null instance throws a plain
     * NullPointerException on the assignment, after the provider's get has already run.
     */
    public static void injectApi(ProjectPresenter instance, Provider<RxApiHelper> apiProvider) {
        instance.api = apiProvider.get();
    }

    public static void injectDb(ProjectPresenter instance, Provider<DatabaseHelper> dbProvider) {
        instance.db = dbProvider.get();
    }

    public static void injectPh(ProjectPresenter instance, Provider<PermissionHelper> phProvider) {
        instance.ph = phProvider.get();
    }

    public static void injectUpdates(ProjectPresenter instance, Provider<EntityUpdateRxSubject> updatesProvider) {
        instance.updates = updatesProvider.get();
    }

    public static void injectCreates(ProjectPresenter instance, Provider<EntityCreateRxSubject> createsProvider) {
        instance.creates = createsProvider.get();
    }

    public static void injectDeletes(ProjectPresenter instance, Provider<EntityDeleteRxSubject> deletesProvider) {
        instance.deletes = deletesProvider.get();
    }
}
