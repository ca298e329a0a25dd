/*
 * Covers editing the logged-in business from the settings. openEditor seeds a business with one
 * address, Monday hours and one store photo, logs in, and walks from home to the profile, then to
 * the settings and the update screen; it keeps the record in me and the activity in home.
 * pickFromGallery plays out the picture path the editor starts: a choice dialog, an ACTION_PICK
 * result backed by a generated PNG, then CropImage built separately with its result handed back.
 * The tests then read the server's record and the files it serves to confirm what the editor sent.
 * The password test checks both the form's own refusal and the server's.
 */
package com.telletia.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telletia.business.AppTestSupport;
import com.telletia.business.R;
import com.telletia.business.activity.BusinessSettingsActivity;
import com.telletia.business.activity.ChangePasswordActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.UpdateBusinessProfileActivity;
import com.telletia.business.databinding.ActivityBusinessSettingsBinding;
import com.telletia.business.databinding.ActivityChangePasswordBinding;
import com.telletia.business.databinding.ActivityUpdateBusinessProfileBinding;
import com.telletia.business.databinding.RowImageBinding;
import com.telletia.business.fragment.CompanyProfileFragment;
import com.telletia.business.imageutils.CropImage;
import com.telletia.business.utils.WorkaroundMapFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Editing the business profile, its store photos and the password, from the settings. */
public class ProfileEditTest extends AppTestSupport {

    /**
     * The seeded business record. The tests read it after saving, since the saved values are
     * expected to land in this same object.
     */
    private JsonObject me;
    /**
     * The home activity under the settings, kept so the first test can stop it and restart it
     * around the save.
     */
    private HomeActivity home;

