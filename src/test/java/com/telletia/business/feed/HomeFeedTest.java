/*
 * Drives HomeActivity under Robolectric against records seeded in the server's store. The tests
 * cover footer navigation and the exit prompt, which splitts each feed tab shows, paging and
 * pull-to-refresh, the empty state, the filter dialog, the unread badge and a video card. Each
 * test adds accounts and rows, logs in, waits through loadedFeed, then acts on views and compares
 * the shown descriptions with an expected list. Private helpers drive the widgets that a plain
 * click can't: the filter's category grid and timeline spinner, the badge read from what its icon
 * draws, and a pull gesture whose refresh listener is invoked by reflection.
 */
package com.telletia.business.feed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.adapter.BusinessSplittItemAdapter;
import com.telletia.business.databinding.FragmentHomeBinding;
import com.telletia.business.databinding.RowBusinessSplitsBinding;
import com.telletia.business.fragment.BusinessCreateSplittFragment;
import com.telletia.business.fragment.BusinessHomeFragment;
import com.telletia.business.fragment.BusinessNotificationsFragment;
import com.telletia.business.fragment.CompanyProfileFragment;
import com.telletia.business.fragment.ProSplittFragment;
import com.telletia.business.fragment.SplittAnalyticsFragment;
import com.telletia.business.utils.PrefManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Notifications;

/** The home shell, the feed's tabs with paging and the empty state, the filter, the badge and video cards. */
public class HomeFeedTest extends FeedTestSupport {

    @Test
    public void footerTabsSwapTheScreenAndBackAsksToExit() {
        addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        loadedFeed(home);
        // Pairs each footer view with the fragment class it should put in flContainer. The last
        // pair returns to the feed, so the colour check and the back prompt run on the home tab.
        Object[][] tabs = {{home.footerBinding.llMySplitts, ProSplittFragment.class},
                {home.footerBinding.llAdd, BusinessCreateSplittFragment.class},
                {home.footerBinding.llCompanyProfile, CompanyProfileFragment.class},
                {home.footerBinding.llSplittAnalytics, SplittAnalyticsFragment.class},
                {home.footerBinding.llSplitts, BusinessHomeFragment.class}};
        for (Object[] tab : tabs) {
            ((View) tab[0]).performClick();
            waitFor(((Class<?>) tab[1]).getSimpleName(),
                    () -> ((Class<?>) tab[1]).isInstance(home.getSupportFragmentManager().findFragmentById(R.id.flContainer)));
            // Advances the main looper clock by 200 ms, so that work posted with a delay after the
            // switch runs before the next tap.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Once the feed tab is back, its footer label is expected in white.
        assertEquals(home.getColor(R.color.colorWhite), home.footerBinding.tvSplits.getCurrentTextColor());

        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.are_you_sure_you_want_to_exit), shadowOf(exit).getMessage().toString());
        // The negative button dismisses the prompt and leaves the activity running. The positive
        // button, after a second back press, finishes it.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(!home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void eachTabShowsWhatItsNameSays() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject other = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        JsonObject far = addBusiness("Far Away Inc", "far@away.test", "secret123");
        // The coordinates put this account and the near business close together and the far one a
        // long way from both. The Local tab is expected to include the near poster's public splitt
        // and not the far one's.
        me.addProperty("latitude", "40.7128");
        me.addProperty("longitude", "-74.0060");
        other.addProperty("latitude", "40.7306");
        other.addProperty("longitude", "-73.9866");
        far.addProperty("latitude", "34.0522");
        far.addProperty("longitude", "-118.2437");
        // A group created by the other business with this account as its only member, so splitts
        // sent to the group should reach this account.
        JsonObject group = new JsonObject();
        group.addProperty("group_name", "Regulars");
        group.addProperty("created_by", id(other, "user_id"));
        group.add("_members", ids(id(me, "user_id")));
        server.store.insert("groups", "group_id", group);

