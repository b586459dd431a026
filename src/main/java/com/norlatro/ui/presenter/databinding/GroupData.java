/*
 * Holds a group's name, a no-more flag and a style as an observable data-binding model; each
 * setter stores its value and then calls notifyPropertyChanged with its own integer field id so
 * bound views refresh that property.
 */
package com.norlatro.ui.presenter.databinding;

import android.databinding.BaseObservable;

import com.norlatro.model.theme.ITaskStyle;

public class GroupData extends BaseObservable {
    private String groupName;
    private boolean noMore;
    private ITaskStyle groupStyle;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        // The id sent here must match the field id the binding layout uses for this property, or
        // bound views will not refresh.
        this.notifyPropertyChanged(3);
    }

    public boolean isNoMore() {
        return noMore;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        this.notifyPropertyChanged(7);
    }

    public ITaskStyle getGroupStyle() {
        return groupStyle;
    }

    public void setGroupStyle(ITaskStyle groupStyle) {
        this.groupStyle = groupStyle;
        this.notifyPropertyChanged(4);
    }
}
