/*
 * An ItemHolder of Identifiable items that can replace all its contents and that has a NotifyMode
 * setting.
 */
package com.norlatro.ui.adapter;

import java.util.Collection;

public interface UniqueItemHolder<T extends Identifiable> extends ItemHolder<T> {
    NotifyMode notifyMode();

    boolean setItems(Collection<T> items);

    void setNotifyMode(NotifyMode notifyMode);

    enum NotifyMode {ON_EVERY, ON_MAJOR}
}
