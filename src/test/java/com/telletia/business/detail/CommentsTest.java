/*
 * Robolectric tests of the comments screen in its two modes: comments and answers. Each test seeds
 * accounts, a splitt and existing comments or answers straight into the test server's store, then
 * signs in as a second business, Beta. It then reaches the screen, either through the details
 * screen's comment icon or by building the fragment's arguments by hand. Each test checks both the
 * rows the list shows and what the store holds once the screen has posted. Paging is checked by
 * scrolling past the first page and then reading every row's position.
 */
package com.telletia.business.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.FragmentCommentsBinding;
import com.telletia.business.databinding.LayoutViewPostBinding;
import com.telletia.business.databinding.RowNotificationsBinding;
import com.telletia.business.fragment.CommentsFragment;
import com.telletia.business.fragment.SplittDetailsFragment;
import com.telletia.business.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Reading and posting comments, and reading and posting answers. */
public class CommentsTest extends DetailTestSupport {

    /**
     * Inserts the comment straight into the "comments" table, and insert assigns a new comment_id.
     * No notification is written this way, only the row itself. createdAt is in epoch seconds, and
     * callers give distinct times so that the expected order of the rows is fixed.
     */
    private void addComment(JsonObject splitt, JsonObject user, String text, long createdAt) {
        JsonObject comment = new JsonObject();
        comment.addProperty("splitt_id", splitt.get("splitt_id").getAsInt());
        comment.addProperty("user_id", user.get("user_id").getAsInt());
        comment.addProperty("comment", text);
        comment.addProperty("created_at", createdAt);
        server.store.insert("comments", "comment_id", comment);
    }

    /** The text the list's row at the position shows (name: comment). */
    @SuppressWarnings("unchecked")
    private static String rowText(RecyclerView list, int position) {
        // The adapter comes back as a raw type, which is why the unchecked warning is suppressed
        // above.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder is created and bound here, instead of looking one up in the list, so that
        // a row can be read even when it is not laid out on screen (for example row 11 after the
        // list has scrolled).
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // Row layouts are data-binding layouts, so the binding can be recovered from the bound
        // item view.
        RowNotificationsBinding row = DataBindingUtil.getBinding(holder.itemView);
        return row.tvName.getText() + ": " + row.tvNotificationContent.getText();
    }

    /**
     * Reaches the comments screen the way a user does: open the splitt details, wait until the
     * comment icon is shown and the comment count is filled in (that is, the details have loaded),
     * then tap the icon. It waits again until the container holds a CommentsFragment before
     * returning it.
     */
    private CommentsFragment openFromDetails(HomeActivity home, JsonObject splitt) {
        LayoutViewPostBinding details = DataBindingUtil.findBinding(
                openForSplitt(home, new SplittDetailsFragment(), splitt).getView());
        waitFor("details", () -> details.ivComment.getVisibility() == View.VISIBLE
                && details.tvCommentCount.getText().length() > 0);
        details.ivComment.performClick();
        waitFor("comments", () -> current(home) instanceof CommentsFragment);
        return (CommentsFragment) current(home);
    }

    @Test
    public void commentsAreListedAndPostedAndTellThePoster() {
        JsonObject poster = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        addBusiness("Beta Books", "beta@books.test", "secret123");
        JsonObject splitt = addSplitt(poster, 600, "answer_type", "Yes/No", "splitt_description", "Open late?");
        // Epoch seconds, the same unit addSplitt uses, so "now - 120" is two minutes ago.
        long now = System.currentTimeMillis() / 1000;
        addComment(splitt, addConsumer("Cora Diaz", "cora@mail.test"), "Yes please", now - 120);
        addComment(splitt, poster, "Thanks!", now - 60);
        // Beta is signed in, not the poster, so Beta's comment must notify Acme.
        HomeActivity home = loginToHome("beta@books.test", "secret123");

        FragmentCommentsBinding b = DataBindingUtil.findBinding(openFromDetails(home, splitt).getView());
        // The list loads asynchronously, so the checks below only run once both seeded comments
        // are in the adapter.
        waitFor("the list", () -> b.rvComments.getAdapter().getItemCount() == 2);
        assertEquals(home.getString(R.string.comments), home.toolbarBinding.tvTitle.getText().toString());
        // Oldest first, newest at the bottom next to the input.
        assertEquals("Cora Diaz: Yes please", rowText(b.rvComments, 0));
        // Cora's comment is 120 s old and Acme's 60 s, so Acme's comment is row 1.
        assertEquals("Acme Bakery: Thanks!", rowText(b.rvComments, 1));

        // Sending must both append the comment to the list (the count goes from 2 to 3) and clear
        // the input.
        b.etMessage.setText("See you at nine");
        b.ivSend.performClick();
        waitFor("the posted comment", () -> b.rvComments.getAdapter().getItemCount() == 3);
        assertEquals("", b.etMessage.getText().toString());
        assertEquals(3, server.store.table("comments").size());
        // The seeded comments wrote no notifications, so the first one in the table is the one
        // made by this post.
        JsonObject notification = server.store.table("notifications").values().iterator().next();
        assertEquals("comment", notification.get("type").getAsString());
        assertEquals(poster.get("user_id").getAsInt(), notification.get("to_user_id").getAsInt());

        // The details screen now counts three comments.
        LayoutViewPostBinding details = DataBindingUtil.findBinding(
                openForSplitt(home, new SplittDetailsFragment(), splitt).getView());
        // Opening the details again makes them load anew, so the count reflects the comment just
        // posted.
        waitFor("the count", () -> details.tvCommentCount.getText().toString().equals("3"));
    }

