/*
 * Mirrors the calendar paging into the past for completed items. Position 0 is today, 1 is
 * yesterday, 2 is this week from Monday up to two days ago, 3 is last week, and each higher
 * position is one earlier week. getEndDateTime picks each page's latest moment and getPeriod
 * returns it first, with the earlier bound second, so pairs run backwards in time. getPosition
 * maps a date back to its page, giving -1 for dates after today.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import com.norlatro.model.DateTimeStruct;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class CompletedState extends DateState
{
    @Override
    public DateTimeStruct getCurrentDate(boolean hasTime)
    {
        // Takes the earlier bound, second, so the page's start is reported.
        return DateTimeStruct.create(getPeriod(selectedPosition, DateTime.now().withTimeAtStartOfDay(), false).second, hasTime, false);
    }

    @Override
    public StateType type()
    {
        return StateType.COMPLETED;
    }

    @Override
    public String getGroupName(int position, DateTime currentDate)
    {
        String name;
        if (position < 0 || position > size() - 1)
            name = null;
        else
            switch (position)
            {
                case 0: name = "Today"; break;
                case 1: name = "Yesterday"; break;
                case 2: name = "This Week"; break;
                case 3: name = "Last Week"; break;
                default:
                    Pair<DateTime, DateTime> times = getPeriod(position, currentDate == null ? DateTime.now().withTimeAtStartOfDay() : currentDate, true);
                    name = createGroupName(times.first, times.second);
                    break;
            }
        return name;
    }

    @Override
    public Pair<DateTime, DateTime> getPeriod(int position, DateTime currentDate, boolean forLabel)
    {
        DateTime end = getEndDateTime(position, currentDate);
        Pair<DateTime, DateTime> result;
        switch (position)
        {
            case 0:
            case 1: result = new Pair<>(end, end.withTimeAtStartOfDay()); break;
            default: result = new Pair<>(end, end.withDayOfWeek(1).withTimeAtStartOfDay()); break;
        }
        return result;
    }

    @Override
    public int getPosition(DateTime date)
    {
        int position;
        DateTime now = DateTime.now().withTimeAtStartOfDay();
        if (now.withTime(23, 59, 59, 999).isBefore(date))
            position = -1;
        else
        {
            // Counts whole days back from today's last millisecond, so any time today gives 0.
            long daysBetween = Days.daysBetween(date, now.withTime(23, 59, 59, 999)).getDays();
            if (daysBetween == 0)
                position = 0;
            else if (daysBetween == 1)
                position = 1;
            else
                position = 2 + (int) Math.floor(Days.daysBetween(date, now.withTime(23, 59, 59, 999).withDayOfWeek(7)).getDays() / 7.0);
        }
        return position;
    }

    private DateTime getEndDateTime(int position, DateTime currentDate)
    {
        DateTime date;
        switch (position)
        {
            case 0: date = currentDate.withTime(23, 59, 59, 999); break;
            case 1: date = currentDate.minusDays(1).withTime(23, 59, 59, 999); break;
            // Two days ago is clamped to this Monday, so on a Monday or Tuesday page 2 collapses
            // to a single instant at Monday's start.
            case 2: DateTime start = currentDate.withDayOfWeek(1); DateTime end = currentDate.minusDays(2).withTime(23, 59, 59, 999); date = end.isBefore(start) ? start : end; break;
            case 3: date = currentDate.withDayOfWeek(7).withTime(23, 59, 59, 999).minusWeeks(1); break;
            default: date = currentDate.withDayOfWeek(7).withTime(23, 59, 59, 999).minusWeeks(2).minusWeeks(position - 4); break;
        }
        return date;
    }
}
