/*
 * Shared base for the dated pagers, which have no last page because size() reports
 * Integer.MAX_VALUE; the page on show is kept in selectedPosition.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public abstract class DateState extends State
{
    protected int selectedPosition = 0;

    @Override
    public int size()
    {
        return Integer.MAX_VALUE;
    }

    public abstract String getGroupName(int position, DateTime currentDate);
    public abstract Pair<DateTime, DateTime> getPeriod(int position, DateTime currentDate, boolean forLabel);
    public abstract int getPosition(DateTime date);

    protected String createGroupName(DateTime start, DateTime end)
    {
        // Labels a range as two-digit day and short month name, joined by a dash.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("dd MMM");
        return start.toString(fmt) + " - " + end.toString(fmt);
    }

    @Override
    public int findPosition()
    {
        return selectedPosition;
    }

    public void jumpTo(int position)
    {
        // Ignores negatives; the upper bound only excludes Integer.MAX_VALUE itself.
        if (position >= 0 && position <= size() - 1)
            selectedPosition = position;
    }

    @Override
    public void onPageSelected(int position)
    {
        // Stored without the range check that jumpTo applies.
        selectedPosition = position;
    }

    public String getShowName(int position)
    {
        return getGroupName(position, null);
    }
}
