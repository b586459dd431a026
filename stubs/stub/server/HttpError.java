/*
 * Part of the stand-in for the app's servers (see StubServer): a refused request, answered with its
 * status and the body {"error": {"status": <status>, "message": <why>}}.
 */
package stub.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class HttpError extends RuntimeException {
    final int status;

    HttpError(int status, String message) {
        super(message);
        this.status = status;
    }

    /** The inner {"status", "message"} object. */
    ObjectNode body(ObjectMapper json) {
        return json.createObjectNode().put("status", status).put("message", getMessage());
    }
}
