/*
 * Part of the backend stand-in (see BackendServer): one splitt's details, its comments, answers and likes lists, and the notifications list and its approvals.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class InteractionRoutes {
    private InteractionRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("splittDetail", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject splitt = store.get("splitts", r.num("splitt_id", 0));
            if (splitt == null) {
                return Replies.refuse(404, "Splitt not found");
            }
            int me = r.user.get("user_id").getAsInt();
            int splittId = splitt.get("splitt_id").getAsInt();
            // Opening the details counts as a view, once per user.
            if (store.where("views", v -> is(v, "splitt_id", splittId) && is(v, "user_id", me)).isEmpty()) {
                JsonObject view = new JsonObject();
                view.addProperty("splitt_id", splittId);
                view.addProperty("user_id", me);
                store.insert("views", "view_id", view);
            }
            return Replies.ok("Splitt details", detail(store, splitt, me));
        });

        server.route("commentSplittList", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int splittId = r.num("splitt_id", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : newestFirst(store.where("comments", c -> is(c, "splitt_id", splittId)))) {
                JsonObject row = userRow(store, comment.get("user_id").getAsInt());
                row.addProperty("comment_id", comment.get("comment_id").getAsInt());
                row.addProperty("comment", Store.text(comment, "comment"));
                row.add("created_at", comment.get("created_at"));
                rows.add(row);
            }
            return Replies.page(r, rows, "Comment list");
        });

        server.route("commentSplitt", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject splitt = store.get("splitts", r.num("splitt_id", 0));
            if (splitt == null) {
                return Replies.refuse(404, "Splitt not found");
            }
            if (r.str("comment").trim().isEmpty()) {
                return Replies.refuse(400, "Please enter a comment");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("splitt_id", splitt.get("splitt_id").getAsInt());
            comment.addProperty("user_id", r.user.get("user_id").getAsInt());
            comment.addProperty("comment", r.str("comment"));
            comment.addProperty("created_at", System.currentTimeMillis() / 1000);
            store.insert("comments", "comment_id", comment);
            int posterId = splitt.get("user_id").getAsInt();
            if (posterId != r.user.get("user_id").getAsInt()) {
                Notifications.add(store, posterId, r.user, "comment", displayName(r.user) + " commented on your splitt.",
                        splitt.get("splitt_id").getAsInt(), null);
            }
            return Replies.ok("Comment added");
        });

        server.route("answerSplittList", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int splittId = r.num("splitt_id", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject answer : newestFirst(store.where("answers", a -> is(a, "splitt_id", splittId)))) {
                JsonObject row = userRow(store, answer.get("user_id").getAsInt());
                row.addProperty("answer_id", answer.get("answer_id").getAsInt());
                // The list rows show the answer where a comment list shows the comment.
                row.addProperty("comment", Store.text(answer, "answer"));
                row.addProperty("answer", Store.text(answer, "answer"));
                row.add("created_at", answer.get("created_at"));
                rows.add(row);
            }
            return Replies.page(r, rows, "Answer list");
        });

        server.route("likeSplittList", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int splittId = r.num("splitt_id", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject like : store.where("likes", l -> is(l, "splitt_id", splittId))) {
                rows.add(userRow(store, like.get("user_id").getAsInt()));
            }
            return Replies.page(r, rows, "Like list");
        });

        server.route("notificationList", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int me = r.user.get("user_id").getAsInt();
            List<JsonObject> mine = newestFirst(store.where("notifications", n -> is(n, "to_user_id", me)));
            // Listing them reads them, so the unread count drops to zero.
            mine.forEach(n -> n.addProperty("is_read", true));
            return Replies.page(r, mine, "Notification list");
        });

        server.route("notificationDelete", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int me = r.user.get("user_id").getAsInt();
            Map<Integer, JsonObject> table = store.table("notifications");
            if (r.str("delete_type").equalsIgnoreCase("all")) {
                table.values().removeIf(n -> is(n, "to_user_id", me));
                return Replies.ok("All notifications deleted");
            }
            JsonObject notification = table.get(r.num("notification_id", 0));
            if (notification == null || !is(notification, "to_user_id", me)) {
                return Replies.refuse(404, "Notification not found");
            }
            table.remove(notification.get("notification_id").getAsInt());
            return Replies.ok("Notification deleted");
        });

        server.route("groupApproval", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject notification = pendingNotification(store, r, "groupinvite");
            JsonObject group = store.get("groups", r.num("group_id", 0));
            if (notification == null || group == null) {
                return Replies.refuse(404, "Invitation not found");
            }
            boolean accept = r.num("action", 0) == 1;
            setMember(group, "_members", r.user.get("user_id").getAsInt(), accept);
            notification.addProperty("approval_status", accept ? 1 : 0);
            return Replies.ok(accept ? "You have joined the group" : "You have declined the group invitation");
        });

        server.route("splittApproval", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject notification = pendingNotification(store, r, "direct_split");
            JsonObject splitt = store.get("splitts", r.num("splitt_id", 0));
            if (notification == null || splitt == null) {
                return Replies.refuse(404, "Splitt request not found");
            }
            boolean accept = r.num("action", 0) == 1;
            setMember(splitt, "_recipients", r.user.get("user_id").getAsInt(), accept);
            notification.addProperty("approval_status", accept ? 1 : 0);
            return Replies.ok(accept ? "You have accepted the splitt" : "You have declined the splitt");
        });
    }

    /**
     * The splitt as the feed shows it to the viewer, with the viewer's answer always present ("" when
     * not answered yet): the details screen sets up its countdown only when the answer is sent.
     */
    static JsonObject detail(Store store, JsonObject splitt, int viewerId) {
        JsonObject item = FeedQueries.shown(store, splitt, viewerId);
        if (!item.has("your_answer")) {
            item.addProperty("your_answer", "");
        }
        return item;
    }

    /** A user's public row in the comments, answers and likes lists. */
    private static JsonObject userRow(Store store, int userId) {
        JsonObject user = store.user(userId);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("fullname", displayName(user));
        row.addProperty("username", Store.text(user, "username"));
        // No image is left out rather than sent blank (the lists load it without checking).
        if (!Store.text(user, "userimage").isEmpty()) {
            row.addProperty("userimage", Store.text(user, "userimage"));
        }
        row.addProperty("role_type", Store.text(user, "role_type"));
        return row;
    }

    private static String displayName(JsonObject user) {
        return Store.text(user, "fullname").isEmpty() ? Store.text(user, "business_name") : Store.text(user, "fullname");
    }

    /** The signed-in user's notification named in the request, of the given type, still awaiting an answer; or null. */
    private static JsonObject pendingNotification(Store store, Request r, String type) {
        JsonObject n = store.get("notifications", r.num("notification_id", 0));
        boolean mine = n != null && is(n, "to_user_id", r.user.get("user_id").getAsInt());
        return mine && Store.text(n, "type").equalsIgnoreCase(type) && Store.text(n, "approval_status").equals("2") ? n : null;
    }

    /** Adds the user id to (or removes it from) the record's JsonArray of ids under key. */
    private static void setMember(JsonObject record, String key, int userId, boolean member) {
        JsonArray ids = new JsonArray();
        if (record.has(key)) {
            for (JsonElement id : record.getAsJsonArray(key)) {
                if (!id.getAsString().equals(String.valueOf(userId))) {
                    ids.add(id);
                }
            }
        }
        if (member) {
            ids.add(userId);
        }
        record.add(key, ids);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        Collections.reverse(records);
        return records;
    }

    private static boolean is(JsonObject record, String key, int id) {
        return Store.text(record, key).equals(String.valueOf(id));
    }
}
