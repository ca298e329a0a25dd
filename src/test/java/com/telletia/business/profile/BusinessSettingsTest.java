/*
 * Robolectric tests that log in as a business against the test server, open the settings screen
 * from the own profile and check what each settings row does. Every test calls openSettings first,
 * which also sets the shared me record; the tests then poll that record to see server-side
 * changes. The helpers binding, alertText and opened read the settings layout, the message of the
 * alert on screen and the class of the next started screen. The tests cover the navigation rows,
 * the push, review and radius settings, the purchase with the store refusing it or with a paid
 * billing shadow, and logging out.
 */
package com.telletia.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.billingclient.api.ShadowPaidBillingClient;
import com.google.gson.JsonObject;
import com.telletia.business.AppTestSupport;
import com.telletia.business.R;
import com.telletia.business.activity.BusinessInviteFriendsActivity;
import com.telletia.business.activity.BusinessSettingsActivity;
import com.telletia.business.activity.BusinessTermsAndConditionActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.activity.ManageFollowersActivity;
import com.telletia.business.activity.PaymentActivity;
import com.telletia.business.activity.PendingSplittsActivity;
import com.telletia.business.activity.SplittGuideLinesActivity;
import com.telletia.business.activity.SplittSupportActivity;
import com.telletia.business.activity.UpdateBusinessProfileActivity;
import com.telletia.business.activity.UpdateRewardActivity;
import com.telletia.business.databinding.ActivityBusinessSettingsBinding;
import com.telletia.business.databinding.ActivityPaymentBinding;
import com.telletia.business.fragment.CompanyProfileFragment;
import com.telletia.business.utils.PrefManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The business settings opened from the own profile, and the subscription. */
public class BusinessSettingsTest extends AppTestSupport {

    /**
     * Business record returned by addBusiness and assigned only in openSettings, so it is valid
     * only after that call; tests poll it for notification_status, review_status, user_gps and
     * package after the server has handled a change.
     */
    private JsonObject me;

    /** Logs in as a business and opens the settings from the own profile's settings icon. */
    private BusinessSettingsActivity openSettings() {
        me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        // Waiting for the profile fragment before clicking the toolbar's right icon makes the
        // click hit the profile screen's settings icon, not whatever the toolbar showed before.
        home.footerBinding.llCompanyProfile.performClick();
        CompanyProfileTest.waitForScreen(home, CompanyProfileFragment.class);
        home.toolbarBinding.ivRight.performClick();
        return follow(home, BusinessSettingsActivity.class);
    }

    private static ActivityBusinessSettingsBinding binding(BusinessSettingsActivity settings) {
        // Any view of the bound layout leads to its binding; llLogOut is used only as that anchor.
        return DataBindingUtil.findBinding(settings.findViewById(R.id.llLogOut));
    }

    /** The text of the alert on screen, once one shows. */
    static String alertText() {
        // Only a showing dialog that holds a tvMessage view counts, so other dialogs on screen
        // keep the wait going; the text is then read from that latest dialog.
        waitFor("an alert", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tvMessage) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString();
    }

