/*
 * Stand-in for the Google Play Billing Library (not served): a minimal client with only what
 * PaymentActivity calls. No store is reachable here, so every purchase is refused with
 * BILLING_UNAVAILABLE; only tests switch it to paid with setPaidForTesting(true).
 */
package com.android.billingclient.api;

import android.app.Activity;

import java.util.UUID;

/**
 * Starts a subscription purchase and reports the result to a listener.
 */
public class BillingClient {

    /**
     * The purchase went through; the listener gets the Purchase.
     */
    public static final int OK = 0;
    /**
     * No store to buy from; the listener gets no Purchase.
     */
    public static final int BILLING_UNAVAILABLE = 3;

    private static boolean paidForTesting = false;

    /**
     * Receives the outcome of launchPurchase: a response code and, for OK only, the purchase.
     */
    public interface PurchaseListener {
        void onPurchaseResult(int responseCode, Purchase purchase);
    }

    /**
     * Test switch: true makes every purchase succeed, false (the default) refuses them all.
     */
    public static void setPaidForTesting(boolean paid) {
        paidForTesting = paid;
    }

    /**
     * Buys the subscription with the given product id. The listener is called before this
     * returns.
     */
    public void launchPurchase(Activity activity, String productId, PurchaseListener listener) {
        if (!paidForTesting) {
            listener.onPurchaseResult(BILLING_UNAVAILABLE, null);
            return;
        }
        // Order ids of the store look like "GPA.<digits>"; a random one stands for it here.
        listener.onPurchaseResult(OK, new Purchase("GPA." + UUID.randomUUID(), productId));
    }
}
