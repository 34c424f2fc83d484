package event;

import BradaRix.rS03Ejg_garvofen_2;

/** The one event bus, {@link BradaRix.EventBus}, under the names the purchase code uses. */
public class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void register(EventListener listener, EventKey key) {
        rS03Ejg_garvofen_2.oC3G5wb_garvofen().subscribe((event, msg) -> listener.onEvent(key, msg), key.key);
    }

    public void post(EventKey key, Object msg) {
        rS03Ejg_garvofen_2.oC3G5wb_garvofen().publish(key.key, msg);
    }
}