        splitt(other, "Public near", "Yes/No");
        splitt(far, "Public far", "Yes/No");
        // splitt_visibility set to true together with a _recipients list marks a splitt sent to
        // the listed users. This one names this account. notMine names only the far business and
        // is expected in no tab.
        JsonObject direct = splitt(far, "Sent to me", "Yes/No");
        direct.addProperty("splitt_visibility", true);
        direct.add("_recipients", ids(id(me, "user_id")));
        JsonObject toGroup = splitt(other, "Sent to my group", "Yes/No");
        toGroup.addProperty("splitt_visibility", true);
        toGroup.add("_group_ids", ids(id(group, "group_id")));
        JsonObject notMine = splitt(other, "Sent to someone else", "Yes/No");
        notMine.addProperty("splitt_visibility", true);
        notMine.add("_recipients", ids(id(far, "user_id")));
        // Moves _created an hour into the future, so this splitt is expected to stay hidden as not
        // yet posted.
        splitt(other, "Not posted yet", "Yes/No").addProperty("_created", System.currentTimeMillis() / 1000 + 3600);
        // The only like is on the direct splitt, which makes it the only entry the Trending tab is
        // expected to show.
        JsonObject like = new JsonObject();
        like.addProperty("splitt_id", id(direct, "splitt_id"));
        like.addProperty("user_id", id(other, "user_id"));
        server.store.insert("likes", "like_id", like);

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentHomeBinding feed = loadedFeed(home);
        // The four visible splitts appear in the reverse of the order they were stored. The two
        // excluded ones never appear in any tab.
        assertEquals(Arrays.asList("Sent to my group", "Sent to me", "Public far", "Public near"), shownDescriptions(feed));

