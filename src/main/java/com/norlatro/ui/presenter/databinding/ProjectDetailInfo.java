/*
 * Holds a project name as an observable value for data binding, notifying listeners under property
 * id 9 whenever it is set.
 */
package com.norlatro.ui.presenter.databinding;

import android.databinding.BaseObservable;

/**
 * @description 工程详情页信息
 */

public class ProjectDetailInfo extends BaseObservable {
    private String projectName;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        notifyPropertyChanged(9);
    }
}
