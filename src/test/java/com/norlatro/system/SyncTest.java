/*
 * Runs the real sync service, as the main activity binds it, against the stub server while a
 * second user, driven through Peer, changes a shared project. In setUp that user creates a project
 * with one task and adds the signed-up user as a member. setUp then opens the main screen, takes
 * the bound service from the activity by reflection, and waits until the service has a channel and
 * Pubnub is connected; every test starts from that state. Tests change tasks locally through the
 * database helper and remotely through Peer, then poll both sides. They cover Pubnub delivery, gap
 * fill, polling, lost network, a refused sync post, an unreachable server and a logged-out token.
 */
package com.norlatro.system;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.norlatro.AppTestSupport;
import com.norlatro.internal.exception.NetworkNotAvailableException;
import com.norlatro.internal.network.RxAuthHelper;
import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.pubnub.PubnubCallbackEvent;
import com.norlatro.internal.rx.PubnubRxSubject;
import com.norlatro.model.Id;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.MessageModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.sync.AppRun;
import com.norlatro.sync.Peer;
import com.norlatro.ui.BindingActivity;
import com.norlatro.ui.MainActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import stub.server.StubServer;

import static com.norlatro.AppTestSupport.idleFor;
import static com.norlatro.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The sync service MainActivity binds, against the stub server and another user's changes. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private static final String ANN = "ann@example.com";
    private StubServer server;
    private Peer bob;
    private String home, paint;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private SynchronizationService service;
    private DatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        bob = Peer.signUp("bob@example.com", "Bob");
        home = Peer.id();
        paint = Peer.id();
        // The project, the membership and the task go in one sync, and the membership is by email,
        // set before that user exists.
        bob.sync(Peer.create("PROJECT", Peer.project(home, "Home")), Peer.addMember(home, ANN), Peer.create("TASK", Peer.task(paint, "Paint", home)));
        controller = AppRun.signUpAndOpenMain("Ann", ANN);
        main = controller.get();
        service = boundService();
        db = DropTaskApp.getAppComponent().getDatabaseHelper();
        // The channel is set once the client is registered; the tests below need both the channel
        // and a live Pubnub connection.
        idleUntil("the service registered its client and listens on Pubnub", () -> service.channel.value() != null
                && service.pubnub.isConnected().toBlocking().single());
    }

    @After
    public void tearDown() throws Exception {
        try {
            if (controller != null) AppRun.close(controller);
        } finally {
            server.stop();
        }
    }

    @Test
    public void changesGoBothWaysThroughPubnubPollingAndGapFill() throws Exception {
        bob.sync(rename(paint, "Paint the fence"));
        idleUntil("Bob's change comes through Pubnub", () -> "Paint the fence".equals(db.getTaskName(Id.create(paint))));

        // A local rename is committed, and the server is then read through the peer to see that
        // the rename arrived.
        task(paint).resetName("Paint the gate").commit();
        idleUntil("the server has Ann's change", () -> "Paint the gate".equals(bob.call("GET", "/api/tasks/" + paint, null).path("task").path("name").asText()));
        // The test reads an empty message table as proof that the server reported the local change
        // synced.
        idleUntil("its message is removed when the server reports it synced", () -> SQLite.select().from(MessageModel.class).queryList().isEmpty());

        // With Pubnub disconnected, the next two changes reach the server but not the app.
        service.pubnub.disconnect(null).toBlocking().single();
        bob.sync(rename(paint, "Paint the shed"));
        bob.sync(Peer.update("TASK", paint, Peer.patch("UPDATE", "/notes", "Green")));
        // Reads the missed messages from the service's next expected sequence number. Only the
        // last one, the notes change, is fed into Pubnub by hand.
        java.util.List<MessageModel> missed = service.rxApi.getMessages(service.sequence.next(), null).toBlocking().single().messages();
        pubnubSubject().post(PubnubCallbackEvent.message(missed.get(missed.size() - 1)));
        // The rename was never delivered, so it can appear only if the service fetches the gap
        // before the injected message.
        idleUntil("the message Pubnub skipped is fetched", () -> "Paint the shed".equals(db.getTaskName(Id.create(paint)))
                && "Green".equals(task(paint).getNotes()));

        String garage = Peer.id(), bike = Peer.id();
        bob.sync(Peer.create("PROJECT", Peer.project(garage, "Garage")), Peer.create("TASK", Peer.task(bike, "Fix bike", garage)));
        // The project and its task exist before the user is added, so they must be fetched once
        // the membership is seen.
        bob.sync(Peer.addMember(garage, ANN));
        awaitLong("polling brings the new membership and the project is fetched with its task", () -> db.getProject(Id.create(garage)) != null
                && "Fix bike".equals(db.getTaskName(Id.create(bike))));
    }

    @Test
    public void lostNetworkStopsSyncAndItsReturnRestartsIt() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        Map<Network, NetworkInfo> networks = new HashMap<>();
        // The current networks are saved so the same ones can be restored later.
        for (Network network : connectivity.getAllNetworks()) networks.put(network, connectivity.getNetworkInfo(network));
        shadowOf(connectivity).clearAllNetworks();
        // Clearing the networks alone changes nothing until the connectivity broadcast tells the
        // app to check again.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(300);
        assertFalse(service.atomicNetworkStateReference.get().available());

        task(paint).resetName("Paint offline").commit();
        bob.sync(Peer.update("TASK", paint, Peer.patch("UPDATE", "/notes", "Blue")));
        // Two seconds offline: the rename must stay queued as one retained message, the server
        // must keep the old name, and the remote notes change must not arrive.
        idleFor(2000);
        assertEquals("Paint", bob.call("GET", "/api/tasks/" + paint, null).path("task").path("name").asText());
        assertEquals(1, db.getRetainedMessages().size());
        assertNotEquals("Blue", task(paint).getNotes());

        for (Map.Entry<Network, NetworkInfo> network : networks.entrySet()) shadowOf(connectivity).addNetwork(network.getKey(), network.getValue());
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Restoring the saved networks and broadcasting again restarts the sync, which sends the
        // queued rename and then receives the notes.
        idleUntil("the restarted sync sends the change made offline", () -> "Paint offline".equals(bob.call("GET", "/api/tasks/" + paint, null).path("task").path("name").asText()));
        idleUntil("and takes in Bob's", () -> "Blue".equals(task(paint).getNotes()));
    }

    @Test
    public void aFailedSyncPostDoesNotStopLaterOnes() throws Exception {
        HttpServer http = ReflectionHelpers.getField(server, "http");
        AtomicBoolean failed = new AtomicBoolean();
        // Swaps the stub server's root handler for one that answers only the first POST /api/sync
        // with 503 and no body (length -1). Every other request, including later sync posts, goes
        // to the server's own handle method.
        http.removeContext("/");
        http.createContext("/", exchange -> {
            // compareAndSet lets exactly one request fail, even when posts arrive concurrently.
            if ("POST /api/sync".equals(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()) && failed.compareAndSet(false, true)) {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
            } else {
                ReflectionHelpers.callInstanceMethod(server, "handle", ReflectionHelpers.ClassParameter.from(HttpExchange.class, exchange));
            }
        });
        task(paint).resetName("Paint once").commit();
        idleUntil("the server refused a sync", failed::get);
        idleUntil("the restarted sync sends the failed change", () -> "Paint once".equals(bob.call("GET", "/api/tasks/" + paint, null).path("task").path("name").asText()));
        // An empty message table shows the resent change was acknowledged; after that, a second
        // change must still get through.
        idleUntil("and, ready again, hears it was synced", () -> SQLite.select().from(MessageModel.class).queryList().isEmpty());
        task(paint).resetName("Paint twice").commit();
        idleUntil("a later change reaches the server", () -> "Paint twice".equals(bob.call("GET", "/api/tasks/" + paint, null).path("task").path("name").asText()));
    }

    @Test
    public void callsThatCannotReachTheServerFailAsNetworkNotAvailable() throws Exception {
        HttpServer http = ReflectionHelpers.getField(server, "http");
        http.removeContext("/");
        // Every request is closed without a response, so each call ends in a connection failure
        // rather than an HTTP status.
        http.createContext("/", HttpExchange::close);
        // handleNetworkError waits for the network on this error, and restarts the sync on any other.
        RxAuthHelper auth = ReflectionHelpers.getField(main, "authHelper");
        // Covers a read, a sync post and an auth call. fail() throws an AssertionError, which the
        // catch does not take, so a call that succeeds fails the test.
        for (Observable<?> call : Arrays.asList(service.rxApi.getMessages(service.sequence.next(), null),
                service.rxApi.postSync(db.getRetainedMessages()), auth.createAuthToken())) {
            try {
                call.toBlocking().single();
                fail();
            } catch (NetworkNotAvailableException expected) {
            }
        }
    }

    @Test
    public void aRefusedTokenLogsOut() throws Exception {
        // The signed-in user's own stored token is logged out on the server through a Peer, so the
        // app still holds a token the server now refuses.
        new Peer(new AuthTokenPreference(PreferenceManager.getDefaultSharedPreferences(main)).value()).call("POST", "/auth/logout", null);
        // A local change makes the service call the server with the refused token.
        task(paint).resetName("Paint it black").commit();
        idleUntil("the logout dialog", () -> String.valueOf(AppTestSupport.shownDialog()).contains("Unauthorized error."));
        // By the time the dialog shows, the logged-in user and the stored token have already been
        // cleared.
        assertNull(db.getLoggedUser());
        assertFalse(new AuthTokenPreference(PreferenceManager.getDefaultSharedPreferences(main)).isSet());
        idleUntil("the countdown ends in the logout", () -> AppTestSupport.shownDialog() == null);
    }

    private static com.fasterxml.jackson.databind.node.ObjectNode rename(String taskId, String name) {
        return Peer.update("TASK", taskId, Peer.patch("UPDATE", "/name", name));
    }

    private TaskModel task(String id) {
        return db.getTaskRx(Id.create(id)).toBlocking().single();
    }

    private PubnubRxSubject pubnubSubject() throws Exception {
        Field subject = service.pubnub.getClass().getDeclaredField("pubnubSubject");
        subject.setAccessible(true);
        return (PubnubRxSubject) subject.get(service.pubnub);
    }

    private SynchronizationService boundService() throws Exception {
        // The field is declared on BindingActivity, and getDeclaredField does not search
        // superclasses, so the lookup is made there rather than on the main activity's own class.
        Field bound = BindingActivity.class.getDeclaredField("synchronizationService");
        bound.setAccessible(true);
        return (SynchronizationService) bound.get(main);
    }

    /** Polling runs every 30 seconds. */
    private static void awaitLong(String what, Callable<Boolean> condition) throws Exception {
        // The 40-second deadline leaves room for one full 30-second polling round, and idleFor
        // runs the main looper between checks.
        for (long end = System.currentTimeMillis() + 40_000; !condition.call(); idleFor(50)) {
            assertTrue(what, System.currentTimeMillis() < end);
        }
    }
}
