/*
 * Dagger members injector that sets the db field of a ProjectModelPatchHelper from a
 * DatabaseHelper provider, either through an injector object or through the static injectDb.
 */
package com.norlatro.model.patch.helper;

import com.norlatro.model.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectModelPatchHelper_MembersInjector
        implements MembersInjector<ProjectModelPatchHelper> {

    private final Provider<DatabaseHelper> dbProvider;

    public ProjectModelPatchHelper_MembersInjector(
            Provider<DatabaseHelper> dbProvider) {
        // The assertion runs only when assertions are enabled, so otherwise a null provider shows
        // up later, when get is called.
        assert dbProvider != null;
        this.dbProvider = dbProvider;
    }

    @Override
    public void injectMembers(ProjectModelPatchHelper instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called again on each injection, so whether helpers share one DatabaseHelper
        // depends on the provider's scope.
        instance.db = dbProvider.get();
    }

    public static MembersInjector<ProjectModelPatchHelper>
            create(Provider<DatabaseHelper> dbProvider) {
        return new ProjectModelPatchHelper_MembersInjector(dbProvider);
    }

    /**
     * Static form used without an injector object; unlike injectMembers, it does not check the
     * instance for null before writing the field.
     */
    public static void injectDb(
            ProjectModelPatchHelper instance,
            Provider<DatabaseHelper> dbProvider) {
       instance.db = dbProvider.get();
    }
}