    /**
     * The same alternating key and value builder as in CompanyProfileTest; each value is added as
     * a string.
     */
    private static JsonObject record(String... keysAndValues) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            record.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return record;
    }

    /** Logs in as a business with an address, hours and a photo, and opens the profile editor. */
    private UpdateBusinessProfileActivity openEditor() {
        me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        me.addProperty("mobile_number", "5550100200");
        me.addProperty("business_category_id", "1");
        me.addProperty("business_category", "Restaurants");
        JsonArray addresses = new JsonArray();
        addresses.add(record("location", "1 Main St", "latitude", "40.7128", "longitude", "-74.006"));
        me.add("address", addresses);
        JsonArray days = new JsonArray();
        JsonObject monday = record("day", "Monday", "start_time", "09:00", "end_time", "17:00");
        // is_selected is added as a JSON boolean, which the string-only record builder cannot
        // produce.
        monday.addProperty("is_selected", true);
        days.add(monday);
        me.add("operation_day", days);
        JsonArray images = new JsonArray();
        // One existing photo with id 71. The editor's strip then shows it plus an add tile, two
        // items in all.
        images.add(record("image_id", "71", "image_name", server.rootUrl() + "files/old.jpg"));
        me.add("business_images", images);

        home = loginToHome("owner@acme.test", "secret123");
        home.footerBinding.llCompanyProfile.performClick();
        CompanyProfileTest.waitForScreen(home, CompanyProfileFragment.class);
        // On the own profile, the toolbar's right icon opens the settings.
        home.toolbarBinding.ivRight.performClick();
        BusinessSettingsActivity settings = follow(home, BusinessSettingsActivity.class);
        // The binding is reached through a view of the settings layout, here the log out row.
        ActivityBusinessSettingsBinding rows = DataBindingUtil.findBinding(settings.findViewById(R.id.llLogOut));
        rows.llUpdateProfile.performClick();
        UpdateBusinessProfileActivity editor = follow(settings, UpdateBusinessProfileActivity.class);
        ActivityUpdateBusinessProfileBinding form = form(editor);
        // The wait needs both the profile reply and the category list. The category spinner must
        // reach three entries before the tests select by position.
        waitFor("the profile and categories", () -> form.etBusinessName.getText().toString().equals("Acme Bakery")
                && form.spTypesOfBusiness.getAdapter().getCount() == 3);
        return editor;
    }

    private static ActivityUpdateBusinessProfileBinding form(UpdateBusinessProfileActivity editor) {
        // The update button serves as the view through which the editor layout's binding is found.
        return DataBindingUtil.findBinding(editor.findViewById(R.id.btnUpdate));
    }

    /**
     * Encodes an 80 by 60 pixel bitmap filled with one colour as PNG; PNG is lossless, so the
     * quality of 100 has no effect. The bytes become the content a picked photo resolves to.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** After a tap that opens the picture choice: gallery, a picked photo, then the crop. */
    private static void pickFromGallery(Activity editor) {
        // The choice dialog is the latest one shown by the preceding tap, and only its gallery
        // entry is used.
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tvGallery).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // System.nanoTime makes each URI distinct, so a second pick in the same test registers a
        // fresh stream instead of one already read.
        Uri photo = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(editor.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png(Color.RED)));
        // Handing back the pick result makes the editor start the crop screen for that photo.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = nextAppIntent(editor);
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        // Robolectric does not run started activities. CropImage is therefore built from the crop
        // intent and set up here, and its recorded result code and data are delivered to the
        // editor as if the crop screen had returned.
        CropImage cropper = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        shadowOf(editor).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** The picture the stand-in serves at the URL. */
    private static Bitmap served(String url) throws IOException {
        // try-with-resources closes the stream even when decoding throws; decodeStream returns
        // null for data it cannot decode.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static void grantPictures() {
        // The permissions are granted on the application, so they hold for every activity in the
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void editedProfileWithNewLogoAndCoverIsSavedKeepsItsAddressAndShowsOnTheProfile() throws IOException {
        UpdateBusinessProfileActivity editor = openEditor();
        ActivityUpdateBusinessProfileBinding form = form(editor);
        // The mobile field shows the seeded 5550100200 unchanged.
        assertEquals("5550100200", form.etMobile.getText().toString());
        grantPictures();
        // The camera icon picks the logo and the cover icon picks the cover; each runs the full
        // gallery and crop sequence.
        form.ivCamera.performClick();
        pickFromGallery(editor);
        form.ivCameraCover.performClick();
        pickFromGallery(editor);
        form.etBusinessName.setText("Acme Bakery & Cafe");
        form.etBio.setText("Bread and coffee");
        form.etWebsiteAddress.setText("www.acme.test");
        // Selecting by position needs more than one entry in each spinner.
        waitFor("the lists", () -> form.spTypesOfBusiness.getCount() > 1 && form.spReferenceAddress.getCount() > 1);
        // Position 1 is expected to be Retail for the category and Social media for the referral,
        // as checked after the save.
        form.spTypesOfBusiness.setSelection(1);
        form.spReferenceAddress.setSelection(1);
        // The home screen with the profile is stopped under the settings and the editor.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and then stopping follows Android's lifecycle order, so the update is sent while
        // the home activity is stopped.
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnStop(home);
        form.btnUpdate.performClick();

        // The editor finishes only after the update reply, so waiting for isFinishing orders the
        // record checks after the save.
        waitFor("the update", editor::isFinishing);
        assertEquals("Acme Bakery & Cafe", me.get("business_name").getAsString());
        assertEquals("Bread and coffee", me.get("bio_data").getAsString());
        assertEquals("www.acme.test", me.get("website_info").getAsString());
        assertEquals("Retail", me.get("business_category").getAsString());
        assertEquals("Social media", me.get("referal_type").getAsString());
        // The logo is the square crop and the cover the 2:1 one, each sent under its own part.
        Bitmap logo = served(me.get("business_logo").getAsString());
        assertEquals(200, logo.getWidth());
        assertEquals(200, logo.getHeight());
        Bitmap cover = served(me.get("background_image").getAsString());
        assertEquals(editor.getResources().getDisplayMetrics().widthPixels, cover.getWidth());
        assertEquals(200, cover.getHeight());
        // The address and hours were not edited, so the update must keep the single seeded address
        // and the Monday entry.
        JsonObject address = me.getAsJsonArray("address").get(0).getAsJsonObject();
        assertEquals("1 Main St", address.get("location").getAsString());
        assertEquals("40.7128", address.get("latitude").getAsString());
        assertEquals("Monday", me.getAsJsonArray("operation_day").get(0).getAsJsonObject().get("day").getAsString());

        // Back through the settings, the profile shows the saved name and bio, with one marker.
        instrumentation.callActivityOnRestart(home);
        instrumentation.callActivityOnStart(home);
        instrumentation.callActivityOnResume(home);
        CompanyProfileFragment profile = CompanyProfileTest.waitForScreen(home, CompanyProfileFragment.class);
        // The wait covers the profile reloading after the resume.
        waitFor("the saved profile", () -> findText(profile.getView(), "Acme Bakery & Cafe") != null);
        assertTrue(findText(profile.getView(), "Bread and coffee") != null);
        GoogleMap[] map = new GoogleMap[1];
        ((WorkaroundMapFragment) profile.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor("the map", () -> map[0] != null);
        // One marker matches the one address that was kept.
        assertEquals(1, map[0].getMarkers().size());
    }

    @Test
    public void storePhotoIsAddedAndAnotherDeleted() {
        UpdateBusinessProfileActivity editor = openEditor();
        ActivityUpdateBusinessProfileBinding form = form(editor);
        // Two items are expected: the seeded photo and the add tile after it.
        waitFor("the photo strip", () -> form.rvStorePhoto.getAdapter().getItemCount() == 2);
        grantPictures();
        // Position 1 is the add tile; tapping its image opens the picture choice.
        RowImageBinding addTile = CompanyProfileTest.row(form.rvStorePhoto, 1);
        addTile.ivImage.performClick();
        pickFromGallery(editor);
        // The strip grows to three once the upload reply arrives. The record then gains a second
        // image whose name points at the server's files path.
        waitFor("the new photo", () -> form.rvStorePhoto.getAdapter().getItemCount() == 3);
        JsonArray stored = me.getAsJsonArray("business_images");
        assertEquals(2, stored.size());
        String added = stored.get(1).getAsJsonObject().get("image_name").getAsString();
        assertTrue(added.startsWith(server.rootUrl() + "files/"));

        // Position 0 still holds the old photo with id 71; tapping it opens a dialog with a delete
        // entry.
        RowImageBinding oldPhoto = CompanyProfileTest.row(form.rvStorePhoto, 0);
        oldPhoto.ivImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        // After the deletion only the added photo remains in the record, now at index 0, while the
        // strip holds that photo and the add tile.
        waitFor("the deletion", () -> form.rvStorePhoto.getAdapter().getItemCount() == 2);
        assertEquals(1, stored.size());
        assertEquals(added, stored.get(0).getAsJsonObject().get("image_name").getAsString());
    }

    @Test
    public void passwordChangesOnlyWithTheRightOldPasswordAndAMatchingConfirmation() {
        UpdateBusinessProfileActivity editor = openEditor();
        form(editor).tvChangePassword.performClick();
        ChangePasswordActivity change = follow(editor, ChangePasswordActivity.class);
        ActivityChangePasswordBinding fields = DataBindingUtil.findBinding(change.findViewById(R.id.btnChangePassword));

        // Mismatched new and confirmation passwords are refused on the form, with the error text
        // shown under the confirmation field.
        fields.etOldPassword.setText("secret123");
        fields.etNewPassword.setText("newsecret1");
        fields.etConfirmPassword.setText("newsecret2");
        fields.btnChangePassword.performClick();
        assertEquals(View.VISIBLE, fields.tvErrorConfirmPassword.getVisibility());
        assertEquals(change.getString(R.string.both_password_should_match), fields.tvErrorConfirmPassword.getText().toString());

        // With matching new passwords but a wrong old one, the server's refusal shows as a toast
        // and the screen stays open.
        fields.etOldPassword.setText("wrongpass1");
        fields.etConfirmPassword.setText("newsecret1");
        fields.btnChangePassword.performClick();
        waitFor("the refusal", () -> "Your old password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        // With the right old password, the screen closes after the reply and the stored password
        // becomes newsecret1.
        fields.etOldPassword.setText("secret123");
        fields.btnChangePassword.performClick();
        waitFor("the change", change::isFinishing);
        assertEquals("Password changed successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.passwordMatches(me, "newsecret1"));
    }
}
