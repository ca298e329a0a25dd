/*
 * Exercises the business home feed. Splitts are seeded for another business (and in places the
 * user's own), the user logs in, the feed is loaded and its RowBusinessSplitsBinding cards are
 * acted on. Each result is checked both on screen and in the rows the test server stored. Cards
 * are listed newest first, so the splitt seeded last sits at position 0. rows filters a table by a
 * splitt's id. inLatestDialog and tapInLatestDialog idle the main looper briefly so that a dialog
 * opened by the previous click is present before its views are looked up.
 */
package com.telletia.business.feed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.CreateGroupActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.FragmentHomeBinding;
import com.telletia.business.databinding.RowBusinessSplitsBinding;
import com.telletia.business.fragment.CommentsFragment;
import com.telletia.business.fragment.CompanyProfileFragment;
import com.telletia.business.fragment.LikesFragment;
import com.telletia.business.fragment.ProfileFragment;
import com.telletia.business.fragment.SplittDetailsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.Store;

/** What a feed card offers: like, answers of every kind, delete, report, share and its links. */
public class CardActionsTest extends FeedTestSupport {

    private List<JsonObject> rows(String table, JsonObject splitt) {
        // Both ids are compared as ints, so a splitt_id stored as a string or a number matches
        // alike.
        return server.store.where(table, x -> x.get("splitt_id").getAsInt() == id(splitt, "splitt_id"));
    }

    private static View inLatestDialog(int id) {
        // A click that opens a dialog only shows it after main-looper work runs. Without this
        // idle, getLatestDialog could still be the previous dialog.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Returns null when the latest dialog has no view with that id; the survey thanks wait
        // relies on this.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void tapInLatestDialog(String text) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Looks up the option by its visible text anywhere in the dialog's window, so it works
        // whatever list or layout holds the menu items.
        findText(dialog.getWindow().getDecorView(), text).performClick();
        // The second idle lets whatever the tap starts (a confirm dialog, a share chooser) appear
        // before the caller looks for it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void likeAndAnswerYesNoMultipleChoiceAndPhotoCards() {
        addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject other = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        // An empty answer type plus four media URLs makes a photo splitt whose answers are picked
        // by image.
        JsonObject photo = splitt(other, "Which logo?", "");
        for (String slot : new String[]{"one", "two", "three", "four"}) {
            photo.addProperty("splitt_media_" + slot, server.rootUrl() + "files/logo_" + slot + ".png");
        }
        JsonObject choice = splitt(other, "Best day?", "Multiple Choice  (A,B,C,D)");
        choice.addProperty("answer_A", "Monday");
        choice.addProperty("answer_B", "Friday");
        JsonObject yesNo = splitt(other, "Open on Sunday?", "Yes/No");

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentHomeBinding feed = loadedFeed(home);
        // Card 0 is "Open on Sunday?", the yes/no splitt seeded last; choice is card 1 and photo
        // card 2.
        RowBusinessSplitsBinding card = card(feed, 0);
        card.ivLike.performClick();
        waitFor("the like", () -> rows("likes", yesNo).size() == 1);
        assertEquals("1", card.tvLikeCount.getText().toString());
        // The like also stores one notification addressed to the splitt's owner.
        assertEquals(1, server.store.where("notifications", n -> n.get("to_user_id").getAsInt() == id(other, "user_id")).size());
        // Scrolled away and back, the card still shows the like; the next tap takes it back.
        feed.rvHomeRecycler.getAdapter().notifyItemChanged(0);
        // The binding is fetched again after notifyItemChanged, because the old one may no longer
        // be the row on screen.
        RowBusinessSplitsBinding again = card(feed, 0);
        // The like state is rebound from the card's data, not kept from the earlier tap.
        assertTrue(again.ivLike.isChecked());
        assertEquals("1", again.tvLikeCount.getText().toString());
        again.ivLike.performClick();
        waitFor("the unlike", () -> rows("likes", yesNo).isEmpty());
        assertEquals("0", again.tvLikeCount.getText().toString());

        // Each row holds the card position, the option view in the answer dialog, the splitt, and
        // the answer the server should store. For example, the third image (rbImage3) is stored as
        // "C".
        Object[][] answers = {{0, R.id.rbYes, yesNo, home.getString(R.string.yes_small)},
                {1, R.id.rbBLatest, choice, "B"}, {2, R.id.rbImage3, photo, "C"}};
        for (Object[] answer : answers) {
            RowBusinessSplitsBinding row = card(feed, (int) answer[0]);
            // Tapping the answer area opens the answer dialog that the following lookups search.
            row.llAnswer.performClick();
            // Submitting with nothing selected only shows a toast; the rows check further down
            // proves nothing was sent then.
            inLatestDialog(R.id.btnSubmit).performClick();
            assertEquals(home.getString(R.string.please_select_one_option), ShadowToast.getTextOfLatestToast());
            inLatestDialog((int) answer[1]).performClick();
            inLatestDialog(R.id.btnSubmit).performClick();
            waitFor("the answer " + answer[3], () -> rows("answers", (JsonObject) answer[2]).size() == 1);
            assertEquals(answer[3], Store.text(rows("answers", (JsonObject) answer[2]).get(0), "answer"));
            // The card's answer count updates from the reply, so the test waits for it rather than
            // reading it at once.
            waitFor("the answer count", () -> "1".equals(row.tvAnswersCount.getText().toString()));
            // The reply dialog must be closed before the next card is answered, or the next
            // inLatestDialog would search this dialog.
            inLatestDialog(R.id.btnOk).performClick();
        }
    }

