package com.android.billingclient.api;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

/**
 * Tests only: a store that takes every purchase. A test gets it with
 * {@code @Config(shadows = ShadowPaidBillingClient.class, instrumentedPackages = "com.android.billingclient")}.
 */
@Implements(BillingClient.class)
public class ShadowPaidBillingClient {

    @Implementation
    protected void launchPurchase(Activity activity, String productId, BillingClient.PurchaseListener listener) {
        // Order ids of the store look like "GPA.<digits>"; a random one stands for it here.
        listener.onPurchaseResult(BillingClient.OK, new Purchase("GPA." + UUID.randomUUID(), productId));
    }
}
