package com.selsatec.standin;

import android.app.Activity;
import android.content.Intent;

import com.landavo.AdConfig;
import com.landavo.UserCenterConfig;
import com.landavo.lifecycle.PaymentHandler;

import java.util.HashSet;

/**
 * Stand-in for a billing service's plug-in (config "payment": {"name": "standin"}). Nothing is ever
 * bought here: every purchase and query answers unpaid, unless a test's own call to setPaid says
 * otherwise.
 */
public class Payment implements PaymentHandler {
    static final HashSet<Integer> paid = new HashSet<>();

    AdConfig adConfig;

    /** For tests only. */
    public static void setPaid(int which, boolean value) {
        if (value) {
            paid.add(which);
        } else {
            paid.remove(which);
        }
    }

    @Override
    public void init(Activity activity, UserCenterConfig paymentConfig, AdConfig config) {
        adConfig = config;
        adConfig.onPaymentSystemValid();
    }

    @Override
    public void attach(Activity activity) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void dispatchStart(int which) {
        answer(which);
    }

    @Override
    public void dispatchEnd(int which) {
        answer(which);
    }

    private void answer(int which) {
        if (paid.contains(which)) {
            adConfig.onPaymentSuccess(which);
        } else {
            adConfig.onPaymentFail(which);
        }
    }
}
