/*
 * Stands in for the state behind the app's servers (API, auth, SNS, upload storage, Pubnub): accounts
 * and tokens, the entities every user shares through projects, each user's numbered message log, the
 * Pubnub channels of registered clients, devices and uploaded files. All of it lives in memory.
 * Entities are kept as the JSON the app sends; UPDATE_ENTITY patches are applied to that JSON the way
 * the app's own patch helpers apply them to its models.
 */
package stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    static final int PAGE = 20;
    private static final long POLL_MILLIS = 20_000;

    /** Task patch ("OP field[/sub]") -> task feed item type and its verb. */
    private static final Map<String, String[]> FEED = new HashMap<>();

    static {
        String[][] rows = {
                {"CREATE", "CREATE", "created"},
                {"UPDATE name", "UPDATE_NAME", "renamed"},
                {"UPDATE notes", "UPDATE_NOTES", "changed the notes of"},
                {"UPDATE status", "UPDATE_STATUS", "changed the status of"},
                {"UPDATE dueAt", "UPDATE_DUE_AT", "changed the due date of"},
                {"UPDATE startAt", "UPDATE_START_AT", "changed the start date of"},
                {"UPDATE importance", "UPDATE_IMPORTANCE", "changed the importance of"},
                {"UPDATE urgency", "UPDATE_URGENCY", "changed the urgency of"},
                {"UPDATE size", "UPDATE_EFFORT", "changed the effort of"},
                {"UPDATE groupId", "UPDATE_GROUP_ID", "moved"},
                {"UPDATE projectId", "UPDATE_PROJECT_ID", "moved"},
                {"ADD assigned", "UPDATE_ASSIGNED_ADD", "assigned a user to"},
                {"REMOVE assigned", "UPDATE_ASSIGNED_REMOVE", "unassigned a user from"},
                {"ADD comments", "UPDATE_COMMENTS_ADD", "commented on"},
                {"ADD subtasks", "UPDATE_SUBTASKS_ADD", "added a checklist item to"},
                {"REMOVE subtasks", "UPDATE_SUBTASKS_REMOVE", "removed a checklist item from"},
                {"UPDATE subtasks/status", "UPDATE_SUBTASKS_UPDATE_STATUS", "checked a checklist item of"},
                {"UPDATE subtasks/name", "UPDATE_SUBTASKS_UPDATE_NAME", "renamed a checklist item of"},
                {"ADD tags", "UPDATE_TAGS_ADD", "tagged"},
                {"REMOVE tags", "UPDATE_TAGS_REMOVE", "removed a tag from"}};
        for (String[] row : rows) FEED.put(row[0], new String[]{row[1], row[2]});
    }

    final ObjectMapper json = new ObjectMapper();

    /** Account key (lower-case e-mail, or "facebook:" + token) -> {userId, password}: null invited, "" native. */
    private final Map<String, String[]> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> oneTimeTokens = new HashMap<>();
    private final Map<String, Map<String, ObjectNode>> entities = new HashMap<>();
    private final Map<String, ArrayNode> logs = new HashMap<>();
    /** Sync message id -> the status it got, so a message sent twice is applied once. */
    private final Map<String, Integer> synced = new HashMap<>();
    private final Map<String, String> clientUsers = new HashMap<>();
    private final Map<String, String> clientChannels = new HashMap<>();
    /** Channel -> published {tt, message} in timetoken order. */
    private final Map<String, List<Object[]>> channels = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    /** Upload key -> {signature, content type}; stored files: key -> {content type, bytes}. */
    private final Map<String, String[]> uploads = new HashMap<>();
    private final Map<String, Object[]> files = new HashMap<>();
    /**
     * Pubnub timetokens count 100-nanosecond units since the epoch; this clock starts from the
     * start time in those units but then only grows by one for each message put on a channel, so
     * later timetokens do not follow the wall clock.
     */
    private long clock = System.currentTimeMillis() * 10_000L;
    private boolean closed;

    // region accounts and tokens

    synchronized String signup(String key, String fullname, String password) {
        String[] account = accounts.get(key);
        if (account != null && account[1] != null) throw new HttpError(409, "This account already exists");
        if (account == null) {
            account = new String[]{id(newUser(fullname)), null};
            accounts.put(key, account);
        } else if (fullname != null && !fullname.trim().isEmpty()) {
            update(account[0], null, newId(), "USER", account[0], patches(patch("UPDATE", "/fullname", text(fullname.trim()))), false);
        }
        account[1] = password == null ? "" : password;
        return newToken(account[0]);
    }

    synchronized String login(String key, String password) {
        String[] account = accounts.get(key);
        if (account == null || account[1] == null || (password != null && !password.equals(account[1]))) {
            throw new HttpError(401, "Wrong e-mail or password");
        }
        return newToken(account[0]);
    }

    synchronized String user(String token) {
        String userId = token == null ? null : tokens.get(token);
        if (userId == null) throw new HttpError(401, "Missing or revoked X-Auth-Token");
        return userId;
    }

    synchronized void logout(String token, String clientId) {
        user(token);
        tokens.remove(token);
        if (clientId != null) clientUsers.remove(clientId);
    }

    synchronized String oneTimeToken(String userId) {
        String token = newId();
        oneTimeTokens.put(token, userId);
        return token;
    }

    synchronized String useOneTimeToken(String token) {
        String userId = token == null ? null : oneTimeTokens.remove(token);
        if (userId == null) throw new HttpError(401, "Unknown or used token");
        return userId;
    }

    private String newToken(String userId) {
        String token = newId();
        tokens.put(token, userId);
        return token;
    }

    private ObjectNode newUser(String fullname) {
        String id = newId();
        ObjectNode user = entity(id, id, 1).put("fullname", fullname == null ? "" : fullname.trim())
                .put("accountType", "FREE")
                .put("avatarPalette", "PALETTE_" + (1 + Math.floorMod(id.hashCode(), 40)));
        // Every account is on the free plan: no paid feature, and its limits. Nothing here sells the paid one.
        user.putObject("features").put("PROJECT_COUNT_LIMIT", 5).put("PROJECT_MEMBERS_LIMIT", 5);
        user.putArray("projectSettings");
        user.putObject("projectSettings2");
        user.putArray("contacts");
        user.putArray("tags");
        of("USER").put(id, user);
        return user;
    }

    // endregion
    // region clients, devices, files

    synchronized ObjectNode registerClient(String userId, String clientId) {
        if (clientId == null || clientId.isEmpty()) throw new HttpError(400, "X-Client-Id is required");
        clientUsers.put(clientId, userId);
        String channel = clientChannels.computeIfAbsent(clientId, k -> "channel-" + newId());
        return json.createObjectNode().put("channelId", channel).put("sequenceNumber", log(userId).size());
    }

    synchronized void unregisterClient(String clientId) {
        clientUsers.remove(clientId);
    }

    synchronized void registerDevice(String userId, String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) throw new HttpError(400, "deviceId is required");
        devices.put(deviceId, userId);
    }

    synchronized void unregisterDevice(String userId, String deviceId) {
        if (userId == null || userId.equals(devices.get(deviceId))) devices.remove(deviceId);
    }

    synchronized String[] newUpload(String contentType) {
        String key = newId(), signature = newId();
        uploads.put(key, new String[]{signature, contentType});
        return new String[]{key, signature};
    }

    synchronized void putFile(String key, String signature, String contentType, byte[] bytes) {
        String[] upload = uploads.get(key);
        if (upload == null || !upload[0].equals(signature)) throw new HttpError(403, "Upload URL is not valid");
        files.put(key, new Object[]{contentType != null ? contentType : upload[1] != null ? upload[1] : "application/octet-stream", bytes});
    }

    synchronized Object[] file(String key) {
        Object[] file = files.get(key);
        if (file == null) throw new HttpError(404, "No such file");
        return file;
    }

    // endregion
    // region reads

    synchronized ObjectNode init(String userId) {
        ObjectNode out = json.createObjectNode();
        Set<String> projects = projectIds(userId);
        out.set("user", get("USER", userId));
        out.set("users", array(coMembers(userId).stream().map(id -> get("USER", id)).collect(Collectors.toList())));
        out.set("projects", array(all("PROJECT", p -> projects.contains(id(p)))));
        out.set("groups", array(all("GROUP", g -> projects.contains(g.path("projectId").asText()))));
        List<ObjectNode> tasks = all("TASK", t -> projects.contains(t.path("projectId").asText()) && !completed(t));
        out.set("tasks", array(tasks));
        out.set("reminders", array(reminders(userId, tasks)));
        out.set("dependencies", array(all("DEPENDENCY", d -> projects.contains(d.path("projectId").asText()))));
        List<ObjectNode> notifications = page(sorted(all("NOTIFICATION", n -> userId.equals(n.path("userId").asText())
                && !n.path("dismissed").asBoolean()), "timestamp"), 0);
        out.set("notifications", array(notifications));
        out.set("taskFeedItems", array(feedOf(notifications)));
        out.put("undismissedNotificationCount", all("NOTIFICATION",
                n -> userId.equals(n.path("userId").asText()) && !n.path("dismissed").asBoolean()).size());
        return out;
    }

    synchronized ObjectNode project(String userId, String projectId) {
        ObjectNode project = visible(userId, "PROJECT", projectId);
        List<ObjectNode> tasks = all("TASK", t -> projectId.equals(t.path("projectId").asText()) && !completed(t));
        ObjectNode out = json.createObjectNode();
        out.set("project", project);
        out.set("users", array(members(project).stream().map(id -> get("USER", id)).filter(u -> u != null)
                .collect(Collectors.toList())));
        out.set("groups", array(all("GROUP", g -> projectId.equals(g.path("projectId").asText()))));
        out.set("tasks", array(tasks));
        out.set("reminders", array(reminders(userId, tasks)));
        out.set("dependencies", array(all("DEPENDENCY", d -> projectId.equals(d.path("projectId").asText()))));
        return out;
    }

    synchronized ObjectNode task(String userId, String taskId) {
        ObjectNode out = json.createObjectNode();
        out.set("task", visible(userId, "TASK", taskId));
        return withTaskParts(userId, out, Collections.singletonList(get("TASK", taskId)));
    }

    /** The group and every group below it, with their tasks. */
    synchronized ObjectNode group(String userId, String groupId) {
        ObjectNode group = visible(userId, "GROUP", groupId);
        Set<String> ids = new LinkedHashSet<>(Collections.singleton(groupId));
        List<ObjectNode> groups = all("GROUP", g -> g.path("projectId").asText().equals(group.path("projectId").asText()));
        for (boolean grown = true; grown; ) {
            grown = false;
            for (ObjectNode g : groups) grown |= ids.contains(g.path("parentId").asText()) && ids.add(id(g));
        }
        List<ObjectNode> tasks = all("TASK", t -> ids.contains(t.path("groupId").asText()) && !completed(t));
        ObjectNode out = json.createObjectNode();
        out.set("groups", array(groups.stream().filter(g -> ids.contains(id(g))).collect(Collectors.toList())));
        out.set("tasks", array(tasks));
        out.set("reminders", array(reminders(userId, tasks)));
        out.set("dependencies", array(dependencies(tasks)));
        return out;
    }

    synchronized ObjectNode entity(String userId, String type, String id) {
        return visible(userId, type, id);
    }

    synchronized ObjectNode completed(String userId, String lessThan, String greaterThan) {
        Set<String> projects = projectIds(userId);
        List<ObjectNode> tasks = sorted(all("TASK", t -> projects.contains(t.path("projectId").asText()) && completed(t)
                && (lessThan == null || millis(t.path("completedAt").asText()) < millis(lessThan))
                && (greaterThan == null || millis(t.path("completedAt").asText()) > millis(greaterThan))), "completedAt");
        return withTaskParts(userId, json.createObjectNode().put("more", tasks.size() > PAGE), page(tasks, 0));
    }

    synchronized ObjectNode search(String userId, String query, int start) {
        Set<String> projects = projectIds(userId);
        String q = query == null ? "" : query.toLowerCase();
        List<ObjectNode> tasks = all("TASK", t -> projects.contains(t.path("projectId").asText())
                && (t.path("name").asText().toLowerCase().contains(q) || t.path("notes").asText().toLowerCase().contains(q)));
        tasks.sort(Comparator.comparing(t -> t.path("name").asText().toLowerCase()));
        // Search pages by 50: the app asks for the next page only once it lists 50 rows.
        int from = Math.max(start, 1) - 1, to = Math.min(from + 50, tasks.size());
        return withTaskParts(userId, json.createObjectNode().put("more", tasks.size() > to), tasks.subList(Math.min(from, to), to));
    }

    synchronized ObjectNode notifications(String userId, Boolean dismissed, String lessThan) {
        List<ObjectNode> list = sorted(all("NOTIFICATION", n -> userId.equals(n.path("userId").asText())
                && (dismissed == null || dismissed == n.path("dismissed").asBoolean())
                && (lessThan == null || millis(n.path("timestamp").asText()) < millis(lessThan))), "timestamp");
        List<ObjectNode> notifications = page(list, 0);
        ObjectNode out = json.createObjectNode().put("more", list.size() > PAGE);
        out.set("notifications", array(notifications));
        out.set("taskFeedItems", array(feedOf(notifications)));
        return out;
    }

    synchronized ObjectNode taskFeed(String userId, String taskId, String lessThanId) {
        visible(userId, "TASK", taskId);
        List<ObjectNode> items = all("TASK_FEED_ITEM", f -> taskId.equals(f.path("taskId").asText()));
        Collections.reverse(items);
        int from = 0;
        for (int i = 0; lessThanId != null && i < items.size(); i++) if (lessThanId.equals(id(items.get(i)))) from = i + 1;
        ObjectNode out = json.createObjectNode().put("more", items.size() > from + PAGE);
        out.set("taskFeedItems", array(page(items, from)));
        return out;
    }

    /**
     * The URL of a task's attachment; thumbnail: its thumbnailUrl where it has one, else the file if it is
     * an image, else null (no thumbnail: the app shows its fallback icon).
     */
    synchronized String attachmentUrl(String userId, String taskId, String attachmentId, boolean thumbnail) {
        for (JsonNode attachment : visible(userId, "TASK", taskId).path("attachments")) {
            if (attachmentId.equals(attachment.path("_id").asText())) {
                JsonNode thumbnailUrl = attachment.get("thumbnailUrl");
                String url = attachment.path("url").asText();
                Object[] file = files.get(url.substring(url.lastIndexOf('/') + 1));
                return !thumbnail ? url : thumbnailUrl != null && thumbnailUrl.isTextual() ? thumbnailUrl.asText()
                        : file != null && String.valueOf(file[0]).startsWith("image/") ? url : null;
            }
        }
        throw new HttpError(404, "No such attachment");
    }

    synchronized ObjectNode messages(String userId, Long start, Long end) {
        ArrayNode log = log(userId);
        long first = start == null ? 1 : start, last = end == null ? log.size() : Math.min(end, log.size());
        if (first < 1 || first > log.size() + 1) throw new HttpError(404, "Unknown sequence number " + first);
        ArrayNode messages = json.createArrayNode();
        for (long seq = first; seq <= last; seq++) messages.add(log.get((int) seq - 1));
        ObjectNode out = json.createObjectNode();
        out.set("messages", messages);
        return out;
    }

    // endregion
    // region sync

    /** Applies each message in order, then tells the sender how each went in a SYNC_RESULTS message. */
    synchronized void sync(String userId, String headerClientId, JsonNode body) {
        ArrayNode results = json.createArrayNode();
        for (JsonNode message : body.path("messages")) {
            String messageId = message.path("_id").asText(newId());
            String clientId = message.hasNonNull("clientId") ? message.get("clientId").asText() : headerClientId;
            ObjectNode result = results.addObject().put("messageId", messageId);
            Integer status = synced.get(messageId);
            if (status == null) {
                try {
                    apply(userId, clientId, messageId, message);
                    status = 200;
                } catch (RuntimeException e) {
                    HttpError error = e instanceof HttpError ? (HttpError) e : new HttpError(500, String.valueOf(e));
                    status = error.status;
                    result.set("error", error.body(json));
                }
                synced.put(messageId, status);
            }
            result.put("status", status);
        }
        if (results.size() > 0) {
            ObjectNode data = json.createObjectNode();
            data.set("results", results);
            broadcast(Collections.singleton(userId), message(newId(), headerClientId, "SYNC_RESULTS", data));
        }
    }

    private void apply(String userId, String clientId, String messageId, JsonNode message) {
        JsonNode data = message.path("data");
        String type = data.path("type").asText();
        switch (message.path("type").asText()) {
            case "CREATE_ENTITY":
                create(userId, clientId, messageId, type, data.get("attributes"));
                break;
            case "UPDATE_ENTITY":
                if (!data.path("patches").isArray()) throw new HttpError(400, "patches are required");
                update(userId, clientId, messageId, type, data.path("id").asText(), data.get("patches"), true);
                break;
            case "ADD_PROJECT_MEMBERS":
                addMembers(userId, data.path("projectId").asText(), data.path("members"));
                break;
            case "CONVERT_TASK_TO_GROUP":
                convertToGroup(userId, data.path("taskId").asText());
                break;
            default:
                throw new HttpError(400, "Unknown message type " + message.path("type").asText());
        }
    }

    private void create(String userId, String clientId, String messageId, String type, JsonNode attributes) {
        if (!Arrays.asList("PROJECT", "GROUP", "TASK", "REMINDER", "DEPENDENCY").contains(type)) {
            throw new HttpError(400, "Entities of type " + type + " cannot be created");
        }
        if (attributes == null || !attributes.isObject() || id(attributes).isEmpty()) {
            throw new HttpError(400, "attributes with an _id are required");
        }
        if (get(type, id(attributes)) != null) throw new HttpError(409, type + " " + id(attributes) + " already exists");
        ObjectNode doc = (ObjectNode) attributes.deepCopy();
        doc.put("version", 1);
        if (!doc.hasNonNull("createdBy")) doc.put("createdBy", userId);
        if (!doc.hasNonNull("createdAt")) doc.put("createdAt", now());
        if (type.equals("PROJECT") && !members(doc).contains(userId)) {
            doc.withArray("members").add(member("ADMIN", userId, userId, newId()));
        }
        if (type.equals("REMINDER")) {
            doc.put("userId", userId);
            visible(userId, "TASK", doc.path("taskId").asText());
        }
        Set<String> audience = audience(type, doc);
        if (!audience.contains(userId)) throw new HttpError(403, "Not a member of project " + doc.path("projectId").asText());
        of(type).put(id(doc), doc);
        broadcast(audience, message(messageId, clientId, "CREATE_ENTITY", entityData("attributes", doc, type, 1)));
        if (type.equals("TASK")) feed(userId, doc, "CREATE", null);
        if (type.equals("TASK")) schedule(userId, doc);
        if (type.equals("PROJECT") && doc.path("permissions").size() == 0) {
            // A new project gets the default permission table, which lets members do everything (the
            // app reads a missing key through its parent path, so "project" covers "project/task/...").
            ObjectNode permissions = json.createObjectNode();
            permissions.putObject("project").put("value", "YES");
            permissions.putObject("dependency").put("value", "YES");
            update(userId, null, newId(), "PROJECT", id(doc), patches(patch("UPDATE", "/permissions", permissions)), false);
        }
    }

    /**
     * Applies the patches to a copy, so a patch that fails leaves the entity as it was; the new version
     * goes to everyone who could see the entity before or can see it now.
     */
    private void update(String userId, String clientId, String messageId, String type, String id, JsonNode patches,
                        boolean withFeed) {
        ObjectNode current = visible(userId, type, id);
        if ((type.equals("USER") && !id.equals(userId)) || type.equals("TASK_FEED_ITEM")) {
            throw new HttpError(403, "Cannot change " + type + " " + id);
        }
        ObjectNode next = current.deepCopy();
        ArrayNode sent = (ArrayNode) patches.deepCopy();
        for (JsonNode patch : patches) applyPatch(next, patch);
        if (type.equals("TASK")) completeTask(next, current, sent);
        int version = current.path("version").asInt(1) + 1;
        next.put("version", version);
        Set<String> audience = new HashSet<>(audience(type, current));
        Set<String> after = audience(type, next);
        if (!after.contains(userId) && !type.equals("PROJECT")) throw new HttpError(403, "Not a member of the target project");
        audience.addAll(after);
        of(type).put(id, next);
        ObjectNode data = entityData("id", json.getNodeFactory().textNode(id), type, version);
        data.set("patches", sent);
        broadcast(audience, message(messageId, clientId, "UPDATE_ENTITY", data));
        if (type.equals("TASK") && withFeed) for (JsonNode patch : patches) feed(userId, next, feedKey(patch), patch);
        if (type.equals("TASK")) schedule(userId, next);
    }

    /**
     * A dated task's assignee without a schedule list position for its start (due) date gets one after the
     * highest the assignee has, 0 for the first, as the app places the tasks it creates; sent in a change of
     * its own, so the client that dated the task hears of it too.
     */
    private void schedule(String userId, ObjectNode task) {
        ArrayNode patches = json.createArrayNode();
        for (JsonNode assignment : task.path("assigned")) {
            String assignee = assignment.path("userId").asText();
            for (String[] date : new String[][]{{"startAt", "listPosition"}, {"dueAt", "dueAtListPosition"}}) {
                if (!task.hasNonNull(date[0]) || task.path("schedule").path(assignee).hasNonNull(date[1])) continue;
                double position = all("TASK", t -> t.path("schedule").path(assignee).path(date[1]).isNumber()).stream()
                        .mapToDouble(t -> t.path("schedule").path(assignee).path(date[1]).asDouble() + 1024).max().orElse(0);
                patches.add(patch("UPDATE", "/schedule/_p0/" + date[1], json.getNodeFactory().numberNode(position))
                        .set("_p0", json.createObjectNode().put("matchKey", assignee)));
            }
        }
        if (patches.size() > 0) update(userId, null, newId(), "TASK", id(task), patches, false);
    }

    /** The app patches only status and percentComplete; completedAt (and repeats) follow the status here. */
    private void completeTask(ObjectNode next, ObjectNode current, ArrayNode sent) {
        if (next.path("status").equals(current.path("status"))) return;
        boolean done = "COMPLETED".equals(next.path("status").asText());
        if (done != completed(next)) {
            JsonNode completedAt = done ? text(now()) : NullNode.instance;
            next.set("completedAt", completedAt);
            sent.add(patch("UPDATE", "/completedAt", completedAt));
        }
        if (done && next.hasNonNull("repeats")) {
            next.putNull("repeats");
            sent.add(patch("UPDATE", "/repeats", NullNode.instance));
        }
    }

    /** Members by user id, or by e-mail: an e-mail without an account gets an invited account. */
    private void addMembers(String userId, String projectId, JsonNode members) {
        ObjectNode project = visible(userId, "PROJECT", projectId);
        ArrayNode patches = json.createArrayNode();
        Set<String> added = new LinkedHashSet<>(), present = members(project);
        for (JsonNode details : members) {
            String memberId = details.path("userId").asText(null);
            if (details.hasNonNull("email")) {
                String key = details.get("email").asText().trim().toLowerCase();
                String[] account = accounts.get(key);
                if (account == null) {
                    accounts.put(key, account = new String[]{id(newUser(details.path("fullname").asText(key.split("@")[0]))), null});
                }
                memberId = account[0];
            } else if (memberId == null || get("USER", memberId) == null) {
                throw new HttpError(404, "Unknown user " + memberId);
            }
            if (present.contains(memberId) || !added.add(memberId)) continue;
            patches.add(patch("ADD", "/members/_p0", member(details.path("permissionGroup").asText("DEFAULT"), memberId,
                    userId, details.path("_id").asText(newId()))).set("_p0", json.createObjectNode().put("push", true)));
        }
        if (patches.size() == 0) return;
        update(userId, null, newId(), "PROJECT", projectId, patches, false);
        // Members of a project become each other's contacts; each hears of it as an update of its own user.
        for (String member : added) {
            for (String other : members(get("PROJECT", projectId))) {
                if (!member.equals(other)) {
                    contact(member, other);
                    contact(other, member);
                }
            }
        }
        ObjectNode data = json.createObjectNode().put("projectId", projectId);
        for (String member : added) {
            if (!member.equals(userId)) {
                notify(member, userId, "PROJECT", data, "<t><value>" + esc(name(userId)) + "</value> added you to <value>"
                        + esc(project.path("name").asText()) + "</value></t>");
            }
        }
    }

    private void contact(String userId, String contactId) {
        for (JsonNode contact : get("USER", userId).path("contacts")) if (contactId.equals(contact.path("userId").asText())) return;
        ObjectNode add = patch("ADD", "/contacts/_p0", json.createObjectNode().put("userId", contactId));
        add.set("_p0", json.createObjectNode().put("push", true));
        update(userId, null, newId(), "USER", userId, patches(add), false);
    }

    private void convertToGroup(String userId, String taskId) {
        ObjectNode task = visible(userId, "TASK", taskId);
        if (task.path("deleted").asBoolean()) throw new HttpError(409, "Task " + taskId + " is deleted");
        ObjectNode group = entity(newId(), userId, 1).put("name", task.path("name").asText())
                .put("projectId", task.path("projectId").asText()).put("archived", false);
        group.set("parentId", task.path("groupId").asText("").isEmpty() ? NullNode.instance : task.get("groupId"));
        group.set("listPosition", task.get("projectListPosition"));
        of("GROUP").put(id(group), group);
        broadcast(audience("GROUP", group), message(newId(), null, "CREATE_ENTITY", entityData("attributes", group, "GROUP", 1)));
        update(userId, null, newId(), "TASK", taskId, patches(patch("UPDATE", "/deleted", json.getNodeFactory().booleanNode(true)),
                patch("UPDATE", "/deletedAt", text(now())), patch("UPDATE", "/deletedBy", text(userId))), false);
    }

    // endregion
    // region feed and notifications

    private static String feedKey(JsonNode patch) {
        String[] parts = patch.path("path").asText().substring(1).split("/");
        return patch.path("op").asText() + " " + parts[0] + (parts.length == 3 ? "/" + parts[2] : "");
    }

    /** A task feed item for a change; followers and assignees other than the author get a notification. */
    private void feed(String userId, ObjectNode task, String key, JsonNode patch) {
        String[] kind = FEED.get(key);
        if (kind == null) return;
        JsonNode value = patch == null ? NullNode.instance : patch.path("value");
        String detail = value.isValueNode() && !value.isNull() ? value.asText() : value.has("text") ? value.path("text").asText()
                : value.has("name") ? value.path("name").asText() : value.has("userId") ? name(value.path("userId").asText()) : "";
        ObjectNode item = entity(newId(), userId, 1).put("type", kind[0]).put("taskId", id(task))
                .put("projectId", task.path("projectId").asText())
                .put("text", "<t>" + kind[1] + " " + taskEntity(task) + (detail.isEmpty() ? "" : ": <value>" + esc(detail) + "</value>") + "</t>");
        item.putArray("likes");
        item.set("user", simpleUser(userId));
        // The data the app's feed rows read: the comment's id, the (un)assigned user, the new value.
        if (kind[0].equals("UPDATE_COMMENTS_ADD")) item.putObject("data").put("commentId", id(value));
        else if (kind[0].startsWith("UPDATE_ASSIGNED")) item.putObject("data").set("value", simpleUser(value.has("userId")
                ? value.get("userId").asText() : patch.path("_p0").path("matchObject").path("userId").asText()));
        else if (!value.isNull() && !value.isMissingNode()) item.putObject("data").set("value", value);
        of("TASK_FEED_ITEM").put(id(item), item);
        Set<String> audience = audience("TASK", task);
        broadcast(audience, message(newId(), null, "CREATE_ENTITY", entityData("attributes", item, "TASK_FEED_ITEM", 1)));
        Set<String> watchers = new LinkedHashSet<>();
        for (JsonNode list : Arrays.asList(task.path("followers"), task.path("assigned"))) {
            for (JsonNode entry : list) watchers.add(entry.path("userId").asText());
        }
        for (String watcher : watchers) {
            if (!watcher.equals(userId) && audience.contains(watcher)) notifyTask(watcher, userId, task, id(item));
        }
    }

    /** One undismissed TASK notification per user and task collects the feed items since it was read. */
    private void notifyTask(String userId, String authorId, ObjectNode task, String itemId) {
        String text = "<t><value>" + esc(name(authorId)) + "</value> updated " + taskEntity(task) + "</t>";
        for (ObjectNode n : all("NOTIFICATION", n -> userId.equals(n.path("userId").asText()) && !n.path("dismissed").asBoolean()
                && "TASK".equals(n.path("type").asText()) && id(task).equals(n.path("data").path("taskId").asText()))) {
            ObjectNode data = n.get("data").deepCopy();
            data.withArray("taskFeedItems").addObject().put("_id", itemId);
            update(userId, null, newId(), "NOTIFICATION", id(n), patches(patch("UPDATE", "/data", data),
                    patch("UPDATE", "/text", text(text)), patch("UPDATE", "/timestamp", text(now()))), false);
            return;
        }
        ObjectNode data = json.createObjectNode().put("taskId", id(task));
        data.putArray("taskFeedItems").addObject().put("_id", itemId);
        notify(userId, authorId, "TASK", data, text);
    }

    private void notify(String userId, String authorId, String type, ObjectNode data, String text) {
        ObjectNode n = entity(newId(), authorId, 1).put("type", type).put("userId", userId).put("text", text)
                .put("timestamp", now()).put("dismissed", false);
        n.set("data", data);
        of("NOTIFICATION").put(id(n), n);
        broadcast(Collections.singleton(userId), message(newId(), null, "CREATE_ENTITY", entityData("attributes", n, "NOTIFICATION", 1)));
    }

    private List<ObjectNode> feedOf(List<ObjectNode> notifications) {
        List<ObjectNode> items = new ArrayList<>();
        for (ObjectNode n : notifications) {
            for (JsonNode ref : n.path("data").path("taskFeedItems")) {
                ObjectNode item = get("TASK_FEED_ITEM", ref.path("_id").asText());
                if (item != null) items.add(item);
            }
        }
        return items;
    }

    private String taskEntity(ObjectNode task) {
        return "<entity id=\"" + esc(id(task)) + "\" type=\"TASK\" dynamiccontenttype=\"TASK_NAME\">"
                + esc(task.path("name").asText()) + "</entity>";
    }

    // endregion
    // region message logs and Pubnub

    /** Appends the message to each user's log under the user's next sequence number and publishes it. */
    private void broadcast(Collection<String> users, ObjectNode message) {
        for (String userId : users) {
            ArrayNode log = log(userId);
            ObjectNode copy = message.deepCopy().put("sequenceNumber", log.size() + 1);
            log.add(copy);
            for (Map.Entry<String, String> client : clientUsers.entrySet()) {
                if (client.getValue().equals(userId)) {
                    channels.computeIfAbsent(clientChannels.get(client.getKey()), k -> new ArrayList<>())
                            .add(new Object[]{++clock, copy});
                }
            }
        }
        notifyAll();
    }

    /**
     * Pubnub's subscribe: timetoken 0 answers at once with the current timetoken; any other waits until
     * a channel has messages published after it, or gives up empty after a while.
     */
    synchronized ObjectNode subscribe(List<String> channelNames, String timetoken) throws InterruptedException {
        long since = Long.parseLong(timetoken == null || timetoken.isEmpty() ? "0" : timetoken);
        long deadline = System.currentTimeMillis() + POLL_MILLIS;
        ArrayNode messages = json.createArrayNode();
        long latest = since == 0 ? clock : since;
        while (since != 0 && !closed) {
            for (String channel : channelNames) {
                for (Object[] published : channels.getOrDefault(channel, Collections.emptyList())) {
                    if ((Long) published[0] > since) {
                        messages.addObject().put("a", "1").put("c", channel).set("d", (JsonNode) published[1]);
                        latest = Math.max(latest, (Long) published[0]);
                    }
                }
            }
            long left = deadline - System.currentTimeMillis();
            if (messages.size() > 0 || left <= 0) break;
            wait(left);
        }
        ObjectNode out = json.createObjectNode();
        out.putObject("t").put("t", String.valueOf(latest)).put("r", "1");
        out.set("m", messages);
        return out;
    }

    synchronized void close() {
        closed = true;
        notifyAll();
    }

    // endregion
    // region visibility

    /** The users who may see an entity: members of its project, the owner of a reminder or notification. */
    private Set<String> audience(String type, JsonNode doc) {
        switch (type) {
            case "PROJECT":
                return members(doc);
            case "REMINDER":
            case "NOTIFICATION":
                return Collections.singleton(doc.path("userId").asText());
            case "USER":
                Set<String> users = coMembers(id(doc));
                users.add(id(doc));
                return users;
            default:
                ObjectNode project = get("PROJECT", doc.path("projectId").asText());
                return project == null ? Collections.emptySet() : members(project);
        }
    }

    /** 404 for an unknown entity, 403 for one the user may not see. */
    private ObjectNode visible(String userId, String type, String id) {
        ObjectNode doc = get(type, id);
        if (doc == null) throw new HttpError(404, "No " + type + " " + id);
        if (!audience(type, doc).contains(userId)) throw new HttpError(403, "Not a member of " + type + " " + id);
        return doc;
    }

    private Set<String> members(JsonNode project) {
        Set<String> members = new LinkedHashSet<>();
        for (JsonNode member : project.path("members")) members.add(member.path("userId").asText());
        return members;
    }

    private Set<String> projectIds(String userId) {
        return all("PROJECT", p -> members(p).contains(userId)).stream().map(Store::id).collect(Collectors.toSet());
    }

    private Set<String> coMembers(String userId) {
        Set<String> users = new LinkedHashSet<>();
        for (ObjectNode project : all("PROJECT", p -> members(p).contains(userId))) users.addAll(members(project));
        users.remove(userId);
        users.removeIf(id -> get("USER", id) == null);
        return users;
    }

    private List<ObjectNode> reminders(String userId, List<ObjectNode> tasks) {
        Set<String> ids = tasks.stream().map(Store::id).collect(Collectors.toSet());
        return all("REMINDER", r -> userId.equals(r.path("userId").asText()) && ids.contains(r.path("taskId").asText()));
    }

    private List<ObjectNode> dependencies(List<ObjectNode> tasks) {
        Set<String> ids = tasks.stream().map(Store::id).collect(Collectors.toSet());
        return all("DEPENDENCY", d -> ids.contains(d.path("predecessorTaskId").asText()) || ids.contains(d.path("successorTaskId").asText()));
    }

    /** Adds the groups, the user's reminders and the dependencies of the tasks to a task response. */
    private ObjectNode withTaskParts(String userId, ObjectNode out, List<ObjectNode> tasks) {
        Set<String> groups = tasks.stream().map(t -> t.path("groupId").asText()).collect(Collectors.toSet());
        if (!out.has("task")) out.set("tasks", array(tasks));
        out.set("groups", array(all("GROUP", g -> groups.contains(id(g)))));
        out.set("reminders", array(reminders(userId, tasks)));
        out.set("dependencies", array(dependencies(tasks)));
        return out;
    }

    // endregion
    // region patches

    /**
     * One JSON patch of the app: "/field" sets or removes a field; "/field/_p0[/sub]" picks, through the
     * "_p0" placeholder, the entry of a map by matchKey, or the element of an array by matchValue or by
     * the id in matchObject ("_id" before "userId", compared with the element's "_id" or "userId", as the
     * app's collections look their elements up); "push" appends.
     */
    private void applyPatch(ObjectNode doc, JsonNode patch) {
        String op = patch.path("op").asText(), path = patch.path("path").asText();
        JsonNode value = patch.has("value") ? patch.get("value") : NullNode.instance, holder = patch.get("_p0");
        String[] parts = path.startsWith("/") ? path.substring(1).split("/") : new String[0];
        if (!Arrays.asList("ADD", "UPDATE", "REMOVE").contains(op) || parts.length == 0 || parts[0].isEmpty() || parts.length > 3
                || (parts.length > 1 && (!parts[1].equals("_p0") || holder == null))) {
            throw new HttpError(400, "Malformed patch " + patch);
        }
        boolean remove = op.equals("REMOVE");
        String field = parts[0], sub = parts.length == 3 ? parts[2] : null;
        if (parts.length == 1) {
            if (remove) doc.remove(field);
            else doc.set(field, value);
        } else if (holder.hasNonNull("matchKey")) {
            ObjectNode map = doc.get(field) instanceof ObjectNode ? (ObjectNode) doc.get(field) : doc.putObject(field);
            String key = holder.get("matchKey").asText();
            if (sub == null) {
                if (remove) map.remove(key);
                else map.set(key, value);
            } else {
                ObjectNode entry = map.get(key) instanceof ObjectNode ? (ObjectNode) map.get(key) : map.putObject(key);
                if (remove) entry.remove(sub);
                else entry.set(sub, value);
            }
        } else {
            ArrayNode array = doc.get(field) instanceof ArrayNode ? (ArrayNode) doc.get(field) : doc.putArray(field);
            int at = indexOf(array, holder);
            if (op.equals("ADD")) {
                if (at < 0) array.add(value);
                else array.set(at, value);
            } else if (at >= 0 && sub == null) {
                if (remove) array.remove(at);
                else array.set(at, value);
            } else if (at >= 0 && array.get(at) instanceof ObjectNode) {
                if (remove) ((ObjectNode) array.get(at)).remove(sub);
                else ((ObjectNode) array.get(at)).set(sub, value);
            }
        }
    }

    private static int indexOf(ArrayNode array, JsonNode holder) {
        JsonNode match = holder.path("matchObject");
        String value = holder.path("matchValue").asText(null);
        String id = match.hasNonNull("_id") ? match.get("_id").asText() : match.path("userId").asText(null);
        for (int i = 0; i < array.size(); i++) {
            JsonNode element = array.get(i);
            if ((value != null && element.isValueNode() && value.equals(element.asText()))
                    || (id != null && (id.equals(element.path("_id").asText(null)) || id.equals(element.path("userId").asText(null))))) {
                return i;
            }
        }
        return -1;
    }

    private ObjectNode patch(String op, String path, JsonNode value) {
        ObjectNode patch = json.createObjectNode().put("op", op).put("path", path);
        patch.set("value", value);
        return patch;
    }

    private ArrayNode patches(ObjectNode... patches) {
        return json.createArrayNode().addAll(Arrays.asList(patches));
    }

    // endregion
    // region helpers

    private Map<String, ObjectNode> of(String type) {
        return entities.computeIfAbsent(type, k -> new LinkedHashMap<>());
    }

    private ObjectNode get(String type, String id) {
        return of(type).get(id);
    }

    /** The entities of a type that aren't deleted and pass the test, oldest first. */
    private List<ObjectNode> all(String type, Predicate<ObjectNode> test) {
        return of(type).values().stream().filter(e -> !e.path("deleted").asBoolean() && test.test(e)).collect(Collectors.toList());
    }

    private ArrayNode log(String userId) {
        return logs.computeIfAbsent(userId, k -> json.createArrayNode());
    }

    private ObjectNode entity(String id, String createdBy, int version) {
        return json.createObjectNode().put("_id", id).put("createdAt", now()).put("createdBy", createdBy)
                .put("deleted", false).put("version", version);
    }

    private ObjectNode member(String permissionGroup, String userId, String addedBy, String memberId) {
        return json.createObjectNode().put("_id", memberId).put("userId", userId).put("permissionGroup", permissionGroup)
                .put("addedAt", now()).put("addedBy", addedBy);
    }

    private ObjectNode entityData(String key, JsonNode value, String type, int version) {
        ObjectNode data = json.createObjectNode();
        data.set(key, value);
        return data.put("type", type).put("version", version);
    }

    private ObjectNode message(String id, String clientId, String type, ObjectNode data) {
        ObjectNode message = json.createObjectNode().put("_id", id).put("clientId", clientId).put("timestamp", now()).put("type", type);
        message.set("data", data);
        return message;
    }

    /** A user as the app's SimpleUser reads it. */
    private ObjectNode simpleUser(String userId) {
        ObjectNode user = get("USER", userId), simple = json.createObjectNode().put("_id", userId).put("fullname", name(userId));
        simple.set("avatarPalette", user == null ? null : user.get("avatarPalette"));
        simple.set("avatarUrl", user == null ? null : user.get("avatarUrl"));
        return simple;
    }

    private String name(String userId) {
        ObjectNode user = get("USER", userId);
        return user == null ? "" : user.path("fullname").asText();
    }

    private JsonNode text(String value) {
        return json.getNodeFactory().textNode(value);
    }

    private ArrayNode array(List<ObjectNode> list) {
        return json.createArrayNode().addAll(list);
    }

    private static List<ObjectNode> page(List<ObjectNode> list, int from) {
        return list.subList(Math.min(from, list.size()), Math.min(from + PAGE, list.size()));
    }

    /** Newest first by the given date field. */
    private static List<ObjectNode> sorted(List<ObjectNode> list, String field) {
        list.sort(Comparator.comparingLong((ObjectNode e) -> millis(e.path(field).asText())).reversed());
        return list;
    }

    private static boolean completed(JsonNode task) {
        return task.hasNonNull("completedAt");
    }

    static String id(JsonNode doc) {
        return doc.path("_id").asText();
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    static long millis(String isoDate) {
        try {
            return OffsetDateTime.parse(isoDate).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            throw new HttpError(400, "Not an ISO-8601 date: " + isoDate);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // endregion
}
