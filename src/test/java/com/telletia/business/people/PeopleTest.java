/*
 * Exercises the people and group screens reached from the company profile, the user search and a
 * consumer's profile. It covers follower and following lists with paging, search and refresh;
 * following, unfollowing, blocking and unblocking; a consumer's splitts with share, report and
 * answer; and listing, editing and creating groups. Each test seeds users, follows, splitts or
 * groups into the server's store, logs in as the business and navigates by clicking views. It then
 * asserts on both the rows shown and the store's tables. Helpers wait for a fragment in
 * flContainer, lay a RecyclerView out at 1080 by 1920 so its rows are bound, start searches
 * through the keyboard action and press OK on the latest confirmation. The member picker and the
 * crop screen are separate activities, and their results are handed back to the caller by hand.
 */
package com.telletia.business.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telletia.business.AppTestSupport;
import com.telletia.business.R;
import com.telletia.business.activity.CreateGroupActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.SelectMemberActivity;
import com.telletia.business.databinding.ActivityCreateGroupBinding;
import com.telletia.business.databinding.ActivityFollowUsersBinding;
import com.telletia.business.databinding.ActivityInviteContactsBinding;
import com.telletia.business.databinding.FragmentBusinessFollowersBinding;
import com.telletia.business.databinding.FragmentBusinessUsersListBinding;
import com.telletia.business.databinding.FragmentFollowersBinding;
import com.telletia.business.databinding.FragmentFollowingBinding;
import com.telletia.business.databinding.FragmentGroupBinding;
import com.telletia.business.databinding.FragmentHomeBinding;
import com.telletia.business.databinding.FragmentProfileBinding;
import com.telletia.business.databinding.RowFollowBusinessUserBinding;
import com.telletia.business.databinding.RowFollowUserBinding;
import com.telletia.business.databinding.RowFollowersBinding;
import com.telletia.business.databinding.RowFollowingBinding;
import com.telletia.business.databinding.RowGroupsBinding;
import com.telletia.business.databinding.RowIndividualGroupBinding;
import com.telletia.business.databinding.RowSplitsBinding;
import com.telletia.business.fragment.BusinessFollowersFragment;
import com.telletia.business.fragment.BusinessHomeFragment;
import com.telletia.business.fragment.BusinessUsersListFragment;
import com.telletia.business.fragment.CompanyProfileFragment;
import com.telletia.business.fragment.FollowUserFragment;
import com.telletia.business.fragment.FollowersFragment;
import com.telletia.business.fragment.FollowingFragment;
import com.telletia.business.fragment.GroupFragment;
import com.telletia.business.fragment.GroupMemberFragment;
import com.telletia.business.fragment.ProfileFragment;
import com.telletia.business.imageutils.CropImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** People and groups: followers, followings, user search, follows, blocks, a consumer's profile and groups. */
public class PeopleTest extends AppTestSupport {

    /**
     * Stores a follow row linking the two users' ids, in the shape that the follow lists and the
     * follows check read.
     */
    private void storeFollow(JsonObject follower, JsonObject following) {
        JsonObject follow = new JsonObject();
        follow.addProperty("follower_id", id(follower));
        follow.addProperty("following_id", id(following));
        server.store.insert("follows", "follow_id", follow);
    }

    private boolean follows(JsonObject follower, JsonObject following) {
        // True when at least one follows row holds this follower and following pair. The tests use
        // it to check the store after follow and unfollow actions.
        return !server.store.where("follows", f -> f.get("follower_id").getAsInt() == id(follower)
                && f.get("following_id").getAsInt() == id(following)).isEmpty();
    }

