package BradaRix;

/** The one event bus, {@link EventBus}, under the names its callers use. */
public class rS03Ejg_garvofen_2 extends EventBus {
    private static final rS03Ejg_garvofen_2 INSTANCE = new rS03Ejg_garvofen_2();

    public static rS03Ejg_garvofen_2 oC3G5wb_garvofen() {
        return INSTANCE;
    }

    public void rS03Ejg_garvofen(Listener listener, DrataVex_2 event) {
        subscribe(listener, event);
    }

    public void rS03Ejg_garvofen(DrataVex_2 event, Object msg) {
        publish(event, msg);
    }
}
