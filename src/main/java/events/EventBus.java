/*
 * Only publishes: post sends the message under the EventKeys constant's bus key, and nothing here
 * subscribes.
 */
package events;

/** The one event bus, {@link BradaRix.EventBus}, as the SDK facade posts to it. */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(EventKeys key, Object msg) {
        BradaRix.EventBus.getInstance().publish(key.key, msg);
    }
}
