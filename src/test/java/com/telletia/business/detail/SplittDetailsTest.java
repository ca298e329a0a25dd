/*
 * Seeds businesses and splitts in the test server's store, logs in as a second business and opens
 * SplittDetailsFragment for one splitt through openForSplitt. It then reads the screen through its
 * data binding and polls with waitFor until asynchronous replies land. One test covers a live
 * yes/no splitt: its details, its ticking countdown, the view it records, an answer that is stored
 * and shown as the current decision on reopening. Another covers an ended multiple-choice video
 * splitt, whose final decision is the majority answer and which refuses new answers. The last two
 * cover a submit with no choice, refused on the device, and an expired session that sends the user
 * back to login.
 */
package com.telletia.business.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.databinding.LayoutViewPostBinding;
import com.telletia.business.fragment.SplittDetailsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** One splitt's details, its countdown and final decision, and answering it. */
public class SplittDetailsTest extends DetailTestSupport {

    /**
     * Only valid once the fragment's view exists, so it is called after openForSplitt has attached
     * the fragment.
     */
    private static LayoutViewPostBinding binding(SplittDetailsFragment fragment) {
        return DataBindingUtil.findBinding(fragment.getView());
    }

    @Test
    public void yesNoSplittShowsDetailsAndCountsDown() {
        JsonObject poster = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        addBusiness("Beta Books", "beta@books.test", "secret123");
        // An offset of 3600 leaves one hour to run, which is why the counter reads "00:59:" once
        // two seconds have passed.
        JsonObject splitt = addSplitt(poster, 3600, "answer_type", "Yes/No",
                "splitt_description", "Open on Sundays?", "reward", "Free coffee");
        HomeActivity home = loginToHome("beta@books.test", "secret123");

        // The poster's business is not the one logged in, so the screen is seen as a viewer who
        // may answer.
        SplittDetailsFragment details = openForSplitt(home, new SplittDetailsFragment(), splitt);
        LayoutViewPostBinding b = binding(details);
        // The description filling in marks the details reply as bound; the checks below read
        // fields set from that same reply.
        waitFor("details", () -> b.tvDescription.getText().toString().equals("Open on Sundays?"));

        assertEquals("Free coffee", b.tvTitle.getText().toString());
        assertEquals("Food", b.tvCategory.getText().toString());
        // A "Yes/No" answer type shows the yes/no radio group and hides the A–D group.
        assertEquals(View.VISIBLE, b.radioGroupYesNo.getVisibility());
        assertEquals(View.GONE, b.llRadioGroupABCDLatest.getVisibility());
        assertEquals("0", b.tvCommentCount.getText().toString());
        // Advancing the main looper clock by two seconds lets the countdown tick, so the counter
        // has moved from 01:00:00 into 00:59:5x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(b.tvTimeLeftCounter.getText().toString().startsWith("00:59:"));
        // The details screen counts as a view of the splitt.
        assertEquals(1, server.store.table("views").size());

        // The radio choice must be made before submit; the empty-choice test shows submit alone is
        // refused.
        b.rbYes.performClick();
        b.btnSubmit.performClick();
        // The answer is finished only when the reply dialog has its OK button, and by then the
        // answer row is stored.
        waitFor("the answer reply", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null);
        // The answers table was empty before, so its single row is this viewer's answer.
        JsonObject answer = server.store.table("answers").values().iterator().next();
        assertEquals("Yes", answer.get("answer").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // Idling after OK lets the dialog's dismissal and any queued work run before the screen is
        // opened again.
        shadowOf(Looper.getMainLooper()).idle();

        // Opened again, the screen shows the user's answer as the current decision.
        SplittDetailsFragment again = openForSplitt(home, new SplittDetailsFragment(), splitt);
        LayoutViewPostBinding b2 = binding(again);
        waitFor("details again", () -> b2.tvCurrentOrFinalSplittDecisionValue.getText().toString().equals("Yes"));
        // While the splitt still runs, the title reads as the current decision, not the final one.
        assertEquals(home.getString(R.string.current_splitt_decision), b2.tvCurrentOrFinalSplittDecisionTitle.getText().toString());
    }

    @Test
    public void endedVideoSplittShowsFinalDecisionAndRefusesAnswer() {
        JsonObject poster = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject viewer = addBusiness("Beta Books", "beta@books.test", "secret123");
        // An offset of -60 puts the end a minute in the past. answer_C is an empty string, and
        // that is what hides its row further down.
        JsonObject splitt = addSplitt(poster, -60, "answer_type", "Multiple Choice  (A,B,C,D)",
                "answer_A", "Bread", "answer_B", "Cake", "answer_C", "", "splitt_description", "Best seller?",
                "splitt_type", "Video", "banner_media", server.rootUrl() + "files/clip.mp4");
        // Two of the three seeded answers are "B", so the final decision shown is "B".
        addAnswer(splitt, addConsumer("Cora", "cora@mail.test"), "B");
        addAnswer(splitt, addConsumer("Dan", "dan@mail.test"), "A");
        addAnswer(splitt, addConsumer("Eve", "eve@mail.test"), "B");
        HomeActivity home = loginToHome("beta@books.test", "secret123");

        LayoutViewPostBinding b = binding(openForSplitt(home, new SplittDetailsFragment(), splitt));
        // The final-decision title appears only once the countdown sees that no time is left, so
        // the test waits for it rather than asserting at once.
        waitFor("the countdown to end", () -> b.tvCurrentOrFinalSplittDecisionTitle.getText().toString()
                .equals(home.getString(R.string.final_splitt_decision)));
        assertEquals("B", b.tvCurrentOrFinalSplittDecisionValue.getText().toString());
        assertEquals(View.VISIBLE, b.flVideo.getVisibility());
        // For a "Video" splitt the video frame is shown and the text description is kept invisible
        // but still laid out.
        assertEquals(View.INVISIBLE, b.tvDescription.getVisibility());
        assertEquals(home.getString(R.string.no_time_left), b.tvTimeLeftCounter.getText().toString());
        assertEquals("Bread", b.tvAnswerA.getText().toString());
        assertEquals(View.VISIBLE, b.llAnswerB.getVisibility());
        // A choice with empty text is hidden, while A and B, which have text, stay visible.
        assertEquals(View.GONE, b.llAnswerC.getVisibility());

        b.rbALatest.performClick();
        b.btnSubmit.performClick();
        // The submit reaches the server; the refusal is the toast text that arrives afterwards.
        waitFor("the refusal", () -> "The time to answer this splitt is over.".equals(ShadowToast.getTextOfLatestToast()));
        // Filtered by the viewer's user_id, because the three seeded consumer answers are also in
        // the table.
        assertEquals(0, server.store.where("answers", a -> a.get("user_id").getAsInt() == viewer.get("user_id").getAsInt()).size());
    }

    @Test
    public void submitWithoutChoiceIsRefusedByTheForm() {
        JsonObject poster = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        addBusiness("Beta Books", "beta@books.test", "secret123");
        JsonObject splitt = addSplitt(poster, 600, "answer_type", "Yes/No", "splitt_description", "Open late?");
        HomeActivity home = loginToHome("beta@books.test", "secret123");

        LayoutViewPostBinding b = binding(openForSplitt(home, new SplittDetailsFragment(), splitt));
        waitFor("details", () -> b.tvDescription.getText().toString().equals("Open late?"));
        // There is no waitFor here: the toast is checked straight after the click, so the refusal
        // happens before any request.
        b.btnSubmit.performClick();
        assertEquals(home.getString(R.string.select_one_option), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("answers").isEmpty());
    }

    @Test
    public void expiredSessionOnDetailsReturnsToLogin() {
        JsonObject poster = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        addBusiness("Beta Books", "beta@books.test", "secret123");
        JsonObject splitt = addSplitt(poster, 600, "answer_type", "Yes/No");
        HomeActivity home = loginToHome("beta@books.test", "secret123");
        // The session is expired after login but before the screen loads, so the details request
        // is the first to meet it.
        expireSession();

        openForSplitt(home, new SplittDetailsFragment(), splitt);
        // follow checks that LoginActivity is the next started activity, and the home activity
        // must then be finishing.
        follow(home, LoginActivity.class);
        assertTrue(home.isFinishing());
    }
}
