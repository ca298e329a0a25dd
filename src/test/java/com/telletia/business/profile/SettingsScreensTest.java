/*
 * Exercises the settings rows that open their own screens. Each test starts from openSettings,
 * which seeds a business, logs in, opens the own profile and then the settings, and keeps the row
 * bindings in rows. The nested Contacts provider supplies two fixed phone contacts to the invite
 * screen once it is registered under the contacts authority. Results are checked against the
 * screens' toasts, alerts and intents, and against the store tables feedback, invites and blocks.
 */
package com.telletia.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.google.gson.JsonObject;
import com.telletia.business.AppTestSupport;
import com.telletia.business.R;
import com.telletia.business.activity.BusinessInviteFriendsActivity;
import com.telletia.business.activity.BusinessSettingsActivity;
import com.telletia.business.activity.BusinessTermsAndConditionActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.ManageFollowersActivity;
import com.telletia.business.activity.SplittGuideLinesActivity;
import com.telletia.business.activity.SplittSupportActivity;
import com.telletia.business.databinding.ActivityBusinessInviteFriendsBinding;
import com.telletia.business.databinding.ActivityBusinessSettingsBinding;
import com.telletia.business.databinding.ActivityBusinessTermsAndConditionBinding;
import com.telletia.business.databinding.ActivityManageFollowersBinding;
import com.telletia.business.databinding.ActivitySplittGuideLinesBinding;
import com.telletia.business.databinding.ActivitySplittSupportBinding;
import com.telletia.business.databinding.FragmentCompanyProfileBinding;
import com.telletia.business.databinding.RowManageUsersBinding;
import com.telletia.business.fragment.CompanyProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The settings rows that open their own screens: support, guidelines, invites and blocked users. */
public class SettingsScreensTest extends AppTestSupport {

    /**
     * The logged-in business's record, set by openSettings; its user_id ties the inserted blocks
     * to this business.
     */
    private JsonObject me;

    /** The device's phone contacts, as the contacts provider serves them to the invite screen. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query gets the same two rows, whatever the URI, projection or selection. The
            // columns are the phone display name, number, photo URI and type, and no photo is
            // given.
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
                    ContactsContract.CommonDataKinds.Phone.TYPE});
            // The work number already carries a country code while the mobile number has none, so
            // the invite screen sees both forms.
            phones.addRow(new Object[]{"Bob Stone", "+15557654321", null, ContactsContract.CommonDataKinds.Phone.TYPE_WORK});
            phones.addRow(new Object[]{"Ann Lee", "5551234567", null, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE});
            return phones;
        }

        /**
         * Only queries are answered. getType and insert return null, and delete and update report
         * zero rows changed.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Bindings of the settings rows, filled by openSettings so that each test can tap a row
     * directly.
     */
    private ActivityBusinessSettingsBinding rows;

    private BusinessSettingsActivity openSettings() {
        me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        home.footerBinding.llCompanyProfile.performClick();
        CompanyProfileTest.waitForScreen(home, CompanyProfileFragment.class);
        home.toolbarBinding.ivRight.performClick();
        BusinessSettingsActivity settings = follow(home, BusinessSettingsActivity.class);
        // The log out row serves as the view through which the settings layout's binding is found.
        rows = DataBindingUtil.findBinding(settings.findViewById(R.id.llLogOut));
        return settings;
    }

    /** Confirms the latest alert once it shows. */
    private static void pressOk() {
        // alertText is called first so the method waits until an alert shows; the text it returns
        // is ignored here.
        BusinessSettingsTest.alertText();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
    }

    @Test
    public void feedbackIsSentToSupportAndAnEmptyOneIsRefusedByTheForm() {
        BusinessSettingsActivity settings = openSettings();
        rows.llSplittSupport.performClick();
        SplittSupportActivity support = follow(settings, SplittSupportActivity.class);
        ActivitySplittSupportBinding form = DataBindingUtil.findBinding(support.findViewById(R.id.btnSubmitComment));
        // An empty comment is refused with a toast.
        form.btnSubmitComment.performClick();
        assertEquals(support.getString(R.string.please_enter_comment_before_submit), ShadowToast.getTextOfLatestToast());
        form.etEnterComment.setText("The map should show all our shops.");
        form.btnSubmitComment.performClick();
        // A filled comment yields the thank-you alert. Confirming it closes the support screen,
        // and the store then holds the comment under feedback.
        assertEquals("Thank you for your feedback.", BusinessSettingsTest.alertText());
        pressOk();
        assertTrue(support.isFinishing());
        List<JsonObject> feedback = server.store.where("feedback", f -> true);
        assertEquals("The map should show all our shops.", feedback.get(0).get("feedback").getAsString());
    }

    @Test
    public void guidelinesOpenTheFourBusinessPages() {
        BusinessSettingsActivity settings = openSettings();
        rows.llSplittGuideLines.performClick();
        SplittGuideLinesActivity guidelines = follow(settings, SplittGuideLinesActivity.class);
        ActivitySplittGuideLinesBinding pages = DataBindingUtil.findBinding(guidelines.findViewById(R.id.llSafety));
        pages.llTermsAndConditions.performClick();
        // Three pages are checked only by the from extra of the started intent: 2 for terms, 3 for
        // the privacy policy and 4 for safety. A result of 0 would mean the extra is missing.
        assertEquals(2, nextAppIntent(guidelines).getIntExtra("from", 0));
        pages.llPrivacyPolicy.performClick();
        assertEquals(3, nextAppIntent(guidelines).getIntExtra("from", 0));
        pages.llSafety.performClick();
        assertEquals(4, nextAppIntent(guidelines).getIntExtra("from", 0));
        pages.llCommunityGuideline.performClick();
        // The community guidelines page is followed into its activity instead, to check its title
        // and that its text loads.
        BusinessTermsAndConditionActivity page = follow(guidelines, BusinessTermsAndConditionActivity.class);
        ActivityBusinessTermsAndConditionBinding text = DataBindingUtil.findBinding(page.findViewById(R.id.tvTermConditionData));
        assertEquals(page.getString(R.string.community_guidelines), text.toolbar.tvTitle.getText().toString());
        waitFor("the page", () -> text.tvTermConditionData.getText().toString().startsWith("Community Guidelines"));
    }

