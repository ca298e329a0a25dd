/*
 * Verifies the pro-splitt analytics screen. It covers the tallies for the yes and no follow-up
 * questions, the mean response and redemption times, the two gauges, the filtered pie charts, the
 * graph/list toggle and the paged full sent list. Twelve consumers are seeded with alternating
 * gender and city and three cycling birth dates. Four of them answer and view, and three get
 * rewards. The screen is reached through the pro tab of the analytics list. Tapping the sent,
 * answered and other tabs changes which list feeds both the charts and the rows.
 */
package com.telletia.business.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.AnalyticsFeedActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.ActivityAnalyticsFeedBinding;
import com.telletia.business.databinding.FragmentProSplittAnalyticsViewBinding;
import com.telletia.business.databinding.FragmentSplittAnalyticsBinding;
import com.telletia.business.databinding.RowBusinessAnalyticsSplitsBinding;
import com.telletia.business.fragment.AnalyticsProSplittViewFragment;

import org.junit.Test;

import java.time.Duration;

/** A pro splitt's analytics with charts and gauges, and its paged full list. */
public class ProAnalyticsTest extends AnalyticsTestSupport {

    @Test
    public void showsBranchTalliesTimesGaugesChartsAndThePagedSentList() {
        owner();
        // Birth dates cycle by index mod 3, which puts answerers 0 to 3 in the 18, 25, 40 and 18
        // age buckets.
        String[] dobs = {"01/15/2005", "01/15/1995", "01/15/1980"};
        JsonObject[] people = new JsonObject[12];
        for (int i = 0; i < people.length; i++) {
            // Even indexes are men in one city and odd indexes are women in another.
            people[i] = consumer("Person " + (i + 1), i % 2 == 0 ? "Male" : "Female", dobs[i % 3],
                    i % 2 == 0 ? "40.71" : "34.05", i % 2 == 0 ? "-74.01" : "-118.24");
        }
        JsonObject splitt = pro("Do you like our coffee?", "What do you like most?", "What should change?",
                new String[]{"Taste", "Price", "Smell", "Cup"}, new String[]{"Too hot", "Too cold", "Too bitter", "Too sweet"}, people);
        // Three answer Yes and one No. The Yes branch picks A, A and B, and the No branch picks C.
        answer(splitt, people[0], "A", "Yes", 30);
        answer(splitt, people[1], "A", "Yes", 90);
        answer(splitt, people[2], "B", "Yes", 150);
        answer(splitt, people[3], "C", "No", 270);
        for (int i = 0; i < 4; i++) {
            view(splitt, people[i]);
        }
        // Two of the three rewards have redemption delays, and the null one stays unredeemed.
        reward(splitt, people[0], 600L);
        reward(splitt, people[1], 1200L);
        reward(splitt, people[2], null);

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentSplittAnalyticsBinding list = openAnalytics(home);
        list.tvProSplitts.performClick();
        // The pro tab replaces the custom list, so the test waits for its single row.
        waitFor("the pro tab", () -> list.rvAnalyticsRecycler.getAdapter().getItemCount() == 1);
        this.<RowBusinessAnalyticsSplitsBinding>row(list.rvAnalyticsRecycler, 0).llSplittAnalytics.performClick();
        FragmentProSplittAnalyticsViewBinding view = shown(home, AnalyticsProSplittViewFragment.class);
        waitFor("the figures", () -> view.tvSentValue.getText().length() > 0);

        assertEquals("Do you like our coffee?", view.tvQuestion.getText().toString());
        assertEquals("Coffee", view.tvCategory.getText().toString());
        assertEquals("Yes : 3", view.tvYes.getText().toString());
        assertEquals("No : 1", view.tvNo.getText().toString());
        assertEquals("What do you like most?", view.tvQuestionYesNo.getText().toString());
        // Yes answers chose A twice and B once, giving Taste 2 and Price 1.
        assertEquals("Taste : 2", view.etAnswerOne.getText().toString());
        assertEquals("Price : 1", view.etAnswerTwo.getText().toString());
        // Tapping No swaps the follow-up question and its option labels to the No branch.
        view.tvNo.performClick();
        assertEquals("What should change?", view.tvQuestionYesNo.getText().toString());
        // The only No answer chose C, the third option, so Too hot stays at 0.
        assertEquals("Too bitter : 1", view.etAnswerThree.getText().toString());
        assertEquals("Too hot : 0", view.etAnswerOne.getText().toString());

        assertEquals("12", view.tvSentValue.getText().toString());
        assertEquals("4", view.tvAnsweredValue.getText().toString());
        assertEquals("2", view.tvRedeemedValue.getText().toString());
        assertEquals("4", view.tvViewedValue.getText().toString());
        // Answers 30, 90, 150 and 270 s after posting; redemptions 600 and 1200 s after the grant.
        assertEquals("00:02:15", view.tvResponseTime.getText().toString());
        // Mean redemption is (600+1200)/2 = 900 s, shown as 00:15:00.
        assertEquals("00:15:00", view.tvRedemptionTime.getText().toString());
        // 4 of 12 answered; 2 of 3 rewards redeemed.
        assertEquals(33f, view.svQuestionStrength.getSpeed(), 0f);
        assertEquals(66f, view.svRevertStrength.getSpeed(), 0f);

        // Charts of the sent list, drawn half a second after the load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("{F=6.0, M=6.0}", slices(view.pcGender).toString());
        // The answerers: two men and two women, aged about 21, 31, 46 and 21, from two cities.
        view.llAnswered.performClick();
        // Gender and age slices now count only the four answerers.
        assertEquals("{F=2.0, M=2.0}", slices(view.pcGender).toString());
        assertEquals("{18 Y=2.0, 25 Y=1.0, 40 Y=1.0}", slices(view.pcAge).toString());
        // Coordinates are grouped at one decimal, so 34.05, -118.24 becomes 34.1, -118.2.
        assertEquals("{34.1, -118.2=2.0, 40.7, -74.0=2.0}", slices(view.pcLocation).toString());
        view.tvGraphView.performClick();
        assertEquals(View.VISIBLE, view.llPieChart.getVisibility());
        // Graph view shows the chart block and hides the list, and list view brings the list back.
        assertEquals(View.GONE, view.rvSplittersWhoSent.getVisibility());
        view.tvListView.performClick();
        assertEquals(View.VISIBLE, view.rvSplittersWhoSent.getVisibility());

        // The whole sent list, ten a page.
        view.llSent.performClick();
        // Twelve recipients exceed the preview, so show more is offered.
        assertEquals(View.VISIBLE, view.tvShowMore.getVisibility());
        view.tvShowMore.performClick();
        AnalyticsFeedActivity feed = follow(home, AnalyticsFeedActivity.class);
        ActivityAnalyticsFeedBinding feedView = DataBindingUtil.findBinding(feed.findViewById(R.id.rvSplittFeeds));
        assertEquals(feed.getString(R.string.sent), feedView.toolbar.tvTitle.getText().toString());
        // The feed loads ten rows first.
        waitFor("page 1", () -> feedView.rvSplittFeeds.getAdapter().getItemCount() == 10);
        waitFor("page 2", () -> {
            // Scrolling to the end inside the poll keeps asking for the next page until all twelve
            // rows arrive.
            scrollToEnd(feedView.rvSplittFeeds);
            return feedView.rvSplittFeeds.getAdapter().getItemCount() == 12;
        });
        // The child count plus the first visible position equals 12 only when the last row shown
        // is the final item.
        assertEquals(12, feedView.rvSplittFeeds.getChildCount() + feedView.rvSplittFeeds.getChildAdapterPosition(
                feedView.rvSplittFeeds.getChildAt(0)));
    }
}
