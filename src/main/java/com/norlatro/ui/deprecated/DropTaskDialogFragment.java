/*
 * Base dialog fragment that fills its database and logged-id fields during onCreate by handing the
 * application's component to the subclass's injectAppComponent.
 */
package com.norlatro.ui.deprecated;

import android.os.Bundle;

import com.norlatro.injection.AppComponent;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.system.DropTaskApp;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import javax.inject.Inject;

public abstract class DropTaskDialogFragment extends RxDialogFragment {
    @Inject protected DatabaseHelper db;
    @Inject protected LoggedIdPreference loggedId;

    public DropTaskDialogFragment() {
        super();
    }

    public DropTaskApp getDropTaskApplication() {
        // Requires an attached activity whose application is a DropTaskApp.
        return (DropTaskApp) getActivity().getApplication();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so db and loggedId are null before this point.
        injectAppComponent(getDropTaskApplication().getAppComponent());
    }

    public abstract void injectAppComponent(AppComponent component);
}