    @Test
    public void selectedPhoneContactsAreInvitedAndNoneSelectedIsRefused() {
        // Registering the provider under ContactsContract.AUTHORITY routes contact queries to
        // Contacts; the permission is granted before the invite screen opens.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        BusinessSettingsActivity settings = openSettings();
        rows.llInviteFriends.performClick();
        BusinessInviteFriendsActivity invite = follow(settings, BusinessInviteFriendsActivity.class);
        ActivityBusinessInviteFriendsBinding screen = DataBindingUtil.findBinding(invite.findViewById(R.id.recycler_view));
        // Both contacts are listed.
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());

        // Typing filters the list: "ann" matches only Ann Lee despite the different case, and
        // clearing the text restores both contacts.
        screen.etSearch.setText("ann");
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        screen.etSearch.setText("");
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());

        // Sending with nothing selected shows an alert, and no invites are stored.
        screen.toolbar.tvRight.performClick();
        assertEquals(invite.getString(R.string.please_select_at_least_one_contact), BusinessSettingsTest.alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(server.store.where("invites", i -> true).isEmpty());

        // Select all followed by send invites both contacts. Ann's 5551234567 is stored as
        // +15551234567, Bob's number keeps its form, and Ann's invite comes first.
        screen.checkSelectall.performClick();
        screen.toolbar.tvRight.performClick();
        assertEquals("Invitation sent to 2 contacts.", BusinessSettingsTest.alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(invite.isFinishing());
        List<JsonObject> invites = server.store.where("invites", i -> true);
        assertEquals("+15551234567", invites.get(0).get("mobile_number").getAsString());
        assertEquals("+15557654321", invites.get(1).get("mobile_number").getAsString());
    }

    @Test
    public void blockedUserIsListedOpensWithoutCrashingAndIsUnblocked() {
        JsonObject troll = addBusiness("Troll Inc", "troll@inc.test", "secret123");
        BusinessSettingsActivity settings = openSettings();
        // The block is inserted after the settings have opened but before the blocked list is
        // requested, so the list's load includes it.
        JsonObject block = new JsonObject();
        block.addProperty("user_id", me.get("user_id").getAsInt());
        block.addProperty("blocked_id", troll.get("user_id").getAsInt());
        server.store.insert("blocks", "block_id", block);
        rows.llManageFollowers.performClick();
        ManageFollowersActivity blocked = follow(settings, ManageFollowersActivity.class);
        ActivityManageFollowersBinding list = DataBindingUtil.findBinding(blocked.findViewById(R.id.recycler_view));
        assertEquals(blocked.getString(R.string.blocked_list), list.toolbar.tvTitle.getText().toString());
        RowManageUsersBinding row = CompanyProfileTest.row(list.recyclerView, 0);
        assertEquals("Troll Inc", row.tvName.getText().toString());

        // Tapping the user opens a new HomeActivity with that business's profile. Its arguments
        // mark it as another business's profile and carry the blocked user's id as a string.
        row.ivUser.performClick();
        HomeActivity home = follow(blocked, HomeActivity.class);
        CompanyProfileFragment profile = CompanyProfileTest.waitForScreen(home, CompanyProfileFragment.class);
        assertTrue(profile.getArguments().getBoolean("is_other_profile"));
        assertEquals(troll.get("user_id").getAsString(), profile.getArguments().getString("user_id"));
        FragmentCompanyProfileBinding shown = DataBindingUtil.findBinding(profile.getView());
        waitFor("their profile", () -> "Troll Inc".equals(shown.tvBusinessName.getText().toString()));

        // The list row is still usable after the profile opened on top of it. Unblocking asks for
        // confirmation, then empties the list, shows the no users text and deletes the block,
        // while the screen stays open.
        row.btnBlock.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        waitFor("the unblock", () -> list.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, list.tvNoUsers.getVisibility());
        assertTrue(server.store.where("blocks", b -> true).isEmpty());
        assertFalse(blocked.isFinishing());
    }

    @Test
    public void blockedListLoadsItsNextPageOnScroll() {
        BusinessSettingsActivity settings = openSettings();
        // Twelve consumers are blocked, so the list needs two pages: ten on the first load and the
        // remaining two after scrolling.
        for (int i = 1; i <= 12; i++) {
            JsonObject block = new JsonObject();
            block.addProperty("user_id", me.get("user_id").getAsInt());
            block.addProperty("blocked_id", addConsumer("Troll " + i, "troll" + i + "@mail.test").get("user_id").getAsInt());
            server.store.insert("blocks", "block_id", block);
        }
        rows.llManageFollowers.performClick();
        ManageFollowersActivity blocked = follow(settings, ManageFollowersActivity.class);
        ActivityManageFollowersBinding list = DataBindingUtil.findBinding(blocked.findViewById(R.id.recycler_view));
        waitFor("the first page", () -> list.recyclerView.getAdapter().getItemCount() == 10);
        // Scrolling far past the end makes the list request its next page.
        list.recyclerView.scrollBy(0, 10000);
        waitFor("the second page", () -> list.recyclerView.getAdapter().getItemCount() == 12);
    }
}
