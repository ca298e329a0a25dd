/*
 * Builds splitts through the create form on the "Add" tab instead of seeding them, so the stored
 * rows are exactly what the create path sends. It then loads the home feed and checks the cards.
 * Setup makes a business with one following consumer, a reward and three saved survey questions.
 * postSurvey posts one survey per saved category, picking that follower in the individual/group
 * picker. A free-answer splitt follows, made through the same form. The test then checks each
 * survey's stored is_yes_no code, the page count of each card, and that double-tapped star ratings
 * are stored per question.
 */
package com.telletia.business.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.IndividualGroupActivity;
import com.telletia.business.create.SplittFormSupport;
import com.telletia.business.databinding.FragmentCreateBusinessSplittBinding;
import com.telletia.business.databinding.FragmentHomeBinding;
import com.telletia.business.databinding.LayoutAddCategoryBinding;
import com.telletia.business.databinding.RowBusinessSplitsBinding;
import com.telletia.business.fragment.BusinessHomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

/** Splitts made on the "Add" tab, as the create path stores them, shown and answered in the home feed. */
public class CreatedSplittsInFeedTest extends SplittFormSupport {

    @Test
    public void surveysOfEveryKindAndAFreeAnswerSplittShowInTheFeedAndStarsAreAnswered() {
        JsonObject me = business();
        JsonObject fan = consumer("Fan One", "45.0", "-70.0");
        follows(fan, me);
        reward(me, "Free coffee");
        question(me, "11", "survey", "Were we quick?");
        question(me, "12", "survey", "The shop was clean.");
        question(me, "13", "survey", "How was the coffee?");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        // Three surveys are posted in category order, which gives them splitt ids 1, 2 and 3.
        for (int category = 0; category < 3; category++) {
            postSurvey(home, category);
        }
        FragmentCreateBusinessSplittBinding form = openForm(home);
        select(form.spinnerSelectCategory, 1);
        select(form.spinnerSelectTimeline, 1);
        select(form.spinnerSelectTextVideo, 1);
        form.etDescription.setText("What should we call our new bread?");
        // Answer type row 3 is the free answer; its card ends up with a single page.
        select(form.spinnerAnswerType, 3);
        form.rbsplittPoints.performClick();
        form.etSplittPoints.setText("50");
        form.rbPrivate.performClick();
        form.rbSendToNearBy.performClick();
        pickDate(form.flSelectRewardExpiry);
        form.etRewardTerms.setText("Points on any answer");
        form.btnPost.performClick();
        // Three surveys plus this post make four splitts.
        waitFor("the free answer post", () -> server.store.table("splitts").size() == 4);
        backToFeed(home);
        // The survey category rows 0, 1 and 2 are stored with is_yes_no "4", "5" and "6".
        assertEquals("4", Store.text(server.store.get("splitts", 1), "is_yes_no"));
        assertEquals("5", Store.text(server.store.get("splitts", 2), "is_yes_no"));
        assertEquals("6", Store.text(server.store.get("splitts", 3), "is_yes_no"));

        FragmentHomeBinding feed = FeedTestSupport.loadedFeed(home);
        // The feed is waited on until all four posts are listed before any card is searched by
        // title.
        waitFor("four cards", () -> feed.rvHomeRecycler.getAdapter().getItemCount() == 4);
        ViewPager free = card(feed, "What should we call our new bread?");
        assertEquals(1, free.getAdapter().getCount());
        ViewPager yesNo = card(feed, "Yes or No Survey");
        // The yes/no survey card has three pages, and the scale and star cards below have six
        // each.
        assertEquals(3, yesNo.getAdapter().getCount());
        assertNotNull(FeedTestSupport.findText(yesNo, "Were we quick?"));
        ViewPager scale = card(feed, "Satisfaction Survey");
        assertEquals(6, scale.getAdapter().getCount());
        // Moving to page 1 brings up the scale's first option, "Strongly Disagree".
        scale.setCurrentItem(1, false);
        waitFor("the scale's first option", () -> FeedTestSupport.findText(scale, "Strongly Disagree") != null);

        ViewPager stars = card(feed, "Star Rating Survey");
        assertEquals(6, stars.getAdapter().getCount());
        assertNotNull(FeedTestSupport.findText(stars, "How was the coffee?"));
        // The star survey is splitt 3. The rating "4" on page 4 is stored as answer "4" for
        // question "1".
        FeedTestSupport.doubleTapPage(stars, 4, "4");
        waitFor("the first star answer", () -> answers(3).size() == 1);
        // The second rating goes to the next question: "5" on page 5 is stored as answer "5" for
        // question "2".
        FeedTestSupport.doubleTapPage(stars, 5, "5");
        waitFor("the second star answer", () -> answers(3).size() == 2);
        assertEquals("4", Store.text(answers(3).get(0), "answer"));
        assertEquals("1", Store.text(answers(3).get(0), "question"));
        assertEquals("5", Store.text(answers(3).get(1), "answer"));
        assertEquals("2", Store.text(answers(3).get(1), "question"));
    }

