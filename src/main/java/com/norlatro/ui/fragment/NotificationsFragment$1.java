/*
 * Reloads the group spinner whenever a project is chosen in another spinner. The selected position
 * indexes the shared projects list, that project's groups are read from the fragment's db as an
 * Observable, and the shared groups list and group spinner adapter are reset and then refilled
 * with the result.
 */
package com.norlatro.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.utility.RxUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

class NotificationsFragment$1 implements AdapterView.OnItemSelectedListener {

    final  List projects;
    final NotificationsFragment this$0;
    final  List groups;
    final  Spinner spinnerGroup;

    NotificationsFragment$1(NotificationsFragment notificationsFragment, List projects, List groups, Spinner spinnerGroup) {
        super();
        this.this$0 = notificationsFragment;
        this.projects = projects;
        this.groups = groups;
        this.spinnerGroup = spinnerGroup;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // position must line up one to one with the projects list. defer postpones the query until
        // subscription, and toList gathers every name so the adapter receives them in one addAll.
        rx.Observable.defer(()-> this.this$0.db.getGroupsRx(((ProjectModel)this.projects.get(position)).getId()))
                .doOnSubscribe(()-> {
                    // This reset runs before any result arrives, so afterwards adapter position p
                    // above zero matches groups index p minus one.
                    this.groups. clear();
                    ((ArrayAdapter)this.spinnerGroup.getAdapter()).clear();
                    ((ArrayAdapter)this.spinnerGroup.getAdapter()).add("NONE");
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(com.norlatro.utility.RxUtils.standardBind(this.this$0))
                .doOnNext(this.groups::addAll)
                .flatMap(Observable::from)
                .map(GroupModel::getName)
                .toList()
                .subscribe(names -> ((ArrayAdapter)this.spinnerGroup.getAdapter()).addAll(names), throwable-> Timber.e(throwable,"add group names"));

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
