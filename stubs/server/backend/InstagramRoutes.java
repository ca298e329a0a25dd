/*
 * Part of the backend stand-in (see BackendServer): a stand-in for Instagram's sign-in service
 * (not available), served outside the API under /instagram/: the implicit-grant authorize page
 * (/instagram/oauth/authorize), which answers at once with the redirect carrying a new token, and
 * the user call of the legacy API (/instagram/v1/users/{id}?access_token=...) for the tokens it
 * issued. The app reaches them through InstagramConstants' settings "instagram.auth.url" and
 * "instagram.api.base". The Instagram user who is signed in is named by the system properties
 * instagram.user.id, instagram.user.username, instagram.user.full_name and
 * instagram.user.picture, read at each sign-in; with no id set the user declines.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

final class InstagramRoutes {
    static final String ROOT = "/instagram/";

    private InstagramRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.route(ROOT + "oauth/authorize", r -> {
            String redirect = r.str("redirect_uri");
            if (redirect.isEmpty() || !r.has("client_id") || !"token".equals(r.str("response_type"))) {
                return new BackendServer.Reply(400, error(400, "OAuthException", "Invalid client_id, redirect_uri or response_type."));
            }
            String id = System.getProperty("instagram.user.id", "");
            if (id.isEmpty()) {
                return new BackendServer.Reply(302, new JsonPrimitive(redirect
                        + "?error=access_denied&error_reason=user_denied&error_description="
                        + URLEncoder.encode("The user denied your request.", StandardCharsets.UTF_8)));
            }
            JsonObject grant = new JsonObject();
            // Instagram's tokens start with the user's id.
            grant.addProperty("access_token", id + "." + UUID.randomUUID().toString().replace("-", ""));
            grant.addProperty("id", id);
            grant.addProperty("username", System.getProperty("instagram.user.username", ""));
            grant.addProperty("full_name", System.getProperty("instagram.user.full_name", ""));
            grant.addProperty("profile_picture", System.getProperty("instagram.user.picture", ""));
            store.insert("instagram_tokens", "grant_id", grant);
            server.route(ROOT + "v1/users/" + id, u -> user(store, id, u));
            return new BackendServer.Reply(302, new JsonPrimitive(redirect + "#access_token=" + grant.get("access_token").getAsString()));
        });
    }

    /** The profile of the user the token was issued for, as it was at sign-in. */
    private static BackendServer.Reply user(Store store, String id, Request r) {
        List<JsonObject> grants = store.where("instagram_tokens",
                g -> id.equals(Store.text(g, "id")) && r.str("access_token").equals(Store.text(g, "access_token")));
        if (grants.isEmpty()) {
            return new BackendServer.Reply(400, error(400, "OAuthAccessTokenException", "The access_token provided is invalid."));
        }
        JsonObject grant = grants.get(grants.size() - 1);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "username", "full_name", "profile_picture"}) {
            data.add(key, grant.get(key));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("code", 200);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("data", data);
        return new BackendServer.Reply(200, body);
    }

    private static JsonObject error(int code, String type, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("error_type", type);
        meta.addProperty("error_message", message);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        return body;
    }
}
