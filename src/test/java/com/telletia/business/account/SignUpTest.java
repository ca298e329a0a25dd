/*
 * Tests business sign-up from the form's side and checks what the backend stores and serves. One
 * test is the full path: a logo from the camera, two gallery photos, each cropped in CropImage,
 * two addresses and Monday's hours, and then a new login with the chosen password. Others check
 * the dial-code picker opened from the SIM country, the terms, privacy and community pages, and
 * the order in which the form refuses incomplete input. External apps such as the camera and the
 * gallery are played by the test: it writes JPEG files with ImageIO and returns results through
 * Robolectric's receiveResult. Screens the app starts for a result are run and handed back with
 * the support class's runForResult and returnResult helpers.
 */
package com.telletia.business.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.CountryCodeActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.LoginActivity;
import com.telletia.business.activity.SignUpActivity;
import com.telletia.business.activity.SplittGuideLinesActivity;
import com.telletia.business.activity.TermsAndConditionActivity;
import com.telletia.business.databinding.ActivityCountryCodeBinding;
import com.telletia.business.databinding.ActivitySignupBinding;
import com.telletia.business.databinding.ActivityTermsAndConditionBinding;
import com.telletia.business.databinding.AdapterCountryCodeBinding;
import com.telletia.business.databinding.RowImageBinding;
import com.telletia.business.imageutils.CropImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import backend.Store;

/** Signing up a business, picking its dial code, and the pages the sign-up form links to. */
public class SignUpTest extends AccountTestSupport {

    @Test
    public void businessSignsUpWithPhotosAndLogsInWithItsPassword() throws IOException {
        // Camera and storage permissions are granted before the form opens, so the photo choices
        // do not stop at a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        SignUpActivity signUp = openSignUp(openLogin());
        ActivitySignupBinding form = form(signUp);

        // Logo from the camera: the device's camera writes the picture where it was asked to.
        form.ivCamera.performClick();
        // The latest dialog is the photo-source chooser opened by the camera tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCamera).performClick();
        // nextStarted is used, not nextAppIntent, because the camera intent names no component of
        // the app.
        Intent capture = nextStarted(signUp);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 640 by 480 JPEG is written to the path the app asked for, playing the camera's part.
        writeJpeg(new File(output.getPath()), 640, 480);
        // RESULT_OK comes with no data, because the picture is already at the requested output
        // path.
        shadowOf(signUp).receiveResult(capture, Activity.RESULT_OK, null);
        // After the capture the app starts its crop screen. runForResult runs CropImage until it
        // finishes and returns its result to the form.
        runForResult(signUp, nextAppIntent(signUp), CropImage.class);
        // The file is read after the crop returns, so these are the bytes the crop left at the
        // output path, and the served logo is compared with them.
        byte[] croppedLogo = Files.readAllBytes(new File(output.getPath()).toPath());

        // Two store photos from the gallery; the logo stays the camera's.
        for (int photo = 0; photo < 2; photo++) {
            // Idling lets the RecyclerView lay out the slot, because
            // findViewHolderForAdapterPosition only finds bound rows.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder slot = form.rvStorePhoto.findViewHolderForAdapterPosition(photo);
            ((RowImageBinding) DataBindingUtil.getBinding(slot.itemView)).ivImage.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
            Intent pick = nextStarted(signUp);
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // A distinct content address per photo: media/40 and then media/41.
            Uri picked = Uri.parse("content://media/external/images/media/4" + photo);
            File galleryPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop" + photo + ".jpg");
            // The photos are 800 by 600 and 800 by 500, so the two pictures differ.
            writeJpeg(galleryPicture, 800, 600 - photo * 100);
            // The content resolver returns this file's bytes when the app opens the picked
            // address.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new FileInputStream(galleryPicture));
            shadowOf(signUp).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
            runForResult(signUp, nextAppIntent(signUp), CropImage.class);
        }

        form.etEmail.setText("hello@corner.test");
        form.etPassword.setText("bakery2024");
        form.etConfirmPassword.setText("bakery2024");
        form.etFbAddress.setText("https://facebook.com/cornershop");
        form.etWebsiteInfo.setText("https://corner.test");
        form.etFax.setText("5550109999");
        form.etBio.setText("Fresh bread every morning.");
        // Category 2 is stored as "Retail" and referral 1 as "A friend", as asserted below.
        fillBusiness(signUp, "Corner Shop", "5550102345", "1 Main Street", 2, 1);
        // A second address row is added and typed into after the first, so the saved address list
        // has two entries.
        addAddressRow(form);
        typeAddress(form, 1, "2 Station Road");
        form.btnCreateAccount.performClick();
        HomeActivity home = follow(signUp, HomeActivity.class);
        assertEquals(signUp.getString(R.string.registration_successful), ShadowToast.getTextOfLatestToast());

        JsonObject business = storedUser("hello@corner.test");
        assertEquals("Corner Shop", Store.text(business, "business_name"));
        assertEquals("4", Store.text(business, "role_type"));
        // The same "+1" that the splash stores as the locale's dial code, since no other code was
        // picked.
        assertEquals("+1", Store.text(business, "country_code"));
        assertEquals("5550102345", Store.text(business, "mobile_number"));
        assertEquals("5550109999", Store.text(business, "fax"));
        assertEquals("Fresh bread every morning.", Store.text(business, "bio_data"));
        assertEquals("https://facebook.com/cornershop", Store.text(business, "facebook_link"));
        assertEquals("https://corner.test", Store.text(business, "website_info"));
        assertEquals("Retail", Store.text(business, "business_category"));
        assertEquals("A friend", Store.text(business, "referal_type"));
        JsonArray addresses = business.getAsJsonArray("address");
        assertEquals(2, addresses.size());
        assertEquals("2 Station Road", addresses.get(1).getAsJsonObject().get("location").getAsString());
        JsonObject monday = business.getAsJsonArray("operation_day").get(0).getAsJsonObject();
        assertEquals("Monday", monday.get("day").getAsString());
        // fillBusiness sets hours 9 and 17, which are stored on a 12-hour clock: 9 becomes "09:00
        // AM" and 17 becomes "05:00 PM".
        assertEquals("09:00 AM", monday.get("start_time").getAsString());
        assertEquals("05:00 PM", monday.get("end_time").getAsString());
        // The cropped pictures are served back, the logo as the camera's crop.
        try (InputStream logo = new URL(Store.text(business, "business_logo")).openStream()) {
            // Byte equality shows that the server stores and serves the crop's output unchanged.
            assertArrayEquals(croppedLogo, logo.readAllBytes());
        }
        JsonArray photos = business.getAsJsonArray("business_images");
        assertEquals(2, photos.size());
        // ImageIO.read returns null for data it cannot decode, so non-null means the served photo
        // is a readable image.
        assertNotNull(servedImage(photos.get(0).getAsJsonObject().get("image_name").getAsString()));

        // After logging out, logging in with the chosen password proves that the password was
        // stored with the account.
        home.clearData();
        assertTrue(loginToHome("hello@corner.test", "bakery2024").findViewById(R.id.flContainer).isShown());
    }

