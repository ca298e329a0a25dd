/*
 * Part of the backend stand-in (see BackendServer): the splitt feeds and the actions on a splitt card (like, answer, comments on/off, delete, report).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


final class FeedRoutes {
    private FeedRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // Config data of the feed filter: categories of both kinds and answer timelines.
        JsonObject seed = Store.seed("feed");
        String[][] feeds = {{"allSplittFeedsBusiness", "all"}, {"trendingSplittFeedssBusiness", "trending"},
                {"localSplittFeedsBusiness", "local"}, {"groupSplittFeedsBusiness", "group"},
                {"directSplittFeedsBusiness", "direct"}};
        for (String[] feed : feeds) {
            server.route(feed[0], r -> r.user == null ? Replies.loggedOut()
                    : FeedQueries.page(r, FeedQueries.feed(store, r, feed[1])));
        }
        server.route("getBothCategory", r -> r.user == null ? Replies.loggedOut()
                : Replies.ok("Categories found.", seed.has("categories") ? seed.get("categories") : new JsonArray()));
        server.route("getAllTimeline", r -> r.user == null ? Replies.loggedOut()
                : Replies.ok("Timelines found.", seed.has("timelines") ? seed.get("timelines") : new JsonArray()));
        // The count is compared as text by the app, so both it and the code go as strings.
        server.route("notificationCount", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            int userId = FeedQueries.id(r.user, "user_id");
            int unread = store.where("notifications", n -> FeedQueries.id(n, "to_user_id") == userId
                    && !(n.has("is_read") && n.get("is_read").getAsBoolean())).size();
            JsonObject body = new JsonObject();
            body.addProperty("response_code", "200");
            body.addProperty("message", "Unread notifications.");
            body.addProperty("data", String.valueOf(unread));
            return new BackendServer.Reply(200, body);
        });
        // Likes the splitt, or takes the like back when the user already liked it.
        server.route("likeSplitt", r -> withSplitt(store, r, (user, splitt) -> {
            int userId = FeedQueries.id(user, "user_id");
            int splittId = FeedQueries.id(splitt, "splitt_id");
            for (java.util.Map.Entry<Integer, JsonObject> like : store.table("likes").entrySet()) {
                if (FeedQueries.id(like.getValue(), "splitt_id") == splittId && FeedQueries.id(like.getValue(), "user_id") == userId) {
                    store.table("likes").remove(like.getKey());
                    return Replies.ok("Splitt unliked.");
                }
            }
            JsonObject like = new JsonObject();
            like.addProperty("splitt_id", splittId);
            like.addProperty("user_id", userId);
            store.insert("likes", "like_id", like);
            int poster = FeedQueries.id(splitt, "user_id");
            if (poster != userId) {
                Notifications.add(store, poster, user, "like", name(user) + " liked your splitt.", splittId, null);
            }
            return Replies.ok("Splitt liked.");
        }));
        // Turns comments on the poster's own splitt on or off; stored as "1"/"0" as the app reads it.
        server.route("commentToggle", r -> withSplitt(store, r, (user, splitt) -> {
            if (FeedQueries.id(splitt, "user_id") != FeedQueries.id(user, "user_id")) {
                return Replies.refuse(400, "Only the poster can turn comments on or off.");
            }
            boolean on = "true".equalsIgnoreCase(r.str("comment_status")) || "1".equals(r.str("comment_status"));
            splitt.addProperty("comment_status", on ? "1" : "0");
            return Replies.ok(on ? "Comments turned on." : "Comments turned off.");
        }));
        // Answers a custom splitt: yes/no, a letter A-D (text or photo options) or a text answer.
        server.route("answerSplitt", r -> withSplitt(store, r, (user, splitt) -> answer(store, r, user, splitt, r.str("answer"), null)));
        // Answers a pro splitt (letter within the Yes/No branch) or one survey question.
        server.route("addAnswer", r -> withSplitt(store, r, (user, splitt) -> "survey".equals(r.str("proSplittType"))
                ? answer(store, r, user, splitt, r.str("survey_type_answer"), r.str("question_type"))
                : answer(store, r, user, splitt, r.str("answer"), r.str("splitt_option"))));
        // Records when the user picked the Yes/No branch of a pro splitt.
        server.route("updateOptionTime", r -> withSplitt(store, r, (user, splitt) -> {
            int userId = FeedQueries.id(user, "user_id");
            int splittId = FeedQueries.id(splitt, "splitt_id");
            JsonObject time = store.where("option_times", t -> FeedQueries.id(t, "splitt_id") == splittId
                    && FeedQueries.id(t, "user_id") == userId).stream().findFirst().orElse(null);
            if (time == null) {
                time = new JsonObject();
                time.addProperty("splitt_id", splittId);
                time.addProperty("user_id", userId);
                store.insert("option_times", "option_time_id", time);
            }
            time.addProperty("created_at", SplittForm.now());
            return Replies.ok("Option time updated.");
        }));
        // Deletes the user's own splitt with its likes, views, comments and answers.
        server.route("deleteSplitt", r -> withSplitt(store, r, (user, splitt) -> {
            if (FeedQueries.id(splitt, "user_id") != FeedQueries.id(user, "user_id")) {
                return Replies.refuse(400, "Only the poster can delete this splitt.");
            }
            int splittId = FeedQueries.id(splitt, "splitt_id");
            store.table("splitts").remove(splittId);
            for (String table : new String[]{"likes", "views", "comments", "answers"}) {
                store.table(table).values().removeIf(x -> FeedQueries.id(x, "splitt_id") == splittId);
            }
            return Replies.ok("Splitt deleted.");
        }));
        // Reports someone else's splitt as inappropriate; the reporter no longer sees it.
        server.route("reportSplitt", r -> withSplitt(store, r, (user, splitt) -> {
            int userId = FeedQueries.id(user, "user_id");
            int splittId = FeedQueries.id(splitt, "splitt_id");
            if (store.where("reports", x -> FeedQueries.id(x, "splitt_id") == splittId && FeedQueries.id(x, "user_id") == userId).isEmpty()) {
                JsonObject report = new JsonObject();
                report.addProperty("splitt_id", splittId);
                report.addProperty("user_id", userId);
                report.addProperty("created_at", SplittForm.now());
                store.insert("reports", "report_id", report);
            }
            return Replies.ok("Splitt reported as inappropriate.");
        }));
    }

    private interface SplittAction {
        BackendServer.Reply run(JsonObject user, JsonObject splitt);
    }

    /** Runs the action for the signed-in user on the request's splitt. */
    private static BackendServer.Reply withSplitt(Store store, Request r, SplittAction action) {
        if (r.user == null) {
            return Replies.loggedOut();
        }
        JsonObject splitt = store.get("splitts", r.num("splitt_id", -1));
        return splitt == null ? Replies.refuse(404, "This splitt no longer exists.") : action.run(r.user, splitt);
    }

    /** Stores one answer (per question for pro/survey) while the splitt's timeline runs. */
    private static BackendServer.Reply answer(Store store, Request r, JsonObject user, JsonObject splitt, String text, String question) {
        int userId = FeedQueries.id(user, "user_id");
        int splittId = FeedQueries.id(splitt, "splitt_id");
        if (text.isEmpty()) {
            return Replies.refuse(400, "Please give an answer.");
        }
        if (splitt.has("_expires") && splitt.get("_expires").getAsLong() <= SplittForm.now()) {
            return Replies.refuse(400, "The time to answer this splitt is over.");
        }
        boolean survey = "survey".equals(Store.text(splitt, "type"));
        if (!store.where("answers", a -> FeedQueries.id(a, "splitt_id") == splittId && FeedQueries.id(a, "user_id") == userId
                && (!survey || Store.text(a, "question").equals(question))).isEmpty()) {
            return Replies.refuse(400, "You have already answered this splitt.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("splitt_id", splittId);
        answer.addProperty("user_id", userId);
        answer.addProperty("answer", text);
        if (question != null) {
            answer.addProperty("question", question);
        }
        if (r.has("pro_is_anonymous")) {
            answer.addProperty("is_anonymous", r.str("pro_is_anonymous"));
        }
        answer.addProperty("created_at", SplittForm.now());
        store.insert("answers", "answer_id", answer);
        return Replies.ok("Answer submitted.");
    }

    private static String name(JsonObject user) {
        return Store.text(user, "business_name").isEmpty() ? Store.text(user, "fullname") : Store.text(user, "business_name");
    }
}