    private static String opened(BusinessSettingsActivity settings) {
        // When no next screen was started this yields null instead of a class name, which lets
        // tests assert that nothing opened.
        Intent next = nextAppIntent(settings);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachRowOpensTheScreenItNames() {
        BusinessSettingsActivity settings = openSettings();
        ActivityBusinessSettingsBinding rows = binding(settings);
        rows.llUpdateProfile.performClick();
        assertEquals(UpdateBusinessProfileActivity.class.getName(), opened(settings));
        rows.llUpdateRewards.performClick();
        assertEquals(UpdateRewardActivity.class.getName(), opened(settings));
        rows.llPendingSplitts.performClick();
        assertEquals(PendingSplittsActivity.class.getName(), opened(settings));
        rows.llManageFollowers.performClick();
        assertEquals(ManageFollowersActivity.class.getName(), opened(settings));
        rows.llInviteFriends.performClick();
        assertEquals(BusinessInviteFriendsActivity.class.getName(), opened(settings));
        rows.llSplittGuideLines.performClick();
        assertEquals(SplittGuideLinesActivity.class.getName(), opened(settings));
        rows.llSplittSupport.performClick();
        assertEquals(SplittSupportActivity.class.getName(), opened(settings));

        // The three document rows open the same screen and are told apart by the "from" extra:
        // community guide 1, terms 2, privacy policy 3; a missing extra reads as the default 0 and
        // fails the check.
        int page = 1;
        for (View row : new View[]{rows.llCommunityGuide, rows.llTermConditions, rows.llPrivacyPolicy}) {
            row.performClick();
            Intent next = nextAppIntent(settings);
            assertEquals(BusinessTermsAndConditionActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(page++, next.getIntExtra("from", 0));
        }

        rows.llContactUs.performClick();
        // The mail intent is taken straight from the shadow and checked by action and mailto data
        // rather than by a target class.
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:" + settings.getString(R.string.contact_us_email)));
        rows.llAppVersion.performClick();
        // The version alert is the app_version_value string formatted with "1.0".
        assertEquals(settings.getString(R.string.app_version_value, "1.0"), alertText());
    }

    @Test
    public void pushReviewsAndRadiusAreStoredAndABadRadiusIsRefused() {
        BusinessSettingsActivity settings = openSettings();
        ActivityBusinessSettingsBinding rows = binding(settings);
        // The starting values load after the screen opens, so the test waits on the review box
        // first and then checks push on and a radius of 25.
        waitFor("the review state", () -> rows.cbReview.isChecked());
        assertTrue(rows.cbPushNotification.isChecked());
        assertEquals("25", rows.etGpsRadius.getText().toString());

        rows.cbPushNotification.performClick();
        // Turning push off must reach both the server record and the local PrefManager flag.
        waitFor("push off", () -> me.has("notification_status") && !me.get("notification_status").getAsBoolean());
        waitFor("push saved", () -> !PrefManager.getInstance(settings).getKeyIsNotification());
        rows.cbReview.performClick();
        waitFor("reviews off", () -> me.has("review_status") && !me.get("review_status").getAsBoolean());
        assertFalse(rows.cbReview.isChecked());

        rows.etGpsRadius.setText("40");
        // The Done action submits the radius; 40 then has to appear in the server record and in
        // the stored preference.
        rows.etGpsRadius.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the radius", () -> me.get("user_gps").getAsInt() == 40);
        waitFor("radius saved", () -> "40".equals(PrefManager.getInstance(settings).getKeyGps()));

        rows.etGpsRadius.setText("");
        rows.etGpsRadius.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An empty radius is refused locally with a toast right away, while "0" is refused later
        // with a different message, which is why that refusal is waited on.
        assertEquals(settings.getString(R.string.please_enter_radius), ShadowToast.getTextOfLatestToast());
        rows.etGpsRadius.setText("0");
        rows.etGpsRadius.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the refusal", () -> "Please enter a valid radius.".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal changes the stored radius, which stays at the 40 saved above.
        assertEquals(40, me.get("user_gps").getAsInt());
    }

    @Test
    public void unpaidBusinessIsSentToThePurchaseWhichTheStoreRefuses() {
        BusinessSettingsActivity settings = openSettings();
        binding(settings).llInAppPurchase.performClick();
        PaymentActivity payment = follow(settings, PaymentActivity.class);
        ActivityPaymentBinding plans = DataBindingUtil.findBinding(payment.findViewById(R.id.btnSubscribe));
        // The payment screen offers three plans in its pager.
        assertEquals(3, plans.viewPager.getAdapter().getCount());
        plans.btnSubscribe.performClick();
        // Without the paid billing shadow the store refuses the purchase: an alert shows, the
        // payment screen stays open and no payment is recorded.
        assertEquals(payment.getString(R.string.purchase_not_available), alertText());
        assertFalse(payment.isFinishing());
        assertTrue(server.store.where("payments", p -> true).isEmpty());

        // An unpaid business is sent to the payment screen from the upgrade row too, and no
        // package is set.
        binding(settings).llUpgradeToPro.performClick();
        follow(settings, PaymentActivity.class);
        assertNull(me.get("package"));
    }

    /**
     * The paid billing shadow replaces the store client; the billing package is instrumented so
     * the shadow applies to its classes.
     */
    @Test
    @Config(shadows = ShadowPaidBillingClient.class, instrumentedPackages = "com.android.billingclient")
    public void paidPurchaseIsRecordedAndTheSubscriptionAndUpgradeThenGoThrough() {
        BusinessSettingsActivity settings = openSettings();
        binding(settings).llInAppPurchase.performClick();
        PaymentActivity payment = follow(settings, PaymentActivity.class);
        ActivityPaymentBinding plans = DataBindingUtil.findBinding(payment.findViewById(R.id.btnSubscribe));
        // Page 1 picks the plan recorded below as splitt_subscription_3_month.
        plans.viewPager.setCurrentItem(1);
        plans.btnSubscribe.performClick();
        waitFor("the purchase", payment::isFinishing);
        assertEquals("Your subscription has been activated.", ShadowToast.getTextOfLatestToast());
        JsonObject recorded = server.store.where("payments", p -> true).get(0);
        assertEquals("splitt_subscription_3_month", recorded.get("product_id").getAsString());
        assertTrue(recorded.get("transaction_id").getAsString().startsWith("GPA."));

        // Once paid, the purchase row shows an active-until alert instead of the payment screen,
        // and the upgrade sets the package with no new screen opened.
        binding(settings).llInAppPurchase.performClick();
        assertTrue(alertText().startsWith("Your subscription (splitt_subscription_3_month) is active until "));
        binding(settings).llUpgradeToPro.performClick();
        waitFor("the upgrade", () -> me.has("package"));
        assertEquals("Your account has been upgraded to the pro package.", alertText());
        assertNull(nextAppIntent(settings));
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        BusinessSettingsActivity settings = openSettings();
        // The token is read before logging out so the test can check afterwards that the server no
        // longer knows it.
        String token = PrefManager.getInstance(settings).getAuthToken();
        binding(settings).llLogOut.performClick();
        follow(settings, LoginActivity.class);
        assertFalse(PrefManager.getInstance(settings).getKeyIsLoggedIn());
        assertNull(server.store.userByToken(token));
    }
}