        Object[][] tabs = {{feed.tvTrending, Arrays.asList("Sent to me")},
                {feed.tvLocal, Arrays.asList("Sent to my group", "Public near")},
                {feed.tvGroup, Arrays.asList("Sent to my group")},
                {feed.tvDirect, Arrays.asList("Sent to me")}};
        // Each tab click reloads the feed, so loadedFeed is awaited again before the rows are
        // read.
        for (Object[] tab : tabs) {
            ((View) tab[0]).performClick();
            loadedFeed(home);
            assertEquals(tab[1], shownDescriptions(feed));
        }
        // The add-group icon is expected to be hidden while the Direct tab is showing.
        assertEquals(View.GONE, feed.ivAddGroup.getVisibility());
    }

    @Test
    public void scrollingLoadsTheNextPagesAndPullingRefreshesFromTheFirst() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject other = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        List<String> expected = new ArrayList<>();
        // _created is overwritten with 1_000_001 to 1_000_023, so Question 23 is the newest.
        // Inserting each name at index 0 builds the newest-first order, Question 23 down to
        // Question 1. Every second splitt belongs to the signed-in account, so the account's own
        // splitts are expected in the feed as well.
        for (int i = 1; i <= 23; i++) {
            splitt(i % 2 == 0 ? me : other, "Question " + i, "Yes/No").addProperty("_created", 1_000_000 + i);
            expected.add(0, "Question " + i);
        }
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentHomeBinding feed = loadedFeed(home);
        RecyclerView list = feed.rvHomeRecycler;
        assertEquals(10, list.getAdapter().getItemCount());
        // Pages hold 10 rows, and showing the last row asks for the next page, giving 20 and then
        // 23. On the first pass last is 9, so the join is checked between expected.get(9),
        // Question 14, and expected.get(10), Question 13. The second pass checks Question 4
        // against Question 3.
        for (int shown : new int[]{20, 23}) {
            int last = list.getAdapter().getItemCount() - 1;
            card(feed, last);
            waitFor(shown + " cards", () -> list.getAdapter().getItemCount() == shown && feed.pbMore.getVisibility() == View.GONE);
            // The rows on both sides of the join.
            assertEquals(expected.get(last), card(feed, last).tvTitle.getText().toString());
            assertEquals(expected.get(last + 1), card(feed, last + 1).tvTitle.getText().toString());
        }
        assertEquals(expected, shownDescriptions(feed));

        // The signed-in account likes every stored splitt, so all 23 qualify for Trending.
        // Trending is expected to page the same way: 10 rows, then 20 once the tenth card has been
        // shown.
        for (JsonObject splitt : server.store.where("splitts", x -> true)) {
            JsonObject like = new JsonObject();
            like.addProperty("splitt_id", id(splitt, "splitt_id"));
            like.addProperty("user_id", id(me, "user_id"));
            server.store.insert("likes", "like_id", like);
        }
        feed.tvTrending.performClick();
        loadedFeed(home);
        assertEquals(10, list.getAdapter().getItemCount());
        card(feed, 9);
        waitFor("the second trending page", () -> list.getAdapter().getItemCount() == 20);
        feed.tvAll.performClick();
        loadedFeed(home);

        // Stored after the list has loaded, so it can only appear through the refresh. The list is
        // scrolled to its top first, because SwipeRefreshLayout only starts a pull while its child
        // can't scroll further up.
        splitt(other, "Brand new", "Yes/No");
        card(feed, 0);
        pullToRefresh(feed.swipeToRefresh);
        waitFor("the refreshed first page", () -> !feed.swipeToRefresh.isRefreshing() && list.getAdapter().getItemCount() == 10);
        assertEquals("Brand new", String.valueOf(card(feed, 0).tvTitle.getText()));
        // The refreshed first page holds the new splitt followed by the nine newest earlier ones,
        // Question 23 down to Question 15. This shows that the refresh restarted from page one
        // rather than appending to the list.
        assertEquals(expected.subList(0, 9), shownDescriptions(feed).subList(1, 10));
    }

    @Test
    public void anEmptyFeedSaysThereAreNoSplitts() {
        addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentHomeBinding feed = loadedFeed(home);
        // With no splitts, the list itself is hidden and only the no-splitts text is shown.
        assertEquals(View.VISIBLE, feed.tvNoSplitt.getVisibility());
        assertEquals(home.getString(R.string.no_splitts_found), feed.tvNoSplitt.getText().toString());
        assertEquals(View.GONE, feed.rvHomeRecycler.getVisibility());
    }

    @Test
    public void filterReloadsTheFeedWithCategoryTimelineConnectionsAndInternational() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject friend = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        JsonObject stranger = addBusiness("Other Shop", "other@shop.test", "secret123");
        JsonObject abroad = addBusiness("London Shop", "shop@london.test", "secret123");
        // Another country code makes this business's splitt appear only after the International
        // box is ticked.
        abroad.addProperty("country_code", "+44");
        // This account follows the friend, and that follow is what the only-connections option is
        // expected to keep.
        JsonObject follow = new JsonObject();
        follow.addProperty("follower_id", id(me, "user_id"));
        follow.addProperty("following_id", id(friend, "user_id"));
        server.store.insert("follows", "follow_id", follow);
        JsonObject liked = splitt(friend, "Friend retail", "Yes/No");
        liked.addProperty("category_id", "2");
        JsonObject shortOne = splitt(friend, "Friend retail 2", "Yes/No");
        shortOne.addProperty("category_id", "2");
        shortOne.addProperty("timeline_id", "1");
        JsonObject restaurant = splitt(friend, "Friend restaurant", "Yes/No");
        splitt(stranger, "Stranger retail", "Yes/No").addProperty("category_id", "2");
        splitt(abroad, "Abroad retail", "Yes/No").addProperty("category_id", "2");
        // The stranger likes two of the friend's splitts, so Trending is expected to list exactly
        // those two.
        for (JsonObject splitt : new JsonObject[]{liked, restaurant}) {
            JsonObject like = new JsonObject();
            like.addProperty("splitt_id", id(splitt, "splitt_id"));
            like.addProperty("user_id", id(stranger, "user_id"));
            server.store.insert("likes", "like_id", like);
        }

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentHomeBinding feed = loadedFeed(home);
        // All lists every domestic splitt. The abroad one is absent until international splitts
        // are switched on.
        assertEquals(Arrays.asList("Stranger retail", "Friend restaurant", "Friend retail 2", "Friend retail"),
                shownDescriptions(feed));
        feed.tvTrending.performClick();
        loadedFeed(home);
        assertEquals(Arrays.asList("Friend restaurant", "Friend retail"), shownDescriptions(feed));
        PrefManager prefs = PrefManager.getInstance(home);
        // Both lists are awaited in PrefManager before the filter opens, so its spinner and grid
        // have data to show.
        waitFor("the filter data", () -> prefs.getTimelineList() != null && prefs.getBothCategoryList() != null);

        Dialog filter = filter(home, "Retail");
        ((CheckBox) filter.findViewById(R.id.cbOnlyConnections)).performClick();
        // Retail, only connections and this timeline leave only Friend retail. Friend retail 2
        // differs from it only in its timeline_id, so the timeline choice is what drops it.
        pickTimeline(filter, 4);
        filter.findViewById(R.id.btnApply).performClick();
        loadedFeed(home);
        assertEquals(Arrays.asList("Friend retail"), shownDescriptions(feed));
        // Switching back to All gives the same single result, so the filter outlives a tab change.
        feed.tvAll.performClick();
        loadedFeed(home);
        assertEquals(Arrays.asList("Friend retail"), shownDescriptions(feed));

        Dialog again = filter(home, "Retail");
        // On reopening, the connections box is still ticked, so the dialog restores the last
        // applied choices.
        assertTrue(((CheckBox) again.findViewById(R.id.cbOnlyConnections)).isChecked());
        again.findViewById(R.id.cbOnlyConnections).performClick();
        pickTimeline(again, 0);
        again.findViewById(R.id.cbInternational).performClick();
        again.findViewById(R.id.btnApply).performClick();
        loadedFeed(home);
        // With connections off, no timeline and International on, all four category 2 splitts
        // appear, the abroad one included. The restaurant splitt stays out because of its
        // category.
        assertEquals(Arrays.asList("Abroad retail", "Stranger retail", "Friend retail 2", "Friend retail"),
                shownDescriptions(feed));
    }

    /** Chooses the timeline at the position (0: none) in the laid-out filter dialog. */
    private static void pickTimeline(Dialog filter, int position) {
        // The dialog's root is laid out at 1000 pixels wide and at most 1600 high. The first pass
        // creates the spinner's views before the selection is set. The second pass lays out and
        // idles again, so the selection change is processed and its listener runs.
        View content = filter.findViewById(R.id.btnApply).getRootView();
        for (int i = 0; i < 2; i++) {
            content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
            shadowOf(getMainLooper()).idle();
            if (i == 0) {
                ((Spinner) filter.findViewById(R.id.spinnerSelectTime)).setSelection(position);
            }
        }
    }

    /** Opens the filter and ticks the business category. */
    private static Dialog filter(HomeActivity home, String category) {
        home.toolbarBinding.ivLeft.performClick();
        // Gives the dialog 100 ms of looper time to be built and shown before it is fetched as the
        // latest dialog.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog filter = ShadowDialog.getLatestDialog();
        // Switches the dialog to the business splitt categories, which are expected to number
        // four.
        filter.findViewById(R.id.tvBusinessSplitts).performClick();
        RecyclerView grid = filter.findViewById(R.id.rvCategory);
        assertEquals(4, grid.getAdapter().getItemCount());
        // The grid is laid out at 800 by 800 pixels so that its rows exist as views and the
        // category's check box can be found by its text.
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 800);
        CheckBox box = (CheckBox) findText(grid, category);
        box.performClick();
        assertTrue(box.isChecked());
        return filter;
    }

    @Test
    public void badgeShowsTheUnreadCountAndOpensNotifications() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject other = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        // Three notifications go to this account, one of them already read, and a fourth goes to
        // the other business, so the badge should read 2.
        Notifications.add(server.store, id(me, "user_id"), other, "like", "Corner Shop liked your splitt.", null, null);
        Notifications.add(server.store, id(me, "user_id"), other, "follow", "Corner Shop follows you.", null, null);
        Notifications.add(server.store, id(me, "user_id"), other, "follow", "Old news.", null, null).addProperty("is_read", true);
        Notifications.add(server.store, id(other, "user_id"), me, "follow", "Acme follows you.", null, null);

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        loadedFeed(home);
        // The count is read from what the icon draws and may arrive after the feed has loaded, so
        // the test polls for it.
        waitFor("the badge", () -> badgeText(home).equals("2"));

        home.findViewById(R.id.action_cart).performClick();
        waitFor("the notifications", () -> home.getSupportFragmentManager().findFragmentById(R.id.flContainer)
                instanceof BusinessNotificationsFragment);
    }

    /** The text drawn on the cart icon. */
    private static String badgeText(HomeActivity home) {
        MenuItem cart = home.toolbarBinding.toolbar.getMenu().findItem(R.id.action_cart);
        // The menu may not be inflated yet. An empty string then keeps the badge wait polling.
        if (cart == null) {
            return "";
        }
        Drawable icon = cart.getIcon();
        // The icon is drawn onto a 96 by 96 bitmap canvas. Robolectric's ShadowCanvas records
        // drawn text as events, and the last text event is taken as the badge, or an empty string
        // when no text was drawn.
        icon.setBounds(0, 0, 96, 96);
        Canvas canvas = new Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888));
        icon.draw(canvas);
        ShadowCanvas shadow = Shadow.extract(canvas);
        return shadow.getTextHistoryCount() == 0 ? "" : shadow.getDrawnTextEvent(shadow.getTextHistoryCount() - 1).text;
    }

    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    public void videoCardPlaysWhenShownWithItsThumbnail() throws Exception {
        addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject other = addBusiness("Corner Shop", "shop@corner.test", "secret123");
        // An 8 by 8 bitmap compressed to PNG gives real image bytes for the thumbnail file.
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The card takes its clip from banner_media and its artwork from thumbnail. Only the start
        // of playback and the arrival of the artwork are checked.
        JsonObject video = splitt(other, "Watch this", "Yes/No");
        video.addProperty("splitt_type", "Video");
        video.addProperty("banner_media", server.keepFile("clip.mp4", new byte[]{0, 0, 0, 24}));
        video.addProperty("thumbnail", server.keepFile("thumb.png", png.toByteArray()));

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentHomeBinding feed = loadedFeed(home);
        RowBusinessSplitsBinding card = card(feed, 0);
        BusinessSplittItemAdapter.SplitItemViewHolder holder =
                (BusinessSplittItemAdapter.SplitItemViewHolder) feed.rvHomeRecycler.findViewHolderForAdapterPosition(0);
        // Showing the first card is expected to start playback without any tap.
        waitFor("the video to play", holder::isPlaying);
        assertNotNull(((SimpleExoPlayerView) holder.getPlayerView()).getPlayer());
        assertEquals(View.VISIBLE, card.flVideo.getVisibility());
        // The thumbnail may arrive after playback starts and becomes the player view's default
        // artwork, so the test polls for it.
        waitFor("the thumbnail", () -> ((SimpleExoPlayerView) holder.getPlayerView()).getDefaultArtwork() != null);
    }

    /** Drags the list down past the refresh distance and lets go. */
    private static void pullToRefresh(SwipeRefreshLayout swipe) {
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // The drag starts at y=10 and moves in 30-pixel steps up to y=1200, 40 moves in all, each
        // stamped y milliseconds after the down. That distance is far beyond what the layout needs
        // to trigger a refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 1200; y += 30) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        // The drag starts the refresh; the listener is called when the spinner's settle animation
        // ends, which needs a drawn frame Robolectric does not make, so it is called here.
        assertTrue(swipe.isRefreshing());
        try {
            // mListener is a private field of the support SwipeRefreshLayout. Reading it yields
            // the listener the screen registered, and any reflection failure becomes a test
            // failure.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
