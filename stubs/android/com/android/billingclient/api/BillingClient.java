/*
 * Stand-in for the Google Play Billing Library (not served): a minimal client with only what
 * PaymentActivity calls. No store is reachable here, so every purchase is refused with
 * BILLING_UNAVAILABLE. It holds no paid path.
 */
package com.android.billingclient.api;

import android.app.Activity;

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

    /**
     * Receives the outcome of launchPurchase: a response code and, for OK only, the purchase.
     */
    public interface PurchaseListener {
        void onPurchaseResult(int responseCode, Purchase purchase);
    }

    /**
     * Asks to buy the subscription with the given product id; no store is reachable, so the
     * listener is told BILLING_UNAVAILABLE before this returns.
     */
    public void launchPurchase(Activity activity, String productId, PurchaseListener listener) {
        listener.onPurchaseResult(BILLING_UNAVAILABLE, null);
    }
}
