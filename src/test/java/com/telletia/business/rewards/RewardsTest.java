/*
 * Drives the app's reward and gift-store screens end to end under Robolectric. Each test seeds
 * records straight into the test server's store, checks what the screens show, and then checks
 * what the store holds afterwards. Seeding goes through template, earnedReward and gift; a test
 * then logs in to HomeActivity and opens screens by clicking the views a user would. Forms started
 * for a result are built by hand from the captured intent. returnResult feeds a form's result code
 * and intent back to its opener, so a form must finish before its opener reloads. RecyclerView
 * rows exist only after the layout helper measures a list at 1080x1920, so every row lookup goes
 * through bindings, earnedRow or swipeLeft.
 */
package com.telletia.business.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telletia.business.AppTestSupport;
import com.telletia.business.R;
import com.telletia.business.activity.AddGiftStoreActivity;
import com.telletia.business.activity.AddRewardActivity;
import com.telletia.business.activity.BusinessSettingsActivity;
import com.telletia.business.activity.GiftStoreActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.RewardDetailsActivity;
import com.telletia.business.activity.UpdateRewardActivity;
import com.telletia.business.databinding.ActivityAddGiftStoreBinding;
import com.telletia.business.databinding.ActivityAddRewardBinding;
import com.telletia.business.databinding.ActivityBusinessSettingsBinding;
import com.telletia.business.databinding.ActivityGiftStoreBinding;
import com.telletia.business.databinding.ActivityRewardDetailsBinding;
import com.telletia.business.databinding.ActivityUpdateRewardBinding;
import com.telletia.business.databinding.FragmentCompanyProfileBinding;
import com.telletia.business.databinding.FragmentProfileBinding;
import com.telletia.business.databinding.FragmentRewardsListBinding;
import com.telletia.business.databinding.LayoutCellGiftBinding;
import com.telletia.business.databinding.LayoutCellGiftCategoriesBinding;
import com.telletia.business.databinding.RowSplittRewardsBinding;
import com.telletia.business.fragment.CompanyProfileFragment;
import com.telletia.business.fragment.ProfileFragment;
import com.telletia.business.fragment.RewardsListFragment;
import com.telletia.business.imageutils.CropImage;
import com.telletia.business.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import backend.Store;

/** Reward templates, rewards earned and redeemed, and the gift store. */
public class RewardsTest extends AppTestSupport {

    // ---- The business's reward templates ------------------------------------------

