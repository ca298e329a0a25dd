/*
 * Tests each way into the app from the login screen against the backend server held by the support
 * classes: password login with remember-me, refusal of bad input, Facebook and Instagram sign-in,
 * declined social sign-ins, and the forgotten-password reset. The Instagram addresses are set as
 * system properties in a static block when the class loads, before any test runs, and they name a
 * port chosen once for the whole run. Tests that sign in with Instagram call serveInstagramToo
 * first, so that the backend listens on that port. The test then plays the browser itself: it
 * fetches the sign-in page and feeds the redirect to the WebView's client.
 */
package com.telletia.business.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.ForgotPasswordActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.InstagramLoginActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.activity.SignUpActivity;
import com.telletia.business.databinding.ActivityForgotPasswordBinding;
import com.telletia.business.databinding.ActivityInstagramLoginBinding;
import com.telletia.business.databinding.ActivityLoginBinding;
import com.telletia.business.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/** Logging in: with a password, with Facebook or Instagram, and resetting a forgotten password. */
public class LoginTest extends AccountTestSupport {

    /**
     * Instagram's addresses are settings read once per run (InstagramConstants), so the tests
     * that sign in with Instagram serve them from a stand-in on a port fixed for the run.
     */
    private static final int INSTAGRAM_PORT = freePort();

    static {
        // Both addresses use the loopback host and INSTAGRAM_PORT, so only a server started on
        // that port can answer them.
        System.setProperty("instagram.auth.url", "http://127.0.0.1:" + INSTAGRAM_PORT + "/instagram/oauth/authorize");
        System.setProperty("instagram.api.base", "http://127.0.0.1:" + INSTAGRAM_PORT + "/instagram/v1/");
    }

