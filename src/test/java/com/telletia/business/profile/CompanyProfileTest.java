/*
 * Drives the company profile screen under Robolectric. Each test seeds businesses with addBusiness
 * and the server's store, logs in with loginToHome, and opens the profile from the footer of
 * HomeActivity. The static helpers waitForScreen and row are shared with the other profile tests;
 * they poll through waitFor instead of assuming that a frame has been laid out or that a reply has
 * arrived. The first test checks what the business's own profile renders and which intents its
 * fields start. The second reaches another company through the users list, follows it and posts a
 * review through ReviewActivity.
 */
package com.telletia.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telletia.business.AppTestSupport;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.ReviewActivity;
import com.telletia.business.databinding.ActivityReviewBinding;
import com.telletia.business.databinding.FragmentBusinessUsersListBinding;
import com.telletia.business.databinding.FragmentCompanyProfileBinding;
import com.telletia.business.databinding.RowFollowBusinessUserBinding;
import com.telletia.business.fragment.BusinessUsersListFragment;
import com.telletia.business.fragment.CompanyProfileFragment;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.utils.WorkaroundMapFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The company profile: the own one, another company's, following it and reviewing it. */
public class CompanyProfileTest extends AppTestSupport {

    /**
     * Returns whatever fragment sits in the home screen's container right now. While a transaction
     * or reply is pending it may be null or of another class, so callers check its type before
     * using it.
     */
    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /** Waits until the container shows a fragment of the class with its view, and returns it. */
    static <T extends Fragment> T waitForScreen(HomeActivity home, Class<T> type) {
        // Both the type and a non-null view are required because a fragment can be added before
        // its view exists; casting any earlier could return a fragment whose bindings cannot yet
        // be found. The wait is labelled with the simple class name, for example
        // CompanyProfileFragment.
        waitFor(type.getSimpleName(), () -> type.isInstance(shown(home)) && shown(home).getView() != null);
        return type.cast(shown(home));
    }

    /** Lays the list out and returns the binding of the row at the position. */
    static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout, and nothing lays it out in these
        // tests. Each poll therefore measures and lays it out at an exact 1080 by 1920 pixel size
        // before asking for the holder. Repeating this inside the wait also picks up rows that the
        // adapter receives later.
        waitFor("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The holder's item view carries the row's data binding. The cast to B is unchecked, so
        // the caller must ask for the binding class that the adapter inflates for that position.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Builds a flat JSON record from alternating keys and values, always stored as strings. For
     * example, record("day", "Monday", "start_time", "09:00") yields
     * {"day":"Monday","start_time":"09:00"}. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException at the last key.
     */
    private static JsonObject record(String... keysAndValues) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            record.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return record;
    }

    /**
     * Reads the numeric user_id of a seeded user record; the tests use it to link follows and
     * reviews to the right business.
     */
    private static int id(JsonObject user) {
        return user.get("user_id").getAsInt();
    }

    /** The map the profile's map fragment hands out. */
    private static GoogleMap map(CompanyProfileFragment profile) {
        // The map lives in a child fragment of the profile, so it is found through the profile's
        // child fragment manager rather than the activity's.
        WorkaroundMapFragment mapFragment = (WorkaroundMapFragment) profile.getChildFragmentManager().findFragmentById(R.id.map);
        // A one-slot array lets the callback hand out the map, since a lambda may only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        // getMapAsync delivers the map later through its callback, so the test waits until the
        // slot is filled.
        waitFor("the map", () -> map[0] != null);
        return map[0];
    }

