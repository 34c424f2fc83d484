/*
 * Both methods do nothing by default, so an implementer overrides only the one that matches how it
 * registered.
 */
package event;

/** Hears the bus's events; an implementer takes the events under the names it registered with. */
public interface EventListener {
    default void onEvent(EventType type, Object msg) {
    }

    default void onEvent(EventKey key, Object msg) {
    }
}
