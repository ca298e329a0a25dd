/*
 * Part of the backend stand-in (see BackendServer): the company profile as myBusinessProfile and
 * editBusinessProfile send it, with its counts, reviews and follow state computed from the stored
 * records, and the subscription plans seeded from seed-profile.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class ProfileRecords {
    private ProfileRecords() {
    }

    /**
     * The business's record as the viewer is sent it: without internal keys, with its lists
     * always present, the counts, the reviews (while the business shows them) and whether the
     * viewer follows it.
     */
    static JsonObject profile(Store store, JsonObject business, int viewer) {
        int id = id(business);
        String idText = String.valueOf(id);
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> e : business.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                data.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        for (String list : new String[]{"business_images", "address", "operation_day"}) {
            if (!data.has(list) || !data.get(list).isJsonArray()) {
                data.add(list, new JsonArray());
            }
        }
        data.addProperty("splitt_count", store.where("splitts", s -> Store.text(s, "user_id").equals(idText)).size());
        data.addProperty("followers_count", store.where("follows", f -> Store.text(f, "following_id").equals(idText)).size());
        data.addProperty("followings_count", store.where("follows", f -> Store.text(f, "follower_id").equals(idText)).size());
        data.addProperty("groups_count", store.where("groups", g -> isMember(g, id)).size());
        data.addProperty("gifts_count", store.where("gifts", g -> Store.text(g, "user_id").equals(idText)).size());
        // The business's reward templates, which its Rewards tile opens.
        data.addProperty("user_rewards", String.valueOf(store.where("rewards", w -> Store.text(w, "user_id").equals(idText)).size()));
        JsonArray reviews = new JsonArray();
        if (reviewsShown(business)) {
            for (JsonObject review : store.where("reviews", v -> Store.text(v, "business_id").equals(idText))) {
                JsonObject writer = store.user(review.get("user_id").getAsInt());
                JsonObject row = new JsonObject();
                row.addProperty("fullname", name(writer));
                // Without a picture the key is left out: the app's review row loads it unchecked.
                if (!Store.text(writer, "userimage").isEmpty()) {
                    row.addProperty("userimage", Store.text(writer, "userimage"));
                }
                row.addProperty("review", Store.text(review, "review"));
                row.addProperty("rating", Store.text(review, "rating"));
                reviews.add(row);
            }
        }
        data.add("review_data", reviews);
        boolean follows = !store.where("follows", f -> Store.text(f, "follower_id").equals(String.valueOf(viewer))
                && Store.text(f, "following_id").equals(idText)).isEmpty();
        data.addProperty("follower_status", follows);
        data.addProperty("is_follow", follows);
        return data;
    }

    /** Reviews are shown on the profile until the business turns them off (reviewStatus). */
    static boolean reviewsShown(JsonObject business) {
        JsonElement status = business.get("review_status");
        return status == null || status.isJsonNull() || status.getAsBoolean();
    }

    static String name(JsonObject user) {
        String fullname = Store.text(user, "fullname");
        return fullname.isEmpty() ? Store.text(user, "business_name") : fullname;
    }

    static int id(JsonObject user) {
        return user.get("user_id").getAsInt();
    }

    static boolean isBusiness(JsonObject user) {
        String role = Store.text(user, "role_type");
        return role.equals("3") || role.equals("4");
    }

    private static boolean isMember(JsonObject group, int userId) {
        JsonElement members = group.get("_members");
        if (members == null || !members.isJsonArray()) {
            return false;
        }
        for (JsonElement member : members.getAsJsonArray()) {
            if (member.getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }
}
