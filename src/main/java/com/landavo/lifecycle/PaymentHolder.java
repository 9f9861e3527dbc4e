package com.landavo.lifecycle;

/**
 * Holds the payment handler; the field is null until set.
 */
public final class PaymentHolder {
   /**
    * Check for null before forwarding; this class never assigns the field.
    */
   public PaymentHandler handler;
}
