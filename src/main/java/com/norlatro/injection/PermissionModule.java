/*
 * Builds the permission objects. The module assembles a PermissionHelper from the logged-in id
 * preference, a Context, a Permissions object and a Features object. The other two methods create
 * those defaults with their no-argument constructors.
 */
package com.norlatro.injection;

import android.content.Context;

import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.permission.Features;
import com.norlatro.model.permission.PermissionHelper;
import com.norlatro.model.permission.Permissions;

public final class PermissionModule {

    PermissionHelper providesPermissionHelper(LoggedIdPreference loggedIdPreference,
                                              Context context,
                                              Permissions permissions,
                                              Features features) {
        return new PermissionHelper(loggedIdPreference, context, permissions, features);
    }

    /**
     * Each call returns a new instance, and nothing is shared between calls.
     */
    Permissions providesDefaultPermissions() {
        return new Permissions();
    }

    Features providesDefaultFeatures() {
        return new Features();
    }
}
