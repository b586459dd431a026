/*
 * Drives the sign-in screen against a stub server: email sign-up and sign-in, form validation,
 * refusals, the stored session, two social sign-in flows, the forgotten-password link, device
 * unregistration and the first-login tutorial. Each test launches AuthActivity, fills or clicks
 * its form through the support helpers, then checks the activity it starts, its database user and
 * token, and the server's state. One test swaps the server's HTTP handler to fail a single request
 * and hands every other request back to the server. The server is started in setUp and stopped in
 * tearDown, so each test starts with no accounts.
 */
package com.norlatro.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlatro.app.BuildConfig;
import com.norlatro.app.R;
import com.norlatro.system.SynchronizationService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import stub.server.StubServer;

import static com.norlatro.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app from its launcher: sign-in and sign-up, the stored session, the first-login tutorial, against the
 * stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void emailSignUpAndSignInOpenMainActivityWithTheUsersData() throws Exception {
        AuthActivity signUp = (AuthActivity) launchSignIn();
        // A name makes this a sign-up; a later call with null as the name is a sign-in with the
        // same address.
        submitEmailForm(signUp, "Ann Lee", "ann@example.com", "secret");
        assertEquals(MainActivity.class.getName(), startedActivity(signUp).getComponent().getClassName());
        assertEquals("Ann Lee", signUp.db.getLoggedUser().getName());

        // The session ends; signing in again with the account the server now holds.
        signUp.token.delete();
        signUp.db.getLoggedUser().delete();
        AuthActivity signIn = (AuthActivity) launchSignIn();
        submitEmailForm(signIn, null, "ann@example.com", "secret");
        assertEquals(MainActivity.class.getName(), startedActivity(signIn).getComponent().getClassName());
        assertEquals("Ann Lee", signIn.db.getLoggedUser().getName());
    }

    @Test
    public void formChecksShowTheirMessagesAndSendNothing() throws Exception {
        AuthActivity activity = (AuthActivity) launchSignIn();
        // Each field breaks one rule: an empty name, an address without a domain ending and a
        // password under 6 characters.
        submitEmailForm(activity, "", "ann@example", "short");
        idleFor(300);

        assertEquals("Name cannot be empty", ((EditText) activity.findViewById(R.id.as_name_input)).getError().toString());
        assertEquals("Password must be at least 6 characters long", ((EditText) activity.findViewById(R.id.as_password_input)).getError().toString());
        assertEquals("Email is not valid", ((EditText) activity.findViewById(R.id.as_email_input)).getError().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.as_inputs).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.as_progress).getVisibility());
        // No activity started and no token stored: nothing reached the server.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.token.isSet());
    }

    @Test
    public void refusedSignInShowsTheErrorDialog() throws Exception {
        AuthActivity activity = (AuthActivity) launchSignIn();
        // An address the server has no account for is refused, and the form stays visible for
        // another try.
        submitEmailForm(activity, null, "nobody@example.com", "secret");
        idleUntil("the error dialog", () -> shownDialog() != null);

        assertEquals("Auth error: An error occurred during authorization. Please try again", shownDialog());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.as_inputs).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedSessionGoesStraightToMainActivityWithTheLink() throws Exception {
        // The helper's sign-up leaves a stored session, so the launcher does not show the form.
        signUp("Ann Lee", "ann@example.com", "secret");
        Bundle extras = new Bundle();
        extras.putString("link", "project://inbox");
        AuthActivity activity = (AuthActivity) launch(extras).get();

        Intent main = startedActivity(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The launcher forwards the link unchanged and finishes itself.
        assertEquals("project://inbox", main.getStringExtra("link"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSignUpWhoseClientRegistrationFailedIsNotResumed() throws Exception {
        // The stub's HTTP server is reached by reflection to replace its root handler.
        HttpServer http = ReflectionHelpers.getField(server, "http");
        http.removeContext("/");
        http.createContext("/", exchange -> {
            // Only client registration fails with 503; every other request goes to the server's
            // own handle method, so init succeeds.
            if ("POST /api/client".equals(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
            } else {
                ReflectionHelpers.callInstanceMethod(server, "handle", ReflectionHelpers.ClassParameter.from(HttpExchange.class, exchange));
            }
        });
        AuthActivity signUp = (AuthActivity) launchSignIn();
        submitEmailForm(signUp, "Ann Lee", "ann@example.com", "secret");
        idleUntil("the error dialog", () -> shownDialog() != null);

        // Init went through but the client did not, so the next start asks for the sign-in again.
        AuthActivity again = (AuthActivity) launchSignIn();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(View.VISIBLE, again.findViewById(R.id.as_buttons).getVisibility());
    }

    @Test
    public void facebookSignUpOpensMainActivity() throws Exception {
        AuthActivity activity = (AuthActivity) launchSignIn();
        click(activity, R.id.as_register);
        click(activity, R.id.as_facebook);
        // The answered login carries the provider token and user id the app sends to the server.
        answerFacebookLogin(activity, "fb-token-bob", "10001");

        assertEquals(MainActivity.class.getName(), startedActivity(activity).getComponent().getClassName());
        assertTrue(activity.token.isSet());
        assertTrue(activity.db.getLoggedUser() != null);

        // Bob's session ends; another Facebook user signs up on the same device.
        activity.token.delete();
        activity.db.getLoggedUser().delete();
        AuthActivity next = (AuthActivity) launchSignIn();
        click(next, R.id.as_register);
        click(next, R.id.as_facebook);
        answerFacebookLogin(next, "fb-token-cid", "10002");
        assertEquals(MainActivity.class.getName(), startedActivity(next).getComponent().getClassName());
    }

    @Test
    public void googleSignUpOpensMainActivity() throws Exception {
        AuthActivity activity = (AuthActivity) launchSignIn();
        click(activity, R.id.as_register);
        click(activity, R.id.as_google);
        answerGoogleSignIn(activity, "cid@example.com");

        assertEquals(MainActivity.class.getName(), startedActivity(activity).getComponent().getClassName());
        // The stored name is the part of the address before the @, as the server gives it for this
        // account.
        assertEquals("cid", activity.db.getLoggedUser().getName());
    }

    @Test
    public void googleSignInKeepsTheServersSequenceSoTheFirstSyncFetchesOnlyNewMessages() throws Exception {
        AuthActivity signUp = (AuthActivity) launchSignIn();
        click(signUp, R.id.as_register);
        click(signUp, R.id.as_google);
        answerGoogleSignIn(signUp, "cid@example.com");
        startedActivity(signUp);
        // A project is made and synced so the server's message sequence moves past the sign-up.
        signUp.db.newProject("Plans").commit();
        // Posting the retained messages directly, and waiting for the result, makes the server
        // hold the new message before sign-out.
        signUp.apiHelper.postSync(signUp.db.getRetainedMessages()).toBlocking().subscribe();
        signUp.token.delete();

        AuthActivity signIn = (AuthActivity) launchSignIn();
        click(signIn, R.id.as_google);
        answerGoogleSignIn(signIn, "cid@example.com");
        startedActivity(signIn);

        // After signing in again, fetching from the stored sequence's next value returns no
        // messages, so the stored sequence already covers the messages the server holds.
        assertEquals(0, signIn.apiHelper.getMessages(signIn.sequence.next(), null).toBlocking().single().messages().size());
    }

    @Test
    public void forgottenPasswordOpensTheAuthServersPageInTheBrowser() throws Exception {
        AuthActivity activity = (AuthActivity) launchSignIn();
        click(activity, R.id.as_login);
        click(activity, R.id.as_forgotten);

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The page is the auth server's forgotten-password path, opened in the browser.
        assertEquals(Uri.parse(BuildConfig.AUTH_ENDPOINT.toString()).buildUpon().path("/forgotten-password").build(), browser.getData());
    }

    @Test
    public void signInScreenUnregistersTheDeviceFromNotifications() throws Exception {
        AuthActivity signUp = (AuthActivity) launchSignIn();
        submitEmailForm(signUp, "Ann Lee", "ann@example.com", "secret");
        startedActivity(signUp);
        String device = com.norlatro.system.SystemInfo.getDeviceId();
        // Sign-up registers this device for notifications on the server.
        assertTrue(devices().containsKey(device));

        signUp.token.delete();
        // Opening the sign-in screen without a token must remove the registration.
        launchSignIn();
        idleUntil("the device to be unregistered", () -> !devices().containsKey(device));
    }

    @Test
    public void tutorialShowsOnceAfterTheFirstSignIn() throws Exception {
        Intent main = signUp("Ann Lee", "ann@example.com", "secret");
        ActivityController<MainActivity> first = openMain(main);
        // The tutorial dialog is tagged "tutorial" and greets the user by name.
        idleUntil("the tutorial", () -> first.get().getSupportFragmentManager().findFragmentByTag("tutorial") != null);
        DialogFragment tutorial = (DialogFragment) first.get().getSupportFragmentManager().findFragmentByTag("tutorial");
        assertEquals("Welcome, Ann Lee!", ((TextView) tutorial.getDialog().findViewById(R.id.tutorial_title)).getText().toString());
        // Four taps on the action button step through the tutorial and close it.
        for (int step = 0; step < 4; step++) {
            tutorial.getDialog().findViewById(R.id.tutorial_action).performClick();
            idleFor(50);
        }
        assertNull(first.get().getSupportFragmentManager().findFragmentByTag("tutorial"));
        first.pause().stop().destroy();

        ActivityController<MainActivity> second = openMain(main);
        // The second screen idles long enough that a tutorial would have appeared; none must.
        idleFor(1000);
        assertNull(second.get().getSupportFragmentManager().findFragmentByTag("tutorial"));
        second.pause().stop().destroy();
        // The system ends a bound service when its last client unbinds; left running, they would sync into later tests.
        for (ActivityController<MainActivity> opened : Arrays.asList(first, second)) {
            ReflectionHelpers.<SynchronizationService>getField(opened.get(), "synchronizationService").onDestroy();
        }
    }

    /** Device id -> user id of the devices the stub server holds registered for notifications. */
    @SuppressWarnings("unchecked")
    private Map<String, String> devices() throws Exception {
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field devices = store.getType().getDeclaredField("devices");
        devices.setAccessible(true);
        Object held = store.get(server);
        // Copies the map while holding the store's monitor, so each idleUntil poll gets a snapshot
        // instead of the live map.
        synchronized (held) {
            return new java.util.HashMap<>((Map<String, String>) devices.get(held));
        }
    }
}
