/*
 * Drives the custom-splitt analytics screen from a logged-in owner's home activity, using data
 * seeded into the server store that the tests later read back. Each test seeds consumers, a
 * splitt, answers, views and rewards through the inherited helpers, then logs in, opens the first
 * analytics card and reads the bound views. openCustom waits for the figures to load. names and
 * openReward then read or act on rows of whichever list is showing. pickExpiry must run before a
 * reward form is submitted if that submit is meant to succeed. Delayed UI work only runs when the
 * main looper is idled, so checks on charts or dialogs idle it first.
 */
package com.telletia.business.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.AnalyticsFeedActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.ActivityAnalyticsFeedBinding;
import com.telletia.business.databinding.FragmentAnalyticsViewBinding;
import com.telletia.business.databinding.FragmentSplittAnalyticsBinding;
import com.telletia.business.databinding.LayoutAdditionalSplittPointsBinding;
import com.telletia.business.databinding.RowAnalyticsSplittersBinding;
import com.telletia.business.databinding.RowBusinessAnalyticsSplitsBinding;
import com.telletia.business.fragment.AnalyticsViewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A custom splitt's analytics, its full lists, and rewarding an answer. */
public class CustomAnalyticsTest extends AnalyticsTestSupport {

    @Test
    public void showsCountsTalliesAndListsAndViewedShowMoreOpensTheViewers() {
        owner();
        // people(7) gives four men (indexes 0, 2, 4, 6) and three women, all born in 1990 at one
        // spot, which is why the age and location charts have a single slice.
        JsonObject[] people = people(7);
        JsonObject splitt = custom("Favourite colour?", "Multiple Choice  (A,B,C,D)",
                new String[]{"Red", "Green", "Blue", "White"}, people);
        // Answers A, A and C tally as Red 2 and Blue 1. The last argument is seconds after
        // posting.
        answer(splitt, people[0], "A", null, 30);
        answer(splitt, people[1], "A", null, 60);
        answer(splitt, people[2], "C", null, 90);
        // Six of the seven view the splitt, so viewed is 6 and the viewed list has one row more
        // than the five-row preview.
        for (int i = 0; i < 6; i++) {
            view(splitt, people[i]);
        }
        // A redemption delay of 600 s counts as redeemed, while null leaves the second reward
        // unredeemed, giving a redeemed count of 1.
        reward(splitt, people[0], 600L);
        reward(splitt, people[1], null);

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        // Left before its charts are drawn, the closed screen draws none.
        openCustom(home);
        home.onBackPressed();
        // Idling a second lets the delayed chart drawing of the abandoned screen run, so a crash
        // there would surface before the screen is reopened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FragmentAnalyticsViewBinding view = openCustom(home);
        assertEquals("7", view.tvSentValue.getText().toString());
        assertEquals("3", view.tvAnsweredValue.getText().toString());
        assertEquals("1", view.tvRedeemedValue.getText().toString());
        assertEquals("6", view.tvViewedValue.getText().toString());
        // Charts of the sent list, drawn half a second after the load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("{F=3.0, M=4.0}", slices(view.pcGender).toString());
        assertEquals("{25 Y=7.0}", slices(view.pcAge).toString());
        assertEquals("{40.7, -74.0=7.0}", slices(view.pcLocation).toString());
        assertEquals("Favourite colour?", view.tvQuestion.getText().toString());
        assertEquals(View.VISIBLE, view.llFourAnswer.getVisibility());
        assertEquals("Red : 2", view.etAnswerOne.getText().toString());
        assertEquals("Green : 0", view.etAnswerTwo.getText().toString());
        assertEquals("Blue : 1", view.etAnswerThree.getText().toString());
        assertEquals("White : 0", view.etAnswerFour.getText().toString());

        // Sent: the first five here, the rest behind "show more".
        assertEquals(5, view.rvSplittersWhoSent.getAdapter().getItemCount());
        // Seven recipients exceed the five-row preview, which is why show more is visible.
        assertEquals(View.VISIBLE, view.tvShowMore.getVisibility());

        // Switching to answered reuses the same recycler, and the names helper appends each row's
        // answer to its name.
        view.llAnswered.performClick();
        assertEquals("[Person 1 A, Person 2 A, Person 3 C]", names(view.rvSplittersWhoSent, true).toString());
        view.llRedeemed.performClick();
        RecyclerView list = view.rvSplittersWhoSent;
        // Person 1's reward has a redemption delay and Person 2's has none, hence Yes then No.
        assertEquals("Yes", this.<RowAnalyticsSplittersBinding>row(list, 0).tvRedeemedValue.getText().toString());
        assertEquals("No", this.<RowAnalyticsSplittersBinding>row(list, 1).tvRedeemedValue.getText().toString());

        // Viewed: "show more" opens the whole viewed list.
        view.llViewed.performClick();
        // Six viewers, but only five are shown here.
        assertEquals(5, list.getAdapter().getItemCount());
        view.tvShowMore.performClick();
        AnalyticsFeedActivity feed = follow(home, AnalyticsFeedActivity.class);
        ActivityAnalyticsFeedBinding feedView = DataBindingUtil.findBinding(feed.findViewById(R.id.rvSplittFeeds));
        assertEquals(feed.getString(R.string.viewed), feedView.toolbar.tvTitle.getText().toString());
        // The feed loads its rows asynchronously, so the count is polled. The sixth row is Person
        // 6 because Person 7 never viewed.
        waitFor("the viewers", () -> feedView.rvSplittFeeds.getAdapter().getItemCount() == 6);
        assertEquals("Person 6", this.<RowAnalyticsSplittersBinding>row(feedView.rvSplittFeeds, 5).tvName.getText().toString());
    }