    /**
     * Every user record here is read through user_id. A record without it makes get return null
     * and this call throw.
     */
    private static int id(JsonObject user) {
        return user.get("user_id").getAsInt();
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /** Waits until the container shows a fragment of the class with its view, and returns it. */
    private static <T extends Fragment> T waitForScreen(HomeActivity home, Class<T> type) {
        // Requires the fragment's view as well, because callers look up bindings on it straight
        // away.
        waitFor(type.getSimpleName(), () -> type.isInstance(shown(home)) && shown(home).getView() != null);
        return type.cast(shown(home));
    }

    /** Lays the list out and returns the binding of the row at the position. */
    private static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        // Scrolling is repeated inside each poll, so a list whose content arrives later is
        // scrolled again once the row exists in the adapter.
        waitFor("row " + position, () -> {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Callers cast the binding to the row's binding class. getBinding gives null for a view
        // that was not inflated through data binding.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Lays the list out until it holds the count of rows. */
    private static void waitForRows(RecyclerView list, int count) {
        waitFor(count + " rows", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // The adapter may only be set once the first reply arrives, hence the null check.
            // Laying out on each poll keeps the bound rows in step with the count.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
    }

    /** Waits until the list's adapter holds the count of rows, leaving its layout to the screen. */
    private static void waitForCount(RecyclerView list, int count) {
        // No layout is done here, so the count reflects only what the adapter has received, and
        // the screen's own layout decides when more rows are loaded.
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** Scrolls the list to its end so the next page is asked for. */
    private static void scrollToEnd(RecyclerView list) {
        // Scrolling to the last position and laying out brings the last row on screen. The extra
        // scrollBy of 100 pixels makes RecyclerView report a scroll to its listeners, which is
        // what the end-of-list check reacts to.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollBy(0, 100);
    }

    private static void search(EditText box, String text) {
        // Setting the text alone does not search. The editor action with IME_ACTION_SEARCH is what
        // starts the query.
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Confirms the latest alert (its OK button). */
    private static void confirm() {
        // Assumes the latest dialog is a confirmation that has a btnOk. Otherwise findViewById
        // returns null and the click throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
    }

    // ---- A company's followers and followings ------------------------------------------

    /** Logs in, opens the own company profile and from it the followers (or followings) list. */
    private FragmentBusinessFollowersBinding openCompanyList(boolean followers) {
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        home.footerBinding.llCompanyProfile.performClick();
        CompanyProfileFragment profile = waitForScreen(home, CompanyProfileFragment.class);
        // The profile's followers and followings entries lead to the same fragment class, and the
        // toolbar title tells which list is shown.
        profile.getView().findViewById(followers ? R.id.llFollowers : R.id.llFollowings).performClick();
        BusinessFollowersFragment list = waitForScreen(home, BusinessFollowersFragment.class);
        assertEquals(home.getString(followers ? R.string.followers : R.string.followings),
                home.toolbarBinding.tvTitle.getText().toString());
        return DataBindingUtil.findBinding(list.getView());
    }

    @Test
    public void companyFollowersPageInAsTheListScrollsAndRefreshFromTheFirstPage() throws Exception {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        for (int i = 1; i <= 12; i++) {
            // Zero-padded names, Fan 01 to Fan 12, make the expected first and last names line up
            // with the order of insertion.
            storeFollow(addConsumer(String.format("Fan %02d", i), "fan" + i + "@people.test"), me);
        }
        FragmentBusinessFollowersBinding list = openCompanyList(true);
        // The first page holds 10 of the 12 followers. Scrolling to the end fetches the remaining
        // 2.
        waitForRows(list.recyclerView, 10);
        RowFollowersBinding first = row(list.recyclerView, 0);
        assertEquals("Fan 01", first.tvFollowerName.getText().toString());

        scrollToEnd(list.recyclerView);
        waitForRows(list.recyclerView, 12);
        RowFollowersBinding last = row(list.recyclerView, 11);
        assertEquals("Fan 12", last.tvFollowerName.getText().toString());

        // Fan 01 stops following; a pull to refresh shows the first page anew
        server.store.table("follows").remove(1);
        // The spinner is switched on and the listener called directly, as a real pull would do.
        // The wait for the spinner to stop confirms that the refresh reply was handled.
        list.swipeToRefresh.setRefreshing(true);
        refreshListener(list.swipeToRefresh).onRefresh();
        waitFor("the refresh", () -> !list.swipeToRefresh.isRefreshing());
        waitForRows(list.recyclerView, 10);
        // After the refresh, 11 follow rows remain. The first page now runs from Fan 02 to Fan 11,
        // and the twelfth fan is left for the next page.
        assertEquals("Fan 02", ((RowFollowersBinding) row(list.recyclerView, 0)).tvFollowerName.getText().toString());
        assertEquals("Fan 11", ((RowFollowersBinding) row(list.recyclerView, 9)).tvFollowerName.getText().toString());
    }

    /** The listener the screen gave the pull-to-refresh view (what a pull calls). */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout view) throws Exception {
        // Reads the private mListener field of the support SwipeRefreshLayout through reflection.
        // If the field is missing, the exception fails the test.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(view);
    }

    @Test
    public void companyFollowersSearchFindsByNameOrShowsNoData() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        storeFollow(addConsumer("Alice Walker", "alice@people.test"), me);
        storeFollow(addConsumer("Bob Stone", "bob@people.test"), me);
        FragmentBusinessFollowersBinding list = openCompanyList(true);
        waitForRows(list.recyclerView, 2);

        // A lowercase query that is only part of one follower's name is expected to find that
        // follower alone.
        search(list.etSearch, "stone");
        waitForRows(list.recyclerView, 1);
        assertEquals("Bob Stone", ((RowFollowersBinding) row(list.recyclerView, 0)).tvFollowerName.getText().toString());

        // A query with no match should show the no-data text and leave zero rows, rather than keep
        // the earlier result.
        search(list.etSearch, "nobody");
        waitFor("the no-data text", () -> list.tvNoFollowers.getVisibility() == View.VISIBLE);
        waitForRows(list.recyclerView, 0);
        assertEquals(list.getRoot().getContext().getString(R.string.no_data_found), list.tvNoFollowers.getText().toString());
    }

    @Test
    public void ownFollowingIsUnfollowedFromTheList() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject shop = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        JsonObject cafe = addBusiness("Cafe Blue", "cafe@blue.test", "secret123");
        storeFollow(me, shop);
        storeFollow(me, cafe);
        // false opens the followings list, where the signed-in owner's own rows carry an unfollow
        // button.
        FragmentBusinessFollowersBinding list = openCompanyList(false);
        waitForRows(list.recyclerView, 2);
        RowFollowingBinding first = row(list.recyclerView, 0);
        assertEquals("Corner Shop", first.tvFollowingName.getText().toString());
        assertEquals(View.VISIBLE, first.btnUnfollow.getVisibility());

        // Unfollowing asks for confirmation. After OK, the row leaves the list and only that
        // pair's follow row disappears from the store.
        first.btnUnfollow.performClick();
        confirm();
        waitForRows(list.recyclerView, 1);
        assertFalse(follows(me, shop));
        assertTrue(follows(me, cafe));
        assertEquals("Cafe Blue", ((RowFollowingBinding) row(list.recyclerView, 0)).tvFollowingName.getText().toString());
    }

    // ---- User search, follow and block; a consumer's followers and followings --------

    /** Logs in and opens the user search from the own company profile's search icon. */
    private FragmentBusinessUsersListBinding openUserSearch(HomeActivity home) {
        // On the company profile, the toolbar's left icon opens the user search.
        home.footerBinding.llCompanyProfile.performClick();
        waitForScreen(home, CompanyProfileFragment.class);
        home.toolbarBinding.ivLeft.performClick();
        return DataBindingUtil.findBinding(waitForScreen(home, BusinessUsersListFragment.class).getView());
    }

    /** From the user search, opens the profile of the user shown in the single row a search for the name finds. */
    private FragmentProfileBinding openProfileFromSearch(HomeActivity home, String name) {
        FragmentBusinessUsersListBinding users = openUserSearch(home);
        // the first page is shown before the search, so its late reply can't replace the results
        waitFor("the users", () -> users.recyclerView.getAdapter().getItemCount() > 0);
        search(users.etSearch, name);
        waitForRows(users.recyclerView, 1);
        RowFollowBusinessUserBinding found = row(users.recyclerView, 0);
        assertEquals(name, found.tvName.getText().toString());
        found.ivUser.performClick();
        ProfileFragment profile = waitForScreen(home, ProfileFragment.class);
        FragmentProfileBinding binding = DataBindingUtil.findBinding(profile.getView());
        // The profile screen appears before its data, so the wait is for the searched name in
        // tvName, which also proves that the right user was opened.
        waitFor(name + "'s profile", () -> name.contentEquals(binding.tvName.getText()));
        return binding;
    }

    @Test
    public void userSearchFollowsAndBlocksAndFindsNoOneForNoMatch() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject shop = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        addConsumer("Carol King", "carol@people.test");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentBusinessUsersListBinding users = openUserSearch(home);
        // Two rows, the other business and the consumer, so the signed-in account is expected to
        // be left out of its own search.
        waitForRows(users.recyclerView, 2);
        RowFollowBusinessUserBinding first = row(users.recyclerView, 0);
        assertEquals("Corner Shop", first.tvName.getText().toString());
        assertEquals(home.getString(R.string.follow), first.btnFollow.getText().toString());

        // Following asks for confirmation. The follow is then stored and the row's label turns to
        // Unfollow.
        first.btnFollow.performClick();
        confirm();
        waitFor("the follow", () -> follows(me, shop));
        waitFor("the unfollow label", () -> home.getString(R.string.unfollow).contentEquals(
                ((RowFollowBusinessUserBinding) row(users.recyclerView, 0)).btnFollow.getText()));

        // The binding is fetched again, because rebinding after the follow may have given position
        // 0 a different view.
        first = row(users.recyclerView, 0);
        first.btnBlock.performClick();
        confirm();
        waitFor("the unblock label", () -> home.getString(R.string.unblock).contentEquals(
                ((RowFollowBusinessUserBinding) row(users.recyclerView, 0)).btnBlock.getText()));
        // Exactly one block row names the other business as blocked_id.
        assertEquals(1, server.store.where("blocks", b -> b.get("blocked_id").getAsInt() == id(shop)).size());
        // Tapping Block again on the blocked row unblocks it, which empties the blocks table.
        row(users.recyclerView, 0);
        ((RowFollowBusinessUserBinding) row(users.recyclerView, 0)).btnBlock.performClick();
        confirm();
        waitFor("the unblock", () -> server.store.table("blocks").isEmpty());

        // A query that matches nobody hides the list and shows the no-users text.
        search(users.etSearch, "zebra");
        waitFor("the no-users text", () -> users.tvNoUsers.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, users.recyclerView.getVisibility());
    }

    @Test
    public void consumerFollowersAndFollowingsOpenTheRightProfiles() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject carol = addConsumer("Carol King", "carol@people.test");
        JsonObject dave = addConsumer("Dave Fan", "dave@people.test");
        JsonObject shop = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        // One consumer follows the other, who in turn follows the second business. The viewed
        // profile therefore has one follower and one following.
        storeFollow(dave, carol);
        storeFollow(carol, shop);
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentProfileBinding profile = openProfileFromSearch(home, "Carol King");
        assertEquals("1", profile.tvFollowersCount.getText().toString());
        assertEquals("1", profile.tvFollowingCount.getText().toString());

        // linearLayout2 opens the followers list of the profile being viewed, and linearLayout4
        // opens its followings list.
        profile.linearLayout2.performClick();
        FragmentFollowersBinding followers = DataBindingUtil.findBinding(waitForScreen(home, FollowersFragment.class).getView());
        waitForRows(followers.recyclerView, 1);
        RowFollowersBinding follower = row(followers.recyclerView, 0);
        assertEquals("Dave Fan", follower.tvFollowerName.getText().toString());
        follower.ivProfile.performClick();
        FragmentProfileBinding daves = DataBindingUtil.findBinding(waitForScreen(home, ProfileFragment.class).getView());
        waitFor("Dave's profile", () -> "Dave Fan".contentEquals(daves.tvName.getText()));
        // The profile opened from the list belongs to the follower, whose id is passed as the
        // user_id argument in string form.
        assertEquals(String.valueOf(id(dave)), shown(home).getArguments().getString("user_id"));

        // Two back presses leave the follower's profile and then the followers list, returning to
        // the first profile.
        home.onBackPressed();
        waitForScreen(home, FollowersFragment.class);
        home.onBackPressed();
        FragmentProfileBinding back = DataBindingUtil.findBinding(waitForScreen(home, ProfileFragment.class).getView());
        back.linearLayout4.performClick();
        FragmentFollowingBinding followings = DataBindingUtil.findBinding(waitForScreen(home, FollowingFragment.class).getView());
        waitForRows(followings.recyclerView, 1);
        RowFollowingBinding following = row(followings.recyclerView, 0);
        assertEquals("Corner Shop", following.tvFollowingName.getText().toString());
        // another user's followings can't be unfollowed from here
        assertEquals(View.GONE, following.btnUnfollow.getVisibility());
        // A following that is a business opens the company profile screen rather than the consumer
        // profile.
        following.ivFollowingProfile.performClick();
        waitForScreen(home, CompanyProfileFragment.class);
        assertEquals(String.valueOf(id(shop)), shown(home).getArguments().getString("user_id"));
        // Browsing these lists must leave the follows unchanged: the viewed consumer still follows
        // the business, and the signed-in account does not.
        assertTrue(follows(carol, shop));
        assertFalse(follows(me, shop));
    }

    @Test
    public void consumerProfileSearchBlocksAndFollowsUsers() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject carol = addConsumer("Carol King", "carol@people.test");
        JsonObject dave = addConsumer("Dave Fan", "dave@people.test");
        storeFollow(dave, carol);
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentProfileBinding profile = openProfileFromSearch(home, "Carol King");
        profile.linearLayout2.performClick();
        FragmentFollowersBinding followers = DataBindingUtil.findBinding(waitForScreen(home, FollowersFragment.class).getView());
        waitForRows(followers.recyclerView, 1);
        ((RowFollowersBinding) row(followers.recyclerView, 0)).ivProfile.performClick();
        waitForScreen(home, ProfileFragment.class);
        // opened from a list, the profile offers the user search
        assertEquals(View.VISIBLE, home.toolbarBinding.ivRight.getVisibility());
        // The right toolbar icon opens the follow-users screen, whose rows carry follow and block
        // buttons.
        home.toolbarBinding.ivRight.performClick();
        ActivityFollowUsersBinding users = DataBindingUtil.findBinding(waitForScreen(home, FollowUserFragment.class).getView());
        waitForRows(users.recyclerView, 2);
        search(users.etSearch, "dave");
        waitForRows(users.recyclerView, 1);
        RowFollowUserBinding daveRow = row(users.recyclerView, 0);
        assertEquals("Dave Fan", daveRow.tvName.getText().toString());

        daveRow.btnBlock.performClick();
        confirm();
        // The block is checked in the store by both the blocker, the signed-in account, and the
        // blocked user.
        waitFor("the block", () -> server.store.where("blocks", b -> b.get("user_id").getAsInt() == id(me)
                && b.get("blocked_id").getAsInt() == id(dave)).size() == 1);
        waitFor("the unblock label", () -> home.getString(R.string.unblock).contentEquals(
                ((RowFollowUserBinding) row(users.recyclerView, 0)).btnBlock.getText()));
        ((RowFollowUserBinding) row(users.recyclerView, 0)).btnFollow.performClick();
        // Following a user who is blocked is still expected to store the follow and relabel the
        // button.
        confirm();
        waitFor("the follow", () -> follows(me, dave));
        waitFor("the unfollow label", () -> home.getString(R.string.unfollow).contentEquals(
                ((RowFollowUserBinding) row(users.recyclerView, 0)).btnFollow.getText()));

        search(users.etSearch, "zebra");
        // A search without matches leaves zero rows in the adapter.
        waitForRows(users.recyclerView, 0);
    }

