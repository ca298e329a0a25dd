package com.telletia.business.analytics;

import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telletia.business.AppTestSupport;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.FragmentSplittAnalyticsBinding;
import com.telletia.business.fragment.SplittAnalyticsFragment;

import java.util.Map;
import java.util.TreeMap;

/**
 * Shared steps of the analytics tests: a business with other accounts, splitts stored as the
 * create-splitt path stores them, answers and views as the feed's paths store them, and the
 * analytics screens' views.
 */
abstract class AnalyticsTestSupport extends AppTestSupport {
    protected static final long NOW = System.currentTimeMillis() / 1000;

    protected JsonObject owner;

    /** The signed-in business. */
    protected JsonObject owner() {
        owner = addBusiness("Acme Cafe", "owner@acme.test", "secret123");
        return owner;
    }

    /** A consumer account with the profile fields the analytics split by. */
    protected JsonObject consumer(String name, String gender, String dob, String latitude, String longitude) {
        JsonObject user = new JsonObject();
        user.addProperty("username", name.toLowerCase().replace(' ', '_'));
        user.addProperty("fullname", name);
        user.addProperty("email", name.toLowerCase().replace(' ', '.') + "@mail.test");
        user.addProperty("role_type", "2");
        user.addProperty("gender", gender);
        user.addProperty("dob", dob);
        user.addProperty("latitude", latitude);
        user.addProperty("longitude", longitude);
        user.addProperty("country_code", "+1");
        user.addProperty("mobile_number", "555010" + name.length());
        return server.store.addUser(user, "pw");
    }

    /** A live splitt of the owner of the given kind, created secondsAgo, sent to the recipients. */
    protected JsonObject splitt(String type, String description, long secondsAgo, JsonObject... recipients) {
        JsonObject s = new JsonObject();
        s.addProperty("user_id", owner.get("user_id").getAsInt());
        s.addProperty("role_type", "4");
        s.addProperty("fullname", "Acme Cafe");
        s.addProperty("username", "owner");
        s.addProperty("type", type);
        s.addProperty("splitt_type", "Text");
        s.addProperty("splitt_description", description);
        s.addProperty("answer_type", "custom".equals(type) ? "Yes/No" : "");
        s.addProperty("category_id", "1");
        s.addProperty("category_name", "Restaurants");
        s.addProperty("timeline_id", "4");
        s.addProperty("timeline_value", "24 Hours");
        s.addProperty("comment_status", "1");
        s.addProperty("is_anonymous", false);
        s.addProperty("splitt_created_at", String.valueOf(NOW - secondsAgo));
        s.addProperty("_created", NOW - secondsAgo);
        s.addProperty("_expires", NOW - secondsAgo + 86400);
        JsonArray ids = new JsonArray();
        for (JsonObject r : recipients) {
            ids.add(r.get("user_id").getAsInt());
        }
        s.add("_recipients", ids);
        return server.store.insert("splitts", "splitt_id", s);
    }

    /** A custom splitt with the answer type and options A-D. */
    protected JsonObject custom(String description, String answerType, String[] options, JsonObject... recipients) {
        JsonObject s = splitt("custom", description, 3600, recipients);
        s.addProperty("answer_type", answerType);
        String[] keys = {"answer_A", "answer_B", "answer_C", "answer_D"};
        for (int i = 0; i < keys.length; i++) {
            s.addProperty(keys[i], options == null ? "" : options[i]);
        }
        return s;
    }

    /** A pro splitt as the pro create path stores one: a yes/no question, then A-D per branch. */
    protected JsonObject pro(String title, String ifYes, String ifNo, String[] yesOptions, String[] noOptions, JsonObject... recipients) {
        JsonObject s = splitt("pro", title, 3600, recipients);
        s.addProperty("question_title", title);
        s.addProperty("question_one", ifYes);
        s.addProperty("question_two", ifNo);
        s.addProperty("is_yes_no", "1");
        s.addProperty("category_name", "Coffee");
        s.addProperty("_pro_category_id", "7");
        String[] letters = {"a", "b", "c", "d"};
        for (int i = 0; i < letters.length; i++) {
            s.addProperty("answer_" + letters[i] + "y", yesOptions[i]);
            s.addProperty("answer_" + letters[i] + "n", noOptions[i]);
        }
        return s;
    }

