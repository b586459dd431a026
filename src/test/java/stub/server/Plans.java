package stub.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Tests only: puts an account of the stub server on the paid plan, every feature flag the app's Features class
 * reads and no limits. The stub server itself gives every account the free plan and never sells the paid one.
 */
public final class Plans {
    private static final List<String> PAID_FEATURES = Arrays.asList("ASSIGNMENT", "EMAIL_INBOX_TASKS", "ATTACHMENTS",
            "COMMENTS", "COVER_IMAGES", "DEPENDENCIES", "EVERNOTE", "EXPORTERS", "MOVE_AND_DUPLICATE", "PERMISSIONS",
            "PRIORITY_SUPPORT", "GOOGLE_CALENDAR", "GOOGLE_TASKS", "REMINDERS", "REQUEST_UPDATE", "SCHEDULE",
            "SEARCH", "SUBTASKS", "TEMPLATES", "WATCHING", "THEMES");

    private Plans() {
    }

    /** Call it before the app signs in, which is when the app reads the account. */
    @SuppressWarnings("unchecked")
    public static void pay(StubServer server, String email) throws ReflectiveOperationException {
        Store store = (Store) field(StubServer.class, "store").get(server);
        synchronized (store) {
            String userId = ((Map<String, String[]>) field(Store.class, "accounts").get(store)).get(email)[0];
            ObjectNode user = ((Map<String, Map<String, ObjectNode>>) field(Store.class, "entities").get(store)).get("USER").get(userId);
            user.put("accountType", "PRO");
            ObjectNode features = user.putObject("features");
            for (String feature : PAID_FEATURES) features.put(feature, true);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
