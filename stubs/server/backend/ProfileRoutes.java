/*
 * Part of the backend stand-in (see BackendServer): company profiles, reviews, business settings, profile editing and the subscription.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    private static final Pattern OPERATION_DAY = Pattern.compile("operation_day\\[(\\d+)]\\[(\\w+)]");
    private static final Pattern ADDRESS = Pattern.compile("address\\[(\\d+)]");

    static void register(BackendServer server) {
        Store store = server.store;
        // Config data: the subscription plans {product_id, months}.
        JsonObject seed = Store.seed("profile");
        // A company's profile (user_id) as the signed-in user sees it.
        server.route("myBusinessProfile", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject business = store.user(r.num("user_id", -1));
            if (business == null) {
                return Replies.refuse(400, "User not found.");
            }
            return Replies.ok("Business profile.", ProfileRecords.profile(store, business, ProfileRecords.id(r.user)));
        });
        // The signed-in user's review of another business; a second review replaces the first.
        server.route("userReview", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int me = ProfileRecords.id(r.user);
            JsonObject business = store.user(r.num("business_id", -1));
            if (business == null || !ProfileRecords.isBusiness(business)) {
                return Replies.refuse(400, "Business not found.");
            }
            if (ProfileRecords.id(business) == me) {
                return Replies.refuse(400, "You can not review your own business.");
            }
            if (r.str("comment").trim().isEmpty()) {
                return Replies.refuse(400, "Please enter your review.");
            }
            int businessId = ProfileRecords.id(business);
            store.table("reviews").values().removeAll(store.where("reviews",
                    v -> v.get("business_id").getAsInt() == businessId && v.get("user_id").getAsInt() == me));
            JsonObject review = new JsonObject();
            review.addProperty("business_id", businessId);
            review.addProperty("user_id", me);
            review.addProperty("review", r.str("comment").trim());
            review.addProperty("rating", r.str("rating"));
            store.insert("reviews", "review_id", review);
            return Replies.ok("Your review has been submitted successfully.");
        });
        // Push notifications on ("1") or off ("0") for the signed-in user.
        server.route("notificationToggle", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            boolean on = r.str("notification_status").equals("1") || r.str("notification_status").equalsIgnoreCase("true");
            r.user.addProperty("notification_status", on);
            return Replies.ok(on ? "Notifications turned on." : "Notifications turned off.");
        });
        // The radius in miles of the signed-in user's local feed.
        server.route("updateGps", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int radius = r.num("user_gps", -1);
            if (radius <= 0) {
                return Replies.refuse(400, "Please enter a valid radius.");
            }
            r.user.addProperty("user_gps", radius);
            return Replies.ok("GPS radius updated successfully.");
        });
        // Whether the signed-in business shows its reviews; sent at the top level of the body.
        server.route("getReviewStatus", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            BackendServer.Reply reply = Replies.ok("Review status.");
            reply.body().getAsJsonObject().addProperty("review_status", ProfileRecords.reviewsShown(r.user));
            return reply;
        });
        server.route("reviewStatus", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            boolean on = r.str("review_status").equals("1") || r.str("review_status").equalsIgnoreCase("true");
            r.user.addProperty("review_status", on);
            return Replies.ok(on ? "Reviews are shown on your profile." : "Reviews are hidden from your profile.");
        });
        // The signed-in user's subscription; 402 while none is paid.
        server.route("inAppPurchaseDetail", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject payment = activePayment(store, r.user);
            if (payment == null) {
                return Replies.refuse(402, "You have no active subscription. Please subscribe to continue.");
            }
            return Replies.ok("Your subscription (" + Store.text(payment, "product_id") + ") is active until "
                    + Store.text(payment, "expires_on") + ".");
        });
        // The pro package needs a paid subscription: 426 without one.
        server.route("upgradePackage", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            if (activePayment(store, r.user) == null) {
                return Replies.refuse(426, "Upgrading needs an active subscription.");
            }
            r.user.addProperty("package", "pro");
            return Replies.ok("Your account has been upgraded to the pro package.");
        });
        // Records a store purchase of one of the seeded plans; this is what makes the account paid.
        server.route("payment", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject plan = null;
            for (JsonElement p : seed.has("subscriptions") ? seed.getAsJsonArray("subscriptions") : new JsonArray()) {
                if (Store.text(p.getAsJsonObject(), "product_id").equals(r.str("product_id"))) {
                    plan = p.getAsJsonObject();
                }
            }
            if (plan == null || !r.has("transaction_id")) {
                return Replies.refuse(400, "Invalid purchase.");
            }
            if (!store.where("payments", p -> Store.text(p, "transaction_id").equals(r.str("transaction_id"))).isEmpty()) {
                return Replies.refuse(400, "This purchase has already been recorded.");
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("user_id", ProfileRecords.id(r.user));
            payment.addProperty("transaction_id", r.str("transaction_id"));
            payment.addProperty("product_id", r.str("product_id"));
            payment.addProperty("expires_on", LocalDate.now(ZoneOffset.UTC).plusMonths(plan.get("months").getAsInt()).toString());
            store.insert("payments", "payment_id", payment);
            r.user.addProperty("payment_status", "1");
            return Replies.ok("Your subscription has been activated.");
        });
        // Ends the session of the auth token sent.
        server.route("userlogout", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            store.revokeToken(r.authToken);
            return Replies.ok("Logged out successfully.");
        });
        // Replaces the signed-in business's profile fields, logo, cover, addresses and opening hours.
        server.route("editBusinessProfile", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject user = r.user;
            String email = r.str("email").trim();
            if (email.isEmpty() || r.str("business_name").trim().isEmpty()) {
                return Replies.refuse(400, "Please enter the business name and e-mail.");
            }
            JsonObject owner = store.userByLogin(email);
            if (owner != null && owner != user) {
                return Replies.refuse(400, "This e-mail is already used by another account.");
            }
            JsonObject category = AccountProfile.category(r.str("category"));
            if (category == null) {
                return Replies.refuse(400, "Please choose a business category.");
            }
            for (String[] field : new String[][]{{"username", "username"}, {"email", "email"},
                    {"country_code", "country_code"}, {"mobile_number", "mobile_number"}, {"fax", "fax"},
                    {"bio_data", "bio_data"}, {"twitter_link", "twitter_link"}, {"facebook_link", "facebook_link"},
                    {"linkedin_link", "linkedin_link"}, {"instagram_link", "instagram_link"},
                    {"business_name", "business_name"}, {"fullname", "business_name"},
                    {"website_info", "website_info"}, {"referal_type", "referel_type"}}) {
                user.addProperty(field[0], r.str(field[1]).trim());
            }
            user.addProperty("business_category_id", Store.text(category, "category_id"));
            user.addProperty("business_category", Store.text(category, "category_name"));
            if (r.file("business_logo") != null) {
                user.addProperty("business_logo", r.file("business_logo"));
                user.addProperty("userimage", r.file("business_logo"));
            }
            if (r.file("background_logo") != null) {
                user.addProperty("background_image", r.file("background_logo"));
            }
            user.add("address", addresses(store, r, user));
            user.add("operation_day", operationDays(r));
            return Replies.ok("Profile updated successfully.", ProfileRecords.profile(store, user, ProfileRecords.id(user)));
        });
        // Adds a store photo to the signed-in business's profile.
        server.route("addBusinessImage", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            if (r.file("business_image") == null) {
                return Replies.refuse(400, "Please choose a photo.");
            }
            if (!r.user.has("business_images") || !r.user.get("business_images").isJsonArray()) {
                r.user.add("business_images", new JsonArray());
            }
            JsonObject image = new JsonObject();
            image.addProperty("image_id", String.valueOf(store.nextId("business_images")));
            image.addProperty("image_name", r.file("business_image"));
            r.user.getAsJsonArray("business_images").add(image);
            return Replies.ok("Photo added successfully.", image.deepCopy());
        });
        server.route("deleteBusinessImage", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonElement images = r.user.get("business_images");
            if (images != null && images.isJsonArray()) {
                JsonArray list = images.getAsJsonArray();
                for (int i = 0; i < list.size(); i++) {
                    if (Store.text(list.get(i).getAsJsonObject(), "image_id").equals(r.str("image_id"))) {
                        list.remove(i);
                        return Replies.ok("Photo deleted successfully.");
                    }
                }
            }
            return Replies.refuse(400, "Photo not found.");
        });
        server.route("changePassword", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            if (!store.passwordMatches(r.user, r.str("old_password"))) {
                return Replies.refuse(400, "Your old password is incorrect.");
            }
            if (r.str("new_password").length() < 8) {
                return Replies.refuse(400, "The new password must have at least 8 characters.");
            }
            store.setPassword(r.user, r.str("new_password"));
            return Replies.ok("Password changed successfully.");
        });
        // Support feedback from the signed-in user, kept for the support team.
        server.route("feedbackSubmit", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            if (r.str("feedback").trim().isEmpty()) {
                return Replies.refuse(400, "Please enter your feedback.");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user_id", ProfileRecords.id(r.user));
            feedback.addProperty("feedback", r.str("feedback").trim());
            feedback.addProperty("created_at", System.currentTimeMillis() / 1000);
            store.insert("feedback", "feedback_id", feedback);
            return Replies.ok("Thank you for your feedback.");
        });
        // One invitation per phone number or e-mail address sent.
        server.route("inviteFriend", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int sent = 0;
            for (String kind : new String[]{"mobile_number", "email"}) {
                JsonElement list = r.json.get(kind);
                if (list == null || !list.isJsonArray()) {
                    continue;
                }
                for (JsonElement contact : list.getAsJsonArray()) {
                    JsonObject invite = new JsonObject();
                    invite.addProperty("user_id", ProfileRecords.id(r.user));
                    invite.addProperty(kind, contact.getAsString());
                    invite.addProperty("created_at", System.currentTimeMillis() / 1000);
                    store.insert("invites", "invite_id", invite);
                    sent++;
                }
            }
            if (sent == 0) {
                return Replies.refuse(400, "Please select at least one contact.");
            }
            return Replies.ok("Invitation sent to " + sent + (sent == 1 ? " contact." : " contacts."));
        });
        // The users the signed-in user has blocked, filtered by name and paged.
        server.route("blockedlist", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            String me = String.valueOf(ProfileRecords.id(r.user));
            String search = r.str("search").trim().toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject block : store.where("blocks", b -> Store.text(b, "user_id").equals(me))) {
                JsonObject user = store.user(block.get("blocked_id").getAsInt());
                if (user == null || !ProfileRecords.name(user).toLowerCase().contains(search)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("user_id", ProfileRecords.id(user));
                row.addProperty("fullname", ProfileRecords.name(user));
                row.addProperty("userimage", Store.text(user, "userimage"));
                row.addProperty("role_type", Store.text(user, "role_type"));
                row.addProperty("is_follow", !store.where("follows", f -> Store.text(f, "follower_id").equals(me)
                        && Store.text(f, "following_id").equals(String.valueOf(ProfileRecords.id(user)))).isEmpty());
                row.addProperty("is_block", 1);
                rows.add(row);
            }
            return Replies.page(r, rows, "Blocked users.");
        });
    }

    /** The newest payment of the user whose plan has not run out, or null. */
    private static JsonObject activePayment(Store store, JsonObject user) {
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        JsonObject active = null;
        for (JsonObject p : store.where("payments", p -> p.get("user_id").getAsInt() == ProfileRecords.id(user))) {
            if (Store.text(p, "expires_on").compareTo(today) > 0) {
                active = p;
            }
        }
        return active;
    }

    /**
     * The address[i] parts in order as address records; an address the business already had keeps
     * its id and position on the map.
     */
    private static JsonArray addresses(Store store, Request r, JsonObject user) {
        TreeMap<Integer, String> sent = new TreeMap<>();
        for (String key : r.fields.keySet()) {
            Matcher m = ADDRESS.matcher(key);
            if (m.matches() && !r.str(key).trim().isEmpty()) {
                sent.put(Integer.parseInt(m.group(1)), r.str(key).trim());
            }
        }
        JsonArray old = user.has("address") && user.get("address").isJsonArray() ? user.getAsJsonArray("address") : new JsonArray();
        JsonArray result = new JsonArray();
        for (String location : sent.values()) {
            JsonObject address = null;
            for (JsonElement a : old) {
                if (Store.text(a.getAsJsonObject(), "location").equals(location)) {
                    address = a.getAsJsonObject().deepCopy();
                }
            }
            if (address == null) {
                address = new JsonObject();
                address.addProperty("id", store.nextId("address"));
                address.addProperty("location", location);
                address.addProperty("latitude", "");
                address.addProperty("longitude", "");
            }
            result.add(address);
        }
        return result;
    }

    /** The operation_day[i][day|is_selected|start_time|end_time] parts as day records, in order of i. */
    private static JsonArray operationDays(Request r) {
        Map<Integer, JsonObject> days = new TreeMap<>();
        for (String key : r.fields.keySet()) {
            Matcher m = OPERATION_DAY.matcher(key);
            if (m.matches()) {
                JsonObject day = days.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new JsonObject());
                if (m.group(2).equals("is_selected")) {
                    day.addProperty("is_selected", Boolean.parseBoolean(r.str(key)));
                } else {
                    day.addProperty(m.group(2), r.str(key));
                }
            }
        }
        JsonArray result = new JsonArray();
        days.values().forEach(result::add);
        return result;
    }
}
