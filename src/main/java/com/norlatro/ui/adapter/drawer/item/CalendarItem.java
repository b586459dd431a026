/*
 * Selectable drawer entry for the calendar view, sorted at position 2 after all-tasks; being
 * selectable also makes it clickable and lets it show the selected colours.
 */
package com.norlatro.ui.adapter.drawer.item;

import com.norlatro.app.R;
import com.norlatro.model.Id;

public class CalendarItem extends BaseItem {

    public CalendarItem() {
        super(Id.create(DrawerItemType.CALENDAR.name()),
                DrawerItemType.CALENDAR);
    }

    @Override
    public int iconResId() {
        return R.drawable.ic_menu_calendar;
    }

    @Override
    public int labelResId() {
        return R.string.label_calendar;
    }

    @Override
    public boolean selectable() {
        return true;
    }

}
