package lib.eventbus.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for an outside tagged event-bus library (its main-thread delivery): calls the route at
 * once on the main looper's thread, and from any other thread posts the call to the main looper.
 */
final class MainThreadHandler implements EventHandler {
    private Handler handler;

    @Override
    public void handleEvent(final Route route, final Object event) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            route.invoke(event);
            return;
        }
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(main);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                route.invoke(event);
            }
        });
    }
}
