/*
 * Part of the backend stand-in (see BackendServer): the reply layers the app handles: the HTTP
 * status, and in the body `response_code` (200 for success), `message`, `data` and, for lists,
 * `pagination`.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public final class Replies {
    private Replies() {
    }

    public static BackendServer.Reply ok(String message) {
        return ok(message, null);
    }

    public static BackendServer.Reply ok(String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("response_code", 200);
        body.addProperty("message", message);
        if (data != null) {
            body.add("data", data);
        }
        return new BackendServer.Reply(200, body);
    }

    /** A refusal the app shows: HTTP 200 with the code and message in the body. */
    public static BackendServer.Reply refuse(int code, String message) {
        return new BackendServer.Reply(200, error(code, message));
    }

    /** No or an unknown auth token: 405, on which the app logs out. */
    public static BackendServer.Reply loggedOut() {
        return new BackendServer.Reply(200, error(405, "Your session has expired. Please log in again."));
    }

    public static JsonObject error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("response_code", code);
        body.addProperty("message", message);
        return body;
    }

    /**
     * One page of the records, 1-based `page_number` and `page_size` (default 10) from the request,
     * with `pagination` giving `page_number`, `totalRecords` and `maxPages`.
     */
    public static BackendServer.Reply page(Request request, List<JsonObject> records, String message) {
        int size = Math.max(1, request.num("page_size", 10));
        int number = Math.max(1, request.num("page_number", 1));
        JsonArray data = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(records.size(), number * size); i++) {
            data.add(records.get(i));
        }
        BackendServer.Reply reply = ok(message, data);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page_number", String.valueOf(number));
        pagination.addProperty("totalRecords", records.size());
        pagination.addProperty("maxPages", (records.size() + size - 1) / size);
        reply.body().getAsJsonObject().add("pagination", pagination);
        return reply;
    }
}
