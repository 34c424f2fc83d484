/*
 * The same shared bus keyed by EventKey: register wraps the listener so that it hears the EventKey
 * it registered with, and post publishes under that key's bus key.
 */
package event;

/** The one event bus, {@link BradaRix.EventBus}, under the names the purchase code uses. */
public class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void register(EventListener listener, EventKey key) {
        BradaRix.EventBus.getInstance().subscribe((event, msg) -> listener.onEvent(key, msg), key.key);
    }

    public void post(EventKey key, Object msg) {
        BradaRix.EventBus.getInstance().publish(key.key, msg);
    }
}
