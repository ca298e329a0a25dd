/*
 * Part of the backend stand-in (see BackendServer): reward templates, rewards earned and redeemed, and the gift store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class RewardRoutes {
    private RewardRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // ---- reward templates (rewards: reward_id, reward_name, user_id) -----------------------

        // The business's reward templates; this reply alone carries its code as text.
        server.route("rewardList", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int me = r.user.get("user_id").getAsInt();
            JsonArray data = new JsonArray();
            for (JsonObject reward : store.where("rewards", x -> x.get("user_id").getAsInt() == me)) {
                JsonObject row = new JsonObject();
                row.addProperty("reward_id", reward.get("reward_id").getAsInt());
                row.addProperty("reward_name", Store.text(reward, "reward_name"));
                data.add(row);
            }
            BackendServer.Reply reply = Replies.ok("Reward list.", data);
            reply.body().getAsJsonObject().addProperty("response_code", "200");
            return reply;
        });
        server.route("addReward", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            if (r.str("reward").trim().isEmpty()) {
                return Replies.refuse(400, "Please enter the reward.");
            }
            JsonObject reward = new JsonObject();
            reward.addProperty("reward_name", r.str("reward"));
            reward.addProperty("user_id", r.user.get("user_id").getAsInt());
            store.insert("rewards", "reward_id", reward);
            return Replies.ok("Reward added successfully.");
        });
        server.route("updateReward", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject reward = ownReward(store, r);
            if (reward == null) {
                return Replies.refuse(404, "Reward not found.");
            }
            if (r.str("reward").trim().isEmpty()) {
                return Replies.refuse(400, "Please enter the reward.");
            }
            reward.addProperty("reward_name", r.str("reward"));
            return Replies.ok("Reward updated successfully.");
        });
        server.route("deleteReward", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject reward = ownReward(store, r);
            if (reward == null) {
                return Replies.refuse(404, "Reward not found.");
            }
            store.table("rewards").remove(reward.get("reward_id").getAsInt());
            return Replies.ok("Reward deleted successfully.");
        });

        // ---- rewards earned (user_rewards; the app's reward_id is user_reward_id) --------------

        server.route("userBusinessRewardList", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int me = r.user.get("user_id").getAsInt();
            JsonArray data = new JsonArray();
            for (JsonObject earned : store.where("user_rewards", x -> x.get("user_id").getAsInt() == me)) {
                JsonObject business = store.user(earned.get("business_id").getAsInt());
                JsonObject row = new JsonObject();
                row.addProperty("reward_id", earned.get("user_reward_id").getAsInt());
                row.addProperty("business_id", earned.get("business_id").getAsInt());
                row.addProperty("business_name", Store.text(business, "business_name"));
                row.addProperty("reward_name", Store.text(earned, "reward"));
                row.addProperty("image", logo(business));
                data.add(row);
            }
            return Replies.ok("Reward list.", data);
        });
        server.route("userBusinessRewardDetail", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject earned = ownEarnedReward(store, r);
            if (earned == null) {
                return Replies.refuse(404, "Reward not found.");
            }
            return Replies.ok("Reward details.", details(store, earned));
        });
        // Marks the reward redeemed; the splitt's analytics count it from user_rewards.
        server.route("redeemBusinessReward", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject earned = ownEarnedReward(store, r);
            if (earned == null) {
                return Replies.refuse(404, "Reward not found.");
            }
            if ("true".equals(Store.text(earned, "redeem"))) {
                return Replies.refuse(400, "You have redeemed this reward already.");
            }
            earned.addProperty("redeem", "true");
            earned.addProperty("redeem_date", String.valueOf(System.currentTimeMillis() / 1000));
            return Replies.ok("Reward redeemed successfully.", details(store, earned));
        });

        // ---- gift store (gifts: gift_id, user_id, categoryID and the posted parts) -------------

        server.route("getAllGiftProductList", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int me = r.user.get("user_id").getAsInt();
            String category = r.str("categoryID");
            return Replies.ok("Gift list.", Store.array(store.where("gifts",
                    g -> g.get("user_id").getAsInt() == me && category.equals(Store.text(g, "categoryID")))));
        });
        server.route("addGiftCard", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            if (r.file("image") == null) {
                return Replies.refuse(400, "Please select an image.");
            }
            for (String part : new String[] {"title", "redeemPoint", "categoryID", "couponQty", "qtyPerUser",
                    "promoCode", "expiryDate"}) {
                if (r.str(part).trim().isEmpty()) {
                    return Replies.refuse(400, "Please enter " + part + ".");
                }
            }
            JsonObject gift = new JsonObject();
            gift.addProperty("user_id", r.user.get("user_id").getAsInt());
            gift.addProperty("title", r.str("title"));
            gift.addProperty("redeemPoint", r.str("redeemPoint"));
            gift.addProperty("categoryID", r.str("categoryID"));
            gift.addProperty("couponQty", r.str("couponQty"));
            gift.addProperty("qtyPerUser", r.str("qtyPerUser"));
            gift.addProperty("promoCode", r.str("promoCode"));
            gift.addProperty("expiryDate", r.str("expiryDate"));
            gift.addProperty("image", r.file("image"));
            store.insert("gifts", "gift_id", gift);
            return Replies.ok("Gift added successfully.");
        });
    }

    /** The signed-in business's template named by reward_id, or null. */
    private static JsonObject ownReward(Store store, Request r) {
        JsonObject reward = store.get("rewards", r.num("reward_id", -1));
        return reward != null && reward.get("user_id").getAsInt() == r.user.get("user_id").getAsInt() ? reward : null;
    }

    /** The reward the signed-in user earned, named by reward_id (its user_reward_id), or null. */
    private static JsonObject ownEarnedReward(Store store, Request r) {
        JsonObject earned = store.get("user_rewards", r.num("reward_id", -1));
        return earned != null && earned.get("user_id").getAsInt() == r.user.get("user_id").getAsInt() ? earned : null;
    }

    /** An earned reward as the details screen reads it; reward_redeem is "1" once redeemed. */
    private static JsonObject details(Store store, JsonObject earned) {
        JsonObject business = store.user(earned.get("business_id").getAsInt());
        JsonObject splitt = store.get("splitts", earned.get("splitt_id").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("reward_id", earned.get("user_reward_id").getAsInt());
        data.addProperty("business_name", Store.text(business, "business_name"));
        data.addProperty("reward_name", Store.text(earned, "reward"));
        data.addProperty("reward_condition", Store.text(splitt, "reward_condition"));
        // Kept as posted ("yyyy-MM-dd HH:mm:ss"); the app reads an epoch timestamp.
        long expire = AnalyticsFigures.seconds(Store.text(earned, "reward_expire"));
        data.addProperty("reward_expire", expire < 0 ? "" : String.valueOf(expire));
        data.addProperty("reward_redeem", "true".equals(Store.text(earned, "redeem")) ? "1" : "0");
        data.addProperty("image", logo(business));
        return data;
    }

    /** The business's logo, else its user image. */
    private static String logo(JsonObject business) {
        String logo = Store.text(business, "business_logo");
        return logo.isEmpty() ? Store.text(business, "userimage") : logo;
    }
}