    /**
     * A survey as the create path stores one: kind "5" agreement (survey_zero), "4" yes/no
     * (survey_one) or "6" stars (survey_two), questions numbered from 1 by question_type.
     */
    protected JsonObject survey(String title, String kind, String[] questions, JsonObject... recipients) {
        JsonObject s = splitt("survey", title, 3600, recipients);
        s.addProperty("is_yes_no", kind);
        s.addProperty("is_anonymous_pro", "0");
        s.addProperty("category_name", "Service");
        JsonArray list = new JsonArray();
        for (int i = 0; i < questions.length; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("question_type", i + 1);
            q.addProperty("survey_question", questions[i]);
            list.add(q);
        }
        s.add("5".equals(kind) ? "survey_zero" : "4".equals(kind) ? "survey_one" : "survey_two", list);
        return s;
    }

    /** An answer as the answer paths store it: `question` is the pro branch or survey question. */
    protected JsonObject answer(JsonObject splitt, JsonObject user, String answer, String question, long secondsAfterPosting) {
        JsonObject a = new JsonObject();
        a.addProperty("splitt_id", splitt.get("splitt_id").getAsInt());
        a.addProperty("user_id", user.get("user_id").getAsInt());
        a.addProperty("answer", answer);
        if (question != null) {
            a.addProperty("question", question);
        }
        a.addProperty("created_at", splitt.get("_created").getAsLong() + secondsAfterPosting);
        return server.store.insert("answers", "answer_id", a);
    }

    protected void view(JsonObject splitt, JsonObject user) {
        JsonObject v = new JsonObject();
        v.addProperty("splitt_id", splitt.get("splitt_id").getAsInt());
        v.addProperty("user_id", user.get("user_id").getAsInt());
        server.store.insert("views", "view_id", v);
    }

    /** A reward of the owner for the user's answer, redeemed secondsAfterGrant after it or not. */
    protected JsonObject reward(JsonObject splitt, JsonObject user, Long secondsAfterGrant) {
        JsonObject w = new JsonObject();
        w.addProperty("splitt_id", splitt.get("splitt_id").getAsInt());
        w.addProperty("user_id", user.get("user_id").getAsInt());
        w.addProperty("business_id", owner.get("user_id").getAsInt());
        w.addProperty("point", "10");
        w.addProperty("reward", "Free coffee");
        long granted = splitt.get("_created").getAsLong() + 60;
        w.addProperty("created_at", granted);
        w.addProperty("redeem", secondsAfterGrant != null ? "true" : "false");
        w.addProperty("redeem_date", secondsAfterGrant != null ? String.valueOf(granted + secondsAfterGrant) : "");
        return server.store.insert("user_rewards", "user_reward_id", w);
    }

    /** Logs the owner in and opens the analytics list from the footer; waits for its first page. */
    protected FragmentSplittAnalyticsBinding openAnalytics(HomeActivity home) {
        home.footerBinding.llSplittAnalytics.performClick();
        waitFor("the analytics list", () -> current(home) instanceof SplittAnalyticsFragment && current(home).getView() != null);
        FragmentSplittAnalyticsBinding list = DataBindingUtil.findBinding(current(home).getView());
        // The first request is cancelled by the tab restore; wait for the one that answers.
        waitFor("the first page", () -> list.loadingBar.getVisibility() == View.GONE
                && (list.rvAnalyticsRecycler.getAdapter().getItemCount() > 0 || list.tvNoSplitt.getVisibility() == View.VISIBLE));
        return list;
    }

    protected static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /** Waits for the given fragment to be shown and returns its binding. */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T shown(HomeActivity home, Class<? extends Fragment> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(current(home)) && current(home).getView() != null);
        return (T) DataBindingUtil.findBinding(current(home).getView());
    }

    /** Lays the list out on a phone-sized screen so its rows (and the paging listener) run. */
    protected static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Scrolls to the last row, as a user reaching the end of a page does. */
    protected static void scrollToEnd(RecyclerView list) {
        layOut(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(list);
    }

    /** The row binding at the position, laid out. */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        waitFor("row " + position, () -> {
            layOut(list);
            list.scrollToPosition(position);
            layOut(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        T binding = (T) DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
        assertTrue(binding != null);
        return binding;
    }

    /** The chart's slices by label. */
    protected static Map<String, Float> slices(PieChart chart) {
        Map<String, Float> slices = new TreeMap<>();
        for (PieEntry entry : chart.getData().getDataSet().getValues()) {
            slices.put(entry.getLabel(), entry.getValue());
        }
        return slices;
    }
}
