/*
 * A single-method interface, so a lambda can act as the observer.
 */
package event;

/** Hears the bus's events under the names the billing code uses. */
public interface EventObserver {
    void onEvent(EventType type, Object msg);
}
