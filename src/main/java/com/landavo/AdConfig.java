package com.landavo;

/**
 * The game's side of rewards and payments, handed to the ad and payment handlers at init.
 */
public interface AdConfig {
    /**
     * The channel is passed through unchanged from the network that paid.
     */
    void onReceiveReward(int channel);

    void onPaymentSuccess(int which);

    void onPaymentFail(int which);

    void onPaymentSystemValid();

    void onPaymentSystemError(int errorno, String msg);
}
