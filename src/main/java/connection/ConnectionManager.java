package connection;

/** The connection state machine under its readable names: {@link ZendeRo.rS03Ejg_garvofen_2}. */
public class ConnectionManager {
    public enum State {
        CONNECTED, DISCONNECTED, CONNECTING, LOGGING_IN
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
        return State.values()[machine().LucnsW7_garvofen().ordinal()];
    }

    public boolean needsReconnect() {
        return machine().XonXMOW_garvofen();
    }
}
