/*
 * Stands in for the servers the app talks to, which can't be had here, as one small HTTP server on
 * this machine (BuildConfig's endpoints and Pubnub's origin point at it through the build setting
 * server.url):
 *   /api/...   the REST API of RxApiService (X-Auth-Token required, 401 without a live one),
 *   /auth/...  the auth server of RxAuthService, /sns/... the device server of RxSnsService,
 *   /storage/<key>?signature=...  the pre-signed URL that uploads PUT to; /files/<key> serves the bytes,
 *   /auth-one-time?token=...  the account page the app opens with a one-time token (it puts this path in
 *   place of ACCOUNT_ENDPOINT's),
 *   /v2/subscribe/... and /v2/presence/...  the Pubnub 3.7 subscribe long-poll and its leave call.
 * Refusals answer {"error": {"status", "message"}}. State lives in memory (Store).
 */
package stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Store store = new Store();
    private final ObjectMapper json = store.json;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        store.close();
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        URI url = URI.create(System.getProperty("server.url", "http://localhost:18765"));
        start(url.getPort() < 0 ? 80 : url.getPort());
        System.out.println("Stub server listening at " + url);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Object result = route(exchange);
            if (result instanceof Object[]) {
                type = (String) ((Object[]) result)[0];
                body = (byte[]) ((Object[]) result)[1];
            } else if (result instanceof String) {
                type = "text/html; charset=utf-8";
                body = ("<html><body>" + result + "</body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                body = json.writeValueAsBytes(result == null ? json.createObjectNode() : result);
            }
        } catch (Exception e) {
            HttpError error = e instanceof HttpError ? (HttpError) e : new HttpError(500, String.valueOf(e));
            status = error.status;
            body = json.writeValueAsBytes(json.createObjectNode().set("error", error.body(json)));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(HttpExchange exchange) throws IOException, InterruptedException {
        String method = exchange.getRequestMethod();
        List<String> path = new ArrayList<>();
        for (String segment : exchange.getRequestURI().getRawPath().split("/")) if (!segment.isEmpty()) path.add(decode(segment));
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) query.put(decode(pair.substring(0, at)), decode(pair.substring(at + 1)));
        }
        String area = path.isEmpty() ? "" : path.remove(0);
        String route = method + " " + String.join("/", path);
        switch (area) {
            case "api":
                return api(exchange, method, path, query, store.user(header(exchange, "X-Auth-Token")));
            case "auth":
                return auth(exchange, route);
            case "sns":
                if (route.equals("POST devices")) {
                    store.registerDevice(store.user(header(exchange, "X-Auth-Token")), body(exchange).path("deviceId").asText());
                } else if (route.startsWith("DELETE devices/") && path.size() == 2) {
                    store.unregisterDevice(store.user(header(exchange, "X-Auth-Token")), path.get(1));
                } else if (route.startsWith("DELETE unregister-device-notifications/") && path.size() == 2) {
                    store.unregisterDevice(null, path.get(1));
                } else {
                    break;
                }
                return null;
            case "storage":
                if (!method.equals("PUT") || path.size() != 1) break;
                store.putFile(path.get(0), query.get("signature"), header(exchange, "Content-Type"), bytes(exchange.getRequestBody()));
                return null;
            case "files":
                if (!method.equals("GET") || path.size() != 1) break;
                return store.file(path.get(0));
            case "auth-one-time":
                if (!route.equals("GET ")) break;
                String userId = store.useOneTimeToken(query.get("token"));
                return "Signed in to account " + userId + (query.containsKey("continue") ? ", continuing to " + query.get("continue") : "");
            case "v2":
                // Pubnub: GET /v2/subscribe/<subscribe key>/<channel,...>/0?tt=<timetoken>; any subscribe key will do.
                if (method.equals("GET") && path.size() >= 3 && path.get(0).equals("subscribe")) {
                    return store.subscribe(Arrays.asList(path.get(2).split(",")), query.get("tt"));
                } else if (method.equals("GET") && !path.isEmpty() && path.get(0).equals("presence")) {
                    return json.createObjectNode().put("status", 200).put("message", "OK").put("service", "Presence");
                }
                break;
            default:
                break;
        }
        throw new HttpError(404, "No route for " + method + " " + exchange.getRequestURI().getPath());
    }

    private Object auth(HttpExchange exchange, String route) throws IOException {
        String token;
        String clientId = header(exchange, "X-Client-Id");
        switch (route) {
            case "POST signup": {
                JsonNode body = body(exchange);
                token = store.signup(required(body, "email").toLowerCase(), body.path("fullname").asText(""), required(body, "password"));
                break;
            }
            case "POST login": {
                JsonNode body = body(exchange);
                token = store.login(required(body, "email").toLowerCase(), required(body, "password"));
                break;
            }
            case "POST native-facebooksignup":
                token = store.signup("facebook:" + required(body(exchange), "access_token"), "", null);
                break;
            case "POST native-facebooklogin":
                token = store.login("facebook:" + required(body(exchange), "access_token"), null);
                break;
            case "POST native-googlesignup": {
                String email = googleEmail(required(body(exchange), "access_token"));
                token = store.signup(email, email.split("@")[0], null);
                break;
            }
            case "POST native-googlelogin":
                token = store.login(googleEmail(required(body(exchange), "access_token")), null);
                break;
            case "POST logout":
                store.logout(header(exchange, "X-Auth-Token"), clientId);
                return null;
            case "POST auth-tokens":
                token = store.oneTimeToken(store.user(header(exchange, "X-Auth-Token")));
                break;
            default:
                throw new HttpError(404, "No route for " + route + " on the auth server");
        }
        return json.createObjectNode().put("authToken", token);
    }

    private Object api(HttpExchange exchange, String method, List<String> path, Map<String, String> query, String userId)
            throws IOException {
        String route = method + " " + String.join("/", path);
        switch (route) {
            case "GET init":
                return store.init(userId);
            case "POST sync":
                store.sync(userId, header(exchange, "X-Client-Id"), body(exchange));
                return null;
            case "GET messages":
                return store.messages(userId, number(query.get("start")), number(query.get("end")));
            case "POST client":
                return store.registerClient(userId, header(exchange, "X-Client-Id"));
            case "DELETE client":
                store.unregisterClient(header(exchange, "X-Client-Id"));
                return null;
            case "GET tasks/completed":
                return store.completed(userId, query.get("lt"), query.get("gt"));
            case "GET tasks/search":
                Long start = number(query.get("start"));
                return store.search(userId, query.get("query"), start == null ? 1 : start.intValue());
            case "GET notifications":
                String dismissed = query.get("dismissed");
                return store.notifications(userId, dismissed == null ? null : Boolean.valueOf(dismissed), query.get("lt"));
            case "GET task-feed-items":
                return store.taskFeed(userId, query.get("taskId"), query.get("lt"));
            case "POST uploads": {
                String[] upload = store.newUpload(body(exchange).path("contentType").asText(null));
                String base = "http://" + header(exchange, "Host");
                return json.createObjectNode().put("authorizedUrl", base + "/storage/" + upload[0] + "?signature=" + upload[1])
                        .put("url", base + "/files/" + upload[0]);
            }
            default:
                break;
        }
        if (method.equals("GET") && path.size() == 2) {
            String id = path.get(1);
            switch (path.get(0)) {
                case "tasks":
                    return store.task(userId, id);
                case "projects":
                    return store.project(userId, id);
                case "groups":
                    return store.group(userId, id);
                case "reminders":
                    return store.entity(userId, "REMINDER", id);
                case "users":
                    return json.createObjectNode().set("user", store.entity(userId, "USER", id));
                case "notifications":
                    return json.createObjectNode().set("notification", store.entity(userId, "NOTIFICATION", id));
                case "dependencies":
                    return json.createObjectNode().set("dependency", store.entity(userId, "DEPENDENCY", id));
                default:
                    break;
            }
        }
        if (method.equals("GET") && path.size() == 5 && path.get(0).equals("tasks") && path.get(2).equals("attachments")
                && (path.get(4).equals("url") || path.get(4).equals("thumbnail-url"))) {
            return json.createObjectNode().put("url", store.attachmentUrl(userId, path.get(1), path.get(3), path.get(4).equals("thumbnail-url")));
        }
        throw new HttpError(404, "No route for " + route + " on the API");
    }

    /** The stand-in GoogleAuthUtil hands out "google-token:" + e-mail. */
    private static String googleEmail(String token) {
        if (!token.startsWith("google-token:")) throw new HttpError(401, "Not a Google token");
        return token.substring("google-token:".length()).trim().toLowerCase();
    }

    private static String required(JsonNode body, String field) {
        String value = body.path(field).asText("");
        if (value.isEmpty()) throw new HttpError(400, field + " is required");
        return value;
    }

    private JsonNode body(HttpExchange exchange) throws IOException {
        byte[] bytes = bytes(exchange.getRequestBody());
        try {
            return bytes.length == 0 ? json.createObjectNode() : json.readTree(bytes);
        } catch (IOException e) {
            throw new HttpError(400, "Body is not JSON");
        }
    }

    private static String header(HttpExchange exchange, String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    private static Long number(String value) {
        try {
            return value == null ? null : Long.valueOf(value);
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Not a number: " + value);
        }
    }

    private static String decode(String value) throws UnsupportedEncodingException {
        return URLDecoder.decode(value, "UTF-8");
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
