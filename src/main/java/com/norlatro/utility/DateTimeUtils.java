/*
 * Turns a DateTimeStruct into display text and aligns the precision of a start or due date with
 * its counterpart. The three public format methods call formatInternal with flags choosing date,
 * time or both. The date part reads "Today", "Tomorrow" or day and short month, with the year
 * added only outside the current year. The time part is 24-hour and appears only when the struct
 * has a time. getFixedStartOrDueDate gives a date-only value the other date's time of day, or cuts
 * a timed value to the start of its day, so both share one precision.
 */
package com.norlatro.utility;

import android.support.annotation.Nullable;

import com.norlatro.model.DateTimeStruct;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;

import timber.log.Timber;

public final class DateTimeUtils {

    private static final String TODAY = "Today";
    private static final String TOMORROW = "Tomorrow";
    private static final String NOT_SET = "Not Set";

    public static String format(@Nullable DateTimeStruct dateTimeStruct) {
        return formatInternal(dateTimeStruct, true, true);
    }

    public static String formatDatePart(@Nullable DateTimeStruct dateTimeStruct) {
        return formatInternal(dateTimeStruct, true, false);
    }

    public static String formatTimePart(@Nullable DateTimeStruct dateTimeStruct) {
        return formatInternal(dateTimeStruct, false, true);
    }

    private static String formatInternal(@Nullable DateTimeStruct dateTimeStruct, boolean includeDate, boolean includeTime) {
        if (dateTimeStruct == null) {
            return NOT_SET;
        }
        final StringBuilder formatted = new StringBuilder();
        final DateTimeZone localZone = DateTimeZone.getDefault();
        final DateTime origDateTime = dateTimeStruct.date();
        final DateTime dateTime;
        // A timed value is an instant and is shown at local wall-clock time; a date-only value
        // keeps its stored calendar fields so the day does not shift when the zones differ.
        if (dateTimeStruct.hasTime()) {
            dateTime = origDateTime.withZone(localZone);
        } else {
            dateTime = origDateTime.withZoneRetainFields(localZone);
        }
        if (includeDate) {
            DateTime now = new DateTime(localZone);
            DateTime started = now.withTimeAtStartOfDay();
            DateTime stopped = now.plusDays(1).withTimeAtStartOfDay();
            DateTime stopped2days = now.plusDays(2).withTimeAtStartOfDay();
            // Joda intervals include the start and exclude the end, so the midnight that begins
            // the day after tomorrow is no longer "Tomorrow".
            Interval today = new Interval(started, stopped);
            Interval tomorrow = new Interval(stopped, stopped2days);
            if (today.contains(dateTime)) {
                formatted.append(TODAY);
            } else if (tomorrow.contains(dateTime)) {
                formatted.append(TOMORROW);
            } else {
                formatted.append(DateTimeFormat.forPattern("d MMM").print(dateTime));
                if (dateTime.withZone(localZone).getYear() != started.getYear()) {
                    formatted.append(' ').append(DateTimeFormat.forPattern("yyyy").print(dateTime));
                }
            }
        }
        // For a date-only struct formatTimePart returns an empty string, and format returns the
        // date part alone.
        if (includeTime && dateTimeStruct.hasTime()) {
            if (includeDate) {
                formatted.append(' ');
            }
            formatted.append(DateTimeFormat.forPattern("HH:mm").print(dateTime));
        }
        return formatted.toString();
    }

    /**
     * DueDate and StartDate shall have the same precision {HasTime, MilliSec, Second, Minute, Hour}
     *
     * @param otherHasTime    true if have hasTime else false
     * @param otherDate       null or date
     * @param dateTimeToFixed null or date
     * @return null or datetime with same hasTime and precision of otherDate
     */
    @Nullable
    public static DateTimeStruct getFixedStartOrDueDate(
            final boolean otherHasTime,
            @Nullable final DateTime otherDate,
            @Nullable final DateTimeStruct dateTimeToFixed) {

        DateTimeStruct newDateTimeStruct = dateTimeToFixed;

        try {
            // Any other combination, including a null otherDate or precisions that already match,
            // returns dateTimeToFixed unchanged; an exception is logged and also returns it
            // unchanged.
            if (dateTimeToFixed != null) {
                if (otherHasTime && otherDate != null) {
                    // Example: a timed other at 14:30:15.250 and a date-only value give that
                    // value's calendar day at 14:30:15.250 local time, marked as timed; hideTime
                    // is carried over.
                    if (!dateTimeToFixed.hasTime()) {
                        // dateTimeToFixed date have to have same precision of otherDate that have time
                        newDateTimeStruct = DateTimeStruct.create(dateTimeToFixed.date().
                                withZoneRetainFields(DateTimeZone.getDefault()).
                                withTimeAtStartOfDay().
                                withTime(otherDate.getHourOfDay(),
                                        otherDate.getMinuteOfHour(),
                                        otherDate.getSecondOfMinute(),
                                        otherDate.getMillisOfSecond()), otherHasTime, dateTimeToFixed.hideTime());
                    }
                } else if (!otherHasTime && dateTimeToFixed.hasTime()) {
                    // A timed value loses its time: its fields are kept but placed in UTC, cut to
                    // the start of that day, and hasTime becomes false.
                    newDateTimeStruct = DateTimeStruct.create(dateTimeToFixed.date().
                            withZoneRetainFields(DateTimeZone.UTC).
                            withTimeAtStartOfDay(), otherHasTime, dateTimeToFixed.hideTime());
                }
            }
        } catch (Exception e) {
            Timber.e(e, "err");
        }
        return newDateTimeStruct;
    }
}
