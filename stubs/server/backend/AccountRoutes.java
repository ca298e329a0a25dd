/*
 * Part of the backend stand-in (see BackendServer): the signed-in user's account paths.
 */
package backend;

import com.google.gson.JsonObject;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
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