    @Test
    public void ownProfileShowsDetailsCountsPhotosReviewsHoursAndLocationMarkers() {
        // The returned record is extended in place after addBusiness; the assertions below expect
        // these added fields to appear on the profile.
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        me.addProperty("bio_data", "Fresh bread every morning");
        me.addProperty("website_info", "www.acme.test");
        me.addProperty("facebook_link", "https://facebook.com/acme");
        me.addProperty("business_category", "Restaurants");
        JsonArray images = new JsonArray();
        // The image URL points at the server's own files path, so the photo strip gets exactly one
        // entry.
        images.add(record("image_id", "1", "image_name", server.rootUrl() + "files/shop.jpg"));
        me.add("business_images", images);
        JsonArray addresses = new JsonArray();
        // Two addresses give two markers. The first address is also the one the locations text
        // shows.
        addresses.add(record("location", "1 Main St", "latitude", "40.7128", "longitude", "-74.006"));
        addresses.add(record("location", "9 Side St", "latitude", "40.73", "longitude", "-73.99"));
        me.add("address", addresses);
        JsonArray days = new JsonArray();
        days.add(record("day", "Monday", "start_time", "09:00", "end_time", "17:00"));
        me.add("operation_day", days);
        // A second business follows the owner and writes one review. The owner's followers count
        // should then be 1, following 0, and the reviews list one entry.
        JsonObject fan = addBusiness("Fan Shop", "fan@shop.test", "secret123");
        // The store takes the table name, the id key and the record; the ids go in as strings
        // built with "" + id(...).
        server.store.insert("follows", "follow_id", record("follower_id", "" + id(fan), "following_id", "" + id(me)));
        server.store.insert("reviews", "review_id", record("business_id", "" + id(me), "user_id", "" + id(fan),
                "review", "Great bread", "rating", "4.0"));

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        // The footer's company profile entry opens the logged-in business's own profile.
        home.footerBinding.llCompanyProfile.performClick();
        CompanyProfileFragment profile = waitForScreen(home, CompanyProfileFragment.class);
        FragmentCompanyProfileBinding binding = DataBindingUtil.findBinding(profile.getView());
        // Waiting for a followers count of 1 ensures the profile reply has been applied before the
        // other fields are read.
        waitFor("the profile", () -> binding.tvFollowersCount.getText().toString().equals("1"));

        assertEquals("Acme Bakery", binding.tvBusinessName.getText().toString());
        assertEquals("Restaurants", binding.tvCategoryValue.getText().toString());
        assertEquals("Fresh bread every morning", binding.tvBioValue.getText().toString());
        // The shown phone number and the tel: URI below differ. The text keeps the plus sign and a
        // space after the code, while the dialled form drops both, giving 15550100.
        assertEquals("+1 5550100", binding.tvPhoneNumberValue.getText().toString());
        assertEquals("0", binding.tvFollowingCount.getText().toString());
        assertEquals(1, binding.rvStorePhoto.getAdapter().getItemCount());
        assertEquals(1, binding.rvReviews.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.llReview.getVisibility());
        // On the business's own profile the follow button is hidden but still takes up space.
        assertEquals(View.INVISIBLE, binding.btnFollow.getVisibility());
        GoogleMap map = map(profile);
        // Markers keep the order of the address array: the first has latitude 40.7128 and the
        // second has longitude -73.99.
        assertEquals(2, map.getMarkers().size());
        assertEquals(40.7128, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(-73.99, map.getMarkers().get(1).getPosition().longitude, 1e-9);
        // Laid out, each spinner reports its first entry, which the text over it shows.
        waitFor("the hours", () -> {
            // Measuring with AT_MOST lets the root take its content height, capped at 1920. The
            // layout then uses that measured height, so the spinners inside are laid out and
            // report their selection.
            View root = binding.getRoot();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            // The Monday entry from 09:00 to 17:00 is expected as the abbreviation Mon, a colon,
            // then the start and end times joined by a dash.
            return binding.tvSelectHoursOfOperation.getText().toString().equals("Mon:09:00-17:00");
        });
        assertEquals("1 Main St", binding.tvLocations.getText().toString());

        // Each contact field starts an outside activity. Robolectric records the intents in start
        // order and getNextStartedActivity takes them off one by one, so every click is followed
        // by its own read.
        binding.tvEmaildValue.performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:owner@acme.test", mail.getDataString());
        binding.tvPhoneNumberValue.performClick();
        assertEquals("tel:15550100", shadowOf(home).getNextStartedActivity().getDataString());
        binding.tvWebsiteValue.performClick();
        assertEquals("http://www.acme.test", shadowOf(home).getNextStartedActivity().getDataString());
        binding.ibFbLogin.performClick();
        assertEquals("https://facebook.com/acme", shadowOf(home).getNextStartedActivity().getDataString());
        // No Twitter link was seeded, so the button shows a toast instead of starting an activity.
        binding.ibTwitter.performClick();
        assertEquals(home.getString(R.string.no_url_present), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherCompanyFromTheUserSearchIsFollowedAndReviewed() {
        // The two businesses get different category ids, 1 for the owner and 2 for the rival.
        addBusiness("Acme Bakery", "owner@acme.test", "secret123").addProperty("business_category_id", "1");
        JsonObject rival = addBusiness("Rival Cafe", "rival@cafe.test", "secret123");
        rival.addProperty("business_category_id", "2");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        home.footerBinding.llCompanyProfile.performClick();
        waitForScreen(home, CompanyProfileFragment.class);
        // On the own profile, the toolbar's left icon opens the list of business users.
        home.toolbarBinding.ivLeft.performClick();
        BusinessUsersListFragment users = waitForScreen(home, BusinessUsersListFragment.class);
        FragmentBusinessUsersListBinding list = DataBindingUtil.findBinding(users.getView());
        RowFollowBusinessUserBinding rivalRow = row(list.recyclerView, 0);
        assertEquals("Rival Cafe", rivalRow.tvName.getText().toString());
        // A profile left before its reply arrives drops the reply.
        rivalRow.ivUser.performClick();
        // Running pending transactions right after the click starts the profile's load now, so the
        // loading dialog read next belongs to that request.
        home.getSupportFragmentManager().executePendingTransactions();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The profile is left while its request is still open. Waiting until the loading dialog
        // closes shows that the late reply was handled without touching views that are gone.
        home.onBackPressed();
        home.getSupportFragmentManager().executePendingTransactions();
        waitFor("the dropped reply", () -> !loading.isShowing());
        // The users fragment and its row are looked up again after going back, instead of reusing
        // the earlier references.
        users = waitForScreen(home, BusinessUsersListFragment.class);
        rivalRow = row(((FragmentBusinessUsersListBinding) DataBindingUtil.findBinding(users.getView())).recyclerView, 0);
        rivalRow.ivUser.performClick();

        CompanyProfileFragment profile = waitForScreen(home, CompanyProfileFragment.class);
        FragmentCompanyProfileBinding binding = DataBindingUtil.findBinding(profile.getView());
        // The business name changing to Rival Cafe marks the other profile's reply as applied.
        waitFor("the rival's profile", () -> binding.tvBusinessName.getText().toString().equals("Rival Cafe"));
        assertEquals(home.getString(R.string.follow), binding.btnFollow.getText().toString());
        // The user's own name and category stay stored while another company is shown.
        assertEquals("Acme Bakery", PrefManager.getInstance(home).getKeyFullname());
        assertEquals("1", PrefManager.getInstance(home).getBusinessId());
        assertEquals("0", binding.tvFollowersCount.getText().toString());
        // Following asks for confirmation first; the OK button of the latest dialog sends the
        // follow.
        binding.btnFollow.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        waitFor("the follow", () -> binding.tvFollowersCount.getText().toString().equals("1"));
        assertEquals(home.getString(R.string.unfollow), binding.btnFollow.getText().toString());
        // The store must hold exactly one follow of the rival, so a repeated request would fail
        // this check.
        assertEquals(1, server.store.where("follows", f -> f.get("following_id").getAsInt() == id(rival)).size());

        binding.btnReview.performClick();
        ReviewActivity review = follow(home, ReviewActivity.class);
        ActivityReviewBinding form = DataBindingUtil.findBinding(review.findViewById(R.id.btnSubmit));
        // Submitting with empty text is refused with a toast naming the missing review.
        form.btnSubmit.performClick();
        assertEquals(review.getString(R.string.please_enter_your_review), ShadowToast.getTextOfLatestToast());
        form.etShareReview.setText("Lovely coffee");
        // A rating of 4 stars is expected to be stored as the string "4.0".
        form.ratingBar.setRating(4);
        form.btnSubmit.performClick();
        // The review is posted asynchronously, so the store is polled until a record appears. It
        // is the only review, because this test seeded none.
        waitFor("the review", () -> !server.store.where("reviews", v -> true).isEmpty());
        JsonObject stored = server.store.where("reviews", v -> true).get(0);
        assertEquals(id(rival), stored.get("business_id").getAsInt());
        assertEquals("Lovely coffee", stored.get("review").getAsString());
        assertEquals("4.0", stored.get("rating").getAsString());
        // The thank-you alert can show after the store write, so the wait requires a visible
        // dialog that holds an OK button.
        waitFor("the thanks", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // Confirming the alert finishes the review screen.
        assertTrue(review.isFinishing());
    }
}
