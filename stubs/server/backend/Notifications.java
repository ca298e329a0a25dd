/*
 * Part of the backend stand-in (see BackendServer): notifications, created for the receiving
 * user when the event they tell of happens (a group invite, a direct splitt, a like, a comment, a
 * follow), as the app's Notification model reads them.
 */
package backend;

import com.google.gson.JsonObject;

public final class Notifications {
    private Notifications() {
    }

    /** Stores a notification for toUserId about what fromUser did; returns it. */
    public static JsonObject add(Store store, int toUserId, JsonObject fromUser, String type, String message,
                                 Integer splittId, Integer groupId) {
        JsonObject n = new JsonObject();
        n.addProperty("to_user_id", toUserId);
        n.addProperty("type", type);
        n.addProperty("message", message);
        n.addProperty("user_id", fromUser.get("user_id").getAsInt());
        n.addProperty("fullname", Store.text(fromUser, "fullname").isEmpty()
                ? Store.text(fromUser, "business_name") : Store.text(fromUser, "fullname"));
        n.addProperty("userimage", Store.text(fromUser, "userimage"));
        n.addProperty("role_type", Store.text(fromUser, "role_type"));
        if (splittId != null) {
            n.addProperty("splitt_id", splittId);
        }
        if (groupId != null) {
            n.addProperty("group_id", groupId);
        }
        if (type.equals("groupinvite") || type.equals("direct_split")) {
            // Awaits the receiver's accept or reject (groupApproval / splittApproval).
            n.addProperty("approval_status", 2);
        }
        n.addProperty("is_read", false);
        n.addProperty("created_at", System.currentTimeMillis() / 1000);
        return store.insert("notifications", "notification_id", n);
    }
}
