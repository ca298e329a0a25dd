/*
 * Seeds splitt records into the server's store and drives the home feed of a HomeActivity under
 * Robolectric. A test stores rows with splitt, logs in, then calls loadedFeed, which blocks until
 * the feed has finished loading. card and shownDescriptions then lay the RecyclerView out at a
 * fixed 1080 by 1920 pixels so that its rows exist as views and can be read. doubleTap and
 * doubleTapPage send synthetic touch sequences and drain the main looper, so the screen has
 * reacted before the test asserts.
 */
package com.telletia.business.feed;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telletia.business.AppTestSupport;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.FragmentHomeBinding;
import com.telletia.business.databinding.RowBusinessSplitsBinding;
import com.telletia.business.fragment.BusinessHomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the feed tests: splitts stored as the create-splitt path stores them, and the
 * home feed's views.
 */
abstract class FeedTestSupport extends AppTestSupport {

    /** A running custom text splitt by the poster, stored with SplittItem's field names. */
    protected JsonObject splitt(JsonObject poster, String description, String answerType) {
        JsonObject s = new JsonObject();
        s.addProperty("user_id", poster.get("user_id").getAsInt());
        s.addProperty("type", "custom");
        s.addProperty("splitt_type", "Text");
        s.addProperty("splitt_description", description);
        s.addProperty("answer_type", answerType);
        // Category 1 and timeline 4 are the defaults. The filter test changes category_id to 2 or
        // timeline_id to 1 on some rows so that the filter can tell them apart.
        s.addProperty("category_id", "1");
        s.addProperty("category_name", "Restaurants");
        s.addProperty("timeline_id", "4");
        s.addProperty("timeline_value", "24 Hours");
        s.addProperty("comment_status", "1");
        s.addProperty("point", "5");
        // Times are Unix seconds. The splitt was created 60 seconds ago, so it is already running,
        // and it expires 2 * 86400 = 172800 seconds, two days, from now.
        s.addProperty("_created", System.currentTimeMillis() / 1000 - 60);
        s.addProperty("_expires", System.currentTimeMillis() / 1000 + 2 * 86400);
        // The key name passed here is the field that callers later read back with id(record,
        // "splitt_id").
        return server.store.insert("splitts", "splitt_id", s);
    }

    /**
     * Packs the ids into a JSON array, as used for _members, _recipients and _group_ids. With no
     * arguments it yields an empty array.
     */
    protected static JsonArray ids(int... ids) {
        JsonArray array = new JsonArray();
        for (int id : ids) {
            array.add(id);
        }
        return array;
    }

    /**
     * Gson's get returns null for a missing key, so a record without the key makes this call
     * throw.
     */
    protected static int id(JsonObject record, String key) {
        return record.get(key).getAsInt();
    }

    /**
     * The cast assumes the feed fragment is the one in flContainer. It throws ClassCastException
     * while another tab is shown, and it returns null when no fragment is there.
     */
    protected static BusinessHomeFragment homeFragment(HomeActivity home) {
        return (BusinessHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    protected static FragmentHomeBinding feed(HomeActivity home) {
        return DataBindingUtil.findBinding(homeFragment(home).getView());
    }

    /** Waits for the feed's page to be shown (or "no splitts"). */
    protected static FragmentHomeBinding loadedFeed(HomeActivity home) {
        // The null checks come first, so a poll that runs before the fragment and its view exist
        // returns false instead of throwing. Both spinners must be gone, and then either rows or
        // the no-splitts text must be present, which covers both a loaded page and an empty feed.
        waitFor("the home feed", () -> homeFragment(home) != null && homeFragment(home).getView() != null
                && feed(home).loadingBar.getVisibility() == View.GONE && feed(home).pbMore.getVisibility() == View.GONE
                && (feed(home).rvHomeRecycler.getAdapter().getItemCount() > 0 || feed(home).tvNoSplitt.getVisibility() == View.VISIBLE));
        return feed(home);
    }

    /** The card shown at the position, laid out. */
    protected static RowBusinessSplitsBinding card(FragmentHomeBinding feed, int position) {
        RecyclerView list = feed.rvHomeRecycler;
        // scrollToPosition only records the target, and the holder is bound during the next
        // layout. So each poll measures and lays the list out again until the row at the position
        // has a view holder.
        list.scrollToPosition(position);
        waitFor("card " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Descriptions of the cards shown, in order. */
    protected static List<String> shownDescriptions(FragmentHomeBinding feed) {
        // Goes through card for every adapter position, so each row is scrolled into place and
        // bound before its title is read. The result follows adapter order.
        List<String> shown = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = feed.rvHomeRecycler.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            shown.add(String.valueOf(card(feed, i).tvTitle.getText()));
        }
        return shown;
    }

    /** Two quick taps on the view. */
    protected static void doubleTap(View view) {
        // Both taps hit the centre of the view and each lasts 50 ms. The second down comes 150 ms
        // after the first, inside Android's default double-tap timeout of 300 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the touch handling posted to the main thread, so the effect of the taps is
        // visible when this method returns.
        shadowOf(getMainLooper()).idle();
    }

    /** Shows the pager's page with the text and double-taps it. */
    protected static void doubleTapPage(ViewPager pager, int page, String text) {
        // The switch is made without smooth scrolling, and the looper is idled so the pager lays
        // the page out. The pager can also keep neighbouring pages as children, so the page is
        // found by its answer text rather than by child index.
        pager.setCurrentItem(page, false);
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (text.contentEquals(((TextView) child.findViewById(R.id.tvAnswer)).getText())) {
                doubleTap(child.findViewById(R.id.cvRowHide));
                return;
            }
        }
        // Reached only when no child page shows the text.
        throw new AssertionError("no page " + text);
    }
}
