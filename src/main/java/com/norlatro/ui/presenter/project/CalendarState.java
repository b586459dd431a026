/*
 * Splits the future into pages for a calendar pager. Position 0 is the rest of today, 1 is
 * tomorrow, 2 is the rest of this week from the day after tomorrow, 3 is next week, and each
 * higher position is one later Monday-to-Sunday week. getStartDateTime sets where each page
 * begins, getPeriod adds its end, and getPosition maps a date back to its page, giving -1 for
 * anything before today.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import com.norlatro.model.DateTimeStruct;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class CalendarState extends DateState
{
    @Override
    public DateTimeStruct getCurrentDate(boolean hasTime)
    {
        // Takes the start of the selected page, measured from the start of today; for example,
        // page 3 yields next Monday at midnight.
        return DateTimeStruct.create(getPeriod(selectedPosition, DateTime.now().withTimeAtStartOfDay(), false).first, hasTime, false);
    }

    @Override
    public StateType type()
    {
        return StateType.CALENDAR;
    }

    @Override
    public String getGroupName(int position, DateTime currentDate)
    {
        String name;
        // size() is Integer.MAX_VALUE here, so only negative positions yield null.
        if (position < 0 || position > size() - 1)
            name = null;
        else
            switch (position)
            {
                case 0: name = "Today"; break;
                case 1: name = "Tomorrow"; break;
                case 2: name = "This Week"; break;
                case 3: name = "Next Week"; break;
                default:
                    // A null currentDate, as passed by getShowName, falls back to the start of
                    // today.
                    Pair<DateTime, DateTime> times = getPeriod(position, currentDate == null ? DateTime.now().withTimeAtStartOfDay() : currentDate, true);
                    name = createGroupName(times.first, times.second);
                    break;
            }
        return name;
    }

    @Override
    public Pair<DateTime, DateTime> getPeriod(int position, DateTime currentDate, boolean forLabel)
    {
        DateTime start = getStartDateTime(position, currentDate);
        Pair<DateTime, DateTime> result;
        switch (position)
        {
            case 0: result = new Pair<>(forLabel ? null : start, start.withTime(23, 59, 59, 999)); break;
            case 1: result = new Pair<>(start, start.withTime(23, 59, 59, 999)); break;
            default: result = new Pair<>(start, start.withDayOfWeek(7).withTime(23, 59, 59, 999)); break;
        }
        return result;
    }

    @Override
    public int getPosition(DateTime date)
    {
        int position;
        DateTime now = DateTime.now().withTimeAtStartOfDay();
        if (now.isAfter(date))
            position = -1;
        else
        {
            long daysBetween = Days.daysBetween(now, date).getDays();
            if (daysBetween == 0)
                position = 0;
            else if (daysBetween == 1)
                position = 1;
            else
            {
                daysBetween = Days.daysBetween(now.withDayOfWeek(1), date).getDays();
                // Counts whole weeks from this week's Monday. On a Wednesday, a date 6 days ahead
                // is 8 days from Monday, giving 2 + 1 = 3, next week; a date 2 days ahead gives 2
                // + 0 = 2.
                position = 2 + (int) Math.floor(daysBetween / 7.0);
            }
        }
        return position;
    }

    private DateTime getStartDateTime(int position, DateTime currentDate)
    {
        DateTime date;
        switch (position)
        {
            case 0: date = currentDate; break;
            case 1: date = currentDate.plusDays(1).withTimeAtStartOfDay(); break;
            // The day after tomorrow is clamped to Sunday's last millisecond, so on a Saturday
            // page 2 starts and ends at that same instant.
            case 2: DateTime end = currentDate.withDayOfWeek(7).withTime(23, 59, 59, 999); date = currentDate.plusDays(2).isAfter(end) ? end : currentDate.plusDays(2); break;
            case 3: date = currentDate.withDayOfWeek(1).plusWeeks(1); break;
            default: date = currentDate.withDayOfWeek(1).plusWeeks(2).plusWeeks(position - 4); break;
        }
        return date;
    }
}
