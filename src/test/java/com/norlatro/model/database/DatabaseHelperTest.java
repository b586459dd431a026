/*
 * Checks the local database as the app wires it, through DatabaseHelper, ObjectMapper and the
 * logged-id preference taken from the app component. The helper methods build entity JSON and
 * store it with addEntity at version 1, standing in for data from the server. The tests then check
 * three things. Queries filter and order what was stored. Each commit of an edited model leaves a
 * retained sync message with patches until it is marked sent or removed. Users keep their JSON
 * fields and get an initials label.
 */
package com.norlatro.model.database;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norlatro.injection.AppComponent;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.LockedReason;
import com.norlatro.model.MessageType;
import com.norlatro.model.PermissionGroup;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.project.Member;
import com.norlatro.system.DropTaskApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The local database as the app builds it: DatabaseHelper from the app component, on the
 * database FlowManager opened at the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * Matches the userId given to the seeded members, so projects seeded with "user-1" belong to
     * the logged user.
     */
    private static final Id USER = Id.create("user-1");
    private static final Id PROJECT = Id.create("project-1");

    private DatabaseHelper db;
    private ObjectMapper mapper;

    @Before
    public void setUp() {
        // The logged id is set before any query runs. The project queries and getLoggedUser below
        // depend on it.
        AppComponent component = DropTaskApp.getAppComponent();
        component.getLoggedIdPreference().set(USER);
        db = component.getDatabaseHelper();
        mapper = component.getObjectMapper();
    }

    @Test
    public void savedEntitiesComeBackFromTheirQueriesFilteredAndOrdered() throws Exception {
        // Seeds one case per filter. The inbox and template differ only by type, "deleted" by its
        // flag, and "foreign" by its member, while tasks vary in status, deletion, group and
        // position.
        project("project-1", "NORMAL", false, "user-1");
        project("inbox", "INBOX", false, "user-1");
        project("template", "TEMPLATE", false, "user-1");
        project("deleted", "NORMAL", true, "user-1");
        project("foreign", "NORMAL", false, "user-2");
        group("top", "project-1", null, false);
        group("nested", "project-1", "top", false);
        group("archived", "project-1", null, true);
        group("elsewhere", "foreign", null, false);
        task("second", "project-1", "top", "NOT_STARTED", false, 2.0);
        task("first", "project-1", "top", "IN_PROGRESS", false, 1.0);
        task("done", "project-1", "top", "COMPLETED", false, 0.5);
        task("dropped", "project-1", null, "NOT_STARTED", true, 3.0);
        task("other", "foreign", null, "NOT_STARTED", false, 1.0);

        // With false, only project-1 is listed. The inbox, the template, the deleted project and
        // the one where user-2 is the member are all left out.
        assertEquals(Arrays.asList("project-1"), ids(db.getProjectsRx(false).toBlocking().single()));
        assertEquals(new HashSet<>(Arrays.asList("project-1", "inbox")),
                new HashSet<>(ids(db.getProjectsRx(true).toBlocking().single())));
        // Only "top" qualifies. "nested" has a parent, "archived" is archived, and "elsewhere"
        // belongs to another project.
        assertEquals(Arrays.asList("top"), ids(db.getMainGroupsRx(PROJECT).toBlocking().single()));
        // The map keys are the task ids. "done" (COMPLETED), "dropped" (deleted) and "other"
        // (foreign project) are all absent.
        assertEquals(new HashSet<>(Arrays.asList(Id.create("second"), Id.create("first"))),
                db.getHashedTasksRx(PROJECT, false).toBlocking().single().keySet());
        // Tasks come sorted by projectListPosition, 1.0 before 2.0, the reverse of their insert
        // order. "done" is also in top at 0.5, yet it is not listed.
        assertEquals(Arrays.asList("first", "second"),
                ids(db.getTasksWithPositionRx(PROJECT, Id.create("top")).toBlocking().single()));
    }

    @Test
    public void changesWaitAsSyncMessagesUntilSentAndARemovedTaskIsGone() throws Exception {
        project("project-1", "NORMAL", false, "user-1");
        task("kept", "project-1", null, "NOT_STARTED", false, 1.0);
        task("removed", "project-1", null, "NOT_STARTED", false, 2.0);

        TaskModel removed = db.getTaskRx(Id.create("removed")).toBlocking().single();
        removed.remove();
        // The removal takes effect only on commit, which also queues its sync message.
        removed.commit();
        TaskModel created = db.newTask("New task", PROJECT, false);
        created.commit();

        // A missing task makes the query complete with no item, so toList gives an empty list.
        // Calling single() directly would fail.
        assertTrue(db.getTaskRx(Id.create("removed")).toList().toBlocking().single().isEmpty());
        assertEquals(new HashSet<>(Arrays.asList(Id.create("kept"), created.getId())),
                db.getHashedTasksRx(PROJECT, false).toBlocking().single().keySet());

        List<MessageModel> retained = db.getRetainedMessagesRx().toBlocking().single();
        assertEquals(2, retained.size());
        // The removal travels as an UPDATE_ENTITY for that task, not as a separate delete message.
        // The new task travels as a CREATE_ENTITY of type TASK.
        MessageModel update = message(retained, MessageType.UPDATE_ENTITY);
        MessageModel create = message(retained, MessageType.CREATE_ENTITY);
        assertEquals(Id.create("removed"), update.getData().entityId());
        assertEquals(EntityType.TASK, create.getData().type());

        // Marking a message sent and saving it drops it from the retained list, while the unsent
        // update stays.
        create.setSent(true);
        create.save();
        assertEquals(Arrays.asList(update.getId()), messageIds(db.getRetainedMessagesRx().toBlocking().single()));

        // removeMessage deletes the row outright, so nothing is left retained.
        db.removeMessage(update.getId());
        assertTrue(db.getRetainedMessagesRx().toBlocking().single().isEmpty());
    }

    @Test
    public void aFieldChangedTwiceBeforeACommitIsSentWithItsLatestValue() throws Exception {
        project("project-1", "NORMAL", false, "user-1");
        task("renamed", "project-1", null, "NOT_STARTED", false, 1.0);

        TaskModel task = db.getTaskRx(Id.create("renamed")).toBlocking().single();
        // Each resetName returns the task, so the calls chain. Both edits go out in a single
        // commit.
        task.resetName("Buy milk").resetName("Buy bread").commit();

        List<MessageModel> retained = db.getRetainedMessagesRx().toBlocking().single();
        List<Patch> patches = message(retained, MessageType.UPDATE_ENTITY).getData().patches();
        // One patch for the name, holding the latest value, instead of one patch per edit.
        assertEquals(1, patches.size());
        assertEquals("Buy bread", patches.get(0).value().asText());
        // The local row also holds the last name.
        assertEquals("Buy bread", db.getTaskRx(Id.create("renamed")).toBlocking().single().getName());
    }

    @Test
    public void aMemberWhoseGroupAndLockedReasonChangeIsSentWithBoth() throws Exception {
        project("project-1", "NORMAL", false, "user-1");

        ProjectModel project = db.getProject(PROJECT);
        Member member = project.getMembers().get(USER);
        // A single update that changes two fields of the member is committed through the members
        // editor.
        project.getMembers().edit().update(member.toBuilder().permissionGroup(PermissionGroup.READ_ONLY)
                .lockedReason(LockedReason.MEMBER_LIMIT).build()).commit();

        List<Patch> patches = message(db.getRetainedMessagesRx().toBlocking().single(), MessageType.UPDATE_ENTITY)
                .getData().patches();
        // One patch per changed field: the permission group comes first, then the locked reason.
        assertEquals(2, patches.size());
        assertEquals("READ_ONLY", patches.get(0).value().asText());
        assertEquals("MEMBER_LIMIT", patches.get(1).value().asText());
    }

    @Test
    public void usersKeepTheirFieldsThroughJsonAndAreLabelledByTheirInitials() throws Exception {
        // The user row is stored under the logged id, so getLoggedUser below finds it.
        db.addEntity(mapper.readTree("{\"_id\":\"user-1\",\"fullname\":\"ada king lovelace\","
                + "\"avatarUrl\":\"http://img/a.png\",\"defaultPermissions\":{\"role\":\"MEMBER\"}}"), 1, EntityType.USER);
        UserModel user = db.getLoggedUser();
        // A full write-and-read round trip keeps the avatar URL and the nested defaultPermissions
        // object.
        UserModel back = mapper.readValue(mapper.writeValueAsString(user), UserModel.class);
        assertEquals("http://img/a.png", back.getAvatar());
        assertEquals("MEMBER", back.defaultPermissions.path("role").asText());

        // Initials come from the first and last words, capitalised: "ada king lovelace" gives "AL"
        // and skips the middle word.
        assertEquals("AL", user.getLabel());
        user.fullname = " ada  lovelace";
        // A leading space and a double space between the words do not change the initials.
        assertEquals("AL", user.getLabel());
        user.fullname = "";
        // An empty name labels the user "?".
        assertEquals("?", user.getLabel());
    }

    /**
     * Builds a project whose only member, and its owner, is the given user, with ADMIN rights. The
     * member id is "member-" plus the project id.
     */
    private void project(String id, String type, boolean deleted, String member) throws Exception {
        db.addEntity(mapper.readTree("{\"_id\":\"" + id + "\",\"name\":\"" + id + "\",\"type\":\"" + type
                + "\",\"deleted\":" + deleted + ",\"archived\":false,\"ownerUserId\":\"" + member
                + "\",\"members\":[{\"_id\":\"member-" + id + "\",\"userId\":\"" + member
                + "\",\"permissionGroup\":\"ADMIN\",\"addedAt\":\"2017-01-02T10:00:00.000Z\",\"addedBy\":\""
                + member + "\"}]}"), 1, EntityType.PROJECT);
    }

    /**
     * A null parentId leaves the key out of the JSON entirely rather than writing null.
     */
    private void group(String id, String projectId, String parentId, boolean archived) throws Exception {
        db.addEntity(mapper.readTree("{\"_id\":\"" + id + "\",\"name\":\"" + id + "\",\"projectId\":\"" + projectId
                + "\"," + (parentId == null ? "" : "\"parentId\":\"" + parentId + "\",")
                + "\"archived\":" + archived + ",\"deleted\":false}"), 1, EntityType.GROUP);
    }

    /**
     * The groupId key is likewise omitted when null. The position goes into projectListPosition,
     * which sets the order in the position query.
     */
    private void task(String id, String projectId, String groupId, String status, boolean deleted,
                      double position) throws Exception {
        db.addEntity(mapper.readTree("{\"_id\":\"" + id + "\",\"name\":\"" + id + "\",\"projectId\":\"" + projectId
                + "\"," + (groupId == null ? "" : "\"groupId\":\"" + groupId + "\",")
                + "\"status\":\"" + status + "\",\"deleted\":" + deleted
                + ",\"projectListPosition\":" + position + "}"), 1, EntityType.TASK);
    }

    /**
     * Turns models into their id strings so lists can be compared in order.
     */
    private static List<String> ids(List<? extends BaseModel> models) {
        List<String> ids = new ArrayList<>();
        for (BaseModel model : models) ids.add(model.getId().value());
        return ids;
    }

    private static List<Id> messageIds(List<MessageModel> messages) {
        List<Id> ids = new ArrayList<>();
        for (MessageModel message : messages) ids.add(message.getId());
        return ids;
    }

    /**
     * Gives the first message of the given type, or fails the test and lists what was retained.
     */
    private static MessageModel message(List<MessageModel> messages, MessageType type) {
        for (MessageModel message : messages) {
            if (message.getType() == type) return message;
        }
        throw new AssertionError("no " + type + " message in " + messages);
    }
}
