package events;

/** The one event bus, {@link BradaRix.EventBus}, as the SDK facade posts to it. */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(EventKeys key, Object msg) {
        BradaRix.rS03Ejg_garvofen_2.oC3G5wb_garvofen().publish(key.key, msg);
    }
}