    @Test
    public void dialCodeListStartsWithSimCountryAndFilters() {
        // SIM country "de" makes the form start with "+49".
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("de");
        SignUpActivity signUp = openSignUp(openLogin());
        ActivitySignupBinding form = form(signUp);
        assertEquals("+49", form.etCountryCode.getText().toString());

        form.etCountryCode.performClick();
        Intent request = nextAppIntent(signUp);
        // The picker is built from the form's own request, so that its result can be returned to
        // the form.
        CountryCodeActivity countries = Robolectric.buildActivity(CountryCodeActivity.class, request).setup().get();
        ActivityCountryCodeBinding list = DataBindingUtil.findBinding(countries.findViewById(R.id.rv_country_code));
        assertEquals("+49 Germany", row(list, 0).tvCountryCode.getText().toString());
        // The search "ind" leaves 3 countries, with "+91 India" as the second row.
        list.etSearch.setText("ind");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.rvCountryCode.getAdapter().getItemCount());
        assertEquals("+91 India", row(list, 1).tvCountryCode.getText().toString());
        // Tapping a row sets the picker's result and finishes it. returnResult then delivers the
        // result, and the form shows "+91".
        row(list, 1).llRow.performClick();
        returnResult(signUp, request, countries);

        assertEquals("+91", form.etCountryCode.getText().toString());
    }

    @Test
    public void termsPrivacyAndCommunityPagesShowTheirText() {
        SignUpActivity signUp = openSignUp(openLogin());
        form(signUp).tvTermsAndConditions.performClick();
        assertPage(follow(signUp, TermsAndConditionActivity.class), R.string.terms_and_conditions_ampersand,
                "By creating a business account you agree");

        // The guidelines screen is built directly with the isFromConsumer extra, instead of being
        // reached from the form.
        SplittGuideLinesActivity guides = Robolectric.buildActivity(SplittGuideLinesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplittGuideLinesActivity.class).putExtra("isFromConsumer", true)).setup().get();
        guides.findViewById(R.id.llCommunityGuideline).performClick();
        assertPage(follow(guides, TermsAndConditionActivity.class), R.string.community_guidelines, "Be respectful.");
        guides.findViewById(R.id.llPrivacyPolicy).performClick();
        assertPage(follow(guides, TermsAndConditionActivity.class), R.string.privacy_policy_small, "We keep the details you give us");
    }

    @Test
    public void signUpFormRefusesIncompleteInputAndTakenEmail() {
        addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        SignUpActivity signUp = openSignUp(openLogin());
        ActivitySignupBinding form = form(signUp);

        // With the form empty, the business name is the first field refused.
        form.btnCreateAccount.performClick();
        assertEquals(signUp.getString(R.string.please_enter_business_name), form.tvErrorBusinessName.getText().toString());
        form.etBusinessName.setText("Acme Two");
        form.etEmail.setText("acme");
        form.btnCreateAccount.performClick();
        assertEquals(signUp.getString(R.string.please_enter_valid_business_email), form.tvErrorEmail.getText().toString());
        form.etEmail.setText("owner@acme.test");
        // "short" fails the password check, while "secret123" passes it.
        form.etPassword.setText("short");
        form.btnCreateAccount.performClick();
        assertEquals(signUp.getString(R.string.please_enter_valid_password), form.tvErrorPassword.getText().toString());
        form.etPassword.setText("secret123");
        form.etConfirmPassword.setText("secret124");
        form.btnCreateAccount.performClick();
        assertEquals(signUp.getString(R.string.both_password_should_match), form.tvErrorConfirmPassword.getText().toString());
        form.etConfirmPassword.setText("secret123");
        form.etFbAddress.setText("not a link");
        form.btnCreateAccount.performClick();
        assertEquals(signUp.getString(R.string.please_enter_valid_url), form.tvErrorFbAddress.getText().toString());
        // An empty Facebook link passes, because the checks move on to the mobile number next.
        form.etFbAddress.setText("");
        // Five digits are refused. The ten-digit number set next is accepted.
        form.etMobile.setText("55501");
        form.btnCreateAccount.performClick();
        assertEquals(signUp.getString(R.string.enter_valid_number_message), form.tvErrorMobile.getText().toString());
        form.etMobile.setText("5550103456");

        // Once the fields pass, the remaining checks show toasts in this order: operational day,
        // category, referral, terms, address.
        assertToastOnCreate(signUp, R.string.please_select_at_least_one_operational_day);
        setMondayHours(form, 8, 12);
        assertToastOnCreate(signUp, R.string.please_select_business_category);
        // The selection waits until the list has more than 3 entries, so that position 3 exists.
        waitFor("the business categories", () -> form.spTypesOfBusiness.getCount() > 3);
        form.spTypesOfBusiness.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertToastOnCreate(signUp, R.string.please_select_reference_address);
        waitFor("the referral types", () -> form.spReferenceAddress.getCount() > 5);
        form.spReferenceAddress.setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertToastOnCreate(signUp, R.string.please_accept_terms_and_conditions);
        form.cbAcceptAll.performClick();
        // The first address row is still empty at this point.
        assertToastOnCreate(signUp, R.string.please_enter_address);
        typeAddress(form, 0, "3 Mill Lane");
        // Every address row is checked, not only the first.
        addAddressRow(form);
        assertToastOnCreate(signUp, R.string.please_enter_address);
        typeAddress(form, 1, "4 Mill Lane");
        // A row whose address is typed and then cleared counts as empty again.
        typeAddress(form, 1, "");
        assertToastOnCreate(signUp, R.string.please_enter_address);
        typeAddress(form, 1, "4 Mill Lane");

        // The form passes; the server refuses an e-mail address that has an account.
        ShadowToast.reset();
        // Every local check now passes, so the request reaches the server.
        form.btnCreateAccount.performClick();
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("This e-mail address is already registered.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextAppIntent(signUp));
        // Only the account added at the start exists, so nothing was created.
        assertEquals(1, server.store.table("users").size());
    }

    /**
     * The toast is reset before the tap, so a toast from an earlier step cannot satisfy the check.
     */
    private static void assertToastOnCreate(SignUpActivity signUp, int message) {
        ShadowToast.reset();
        form(signUp).btnCreateAccount.performClick();
        assertEquals(signUp.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The title is checked at once. The body text is polled for, because it fills in after the
     * screen opens.
     */
    private static void assertPage(TermsAndConditionActivity page, int title, String text) {
        ActivityTermsAndConditionBinding binding = DataBindingUtil.findBinding(page.findViewById(R.id.tvTermConditionData));
        assertEquals(page.getString(title), binding.toolbar.tvTitle.getText().toString());
        waitFor("the page text", () -> binding.tvTermConditionData.getText().toString().contains(text));
    }

    private static AdapterCountryCodeBinding row(ActivityCountryCodeBinding list, int position) {
        // Idling binds the visible rows. Without a bound row, findViewHolderForAdapterPosition
        // returns null and itemView fails.
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(list.rvCountryCode.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void writeJpeg(File file, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // A gradient: red rises with x, green with y, and blue is fixed at 0x40. For
                // example, at x 320 of 640 the red value is 320*255/640 = 127.
                image.setRGB(x, y, (x * 255 / width) << 16 | (y * 255 / height) << 8 | 0x40);
            }
        }
        // The parent directory is created first, because the output path may point into a
        // directory that does not exist yet.
        file.getParentFile().mkdirs();
        // ImageIO.write returns false when no writer handles the format, so the assertion makes
        // sure the file was really written.
        assertTrue(ImageIO.write(image, "jpg", file));
    }

    private static BufferedImage servedImage(String url) throws IOException {
        // The image is downloaded and decoded in one step, and the stream is closed by
        // try-with-resources.
        try (InputStream in = new URL(url).openStream()) {
            return ImageIO.read(in);
        }
    }
}
