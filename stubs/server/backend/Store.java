/*
 * Part of the backend stand-in (see BackendServer): the in-memory data. Records are kept as the
 * JSON objects the app reads, in tables by name; ids are issued here. Passwords and auth tokens
 * are kept apart from the records the app is sent.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {
    private final BackendServer server;
    private final Map<String, Map<Integer, JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<Integer, String> passwords = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    Store(BackendServer server) {
        this.server = server;
    }

    /**
     * Config data only (categories, timelines, referral types, static pages, pro and survey
     * categories, plans), from the data file seed-&lt;area&gt;.json on the class path.
     */
    public static JsonObject seed(String area) {
        try (InputStream in = Store.class.getResourceAsStream("/seed-" + area + ".json")) {
            return in == null ? new JsonObject()
                    : BackendServer.parseJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int nextId(String kind) {
        return counters.merge(kind, 1, Integer::sum);
    }

    public Map<Integer, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores the record under a new id written to its idField, and returns it. */
    public JsonObject insert(String table, String idField, JsonObject record) {
        int id = nextId(table);
        record.addProperty(idField, id);
        table(table).put(id, record);
        return record;
    }

    public JsonObject get(String table, int id) {
        return table(table).get(id);
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : table(table).values()) {
            if (filter.test(record)) {
                found.add(record);
            }
        }
        return found;
    }

    // ---- users -------------------------------------------------------------------------------

    /** Adds an account (also what the tests use to make other accounts); returns its record. */
    public JsonObject addUser(JsonObject user, String password) {
        JsonObject record = insert("users", "user_id", user);
        passwords.put(record.get("user_id").getAsInt(), password);
        return record;
    }

    public JsonObject user(int id) {
        return get("users", id);
    }

    public JsonObject userByLogin(String login) {
        for (JsonObject user : table("users").values()) {
            if (login.equalsIgnoreCase(text(user, "email")) || login.equalsIgnoreCase(text(user, "username"))) {
                return user;
            }
        }
        return null;
    }

    public boolean passwordMatches(JsonObject user, String password) {
        return password != null && password.equals(passwords.get(user.get("user_id").getAsInt()));
    }

    public void setPassword(JsonObject user, String password) {
        passwords.put(user.get("user_id").getAsInt(), password);
    }

    /** Issues a new auth token for the user. */
    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("user_id").getAsInt());
        return token;
    }

    public void revokeToken(String token) {
        tokens.remove(token);
    }

    public JsonObject userByToken(String token) {
        if (token == null) {
            return null;
        }
        Integer id = tokens.get(token.startsWith("Bearer ") ? token.substring(7) : token);
        return id == null ? null : user(id);
    }

    /** A record's member as text, "" when absent or null. */
    public static String text(JsonObject record, String key) {
        JsonElement v = record == null ? null : record.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    public static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }
}
