package com.telletia.business.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.telletia.business.activity.PaymentActivity;

/**
 * Base of the app's activities. It sets {@link #context} before the subclass's onCreate code
 * runs, and holds what every screen's reply handling needs: the log-out wipe for a 405 reply and
 * the subscription screen for a 402 / 426 reply.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This activity. Several subclasses read it without assigning it themselves.
     */
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    /**
     * Sets up the screen's views and listeners; subclasses call it from onCreate.
     */
    public abstract void init();

    /**
     * Tag for this screen's log lines.
     */
    public abstract String getTAG();

    /**
     * Logs the user out on this device: everything stored in PrefManager goes, except the
     * "remember me" choice and the user name and password it keeps for the login form.
     */
    public void clearData() {
        clearUserData(this);
    }

    /**
     * Opens the subscription screen; called when the server answers 402 (payment required) or
     * 426 (upgrade required).
     */
    public void doInAppPurchaseTask() {
        startActivity(new Intent(this, PaymentActivity.class));
    }

    static void clearUserData(Context context) {
        PrefManager prefManager = PrefManager.getInstance(context);
        boolean rememberMe = prefManager.getKeyRememberMe();
        String rememberedUsername = prefManager.getKeyRememberMeUsername();
        String rememberedPassword = prefManager.getKeyRememberMePassword();
        prefManager.clearPrefs();
        prefManager.setKeyRememberMe(rememberMe);
        prefManager.setKeyRememberMeUsername(rememberedUsername);
        prefManager.setKeyRememberMePassword(rememberedPassword);
    }
}
