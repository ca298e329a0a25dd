package com.telletia.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.activity.SplashActivity;
import com.telletia.business.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start: the splash screen routes to login or home. */
public class StartTest extends AppTestSupport {

    @Test
    public void loggedOutSplashStoresLocaleAndOpensLoginAfterDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrefManager prefs = PrefManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("US", prefs.getKeyLocale());
        assertEquals("+1", prefs.getKeyLocaleCountryCode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, nextAppIntent(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginActivity login = follow(splash, LoginActivity.class);
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void loginOpensHome() {
        addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        assertTrue(home.findViewById(R.id.flContainer).isShown());
    }
}
