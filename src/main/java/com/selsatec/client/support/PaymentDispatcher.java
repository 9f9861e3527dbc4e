/*
 * Keeps one static PaymentHolder whose handler is created by startPayment. That handler then
 * receives attach, dispose, activity results and the start and end dispatches; until one has been
 * set, every forwarding call does nothing. The handler class is chosen at run time from the
 * payment config name. dispatchStart and dispatchEnd do not call the handler directly: they post
 * PaymentStartTask or PaymentEndTask through AppCore, and those tasks read the same holder when
 * they run.
 */
package com.selsatec.client.support;

import android.app.Activity;
import android.content.Intent;

import com.landavo.AdConfig;
import com.landavo.AdCore;
import com.landavo.app.AppCore;
import com.landavo.lifecycle.PaymentHandler;
import com.landavo.lifecycle.PaymentHolder;

final public class PaymentDispatcher {
	final static PaymentHolder paymentHolder = new PaymentHolder();

	public static void startPayment(Activity activity, AdConfig config) {
		PaymentHolder holder = paymentHolder;
		try {
			// the payment implementation is looked up by the configured provider name
			holder.handler = Class.forName(String.format("com.selsatec.%s.Payment", AdCore.getInstance().paymentConfig.name))
					.asSubclass(PaymentHandler.class).newInstance();
			// With a provider name foo, the class loaded is com.selsatec.foo.Payment, which must
			// extend PaymentHandler and have an accessible no-arg constructor; any exception from
			// lookup, creation or init is printed, not rethrown.
			holder.handler.init(activity, AdCore.getInstance().paymentConfig, config);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void prepare() {
	}

	public static void release() {
	}

	public static void reset() {
	}

	public static void attach(Activity activity) {
		PaymentHolder holder = paymentHolder;
		if (holder.handler != null) {
			holder.handler.attach(activity);
		}
	}

	public static void dispose() {
		PaymentHolder holder = paymentHolder;
		if (holder.handler != null) {
			holder.handler.dispose();
		}
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		PaymentHolder holder = paymentHolder;
		if (holder.handler != null) {
			holder.handler.onActivityResult(requestCode, resultCode, data);
		}
	}

	public static void dispatchStart(int type) {
		AppCore.post(new PaymentStartTask(type));
	}

	public static void dispatchEnd(int type) {
		AppCore.post(new PaymentEndTask(type));
	}
}
