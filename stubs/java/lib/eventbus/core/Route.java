package lib.eventbus.core;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * Stand-in for an outside tagged event-bus library (its subscription): one subscriber method. The
 * subscriber is held weakly, as the library does, so registering never keeps an object alive.
 */
public final class Route {
    final WeakReference<Object> subscriber;
    final Method method;
    public final ThreadMode threadMode;

    Route(Object subscriber, Method method, ThreadMode threadMode) {
        this.subscriber = new WeakReference<>(subscriber);
        this.method = method;
        this.threadMode = threadMode;
    }

    /** Calls the method with the event; a subscriber already collected is skipped. */
    void invoke(Object event) {
        Object target = subscriber.get();
        if (target == null) {
            return;
        }
        try {
            method.invoke(target, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