    // ---- A consumer's profile with their splitts -------------------------------------------

    /** A running custom text splitt (Yes/No) by the poster, stored with SplittItem's field names. */
    private JsonObject storeSplitt(JsonObject poster, String description) {
        // Unlike the feed tests' splitt helper, this record also sets splitt_title to the
        // description and has no category_id or timeline fields. It expires 86400 seconds, one
        // day, from now.
        JsonObject s = new JsonObject();
        s.addProperty("user_id", id(poster));
        s.addProperty("type", "custom");
        s.addProperty("splitt_type", "Text");
        s.addProperty("splitt_title", description);
        s.addProperty("splitt_description", description);
        s.addProperty("answer_type", "Yes/No");
        s.addProperty("category_name", "Restaurants");
        s.addProperty("comment_status", "1");
        s.addProperty("_created", System.currentTimeMillis() / 1000 - 60);
        s.addProperty("_expires", System.currentTimeMillis() / 1000 + 86400);
        return server.store.insert("splitts", "splitt_id", s);
    }

    /** Taps the entry with the text in the latest dialog (the bottom menu). */
    private static void tapInDialog(String text) {
        // Searches the latest dialog's whole window for the text and taps the view found, so
        // bottom-menu entries are picked by their label.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    @Test
    public void consumerProfileShowsTheirSplittsPagedAndIsFollowed() throws Exception {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject carol = addConsumer("Carol King", "carol@people.test");
        // Twelve splitts by the consumer plus one by the signed-in account. Only the twelve count
        // on the consumer's profile.
        for (int i = 1; i <= 12; i++) {
            storeSplitt(carol, String.format("Question %02d", i));
        }
        storeSplitt(me, "Not Carol's");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentProfileBinding profile = openProfileFromSearch(home, "Carol King");
        assertEquals("12", profile.tvSplitsCount.getText().toString());
        // viewing someone else keeps the signed-in user's own name for their comments
        assertEquals("Acme Bakery", com.telletia.business.utils.PrefManager.getInstance(home).getKeyFullname());
        assertEquals("0", profile.tvFollowersCount.getText().toString());
        // The first page holds 10 rows with the newest first, so Question 12 leads.
        waitForRows(profile.rvHomeRecycler, 10);
        assertEquals("Question 12", ((RowSplitsBinding) row(profile.rvHomeRecycler, 0)).tvTitle.getText().toString());

        // the next page comes when the page is scrolled to its bottom
        View content = profile.nsvParent.getChildAt(0);
        // The child's bottom minus the scroll view's height is the furthest offset the view can
        // scroll to, so the end of the list comes on screen.
        profile.nsvParent.scrollTo(0, content.getBottom() - profile.nsvParent.getHeight());
        // the window tells its scroll listeners when it draws, which the host does not do here
        java.lang.reflect.Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        // dispatchOnScrollChanged is not public in ViewTreeObserver, so it is called through
        // reflection to reach the scroll listeners that ask for the next page.
        dispatch.setAccessible(true);
        dispatch.invoke(profile.nsvParent.getViewTreeObserver());
        waitForRows(profile.rvHomeRecycler, 12);
        // The twelfth row is the oldest splitt.
        assertEquals("Question 01", ((RowSplitsBinding) row(profile.rvHomeRecycler, 11)).tvTitle.getText().toString());

        assertEquals(home.getString(R.string.follow), profile.btnFollow.getText().toString());
        profile.btnFollow.performClick();
        confirm();
        waitFor("the follow", () -> follows(me, carol));
        waitFor("the unfollow label", () -> home.getString(R.string.unfollow).contentEquals(profile.btnFollow.getText()));
        // The toast is compared against literal text rather than a string resource.
        assertEquals("Followed successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consumerSplittsAreSharedReportedAndAnswered() {
        addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject carol = addConsumer("Carol King", "carol@people.test");
        // The splitt stored second is shown first, so row 0 is the newer one and row 1 the older.
        JsonObject older = storeSplitt(carol, "Pizza on Fridays?");
        JsonObject newer = storeSplitt(carol, "Open on Sundays?");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentProfileBinding profile = openProfileFromSearch(home, "Carol King");
        waitForRows(profile.rvHomeRecycler, 2);

        ((RowSplitsBinding) row(profile.rvHomeRecycler, 0)).ivMenu.performClick();
        // Share starts a chooser that wraps an intent whose text is the title, a newline, then the
        // description. Both fields hold the same text here.
        tapInDialog(home.getString(R.string.share));
        Intent chooser = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Open on Sundays?\nOpen on Sundays?",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        ((RowSplitsBinding) row(profile.rvHomeRecycler, 0)).ivMenu.performClick();
        tapInDialog(home.getString(R.string.report_as_inappropriate));
        // Reporting asks for confirmation, then stores one report row for that splitt and shows
        // the reported toast.
        confirm();
        waitFor("the report", () -> server.store.where("reports",
                x -> x.get("splitt_id").getAsInt() == newer.get("splitt_id").getAsInt()).size() == 1);
        assertTrue(ShadowToast.showedToast(home.getString(R.string.post_has_been_reported_as_inappropriate)));

        ((RowSplitsBinding) row(profile.rvHomeRecycler, 1)).llAnswer.performClick();
        android.app.Dialog answer = ShadowDialog.getLatestDialog();
        ((RadioButton) answer.findViewById(R.id.rbYes)).performClick();
        // Choosing Yes and submitting stores one answer for the older splitt with the text Yes. A
        // dialog showing the great-choice text follows.
        answer.findViewById(R.id.btnSubmit).performClick();
        waitFor("the answer", () -> server.store.where("answers",
                x -> x.get("splitt_id").getAsInt() == older.get("splitt_id").getAsInt()).size() == 1);
        assertEquals("Yes", server.store.where("answers", x -> true).get(0).get("answer").getAsString());
        waitFor("the thanks", () -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                home.getString(R.string.great_choice)) != null);
    }

    // ---- Groups --------------------------------------------------------

    /** A group stored as createGroup stores it: the creator first among its members. */
    private JsonObject storeGroup(String name, String type, JsonObject creator, JsonObject... others) {
        // created_by is stored as a string, while _members holds numbers. The creator always comes
        // first in _members, and the members helper reads the ids back in that order.
        JsonObject group = new JsonObject();
        group.addProperty("group_name", name);
        group.addProperty("group_image", "");
        group.addProperty("created_by", String.valueOf(id(creator)));
        group.addProperty("type", type);
        JsonArray members = new JsonArray();
        members.add(id(creator));
        for (JsonObject other : others) {
            members.add(id(other));
        }
        group.add("_members", members);
        return server.store.insert("groups", "group_id", group);
    }

    private static List<Integer> members(JsonObject group) {
        List<Integer> ids = new ArrayList<>();
        // Keeps the stored order, so tests can compare against List.of in order of joining.
        group.getAsJsonArray("_members").forEach(e -> ids.add(e.getAsInt()));
        return ids;
    }

    private List<JsonObject> invitesTo(JsonObject user) {
        // Only groupinvite notifications addressed to the user count. Other notification types are
        // ignored.
        return server.store.where("notifications", n -> n.get("to_user_id").getAsInt() == id(user)
                && "groupinvite".equals(n.get("type").getAsString()));
    }

    /** Opens the own company profile's groups. */
    private FragmentGroupBinding openCompanyGroups(HomeActivity home) {
        home.footerBinding.llCompanyProfile.performClick();
        // The company profile's groups entry opens the group list in the same container.
        waitForScreen(home, CompanyProfileFragment.class).getView().findViewById(R.id.llGroups).performClick();
        return DataBindingUtil.findBinding(waitForScreen(home, GroupFragment.class).getView());
    }

    /** In the member picker: ticks the rows at the positions and taps Done; returns its result to the caller. */
    private static void pickMembers(Activity caller, SelectMemberActivity picker, int... positions) {
        // The picker's binding is found from a view inside it. Tapping a row's llRow picks that
        // member.
        ActivityInviteContactsBinding binding = DataBindingUtil.findBinding(picker.findViewById(R.id.recycler_view));
        for (int position : positions) {
            ((RowIndividualGroupBinding) row(binding.recyclerView, position)).llRow.performClick();
        }
        // Done is the right-hand text in the picker's toolbar, and tapping it is expected to
        // finish the picker with a result.
        binding.toolbar.tvRight.performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so its code and
        // intent are handed to the caller's onActivityResult here.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static byte[] png() {
        // An 80 by 60 blue bitmap encoded as PNG gives readable image bytes for the picked photo.
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** After a tap that opens the picture choice: gallery, a picked photo, then the crop. */
    private static void pickFromGallery(Activity activity) {
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tvGallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // nanoTime makes the content URI differ on each call, so a stream registered on an earlier
        // call is not reused.
        Uri photo = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png()));
        // The gallery reply carries the photo's URI. The activity is then expected to start
        // CropImage, which is built and run here, and its result is passed back to complete the
        // choice.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = nextAppIntent(activity);
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        // setup creates, starts and resumes the crop activity, which is expected to set its result
        // without further input.
        CropImage cropper = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void groupsListByTypeAndSearchFindsNoneForNoMatch() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject shop = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        JsonObject carol = addConsumer("Carol King", "carol@people.test");
        // The signed-in account belongs to two business groups, one as creator and one as member.
        // Shop Staff leaves it out and Neighbours is a consumer group, so the company list is
        // expected to show two rows.
        storeGroup("Regulars", "business", me);
        storeGroup("Weekend Club", "business", shop, me);
        storeGroup("Shop Staff", "business", shop);
        storeGroup("Neighbours", "consumer", carol, me);
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentGroupBinding groups = openCompanyGroups(home);
        waitForRows(groups.recyclerView, 2);
        assertEquals("Regulars", ((RowGroupsBinding) row(groups.recyclerView, 0)).tvGroupName.getText().toString());
        assertEquals("Weekend Club", ((RowGroupsBinding) row(groups.recyclerView, 1)).tvGroupName.getText().toString());

        // A query that matches no group shows the no-groups text and empties the list.
        search(groups.etSearch, "chess");
        waitFor("the no-groups text", () -> groups.tvNoGroups.getVisibility() == View.VISIBLE);
        waitForRows(groups.recyclerView, 0);

        // a consumer's profile lists the consumer groups from its first request on
        FragmentProfileBinding profile = openProfileFromSearch(home, "Carol King");
        // linearLayout5 on the consumer profile opens that consumer's groups, where the
        // consumer-type group is listed.
        profile.linearLayout5.performClick();
        FragmentGroupBinding consumerGroups = DataBindingUtil.findBinding(waitForScreen(home, GroupFragment.class).getView());
        waitForRows(consumerGroups.recyclerView, 1);
        assertEquals("Neighbours", ((RowGroupsBinding) row(consumerGroups.recyclerView, 0)).tvGroupName.getText().toString());
    }

