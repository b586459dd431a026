/*
 * Drives the stub server's HTTP API as a separate client, for tests that need another user's
 * changes. A Peer holds an auth token and a random client id. call sends every request with the
 * client id header, adds the auth header when a token is set, and turns any non-success reply into
 * an UncheckedIOException. The static builders assemble JSON sync messages for create, update and
 * add-members, and sync wraps them in one request body with a count. signUp is the usual way to
 * get a Peer: it signs up through a token-less Peer and keeps the token it gets back.
 */
package com.norlatro.sync;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Another user of the stub server, acting through its HTTP API as a second device would. */
public final class Peer {
    private static final ObjectMapper JSON = new ObjectMapper();
    private final OkHttpClient http = new OkHttpClient();
    /**
     * The server address comes from the server.url system property, so every Peer can point at the
     * same stub server; without that property, localhost on port 18765 is used.
     */
    private final String base = System.getProperty("server.url", "http://localhost:18765");
    /**
     * A fresh random id per instance, so two Peers appear to the server as two clients even when
     * they share one token.
     */
    private final String clientId = UUID.randomUUID().toString();
    public final String token;

    public Peer(String token) {
        this.token = token;
    }

    public static Peer signUp(String email, String name) {
        // The inner Peer has no token, so the signup request carries no auth header; the password
        // is built from the name, so each user gets a different one.
        return new Peer(new Peer(null).call("POST", "/auth/signup", JSON.createObjectNode().put("email", email)
                .put("fullname", name).put("password", "secret-" + name)).path("authToken").asText());
    }

    public JsonNode call(String method, String path, JsonNode body) {
        Request.Builder request = new Request.Builder().url(base + path).header("X-Client-Id", clientId);
        if (token != null) request.header("X-Auth-Token", token);
        // GET requests go without a body. Other methods always send JSON, and send an empty object
        // when body is null, as the logout call does.
        request.method(method, method.equals("GET") ? null
                : RequestBody.create(MediaType.parse("application/json"), body == null ? "{}" : body.toString()));
        // try-with-resources closes the response, which releases the connection even when the
        // status check below throws.
        try (Response response = http.newCall(request.build()).execute()) {
            String text = response.body().string();
            // A non-2xx status becomes an exception holding the code and the server's text, for
            // example "403 ...", and this fails the calling test.
            if (!response.isSuccessful()) throw new IOException(response.code() + " " + text);
            // An empty reply body yields an empty object, so callers can chain path() without a
            // null check.
            return text.isEmpty() ? JSON.createObjectNode() : JSON.readTree(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Sends the messages as one sync. */
    public void sync(ObjectNode... messages) {
        ArrayNode list = JSON.createArrayNode();
        for (ObjectNode message : messages) list.add(message);
        // The count field always equals the number of messages placed in the list.
        ObjectNode body = JSON.createObjectNode().put("count", messages.length);
        body.set("messages", list);
        call("POST", "/api/sync", body);
    }

    public static String id() {
        return UUID.randomUUID().toString();
    }

    public static ObjectNode create(String type, ObjectNode attributes) {
        ObjectNode data = JSON.createObjectNode().put("type", type);
        data.set("attributes", attributes);
        return message("CREATE_ENTITY", data);
    }

    public static ObjectNode project(String id, String name) {
        return JSON.createObjectNode().put("_id", id).put("name", name);
    }

    public static ObjectNode task(String id, String name, String projectId) {
        return JSON.createObjectNode().put("_id", id).put("name", name).put("projectId", projectId);
    }

    public static ObjectNode group(String id, String name, String projectId) {
        return JSON.createObjectNode().put("_id", id).put("name", name).put("projectId", projectId);
    }

    /**
     * The patches keep the order in which they are passed.
     */
    public static ObjectNode update(String type, String id, ObjectNode... patches) {
        ObjectNode data = JSON.createObjectNode().put("type", type).put("id", id);
        ArrayNode list = data.putArray("patches");
        for (ObjectNode patch : patches) list.add(patch);
        return message("UPDATE_ENTITY", data);
    }

    public static ObjectNode patch(String op, String path, String value) {
        return JSON.createObjectNode().put("op", op).put("path", path).put("value", value);
    }

    /** Removes the user from the project by the id of the member entry, as the app's own patches do. */
    public ObjectNode removeMember(String projectId, String userId) {
        String entryId = null;
        for (JsonNode member : call("GET", "/api/projects/" + projectId, null).path("project").path("members")) {
            // If several member entries share the user id, the last one found wins.
            if (userId.equals(member.path("userId").asText())) entryId = member.path("_id").asText();
        }
        // The path names a placeholder, _p0, and its matchObject selects the member entry by that
        // entry's _id.
        ObjectNode patch = JSON.createObjectNode().put("op", "REMOVE").put("path", "/members/_p0");
        patch.putObject("_p0").putObject("matchObject").put("_id", entryId);
        return update("PROJECT", projectId, patch);
    }

    public static ObjectNode addMember(String projectId, String email) {
        ObjectNode data = JSON.createObjectNode().put("projectId", projectId);
        data.putArray("members").addObject().put("email", email).put("permissionGroup", "DEFAULT");
        return message("ADD_PROJECT_MEMBERS", data);
    }

    /**
     * Each message gets a new random _id, so the same data built twice yields two distinct
     * messages.
     */
    public static ObjectNode message(String type, ObjectNode data) {
        ObjectNode message = JSON.createObjectNode().put("_id", id()).put("type", type);
        message.set("data", data);
        return message;
    }
}
