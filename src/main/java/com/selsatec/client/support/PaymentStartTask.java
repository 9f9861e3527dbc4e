/*
 * Runnable posted by PaymentDispatcher.dispatchStart; when run, it passes its code to the shared
 * handler's dispatchStart, or does nothing if no handler is set.
 */
package com.selsatec.client.support;

import com.landavo.lifecycle.PaymentHolder;

final class PaymentStartTask implements Runnable {
	final int code;

	PaymentStartTask(int code) {
		this.code = code;
	}

	@Override
	public final void run() {
		PaymentHolder holder = PaymentDispatcher.paymentHolder;
		if (holder.handler != null) {
			holder.handler.dispatchStart(code);
		}
	}
}
