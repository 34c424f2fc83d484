package connection;

/** The connection state machine under its readable names: {@link ZendeRo.rS03Ejg_garvofen_2}. */
public class ConnectionManager {
    public enum State {
        CONNECTED, DISCONNECTED, CONNECTING, LOGGING_IN;

        /** The machine's state under its readable name: the two enums list them in the same order. */
        static State of(ZendeRo.rS03Ejg_garvofen_2.rS03Ejg_garvofen_3 state) {
            return values()[state.ordinal()];
        }
    }

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    private static ZendeRo.rS03Ejg_garvofen_2 machine() {
        return ZendeRo.rS03Ejg_garvofen_2.ExSrwiL_garvofen();
    }

    public void init() {
        machine().init();
    }

    public void connect() {
        machine().connect();
    }

    public boolean isConnected() {
        return machine().DK6vLzW_garvofen();
    }

    public State getState() {
        return State.of(machine().LucnsW7_garvofen());
    }

    public boolean needsReconnect() {
        return machine().XonXMOW_garvofen();
    }
}
