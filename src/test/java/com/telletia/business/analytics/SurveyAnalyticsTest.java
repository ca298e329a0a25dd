/*
 * Checks the survey analytics screen for three survey kinds: an agreement scale, yes/no and star
 * rating. Two consumers answer each survey after the owner's home feed is up. Each survey is then
 * opened in turn from the survey tab, newest first, and its per-question option counts are read
 * from the included cell layouts. openSurvey re-enters the analytics list every time and waits for
 * all three rows before picking one by position.
 */
package com.telletia.business.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.FragmentSplittAnalyticsBinding;
import com.telletia.business.databinding.FragmentSurveyAnalyticsViewBinding;
import com.telletia.business.databinding.RowBusinessAnalyticsSplitsBinding;
import com.telletia.business.fragment.SurveyAnalyticsViewFragment;

import org.junit.Test;

import java.time.Duration;

/** A survey's per-question tallies for agreement, yes/no and star questions. */
public class SurveyAnalyticsTest extends AnalyticsTestSupport {

    @Test
    public void talliesEachQuestionOfEachSurveyKind() {
        owner();
        JsonObject ann = consumer("Ann", "Female", "01/15/1995", "40.71", "-74.01");
        JsonObject bob = consumer("Bob", "Male", "01/15/1980", "40.71", "-74.01");
        // Posted once the home feed is shown: its card adapter reads survey kinds "5"/"6" as
        // yes/no surveys (BusinessSplittItemAdapter, not this area's).
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        // Kind 5 with two questions yields the agreement layout, with one cell row per question.
        JsonObject agreement = survey("Our shop", "5", new String[]{"It is clean.", "Staff are friendly."}, ann, bob);
        // Pages 1-5 of a question are its options; "1" is the first (strongly disagree, yes, one star).
        answer(agreement, ann, "5", "1", 40);
        // Question 2 gets options 4 and 1 across the two consumers, tallied as 1 0 0 1 0.
        answer(agreement, ann, "4", "2", 50);
        // Both consumers answer 5 to question 1, so its fifth count is 2.
        answer(agreement, bob, "5", "1", 80);
        answer(agreement, bob, "1", "2", 90);
        JsonObject yesNo = survey("Coming back", "4", new String[]{"Will you come again?"}, ann, bob);
        // Option 1 is yes and option 2 is no, so each gets one.
        answer(yesNo, ann, "1", "1", 20);
        answer(yesNo, bob, "2", "1", 20);
        JsonObject stars = survey("Food", "6", new String[]{"Rate the food."}, ann, bob);
        // Ratings 4 and 5 fill the last two star counts.
        answer(stars, ann, "4", "1", 20);
        answer(stars, bob, "5", "1", 20);

        // Newest first: stars, yes/no, agreement.
        FragmentSurveyAnalyticsViewBinding view = openSurvey(home, 2);
        // "Our shop" is the failure message, and both consumers received the survey, so the sent
        // count is 2.
        assertEquals("Our shop", "2", view.tvSentValue.getText().toString());
        assertEquals("2", view.tvAnsweredValue.getText().toString());
        assertEquals("It is clean.", view.tvQuestion1.getText().toString());
        assertEquals(View.VISIBLE, view.question1Mcq.llSurveyMcq.getVisibility());
        assertEquals("0 0 0 0 2", mcq(view.question1Mcq));
        assertEquals("Staff are friendly.", view.tvQuestion2.getText().toString());
        assertEquals("1 0 0 1 0", mcq(view.question2Mcq));
        // Charts of the receivers, drawn half a second after the load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Ann and Bob are one woman and one man, so the gender chart has two slices.
        assertEquals(2, view.pcGender.getData().getDataSet().getValues().size());

        view = openSurvey(home, 1);
        assertEquals("Will you come again?", view.tvQuestion1.getText().toString());
        assertEquals(View.VISIBLE, view.question1YesNo.rlSurveyYesNo.getVisibility());
        assertEquals("1", view.question1YesNo.tvValueYes.getText().toString());
        assertEquals("1", view.question1YesNo.tvValueNo.getText().toString());

        view = openSurvey(home, 0);
        assertEquals("Rate the food.", view.tvQuestion1.getText().toString());
        assertEquals(View.VISIBLE, view.question1Rating.llSurveyRating.getVisibility());
        assertEquals("0 0 0 1 1", view.question1Rating.tvValue0.getText() + " " + view.question1Rating.tvValue1.getText()
                + " " + view.question1Rating.tvValue2.getText() + " " + view.question1Rating.tvValue3.getText()
                + " " + view.question1Rating.tvValue4.getText());
    }

    /** Opens the analytics list on the survey tab and the survey at the position. */
    private FragmentSurveyAnalyticsViewBinding openSurvey(HomeActivity home, int position) {
        FragmentSplittAnalyticsBinding list = openAnalytics(home);
        list.tvProSurveys.performClick();
        // All three surveys must be listed before a row is picked by its position.
        waitFor("the survey tab", () -> list.rvAnalyticsRecycler.getAdapter().getItemCount() == 3);
        this.<RowBusinessAnalyticsSplitsBinding>row(list.rvAnalyticsRecycler, position).llSplittAnalytics.performClick();
        FragmentSurveyAnalyticsViewBinding view = shown(home, SurveyAnalyticsViewFragment.class);
        // A non-empty sent count marks that the survey figures have loaded.
        waitFor("the figures", () -> view.tvSentValue.getText().length() > 0);
        return view;
    }

    /**
     * Joins the five option counts of one question, separated by single spaces.
     */
    private static String mcq(com.telletia.business.databinding.LayoutCellSurveyAnalyticsBinding row) {
        return row.tvValue0.getText() + " " + row.tvValue1.getText() + " " + row.tvValue2.getText() + " "
                + row.tvValue3.getText() + " " + row.tvValue4.getText();
    }
}
