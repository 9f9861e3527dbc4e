package com.selsatec.client;

/**
 * The identifier is the one passed to pay or query, so results can be matched back.
 */
public interface PaymentResultListener {
    /**
     * on payment success
     *
     * @param identifier: entitlement identifier
     */
    void onPaymentSuccess(int identifier);

    /**
     * on payment failed
     *
     * @param identifier: entitlement identifier
     */
    void onPaymentFail(int identifier);

    /**
     * on payment system valid
     */
    void onPaymentSystemValid();
}