    /**
     * The empty input is rejected on the device with a toast; a comment on a splitt the store no
     * longer holds is rejected by the server, and its message is shown as a toast.
     */
    @Test
    public void emptyCommentIsRefusedByTheFormAndGoneSplittByTheServer() {
        JsonObject poster = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        addBusiness("Beta Books", "beta@books.test", "secret123");
        JsonObject splitt = addSplitt(poster, 600, "answer_type", "Yes/No");
        HomeActivity home = loginToHome("beta@books.test", "secret123");

        FragmentCommentsBinding b = DataBindingUtil.findBinding(openFromDetails(home, splitt).getView());
        // An empty list gives no change in count to wait for, so a single row in the "views" table
        // is used as the sign that loading has reached the server.
        waitFor("the empty list", () -> server.store.table("views").size() == 1);
        assertEquals(0, b.rvComments.getAdapter().getItemCount());
        // Sending with nothing typed shows the toast at once, so the check can run right after the
        // click without waiting.
        b.ivSend.performClick();
        assertEquals(home.getString(R.string.please_enter_something), ShadowToast.getTextOfLatestToast());

        // With the splitts table emptied, the comment route answers "Splitt not found". Neither
        // the list nor the comments table may gain a row.
        server.store.table("splitts").clear();
        b.etMessage.setText("Anyone?");
        b.ivSend.performClick();
        waitFor("the refusal", () -> "Splitt not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, b.rvComments.getAdapter().getItemCount());
        assertTrue(server.store.table("comments").isEmpty());
    }

    @Test
    public void answersAreListedAndPostedByAnswerType() {
        JsonObject poster = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject viewer = addBusiness("Beta Books", "beta@books.test", "secret123");
        JsonObject splitt = addSplitt(poster, 600, "answer_type", "Yes/No", "splitt_description", "Fresh daily?");
        addAnswer(splitt, addConsumer("Cora Diaz", "cora@mail.test"), "No");
        HomeActivity home = loginToHome("beta@books.test", "secret123");

        // The answers mode has no entry through the details here, so the arguments are built by
        // hand. Setting "is_from_comment" to false selects answers, and "answer_type" picks which
        // choices are offered.
        CommentsFragment answers = new CommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_comment", false);
        bundle.putString("splitt_id", splitt.get("splitt_id").getAsString());
        bundle.putString("answer_type", "Yes/No");
        answers.setArguments(bundle);
        // Unlike openForSplitt there is no wait here, so the condition below first checks that the
        // view exists before it reads the binding.
        CommonUtils.setFragment(answers, false, home, R.id.flContainer, "Accepted");
        waitFor("the answers", () -> answers.getView() != null
                && ((FragmentCommentsBinding) DataBindingUtil.findBinding(answers.getView())).rvComments.getAdapter().getItemCount() == 1);
        FragmentCommentsBinding b = DataBindingUtil.findBinding(answers.getView());
        assertEquals("Cora Diaz: No", rowText(b.rvComments, 0));
        // For "Yes/No" the radio group replaces the text input.
        assertEquals(View.VISIBLE, b.radGroup2.getVisibility());
        assertEquals(View.GONE, b.etMessage.getVisibility());

        // Checking Yes and sending must store exactly one "Yes" answer for Beta and add it as a
        // second row after Cora's "No".
        b.rbYes.performClick();
        b.ivSend.performClick();
        waitFor("the posted answer", () -> b.rvComments.getAdapter().getItemCount() == 2);
        assertEquals(1, server.store.where("answers", a -> a.get("user_id").getAsInt() == viewer.get("user_id").getAsInt()
                && a.get("answer").getAsString().equals("Yes")).size());
    }

    @Test
    public void laterPagesComeAboveInTimeOrder() {
        JsonObject poster = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        addBusiness("Beta Books", "beta@books.test", "secret123");
        JsonObject splitt = addSplitt(poster, 600, "answer_type", "Yes/No");
        JsonObject cora = addConsumer("Cora Diaz", "cora@mail.test");
        long now = System.currentTimeMillis() / 1000;
        for (int i = 1; i <= 12; i++) {
            // Times run from now-99 for Comment 1 to now-88 for Comment 12, so the comment number
            // matches age order (1 is oldest).
            addComment(splitt, cora, "Comment " + i, now - 100 + i);
        }
        HomeActivity home = loginToHome("beta@books.test", "secret123");

        FragmentCommentsBinding b = DataBindingUtil.findBinding(openFromDetails(home, splitt).getView());
        // At least ten rows form the first page; scrolling far past the end makes the list ask for
        // the next page.
        waitFor("the first page", () -> b.rvComments.getAdapter().getItemCount() >= 10);
        b.rvComments.scrollBy(0, 10000);
        waitFor("the second page", () -> b.rvComments.getAdapter().getItemCount() == 12);
        // Whichever page a row arrived in, the final list must be in time order: index 0 is
        // Comment 1 and index 11 is Comment 12.
        for (int i = 0; i < 12; i++) {
            assertEquals("Cora Diaz: Comment " + (i + 1), rowText(b.rvComments, i));
        }
    }
}