    @Test
    public void proAndSurveyCardsAreAnsweredByDoubleTaps() {
        addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject other = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        // A null answer type with "type" = "survey" makes a survey card. Its survey_one list holds
        // two questions, each offering Yes and No.
        JsonObject survey = splitt(other, "Our service", null);
        survey.addProperty("type", "survey");
        survey.addProperty("is_yes_no", "1");
        survey.addProperty("is_anonymous_pro", "1");
        JsonArray questions = new JsonArray();
        for (int q = 1; q <= 2; q++) {
            JsonObject question = new JsonObject();
            question.addProperty("question_type", q);
            question.addProperty("survey_question", "Survey question " + q);
            question.addProperty("Yes", "Yes");
            question.addProperty("No", "No");
            questions.add(question);
        }
        survey.add("survey_one", questions);
        // The pro card asks question_title first. Yes leads to question_one, with answer_ay and
        // answer_by, and No leads to question_two, with answer_an.
        JsonObject pro = splitt(other, "Pro question", null);
        pro.addProperty("type", "pro");
        pro.addProperty("question_title", "Did you visit us?");
        pro.addProperty("question_one", "What did you like?");
        pro.addProperty("answer_ay", "Food");
        pro.addProperty("answer_by", "Staff");
        pro.addProperty("question_two", "Why not?");
        pro.addProperty("answer_an", "Too far");

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentHomeBinding feed = loadedFeed(home);
        // The pro splitt was seeded last, so it is card 0 and the survey card 1.
        ViewPager proPager = card(feed, 0).viewPager;
        // doubleTapPage double-taps the pager on the given page and its shown text; here it picks
        // "Yes" on page 1, the title question.
        doubleTapPage(proPager, 1, "Yes");
        // Choosing a branch stores one option_times row before any answer is stored.
        waitFor("the option time", () -> rows("option_times", pro).size() == 1);
        // The pager grows to five pages once the Yes branch is chosen, so page 2 then holds
        // question_one's options.
        waitFor("the Yes branch", () -> proPager.getAdapter().getCount() == 5);
        doubleTapPage(proPager, 2, "Staff");
        waitFor("the pro answer", () -> rows("answers", pro).size() == 1);
        // "Staff" is answer_by, so it is stored as "B", under the question "Yes", the branch it
        // came from.
        assertEquals("B", Store.text(rows("answers", pro).get(0), "answer"));
        assertEquals("Yes", Store.text(rows("answers", pro).get(0), "question"));
        // waitFor polls until the thanks dialog has its OK button, since inLatestDialog returns
        // null until then.
        waitFor("the thanks", () -> inLatestDialog(R.id.btnOk) != null);
        inLatestDialog(R.id.btnOk).performClick();

        ViewPager surveyPager = card(feed, 1).viewPager;
        // "No" on page 2 answers survey question 1; it is stored below as answer "2".
        doubleTapPage(surveyPager, 2, "No");
        // Asked first whether to answer anonymously; question two shows once that is answered.
        inLatestDialog(R.id.btnOk).performClick();
        waitFor("the first survey answer", () -> rows("answers", survey).size() == 1);
        assertEquals("2", Store.text(rows("answers", survey).get(0), "answer"));
        assertEquals("1", Store.text(rows("answers", survey).get(0), "question"));
        assertEquals("1", Store.text(rows("answers", survey).get(0), "is_anonymous"));
        // Idling a second lets the survey move on to its next question before the pager is
        // searched.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        card(feed, 1); // laid out again, as the next frame would
        // Only the unanswered question stays: question 2 is now on page 1, and question 1 is gone.
        assertTrue(findText(surveyPager, "Survey question 2") != null);
        assertTrue(findText(surveyPager, "Survey question 1") == null);
        doubleTapPage(surveyPager, 1, "Yes");
        waitFor("the second survey answer", () -> rows("answers", survey).size() == 2);
        // "Yes" is stored as "1", against question "2".
        assertEquals("1", Store.text(rows("answers", survey).get(1), "answer"));
        assertEquals("2", Store.text(rows("answers", survey).get(1), "question"));
        // Every question is answered: a further double tap sends nothing.
        doubleTapPage(surveyPager, 1, "Yes");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The answer count stays at two after the extra double tap.
        assertEquals(2, rows("answers", survey).size());
    }

