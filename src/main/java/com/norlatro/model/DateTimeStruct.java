/*
 * Holds a date that is either a full timestamp (hasTime) or a calendar day, with a flag to hide
 * the time when shown. create stores a date-only value as midnight UTC of its wall-clock day.
 * getDateTime, getUTCDateTime and compareTo read that value back as midnight in the device zone,
 * so the day does not shift between zones. print and parse round-trip through an "@"-separated
 * string, fromMap reads a map of strings, and Jackson uses the annotated accessors and create.
 */
package com.norlatro.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

import auto.parcel.AutoParcel;
import timber.log.Timber;

@AutoParcel
public abstract class DateTimeStruct implements
        Parcelable, Cloneable, Comparable<DateTimeStruct> {

    public static final String DATE = "date";
    public static final String HAS_TIME = "hasTime";
    public static final String HIDE_TIME = "hideTime";

    private static final String MAP_DATE = "date";
    private static final String MAP_HAS_TIME = "hastime";
    private static final String MAP_HIDE_TIME = "hideTime";

    /**
     * Splits the three parts in print, toString and parse; ISO timestamps contain no "@".
     */
    private static final String SEPARATOR = "@";

    /**
     * Computed once when the class loads, so they go stale after midnight; getLabel computes its
     * own values instead.
     */
    public static final String TODAY = ISODateTimeFormat.date().print(DateTime.now());
    public static final String TOMORROW = ISODateTimeFormat.date().print(DateTime.now().plusDays(1));

    public DateTimeStruct() {

    }

    @JsonProperty(HAS_TIME)
    public abstract boolean hasTime();

    @JsonProperty(HIDE_TIME)
    public abstract boolean hideTime();

    @JsonProperty(DATE)
    public abstract DateTime date();

    @JsonIgnore
    public DateTime getDateTime() {
        // A date-only value keeps its fields but moves to the device zone, so midnight UTC becomes
        // local midnight on the same day.
        return hasTime() ?
                date() :
                date().withZoneRetainFields(DateTimeZone.getDefault());
    }

    @JsonIgnore
    public TaskListLabel getLabel() {
        DateTime dateTime = getDateTime();
        String today = ISODateTimeFormat.date().print(DateTime.now());
        String tomorrow = ISODateTimeFormat.date().print(DateTime.now().plusDays(1));
        String dateString;
        // anything up to the end of today, including overdue dates, is labelled as today
        if (dateTime.isBefore(DateTime.now().withTime(23, 59, 59, 999))) {
            dateString = today;
        } else {
            // A timed value is printed in the zone stored on it; a date-only value is printed in
            // the device zone.
            dateString = ISODateTimeFormat.date().print(dateTime);
        }
        // Tomorrow's date is matched against the date printed in its own stored zone.
        return dateString.equals(today) ? TaskListLabel.today() :
                dateString.equals(tomorrow) ? TaskListLabel.tomorrow() :
                        TaskListLabel.createDate(date(), dateString);
    }

    @JsonIgnore
    public String print() {
        StringBuilder builder = new StringBuilder();
        // Gives the full ISO timestamp with milliseconds and offset, then e.g. "@true@false";
        // parse reads this form back.
        builder
                .append(ISODateTimeFormat.dateTime().print(date()))
                .append(SEPARATOR)
                .append(hasTime())
                .append(SEPARATOR)
                .append(hideTime());
        return builder.toString();
    }

    @JsonIgnore
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder
                .append(date().toString())
                .append(SEPARATOR)
                .append(hasTime())
                .append(SEPARATOR)
                .append(hideTime());
        return builder.toString();
    }

    @Override
    public DateTimeStruct clone() {
        // Builds the copy through create from a reparsed date, so the date-only normalization runs
        // again on it.
        return create(DateTime.parse(date().toString()), hasTime(), hideTime());
    }

    @JsonCreator
    public static DateTimeStruct create(@JsonProperty(DATE) DateTime date,
                                        @JsonProperty(HAS_TIME) boolean hasTime,
                                        @JsonProperty(HIDE_TIME) boolean hideTime) {
        // Date-only example: 18:30 at UTC+2 keeps its fields as 18:30 UTC, then drops to 00:00 UTC
        // of the same calendar day.
        DateTime clear = hasTime ? date : date.withZoneRetainFields(DateTimeZone.UTC).withTimeAtStartOfDay();
        return new AutoParcel_DateTimeStruct(clear, hasTime, hideTime);
    }

    public static DateTimeStruct fromMap(Map<String, String> attrs) {
        DateTimeStruct struct = null;
        try {
            DateTime date = ISODateTimeFormat.dateTime().parseDateTime(
                    attrs.get(MAP_DATE)
            );
            // The map key is lowercase "hastime", unlike the JSON name; Boolean.valueOf gives
            // false for a missing value or any value other than "true".
            boolean hasTime = Boolean.valueOf(attrs.get(MAP_HAS_TIME));
            boolean hideTime = Boolean.valueOf(attrs.get(MAP_HIDE_TIME));
            struct = create(date, hasTime, hideTime);
        } catch (Exception e) {
            Timber.e(e, "datetime from map");
        }
        return struct;
    }

    public static DateTimeStruct parse(String print) {
        if (print != null && !print.isEmpty() && print.contains(SEPARATOR)) {
            String[] splitted = print.split(SEPARATOR);
            // With two parts there is no hideTime, so it becomes false; any other part count
            // returns null.
            if (splitted.length == 2 || splitted.length == 3) {
                try {
                    DateTime date = ISODateTimeFormat.dateTime().parseDateTime(splitted[0]);
                    boolean hasTime = Boolean.valueOf(splitted[1]);
                    return create(date, hasTime, splitted.length == 2 ? false : Boolean.valueOf(splitted[2]));
                } catch (Exception e) {
                    Timber.e(e, "datetime parse");
                }
            }
        }
        return null;
    }

    @Override
    public int compareTo(DateTimeStruct another) {
        // A null argument keeps -1, so a value sorts before null.
        int result = -1;
        if (another != null) {
            DateTime thisDateTime = getUTCDateTime();
            DateTime anotherDateTime = another.getUTCDateTime();
            if (thisDateTime.isBefore(anotherDateTime)) {
                result = -1;
            } else if (thisDateTime.isAfter(anotherDateTime)) {
                result = 1;
            } else {
                result = 0;
            }
        }
        return result;
    }

    private DateTime getUTCDateTime() {
        // Timed values compare by instant; date-only values compare as local midnight in the
        // device zone, the same as getDateTime.
        return hasTime() ? date().toDateTime(DateTimeZone.UTC) :
                date().withZoneRetainFields(DateTimeZone.getDefault());
    }

    public boolean isSameTime(DateTimeStruct another) {
        return compareTo(another) == 0;
    }

    public boolean isBefore(DateTimeStruct another) {
        // isBefore and isAfter rely on compareTo returning exactly -1, 0 or 1, which it does.
        return compareTo(another) == -1;
    }

    public boolean isAfter(DateTimeStruct another) {
        return compareTo(another) == 1;
    }

}
