/*
 * Checks the typed preferences that sit on SharedPreferences and the logout subject that fans
 * posts out to listeners. Every preference here is built over the same "test" file from the
 * Robolectric application. A second instance over that file reads what the first one wrote, so the
 * tests can tell stored values apart from defaults. Observables are read with
 * toBlocking().single(), which passes only when exactly one item is emitted before completion.
 */
package com.norlatro.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.NeedInitPreference;
import com.norlatro.internal.rx.LogoutRxSubject;
import com.norlatro.model.Id;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Typed preferences over SharedPreferences and the app-wide subjects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreEventsTest {
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
    }

    @Test
    public void booleanPreferenceSetObserveDelete() {
        NeedInitPreference needInit = new NeedInitPreference(preferences);
        // True with nothing stored: isSetObservable reports false, so this true is the
        // preference's default, not a saved value.
        assertTrue(needInit.value());
        assertFalse(needInit.isSetObservable().toBlocking().single());

        needInit.set(false);
        // A new instance over the same SharedPreferences reads false, so set writes through to
        // storage rather than keeping the value on the instance.
        assertFalse(new NeedInitPreference(preferences).value());
        assertFalse(needInit.observable().toBlocking().single());
        assertTrue(needInit.isSetObservable().toBlocking().single());

        // After delete, isSet is false and the value falls back to its default of true.
        needInit.delete();
        assertFalse(needInit.isSet());
        assertTrue(needInit.observable().toBlocking().single());
    }

    @Test
    public void stringPreferenceSetObserveDelete() {
        AuthTokenPreference token = new AuthTokenPreference(preferences);
        // An unset string preference reads null, not an empty string.
        assertNull(token.value());
        assertFalse(token.isSet());

        token.set(Id.create("t-1"));
        // The observable yields the raw stored string, while asId wraps that same string back into
        // an Id.
        assertEquals("t-1", token.observable().toBlocking().single());
        assertEquals(Id.create("t-1"), token.asId());
        assertTrue(token.isSetObservable().toBlocking().single());

        // An empty id removes the token.
        token.set(Id.empty());
        assertFalse(token.isSet());
        // With nothing stored, asId gives the empty Id rather than null.
        assertTrue(token.asId().isEmpty());
    }

    @Test
    public void subjectDeliversPostsToEveryListener() {
        LogoutRxSubject logout = new LogoutRxSubject();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        // The first listener subscribes before any post, so it receives both messages.
        logout.listen().subscribe(first::add);
        logout.post("Unauthorized error.");
        // The second listener joins between the two posts.
        logout.listen().subscribe(second::add);
        logout.post("Session ended.");

        assertEquals(Arrays.asList("Unauthorized error.", "Session ended."), first);
        // A listener gets only what is posted after it subscribed.
        assertEquals(Collections.singletonList("Session ended."), second);
    }
}
