package com.norlatro.ui.fragment.project;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.norlatro.sync.Peer;

import java.io.IOException;

/** A teammate working on another device: talks to the stub server's API as the app does, in its JSON, through a Peer. */
final class Teammate {
    private static final ObjectMapper JSON = new ObjectMapper();
    final String id;
    private final Peer peer;

    private Teammate(Peer peer) {
        this.peer = peer;
        this.id = call("GET", "/api/init", null).path("user").path("_id").asText();
    }

    static Teammate signUp(String email, String name) {
        return new Teammate(Peer.signUp(email, name));
    }

    /** A project shared with the given e-mail addresses as default members. */
    String project(String name, String... emails) throws IOException {
        ObjectNode project = attributes(name).put("ownerUserId", id);
        create("PROJECT", project);
        ObjectNode data = JSON.createObjectNode().put("projectId", project.path("_id").asText());
        for (String email : emails) data.withArray("members").addObject().put("email", email).put("permissionGroup", "DEFAULT");
        send("ADD_PROJECT_MEMBERS", data);
        return project.path("_id").asText();
    }

    String group(String projectId, String parentId, String name, double listPosition) throws IOException {
        ObjectNode group = attributes(name).put("projectId", projectId).put("parentId", parentId).put("listPosition", listPosition);
        create("GROUP", group);
        return group.path("_id").asText();
    }

    /** A task of the group, assigned to the given users; the completed one finished the given number of days ago. */
    String task(String projectId, String groupId, String name, double listPosition, Integer completedDaysAgo,
                String... assignees) throws IOException {
        ObjectNode task = attributes(name).put("projectId", projectId).put("groupId", groupId)
                .put("projectListPosition", listPosition).put("status", completedDaysAgo == null ? "NOT_STARTED" : "COMPLETED");
        if (completedDaysAgo != null) {
            task.put("completedAt", new org.joda.time.DateTime(org.joda.time.DateTimeZone.UTC).minusDays(completedDaysAgo).toString());
        }
        for (String assignee : assignees) task.withArray("assigned").addObject().put("byUserId", id).put("userId", assignee);
        create("TASK", task);
        return task.path("_id").asText();
    }

    /** Sets a field of the task. */
    void update(String taskId, String field, JsonNode value) {
        peer.sync(Peer.update("TASK", taskId, (ObjectNode) Peer.patch("UPDATE", "/" + field, null).set("value", value)));
    }

    /** The project, its groups, tasks and users as the server holds them now. */
    JsonNode onServer(String projectId) throws IOException {
        return call("GET", "/api/projects/" + projectId, null);
    }

    /** The id of the project's member with the given full name. */
    String memberId(String projectId, String fullname) throws IOException {
        for (JsonNode user : onServer(projectId).path("users")) {
            if (fullname.equals(user.path("fullname").asText())) return user.path("_id").asText();
        }
        throw new IOException("No member " + fullname);
    }

    /** A user the server shows a co-member. */
    JsonNode user(String userId) throws IOException {
        return call("GET", "/api/users/" + userId, null).path("user");
    }

    private ObjectNode attributes(String name) {
        return JSON.createObjectNode().put("_id", Peer.id()).put("name", name).put("createdBy", id);
    }

    private void create(String type, ObjectNode attributes) {
        peer.sync(Peer.create(type, attributes));
    }

    private void send(String type, ObjectNode data) {
        peer.sync(Peer.message(type, data));
    }

    private JsonNode call(String method, String path, JsonNode body) {
        return peer.call(method, path, body);
    }
}
