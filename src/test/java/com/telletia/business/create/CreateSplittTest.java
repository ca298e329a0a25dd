/*
 * Drives the Add tab form from a logged-in business owner through to a stored splitt, then checks
 * both the saved fields and who the splitt was sent to. Each test seeds the business, consumers,
 * follows, groups and a reward through inherited helpers, fills the form by spinner index and
 * text, and posts. Media slots are filled through the camera screen or a gallery pick. Camera
 * info, a camcorder profile, media files and a video frame are registered so the camera, recorder
 * and thumbnail steps can finish. Refusals are checked through the latest toast and an empty
 * splitts table.
 */
package com.telletia.business.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.BusinessFollowersActivity;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.activity.IndividualGroupActivity;
import com.telletia.business.customcamera.CustomCameraActivity;
import com.telletia.business.databinding.FragmentCreateBusinessSplittBinding;
import com.telletia.business.imageutils.CropImage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Duration;

import backend.Store;

/** Creating custom splitts on the "Add" tab: the form, its media, its recipients and its refusals. */
public class CreateSplittTest extends SplittFormSupport {

    @Test
    public void textSplittWithAnswersAToDGoesToThePickedFollowersAndIntoTheFeed() {
        JsonObject me = business();
        // The fan follows the business and the stranger does not, so only the fan can be picked.
        JsonObject fan = consumer("Fan One", "40.0", "-74.0");
        consumer("Stranger", "40.0", "-74.0");
        follows(fan, me);
        // Index 1 of the reward spinner later selects this Free coffee reward.
        reward(me, "Free coffee");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentCreateBusinessSplittBinding form = openForm(home);

        select(form.spinnerSelectCategory, 1);
        // Timeline index 4 is stored as 24 Hours.
        select(form.spinnerSelectTimeline, 4);
        select(form.spinnerSelectTextVideo, 1);
        form.etDescription.setText("Which cake should we bake next?");
        // Answer type index 2 is multiple choice A to D, and option D is left empty here.
        select(form.spinnerAnswerType, 2);
        form.etAnswerOne.setText("Carrot");
        form.etAnswerTwo.setText("Lemon");
        form.etAnswerThree.setText("Chocolate");
        // Picks one follower on the followers screen and brings the choice back to the form.
        pickFollowers(home, form, 1);
        assertEquals("1 Followers selected", form.tvSelectBusinessIndividual.getText().toString());
        select(form.spinnerSelectReward, 1);
        pickDate(form.flSelectRewardExpiry);
        form.etRewardTerms.setText("One per visit");
        // Disabling comments stores comment_status as 0.
        form.cbDisableComment.setChecked(true);
        form.btnPost.performClick();

        waitFor("the post", () -> home.getString(R.string.splitt_created_successfully).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject splitt = onlySplitt();
        assertEquals("custom", Store.text(splitt, "type"));
        assertEquals("Text", Store.text(splitt, "splitt_type"));
        assertEquals("Which cake should we bake next?", Store.text(splitt, "splitt_description"));
        assertEquals("Multiple Choice  (A,B,C,D)", Store.text(splitt, "answer_type"));
        assertEquals("Chocolate", Store.text(splitt, "answer_C"));
        assertEquals("24 Hours", Store.text(splitt, "timeline_value"));
        assertEquals("Free coffee", Store.text(splitt, "reward"));
        assertEquals("One per visit", Store.text(splitt, "reward_condition"));
        assertEquals("0", Store.text(splitt, "comment_status"));
        // The recipients are only the picked follower, never the stranger.
        assertEquals(ids(fan), splitt.get("_recipients"));
        // The new splitt's description must appear on the home feed.
        waitFor("the feed card", () -> shows(home, "Which cake should we bake next?"));
    }

    @Test
    public void followersPickerKeepsEarlierPagesWhenTheNextLoads() {
        JsonObject me = business();
        for (int i = 1; i <= 12; i++) {
            // Twelve followers is two more than the ten the picker loads first.
            follows(consumer(String.format("Fan %02d", i), "40.0", "-74.0"), me);
        }
        reward(me, "Free coffee");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentCreateBusinessSplittBinding form = openForm(home);
        form.rbPrivate.performClick();
        form.tvSelectBusinessIndividual.performClick();
        BusinessFollowersActivity picker = follow(home, BusinessFollowersActivity.class);
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        waitFor("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        rows.scrollToPosition(9);
        // The recycler gets a fixed 1080x1920 size and a layout so scrolling can move and reach
        // the end of the first page.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.scrollBy(0, 100);
        // Twelve items means page two was appended rather than swapped in for page one.
        waitFor("both pages", () -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void photoAnswersFromTheCameraAndTheGalleryArePostedToEveryoneNearby() throws IOException {
        JsonObject me = business();
        JsonObject near = consumer("Near By", "40.01", "-74.01");
        consumer("Far Away", "41.5", "-74.0");
        reward(me, "Free coffee");
        // Camera permission and one back-facing camera let the camera screen open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentCreateBusinessSplittBinding form = openForm(home);
        select(form.spinnerSelectCategory, 1);
        select(form.spinnerSelectTimeline, 1);
        select(form.spinnerSelectTextVideo, 1);
        form.etDescription.setText("Which window display is best?");
        // With rbYes picked, the stored answer type is empty and the answers are the media slots.
        form.rbYes.performClick();

        // Slot 1 from the camera screen; the device's camera writes the picture.
        form.ivFirst.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCamera).performClick();
        CustomCameraActivity camera = follow(home, CustomCameraActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        button(camera.getWindow().getDecorView()).performClick();
        // The camera screen returns the picture path in the image extra.
        String picture = shadowOf(camera).getResultIntent().getStringExtra("image");
        writeMedia(picture);
        // Handing the camera's result to home fills slot 1.
        returnResult(home, camera);
        // Slot 2 from the gallery, copied and cropped.
        form.ivSecond.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
        Intent gallery = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/42");
        // The content resolver serves JPEG bytes for the picked URI so the app can copy the
        // picture.
        shadowOf(home.getContentResolver()).registerInputStream(picked,
                new ByteArrayInputStream(jpeg()));
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // The gallery pick leads on to the crop screen, whose result fills slot 2.
        returnResult(home, follow(home, CropImage.class));

        // Far Away sits about 1.5 degrees of latitude, roughly 100 miles, north of Near By, so a
        // 10-mile radius keeps only Near By.
        form.etSplittRadius.setText("10");
        select(form.spinnerSelectReward, 1);
        pickDate(form.flSelectRewardExpiry);
        form.etRewardTerms.setText("One per visit");
        form.btnPost.performClick();

        waitFor("the post", () -> home.getString(R.string.splitt_created_successfully).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject splitt = onlySplitt();
        assertEquals("", Store.text(splitt, "answer_type"));
        assertTrue(Store.text(splitt, "splitt_media_one").contains("/files/"));
        assertTrue(Store.text(splitt, "splitt_media_two").contains("/files/"));
        // Only two slots were filled, so the third media field is empty.
        assertEquals("", Store.text(splitt, "splitt_media_three"));
        // The form was not switched to private, so the visibility flag is false.
        assertFalse(splitt.get("splitt_visibility").getAsBoolean());
        assertEquals(ids(near), splitt.get("_recipients"));
    }

    @Test
    public void aVideoRecordedOnTheCameraScreenGoesToThePickedGroup() throws IOException {
        JsonObject me = business();
        JsonObject first = consumer("Fan One", "45.0", "-70.0");
        JsonObject second = consumer("Fan Two", "45.0", "-70.0");
        consumer("Stranger", "45.0", "-70.0");
        group(me, "Regulars", first, second);
        reward(me, "Free coffee");
        // Recording needs both camera and microphone permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // A high-quality MPEG-4/H.264 profile for camera 0 gives the recorder something to
        // configure from.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4,
                        MediaRecorder.VideoEncoder.H264, 2_000_000, 30, 640, 480, MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1));
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentCreateBusinessSplittBinding form = openForm(home);
        select(form.spinnerSelectCategory, 1);
        select(form.spinnerSelectTimeline, 2);
        // Index 2 of the media spinner is video, and answer type 1 is stored as Yes/No.
        select(form.spinnerSelectTextVideo, 2);
        select(form.spinnerAnswerType, 1);

        form.flvideo.performClick();
        CustomCameraActivity camera = follow(home, CustomCameraActivity.class);
        // The camera screen is opened in video mode through EXTRA_TEXT.
        assertEquals("video", camera.getIntent().getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(Looper.getMainLooper()).idle();
        View record = button(camera.getWindow().getDecorView());
        // The first click starts recording and relabels the button, and the second click stops it.
        record.performClick();
        assertEquals(camera.getString(R.string.stop_recording), ((TextView) record).getText().toString());
        record.performClick();
        // The device's recorder writes the video; its first frame becomes the thumbnail.
        String video = shadowOf(camera).getResultIntent().getStringExtra("video");
        writeMedia(video);
        // A 40x30 frame at time 0 lets the thumbnail be taken from the video file.
        ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        returnResult(home, camera);
        assertEquals(View.VISIBLE, form.ivVideoThumbnail.getVisibility());

        form.rbPrivate.performClick();
        // Private mode plus the business picker opens the individual/group screen.
        form.tvSelectBusiness.performClick();
        IndividualGroupActivity picker = follow(home, IndividualGroupActivity.class);
        picker.findViewById(R.id.tvGroup).performClick();
        RecyclerView rows = picker.findViewById(R.id.rvIndividualGroup);
        // Only the Regulars group exists, so a single row appears.
        waitFor("the groups", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.ll_row).performClick();
        // tvRight confirms the choice, and the result is then handed back to home.
        picker.findViewById(R.id.tvRight).performClick();
        returnResult(home, picker);
        select(form.spinnerSelectReward, 1);
        pickDate(form.flSelectRewardExpiry);
        form.etRewardTerms.setText("One per visit");
        form.btnPost.performClick();

        waitFor("the post", () -> home.getString(R.string.splitt_created_successfully).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject splitt = onlySplitt();
        assertEquals("Video", Store.text(splitt, "splitt_type"));
        assertEquals("Yes/No", Store.text(splitt, "answer_type"));
        assertTrue(Store.text(splitt, "banner_media").endsWith(".mp4"));
        assertTrue(Store.text(splitt, "thumbnail").endsWith(".jpg"));
        // Both group members receive the splitt, the stranger does not, and one group id is
        // stored.
        assertEquals(ids(first, second), splitt.get("_recipients"));
        assertEquals(1, splitt.getAsJsonArray("_group_ids").size());
    }

    @Test
    public void aFreeAnswerSplittWithPointsGoesPrivatelyToEveryoneWithinThePrivateMile() {
        reward(business(), "Free coffee");
        JsonObject near = consumer("Near By", "40.2", "-74.0");
        consumer("Far Away", "41.0", "-74.0");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentCreateBusinessSplittBinding form = openForm(home);
        // The near-by label is filled in with the private radius after loading, so the test waits
        // for 25 miles before using it.
        waitFor("the private mile", () -> form.rbSendToNearBy.getText().toString().contains("within 25 miles"));
        select(form.spinnerSelectCategory, 1);
        select(form.spinnerSelectTimeline, 1);
        select(form.spinnerSelectTextVideo, 1);
        form.etDescription.setText("What should we call our new bread?");
        // Answer type index 3 is a free answer, stored as Give_An_Answer.
        select(form.spinnerAnswerType, 3);
        // Choosing points instead of a reward stores point 50 and an empty reward.
        form.rbsplittPoints.performClick();
        form.etSplittPoints.setText("50");
        form.rbPrivate.performClick();
        // Near By and Far Away are 0.8 degrees of latitude, about 55 miles, apart, and only Near
        // By is expected within the 25-mile private radius.
        form.rbSendToNearBy.performClick();
        pickDate(form.flSelectRewardExpiry);
        form.etRewardTerms.setText("Points on any answer");
        form.btnPost.performClick();

        waitFor("the post", () -> home.getString(R.string.splitt_created_successfully).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject splitt = onlySplitt();
        assertEquals("Give_An_Answer", Store.text(splitt, "answer_type"));
        assertEquals("50", Store.text(splitt, "point"));
        assertEquals("", Store.text(splitt, "reward"));
        // A private send stores the visibility flag as true.
        assertTrue(splitt.get("splitt_visibility").getAsBoolean());
        assertEquals(ids(near), splitt.get("_recipients"));
    }

    @Test
    public void theFormRefusesAMissingQuestionOrAnswerAndPostsNothing() {
        JsonObject me = business();
        reward(me, "Free coffee");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentCreateBusinessSplittBinding form = openForm(home);
        select(form.spinnerSelectTimeline, 1);
        select(form.spinnerSelectTextVideo, 1);
        select(form.spinnerAnswerType, 1);

        // Category and description are still unset, so the first post meets the location check.
        form.btnPost.performClick();
        assertEquals(home.getString(R.string.please_select_location), ShadowToast.getTextOfLatestToast());
        // Choosing from the category spinner clears the location refusal, so that spinner holds
        // the locations.
        select(form.spinnerSelectCategory, 1);
        // With a location picked, the missing description is refused next.
        form.btnPost.performClick();
        assertEquals(home.getString(R.string.please_enter_splitt_type), ShadowToast.getTextOfLatestToast());
        form.etDescription.setText("Which cake?");
        select(form.spinnerAnswerType, 2);
        form.etAnswerOne.setText("Carrot");
        form.btnPost.performClick();
        // Multiple choice with only option A filled is refused on option B.
        assertEquals(home.getString(R.string.please_enter_option_b_answer), ShadowToast.getTextOfLatestToast());
        select(form.spinnerSelectTextVideo, 2);
        form.btnPost.performClick();
        // Switching to video without recording one is refused on the missing video.
        assertEquals(home.getString(R.string.please_upload_a_video), ShadowToast.getTextOfLatestToast());

        // Idling a second lets any late post request finish before the table is checked for
        // emptiness.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(server.store.table("splitts").isEmpty());
    }

    @Test
    public void postingWithoutAnyBusinessAddressIsRefusedInsteadOfCrashing() {
        // addBusiness creates the owner with no business address, so the location list stays
        // empty.
        JsonObject me = addBusiness("Acme Bakery", "owner@acme.test", "secret123");
        reward(me, "Free coffee");
        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentCreateBusinessSplittBinding form = openForm(home);
        // Waits until the location spinner's adapter is set, here with no entries.
        waitFor("the empty location list", () -> form.spinnerSelectCategory.getAdapter() != null);

        form.btnPost.performClick();
        // With no address to choose, the post stops at the location check and nothing is stored.
        assertEquals(home.getString(R.string.please_select_location), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("splitts").isEmpty());
    }
}
