/*
 * Tests the likers list of a splitt. Twelve likes, one from a company and eleven from consumers,
 * must arrive over two pages. A pull to refresh must reload from the first page without repeating
 * any name, and tapping the company's avatar must open that company's profile with its user_id. A
 * splitt with no likes must show the empty text and no rows.
 */
package com.telletia.business.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.FragmentLikesBinding;
import com.telletia.business.databinding.RowFollowersBinding;
import com.telletia.business.fragment.CompanyProfileFragment;
import com.telletia.business.fragment.LikesFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;


/** Who liked a splitt, paged; a company's avatar opens its profile. */
public class LikesTest extends DetailTestSupport {

    /**
     * Inserts the like straight into the "likes" table; no notification is written.
     */
    private void addLike(JsonObject splitt, JsonObject user) {
        JsonObject like = new JsonObject();
        like.addProperty("splitt_id", splitt.get("splitt_id").getAsInt());
        like.addProperty("user_id", user.get("user_id").getAsInt());
        server.store.insert("likes", "like_id", like);
    }

    /** What a pull on the list does: the refresh layout tells its listener. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout gives no public access to its listener, so the private field is read
        // by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, as a real pull would, so the test can wait for the
        // screen to turn it off when the reload ends.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static RowFollowersBinding row(RecyclerView list, int position) {
        // This returns null for rows that are not laid out, so callers scroll to the row and wait
        // before reading it.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return DataBindingUtil.getBinding(holder.itemView);
    }

    @Test
    public void likersArePagedAndACompanyOpensItsProfile() throws Exception {
        JsonObject poster = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        addBusiness("Beta Books", "beta@books.test", "secret123");
        JsonObject splitt = addSplitt(poster, 600, "answer_type", "Yes/No");
        JsonObject company = addBusiness("Gamma Garden", "gamma@garden.test", "secret123");
        addLike(splitt, company);
        // One company plus eleven fans make twelve likes, more than the first page of at least ten
        // rows, so a second page is needed.
        for (int i = 1; i <= 11; i++) {
            addLike(splitt, addConsumer("Fan " + i, "fan" + i + "@mail.test"));
        }
        HomeActivity home = loginToHome("beta@books.test", "secret123");

        LikesFragment likes = openForSplitt(home, new LikesFragment(), splitt);
        FragmentLikesBinding b = DataBindingUtil.findBinding(likes.getView());
        waitFor("the first page", () -> b.rvLikes.getAdapter().getItemCount() >= 10);
        // Scrolling well past the end makes the list ask for the next page.
        b.rvLikes.scrollBy(0, 10000);
        waitFor("the second page", () -> b.rvLikes.getAdapter().getItemCount() == 12);
        assertEquals(View.GONE, b.tvNoLikes.getVisibility());

        // Pulling to refresh starts again from the first page: no row twice.
        pullToRefresh(b.swipeToRefresh);
        // Refreshing must leave the store's twelve likes unchanged; the spinner turning off marks
        // the end of the reload.
        waitFor("the refresh", () -> server.store.table("likes").size() == 12 && !b.swipeToRefresh.isRefreshing());
        waitFor("the list", () -> b.rvLikes.getAdapter().getItemCount() >= 10);
        b.rvLikes.scrollToPosition(0);
        waitFor("the first row", () -> b.rvLikes.findViewHolderForAdapterPosition(0) != null);
        // Set.add returns false for a name already seen, so a refresh that appended the first page
        // again, instead of replacing it, fails here.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < b.rvLikes.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view and waited for, because row() can read only laid-out
            // holders.
            b.rvLikes.scrollToPosition(i);
            int position = i;
            waitFor("row " + i, () -> b.rvLikes.findViewHolderForAdapterPosition(position) != null);
            assertTrue(names.add(row(b.rvLikes, i).tvFollowerName.getText().toString()));
        }

        b.rvLikes.scrollToPosition(0);
        waitFor("the first row", () -> b.rvLikes.findViewHolderForAdapterPosition(0) != null);
        // Gamma's like was inserted first and is expected in row 0.
        assertEquals("Gamma Garden", row(b.rvLikes, 0).tvFollowerName.getText().toString());
        row(b.rvLikes, 0).ivProfile.performClick();
        waitFor("the company profile", () -> current(home) instanceof CompanyProfileFragment);
        // The profile must receive the company's user_id as a string argument.
        assertEquals(company.get("user_id").getAsString(), current(home).getArguments().getString("user_id"));
    }

    @Test
    public void noLikesShowsTheEmptyText() {
        JsonObject poster = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        addBusiness("Beta Books", "beta@books.test", "secret123");
        JsonObject splitt = addSplitt(poster, 600, "answer_type", "Yes/No");
        HomeActivity home = loginToHome("beta@books.test", "secret123");

        FragmentLikesBinding b = DataBindingUtil.findBinding(openForSplitt(home, new LikesFragment(), splitt).getView());
        // The empty text becomes visible only after the empty reply, so waiting for it also waits
        // for the load to finish.
        waitFor("the empty text", () -> b.tvNoLikes.getVisibility() == View.VISIBLE);
        assertEquals(0, b.rvLikes.getAdapter().getItemCount());
    }
}
