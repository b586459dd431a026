/*
 * Exercises the app's network helpers directly, with no screen, against a stub server started on
 * the port of server.url. setUp builds a SynchronizationService and an AuthActivity that is never
 * launched, injects both from the app component, and pulls the activity's private auth and SNS
 * helpers out by reflection. The tests rely on a sign-in through the auth helper changing the
 * token that the service's API calls carry. They sign up, sync local changes, read them back
 * through the message log and through Pubnub, and check that non-members and logged-out tokens are
 * refused.
 */
package com.norlatro.system;

import com.norlatro.internal.exception.PermissionDeniedException;
import com.norlatro.internal.exception.UnauthorizedException;
import com.norlatro.internal.network.RxAuthHelper;
import com.norlatro.internal.network.RxSnsHelper;
import com.norlatro.internal.pubnub.PubnubEventType;
import com.norlatro.internal.rx.PubnubRxSubject;
import com.norlatro.model.Id;
import com.norlatro.model.MessageType;
import com.norlatro.model.SyncStatus;
import com.norlatro.model.database.MessageModel;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.network.AuthBody;
import com.norlatro.model.network.RegisterClientResponse;
import com.norlatro.model.patch.Patch;
import com.norlatro.ui.AuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The app's RxAuthHelper, RxApiHelper, RxSnsHelper and PubnubManager, as DaggerAppComponent builds
 * them for AuthActivity and SynchronizationService, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {
    private StubServer server;
    private SynchronizationService sync;
    private RxAuthHelper auth;
    private RxSnsHelper sns;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(URI.create(System.getProperty("server.url", "http://localhost:18765")).getPort());
        sync = new SynchronizationService();
        DropTaskApp.getAppComponent().inject(sync);
        AuthActivity authActivity = new AuthActivity();
        DropTaskApp.getAppComponent().inject(authActivity);
        auth = field(authActivity, "authHelper");
        sns = field(authActivity, "rxSnsHelper");
    }

    @After
    public void tearDown() {
        server.stop();
        // Pubnub is disconnected after the server stops, and the call blocks until the disconnect
        // completes.
        sync.pubnub.disconnect(null).toBlocking().single();
    }

    @Test
    public void signUpLogInAndSyncATaskReadBackThroughMessagesAndPubnub() throws Exception {
        auth.auth(AuthBody.createRegisterBody("ann@example.org", "Ann", "secret1")).toBlocking().single();
        try {
            // A wrong password must fail with UnauthorizedException; any other exception fails the
            // test.
            auth.auth(AuthBody.createLoginBody("ann@example.org", "wrong-password")).toBlocking().single();
            fail("a wrong password was accepted");
        } catch (UnauthorizedException expected) {
            // refused
        }
        auth.auth(AuthBody.createLoginBody("ann@example.org", "secret1")).toBlocking().single();
        // The init call fills the local database, including the logged-in user that is checked
        // next.
        sync.rxApi.getInit().toBlocking().single();
        assertEquals("Ann", sync.mDatabaseHelper.getLoggedUser().getName());

        // Registering the client returns the channel Pubnub listens on and the server's sequence
        // number at that moment; the sequence number is used below as the start of the log.
        RegisterClientResponse client = sync.rxApi.postClient().toBlocking().single();
        sync.channel.set(client.channelId());
        sns.registerDevice(true).toBlocking().single();

        PubnubRxSubject pubnubEvents = field(sync.pubnub, "pubnubSubject");
        // The listener is set up before connect() so the CONNECT event cannot be missed. cache()
        // keeps the first such event. The empty subscribe starts listening at once and ignores
        // errors until the blocking wait below rethrows them, including the 10-second timeout.
        Observable<?> connected = pubnubEvents.listen().filter(event -> event.type() == PubnubEventType.CONNECT)
                .first().timeout(10, TimeUnit.SECONDS).cache();
        connected.subscribe(event -> { }, error -> { });
        // Pubnub delivers messages on its own thread, so a copy-on-write list lets the test read
        // the list while messages arrive.
        List<MessageModel> realtime = new CopyOnWriteArrayList<>();
        sync.pubnub.listenForBufferedMessages().subscribe(realtime::add);
        sync.pubnub.connect().toBlocking().single();
        connected.toBlocking().single();

        ProjectModel project = sync.mDatabaseHelper.newProject("Home");
        project.commit();
        TaskModel task = sync.mDatabaseHelper.newTask("Buy milk", project.getId());
        task.commit();
        task.resetName("Buy oat milk").commit();
        // These are the messages queued by the commits above and not yet synced.
        List<MessageModel> sent = sync.mDatabaseHelper.getRetainedMessages();
        sync.rxApi.postSync(sent).toBlocking().subscribe();

        // Starting one past the client's sequence number reads only what was logged after the
        // client registered.
        List<MessageModel> log = sync.rxApi.getMessages(client.sequenceNumber() + 1, null).toBlocking().single().messages();
        assertTrue(renames(log, task.getId()));
        Set<Id> synced = new HashSet<>();
        for (MessageModel message : log) {
            // Each SYNC_RESULTS message reports a status per synced message. Every status must be
            // 200, and every sent id must appear among them.
            if (message.getType() == MessageType.SYNC_RESULTS) {
                for (SyncStatus status : message.getData().results()) {
                    assertEquals(200, status.status());
                    synced.add(status.messageId());
                }
            }
        }
        for (MessageModel message : sent) assertTrue(synced.contains(message.getId()));

        // Polls every 50 ms for up to 10 seconds until the rename arrives through Pubnub.
        for (long end = System.currentTimeMillis() + 10_000; !renames(realtime, task.getId()); Thread.sleep(50)) {
            assertTrue("the rename came through Pubnub", System.currentTimeMillis() < end);
        }
    }

    @Test
    public void projectsAreForMembersAndALoggedOutTokenIsRefused() {
        auth.auth(AuthBody.createRegisterBody("ann@example.org", "Ann", "secret1")).toBlocking().single();
        sync.rxApi.getInit().toBlocking().single();
        ProjectModel project = sync.mDatabaseHelper.newProject("Ann's");
        project.commit();
        sync.rxApi.postSync(sync.mDatabaseHelper.getRetainedMessages()).toBlocking().subscribe();
        assertEquals("Ann's", sync.rxApi.getProject(project.getId()).toBlocking().single().project().getName());

        // Registering a second user switches the helpers to that user's token.
        auth.auth(AuthBody.createRegisterBody("bob@example.org", "Bob", "secret2")).toBlocking().single();
        try {
            sync.rxApi.getProject(project.getId()).toBlocking().single();
            fail("a project was shown to a user who is not a member");
        } catch (PermissionDeniedException expected) {
            // refused
        }
        assertTrue(sync.rxApi.getInit().toBlocking().single().projects().isEmpty());

        // The token is kept so it can be put back after logout, which makes the next call carry a
        // token the server has logged out.
        Id bobsToken = sync.authToken.asId();
        auth.logout().toBlocking().subscribe();
        sync.authToken.set(bobsToken);
        try {
            sync.rxApi.getInit().toBlocking().single();
            fail("a logged-out token was accepted");
        } catch (UnauthorizedException expected) {
            // refused
        }
    }

    /** Whether the messages hold an update of the task that renames it to "Buy oat milk". */
    private static boolean renames(List<MessageModel> messages, Id taskId) {
        // Iterates over a copy, so a list that Pubnub callbacks are still filling can be passed
        // in.
        for (MessageModel message : new ArrayList<>(messages)) {
            if (message.getType() == MessageType.UPDATE_ENTITY && taskId.equals(message.getData().entityId())) {
                for (Patch patch : message.getData().patches()) {
                    if (patch.editsField("name") && "Buy oat milk".equals(patch.value().asText())) return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object holder, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not at its superclasses.
        Field field = holder.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(holder);
    }
}
