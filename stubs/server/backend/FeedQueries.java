/*
 * Part of the backend stand-in (see BackendServer): which stored splitts each feed tab holds for
 * the signed-in user, after the request's filters, and the splitt as the app is sent it (the
 * poster's name and picture, counts and the viewer's own like/answer state computed from the
 * stored records, the time left, without the internal "_" keys).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class FeedQueries {
    private FeedQueries() {
    }

    static int id(JsonObject record, String key) {
        try {
            return (int) Double.parseDouble(Store.text(record, key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static boolean holds(JsonObject record, String key, int value) {
        JsonElement list = record.get(key);
        if (list == null || !list.isJsonArray()) {
            return false;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.isJsonPrimitive() && e.getAsString().equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    /** Ids of the groups the user made or is a member of. */
    static Set<Integer> groupsOf(Store store, int userId) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject group : store.where("groups", g -> id(g, "created_by") == userId || holds(g, "_members", userId))) {
            ids.add(id(group, "group_id"));
        }
        return ids;
    }

    /** Sent to one of the given groups. */
    static boolean sentToGroups(JsonObject splitt, Set<Integer> groups) {
        for (int group : groups) {
            if (holds(splitt, "_group_ids", group)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A posted splitt the user may see: their own, sent to them or to one of their groups, or a
     * public one (splitt_visibility false); never one the user reported, nor one between blocked
     * users, nor a future splitt before its time.
     */
    static boolean visible(Store store, JsonObject splitt, int userId, Set<Integer> groups) {
        int poster = id(splitt, "user_id");
        if (splitt.has("_created") && splitt.get("_created").getAsLong() > SplittForm.now()) {
            return false;
        }
        if (!store.where("reports", r -> id(r, "splitt_id") == id(splitt, "splitt_id") && id(r, "user_id") == userId).isEmpty()
                || !store.where("blocks", b -> id(b, "user_id") == userId && id(b, "blocked_id") == poster
                || id(b, "user_id") == poster && id(b, "blocked_id") == userId).isEmpty()) {
            return false;
        }
        return poster == userId || holds(splitt, "_recipients", userId) || sentToGroups(splitt, groups)
                || !(splitt.has("splitt_visibility") && splitt.get("splitt_visibility").getAsBoolean());
    }

    /** Distance in miles between two points given in degrees. */
    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Within the user's GPS radius (miles) of the user's stored location; the splitt's own place, else its poster's. */
    static boolean near(Store store, JsonObject splitt, JsonObject user) {
        JsonObject place = Store.text(splitt, "latitude").isEmpty() ? store.user(id(splitt, "user_id")) : splitt;
        try {
            double radius = Double.parseDouble(Store.text(user, "user_gps"));
            return miles(Double.parseDouble(Store.text(user, "latitude")), Double.parseDouble(Store.text(user, "longitude")),
                    Double.parseDouble(Store.text(place, "latitude")), Double.parseDouble(Store.text(place, "longitude"))) <= radius;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /** The request's filters: categories, timeline, only connections, and international posters. */
    static Predicate<JsonObject> filters(Store store, Request r, JsonObject user) {
        int userId = id(user, "user_id");
        Set<String> categories = new HashSet<>();
        JsonElement sent = r.json.get("category_id");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                categories.add(String.valueOf(e.getAsInt()));
            }
        }
        String timeline = r.str("timeline_id");
        boolean onlyConnections = r.num("onlyConnection", 0) == 1;
        boolean international = r.num("international_filter", 0) == 1;
        String country = Store.text(user, "country_code");
        return splitt -> {
            int poster = id(splitt, "user_id");
            if (!categories.isEmpty() && !categories.contains(String.valueOf(id(splitt, "category_id")))) {
                return false;
            }
            if (!timeline.isEmpty() && id(splitt, "timeline_id") != id(r.json, "timeline_id")) {
                return false;
            }
            if (onlyConnections && store.where("follows", f -> id(f, "follower_id") == userId && id(f, "following_id") == poster
                    || id(f, "follower_id") == poster && id(f, "following_id") == userId).isEmpty()) {
                return false;
            }
            // Without the international filter only posters of the user's own country are shown.
            String posterCountry = Store.text(store.user(poster), "country_code");
            return international || country.isEmpty() || posterCountry.isEmpty() || country.equals(posterCountry);
        };
    }

    /** The splitts the tab holds for the user, newest first (trending: most answered and liked first). */
    static List<JsonObject> feed(Store store, Request r, String tab) {
        JsonObject user = r.user;
        int userId = id(user, "user_id");
        Set<Integer> groups = groupsOf(store, userId);
        Predicate<JsonObject> filter = filters(store, r, user);
        List<JsonObject> found = store.where("splitts", s -> {
            if (!visible(store, s, userId, groups) || !filter.test(s)) {
                return false;
            }
            switch (tab) {
                case "local":
                    return near(store, s, user);
                case "group":
                    return sentToGroups(s, groups);
                case "direct":
                    return holds(s, "_recipients", userId);
                case "trending":
                    return activity(store, s) > 0;
                default:
                    return true;
            }
        });
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject s) -> s.has("_created") ? s.get("_created").getAsLong() : 0)
                .thenComparingInt(s -> id(s, "splitt_id")).reversed();
        found.sort("trending".equals(tab) ? Comparator.comparingInt((JsonObject s) -> -activity(store, s)).thenComparing(newest) : newest);
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject s : found) {
            shown.add(surveyKindForCards(shown(store, s, userId)));
        }
        return shown;
    }

    /**
     * A survey as the feed cards read it: they tell its kind by the question list they read ("0"
     * survey_zero, the agreement scale; "2" survey_two, stars; else survey_one, yes/no), while the
     * record keeps its category's kind ("5", "6", "4"), which the pending and analytics lists read.
     */
    static JsonObject surveyKindForCards(JsonObject splitt) {
        if ("survey".equals(Store.text(splitt, "type"))) {
            String kind = Store.text(splitt, "is_yes_no");
            splitt.addProperty("is_yes_no", "5".equals(kind) ? "0" : "6".equals(kind) ? "2" : "4".equals(kind) ? "1" : kind);
        }
        return splitt;
    }

    /** Answers plus likes. */
    static int activity(Store store, JsonObject splitt) {
        return of(store, "answers", splitt).size() + of(store, "likes", splitt).size();
    }

    static List<JsonObject> of(Store store, String table, JsonObject splitt) {
        int splittId = id(splitt, "splitt_id");
        return store.where(table, x -> id(x, "splitt_id") == splittId);
    }

    /** The splitt as the viewer is sent it. */
    static JsonObject shown(Store store, JsonObject splitt, int viewerId) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : splitt.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                out.add(e.getKey(), e.getValue());
            }
        }
        JsonObject poster = store.user(id(splitt, "user_id"));
        if (poster != null) {
            String name = Store.text(poster, "business_name").isEmpty() ? Store.text(poster, "fullname") : Store.text(poster, "business_name");
            out.addProperty("fullname", name);
            out.addProperty("username", Store.text(poster, "username"));
            if (!Store.text(poster, "userimage").isEmpty()) {
                out.addProperty("userimage", Store.text(poster, "userimage"));
            }
            out.addProperty("role_type", Store.text(poster, "role_type"));
        }
        List<JsonObject> likes = of(store, "likes", splitt);
        List<JsonObject> views = of(store, "views", splitt);
        List<JsonObject> comments = of(store, "comments", splitt);
        List<JsonObject> answers = of(store, "answers", splitt);
        out.addProperty("like_count", likes.size());
        out.addProperty("view_count", views.size());
        out.addProperty("comment_count", comments.size());
        out.addProperty("answer_count", answers.size());
        out.addProperty("is_like", likes.stream().anyMatch(x -> id(x, "user_id") == viewerId));
        out.addProperty("is_view", views.stream().anyMatch(x -> id(x, "user_id") == viewerId));
        out.addProperty("is_comment", comments.stream().anyMatch(x -> id(x, "user_id") == viewerId));
        JsonObject mine = answers.stream().filter(x -> id(x, "user_id") == viewerId).findFirst().orElse(null);
        out.addProperty("is_answer", mine != null);
        if (mine != null) {
            out.addProperty("your_answer", Store.text(mine, "answer"));
        }
        // The most given answer so far; the final decision once the timeline has ended.
        Map<String, Integer> counts = new HashMap<>();
        for (JsonObject a : answers) {
            counts.merge(Store.text(a, "answer"), 1, Integer::sum);
        }
        counts.entrySet().stream().max(Map.Entry.comparingByValue())
                .ifPresent(top -> out.addProperty("final_splitt_decision", top.getKey()));
        if (splitt.has("_expires")) {
            out.addProperty("time_left", String.valueOf(Math.max(0, splitt.get("_expires").getAsLong() - SplittForm.now())));
        }
        if (!out.has("splitt_created_at") && splitt.has("_created")) {
            out.addProperty("splitt_created_at", splitt.get("_created").getAsString());
        }
        return out;
    }

    /** One page of the feed: data {splitt_data [...]} with pagination. */
    static BackendServer.Reply page(Request r, List<JsonObject> splitts) {
        BackendServer.Reply reply = Replies.page(r, splitts, splitts.isEmpty() ? "No splitts found." : "Splitts found.");
        JsonObject body = reply.body().getAsJsonObject();
        JsonArray rows = body.remove("data").getAsJsonArray();
        JsonObject data = new JsonObject();
        data.add("splitt_data", rows);
        body.add("data", data);
        return reply;
    }
}