    @Test
    public void doubleTapAnswersTheTappedCardWithItsShownOption() {
        addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject other = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        // The splitt seeded last, "Best month?", is card 0, so "Best day?" is card 1, as the title
        // check confirms.
        JsonObject[] choices = {splitt(other, "Best day?", "Multiple Choice  (A,B,C,D)"),
                splitt(other, "Best month?", "Multiple Choice  (A,B,C,D)")};
        for (JsonObject choice : choices) {
            for (String letter : new String[]{"A", "B", "C", "D"}) {
                choice.addProperty("answer_" + letter, "Option " + letter);
            }
        }

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentHomeBinding feed = loadedFeed(home);
        // the first card's pager moves too, so a detector or page shared between cards would show
        card(feed, 0).viewPager.setCurrentItem(2, false);
        RowBusinessSplitsBinding second = card(feed, 1);
        assertEquals("Best day?", second.tvTitle.getText().toString());
        // Page 3 shows choice C as "C :Option C"; double-tapping it must store "C" for the card
        // tapped, whatever page card 0 shows.
        doubleTapPage(second.viewPager, 3, "C :Option C");
        waitFor("the answer", () -> rows("answers", choices[0]).size() == 1);
        assertEquals("C", Store.text(rows("answers", choices[0]).get(0), "answer"));
        // The card whose pager was moved gets no answer.
        assertTrue(rows("answers", choices[1]).isEmpty());
    }

    @Test
    public void proDoubleTapAnswersWithItsOwnShownPage() {
        addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject other = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        JsonObject choice = splitt(other, "Best day?", "Multiple Choice  (A,B,C,D)");
        for (String letter : new String[]{"A", "B", "C", "D"}) {
            choice.addProperty("answer_" + letter, "Option " + letter);
        }
        JsonObject pro = splitt(other, "Pro question", null);
        pro.addProperty("type", "pro");
        pro.addProperty("question_title", "Did you visit us?");
        pro.addProperty("question_one", "What did you like?");
        pro.addProperty("answer_ay", "Food");
        pro.addProperty("answer_by", "Staff");

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentHomeBinding feed = loadedFeed(home);
        // The pro splitt was seeded last, so it is card 0, and the multiple-choice card is card 1.
        ViewPager choicePager = card(feed, 1).viewPager;
        ViewPager proPager = card(feed, 0).viewPager;
        doubleTapPage(proPager, 1, "Yes");
        waitFor("the Yes branch", () -> proPager.getAdapter().getCount() == 5);
        // The pro pager is put on page 2, where question_one's options sit once the Yes branch has
        // opened.
        proPager.setCurrentItem(2, false);
        // the custom card's pager moves last, so a page shared between cards would read 4 ("D")
        choicePager.setCurrentItem(4, false);
        doubleTapPage(proPager, 2, "Staff");
        waitFor("the pro answer", () -> rows("answers", pro).size() == 1);
        // "Staff" on the pro card's own page 2 gives "B", not the "D" that the other card's page 4
        // would give.
        assertEquals("B", Store.text(rows("answers", pro).get(0), "answer"));
        assertEquals("Yes", Store.text(rows("answers", pro).get(0), "question"));
        // The multiple-choice card, which was only scrolled, stores no answer.
        assertTrue(rows("answers", choice).isEmpty());
    }