    @Test
    public void rewardsAnAnswerHereAndOnTheFullListAndAsksForTheExpiry() {
        owner();
        JsonObject[] people = people(6);
        // Posted once the home feed is shown: its card adapter has no page list for text answers
        // (BusinessSplittItemAdapter, not this area's).
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        // Give_An_Answer takes free text, so no choice labels are passed.
        JsonObject splitt = custom("One thing to change?", "Give_An_Answer", null, people);
        List<JsonObject> answers = new ArrayList<>();
        for (int i = 0; i < people.length; i++) {
            // Each consumer answers Idea 1 to Idea 6, and the returned records are kept so their
            // answer ids can be matched to the stored reward.
            answers.add(answer(splitt, people[i], "Idea " + (i + 1), null, 60));
        }
        FragmentAnalyticsViewBinding view = openCustom(home);
        view.llAnswered.performClick();
        // Row 0 of the answered list is Person 1, so the reward must carry that person's user id
        // and answer id.
        LayoutAdditionalSplittPointsBinding form = openReward(view.rvSplittersWhoSent, 0);
        form.etSplittPoints.setText("25");
        // Points without an expiry are refused with a toast, and nothing reaches user_rewards.
        form.btnSubmit.performClick();
        assertEquals(home.getString(R.string.enter_expiry_date), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("user_rewards").isEmpty());
        pickExpiry(form);
        form.btnSubmit.performClick();
        // The store write happens asynchronously, so the table size is polled.
        waitFor("the reward", () -> server.store.table("user_rewards").size() == 1);
        JsonObject reward = server.store.table("user_rewards").values().iterator().next();
        assertEquals("25", reward.get("point").getAsString());
        assertEquals(people[0].get("user_id").getAsInt(), reward.get("user_id").getAsInt());
        assertEquals(answers.get(0).get("answer_id").getAsInt(), reward.get("answer_id").getAsInt());
        // The stored expiry equals the text the picker wrote into the form.
        assertEquals(form.tvExpirationDate.getText().toString(), reward.get("reward_expire").getAsString());
        // The confirmation appears in an alert and is read through shownMessage.
        waitFor("the confirmation", () -> "Reward points added successfully.".equals(shownMessage()));

        // The same from the full list of answers.
        view.tvShowMore.performClick();
        AnalyticsFeedActivity feed = follow(home, AnalyticsFeedActivity.class);
        ActivityAnalyticsFeedBinding feedView = DataBindingUtil.findBinding(feed.findViewById(R.id.rvSplittFeeds));
        waitFor("the answerers", () -> feedView.rvSplittFeeds.getAdapter().getItemCount() == 6);
        // Row 5 of the full list is the sixth answerer. Submitting before typing any points hits
        // the points check first.
        form = openReward(feedView.rvSplittFeeds, 5);
        form.btnSubmit.performClick();
        assertEquals(feed.getString(R.string.please_enter_splitt_points), ShadowToast.getTextOfLatestToast());
        form.etSplittPoints.setText("40");
        pickExpiry(form);
        form.btnSubmit.performClick();
        waitFor("the second reward", () -> server.store.table("user_rewards").size() == 2);
        // Exactly one stored reward matches the sixth person with 40 points, which tells it apart
        // from the first reward of 25.
        assertTrue(server.store.where("user_rewards", w -> w.get("user_id").getAsInt() == people[5].get("user_id").getAsInt()
                && "40".equals(w.get("point").getAsString())).size() == 1);
    }

