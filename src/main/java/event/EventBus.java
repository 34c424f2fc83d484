/*
 * Adapts the shared BradaRix bus to EventType. Each subscription wraps the listener in a lambda
 * that reports the EventType it was registered for, and post publishes under that type's key.
 */
package event;

/** The one event bus, {@link BradaRix.EventBus}, under the names the connection and billing code use. */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(EventListener listener, EventType type) {
        BradaRix.EventBus.getInstance().subscribe((event, msg) -> listener.onEvent(type, msg), type.key);
    }

    public void subscribe(EventObserver observer, EventType type) {
        BradaRix.EventBus.getInstance().subscribe((event, msg) -> observer.onEvent(type, asAnswer(msg)), type.key);
    }

    /** An observer hears a server message as the answer to its command: the message's type, and its JSON. */
    private static Object asAnswer(Object msg) {
        // Messages of any other class pass through unchanged.
        if (!(msg instanceof sOEI9XA_garvofen.obroNex_2)) {
            return msg;
        }
        sOEI9XA_garvofen.obroNex_2 message = (sOEI9XA_garvofen.obroNex_2) msg;
        // Wraps the type and the body in an ApiResult whose middle argument is always 0.
        return new result.ApiResult(message.type, 0, message.UkTDCQG_garvofen);
    }

    public void post(EventType type, Object msg) {
        BradaRix.EventBus.getInstance().publish(type.key, msg);
    }
}