    @Test
    public void menuDeletesOwnSplittReportsAndSharesOthers() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject other = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        JsonObject theirs = splitt(other, "Their question", "Yes/No");
        JsonObject mine = splitt(me, "My question", "Yes/No");

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentHomeBinding feed = loadedFeed(home);
        // Card 0 is the user's own splitt, seeded last, so its menu offers delete.
        card(feed, 0).ivMenu.performClick();
        // Delete first asks for confirmation; only the OK in that second dialog sends the request.
        tapInLatestDialog(home.getString(R.string.delete));
        inLatestDialog(R.id.btnOk).performClick();
        waitFor("the delete", () -> server.store.get("splitts", id(mine, "splitt_id")) == null);
        assertEquals(home.getString(R.string.post_has_been_deleted), ShadowToast.getTextOfLatestToast());
        // The deleted card leaves the list at once, leaving only the other business's splitt.
        assertEquals(1, feed.rvHomeRecycler.getAdapter().getItemCount());
        assertEquals("Their question", card(feed, 0).tvTitle.getText().toString());

        card(feed, 0).ivMenu.performClick();
        // Share starts a chooser whose wrapped Intent carries the text to share.
        tapInLatestDialog(home.getString(R.string.share));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("You just received a splitt from"));
        // No menu is reopened here: after share, the same menu is still the latest dialog, so
        // report is tapped in it.
        tapInLatestDialog(home.getString(R.string.report_as_inappropriate));
        inLatestDialog(R.id.btnOk).performClick();
        waitFor("the report", () -> rows("reports", theirs).size() == 1);
        // showedToast looks through every toast shown, so it finds the toast shown on tapping even
        // if a later one followed.
        assertTrue(ShadowToast.showedToast(home.getString(R.string.post_has_been_reported_as_inappropriate)));
        // The server's reply brings its own toast text afterwards, so the test waits for it as the
        // latest.
        waitFor("the reply's toast", () -> "Splitt reported as inappropriate.".equals(ShadowToast.getTextOfLatestToast()));

        feed.tvAll.performClick();
        loadedFeed(home);
        // With the user's own splitt deleted and the other reported, the "All" tab has no card and
        // shows its empty message.
        assertEquals(View.VISIBLE, feed.tvNoSplitt.getVisibility());
    }

    @Test
    public void cardLinksOpenLikesCommentsDetailsProfilesAndAddGroup() {
        addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject company = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        JsonObject person = addBusiness("Pat Doe", "pat@doe.test", "secret123");
        // role_type "2" marks this account so that its picture opens ProfileFragment rather than
        // CompanyProfileFragment.
        person.addProperty("role_type", "2");
        splitt(company, "Company question", "Yes/No");
        splitt(person, "Person question", "Yes/No");

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentHomeBinding feed = loadedFeed(home);
        // Each row is a card position, the view to tap and the fragment that must then fill
        // flContainer. Card 1 is the company's splitt and card 0 the person's, since the person's
        // was seeded last.
        Object[][] links = {{1, R.id.tvLikeCount, LikesFragment.class}, {1, R.id.llComment, CommentsFragment.class},
                {1, R.id.llView, SplittDetailsFragment.class}, {1, R.id.ivProfilePic, CompanyProfileFragment.class},
                {0, R.id.ivProfilePic, ProfileFragment.class}};
        for (Object[] link : links) {
            // The view is found by id from the card's root, because the ids come from the table,
            // not from binding fields.
            card(feed, (int) link[0]).getRoot().findViewById((int) link[1]).performClick();
            waitFor(((Class<?>) link[2]).getSimpleName(),
                    () -> ((Class<?>) link[2]).isInstance(home.getSupportFragmentManager().findFragmentById(R.id.flContainer)));
            // the screen's reply arrives (its progress dialog closes) before Back is pressed
            waitFor("the screen's data", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
            if (link[1].equals(R.id.ivProfilePic)) {
                // A profile screen gets the poster's user_id as a string argument, the company's
                // for card 1 and the person's for card 0.
                assertEquals(String.valueOf(id((int) link[0] == 1 ? company : person, "user_id")),
                        home.getSupportFragmentManager().findFragmentById(R.id.flContainer).getArguments().getString("user_id"));
            }
            // Back pops the opened screen, and the feed fragment must be visible again before the
            // next link.
            home.onBackPressed();
            waitFor("the feed again", () -> homeFragment(home) != null && homeFragment(home).isVisible());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            // The binding is fetched again, because the feed's views may have been rebuilt on
            // returning.
            feed = loadedFeed(home);
        }

        // The group tab is what shows the add-group button.
        feed.tvGroup.performClick();
        loadedFeed(home);
        assertEquals(View.VISIBLE, feed.ivAddGroup.getVisibility());
        feed.ivAddGroup.performClick();
        // nextAppIntent returns the next activity Intent the app started, here the one from the
        // add-group tap.
        Intent next = nextAppIntent(home);
        assertEquals(CreateGroupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("business", next.getStringExtra("type"));
    }
}
