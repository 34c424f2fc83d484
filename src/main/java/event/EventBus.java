package event;

import BradaRix.rS03Ejg_garvofen_2;

/** The one event bus, {@link BradaRix.EventBus}, under the names the connection and billing code use. */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(EventListener listener, EventType type) {
        rS03Ejg_garvofen_2.oC3G5wb_garvofen().subscribe((event, msg) -> listener.onEvent(type, msg), type.key);
    }

    /** An observer hears a server message as the answer to its command: the message's type, and its JSON. */
    public void subscribe(EventObserver observer, EventType type) {
        rS03Ejg_garvofen_2.oC3G5wb_garvofen().subscribe((event, msg) -> observer.onEvent(type,
                msg instanceof sOEI9XA_garvofen.obroNex_2 ? new result.ApiResult(((sOEI9XA_garvofen.obroNex_2) msg).type,
                        0, ((sOEI9XA_garvofen.obroNex_2) msg).UkTDCQG_garvofen) : msg), type.key);
    }

    public void post(EventType type, Object msg) {
        rS03Ejg_garvofen_2.oC3G5wb_garvofen().publish(type.key, msg);
    }
}