    @Test
    public void groupMembersAreAddedAndSwipedAway() throws Exception {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject dave = addConsumer("Dave Fan", "dave@people.test");
        JsonObject erin = addConsumer("Erin Fan", "erin@people.test");
        storeFollow(dave, me);
        storeFollow(erin, me);
        // The group starts with the owner and one follower, so the other follower is the one the
        // picker should offer to add.
        JsonObject group = storeGroup("Regulars", "business", me, dave);
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentGroupBinding groups = openCompanyGroups(home);
        waitForRows(groups.recyclerView, 1);
        ((RowGroupsBinding) row(groups.recyclerView, 0)).llGroup.performClick();
        FragmentGroupBinding list = DataBindingUtil.findBinding(waitForScreen(home, GroupMemberFragment.class).getView());
        waitForRows(list.recyclerView, 2);
        assertEquals("Acme Bakery", ((RowGroupsBinding) row(list.recyclerView, 0)).tvGroupName.getText().toString());
        assertEquals("Dave Fan", ((RowGroupsBinding) row(list.recyclerView, 1)).tvGroupName.getText().toString());

        home.toolbarBinding.ivRight.performClick();
        // The picker lists both followers, and the second row is the one not yet in the group.
        // Position 1 is picked.
        SelectMemberActivity picker = follow(home, SelectMemberActivity.class);
        ActivityInviteContactsBinding choices = DataBindingUtil.findBinding(picker.findViewById(R.id.recycler_view));
        waitForRows(choices.recyclerView, 2);
        assertEquals("Erin Fan", ((RowIndividualGroupBinding) row(choices.recyclerView, 1)).tvName.getText().toString());
        pickMembers(home, picker, 1);
        waitForRows(list.recyclerView, 3);
        assertEquals("Erin Fan", ((RowGroupsBinding) row(list.recyclerView, 2)).tvGroupName.getText().toString());
        // Adding appends the new member after the existing ones and stores one group invite for
        // that member.
        assertEquals(List.of(id(me), id(dave), id(erin)), members(group));
        assertEquals(1, invitesTo(erin).size());
        assertEquals(2, invitesTo(erin).get(0).get("approval_status").getAsInt());

        // swiping a row away asks the stand-in to remove that member; the owner's own row stays
        java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper helper = null;
        for (int i = 0; i < list.recyclerView.getItemDecorationCount(); i++) {
            if (list.recyclerView.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) list.recyclerView.getItemDecorationAt(i);
            }
        }
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) callback.get(helper);
        row(list.recyclerView, 1);
        // Swiping the second row removes that member from the group's _members, leaving the owner
        // and the added follower.
        swipe.onSwiped(list.recyclerView.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        waitForRows(list.recyclerView, 2);
        assertEquals(List.of(id(me), id(erin)), members(group));
        row(list.recyclerView, 0);
        // Swiping the owner's row shows the cannot-remove-owner dialog and leaves _members
        // unchanged.
        swipe.onSwiped(list.recyclerView.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertTrue(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                home.getString(R.string.can_not_remove_owner)) != null);
        assertEquals(List.of(id(me), id(erin)), members(group));
    }

    @Test
    public void groupIsCreatedWithPictureAndPickedFollowersWhoAreInvited() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        List<JsonObject> fans = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            JsonObject fan = addConsumer(String.format("Fan %02d", i), "fan" + i + "@people.test");
            storeFollow(fan, me);
            fans.add(fan);
        }
        // A thirteenth follower whose name and email lack "fan", so a search for fan is expected
        // to match only the twelve fans.
        storeFollow(addConsumer("Zed Other", "zed@people.test"), me);
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        BusinessHomeFragment feed = waitForScreen(home, BusinessHomeFragment.class);
        FragmentHomeBinding tabs = DataBindingUtil.findBinding(feed.getView());
        // The Group tab shows the add-group icon, which opens CreateGroupActivity.
        tabs.tvGroup.performClick();
        tabs.ivAddGroup.performClick();
        CreateGroupActivity create = follow(home, CreateGroupActivity.class);
        ActivityCreateGroupBinding form = DataBindingUtil.findBinding(create.findViewById(R.id.btn_create_account));
        form.etGroupName.setText("Regulars");
        // Creating a group without members shows a toast and stores nothing.
        form.btnCreateAccount.performClick();
        assertEquals(create.getString(R.string.please_select_member_for_group), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("groups").isEmpty());

        // the picker pages its search results; picking again replaces the earlier pick
        for (int round = 0; round < 2; round++) {
            // Each round opens the picker from the member field and starts from the unsearched
            // list.
            form.tvSelectGroup.performClick();
            SelectMemberActivity picker = follow(create, SelectMemberActivity.class);
            ActivityInviteContactsBinding choices = DataBindingUtil.findBinding(picker.findViewById(R.id.recycler_view));
            // (on this screen the first rows fill less than the list, so no second page is asked for yet)
            waitForCount(choices.recyclerView, 10);
            search(choices.etSearch, "fan");
            // the search's first page holds as many rows as the list before it: wait for its reply
            Dialog searching = ShadowDialog.getLatestDialog();
            // The search shows a progress dialog. Its closing marks the reply, because the row
            // count alone can't tell the old list from the new one.
            waitFor("the search", () -> !searching.isShowing());
            waitForCount(choices.recyclerView, 10);
            // Scrolling to the end loads the rest of the search results, 12 in all.
            scrollToEnd(choices.recyclerView);
            waitForRows(choices.recyclerView, 12);
            assertEquals("Fan 12", ((RowIndividualGroupBinding) row(choices.recyclerView, 11)).tvName.getText().toString());
            // Picks the first and the last fan. After the second round the label still reads 2
            // Members, since the new pick replaces the old one rather than adding to it.
            pickMembers(create, picker, 0, 11);
            assertEquals("2 Members", form.tvSelectGroup.getText().toString());
        }

        // With camera and storage permissions granted beforehand, the camera icon goes straight to
        // the picture choice without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        form.ivCamera.performClick();
        pickFromGallery(create);
        form.btnCreateAccount.performClick();
        // The test waits for the activity to finish, which marks that the create reply has
        // arrived.
        waitFor("the group", create::isFinishing);
        assertEquals("Group created successfully.", ShadowToast.getTextOfLatestToast());

        JsonObject group = server.store.where("groups", g -> true).get(0);
        assertEquals("Regulars", group.get("group_name").getAsString());
        assertEquals("business", group.get("type").getAsString());
        // The picked picture is expected to be stored as a file whose URL lies under the server's
        // root.
        assertTrue(group.get("group_image").getAsString().startsWith(server.rootUrl() + "files/"));
        // Members are the creator followed by the picked fans in pick order. Only picked fans get
        // an invite, so Fan 06, at index 5, gets none.
        assertEquals(List.of(id(me), id(fans.get(0)), id(fans.get(11))), members(group));
        assertEquals(1, invitesTo(fans.get(0)).size());
        assertEquals(1, invitesTo(fans.get(11)).size());
        assertEquals(0, invitesTo(fans.get(5)).size());
    }
}