    /** Posts a survey of the saved survey category in the given row to the business's follower. */
    private void postSurvey(HomeActivity home, int category) {
        // The size is read before posting so that the wait below works for any number of surveys
        // already stored.
        int before = server.store.table("splitts").size();
        FragmentCreateBusinessSplittBinding survey = openForm(home);
        select(survey.spinnerSelectCategory, 1);
        // Splitt type row 3 switches the form to a survey, which loads the saved survey categories
        // into rvCategory.
        select(survey.spinnerSplittType, 3);
        // The three rows are the categories of the three saved questions from setup.
        waitFor("the saved survey categories", () -> survey.rvCategory.getChildCount() == 3);
        ((LayoutAddCategoryBinding) DataBindingUtil.findBinding(survey.rvCategory.getChildAt(category))).cbCategory.performClick();
        survey.tvSelectBusiness.performClick();
        // follow checks that the picker activity is the one started and returns it, so its views
        // can be driven.
        IndividualGroupActivity picker = follow(home, IndividualGroupActivity.class);
        RecyclerView rows = picker.findViewById(R.id.rvIndividualGroup);
        // The business has exactly one follower, so only one row is listed.
        waitFor("the followers", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.ll_row).performClick();
        picker.findViewById(R.id.tvRight).performClick();
        // returnResult delivers the picker's result to the home activity, filling in the recipient
        // before posting.
        returnResult(home, picker);
        select(survey.spinnerSelectReward, 1);
        pickDate(survey.flSelectRewardExpiry);
        survey.etRewardTerms.setText("One per visit");
        survey.btnPost.performClick();
        // The store grows by one row when the post is accepted.
        waitFor("the survey post", () -> server.store.table("splitts").size() == before + 1);
        backToFeed(home);
    }

    /** Waits until the app has the post's reply and is back on the feed. */
    private static void backToFeed(HomeActivity home) {
        // Both conditions are needed: the toast alone could show before the app has switched back
        // to the feed fragment.
        waitFor("the feed after the post", () -> home.getString(R.string.splitt_created_successfully).equals(ShadowToast.getTextOfLatestToast())
                && home.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof BusinessHomeFragment);
        // Clearing the toasts stops the next backToFeed from matching this post's success toast.
        ShadowToast.reset();
    }

    /** The pager of the feed card with the title. */
    private static ViewPager card(FragmentHomeBinding feed, String title) {
        // Searches every adapter position, binding each card as it goes; this does not depend on
        // how the splitts are ordered.
        for (int i = 0; i < feed.rvHomeRecycler.getAdapter().getItemCount(); i++) {
            RowBusinessSplitsBinding card = FeedTestSupport.card(feed, i);
            if (title.contentEquals(card.tvTitle.getText())) {
                return card.viewPager;
            }
        }
        // A missing title fails the test with its name instead of returning null.
        throw new AssertionError("no card " + title);
    }

    private List<JsonObject> answers(int splittId) {
        // Compares splitt_id as an int, so the ids 1–3 from posting order can be passed directly.
        return server.store.where("answers", a -> a.get("splitt_id").getAsInt() == splittId);
    }
}
