/*
 * Part of the backend stand-in (see BackendServer): followers, followings, user search, follows, blocks and groups.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PeopleRoutes {
    private PeopleRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The followers of user_id, as follower_* rows, filtered by name and paged.
        server.route("followersList", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int userId = r.num("user_id", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : store.where("follows", f -> f.get("following_id").getAsInt() == userId)) {
                JsonObject follower = store.user(follow.get("follower_id").getAsInt());
                if (follower != null && matches(follower, r.str("search"))) {
                    rows.add(connection(follower, "follower"));
                }
            }
            return pageUnder(r, rows, "follower_data", "Followers list.");
        });
        // The users user_id follows, as following_* rows, filtered by name and paged.
        server.route("followingList", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int userId = r.num("user_id", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : store.where("follows", f -> f.get("follower_id").getAsInt() == userId)) {
                JsonObject following = store.user(follow.get("following_id").getAsInt());
                if (following != null && matches(following, r.str("search"))) {
                    rows.add(connection(following, "following"));
                }
            }
            return pageUnder(r, rows, "following_data", "Followings list.");
        });
        // Follows follow_to, or unfollows it when already followed; the follower is the signed-in user.
        server.route("followUnfollow", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int me = ProfileRecords.id(r.user);
            JsonObject target = store.user(r.num("follow_to", -1));
            if (target == null || ProfileRecords.id(target) == me) {
                return Replies.refuse(400, "This user can not be followed.");
            }
            List<JsonObject> existing = store.where("follows", f -> isFollow(f, me, ProfileRecords.id(target)));
            if (!existing.isEmpty()) {
                store.table("follows").values().removeAll(existing);
                return Replies.ok("Unfollowed successfully.");
            }
            JsonObject follow = new JsonObject();
            follow.addProperty("follower_id", me);
            follow.addProperty("following_id", ProfileRecords.id(target));
            store.insert("follows", "follow_id", follow);
            Notifications.add(store, ProfileRecords.id(target), r.user, "follow", name(r.user) + " started following you.", null, null);
            return Replies.ok("Followed successfully.");
        });
        // Every other user, filtered by name and paged, with the signed-in user's follow and block state.
        server.route("userList", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int me = ProfileRecords.id(r.user);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject user : store.where("users", u -> ProfileRecords.id(u) != me && matches(u, r.str("search")))) {
                rows.add(userRow(store, user, me));
            }
            return Replies.page(r, rows, "Users list.");
        });
        // The signed-in user's followers as user rows, for choosing group members.
        server.route("followerUserList", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int me = ProfileRecords.id(r.user);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject follow : store.where("follows", f -> f.get("following_id").getAsInt() == me)) {
                JsonObject follower = store.user(follow.get("follower_id").getAsInt());
                if (follower != null && matches(follower, r.str("search"))) {
                    rows.add(userRow(store, follower, me));
                }
            }
            return Replies.page(r, rows, "Followers list.");
        });
        // Blocks blocked_id, or unblocks it when already blocked, for the signed-in user.
        server.route("userblockunblock", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int me = ProfileRecords.id(r.user);
            JsonObject target = store.user(r.num("blocked_id", -1));
            if (target == null || ProfileRecords.id(target) == me) {
                return Replies.refuse(400, "This user can not be blocked.");
            }
            List<JsonObject> existing = store.where("blocks", b -> isBlock(b, me, ProfileRecords.id(target)));
            if (!existing.isEmpty()) {
                store.table("blocks").values().removeAll(existing);
                return Replies.ok("User unblocked successfully.");
            }
            JsonObject block = new JsonObject();
            block.addProperty("user_id", me);
            block.addProperty("blocked_id", ProfileRecords.id(target));
            store.insert("blocks", "block_id", block);
            return Replies.ok("User blocked successfully.");
        });
        // A user's profile with counts and their splitts (paged), as the signed-in user sees it.
        server.route("myProfile", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject user = store.user(r.num("user_id", -1));
            if (user == null) {
                return Replies.refuse(400, "User not found.");
            }
            int userId = ProfileRecords.id(user);
            int me = ProfileRecords.id(r.user);
            // Their splitts the viewer may see, newest first.
            List<JsonObject> splitts = new ArrayList<>();
            Set<Integer> groups = FeedQueries.groupsOf(store, me);
            for (JsonObject splitt : store.where("splitts", s -> FeedQueries.id(s, "user_id") == userId
                    && FeedQueries.visible(store, s, me, groups))) {
                splitts.add(0, FeedQueries.shown(store, splitt, me));
            }
            double points = 0;
            List<JsonObject> rewards = store.where("user_rewards", w -> Store.text(w, "user_id").equals(String.valueOf(userId)));
            for (JsonObject reward : rewards) {
                try {
                    points += Double.parseDouble(Store.text(reward, "point"));
                } catch (NumberFormatException e) {
                    // a reward without points adds none
                }
            }
            BackendServer.Reply reply = Replies.page(r, splitts, "User profile.");
            JsonObject body = reply.body().getAsJsonObject();
            JsonObject profile = visible(user);
            profile.add("splitt_data", body.remove("data"));
            profile.addProperty("splitt_count", splitts.size());
            profile.addProperty("followers_count", store.where("follows", f -> f.get("following_id").getAsInt() == userId).size());
            profile.addProperty("followings_count", store.where("follows", f -> f.get("follower_id").getAsInt() == userId).size());
            profile.addProperty("groups_count", store.where("groups", g -> isMember(g, userId)).size());
            profile.addProperty("user_reward_count", rewards.size());
            profile.addProperty("user_rewards", String.valueOf(points));
            profile.addProperty("follower_status", !store.where("follows", f -> isFollow(f, me, userId)).isEmpty());
            body.add("data", profile);
            return reply;
        });
        // The signed-in user's groups of the given type (created or joined), filtered by name and paged.
        server.route("myGroupList", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int me = ProfileRecords.id(r.user);
            String type = r.has("type") ? r.str("type") : "business";
            String search = r.str("search").trim().toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject group : store.where("groups", g -> isMember(g, me) && type.equals(g.has("type") ? Store.text(g, "type") : "business")
                    && Store.text(g, "group_name").toLowerCase().contains(search))) {
                rows.add(visible(group));
            }
            return pageUnder(r, rows, "group_data", "Groups list.");
        });
        // Makes a group of the signed-in user and the listed members; each other member is sent a group invite.
        server.route("createGroup", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            if (r.str("group_name").trim().isEmpty()) {
                return Replies.refuse(400, "Please enter the group name.");
            }
            int me = ProfileRecords.id(r.user);
            JsonObject group = new JsonObject();
            group.addProperty("group_name", r.str("group_name").trim());
            group.addProperty("group_image", r.file("groupImage") == null ? "" : r.file("groupImage"));
            group.addProperty("created_by", String.valueOf(me));
            group.addProperty("type", r.has("type") ? r.str("type") : "business");
            group.addProperty("created_at", System.currentTimeMillis() / 1000);
            JsonArray members = new JsonArray();
            members.add(me);
            group.add("_members", members);
            store.insert("groups", "group_id", group);
            addMembers(store, group, r.user, List.of(r.str("member_id").split(",")));
            return Replies.ok("Group created successfully.");
        });
        // The members of a group the signed-in user belongs to, as user rows, filtered by name and paged.
        server.route("groupMemberList", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int me = ProfileRecords.id(r.user);
            JsonObject group = store.get("groups", r.num("group_id", -1));
            if (group == null || !isMember(group, me)) {
                return Replies.refuse(400, "Group not found.");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement member : group.getAsJsonArray("_members")) {
                JsonObject user = store.user(member.getAsInt());
                if (user != null && matches(user, r.str("search"))) {
                    rows.add(userRow(store, user, me));
                }
            }
            return Replies.page(r, rows, "Group members.");
        });
        // Adds the member_id list to a group the signed-in user belongs to; new members are sent a group invite.
        server.route("editGroup", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject group = store.get("groups", r.num("group_id", -1));
            if (group == null || !isMember(group, ProfileRecords.id(r.user))) {
                return Replies.refuse(400, "Group not found.");
            }
            List<String> ids = new ArrayList<>();
            JsonElement sent = r.json.get("member_id");
            if (sent != null && sent.isJsonArray()) {
                sent.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            }
            int added = addMembers(store, group, r.user, ids);
            return Replies.ok(added == 0 ? "No new members to add." : "Group updated successfully.");
        });
        // Removes member_id from a group; only the group's creator may, and never themself.
        server.route("deleteMember", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int me = ProfileRecords.id(r.user);
            int memberId = r.num("member_id", -1);
            JsonObject group = store.get("groups", r.num("group_id", -1));
            if (group == null || !isMember(group, me)) {
                return Replies.refuse(400, "Group not found.");
            }
            if (!Store.text(group, "created_by").equals(String.valueOf(me)) || memberId == me) {
                return Replies.refuse(400, "Only the group owner can remove other members.");
            }
            JsonArray members = group.getAsJsonArray("_members");
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).getAsInt() == memberId) {
                    members.remove(i);
                    return Replies.ok("Member removed successfully.");
                }
            }
            return Replies.refuse(400, "This user is not a member of the group.");
        });
    }

    /**
     * Adds the listed user ids that exist and are not yet members, and sends each a pending group
     * invite from the inviter; returns how many were added.
     */
    private static int addMembers(Store store, JsonObject group, JsonObject inviter, List<String> ids) {
        JsonArray members = group.getAsJsonArray("_members");
        int added = 0;
        for (String text : ids) {
            JsonObject user;
            try {
                user = store.user(Integer.parseInt(text.trim()));
            } catch (NumberFormatException e) {
                continue;
            }
            if (user == null || isMember(group, ProfileRecords.id(user))) {
                continue;
            }
            members.add(ProfileRecords.id(user));
            added++;
            JsonObject invite = Notifications.add(store, ProfileRecords.id(user), inviter, "groupinvite",
                    name(inviter) + " invited you to join the group " + Store.text(group, "group_name") + ".",
                    null, group.get("group_id").getAsInt());
            invite.addProperty("approval_status", 2);
        }
        return added;
    }

    /** One page of rows, sent as data.{key} (the app reads these lists from a SignUpData). */
    private static BackendServer.Reply pageUnder(Request r, List<JsonObject> rows, String key, String message) {
        BackendServer.Reply reply = Replies.page(r, rows, message);
        JsonObject body = reply.body().getAsJsonObject();
        JsonObject data = new JsonObject();
        data.add(key, body.remove("data"));
        body.add("data", data);
        return reply;
    }

    /** A follower_* or following_* row (GroupData) for the user. */
    private static JsonObject connection(JsonObject user, String prefix) {
        JsonObject row = new JsonObject();
        row.addProperty(prefix + "_id", ProfileRecords.id(user));
        row.addProperty(prefix + "_name", name(user));
        row.addProperty(prefix + "_image", Store.text(user, "userimage"));
        row.addProperty(prefix + "_role", Store.text(user, "role_type"));
        return row;
    }

    /** The user's record as a list row, with whether the viewer follows and has blocked them. */
    private static JsonObject userRow(Store store, JsonObject user, int viewer) {
        JsonObject row = visible(user);
        row.addProperty("fullname", name(user));
        row.addProperty("is_follow", !store.where("follows", f -> isFollow(f, viewer, ProfileRecords.id(user))).isEmpty());
        row.addProperty("is_block", store.where("blocks", b -> isBlock(b, viewer, ProfileRecords.id(user))).isEmpty() ? 0 : 1);
        return row;
    }

    /** A copy of the record without the internal "_" keys. */
    static JsonObject visible(JsonObject record) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                copy.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return copy;
    }

    /** Whether the user's full name, business name or username contains the search text ("" matches all). */
    private static boolean matches(JsonObject user, String search) {
        String s = search.trim().toLowerCase();
        return s.isEmpty() || Store.text(user, "fullname").toLowerCase().contains(s)
                || Store.text(user, "business_name").toLowerCase().contains(s)
                || Store.text(user, "username").toLowerCase().contains(s);
    }

    private static String name(JsonObject user) {
        String fullname = Store.text(user, "fullname");
        return fullname.isEmpty() ? Store.text(user, "business_name") : fullname;
    }

    private static boolean isFollow(JsonObject follow, int follower, int following) {
        return follow.get("follower_id").getAsInt() == follower && follow.get("following_id").getAsInt() == following;
    }

    private static boolean isBlock(JsonObject block, int user, int blocked) {
        return block.get("user_id").getAsInt() == user && block.get("blocked_id").getAsInt() == blocked;
    }

    /** Whether the user made the group or is in its member list. */
    private static boolean isMember(JsonObject group, int userId) {
        if (Store.text(group, "created_by").equals(String.valueOf(userId))) {
            return true;
        }
        for (JsonElement member : group.getAsJsonArray("_members")) {
            if (member.getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }
}
