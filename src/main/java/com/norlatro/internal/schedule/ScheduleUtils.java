/*
 * Computes a list position for a newly scheduled item. getPeriod maps the item's date to a date
 * range relative to today. calculateScheduleListPosition loads the logged-in user's scheduled
 * tasks in that range and places the item just after the highest existing position.
 */
package com.norlatro.internal.schedule;

import android.support.v4.util.Pair;

import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.ScheduleMode;
import com.norlatro.model.database.DatabaseHelper;

import org.joda.time.DateTime;
import org.joda.time.Days;

import rx.Observable;

public class ScheduleUtils {

    /**
     * The two booleans passed to the query are each true only when mode equals ByStartAt or
     * ByDueAt respectively, so any other mode sends both as false.
     */
    public static Observable<Double> calculateScheduleListPosition(final DatabaseHelper db, final ScheduleMode mode, final DateTimeStruct scheduleDate) {
        // A null database or date yields an Observable emitting a single null rather than an
        // error.
        if (db == null || scheduleDate == null) return Observable.just(null);

        final Pair<DateTimeStruct, DateTimeStruct> period = getPeriod(scheduleDate);
        // Tasks, positions and doubles that are null are dropped, and the last element of the
        // sorted list is the maximum. With no positions the result is 0. With positions 1024 and
        // 3072 it is 3072 + 2^10 = 4096.
        return db.getLoggedUserRx()
                .map(user -> user.getId())
                .flatMap(userId ->
                    db.getScheduledTasksListRx(
                        period.first,
                        period.second,
                        mode == ScheduleMode.ByStartAt,
                        mode == ScheduleMode.ByDueAt)
                    .flatMap(scheduledTasks -> Observable.from(scheduledTasks))
                    .filter(task -> task != null)
                    .map(task -> task.getSchedule().getListPosition(userId, mode))
                    .filter(listPosition -> listPosition != null)
                    .map(listPosition -> listPosition.wrappedDouble())
                    .filter(aDouble -> aDouble != null)
                    .map(aDouble -> aDouble.doubleValue())
                    .toSortedList()
                    // Place after the highest existing position in the period
                    .map(positions -> positions.isEmpty()
                            ? (double)0
                            : ((double)positions.get(positions.size() - 1)) + Math.pow(2, 10)));
    }

    // Returns the schedule bucket (today, tomorrow, rest of this week, next week, a later week) containing the date
    private static Pair<DateTimeStruct, DateTimeStruct> getPeriod(final DateTimeStruct dateTimeStruct) {
        if (dateTimeStruct == null) return null;

        final DateTime dateTime = dateTimeStruct.getDateTime();

        Pair<DateTime, DateTime> result;
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        // Counts whole days from the start of today, so past dates give a negative value.
        int period = Days.daysBetween(today, dateTime).getDays();

        // Branches are tested in order, so each one covers only dates not caught earlier. Today
        // and past dates get an open (null) start. For later weeks, the days from this week's day
        // 1 are divided by 7 to get a week offset: 17 days gives offset 2, a range two weeks
        // ahead.
        if (period < 1) result = new Pair<>(
                    null,
                    today.withTime(23, 59, 59, 999));
        else if (period < 2) result = new Pair<>(
                    today.plusDays(1).withTimeAtStartOfDay(),
                    today.plusDays(1).withTime(23, 59, 59, 999));
        else if (!dateTime.isAfter(today.withDayOfWeek(7).withTime(23, 59, 59, 999))) {
            DateTime weekEnd = today.withDayOfWeek(7).withTime(23, 59, 59, 999);
            DateTime weekStart = today.plusDays(2).withTimeAtStartOfDay();
            // Clamping keeps the range start from falling after its end.
            if (weekStart.isAfter(weekEnd)) weekStart = weekEnd;
            result = new Pair<>(
                    weekStart,
                    weekEnd);
        }
        else if (!dateTime.isAfter(today.withDayOfWeek(7).plusWeeks(1).withTime(23, 59, 59, 999))) result = new Pair<>(
                    today.withDayOfWeek(1).plusWeeks(1).withTimeAtStartOfDay(),
                    today.withDayOfWeek(7).plusWeeks(1).withTime(23, 59, 59, 999));
        else result = new Pair<>(
                    today.withDayOfWeek(1).plusWeeks(Days.daysBetween(today.withDayOfWeek(1), dateTime).getDays() / 7).withTimeAtStartOfDay(),
                    today.withDayOfWeek(7).plusWeeks(Days.daysBetween(today.withDayOfWeek(1), dateTime).getDays() / 7).withTime(23, 59, 59, 999));

        // Converts the Joda pair back to DateTimeStruct values, keeping a null start as null.
        return new Pair<>(
                result.first == null ? null : DateTimeStruct.create(result.first, true, true),
                DateTimeStruct.create(result.second, true, true));
    }
}
