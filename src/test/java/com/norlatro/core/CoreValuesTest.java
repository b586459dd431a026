/*
 * Pins down the rules of the app's value types. It covers Id equality and the empty id, how ids,
 * tags and wire enums travel through Jackson, which day label and calendar page a date lands on,
 * and e-mail validation. The date test changes Joda's JVM-wide default zone and clock, and
 * restores both in a finally block so later tests are unaffected.
 */
package com.norlatro.core;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norlatro.internal.validator.EmailValidator;
import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.Id;
import com.norlatro.model.MessageType;
import com.norlatro.model.ProjectType;
import com.norlatro.model.network.AuthResponse;
import com.norlatro.model.task.Tag;
import com.norlatro.ui.presenter.project.CalendarState;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the app's value types: ids, wire enums, tags and e-mail validation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreValuesTest {
    // A plain ObjectMapper: none of JsonModule's settings touches these types.
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    public void idsWithTheSameValueAreEqualAndAMissingValueIsEmpty() {
        Id a = Id.create("5f1c");
        assertEquals(a, Id.create("5f1c"));
        assertEquals(a.hashCode(), Id.create("5f1c").hashCode());
        // Equal hash codes let a HashSet fold two ids with the same value into one entry.
        assertEquals(1, new HashSet<>(Arrays.asList(a, Id.create("5f1c"))).size());
        assertFalse(a.equals(Id.create("5f1d")));
        assertTrue(a.is(Id.create("5f1c")));
        assertTrue(a.is("5f1c"));
        // A null argument to is gives false instead of throwing.
        assertFalse(a.is((Id) null));
        assertEquals("5f1c", a.toString());
        // valueDB gives the plain string that is written to a database column.
        assertEquals("5f1c", a.valueDB());

        // A missing column or preference reads as the empty id, which is stored back as NULL.
        assertSame(Id.empty(), Id.create(null));
        assertTrue(Id.create(null).isEmpty());
        // The empty string also counts as the empty id.
        assertTrue(Id.create("").is(Id.empty()));
        assertNull(Id.empty().valueDB());

        // Each random id is non-empty, and two of them differ.
        assertFalse(Id.random().isEmpty());
        assertFalse(Id.random().equals(Id.random()));
    }

    @Test
    public void idsTravelInJsonAsTheirPlainString() throws Exception {
        Id id = Id.create("abc");
        // An Id is written as a bare JSON string, not as an object with a field.
        assertEquals("\"abc\"", mapper.writeValueAsString(id));
        assertEquals(id, mapper.readValue("\"abc\"", Id.class));

        // The collection type is built explicitly because a List<Tag> class literal cannot carry
        // its element type.
        List<Tag> tags = mapper.readValue("[\"home\",\"work\"]",
                mapper.getTypeFactory().constructCollectionType(List.class, Tag.class));
        assertEquals(Arrays.asList(Tag.create("home"), Tag.create("work")), tags);
        // Writing the list gives back exactly the input JSON, so tags round-trip.
        assertEquals("[\"home\",\"work\"]", mapper.writeValueAsString(tags));

        // The auth server's answer carries the session token as an id.
        AuthResponse response = mapper.readValue("{\"authToken\":\"t-1\"}", AuthResponse.class);
        assertEquals(Id.create("t-1"), response.authToken());
    }

    @Test
    public void enumsComeFromTheirWireValues() throws Exception {
        // Each constant must be found again from its own wire value.
        for (MessageType type : MessageType.values()) {
            assertSame(type, MessageType.forValue(type.value()));
        }
        assertSame(MessageType.SYNC_RESULTS, mapper.readValue("\"SYNC_RESULTS\"", MessageType.class));
        // An unknown value, or null, gives null rather than an exception.
        assertNull(MessageType.forValue("NO_SUCH_TYPE"));
        assertNull(MessageType.forValue(null));

        assertSame(ProjectType.INBOX, mapper.readValue("\"INBOX\"", ProjectType.class));
        // Serialising writes the constant's wire string, quoted.
        assertEquals("\"TEMPLATE\"", mapper.writeValueAsString(ProjectType.TEMPLATE));
        assertNull(ProjectType.forValue("other"));
    }

    @Test
    public void datesFallOnTheirDayLabelAndCalendarPageInTheDevicesZone() {
        // The default zone is process-wide, so the current one is saved and put back in the
        // finally block.
        DateTimeZone zone = DateTimeZone.getDefault();
        try {
            // A zone behind UTC: tomorrow's date-only value is stored at UTC midnight, which is
            // still today here.
            DateTimeZone.setDefault(DateTimeZone.forID("America/New_York"));
            // 15:00 on 2026-03-04 in New York, which is still at UTC-5. Tomorrow's UTC midnight,
            // 2026-03-05 00:00 UTC, is 19:00 on the 4th locally, yet the label must still read
            // "Tomorrow".
            DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 3, 4, 15, 0).getMillis());
            assertEquals("Tomorrow", DateTimeStruct.create(DateTime.now().plusDays(1), false, false).getLabel().label());
            assertEquals("Today", DateTimeStruct.create(DateTime.now(), false, false).getLabel().label());

            // The clocks go forward during this week, so next Monday is less than 7 * 24 hours
            // away; it is still on the "Next Week" page.
            DateTimeZone.setDefault(DateTimeZone.forID("Europe/Berlin"));
            // 2026-03-23 is a Monday, 10:00 in Berlin. The clocks change on Sunday the 29th, so
            // Monday the 30th at 00:00 is 6 days 14 hours minus 1 hour, that is 157 hours away,
            // not 158.
            DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 3, 23, 10, 0).getMillis());
            CalendarState calendar = new CalendarState();
            assertEquals("Next Week", calendar.getGroupName(calendar.getPosition(new DateTime(2026, 3, 30, 0, 0)), null));
            // Sunday noon falls on the current week's page, so the week runs Monday to Sunday.
            assertEquals("This Week", calendar.getGroupName(calendar.getPosition(new DateTime(2026, 3, 29, 12, 0)), null));
        } finally {
            // The fixed clock is released first, then the saved zone is restored.
            DateTimeUtils.setCurrentMillisSystem();
            DateTimeZone.setDefault(zone);
        }
    }

    @Test
    public void emailValidation() {
        assertTrue(EmailValidator.validate("ann.lee@example.com"));
        assertFalse(EmailValidator.validate("ann.lee@"));
        assertFalse(EmailValidator.validate("ann lee@example.com"));
        assertFalse(EmailValidator.validate(""));
        // Null is rejected rather than causing an exception.
        assertFalse(EmailValidator.validate(null));
    }
}
