/*
 * Runnable posted by PaymentDispatcher.dispatchEnd; when run, it passes its code to the shared
 * handler's dispatchEnd, or does nothing if no handler is set.
 */
package com.selsatec.client.support;

import com.landavo.lifecycle.PaymentHolder;

final class PaymentEndTask implements Runnable {
	final int code;

	PaymentEndTask(int code) {
		this.code = code;
	}

	@Override
	public final void run() {
		PaymentHolder holder = PaymentDispatcher.paymentHolder;
		if (holder.handler != null) {
			holder.handler.dispatchEnd(code);
		}
	}
}
