package lib.eventbus.core;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for an outside tagged event-bus library. Subscribers' methods carry {@link Subscriber};
 * an event posted on a tag reaches every method with that tag whose one parameter type accepts
 * it, on the main thread. A saved (sticky) event is kept and also reaches later subscribers when
 * they register, until it is removed.
 */
public final class EventBus {
    static final String DEFAULT_TAG = "default_tag";

    /** A kept event and the tag it was saved on. */
    private static final class Sticky {
        final Object event;
        final String tag;

        Sticky(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }

    final String name;

    /** Each thread's keys waiting to be dispatched. */
    public final ThreadLocal<Queue<RouteKey>> localEvents = ThreadLocal.withInitial(LinkedList::new);

    public final Dispatcher dispatcher = new Dispatcher(this);

    private final Map<RouteKey, List<Route>> routes = new ConcurrentHashMap<>();
    private final List<Sticky> stickies = new CopyOnWriteArrayList<>();

    public EventBus(String name) {
        this.name = name;
    }

    public static Map<RouteKey, List<Route>> getRoutes(EventBus eventBus) {
        return eventBus.routes;
    }

    /**
     * Adds the subscriber's annotated methods (its own and its superclasses', any visibility),
     * once per subscriber, then delivers the kept events that match them to it alone.
     */
    public void register(Object subscriber) {
        List<Route> added = new ArrayList<>();
        List<RouteKey> addedKeys = new ArrayList<>();
        synchronized (routes) {
            for (List<Route> list : routes.values()) {
                for (Route route : list) {
                    Object target = route.subscriber.get();
                    if (target == null) {
                        list.remove(route);
                    } else if (target == subscriber) {
                        return;
                    }
                }
            }
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation == null || method.getParameterTypes().length != 1) {
                        continue;
                    }
                    method.setAccessible(true);
                    RouteKey key = new RouteKey(method.getParameterTypes()[0], annotation.tag());
                    Route route = new Route(subscriber, method, ThreadMode.MAIN);
                    List<Route> list = routes.get(key);
                    if (list == null) {
                        list = new CopyOnWriteArrayList<>();
                        routes.put(key, list);
                    }
                    list.add(route);
                    added.add(route);
                    addedKeys.add(key);
                }
            }
        }
        for (Sticky sticky : stickies) {
            for (int i = 0; i < added.size(); i++) {
                RouteKey key = addedKeys.get(i);
                if (key.tag.equals(sticky.tag) && key.type.isInstance(sticky.event)) {
                    dispatcher.getHandler(added.get(i).threadMode).handleEvent(added.get(i), sticky.event);
                }
            }
        }
    }

    public void post(Object event, String tag) {
        localEvents.get().offer(new RouteKey(event.getClass(), tag));
        dispatcher.dispatch(event);
    }

    /** A sticky post: the event is kept for later subscribers, and posted now. */
    public void save(Object event, String tag) {
        stickies.add(new Sticky(event, tag == null ? DEFAULT_TAG : tag));
        post(event, tag);
    }

    /** Forgets the kept events of the type on the tag. */
    public void removeStickyEvent(Class<?> type, String tag) {
        for (Sticky sticky : stickies) {
            if (type.isInstance(sticky.event) && sticky.tag.equals(tag)) {
                stickies.remove(sticky);
            }
        }
    }
}
