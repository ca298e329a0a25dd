package com.telletia.business.detail;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telletia.business.AppTestSupport;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.PrefManager;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared steps of the splitt details, comments, likes and notifications tests: accounts and
 * splitts put into the stand-in through its store, and screens opened in the home screen's
 * container the way the app's cards and menus open them.
 */
abstract class DetailTestSupport extends AppTestSupport {

    /**
     * A splitt posted by the poster, answerable for the given number of seconds from now, stored
     * with SplittItem's field names; extra fields come as name/value pairs.
     */
    protected JsonObject addSplitt(JsonObject poster, long secondsLeft, String... fields) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject splitt = new JsonObject();
        splitt.addProperty("user_id", poster.get("user_id").getAsInt());
        splitt.addProperty("type", "custom");
        splitt.addProperty("splitt_type", "Text");
        splitt.addProperty("comment_status", "1");
        splitt.addProperty("category_name", "Food");
        splitt.addProperty("_created", now);
        splitt.addProperty("_expires", now + secondsLeft);
        splitt.add("_recipients", new JsonArray());
        for (int i = 0; i < fields.length; i += 2) {
            splitt.addProperty(fields[i], fields[i + 1]);
        }
        return server.store.insert("splitts", "splitt_id", splitt);
    }

    /** An answer to the splitt stored as the answer route stores one. */
    protected void addAnswer(JsonObject splitt, JsonObject user, String answer) {
        JsonObject record = new JsonObject();
        record.addProperty("splitt_id", splitt.get("splitt_id").getAsInt());
        record.addProperty("user_id", user.get("user_id").getAsInt());
        record.addProperty("answer", answer);
        record.addProperty("created_at", System.currentTimeMillis() / 1000);
        server.store.insert("answers", "answer_id", record);
    }

    /** Opens the fragment for the splitt in the home container, as a feed card does. */
    protected <T extends Fragment> T openForSplitt(HomeActivity home, T fragment, JsonObject splitt, String... extra) {
        Bundle bundle = new Bundle();
        bundle.putString("splitt_id", splitt.get("splitt_id").getAsString());
        for (int i = 0; i < extra.length; i += 2) {
            bundle.putString(extra[i], extra[i + 1]);
        }
        fragment.setArguments(bundle);
        CommonUtils.setFragment(fragment, false, home, R.id.flContainer, "Accepted");
        waitFor("the screen", () -> current(home) == fragment);
        return fragment;
    }

    protected static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /** Ends the signed-in user's session in the stand-in, so the next call is answered 405. */
    protected void expireSession() {
        String token = PrefManager.getInstance(RuntimeEnvironment.getApplication()).getAuthToken();
        server.store.revokeToken(token);
        assertTrue(server.store.userByToken(token) == null);
    }
}
