package com.norlatro.ui.fragment.project;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/** A teammate working on another device: talks to the stub server's API as the app does, in its JSON. */
final class Teammate {
    private static final ObjectMapper JSON = new ObjectMapper();
    final String id;
    private final String token;
    private final String clientId = UUID.randomUUID().toString();

    private Teammate(String token) throws IOException {
        this.token = token;
        this.id = call("GET", "/api/init", null).path("user").path("_id").asText();
    }

    static Teammate signUp(String email, String name) throws IOException {
        ObjectNode body = JSON.createObjectNode().put("email", email).put("fullname", name).put("password", "secret");
        return new Teammate(call(null, "POST", "/auth/signup", body).path("authToken").asText());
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
        return JSON.createObjectNode().put("_id", UUID.randomUUID().toString()).put("name", name).put("createdBy", id);
    }

    private void create(String type, ObjectNode attributes) throws IOException {
        ObjectNode data = JSON.createObjectNode().put("type", type);
        data.set("attributes", attributes);
        send("CREATE_ENTITY", data);
    }

    private void send(String type, ObjectNode data) throws IOException {
        ObjectNode message = JSON.createObjectNode().put("_id", UUID.randomUUID().toString()).put("clientId", clientId).put("type", type);
        message.set("data", data);
        ObjectNode body = JSON.createObjectNode();
        body.withArray("messages").add(message);
        call("POST", "/api/sync", body);
    }

    private JsonNode call(String method, String path, JsonNode body) throws IOException {
        return call(token, method, path, body);
    }

    private static JsonNode call(String token, String method, String path, JsonNode body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("server.url") + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("X-Auth-Token", token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(JSON.writeValueAsBytes(body));
            }
        }
        if (connection.getResponseCode() / 100 != 2) throw new IOException(method + " " + path + ": " + connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return bytes.size() == 0 ? JSON.createObjectNode() : JSON.readTree(bytes.toByteArray());
        }
    }
}