    /**
     * Builds consumers named Person 1 to Person count, alternating Male then Female by index, all
     * sharing one birth date and location.
     */
    private JsonObject[] people(int count) {
        String[] genders = {"Male", "Female"};
        JsonObject[] people = new JsonObject[count];
        for (int i = 0; i < count; i++) {
            people[i] = consumer("Person " + (i + 1), genders[i % 2], "01/15/1990", "40.7", "-74.0");
        }
        return people;
    }

    /** Opens the analytics of the first splitt of the list. */
    private FragmentAnalyticsViewBinding openCustom(HomeActivity home) {
        FragmentSplittAnalyticsBinding list = openAnalytics(home);
        RowBusinessAnalyticsSplitsBinding card = row(list.rvAnalyticsRecycler, 0);
        card.llSplittAnalytics.performClick();
        FragmentAnalyticsViewBinding view = shown(home, AnalyticsViewFragment.class);
        // A non-empty sent count marks that the figures have loaded.
        waitFor("the figures", () -> view.tvSentValue.getText().length() > 0);
        return view;
    }

    /** Names (and answers) of the rows shown. */
    private List<String> names(RecyclerView list, boolean withAnswer) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RowAnalyticsSplittersBinding row = row(list, i);
            // When withAnswer is set, a space and the answer are appended, giving entries like
            // Person 1 A.
            names.add(row.tvName.getText() + (withAnswer ? " " + row.tvAnswerValue.getText() : ""));
        }
        return names;
    }

    /** Opens a row's details and taps its reward button; returns the reward form. */
    private LayoutAdditionalSplittPointsBinding openReward(RecyclerView list, int position) {
        RowAnalyticsSplittersBinding row = row(list, position);
        // The details toggle expands the row. The binding is read again afterwards so the
        // visibility check sees the row as it is now shown.
        row.ivHideShowDetails.performClick();
        RowAnalyticsSplittersBinding expanded = row(list, position);
        assertEquals(View.VISIBLE, expanded.llReward.getVisibility());
        expanded.llReward.performClick();
        // The reward form opens as a dialog, and its binding is found through the submit button's
        // view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return DataBindingUtil.findBinding(dialog.findViewById(R.id.btnSubmit));
    }

    /** Picks the earliest date the expiry picker allows (today). */
    private static void pickExpiry(LayoutAdditionalSplittPointsBinding form) {
        form.tvExpirationDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Confirming without changing anything keeps the picker's preset date.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the queued date-set work, so the expiry text is written before the next
        // submit.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The message of the alert shown last. */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was shown or the latest dialog has no message view.
        TextView message = dialog == null ? null : dialog.findViewById(R.id.tvMessage);
        return message == null ? null : message.getText().toString();
    }
}
