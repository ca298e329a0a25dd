/*
 * Seeds an owner with two custom splitts, then uses the analytics cards to change Lunch's timeline
 * to one week, share it, like it and turn its comments off. It then deletes Dinner after
 * confirming. Each step is checked against the server's stored records, toasts or the started
 * share intent. The tap helper finds a bottom menu row by its text and clicks it.
 */
package com.telletia.business.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.FragmentSplittAnalyticsBinding;
import com.telletia.business.databinding.RowBusinessAnalyticsSplitsBinding;
import com.telletia.business.webservices.model.Timeline;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Managing an own splitt from the analytics list. */
public class AnalyticsManageTest extends AnalyticsTestSupport {

    @Test
    public void changesTimelineSharesLikesTurnsCommentsOffAndDeletes() {
        owner();
        JsonObject lunch = custom("Lunch?", "Yes/No", null);
        // Created 7200 s ago, Lunch is older than Dinner (3600 s ago from custom()), so Lunch is
        // row 1 and Dinner row 0; the expiry is only 600 s away.
        lunch.addProperty("_created", NOW - 7200);
        lunch.addProperty("_expires", NOW + 600);
        JsonObject dinner = custom("Dinner?", "Yes/No", null);

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentSplittAnalyticsBinding list = openAnalytics(home);
        RecyclerView rows = list.rvAnalyticsRecycler;
        assertEquals("Lunch?", this.<RowBusinessAnalyticsSplitsBinding>row(rows, 1).tvTitle.getText().toString());

        // Edit: a new answer timeline runs from now.
        RowBusinessAnalyticsSplitsBinding card = row(rows, 1);
        card.ivMenu.performClick();
        tap(ShadowDialog.getLatestDialog(), home.getString(R.string.edit_splitt));
        Dialog timeline = ShadowDialog.getLatestDialog();
        Spinner spinner = timeline.findViewById(R.id.spinnerSelectTime);
        int week = -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if ("1 Week".equals(((Timeline) spinner.getAdapter().getItem(i)).getTimelineValue())) {
                week = i;
            }
        }
        // week stays -1 when no "1 Week" entry exists, and the check also rejects index 0.
        assertTrue("the seeded timelines are offered", week > 0);
        // Picking a row lays it out at once, as a tap on the open spinner does.
        spinner.setSelection(week, false);
        timeline.findViewById(R.id.btnApply).performClick();
        waitFor("the timeline change", () -> "Splitt timeline updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1 Week", lunch.get("timeline_value").getAsString());
        // The new expiry is counted from the change: at least NOW + 604800, compared with NOW +
        // 600 before.
        assertTrue(lunch.get("_expires").getAsLong() >= NOW + 7 * 86400);

        // Share offers the splitt's text to other apps.
        card.ivMenu.performClick();
        tap(ShadowDialog.getLatestDialog(), home.getString(R.string.share));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Share starts a chooser, and the ACTION_SEND intent is carried inside it as EXTRA_INTENT.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains("splitt from owner"));

        // Like, and comments off.
        card.ivLike.performClick();
        // The wait ends once the server stores exactly one like record.
        waitFor("the like", () -> server.store.table("likes").size() == 1);
        assertEquals("1", card.tvLikeCount.getText().toString());
        assertTrue(card.commentSwitch.isChecked());
        card.commentSwitch.performClick();
        // comment_status goes from the "1" set by splitt() to "0" on the stored splitt.
        waitFor("comments off", () -> "0".equals(lunch.get("comment_status").getAsString()));

        // Delete, after confirming.
        RowBusinessAnalyticsSplitsBinding first = row(rows, 0);
        assertEquals("Dinner?", first.tvTitle.getText().toString());
        first.ivMenu.performClick();
        tap(ShadowDialog.getLatestDialog(), home.getString(R.string.delete));
        // The delete only goes through after btnOk is clicked in the confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // The list shrinks from 2 rows to 1.
        waitFor("the delete", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(home.getString(R.string.post_has_been_deleted), ShadowToast.getTextOfLatestToast());
        assertNull(server.store.get("splitts", dinner.get("splitt_id").getAsInt()));
        // Only Dinner's record is removed; Lunch stays in the splitts table.
        assertFalse(server.store.table("splitts").isEmpty());
        // The liked splitt, drawn again in the first row, still shows its like.
        assertTrue(this.<RowBusinessAnalyticsSplitsBinding>row(rows, 0).ivLike.isChecked());
    }

    /** Taps the row of a bottom menu that shows the text. */
    private static void tap(Dialog menu, String text) {
        // The search runs over the whole window of the dialog, so it finds a row by its visible
        // text wherever it sits.
        View row = findText(menu.getWindow().getDecorView(), text);
        // A missing row fails with a message naming the text.
        assertTrue("menu row " + text, row != null);
        row.performClick();
        // Idling the main looper lets the dialog or activity started by the click appear before
        // the caller reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
