package com.telletia.business;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.activity.SplashActivity;
import com.telletia.business.databinding.ActivityLoginBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Base of the app's tests: a fresh backend stand-in for each test on a free loopback port, the
 * app pointed at it through `api.base.url`, and helpers that let the main looper run while replies
 * arrive on OkHttp's threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // PrefManager keeps one instance, and with it the previous test's preferences file.
        java.lang.reflect.Field instance = com.telletia.business.utils.PrefManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // DialogUtils keeps the dialogs it opened, and with them the previous test's windows.
        java.lang.reflect.Field dialogs = com.telletia.business.utils.DialogUtils.class.getDeclaredField("openDialogs");
        dialogs.setAccessible(true);
        ((java.util.List<?>) dialogs.get(null)).clear();
        server = new BackendServer(0).start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("Timed out waiting for " + what);
    }

    /** An existing business account in the stand-in, made through its Java calls. */
    protected JsonObject addBusiness(String name, String email, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("username", email.substring(0, email.indexOf('@')));
        user.addProperty("fullname", name);
        user.addProperty("business_name", name);
        user.addProperty("email", email);
        user.addProperty("role_type", "4");
        user.addProperty("profile_status", "1");
        user.addProperty("notification_status", true);
        user.addProperty("user_gps", 25);
        user.addProperty("country_code", "+1");
        user.addProperty("mobile_number", "5550100");
        return server.store.addUser(user, password);
    }

    /** Another account, a consumer (role "2"), made through the stand-in's Java calls. */
    protected JsonObject addConsumer(String name, String email) {
        JsonObject user = new JsonObject();
        user.addProperty("username", email.substring(0, email.indexOf('@')));
        user.addProperty("fullname", name);
        user.addProperty("email", email);
        user.addProperty("role_type", "2");
        return server.store.addUser(user, "secret123");
    }

    /** The view showing the text inside root, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the app and logs in through the login screen; returns the home screen it opens. */
    protected HomeActivity loginToHome(String email, String password) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoginActivity login = follow(splash, LoginActivity.class);
        ActivityLoginBinding binding = DataBindingUtil.findBinding(login.findViewById(R.id.btn_login));
        binding.etLoginEmail.setText(email);
        binding.etLoginPassword.setText(password);
        binding.btnLogin.performClick();
        return follow(login, HomeActivity.class);
    }

    /** The next activity intent the given one started for an app screen, skipping system screens. */
    protected static Intent nextAppIntent(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Waits until the given activity starts an app screen, then starts that screen as Android
     * would; it must be the expected one.
     */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(expected.getSimpleName(), () -> (started[0] = nextAppIntent(from)) != null);
        Intent next = started[0];
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("Expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
