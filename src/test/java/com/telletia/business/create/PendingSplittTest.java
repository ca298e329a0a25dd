/*
 * Robolectric checks that a splitt posted with a future date is stored as a future splitt, then
 * edited from the business settings. The business creates the splitt and sends it privately to its
 * two followers. The test then walks from the company profile through settings to the pending list
 * and opens the editor from the single row. There it changes only the description and confirms
 * that the update keeps the answer type, reward and recipients. Each step waits on toasts, child
 * counts or loaded spinners, because the screens fill in from the server's store asynchronously.
 */
package com.telletia.business.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.BusinessSettingsActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.PendingSplittsActivity;
import com.telletia.business.activity.SplittEditActivity;
import com.telletia.business.databinding.ActivityPendingSplittsBinding;
import com.telletia.business.databinding.ActivitySplittEditBinding;
import com.telletia.business.databinding.FragmentCreateBusinessSplittBinding;
import com.telletia.business.databinding.RowPendingSplitsBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Store;

/** Future splitts wait in "Pending splitts" (settings), where they can be edited. */
public class PendingSplittTest extends SplittFormSupport {

    @Test
    public void aFutureSplittIsListedAsPendingAndCanBeEdited() {
        JsonObject me = business();
        JsonObject fanOne = consumer("Fan One", "40.0", "-74.0");
        JsonObject fanTwo = consumer("Fan Two", "40.0", "-74.0");
        // This consumer does not follow the business, so the recipients check at the end shows
        // that only the two picked followers got the splitt.
        consumer("Stranger", "40.0", "-74.0");
        follows(fanOne, me);
        follows(fanTwo, me);
        reward(me, "Free coffee");
        // These credentials are the ones business() registers.
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentCreateBusinessSplittBinding form = openForm(home);
        select(form.spinnerSelectCategory, 1);
        form.rbFutureYes.performClick();
        pickDate(form.flSelectDate);
        // Timeline position 4 is the row that later shows as "24 Hours" on the pending row.
        select(form.spinnerSelectTimeline, 4);
        select(form.spinnerSelectTextVideo, 1);
        form.etDescription.setText("Which pie for the fair?");
        select(form.spinnerAnswerType, 1);
        // This switches the splitt to private and picks the first two rows of the follower screen,
        // which are the two followers.
        pickFollowers(home, form, 2);
        select(form.spinnerSelectReward, 1);
        pickDate(form.flSelectRewardExpiry);
        form.etRewardTerms.setText("One per visit");
        form.btnPost.performClick();
        waitFor("the post", () -> home.getString(R.string.splitt_created_successfully).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject splitt = onlySplitt();
        // pickDate set a day next month, so the splitt is flagged future and its _created time in
        // seconds lies after now (milliseconds divided by 1000).
        assertEquals(1, splitt.get("future_splitt").getAsInt());
        assertTrue(splitt.get("_created").getAsLong() > System.currentTimeMillis() / 1000);

        home.findViewById(R.id.llCompanyProfile).performClick();
        // Running the main looper lets the profile screen settle before its right-hand icon is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ivRight).performClick();
        BusinessSettingsActivity settings = follow(home, BusinessSettingsActivity.class);
        settings.findViewById(R.id.llPendingSplitts).performClick();
        PendingSplittsActivity pending = follow(settings, PendingSplittsActivity.class);
        ActivityPendingSplittsBinding list = DataBindingUtil.findBinding(pending.findViewById(R.id.rvMySplitts));
        // One row is expected because the store holds just the splitt posted above.
        waitFor("the pending splitt", () -> list.rvMySplitts.getChildCount() == 1);
        RowPendingSplitsBinding row = DataBindingUtil.findBinding(list.rvMySplitts.getChildAt(0));
        assertEquals("24 Hours", row.tvTimeForVoteValue.getText().toString());
        row.ivEdit.performClick();

        SplittEditActivity editor;
        // The stand-in answers once the screen has drawn its first frame, as over a real network.
        synchronized (server.store) {
            editor = follow(pending, SplittEditActivity.class);
        }
        ActivitySplittEditBinding edit = DataBindingUtil.findBinding(editor.findViewById(R.id.btnUpdate));
        // Both conditions are needed because the splitt and the category locations load
        // separately, and the category must be selectable before updating.
        waitFor("the splitt and the locations", () -> "Which pie for the fair?".equals(edit.etDescription.getText().toString())
                && count(edit.spinnerSelectCategory) > 1);
        assertEquals("Free coffee", edit.tvRewardText.getText().toString());
        assertEquals("2 Followers selected", edit.tvSelectBusinessIndividual.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        edit.etDescription.setText("Which pie for the autumn fair?");
        edit.btnUpdate.performClick();
        // Changing only the description is refused, because the loaded location is not
        // preselected.
        assertEquals(editor.getString(R.string.please_select_splitt_category), ShadowToast.getTextOfLatestToast());
        // The loaded location is not among the splitt's fields and is chosen again; the loaded
        // answer type stays selected when Text is shown.
        select(edit.spinnerSelectCategory, 1);
        edit.btnUpdate.performClick();
        waitFor("the update", () -> "Splitt updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // Handing the editor's result back makes the pending list reload, which the final wait
        // relies on.
        returnResult(pending, editor);

        assertEquals("Which pie for the autumn fair?", Store.text(splitt, "splitt_description"));
        // The answer type, reward and recipients are unchanged, which shows the edit kept fields
        // it did not touch.
        assertEquals("Yes/No", Store.text(splitt, "answer_type"));
        assertEquals("Free coffee", Store.text(splitt, "reward"));
        assertEquals(ids(fanOne, fanTwo), splitt.get("_recipients"));
        waitFor("the reloaded list", () -> shows(pending, "Which pie for the autumn fair?"));
    }
}
