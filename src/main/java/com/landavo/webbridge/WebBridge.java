package com.landavo.webbridge;

/**
 * Process-wide holder; handler and callback stay null until assigned elsewhere.
 */
public final class WebBridge {
   static final WebBridge INSTANCE = new WebBridge();
   public WebBridgeHandler handler;
   public WebCallback callback;

   public static WebBridge getInstance() {
      return INSTANCE;
   }
}
