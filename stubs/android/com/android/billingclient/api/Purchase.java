/*
 * Stand-in for the Google Play Billing Library (not served): the purchase record that
 * BillingClient hands to its listener, with only the members PaymentActivity reads.
 */
package com.android.billingclient.api;

/**
 * One completed subscription purchase.
 */
public class Purchase {

    private final String orderId;
    private final String productId;

    Purchase(String orderId, String productId) {
        this.orderId = orderId;
        this.productId = productId;
    }

    /**
     * The store's order id, used as the transaction id.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }
}
