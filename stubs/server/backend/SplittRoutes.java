/*
 * Part of the backend stand-in (see BackendServer): creating, editing and listing the business's own splitts, pending splitts, pro and survey categories and their questions.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class SplittRoutes {
    private SplittRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        SplittProCategories pro = new SplittProCategories(store);

        // The radius of "send to nearby splitters": the business's local GPS setting.
        server.route("getPrivateMile", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject data = new JsonObject();
            data.addProperty("private_mile", SplittForm.privateMile(r.user));
            return Replies.ok("Private mile found.", data);
        });
        // The business's addresses, which a splitt is posted from.
        server.route("getLocationList", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonArray list = new JsonArray();
            JsonElement addresses = r.user.get("address");
            if (addresses != null && addresses.isJsonArray()) {
                for (JsonElement a : addresses.getAsJsonArray()) {
                    JsonObject location = new JsonObject();
                    location.addProperty("location_id", Store.text(a.getAsJsonObject(), "id"));
                    location.addProperty("location_name", Store.text(a.getAsJsonObject(), "location"));
                    list.add(location);
                }
            }
            JsonObject data = new JsonObject();
            data.add("location_list", list);
            return Replies.ok(list.size() == 0 ? "No location found." : "Location list.", data);
        });
        // A custom splitt (text or video, with yes/no, A–D, free or photo answers).
        server.route("addBusinessSplittCustom", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            String refusal = customRefusal(r, null);
            if (refusal != null) {
                return Replies.refuse(400, refusal);
            }
            JsonObject splitt = SplittForm.newSplitt(r.user, "custom");
            SplittForm.applyCategory(splitt, r.user, r);
            SplittForm.applyLocation(splitt, r.user, r.str("location_id"), r);
            SplittForm.applyCustom(store, splitt, r);
            refusal = SplittForm.applyReward(store, splitt, r.user, r, "2".equals(r.str("reward_point_type")));
            if (refusal != null) {
                return Replies.refuse(400, refusal);
            }
            SplittForm.applyCustomRecipients(store, splitt, r.user);
            store.insert("splitts", "splitt_id", splitt);
            notifyRecipients(store, splitt, r.user);
            return Replies.ok("Splitt created successfully.");
        });
        // Pro splitts or surveys: one per chosen saved category, with its question set. A pro
        // splitt goes to the users within the business's private mile, a survey to its followers.
        server.route("addBusinessSplittPro", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            String type = r.str("type");
            int me = r.user.get("user_id").getAsInt();
            Set<String> categories = pro.savedOf(me, type, r.str("splitt_pro_category"));
            if (!"pro".equals(type) && !"survey".equals(type) || categories.isEmpty()) {
                return Replies.refuse(400, "Please select a saved category with its questions.");
            }
            String refusal = SplittForm.applyReward(store, new JsonObject(), r.user, r, false);
            if (refusal != null) {
                return Replies.refuse(400, refusal);
            }
            for (String categoryId : categories) {
                JsonObject splitt = SplittForm.newSplitt(r.user, type);
                SplittForm.applyCategory(splitt, r.user, r);
                pro.applyQuestions(splitt, categoryId, me);
                SplittForm.applyLocation(splitt, r.user, r.str("location_id"), r);
                SplittForm.applyTimes(store, splitt, r, pro.timelineOf(me, categoryId));
                splitt.addProperty("comment_status", "0".equals(r.str("comment_status")) ? "0" : "1");
                SplittForm.applyReward(store, splitt, r.user, r, false);
                Set<Integer> recipients = new LinkedHashSet<>();
                if ("survey".equals(type)) {
                    splitt.addProperty("splitt_visibility", true);
                    splitt.addProperty("business_visibility_type", 0);
                    store.where("follows", f -> f.get("following_id").getAsInt() == me)
                            .forEach(f -> recipients.add(f.get("follower_id").getAsInt()));
                } else {
                    splitt.addProperty("splitt_visibility", false);
                    splitt.addProperty("business_visibility_type", 1);
                    splitt.addProperty("splitt_radius", String.valueOf(SplittForm.privateMile(r.user)));
                    recipients.addAll(SplittForm.usersWithin(store, splitt, SplittForm.privateMile(r.user)));
                }
                recipients.remove(me);
                SplittForm.setRecipients(splitt, recipients, new JsonArray());
                store.insert("splitts", "splitt_id", splitt);
                notifyRecipients(store, splitt, r.user);
            }
            return Replies.ok("Splitt created successfully.");
        });
        server.route("getProSplittCategory", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            return Replies.ok("Category list.", pro.list(r.user.get("user_id").getAsInt(), r.str("type")));
        });
        // The whole saved set of the type is sent each time.
        server.route("saveProCategory", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int me = r.user.get("user_id").getAsInt();
            pro.save(me, r.str("type"), r.str("categoryID"));
            return Replies.ok("Category saved successfully.", pro.list(me, r.str("type")));
        });
        // A category's question set: a pro question with A–D answers for yes and for no, or five
        // survey questions; each with its answer timeline.
        server.route("addProQuestion", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject category = pro.category(r.str("categoryID"));
            if (category == null) {
                return Replies.refuse(400, "No such category.");
            }
            boolean survey = "survey".equals(Store.text(category, "type"));
            String[] required = survey
                    ? new String[]{"survey_question_one", "survey_question_two", "survey_question_three",
                    "survey_question_four", "survey_question_five", "timeline"}
                    : new String[]{"q_title_name", "answer_ay", "answer_by", "answer_cy", "answer_dy", "answer_an",
                    "answer_bn", "answer_cn", "answer_dn", "timeline"};
            for (String field : required) {
                if (!r.has(field)) {
                    return Replies.refuse(400, "Please fill in every question and answer.");
                }
            }
            int me = r.user.get("user_id").getAsInt();
            pro.writeQuestion(me, category, r);
            return Replies.ok("Question saved successfully.", pro.list(me, Store.text(category, "type")));
        });
        // One pending splitt of the business, to edit.
        server.route("pendingSplittDetail", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject splitt = ownPending(store, r.user, r.num("splitt_id", -1));
            if (splitt == null) {
                return Replies.refuse(404, "Splitt not found.");
            }
            return Replies.ok("Splitt detail.", SplittForm.outward(splitt));
        });
        // Saves the edit form of a pending splitt. Its location spinner's choice comes as
        // category_id (the form has no location_id part); a pro or survey splitt keeps its
        // questions and recipients.
        server.route("editBusinessSplitt", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject splitt = ownPending(store, r.user, r.num("splitt_id", -1));
            if (splitt == null) {
                return Replies.refuse(404, "Splitt not found.");
            }
            boolean custom = "custom".equals(Store.text(splitt, "type"));
            if (custom) {
                String refusal = customRefusal(r, splitt);
                if (refusal != null) {
                    return Replies.refuse(400, refusal);
                }
            }
            JsonObject edited = splitt.deepCopy();
            SplittForm.applyLocation(edited, r.user, r.str("category_id"), r);
            if (custom) {
                SplittForm.applyCustom(store, edited, r);
            } else {
                SplittForm.applyTimes(store, edited, r, Store.text(splitt, "timeline_id"));
                edited.addProperty("comment_status", "0".equals(r.str("comment_status")) ? "0" : "1");
            }
            String refusal = SplittForm.applyReward(store, edited, r.user, r, !"1".equals(r.str("add_reward")));
            if (refusal != null) {
                return Replies.refuse(400, refusal);
            }
            if (custom) {
                SplittForm.applyCustomRecipients(store, edited, r.user);
            }
            edited.entrySet().forEach(e -> splitt.add(e.getKey(), e.getValue()));
            return Replies.ok("Splitt updated successfully.");
        });
    }

    /**
     * The business's pending splitts (myAnalyticsSplitt type 4): its future splitts not yet live,
     * soonest first, paged. AnalyticsRoutes' myAnalyticsSplitt answers type 4 with this.
     */
    public static BackendServer.Reply pendingSplitts(Store store, JsonObject user, Request r) {
        if (user == null) {
            return Replies.loggedOut();
        }
        int me = user.get("user_id").getAsInt();
        long now = SplittForm.now();
        List<JsonObject> pending = store.where("splitts", s -> s.get("user_id").getAsInt() == me
                && s.get("_created").getAsLong() > now);
        pending.sort(Comparator.comparingLong(s -> s.get("_created").getAsLong()));
        BackendServer.Reply page = Replies.page(r, pending, pending.isEmpty() ? "No pending splitts." : "Pending splitts.");
        // The list screen reads the rows under data.splitt_data.
        JsonObject body = page.body().getAsJsonObject();
        JsonArray rows = new JsonArray();
        body.getAsJsonArray("data").forEach(s -> rows.add(SplittForm.outward(s.getAsJsonObject())));
        JsonObject data = new JsonObject();
        data.add("splitt_data", rows);
        body.add("data", data);
        return page;
    }

    /** The user's own splitt by id while it is still pending, or null. */
    private static JsonObject ownPending(Store store, JsonObject user, int splittId) {
        JsonObject splitt = store.get("splitts", splittId);
        if (splitt == null || splitt.get("user_id").getAsInt() != user.get("user_id").getAsInt()
                || splitt.get("_created").getAsLong() <= SplittForm.now()) {
            return null;
        }
        return splitt;
    }

    /**
     * What a custom splitt's form must hold: a question (a text, or a video sent now or with the
     * stored splitt being edited) and its answers (a type, with A and B for multiple choice, or at
     * least two photos sent now or before).
     */
    private static String customRefusal(Request r, JsonObject stored) {
        boolean video = "Video".equals(r.str("splitt_type"));
        boolean hasVideo = r.file("banner_media") != null || !Store.text(stored, "banner_media").isEmpty();
        if (video ? !hasVideo : !r.has("splitt_description")) {
            return "Please enter the splitt question.";
        }
        if ("1".equals(r.str("photo_answer_type"))) {
            int photos = 0;
            for (String part : new String[]{"splitt_media_one", "splitt_media_two", "splitt_media_three", "splitt_media_four"}) {
                photos += r.file(part) != null || !Store.text(stored, part).isEmpty() ? 1 : 0;
            }
            if (photos < 2) {
                return "Please upload at least two images.";
            }
        } else if (!r.has("answer_type")) {
            return "Please select the splitt answer type.";
        } else if (r.str("answer_type").startsWith("Multiple") && (!r.has("answer_A") || !r.has("answer_B"))) {
            return "Please enter answers A and B.";
        }
        return null;
    }

    /**
     * A private splitt reaches its recipients as a direct splitt notification; a future one is
     * not announced while pending.
     */
    private static void notifyRecipients(Store store, JsonObject splitt, JsonObject user) {
        if (!splitt.get("splitt_visibility").getAsBoolean() || splitt.get("_created").getAsLong() > SplittForm.now()) {
            return;
        }
        int id = splitt.get("splitt_id").getAsInt();
        String name = Store.text(splitt, "fullname");
        splitt.getAsJsonArray("_recipients").forEach(to -> Notifications.add(store, to.getAsInt(), user,
                "direct_split", name + " sent you a splitt.", id, null));
    }
}