    /**
     * Binding to port 0 lets the system pick a free port. The socket is closed by
     * try-with-resources, and only the number is kept.
     */
    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            // A static field initializer cannot throw a checked exception, so the IOException is
            // wrapped in an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Replaces the support class's server with one on INSTAGRAM_PORT and points api.base.url at
     * it, so the app's API calls and the Instagram addresses reach the same server. Later checks
     * on server.store then read the new server's store.
     */
    private void serveInstagramToo() throws IOException {
        server.stop();
        server = new BackendServer(INSTAGRAM_PORT).start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    /**
     * findBinding goes from the login button up to the layout's binding, which gives access to
     * every field of the form.
     */
    private static ActivityLoginBinding form(LoginActivity login) {
        return DataBindingUtil.findBinding(login.findViewById(R.id.btn_login));
    }

    @Test
    public void loginWithUsernameStoresSessionAndRememberMePrefillsNextTime() {
        JsonObject business = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        LoginActivity login = openLogin();
        ActivityLoginBinding form = form(login);
        // Remember-me is ticked before the login request goes out, so the credentials are saved
        // for the next visit.
        form.cbRememberMe.performClick();
        // A username without "@" is accepted in place of the e-mail address. The e-mail asserted
        // below comes from the stored account, not from this field.
        form.etLoginEmail.setText("owner");
        form.etLoginPassword.setText("secret123");
        form.btnLogin.performClick();
        HomeActivity home = follow(login, HomeActivity.class);

        PrefManager prefs = PrefManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(prefs.getKeyIsLoggedIn());
        assertEquals(business.get("user_id").getAsString(), prefs.getKeyCustomerId());
        assertEquals("owner@acme.test", prefs.getKeyEmail());
        assertEquals("4", prefs.getRoleType());
        // The stored auth token resolves to the very user object that addBusiness put in the
        // store.
        assertEquals(business, server.store.userByToken(prefs.getAuthToken()));

        // Logged out (the app's wipe), the login screen opens filled in.
        home.clearData();
        // The login screen is built directly, not through the splash, to check that the remembered
        // values fill the form on creation.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(form(next).cbRememberMe.isChecked());
        assertEquals("owner", form(next).etLoginEmail.getText().toString());
        assertEquals("secret123", form(next).etLoginPassword.getText().toString());
    }

    @Test
    public void loginFormRefusesBadInputAndShowsServersRefusal() {
        addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        LoginActivity login = openLogin();
        ActivityLoginBinding form = form(login);

        // The text contains "@", so it is checked as an e-mail address and refused as one.
        form.etLoginEmail.setText("owner@acme");
        form.etLoginPassword.setText("secret123");
        form.btnLogin.performClick();
        assertEquals(login.getString(R.string.please_enter_valid_email), form.tvErrorEmail.getText().toString());

        // Without "@", the text is checked as a username, and a single letter is refused.
        form.etLoginEmail.setText("o");
        form.btnLogin.performClick();
        assertEquals(login.getString(R.string.please_enter_valid_username), form.tvErrorEmail.getText().toString());

        form.etLoginEmail.setText("owner@acme.test");
        // "secret1" is refused by the form, while "secret123" passes it.
        form.etLoginPassword.setText("secret1");
        form.btnLogin.performClick();
        assertEquals(View.VISIBLE, form.tvErrorPassword.getVisibility());
        assertEquals(login.getString(R.string.please_enter_valid_password), form.tvErrorPassword.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // No toast after idling means nothing was sent while the form showed an error.
        assertNull("no request while the form is refused", ShadowToast.getLatestToast());

        // This password passes the form's checks, so the request is sent and the refusal text
        // comes back from the server.
        form.etLoginPassword.setText("wrong-password");
        form.btnLogin.performClick();
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid username or password.", ShadowToast.getTextOfLatestToast());
        assertNull(nextAppIntent(login));
        assertFalse(PrefManager.getInstance(login).getKeyIsLoggedIn());
    }

    @Test
    public void facebookNewUserCompletesBusinessProfileAndReachesHome() {
        // These properties give the Facebook user for this test. The support class clears them
        // after each test.
        System.setProperty("facebook.user.id", "10001");
        System.setProperty("facebook.user.name", "Rosa Diaz");
        System.setProperty("facebook.user.email", "rosa@diner.test");
        LoginActivity login = openLogin();
        form(login).ibFbLogin.performClick();

        // The Facebook sign-in leads to sign-up, not home, because the account is marked as a new
        // user.
        SignUpActivity signUp = waitForLists(follow(login, SignUpActivity.class));
        assertTrue(signUp.getIntent().getBooleanExtra("is_new_user", false));
        // The account already exists before the form is filled in, with profile_status "0".
        JsonObject account = storedUser("rosa@diner.test");
        assertEquals("facebook", Store.text(account, "social_type"));
        assertEquals("10001", Store.text(account, "social_id"));
        assertEquals("0", Store.text(account, "profile_status"));
        assertEquals("rosa@diner.test", form(signUp).etEmail.getText().toString());
        // The e-mail is fixed from the social account, and no password field is shown.
        assertFalse(form(signUp).etEmail.isEnabled());
        assertEquals(View.GONE, form(signUp).etPassword.getVisibility());

        // Category position 1 is stored as "Restaurants" and referral position 2 as "Social
        // media", as the checks below show.
        fillBusiness(signUp, "Rosa's Diner", "5550101234", "12 Harbour Road", 1, 2);
        form(signUp).btnCreateAccount.performClick();
        follow(signUp, HomeActivity.class);

        // These values are read from the object fetched before sign-up, so they hold only if the
        // store updates that user in place.
        assertEquals("1", Store.text(account, "profile_status"));
        assertEquals("Rosa's Diner", Store.text(account, "business_name"));
        assertEquals("Restaurants", Store.text(account, "business_category"));
        assertEquals("Social media", Store.text(account, "referal_type"));
        assertEquals("5550101234", Store.text(account, "mobile_number"));
        assertEquals("12 Harbour Road", account.getAsJsonArray("address").get(0).getAsJsonObject().get("location").getAsString());
        // One day: only Monday is set, by setMondayHours inside fillBusiness.
        assertEquals(1, account.getAsJsonArray("operation_day").size());
        assertTrue(PrefManager.getInstance(signUp).getKeyIsLoggedIn());
    }

    @Test
    public void instagramSignInFetchesProfileAndSignsUpNewAccount() throws IOException {
        // The server moves to INSTAGRAM_PORT before the login screen opens, so every request of
        // this test goes to the one server.
        serveInstagramToo();
        System.setProperty("instagram.user.id", "7001");
        System.setProperty("instagram.user.username", "harbourcoffee");
        System.setProperty("instagram.user.full_name", "Harbour Coffee");
        // The picture address also points at the Instagram port, so the profile picture is
        // requested from the test's own server.
        System.setProperty("instagram.user.picture", "http://127.0.0.1:" + INSTAGRAM_PORT + "/files/none.jpg");
        LoginActivity login = openLogin();
        form(login).ibInstaLogin.performClick();
        // The request intent is kept so that the Instagram screen's result can be handed back to
        // login for it.
        Intent request = nextAppIntent(login);
        InstagramLoginActivity instagram = Robolectric.buildActivity(InstagramLoginActivity.class, request).setup().get();

        // The test is the browser: it opens the page the WebView loads and follows its redirect.
        ActivityInstagramLoginBinding page = DataBindingUtil.findBinding(instagram.findViewById(R.id.webView));
        ShadowWebView browser = shadowOf(page.webView);
        // The page is fetched without following its redirect, and the redirect target is read from
        // it.
        String redirect = redirectOf(browser.getLastLoadedUrl());
        // The redirect's fragment carries an access token that begins with the user id "7001".
        assertTrue(redirect, redirect.startsWith("https://localhost/instagram/callback#access_token=7001."));
        // Handing the redirect to the WebView's client, as if the WebView had gone there, lets the
        // screen take the token and finish.
        browser.getWebViewClient().shouldOverrideUrlLoading(page.webView, redirect);
        // Asserts that the Instagram screen has finished and passes its result code and data to
        // login's result handler.
        returnResult(login, request, instagram);

        SignUpActivity signUp = follow(login, SignUpActivity.class);
        assertTrue(signUp.getIntent().getBooleanExtra("is_new_user", false));
        // Exactly one account is linked to the Instagram id, so signing in added a single user.
        List<JsonObject> linked = server.store.where("users", u -> "7001".equals(Store.text(u, "social_id")));
        assertEquals(1, linked.size());
        assertEquals("instagram", Store.text(linked.get(0), "social_type"));
        assertEquals("harbourcoffee", Store.text(linked.get(0), "username"));
        assertEquals("Harbour Coffee", Store.text(linked.get(0), "fullname"));
        assertEquals("Harbour Coffee", PrefManager.getInstance(signUp).getKeyFullname());
    }

    @Test
    public void declinedSocialSignInsKeepLoginScreen() throws IOException {
        serveInstagramToo();
        LoginActivity login = openLogin();
        // No Facebook user signed in: the login is cancelled.
        form(login).ibFbLogin.performClick();
        // Idling lets the cancelled login run to its end before checking that no screen was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextAppIntent(login));

        // Instagram: the user declines on the sign-in page.
        form(login).ibInstaLogin.performClick();
        Intent request = nextAppIntent(login);
        InstagramLoginActivity instagram = Robolectric.buildActivity(InstagramLoginActivity.class, request).setup().get();
        ActivityInstagramLoginBinding page = DataBindingUtil.findBinding(instagram.findViewById(R.id.webView));
        String redirect = redirectOf(shadowOf(page.webView).getLastLoadedUrl());
        // No instagram.user.* property is set in this test, and the page's redirect carries
        // error=access_denied.
        assertTrue(redirect, redirect.contains("error=access_denied"));
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, redirect);
        returnResult(login, request, instagram);
        assertEquals(login.getString(R.string.unable_to_login_please_try_later), ShadowToast.getTextOfLatestToast());

        // Instagram again: the user leaves the sign-in page with back.
        ShadowToast.reset();
        form(login).ibInstaLogin.performClick();
        request = nextAppIntent(login);
        instagram = Robolectric.buildActivity(InstagramLoginActivity.class, request).setup().get();
        // Leaving with back finishes the screen, and its result still goes back to login, which
        // shows the same message.
        instagram.onBackPressed();
        returnResult(login, request, instagram);
        assertEquals(login.getString(R.string.unable_to_login_please_try_later), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextAppIntent(login));
        // None of the three attempts created an account.
        assertTrue(server.store.table("users").isEmpty());
    }

    @Test
    public void forgotPasswordSendsResetAndReturnsToLogin() {
        JsonObject business = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        LoginActivity login = openLogin();
        form(login).tvForgotPassword.performClick();
        ForgotPasswordActivity forgot = follow(login, ForgotPasswordActivity.class);
        ActivityForgotPasswordBinding form = DataBindingUtil.findBinding(forgot.findViewById(R.id.btn_send));

        // The reset request is sent for an unknown address, and the server's refusal is shown as a
        // toast.
        form.etEmail.setText("nobody@acme.test");
        form.btnSend.performClick();
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("No account is registered with this e-mail address.", ShadowToast.getTextOfLatestToast());
        assertNull(nextAppIntent(forgot));

        form.etEmail.setText("owner@acme.test");
        form.btnSend.performClick();
        // A successful reset closes the screen and returns to login, with the server's message as
        // the latest toast.
        follow(forgot, LoginActivity.class);
        assertEquals("A link to reset your password has been sent to your e-mail address.", ShadowToast.getTextOfLatestToast());
        assertTrue(forgot.isFinishing());
        // A filter that always returns true lists every reset row. There is exactly one, and it
        // belongs to the user.
        List<JsonObject> resets = server.store.where("password_resets", r -> true);
        assertEquals(1, resets.size());
        assertEquals(business.get("user_id"), resets.get(0).get("user_id"));
    }

    /** Opens the page as a browser would and returns where it redirects. */
    private static String redirectOf(String url) throws IOException {
        // The page is opened as a plain HTTP request, the way a browser would open it.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Without this, the connection would follow the 302 to the callback address. The test
        // needs the Location header itself.
        connection.setInstanceFollowRedirects(false);
        try {
            assertEquals(302, connection.getResponseCode());
            return connection.getHeaderField("Location");
        } finally {
            // The connection is disconnected in finally, even when the status assertion fails.
            connection.disconnect();
        }
    }
}
