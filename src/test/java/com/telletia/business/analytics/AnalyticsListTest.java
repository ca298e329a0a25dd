/*
 * Seeds a business with eleven recent custom splitts, one expired custom splitt, two pro splitts,
 * a survey and a splitt owned by another business, then drives the owner's analytics list. The
 * test checks scroll paging, tab switches, the pro category filter, the expired and date filters,
 * and the switch to the text layout. The helpers find the newest dialog holding a view, pick today
 * in a date dialog and read every card title, scrolling back to the top afterwards.
 */
package com.telletia.business.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.FragmentSplittAnalyticsBinding;
import com.telletia.business.databinding.RowBusinessAnalyticsSplitsBinding;
import com.telletia.business.databinding.LayoutAddCategoryBinding;
import com.telletia.business.databinding.RowProSplittTextBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The analytics list of the business's own splitts by tab, paged, filtered, as cards or text. */
public class AnalyticsListTest extends AnalyticsTestSupport {

    @Test
    public void listsOwnSplittsByTabPagedFilteredAndAsText() {
        // owner() has to run first, because splitt() reads the owner's user_id.
        owner();
        for (int i = 1; i <= 11; i++) {
            // secondsAgo of 3600 - i makes higher numbers newer: Custom 11 is 3589 s old and
            // Custom 1 is 3599 s old, so newest first runs Custom 11 down to Custom 1.
            splitt("custom", "Custom " + i, 3600 - i, new JsonObject[0]);
        }
        JsonObject old = splitt("custom", "Last week", 7 * 86400);
        // Expiry is set 5 days back, so this is the only expired custom splitt, and being the
        // oldest it sorts last.
        old.addProperty("_expires", NOW - 5 * 86400);
        pro("Pro question", "Why?", "Why not?", new String[]{"a", "b", "c", "d"}, new String[]{"e", "f", "g", "h"});
        // This pro splitt moves to category "3", while the other keeps the "7" set by pro(), so
        // only this one matches the Pricing filter below.
        pro("Price question", "Why?", "Why not?", new String[]{"a", "b", "c", "d"}, new String[]{"e", "f", "g", "h"})
                .addProperty("_pro_category_id", "3");
        survey("Survey question", "5", new String[]{"Clean?"});
        JsonObject other = addBusiness("Other Shop", "other@shop.test", "pw");
        JsonObject foreign = splitt("custom", "Not mine", 60);
        // Moving the splitt to the other business keeps it out of the owner's list, which is why
        // the custom total below is 12 (11 recent plus Last week) and not 13.
        foreign.addProperty("user_id", other.get("user_id").getAsInt());

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentSplittAnalyticsBinding list = openAnalytics(home);

        // Newest first, ten a page; the next page comes as the list is scrolled.
        RecyclerView rows = list.rvAnalyticsRecycler;
        // 12 custom splitts fit on two pages, 10 on the first and 2 on the second.
        assertEquals(10, rows.getAdapter().getItemCount());
        waitFor("page 2", () -> {
            // Scrolling sits inside the retried check, because the next page is only requested
            // when the laid-out list reaches its end.
            scrollToEnd(rows);
            return rows.getAdapter().getItemCount() == 12;
        });
        List<String> titles = titles(rows);
        assertEquals("Custom 11", titles.get(0));
        assertEquals("Custom 1", titles.get(10));
        assertEquals("Last week", titles.get(11));

        list.tvProSplitts.performClick();
        waitFor("the pro tab", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("[Price question, Pro question]", titles(rows).toString());
        // The pro tab's filter also offers the pro categories.
        home.toolbarBinding.ivLeft.performClick();
        // dialogWith is used here instead of the latest dialog, because a progress dialog may be
        // shown after the category dialog.
        Dialog categories = dialogWith(R.id.rvCategory);
        RecyclerView offered = categories.findViewById(R.id.rvCategory);
        waitFor("the pro categories", () -> offered.getAdapter().getItemCount() == 4);
        // Of the 4 offered categories, the third row (index 2) is expected to be Pricing.
        LayoutAddCategoryBinding pricing = row(offered, 2);
        assertEquals("Pricing", pricing.cbCategory.getText().toString());
        pricing.cbCategory.performClick();
        categories.findViewById(R.id.btnApply).performClick();
        waitFor("the pricing splitts", () -> titles(rows).toString().equals("[Price question]"));
        list.tvProSurveys.performClick();
        waitFor("the survey tab", () -> titles(rows).toString().equals("[Survey question]"));

        // Filter: expired only, then splitts made from today to today.
        list.tvCustomSplitts.performClick();
        // Coming back to the custom tab reloads the unfiltered first page of 10.
        waitFor("the custom tab", () -> rows.getAdapter().getItemCount() == 10);
        home.toolbarBinding.ivLeft.performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((CheckBox) filter.findViewById(R.id.cb_expired)).performClick();
        filter.findViewById(R.id.btnApply).performClick();
        waitFor("expired splitts", () -> titles(rows).toString().equals("[Last week]"));

        home.toolbarBinding.ivLeft.performClick();
        filter = ShadowDialog.getLatestDialog();
        ((CheckBox) filter.findViewById(R.id.cb_expired)).performClick();
        pickToday(filter, R.id.tvFrom);
        pickToday(filter, R.id.tvTo);
        filter.findViewById(R.id.btnApply).performClick();
        waitFor("today's splitts", () -> {
            scrollToEnd(rows);
            // 11 means every custom splitt created within the last hour; Last week, created 7 days
            // ago, falls outside today.
            return rows.getAdapter().getItemCount() == 11;
        });
        assertEquals(false, titles(rows).contains("Last week"));

        // The glasses switch to the text list of the same splitts.
        home.toolbarBinding.ivRight.performClick();
        // After the switch, row 0 binds the text row layout instead of the card layout.
        RowProSplittTextBinding text = row(rows, 0);
        assertEquals("Custom 11", text.tvProSplitts.getText().toString());
    }

    /** The dialog shown last that holds the view (a progress dialog may be shown after it). */
    private static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searching from the end returns the newest matching dialog; null comes back when none
        // holds the view.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static void pickToday(Dialog filter, int field) {
        filter.findViewById(field).performClick();
        // Clicking the field is expected to open a DatePickerDialog as the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the positive button run before the next
        // step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RowBusinessAnalyticsSplitsBinding card = row(rows, i);
            titles.add(card.tvTitle.getText().toString());
        }
        // row() scrolls to each position in turn, so the list is put back at the top for the
        // checks that follow.
        rows.scrollToPosition(0);
        return titles;
    }
}
