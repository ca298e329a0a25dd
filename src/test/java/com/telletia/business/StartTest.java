/*
 * Runs the splash screen under Robolectric along its four routes: logged out to login, logged in
 * straight to home with the device location sent, offline with a retry message, and login to home.
 * Timing is checked by moving the main looper's clock with idleFor rather than waiting in real
 * time. Effects on the server side are checked by reading the stored user object through
 * Store.text.
 */
package com.telletia.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.activity.SplashActivity;
import com.telletia.business.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Store;

/** The start: the splash screen routes to login or home. */
public class StartTest extends AppTestSupport {

    @Test
    public void loggedOutSplashStoresLocaleAndOpensLoginAfterDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrefManager prefs = PrefManager.getInstance(RuntimeEnvironment.getApplication());
        // The locale and its dial code are already stored once setup returns, before any delay has
        // passed.
        assertEquals("US", prefs.getKeyLocale());
        assertEquals("+1", prefs.getKeyLocaleCountryCode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, nextAppIntent(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginActivity login = follow(splash, LoginActivity.class);
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void loggedInSplashOpensHomeAtOnceAndSendsTheLocation() {
        JsonObject user = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        // Logging in first leaves a stored session, so the splash built below takes the logged-in
        // route.
        loginToHome("owner@acme.test", "secret123");
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the splash starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.7128);
        fix.setLongitude(-74.006);
        fix.setTime(System.currentTimeMillis());
        // The fix is simulated before the splash is built, so it is already there when the app
        // asks for a location.
        shadowOf(locations).simulateLocation(fix);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        follow(splash, HomeActivity.class);
        // The update is polled for instead of asserted at once, because it reaches the stored user
        // after home has opened.
        waitFor("the location update", () -> "-74.006".equals(Store.text(user, "longitude")));
        assertEquals("40.7128", Store.text(user, "latitude"));
    }

    @Test
    public void offlineSplashOffersRetry() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the device reports that it is offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Four seconds is longer than the three after which the logged-out splash opens login, so
        // the null intent below shows that the offline route stops there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextAppIntent(splash));
        View snackbarText = splash.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(splash.getString(R.string.pls_check_your_internet_connection),
                ((TextView) snackbarText).getText().toString());
    }

    @Test
    public void loginOpensHome() {
        addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        assertTrue(home.findViewById(R.id.flContainer).isShown());
    }
}
