/*
 * Checks that the analytics export first asks for storage access and then shares a one-page PDF of
 * the screen through a chooser. One consumer answers Yes to a yes/no splitt, the owner opens its
 * analytics, and the test grants the requested permission by hand. It then polls the started
 * activities until a chooser appears. The shared file is read as raw bytes and checked for the PDF
 * header, the page size, the image size, a JPEG marker and the end marker.
 */
package com.telletia.business.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.telletia.business.activity.HomeActivity;
import com.telletia.business.databinding.FragmentAnalyticsViewBinding;
import com.telletia.business.databinding.FragmentSplittAnalyticsBinding;
import com.telletia.business.databinding.RowBusinessAnalyticsSplitsBinding;
import com.telletia.business.fragment.AnalyticsViewFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Exporting an analytics screen as a PDF and sharing it, once storage access is granted. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportAnalyticsTest extends AnalyticsTestSupport {

    @Test
    public void asksForStorageThenSharesThePdfOfTheScreen() throws Exception {
        owner();
        JsonObject ann = consumer("Ann", "Female", "01/15/1995", "40.71", "-74.01");
        JsonObject splitt = custom("Lunch?", "Yes/No", null, ann);
        answer(splitt, ann, "Yes", null, 60);

        HomeActivity home = loginToHome("owner@acme.test", "secret123");
        FragmentSplittAnalyticsBinding list = openAnalytics(home);
        this.<RowBusinessAnalyticsSplitsBinding>row(list.rvAnalyticsRecycler, 0).llSplittAnalytics.performClick();
        FragmentAnalyticsViewBinding view = shown(home, AnalyticsViewFragment.class);
        waitFor("the figures", () -> view.tvSentValue.getText().length() > 0);
        // The only recipient answered Yes, so the tally reads Yes : 1.
        assertEquals("Yes : 1", view.tvYes.getText().toString());

        // The export button first asks for storage access; granting it starts the export.
        home.toolbarBinding.ivRight.performClick();
        // The shadow records the last permission request, whose first entry must be read storage.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Granting in the shadow alone does not call the activity back, so the result is delivered
        // directly with every entry marked granted.
        shadowOf(home).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        // A one-element array holds the chooser because the polling lambda cannot assign a local
        // variable.
        Intent[] chooser = new Intent[1];
        waitFor("the share sheet", () -> (chooser[0] = nextAppIntentOrChooser(home)) != null);
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // EXTRA_STREAM carries a file URI whose path is opened directly.
        File pdf = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        byte[] bytes = Files.readAllBytes(pdf.toPath());
        // ISO-8859-1 maps each byte to one char, so binary image data and ASCII PDF keywords can
        // be searched in one string.
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-1.4"));
        // One page showing the screen as drawn: a JPEG image as wide and high as the content.
        int width = view.scrollView.getChildAt(0).getWidth();
        int height = view.scrollView.getChildAt(0).getHeight();
        assertTrue(text.contains("/MediaBox [0 0 " + width + " " + height + "]"));
        assertTrue(text.contains("/Width " + width + " /Height " + height));
        // The bytes FF D8 FF open a JPEG stream, and %%EOF closes the PDF.
        assertTrue(text.contains("\u00ff\u00d8\u00ff") && text.trim().endsWith("%%EOF"));
    }

    /** The chooser the screen started, if any. */
    private static Intent nextAppIntentOrChooser(HomeActivity home) {
        // Each call removes the next started intent, so a non-chooser intent is dropped and the
        // next poll looks at the one after it.
        Intent next = shadowOf(home).getNextStartedActivity();
        return next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : null;
    }
}
