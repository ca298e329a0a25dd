/*
 * Part of the backend stand-in (see BackendServer): the analytics of the business's splitts, computed from stored answers, views and redemptions.
 */
package backend;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class AnalyticsRoutes {
    private AnalyticsRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The poster's own live splitts of one kind: "6" custom, "5" pro, "7" survey, with the
        // filters; "4" is the pending (future) splitts.
        server.route("myAnalyticsSplitt", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            String kind;
            switch (r.str("type")) {
                case "4":
                    return SplittRoutes.pendingSplitts(store, r.user, r);
                case "5":
                    kind = "pro";
                    break;
                case "6":
                    kind = "custom";
                    break;
                case "7":
                    kind = "survey";
                    break;
                default:
                    return Replies.refuse(400, "Unknown splitt type.");
            }
            int me = r.user.get("user_id").getAsInt();
            long now = System.currentTimeMillis() / 1000;
            boolean current = r.str("filter_current").equals("1");
            boolean expired = r.str("filter_expired").equals("1");
            Set<String> categories = new HashSet<>();
            Arrays.stream(r.str("category_id").split(",")).map(String::trim).filter(s -> !s.isEmpty()).forEach(categories::add);
            long from = dayStart(r.str("fromDate"));
            long toDay = dayStart(r.str("toDate"));
            // The "to" day is taken whole.
            long to = toDay < 0 ? -1 : toDay + 24 * 3600;
            List<JsonObject> found = store.where("splitts", s -> {
                long created = AnalyticsFigures.seconds(Store.text(s, "_created"));
                if (AnalyticsFigures.idOf(s, "user_id") != me || !kind.equalsIgnoreCase(Store.text(s, "type")) || created > now) {
                    return false;
                }
                long expires = AnalyticsFigures.seconds(Store.text(s, "_expires"));
                boolean isExpired = expires >= 0 && expires <= now;
                if (current != expired && (current ? isExpired : !isExpired)) {
                    return false;
                }
                // A pro splitt is filed under its pro category.
                String category = s.has("_pro_category_id") ? Store.text(s, "_pro_category_id") : Store.text(s, "category_id");
                if (!categories.isEmpty() && !categories.contains(category)) {
                    return false;
                }
                return (from < 0 || created >= from) && (to < 0 || created < to);
            });
            // Newest first, as the feed cards show them.
            found.sort(Comparator.comparingLong((JsonObject s) -> AnalyticsFigures.seconds(Store.text(s, "_created")))
                    .thenComparingInt(s -> s.get("splitt_id").getAsInt()).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : found) {
                rows.add(FeedQueries.shown(store, s, me));
            }
            return FeedQueries.page(r, rows);
        });
        // Changes the answer timeline of the poster's splitt: it runs for the new timeline from now.
        server.route("editBusinessSplittTime", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject splitt = ownSplitt(store, r);
            if (splitt == null) {
                return Replies.refuse(404, "This splitt is not yours or no longer exists.");
            }
            JsonObject timeline = SplittForm.timeline(store, r.str("timeline_id"));
            if (timeline.size() == 0) {
                return Replies.refuse(400, "Please select a timeline.");
            }
            splitt.addProperty("timeline_id", Store.text(timeline, "timeline_id"));
            splitt.addProperty("timeline_value", Store.text(timeline, "timeline_value"));
            splitt.addProperty("_expires", SplittForm.now() + SplittForm.seconds(Store.text(timeline, "timeline_value")));
            return Replies.ok("Splitt timeline updated successfully.");
        });
        // A custom splitt's analytics.
        server.route("SplittAnalytics", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject splitt = ownSplitt(store, r);
            if (splitt == null) {
                return Replies.refuse(404, "This splitt is not yours or no longer exists.");
            }
            AnalyticsFigures f = new AnalyticsFigures(store, splitt);
            JsonObject data = lists(r, f);
            String answerType = Store.text(splitt, "answer_type");
            data.addProperty("title", Store.text(splitt, "splitt_description").isEmpty()
                    ? Store.text(splitt, "splitt_title") : Store.text(splitt, "splitt_description"));
            data.addProperty("answer_type", answerType);
            data.addProperty("is_answer_yes_no", answerType.toLowerCase(Locale.ROOT).startsWith("yes") ? "1" : "0");
            for (String option : new String[]{"A", "B", "C", "D"}) {
                data.addProperty("answer_" + option, tally(Store.text(splitt, "answer_" + option), count(f.answers, option, null)));
            }
            data.addProperty("answer_yes", String.valueOf(count(f.answers, "Yes", null)));
            data.addProperty("answer_no", String.valueOf(count(f.answers, "No", null)));
            return Replies.ok("Splitt analytics.", data);
        });
        // A pro splitt's or a survey's analytics.
        server.route("getAnalyticsSplittAnswer", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject splitt = ownSplitt(store, r);
            if (splitt == null) {
                return Replies.refuse(404, "This splitt is not yours or no longer exists.");
            }
            AnalyticsFigures f = new AnalyticsFigures(store, splitt);
            JsonObject data = lists(r, f);
            data.addProperty("is_yes_no", Store.text(splitt, "is_yes_no"));
            data.addProperty("question_title", Store.text(splitt, "question_title"));
            data.addProperty("categoryName", Store.text(splitt, "category_name"));
            data.addProperty("question_one", Store.text(splitt, "question_one"));
            data.addProperty("question_two", Store.text(splitt, "question_two"));
            data.addProperty("option_yes", String.valueOf(branchCount(f.answers, "Yes")));
            data.addProperty("option_no", String.valueOf(branchCount(f.answers, "No")));
            for (String option : new String[]{"a", "b", "c", "d"}) {
                String upper = option.toUpperCase(Locale.ROOT);
                data.addProperty("answer_" + option + "y", tally(Store.text(splitt, "answer_" + option + "y"), count(f.answers, upper, "Yes")));
                data.addProperty("answer_" + option + "n", tally(Store.text(splitt, "answer_" + option + "n"), count(f.answers, upper, "No")));
            }
            Integer response = f.averageResponseTime();
            if (response != null) {
                data.addProperty("AverageResponseTime", response);
            }
            Integer redemption = f.averageRedemptionTime();
            if (redemption != null) {
                data.addProperty("AverageRedemptionTime", redemption);
            }
            int sent = splitt.has("_recipients") ? splitt.getAsJsonArray("_recipients").size() : 0;
            // Gauges: the share of receivers who answered, and of rewarded answerers who redeemed.
            data.addProperty("Questionsstrength", AnalyticsFigures.percent(f.answererCount(), sent));
            data.addProperty("QuestionsReward", AnalyticsFigures.percent(f.redeemedCount(), f.rewards.size()));
            if (Store.text(splitt, "type").equalsIgnoreCase("survey")) {
                AnalyticsSurvey.tallies(splitt, f.answers, data);
            }
            return Replies.ok("Splitt analytics.", data);
        });
        // Gives an answerer extra reward points for their answer, with an expiry date.
        server.route("addRewardBusinessAnswer", r -> {
            if (r.user == null) {
                return Replies.loggedOut();
            }
            JsonObject splitt = ownSplitt(store, r);
            if (splitt == null) {
                return Replies.refuse(404, "This splitt is not yours or no longer exists.");
            }
            JsonObject answer = store.get("answers", r.num("answer_id", -1));
            int consumer = r.num("consumer_id", -1);
            if (answer == null || AnalyticsFigures.idOf(answer, "splitt_id") != splitt.get("splitt_id").getAsInt()
                    || AnalyticsFigures.idOf(answer, "user_id") != consumer) {
                return Replies.refuse(404, "This answer no longer exists.");
            }
            int points = r.num("reward_point", 0);
            if (points <= 0) {
                return Replies.refuse(400, "Please enter the splitt points.");
            }
            if (AnalyticsFigures.seconds(r.str("expire_date")) < 0) {
                return Replies.refuse(400, "Please enter the expiry date.");
            }
            JsonObject reward = new JsonObject();
            reward.addProperty("splitt_id", splitt.get("splitt_id").getAsInt());
            reward.addProperty("answer_id", answer.get("answer_id").getAsInt());
            reward.addProperty("user_id", consumer);
            reward.addProperty("business_id", r.user.get("user_id").getAsInt());
            reward.addProperty("point", String.valueOf(points));
            reward.addProperty("reward", Store.text(splitt, "reward"));
            reward.addProperty("reward_expire", r.str("expire_date"));
            reward.addProperty("redeem", "false");
            reward.addProperty("redeem_date", "");
            reward.addProperty("created_at", System.currentTimeMillis() / 1000);
            store.insert("user_rewards", "user_reward_id", reward);
            Notifications.add(store, consumer, r.user, "reward",
                    "You have been rewarded " + points + " points for your answer.", splitt.get("splitt_id").getAsInt(), null);
            return Replies.ok("Reward points added successfully.");
        });
    }

    /** The request's splitt when the signed-in user posted it, else null. */
    private static JsonObject ownSplitt(Store store, Request r) {
        JsonObject splitt = store.get("splitts", r.num("splitt_id", -1));
        return splitt == null || AnalyticsFigures.idOf(splitt, "user_id") != r.user.get("user_id").getAsInt() ? null : splitt;
    }

    /** The four lists and their counts. */
    private static JsonObject lists(Request r, AnalyticsFigures f) {
        List<JsonObject> sent = f.sent();
        List<JsonObject> answered = f.answered();
        List<JsonObject> rewarded = f.rewarded();
        List<JsonObject> viewed = f.viewed();
        JsonObject data = new JsonObject();
        data.add("splittSend", AnalyticsFigures.list(r, sent));
        data.add("splittAnswers", AnalyticsFigures.list(r, answered));
        data.add("splittRedeem", AnalyticsFigures.list(r, rewarded));
        data.add("splittView", AnalyticsFigures.list(r, viewed));
        data.addProperty("splittSendCount", String.valueOf(sent.size()));
        data.addProperty("splittAnswersCount", String.valueOf(answered.size()));
        data.addProperty("splittRedeemCount", String.valueOf(f.redeemedCount()));
        data.addProperty("splittViewCount", String.valueOf(viewed.size()));
        return data;
    }

    /** "option : count", or the count alone when the option has no text. */
    private static String tally(String option, int count) {
        return option.isEmpty() ? String.valueOf(count) : option + " : " + count;
    }

    /** The answer's Yes/No branch of a pro splitt: `splitt_option`, else `question`. */
    private static String branch(JsonObject answer) {
        String option = Store.text(answer, "splitt_option");
        return option.isEmpty() ? Store.text(answer, "question") : option;
    }

    /** Answers that are the given value, within the given branch when it is not null. */
    private static int count(List<JsonObject> answers, String value, String branch) {
        int count = 0;
        for (JsonObject answer : answers) {
            if (Store.text(answer, "answer").trim().equalsIgnoreCase(value)
                    && (branch == null || branch(answer).equalsIgnoreCase(branch))) {
                count++;
            }
        }
        return count;
    }

    private static int branchCount(List<JsonObject> answers, String branch) {
        int count = 0;
        for (JsonObject answer : answers) {
            if (branch(answer).equalsIgnoreCase(branch)) {
                count++;
            }
        }
        return count;
    }

    /** Epoch seconds of the start of a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") day; -1 if none. */
    private static long dayStart(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date.trim()).getTime() / 1000;
        } catch (ParseException e) {
            return -1;
        }
    }
}
