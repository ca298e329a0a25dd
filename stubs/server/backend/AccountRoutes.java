/*
 * Part of the backend stand-in (see BackendServer): the account paths: log in (password or social
 * sign-in), sign up a business or complete a social account's business profile, reset a
 * forgotten password, the sign-up form's lists and the static pages.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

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
        // Signs in with a Facebook or Instagram account: the account linked to it, else the one
        // with its e-mail (which it is then linked to), else a new one that still needs its
        // business profile (type "newSignup", profile_status "0").
        server.route("socialBusinessLogin", r -> {
            String type = r.str("social_type");
            String id = r.str("social_id");
            if (type.isEmpty() || id.isEmpty()) {
                return Replies.refuse(400, "Unable to sign in with this account.");
            }
            List<JsonObject> linked = store.where("users",
                    u -> type.equals(Store.text(u, "social_type")) && id.equals(Store.text(u, "social_id")));
            JsonObject user = linked.isEmpty() ? null : linked.get(0);
            if (user == null && r.has("email")) {
                user = userByEmail(store, r.str("email"));
            }
            boolean created = user == null;
            if (created) {
                user = new JsonObject();
                user.addProperty("username", r.str("username"));
                user.addProperty("fullname", r.str("fullname"));
                user.addProperty("email", r.str("email").trim());
                user.addProperty("userimage", r.str("userimage"));
                user.addProperty("country_code", r.str("country_code"));
                user.addProperty("mobile_number", r.str("mobile_number"));
                user.addProperty("role_type", r.str("role_type").equals("3") ? "3" : "4");
                user.addProperty("profile_status", "0");
                AccountProfile.addDefaults(user);
                user = store.addUser(user, null);
            }
            user.addProperty("social_type", type);
            user.addProperty("social_id", id);
            JsonObject data = session(store, user);
            data.addProperty("picture_url", Store.text(user, "userimage"));
            BackendServer.Reply reply = Replies.ok("Login successfully.", data);
            if (created) {
                reply.body().getAsJsonObject().addProperty("type", "newSignup");
            }
            return reply;
        });
        // The sign-up form's lists.
        server.route("getAllBusinessCategory", r ->
                Replies.ok("Categories found.", AccountProfile.seed().getAsJsonArray("business_categories").deepCopy()));
        server.route("refferalType", r ->
                Replies.ok("Referral types found.", AccountProfile.seed().getAsJsonArray("referral_types").deepCopy()));
        // Signs up a business with the whole form (text, logo, store photos, addresses, hours).
        server.route("businessSignup", r -> {
            String email = r.str("email").trim();
            if (email.isEmpty() || r.str("password").isEmpty()) {
                return Replies.refuse(401, "Please enter an e-mail address and a password.");
            }
            if (userByEmail(store, email) != null) {
                return Replies.refuse(401, "This e-mail address is already registered.");
            }
            if (store.userByLogin(r.str("username").trim()) != null) {
                return Replies.refuse(401, "This business name is already registered.");
            }
            JsonObject category = AccountProfile.category(r.str("category"));
            if (category == null) {
                return Replies.refuse(401, "Please select a business category.");
            }
            JsonObject user = new JsonObject();
            AccountProfile.addDefaults(user);
            user.addProperty("profile_status", "1");
            AccountProfile.apply(store, user, r, category);
            store.addUser(user, r.str("password"));
            return Replies.ok("Registration successful.", session(store, user));
        });
        // Completes the business profile of the signed-in social account.
        server.route("completeBusinessProfile", r -> {
            JsonObject user = r.user;
            if (user == null) {
                return Replies.loggedOut();
            }
            if (r.num("user_id", -1) != user.get("user_id").getAsInt()) {
                return Replies.refuse(401, "You can only complete your own profile.");
            }
            JsonObject owner = userByEmail(store, r.str("email"));
            if (owner != null && owner != user) {
                return Replies.refuse(401, "This e-mail address is already registered.");
            }
            JsonObject category = AccountProfile.category(r.str("category"));
            if (category == null) {
                return Replies.refuse(401, "Please select a business category.");
            }
            AccountProfile.apply(store, user, r, category);
            user.addProperty("profile_status", "1");
            return Replies.ok("Profile completed successfully.", session(store, user));
        });
        // Starts a password reset: the reset link's token is kept for the account (there is no
        // mail here; the record is what a mail would carry).
        server.route("forgotPassword", r -> {
            JsonObject user = userByEmail(store, r.str("email"));
            if (user == null) {
                return Replies.refuse(404, "No account is registered with this e-mail address.");
            }
            JsonObject reset = new JsonObject();
            reset.add("user_id", user.get("user_id"));
            reset.addProperty("email", Store.text(user, "email"));
            reset.addProperty("token", UUID.randomUUID().toString());
            reset.addProperty("created_at", System.currentTimeMillis() / 1000);
            store.insert("password_resets", "reset_id", reset);
            return Replies.ok("A link to reset your password has been sent to your e-mail address.");
        });
        // The terms, privacy, community and safety pages (HTML).
        server.route("staticContent", r -> {
            JsonObject pages = AccountProfile.seed().getAsJsonObject("static_pages");
            if (!pages.has(r.str("type"))) {
                return Replies.refuse(404, "This page is not available.");
            }
            JsonObject data = new JsonObject();
            data.add("content", pages.get(r.str("type")));
            return Replies.ok("Content found.", data);
        });
        InstagramRoutes.register(server);
    }

    private static JsonObject userByEmail(Store store, String email) {
        List<JsonObject> found = store.where("users", u -> !email.trim().isEmpty() && email.trim().equalsIgnoreCase(Store.text(u, "email")));
        return found.isEmpty() ? null : found.get(0);
    }
}
