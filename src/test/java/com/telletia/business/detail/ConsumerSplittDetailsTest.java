/*
 * Tests a consumer's photo splitt seen by a business. The splitt has three photos, in slots one,
 * two and four, with no answer type; the details must show a cover page plus one carousel page per
 * photo, and one radio choice per filled slot. Picking the second photo and submitting must store
 * the letter "B" for the viewer. Reopening the screen must bring back that choice as checked.
 * Share is clicked while the store's monitor is held, so that the click happens before the details
 * can load.
 */
package com.telletia.business.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.google.gson.JsonObject;
import com.telletia.business.R;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.LayoutViewPostBinding;
import com.telletia.business.fragment.ConsumerSplittDetailsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A consumer's splitt: photo answers in the image carousel, answered by a tap. */
public class ConsumerSplittDetailsTest extends DetailTestSupport {

    @Test
    public void photoAnswerSplittShowsCarouselAndStoresChosenPhoto() {
        JsonObject poster = addConsumer("Cora Diaz", "cora@mail.test");
        JsonObject viewer = addBusiness("Beta Books", "beta@books.test", "secret123");
        // Photo URLs point at the test server's files path, so image loading goes to the same
        // server.
        String files = server.rootUrl() + "files/";
        JsonObject splitt = addSplitt(poster, 600, "answer_type", "",
                "splitt_description", "Which cover?", "splitt_media_one", files + "one.jpg",
                "splitt_media_two", files + "two.jpg", "splitt_media_four", files + "four.jpg");
        HomeActivity home = loginToHome("beta@books.test", "secret123");

        ConsumerSplittDetailsFragment details = openForSplitt(home, new ConsumerSplittDetailsFragment(), splitt);
        LayoutViewPostBinding b = DataBindingUtil.findBinding(details.getView());
        waitFor("details", () -> b.tvDescription.getText().toString().equals("Which cover?"));
        // A cover page, then one page per photo.
        assertEquals(4, b.viewPager.getPageCount());
        assertEquals(View.VISIBLE, b.radioGroupWithImage.getVisibility());
        // Slot two is filled, so its choice is shown; slot three has no media, so its row is
        // hidden.
        assertEquals(View.VISIBLE, b.llSecondImage.getVisibility());
        assertEquals(View.GONE, b.llThirdImage.getVisibility());
        assertTrue(!b.rbFirst.isChecked() && !b.rbSecond.isChecked() && !b.rbFourth.isChecked());

        b.rbSecond.performClick();
        b.btnSubmit.performClick();
        // A dialog with an OK button is the sign that the answer reply has come back.
        waitFor("the answer reply", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null);
        JsonObject answer = server.store.table("answers").values().iterator().next();
        // The second photo is stored as the letter "B".
        assertEquals("B", answer.get("answer").getAsString());
        assertEquals(viewer.get("user_id").getAsInt(), answer.get("user_id").getAsInt());

        // Opened again, the chosen photo is checked. Share waits for the details.
        ConsumerSplittDetailsFragment reopened;
        // Holding the store's monitor makes any code that synchronizes on the same store wait
        // until the screen is opened and share is tapped, so the tap lands before the details have
        // loaded.
        synchronized (server.store) {
            reopened = openForSplitt(home, new ConsumerSplittDetailsFragment(), splitt);
            home.findViewById(R.id.ivRight).performClick();
        }
        LayoutViewPostBinding again = DataBindingUtil.findBinding(reopened.getView());
        // The checked choice is restored from the stored answer, and only once the details have
        // loaded.
        waitFor("details again", () -> again.rbSecond.isChecked());
        assertTrue(!again.rbFirst.isChecked());
    }
}
