package com.landavo.lifecycle;

import android.app.Activity;
import android.content.Intent;

import com.landavo.AdConfig;
import com.landavo.UserCenterConfig;

/**
 * The billing plug-in, loaded by reflection as com.selsatec.<name>.Payment, with lifecycle hooks
 * forwarded from the host activity; init receives the payment config and the game's AdConfig.
 */
public interface PaymentHandler {
    void dispose();

    void dispatchStart(int which);

    /**
     * Forwarded from the host activity's onActivityResult, with the same arguments.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void attach(Activity activity);

    /**
     * The AdConfig is the game's and carries onPaymentSuccess and onPaymentFail back to it.
     */
    void init(Activity activity, UserCenterConfig paymentConfig, AdConfig adConfig);

    void dispatchEnd(int which);
}
