package com.telletia.business.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.telletia.business.AppTestSupport;
import com.telletia.business.R;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.activity.SignUpActivity;
import com.telletia.business.activity.SplashActivity;
import com.telletia.business.databinding.ActivitySignupBinding;
import com.telletia.business.databinding.DialogOperationHourBinding;
import com.telletia.business.databinding.RowLocationBinding;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Helpers of the account tests: the way from the start to the login and sign-up screens, filling
 * the business form as a user does, and handing a screen's result back to its caller.
 */
public abstract class AccountTestSupport extends AppTestSupport {

    @After
    public void clearSignInServices() {
        for (String key : new String[]{"facebook.user.id", "facebook.user.name", "facebook.user.email",
                "instagram.user.id", "instagram.user.username", "instagram.user.full_name", "instagram.user.picture"}) {
            System.clearProperty(key);
        }
    }

    /** Starts the app logged out and returns the login screen the splash opens. */
    protected LoginActivity openLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return follow(splash, LoginActivity.class);
    }

    /** From the login screen, "create account": the sign-up form with its lists loaded. */
    protected SignUpActivity openSignUp(LoginActivity login) {
        login.findViewById(R.id.ll_create_account).performClick();
        return waitForLists(follow(login, SignUpActivity.class));
    }

    /** Waits until the sign-up form's category and referral lists have arrived. */
    protected static SignUpActivity waitForLists(SignUpActivity signUp) {
        ActivitySignupBinding form = form(signUp);
        waitFor("category and referral lists", () -> form.spTypesOfBusiness.getCount() > 1 && form.spReferenceAddress.getCount() > 1);
        return signUp;
    }

    protected static ActivitySignupBinding form(SignUpActivity signUp) {
        return DataBindingUtil.findBinding(signUp.findViewById(R.id.btn_create_account));
    }

    /** The next screen the activity started (with or without a component), waiting for it. */
    protected static Intent nextStarted(Activity from) {
        Intent[] started = new Intent[1];
        waitFor("a started screen", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the screen the intent names until it finishes, and hands its result to the caller. */
    protected static <T extends Activity> T runForResult(Activity caller, Intent request, Class<T> screen) {
        T started = Robolectric.buildActivity(screen, request).setup().get();
        return returnResult(caller, request, started);
    }

    /** Hands the finished screen's result to the caller that started it with the request. */
    protected static <T extends Activity> T returnResult(Activity caller, Intent request, T finished) {
        assertTrue(finished.getClass().getSimpleName() + " finished", finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return finished;
    }

    /**
     * Fills the business fields both sign-up modes need: name, mobile, the first address, Monday's
     * opening hours, the category and referral type at the given positions, and accepts the terms.
     */
    protected static void fillBusiness(SignUpActivity signUp, String name, String mobile, String address,
                                       int category, int referral) {
        ActivitySignupBinding form = form(signUp);
        form.etBusinessName.setText(name);
        form.etMobile.setText(mobile);
        typeAddress(form, 0, address);
        setMondayHours(form, 9, 17);
        waitFor("the business categories", () -> form.spTypesOfBusiness.getCount() > category);
        form.spTypesOfBusiness.setSelection(category);
        waitFor("the referral types", () -> form.spReferenceAddress.getCount() > referral);
        form.spReferenceAddress.setSelection(referral);
        form.cbAcceptAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the address row at the position, laid out on screen. */
    protected static void typeAddress(ActivitySignupBinding form, int row, String address) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = form.rvLocation.findViewHolderForAdapterPosition(row);
        assertNotNull("address row " + row, holder);
        RowLocationBinding rowBinding = DataBindingUtil.getBinding(holder.itemView);
        rowBinding.etAddress.setText(address);
    }

    /** Taps "+" on the first address row, adding a row below. */
    protected static void addAddressRow(ActivitySignupBinding form) {
        RowLocationBinding first = DataBindingUtil.getBinding(form.rvLocation.findViewHolderForAdapterPosition(0).itemView);
        first.tvLocationPlus.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the operation hours dialog, ticks Monday, picks its times and applies. */
    protected static void setMondayHours(ActivitySignupBinding form, int startHour, int endHour) {
        form.tvOperationHour.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        DialogOperationHourBinding hours = DataBindingUtil.findBinding(dialog.findViewById(R.id.btnApply));
        hours.cbMonday.performClick();
        pickTime(hours.etMonStartTime, startHour);
        pickTime(hours.etMonEndTime, endHour);
        hours.btnApply.performClick();
        assertTrue("hours dialog closed", !dialog.isShowing());
    }

    private static void pickTime(View field, int hour) {
        field.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The one stored user with the e-mail address. */
    protected JsonObject storedUser(String email) {
        List<JsonObject> users = server.store.where("users", u -> email.equalsIgnoreCase(backend.Store.text(u, "email")));
        assertTrue("one user " + email + ": " + users, users.size() == 1);
        return users.get(0);
    }
}
