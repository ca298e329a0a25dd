package com.telletia.business.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telletia.business.AppTestSupport;
import com.telletia.business.R;
import com.telletia.business.activity.BusinessFollowersActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.FragmentCreateBusinessSplittBinding;
import com.telletia.business.fragment.BusinessCreateSplittFragment;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Store;

/**
 * What the splitt-creating tests share: the business with an address, other accounts, reward
 * templates, opening the "Add" form, choosing spinner rows and dates, and handing results back.
 */
public abstract class SplittFormSupport extends AppTestSupport {

    /** The business of these tests, with one address (a position) and its category. */
    protected JsonObject business() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonArray addresses = new JsonArray();
        JsonObject address = new JsonObject();
        address.addProperty("id", 7);
        address.addProperty("location", "12 Main Street");
        address.addProperty("latitude", "40.0");
        address.addProperty("longitude", "-74.0");
        addresses.add(address);
        me.add("address", addresses);
        me.addProperty("business_category", "Restaurants");
        me.addProperty("business_category_id", "1");
        return me;
    }

    /** Another account (a consumer) at the given position. */
    protected JsonObject consumer(String name, String latitude, String longitude) {
        JsonObject user = new JsonObject();
        user.addProperty("username", name.toLowerCase().replace(' ', '.'));
        user.addProperty("fullname", name);
        user.addProperty("email", name.toLowerCase().replace(' ', '.') + "@people.test");
        user.addProperty("role_type", "2");
        user.addProperty("latitude", latitude);
        user.addProperty("longitude", longitude);
        user.addProperty("user_gps", 25);
        return server.store.addUser(user, "secret123");
    }

    protected void follows(JsonObject follower, JsonObject business) {
        JsonObject follow = new JsonObject();
        follow.addProperty("follower_id", follower.get("user_id").getAsInt());
        follow.addProperty("following_id", business.get("user_id").getAsInt());
        server.store.insert("follows", "follow_id", follow);
    }

    /** A group of the business with the given members (the people area makes them). */
    protected void group(JsonObject business, String name, JsonObject... members) {
        JsonObject group = new JsonObject();
        group.addProperty("group_name", name);
        group.addProperty("group_image", "");
        group.addProperty("created_by", Store.text(business, "user_id"));
        group.addProperty("type", "business");
        JsonArray ids = ids(members);
        ids.add(business.get("user_id").getAsInt());
        group.add("_members", ids);
        server.store.insert("groups", "group_id", group);
    }

    /** A reward template of the business (the rewards area makes them). */
    protected void reward(JsonObject business, String name) {
        JsonObject reward = new JsonObject();
        reward.addProperty("reward_name", name);
        reward.addProperty("user_id", business.get("user_id").getAsInt());
        server.store.insert("rewards", "reward_id", reward);
    }

    /** A saved category with its question set, as "My Splitts" leaves them. */
    protected void question(JsonObject business, String categoryId, String type, String question) {
        JsonObject q = new JsonObject();
        q.addProperty("uid", business.get("user_id").getAsInt());
        q.addProperty("category_id", categoryId);
        for (String field : new String[]{"q_title_name", "survey_question_one", "survey_question_two",
                "survey_question_three", "survey_question_four", "survey_question_five"}) {
            q.addProperty(field, question);
        }
        for (String field : new String[]{"answer_ay", "answer_by", "answer_cy", "answer_dy", "answer_an",
                "answer_bn", "answer_cn", "answer_dn"}) {
            q.addProperty(field, field.substring(7));
        }
        q.addProperty("timeline", "4");
        q.addProperty("is_anonymous", "0");
        server.store.insert("pro_questions", "questionID", q);
        JsonObject saved = new JsonObject();
        saved.addProperty("user_id", business.get("user_id").getAsInt());
        saved.addProperty("category_id", categoryId);
        saved.addProperty("type", type);
        server.store.insert("pro_saved", "saved_id", saved);
    }

    /** Sends the splitt privately to the first count followers, picked on the follower screen. */
    protected static void pickFollowers(HomeActivity home, FragmentCreateBusinessSplittBinding form, int count) {
        form.rbPrivate.performClick();
        form.tvSelectBusinessIndividual.performClick();
        BusinessFollowersActivity picker = follow(home, BusinessFollowersActivity.class);
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        waitFor("the followers", () -> rows.getChildCount() == count);
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            rows.getChildAt(i).findViewById(R.id.ll_row).performClick();
        }
        picker.findViewById(R.id.tvRight).performClick();
        returnResult(home, picker);
    }

    /** Opens the "Add" tab and waits until its locations, timelines and rewards are loaded. */
    protected static FragmentCreateBusinessSplittBinding openForm(HomeActivity home) {
        home.findViewById(R.id.llAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BusinessCreateSplittFragment fragment = (BusinessCreateSplittFragment)
                home.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        FragmentCreateBusinessSplittBinding form = DataBindingUtil.findBinding(fragment.getView());
        waitFor("the form's lists", () -> count(form.spinnerSelectTimeline) > 1 && count(form.spinnerSelectReward) > 1
                && form.spinnerSelectCategory.getAdapter() != null);
        return form;
    }

    protected static int count(Spinner spinner) {
        return spinner.getAdapter() == null ? 0 : spinner.getAdapter().getCount();
    }

    /** Chooses a spinner row as a tap would, and lets its listener run. */
    protected static void select(Spinner spinner, int position) {
        // Robolectric's setSelection(int) reports a null row view; this one goes through layout.
        spinner.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the date picker behind the field and sets a day next month. */
    protected static void pickDate(View field) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a finished screen's result back to the one that started it for a result. */
    protected static void returnResult(Activity caller, Activity finished) {
        waitFor(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected JsonObject onlySplitt() {
        assertEquals(1, server.store.table("splitts").size());
        return server.store.table("splitts").values().iterator().next();
    }

    protected static JsonArray ids(JsonObject... users) {
        JsonArray ids = new JsonArray();
        for (JsonObject user : users) {
            ids.add(user.get("user_id").getAsInt());
        }
        return ids;
    }

    /** Whether a text view on the screen shows the text. */
    protected static boolean shows(Activity activity, String text) {
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
                return true;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return false;
    }

    /** The first button on the screen. */
    protected static View button(View root) {
        if (root instanceof android.widget.Button) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small real JPEG picture, as a camera or the gallery gives. */
    protected static byte[] jpeg() throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Writes a picture where the device's camera would have put it. */
    protected static void writeMedia(String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            out.write(jpeg());
        }
    }
}
