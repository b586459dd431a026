/*
 * Adapter item contract: an identifiable, sortable entry exposing its reminder model.
 */
package com.norlatro.ui.adapter.reminder.item;

import com.norlatro.model.database.ReminderModel;
import com.norlatro.ui.adapter.Identifiable;

public interface ReminderItem extends Identifiable, Comparable<ReminderItem> {

    ReminderModel reminder();
}
