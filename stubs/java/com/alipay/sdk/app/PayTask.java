/*
 * Stand-in for Alipay's payment SDK, a billing service that can't be had here. Only the call the
 * app makes is present, and it never takes a payment: every order is answered unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** The result status of a paid order. */
    public static final String PAID = "9000";
    /** The result status of an order that was not paid. */
    public static final String NOT_PAID = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Hands the order to the payment service and blocks until it answers, so it must run off the
     * main thread. Returns the result status.
     */
    public String pay(String orderInfo, boolean showLoading) {
        return NOT_PAID;
    }
}
