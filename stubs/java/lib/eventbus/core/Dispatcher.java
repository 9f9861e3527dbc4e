package lib.eventbus.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * Stand-in for an outside tagged event-bus library (its dispatcher): matches queued keys against
 * the registered ones and hands each route to the handler of its thread mode.
 */
public final class Dispatcher {
    public final EventBus eventBus;
    private final EventHandler mainHandler = new MainThreadHandler();

    Dispatcher(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /** The registered keys with the key's tag whose type accepts the event. */
    public List<RouteKey> findMatchedKeys(RouteKey key, Object event) {
        List<RouteKey> matched = new ArrayList<>();
        for (RouteKey registered : EventBus.getRoutes(eventBus).keySet()) {
            if (registered.tag.equals(key.tag) && registered.type.isInstance(event)) {
                matched.add(registered);
            }
        }
        return matched;
    }

    public EventHandler getHandler(ThreadMode threadMode) {
        return mainHandler;
    }

    /** Drains this thread's queue, delivering the event to every matching route. */
    void dispatch(Object event) {
        Queue<RouteKey> queue = eventBus.localEvents.get();
        while (queue.size() > 0) {
            for (RouteKey key : findMatchedKeys(queue.poll(), event)) {
                List<Route> routes = EventBus.getRoutes(eventBus).get(key);
                if (routes != null) {
                    for (Route route : routes) {
                        getHandler(route.threadMode).handleEvent(route, event);
                    }
                }
            }
        }
    }
}
