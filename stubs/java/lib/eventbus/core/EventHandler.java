package lib.eventbus.core;

/**
 * Stand-in for an outside tagged event-bus library (its per-mode delivery): hands one event to one
 * route.
 */
public interface EventHandler {
    void handleEvent(Route route, Object event);
}
