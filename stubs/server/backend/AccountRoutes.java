/*
 * Part of the backend stand-in (see BackendServer): the signed-in user's account paths.
 */
package backend;

import com.google.gson.JsonObject;

final class AccountRoutes {
    private AccountRoutes() {
    }

    /** The user's record as the app is sent it at login: with the session's tokens. */
    static JsonObject session(Store store, JsonObject user) {
        JsonObject data = user.deepCopy();
        String token = store.issueToken(user);
        data.addProperty("access_token", token);
        data.addProperty("auth_token", token);
        return data;
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // Logs in with e-mail or username and password.
        server.route("userlogin", r -> {
            JsonObject user = store.userByLogin(r.str("username").trim());
            if (user == null || !store.passwordMatches(user, r.str("password"))) {
                return Replies.refuse(400, "Invalid username or password.");
            }
            return Replies.ok("Login successfully.", session(store, user));
        });
        // Stores the user's last known position, which the local feed measures from.
        server.route("updateLocation", r -> {
            JsonObject user = r.user != null ? r.user : store.user(r.num("user_id", -1));
            if (user == null) {
                return Replies.loggedOut();
            }
            user.addProperty("latitude", r.str("latitude"));
            user.addProperty("longitude", r.str("longitude"));
            return Replies.ok("Location updated successfully.");
        });
    }
}
