package lib.eventbus.core;

/**
 * Stand-in for an outside tagged event-bus library (its event key): a subscriber parameter type
 * and a tag. Equal when both are equal.
 */
public final class RouteKey {
    final Class<?> type;
    final String tag;

    public RouteKey(Class<?> type, String tag) {
        this.type = type;
        this.tag = tag == null ? EventBus.DEFAULT_TAG : tag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RouteKey)) {
            return false;
        }
        RouteKey other = (RouteKey) o;
        return type == other.type && tag.equals(other.tag);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + tag.hashCode();
    }
}