    @Test
    public void profileRewardsListsTheTemplatesAndALeftSwipeDeletesOne() {
        // The business is created first so that template can attach its user_id; logging in with
        // the same email and password makes every step act as this owner.
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        template(me, "Free coffee");
        template(me, "10% off");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");

        // The rewards tile is clicked on the binding that profile returns once the footer has
        // opened the company profile; follow then yields the UpdateRewardActivity that this click
        // started.
        profile(home).llRewards.performClick();
        UpdateRewardActivity rewards = follow(home, UpdateRewardActivity.class);
        ActivityUpdateRewardBinding binding = rewardScreen(rewards);
        // Opened from the profile, the screen is titled R.string.rewards, while the settings route
        // expects R.string.update_rewards, so the title shows which entry point was used.
        assertEquals(rewards.getString(R.string.rewards), binding.toolbar.tvTitle.getText().toString());
        // Rows arrive after loading, so the count is awaited before the order is compared; the
        // expected order is the order the two templates were inserted.
        waitFor("the reward list", () -> templateRows(binding.rvRewards).size() == 2);
        assertEquals(List.of("Free coffee", "10% off"), templateRows(binding.rvRewards));

        // Swiping row 0 targets Free coffee; the test then checks the row leaving the list, the
        // store keeping only the other name, and the toast.
        swipeLeft(binding.rvRewards, 0);
        waitFor("the deleted row to go", () -> templateRows(binding.rvRewards).equals(List.of("10% off")));
        assertEquals(List.of("10% off"), names(me));
        assertEquals("Reward deleted successfully.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Covers the empty state twice: with no templates at all, and after the only template is
     * deleted, where a reopened list must still show the empty text and no row.
     */
    @Test
    public void withNoTemplatesTheListSaysSoAndADeletedLastOneStaysGone() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");

        // Nothing stored and nothing saved on the device yet.
        profile(home).llRewards.performClick();
        ActivityUpdateRewardBinding empty = rewardScreen(follow(home, UpdateRewardActivity.class));
        waitFor("the empty list", () -> empty.tvNoRewards.getVisibility() == View.VISIBLE);

        // The only template is deleted; opening the list again does not bring it back.
        template(me, "Free coffee");
        // A fresh UpdateRewardActivity is opened for each pass, so each check runs against a newly
        // loaded list and not the previous screen.
        profile(home).llRewards.performClick();
        ActivityUpdateRewardBinding one = rewardScreen(follow(home, UpdateRewardActivity.class));
        waitFor("the one template", () -> templateRows(one.rvRewards).size() == 1);
        swipeLeft(one.rvRewards, 0);
        waitFor("the deleted row to go", () -> templateRows(one.rvRewards).isEmpty());

        // Reopening after the delete checks that the list is rebuilt from the store; the visible
        // tvNoRewards and the absence of rows together confirm that the removal held.
        profile(home).llRewards.performClick();
        ActivityUpdateRewardBinding again = rewardScreen(follow(home, UpdateRewardActivity.class));
        waitFor("the empty list", () -> again.tvNoRewards.getVisibility() == View.VISIBLE);
        assertTrue(templateRows(again.rvRewards).isEmpty());
    }

    /**
     * Uses the settings entry point and drives AddRewardActivity twice: once blank and then named
     * to add a template, and once prefilled to rename it, each time returning the form's result to
     * the list screen.
     */
    @Test
    public void settingsAddsAndRenamesATemplateAndTheListReloads() {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        // The company profile is put in the container before the toolbar's right icon is clicked,
        // so that click happens with this screen showing.
        profile(home);
        home.toolbarBinding.ivRight.performClick();
        BusinessSettingsActivity settings = follow(home, BusinessSettingsActivity.class);
        // The binding is reached from one of its views, since the activity was built elsewhere and
        // exposes only its view tree here.
        ActivityBusinessSettingsBinding settingsBinding = DataBindingUtil.findBinding(settings.findViewById(R.id.llUpdateRewards));
        settingsBinding.llUpdateRewards.performClick();
        UpdateRewardActivity rewards = follow(settings, UpdateRewardActivity.class);
        ActivityUpdateRewardBinding list = rewardScreen(rewards);
        assertEquals(rewards.getString(R.string.update_rewards), list.toolbar.tvTitle.getText().toString());

        // Add: "+" opens the form; an empty name is refused there.
        list.toolbar.ivRight.performClick();
        // nextAppIntent captures the intent that "+" started; building AddRewardActivity from it
        // gives the form the same extras the app passed.
        Intent addIntent = nextAppIntent(rewards);
        AddRewardActivity add = Robolectric.buildActivity(AddRewardActivity.class, addIntent).setup().get();
        ActivityAddRewardBinding form = DataBindingUtil.findBinding(add.findViewById(R.id.btnAddRewards));
        // Saving with an empty title must only show a toast; names(me) staying empty proves
        // nothing reached the store.
        form.btnAddRewards.performClick();
        assertEquals(add.getString(R.string.please_enter_reward), ShadowToast.getTextOfLatestToast());
        assertTrue(names(me).isEmpty());
        form.etRewardTitle.setText("Free coffee");
        form.btnAddRewards.performClick();
        // returnResult waits for the form to finish before delivering its result, so the store
        // already holds the new name when it is read below.
        returnResult(rewards, addIntent, add);
        assertEquals(List.of("Free coffee"), names(me));
        waitFor("the added row", () -> templateRows(list.rvRewards).equals(List.of("Free coffee")));

        // Rename: a row tap opens the form filled in.
        list.rvRewards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clRewardRow).performClick();
        Intent editIntent = nextAppIntent(rewards);
        AddRewardActivity edit = Robolectric.buildActivity(AddRewardActivity.class, editIntent).setup().get();
        ActivityAddRewardBinding editForm = DataBindingUtil.findBinding(edit.findViewById(R.id.btnAddRewards));
        assertEquals("Free coffee", editForm.etRewardTitle.getText().toString());
        editForm.etRewardTitle.setText("Free tea");
        editForm.btnAddRewards.performClick();
        returnResult(rewards, editIntent, edit);
        // The rename updates in place: the store still holds exactly one template, now named Free
        // tea.
        assertEquals("Reward updated successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Free tea"), names(me));
        waitFor("the renamed row", () -> templateRows(list.rvRewards).equals(List.of("Free tea")));
    }

    // ---- Rewards earned from businesses, details and redeem --------------------------

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void earnedRewardOpensItsDetailsAndRedeemsOnce() throws Exception {
        // me is both the logged-in business and the winner of the reward; brew issued it, and its
        // name and logo are what the rows show.
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject brew = addBusiness("Brew Co", "hello@brew.test", "secret123");
        // The stored logo is a solid green 64x48 PNG, so a circle crop shows up as clear corners
        // where the square was opaque.
        brew.addProperty("business_logo", server.keepFile("brew.png", png(Color.GREEN, Color.GREEN)));
        JsonObject consumer = addConsumer("Dana Reader", "dana@mail.test");
        JsonObject earned = earnedReward(me, brew, "Free coffee", "Show this at the counter.", "2030-01-02 10:30:00");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");

        // A consumer's profile, opened as the follower rows open it; its rewards tile lists mine.
        Bundle args = new Bundle();
        args.putBoolean("is_other_profile", true);
        args.putString("user_id", String.valueOf(consumer.get("user_id").getAsInt()));
        args.putString("roll_type", "2");
        Fragment profile = new ProfileFragment();
        profile.setArguments(args);
        // setFragment places the fragment in flContainer, which is the same container that
        // current(home) reads.
        CommonUtils.setFragment(profile, false, home, R.id.flContainer, "myprofile_fragment");
        waitFor("the consumer's profile", () -> profile.getView() != null);
        FragmentProfileBinding profileBinding = DataBindingUtil.findBinding(profile.getView());
        // linearLayout6 is the rewards tile; clicking it swaps RewardsListFragment into the
        // container, whose first row is then awaited.
        profileBinding.linearLayout6.performClick();
        waitFor("the rewards list", () -> current(home) instanceof RewardsListFragment && current(home).getView() != null);
        FragmentRewardsListBinding list = DataBindingUtil.findBinding(current(home).getView());
        waitFor("the earned reward", () -> earnedRow(list.recyclerView, 0) != null);
        RowSplittRewardsBinding row = earnedRow(list.recyclerView, 0);
        assertEquals("Brew Co", row.tvUserName.getText().toString());
        // Logos are cut to a circle: the square's corners are left clear.
        assertEquals(0, Color.alpha(loadedPicture(row.ivRewardProfile, 48).getPixel(0, 0)));

        // btnReward opens RewardDetailsActivity; its fields fill after loading, so the reward text
        // is awaited before the other fields are checked.
        row.btnReward.performClick();
        RewardDetailsActivity details = follow(home, RewardDetailsActivity.class);
        ActivityRewardDetailsBinding detail = DataBindingUtil.findBinding(details.findViewById(R.id.btnRedeem));
        waitFor("the reward details", () -> "Free coffee".equals(detail.tvRewardValue.getText().toString()));
        assertEquals("Brew Co", detail.tvBusinessName.getText().toString());
        assertEquals("Show this at the counter.", detail.tvTermsValue.getText().toString());
        // The stored expiry 2030-01-02 10:30:00 is shown month first with a 12-hour clock, giving
        // 01/02/2030 10:30 AM.
        assertEquals("01/02/2030 10:30 AM", detail.tvExpiryValue.getText().toString());
        assertEquals(0, Color.alpha(loadedPicture(detail.ivBusinessProfile, 48).getPixel(0, 0)));

        // A successful redeem closes the details screen. The store row then has redeem as the text
        // true and a redeem_date of ten digits, the length of a current Unix time in seconds.
        detail.btnRedeem.performClick();
        waitFor("the redeem", details::isFinishing);
        assertEquals("Reward redeemed successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("true", Store.text(earned, "redeem"));
        assertTrue(Store.text(earned, "redeem_date").matches("\\d{10}"));

        // Opened again, it shows as redeemed and is not sent a second time.
        waitFor("the reloaded list", () -> earnedRow(list.recyclerView, 0) != null);
        earnedRow(list.recyclerView, 0).btnReward.performClick();
        RewardDetailsActivity again = follow(home, RewardDetailsActivity.class);
        ActivityRewardDetailsBinding againDetail = DataBindingUtil.findBinding(again.findViewById(R.id.btnRedeem));
        waitFor("the reward details", () -> "Free coffee".equals(againDetail.tvRewardValue.getText().toString()));
        // redeemedAt is read before the second tap, so the test can show that the tap only raises
        // the already-redeemed toast and leaves the store unchanged.
        String redeemedAt = Store.text(earned, "redeem_date");
        againDetail.btnRedeem.performClick();
        assertEquals("You have redeemed this reward already.", ShadowToast.getTextOfLatestToast());
        assertEquals(redeemedAt, Store.text(earned, "redeem_date"));

        // The logo opens the business's profile.
        earnedRow(list.recyclerView, 0).ivRewardProfile.performClick();
        waitFor("the business's profile", () -> current(home) instanceof CompanyProfileFragment
                && current(home).getView() != null);
        FragmentCompanyProfileBinding business = DataBindingUtil.findBinding(current(home).getView());
        waitFor("the business's name", () -> "Brew Co".equals(business.tvBusinessName.getText().toString()));
    }

    // ---- The gift store --------------------------------------------------------------

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void giftStoreShowsTheGiftsOfTheTappedBusinessCategory() throws Exception {
        // Four gifts across two owners and two categories. Only me's gifts may appear, grouped by
        // categoryID, and Not mine in category 1 shows that another business's gifts are left out.
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        JsonObject other = addBusiness("Brew Co", "hello@brew.test", "secret123");
        // Only the cake gift has a picture, red on the left and blue on the right, so its seam can
        // be checked below; the others pass an empty image.
        gift(me, "Cake voucher", "1", "40", server.keepFile("cake.png", png(Color.RED, Color.BLUE)));
        gift(me, "Bread box", "1", "25", "");
        gift(me, "Tote bag", "2", "60", "");
        gift(other, "Not mine", "1", "10", "");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");

        profile(home).llGiftStore.performClick();
        ActivityGiftStoreBinding store = giftStore(home);
        assertEquals(home.getString(R.string.gift_store), home.toolbarBinding.tvTitle.getText().toString());
        // Three tabs are expected although gifts exist in only two categories, so tabs are not
        // limited to categories holding gifts.
        waitFor("the category tabs", () -> RewardsTest.<LayoutCellGiftCategoriesBinding>bindings(store.rvCategory).size() == 3);
        List<String> tabs = RewardsTest.<LayoutCellGiftCategoriesBinding>bindings(store.rvCategory).stream()
                .map(c -> c.tvCategory.getText().toString()).collect(Collectors.toList());
        assertEquals(List.of("Restaurants", "Retail", "Services"), tabs);
        // Before any tab is tapped, category 1's two gifts are shown in insertion order.
        waitFor("the first category's gifts", () -> giftTitles(store).equals(List.of("Cake voucher", "Bread box")));
        LayoutCellGiftBinding first = RewardsTest.<LayoutCellGiftBinding>bindings(store.rvGifts).get(0);
        // redeemPoint 40 is shown with the suffix " pts".
        assertEquals("40 pts", first.tvPoints.getText().toString());
        // The stored image arrives blurred through Picasso: red and blue mix where they meet.
        Bitmap shown = loadedPicture(first.ivGiftImage, 64);
        // Pixel (32, 24) is the first blue column at mid-height of the 64x48 picture; a sharp copy
        // would be pure blue there, so any red means the colours mixed.
        int middle = shown.getPixel(32, 24);
        assertTrue(Color.red(middle) > 0 && Color.blue(middle) > 0);

        // A tap on another tab shows its gifts, or says there are none.
        RewardsTest.<LayoutCellGiftCategoriesBinding>bindings(store.rvCategory).get(1).ivCategory.performClick();
        waitFor("the second category's gifts", () -> giftTitles(store).equals(List.of("Tote bag")));
        // Services has no gifts, so the empty text shows and the gift list has no rows.
        RewardsTest.<LayoutCellGiftCategoriesBinding>bindings(store.rvCategory).get(2).ivCategory.performClick();
        waitFor("the empty third category", () -> store.tvNoGiftAvailable.getVisibility() == View.VISIBLE);
        assertTrue(giftTitles(store).isEmpty());
    }

    /**
     * Walks the add-gift form from an empty store through two refused saves, a gallery pick with
     * crop, and category and date choices, then a save whose stored fields and reloaded row are
     * checked.
     */
    @Test
    public void addGiftTakesACroppedPictureAndTheFieldsAndTheStoreReloads() throws Exception {
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        profile(home).llGiftStore.performClick();
        ActivityGiftStoreBinding store = giftStore(home);
        waitFor("the empty first category", () -> store.tvNoGiftAvailable.getVisibility() == View.VISIBLE);

        // In the gift store, the toolbar's right icon starts AddGiftStoreActivity, which is built
        // from the captured intent like the other forms.
        home.toolbarBinding.ivRight.performClick();
        Intent addIntent = nextAppIntent(home);
        AddGiftStoreActivity add = Robolectric.buildActivity(AddGiftStoreActivity.class, addIntent).setup().get();
        ActivityAddGiftStoreBinding form = DataBindingUtil.findBinding(add.findViewById(R.id.ll_add));

        // Refused by the form: no picture, then a missing promo code; nothing is sent.
        form.llAdd.performClick();
        assertEquals(add.getString(R.string.select_image), ShadowToast.getTextOfLatestToast());
        pickPicture(add, form);
        form.etTitle.setText("Cake voucher");
        form.etPoints.setText("40");
        // The spinner fills after loading; a count above one is needed before position 1 can be
        // chosen, and that entry shows as Restaurants and is stored as categoryID 1.
        waitFor("the categories", () -> form.spCategory.getCount() > 1);
        form.spCategory.setSelection(1);
        // Idling the main looper lets the spinner's selection callback run before tvCategories is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Restaurants", form.tvCategories.getText().toString());
        form.etCouponQuantity.setText("100");
        form.etQuantityPerUser.setText("2");
        // Every field except the promo code is filled, so this click is refused for that field
        // alone.
        form.llAdd.performClick();
        assertEquals(add.getString(R.string.enter_promo_code), ShadowToast.getTextOfLatestToast());
        form.etPromoCode.setText("CAKE40");
        // tvExpiryDate opens a DatePickerDialog; March 5 of next year is always in the future,
        // whatever day the test runs.
        form.tvExpiryDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        picker.updateDate(year, Calendar.MARCH, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first ten characters, the year-month-day part, are compared here; the stored
        // expiryDate is later checked against the whole text.
        assertEquals(year + "-03-05", form.tvExpiryDate.getText().toString().substring(0, 10));
        // The gifts table is still empty, so neither refused click reached the server.
        assertTrue(server.store.table("gifts").isEmpty());

        // After this save, returnResult hands the form's result to home, and the store screen
        // reloads.
        form.llAdd.performClick();
        returnResult(home, addIntent, add);
        // The single gift is taken straight from the table, and each field is checked as the text
        // the form sent.
        JsonObject gift = server.store.table("gifts").values().iterator().next();
        assertEquals(me.get("user_id").getAsInt(), gift.get("user_id").getAsInt());
        assertEquals("Cake voucher", Store.text(gift, "title"));
        assertEquals("40", Store.text(gift, "redeemPoint"));
        assertEquals("1", Store.text(gift, "categoryID"));
        assertEquals("100", Store.text(gift, "couponQty"));
        assertEquals("2", Store.text(gift, "qtyPerUser"));
        assertEquals("CAKE40", Store.text(gift, "promoCode"));
        assertEquals(form.tvExpiryDate.getText().toString(), Store.text(gift, "expiryDate"));
        // The image field holds a path containing /files/, showing that the cropped picture was
        // stored on the server as a file.
        assertTrue(Store.text(gift, "image").contains("/files/"));
        waitFor("the reloaded store", () -> giftTitles(store).equals(List.of("Cake voucher")));
        // The gift cell shows the expiry month first, so March 5 becomes 03/05 followed by the
        // year.
        assertEquals(String.format("03/05/%d", year), RewardsTest.<LayoutCellGiftBinding>bindings(store.rvGifts)
                .get(0).tvExpDate.getText().toString());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** A stored reward template, as addReward stores one. */
    private JsonObject template(JsonObject owner, String name) {
        // Only the name and the owner id are set; insert is given reward_id as the key field, and
        // these are the fields that names and the list read.
        JsonObject reward = new JsonObject();
        reward.addProperty("reward_name", name);
        reward.addProperty("user_id", owner.get("user_id").getAsInt());
        return server.store.insert("rewards", "reward_id", reward);
    }

    /**
     * Reads the owner's template names straight from the store, so assertions check what was saved
     * and not what the list happens to show.
     */
    private List<String> names(JsonObject owner) {
        return server.store.where("rewards", r -> r.get("user_id").getAsInt() == owner.get("user_id").getAsInt())
                .stream().map(r -> Store.text(r, "reward_name")).collect(Collectors.toList());
    }

    /**
     * A reward the winner earned on the business's splitt, stored as addRewardBusinessAnswer
     * stores it (the splitt carries the reward and its terms).
     */
    private JsonObject earnedReward(JsonObject winner, JsonObject business, String reward, String terms, String expires) {
        // The splitt carries the reward and the terms that the details screen shows; _created and
        // _expires lie 259200 and 172800 seconds back, so it has already ended.
        JsonObject splitt = new JsonObject();
        splitt.addProperty("user_id", business.get("user_id").getAsInt());
        splitt.addProperty("type", "custom");
        splitt.addProperty("splitt_type", "Text");
        splitt.addProperty("splitt_description", "Best pastry in town?");
        splitt.addProperty("answer_type", "Yes/No");
        splitt.addProperty("category_id", "1");
        splitt.addProperty("category_name", "Restaurants");
        splitt.addProperty("timeline_id", "4");
        splitt.addProperty("timeline_value", "24 Hours");
        splitt.addProperty("comment_status", "1");
        splitt.addProperty("point", "5");
        splitt.addProperty("_created", System.currentTimeMillis() / 1000 - 3 * 86400);
        splitt.addProperty("_expires", System.currentTimeMillis() / 1000 - 2 * 86400);
        splitt.addProperty("reward", reward);
        splitt.addProperty("reward_condition", terms);
        server.store.insert("splitts", "splitt_id", splitt);
        // The earned row links the splitt, the winner and the issuing business by id; redeem
        // starts as the text false with an empty redeem_date, which the redeem test then replaces.
        JsonObject earned = new JsonObject();
        earned.addProperty("splitt_id", splitt.get("splitt_id").getAsInt());
        earned.addProperty("user_id", winner.get("user_id").getAsInt());
        earned.addProperty("business_id", business.get("user_id").getAsInt());
        earned.addProperty("point", "5");
        earned.addProperty("reward", reward);
        earned.addProperty("reward_expire", expires);
        earned.addProperty("redeem", "false");
        earned.addProperty("redeem_date", "");
        return server.store.insert("user_rewards", "user_reward_id", earned);
    }

    /** A stored gift, as addGiftCard stores one. */
    private void gift(JsonObject owner, String title, String categoryId, String points, String image) {
        // Every gift gets the same quantities, promo code and expiry; only title, category, points
        // and image differ between calls.
        JsonObject gift = new JsonObject();
        gift.addProperty("user_id", owner.get("user_id").getAsInt());
        gift.addProperty("title", title);
        gift.addProperty("redeemPoint", points);
        gift.addProperty("categoryID", categoryId);
        gift.addProperty("couponQty", "10");
        gift.addProperty("qtyPerUser", "1");
        gift.addProperty("promoCode", "PROMO");
        gift.addProperty("expiryDate", "2030-06-30 12:00:00");
        gift.addProperty("image", image);
        server.store.insert("gifts", "gift_id", gift);
    }

    /** A 64x48 picture, its left half in one colour and its right half in the other. */
    private static byte[] png(int left, int right) {
        // eraseColor fills all 64x48 pixels with the left colour, then columns 32 to 63 are
        // overwritten, so each half is exactly 32 pixels wide.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        for (int x = 32; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                bitmap.setPixel(x, y, right);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the two colours survive exactly.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Waits for Picasso to put a picture of the given width into the view. */
    private static Bitmap loadedPicture(ImageView view, int width) {
        // Each check first idles the main looper for 250 ms so pending loads can deliver; the
        // width test skips any other drawable until the expected picture is in place.
        waitFor("the picture", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return view.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width;
        });
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Gallery pick, then the 200x200 crop, as the form's picture tile runs them. */
    private void pickPicture(AddGiftStoreActivity add, ActivityAddGiftStoreBinding form) {
        // Camera and storage permissions are granted before the tile is clicked, so the chooser
        // dialog is expected right away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        form.llPickImage.performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tvGallery).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The shadow resolver serves the gallery Uri as a solid blue PNG, so the crop screen has
        // real image bytes to read.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(add.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png(Color.BLUE, Color.BLUE)));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        // The gallery result makes the form start CropImage; it is built from that intent, and its
        // result is fed back the way other forms' results are.
        Intent crop = nextAppIntent(add);
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        CropImage cropper = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        shadowOf(add).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The picking tile hides once a crop is accepted; the file at the intent's image-path
        // extra is decoded to confirm the crop is 200x200.
        assertEquals(View.GONE, form.llPickImage.getVisibility());
        Bitmap cropped = android.graphics.BitmapFactory.decodeFile(crop.getStringExtra("image-path"));
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
    }

    /** Waits for the form to finish after its reply and hands its result to the opener. */
    private static void returnResult(Activity opener, Intent started, Activity form) {
        // The form sets its result before finishing, so waiting for isFinishing makes the code and
        // intent read next final.
        waitFor("the form to finish", form::isFinishing);
        shadowOf(opener).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** Opens the own company profile from the footer. */
    private static FragmentCompanyProfileBinding profile(HomeActivity home) {
        // The footer click replaces the container's fragment; both its type and a non-null view
        // are awaited, since a binding can only be found from a created view.
        home.binding.footer.llCompanyProfile.performClick();
        waitFor("the company profile", () -> current(home) instanceof CompanyProfileFragment
                && current(home).getView() != null);
        return DataBindingUtil.findBinding(current(home).getView());
    }

    private static ActivityGiftStoreBinding giftStore(HomeActivity home) {
        // GiftStoreActivity is matched as the fragment the container holds, since current returns
        // only fragments.
        waitFor("the gift store", () -> current(home) instanceof GiftStoreActivity && current(home).getView() != null);
        return DataBindingUtil.findBinding(current(home).getView());
    }

    private static Fragment current(HomeActivity home) {
        // flContainer is the container that every screen swap in these tests uses.
        return home.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    private static ActivityUpdateRewardBinding rewardScreen(UpdateRewardActivity rewards) {
        // rvRewards is used only as a view inside the layout; findBinding walks from it to the
        // screen's binding.
        return DataBindingUtil.findBinding(rewards.findViewById(R.id.rvRewards));
    }

    /** The texts of the template list's rows, laid out at a phone's size. */
    private static List<String> templateRows(RecyclerView list) {
        // Each row's text is read by id from its root, so the generic ViewDataBinding works
        // whatever the row's binding class is.
        return RewardsTest.<android.databinding.ViewDataBinding>bindings(list).stream()
                .map(b -> ((TextView) b.getRoot().findViewById(R.id.tvRewards)).getText().toString())
                .collect(Collectors.toList());
    }

    private static RowSplittRewardsBinding earnedRow(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out; a null return
        // means the row is not there yet, and waitFor callers retry.
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
    }

    private static List<String> giftTitles(ActivityGiftStoreBinding store) {
        return RewardsTest.<LayoutCellGiftBinding>bindings(store.rvGifts).stream()
                .map(c -> c.tvGiftTitle.getText().toString()).collect(Collectors.toList());
    }

    /** The bindings of the list's laid-out rows, in adapter order. */
    private static <B extends android.databinding.ViewDataBinding> List<B> bindings(RecyclerView list) {
        // Only positions with a laid-out holder are kept, so rows beyond the 1920-pixel height are
        // left out of the result.
        layout(list);
        List<B> found = new ArrayList<>();
        // The count is 0 while no adapter is set, which gives an empty list.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                found.add(DataBindingUtil.getBinding(holder.itemView));
            }
        }
        return found;
    }

    private static void layout(View view) {
        // Pending main-looper work, such as adapter updates, runs before the measure, so the
        // layout reflects the latest data.
        shadowOf(Looper.getMainLooper()).idle();
        // Fixed EXACTLY specs of 1080x1920 give the list a phone-sized viewport whatever its
        // parent is.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Drags the row from its right edge to the list's left edge, as a finger would. */
    private static void swipeLeft(RecyclerView list, int position) {
        layout(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The row's vertical centre is used so every event of the drag stays inside that one row.
        drag(list, row.getTop() + row.getHeight() / 2f);
    }

    private static void drag(View view, float y) {
        long down = SystemClock.uptimeMillis();
        // x runs from 1000 to 20 across the 1080-wide list, a leftward travel of 980 pixels, well
        // past half the width.
        float[] xs = {1000, 950, 800, 600, 400, 200, 20};
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            // Moves are stamped 10 ms apart after the down event, and the release comes at 70 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + xs.length * 10, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
        // A second of looper time lets the swipe animation and any work it posts finish before
        // callers inspect the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
