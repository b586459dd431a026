/*
 * Observable model for a theme-selection item that holds a display name, a task style and a list
 * of user models. Each setter stores its value and fires a property change under its own id (12,
 * 11 and 1), so views bound to that property refresh.
 */
package com.norlatro.ui.presenter.databinding;

import android.content.Context;
import android.databinding.BaseObservable;

import com.norlatro.model.database.UserModel;
import com.norlatro.model.theme.TaskStyle;

import java.util.List;

/**
 * @description 工程主题选择item
 */

public class ProjectThemeSelect extends BaseObservable {
    public List<UserModel> faces;
    private final Context context;
    private String themeSelectName;
    private TaskStyle taskStyle;

    public ProjectThemeSelect(Context context) {
        this.context = context;
        // The style starts from the context's default, so getTaskStyle returns that default rather
        // than null until setTaskStyle is called.
        this.taskStyle = TaskStyle.defaultStyle(context);
    }

    public String getThemeSelectName() {
        return themeSelectName;
    }

    public void setThemeSelectName(String themeSelectName) {
        this.themeSelectName = themeSelectName;
        notifyPropertyChanged(12);
    }

    public TaskStyle getTaskStyle() {
        return taskStyle;
    }

    public void setTaskStyle(TaskStyle taskStyle) {
        this.taskStyle = taskStyle;
        notifyPropertyChanged(11);
    }

    public List<UserModel> getFaces() {
        return faces;
    }

    public void setFaces(List<UserModel> faces) {
        this.faces = faces;
        notifyPropertyChanged(1);
    }
}
