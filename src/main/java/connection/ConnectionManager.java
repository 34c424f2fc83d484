/*
 * Forwards init, connect and the state queries to the shared ZendeRo state machine, fetched again
 * on each call, and maps the machine's state onto this State enum.
 */
package connection;

/** The connection state machine under its readable names: {@link ZendeRo.ConnectionStateMachine}. */
public class ConnectionManager {
    public enum State {
        CONNECTED, DISCONNECTED, CONNECTING, LOGGING_IN;

        /** The machine's state under its readable name: the two enums list them in the same order. */
        static State of(ZendeRo.ConnectionStateMachine.State state) {
            // Maps by ordinal, so both enums must keep the same constants in the same order. A
            // machine state past the fourth would throw ArrayIndexOutOfBoundsException.
            return values()[state.ordinal()];
        }
    }

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    private static ZendeRo.ConnectionStateMachine machine() {
        return ZendeRo.ConnectionStateMachine.getInstance();
    }

    public void init() {
        machine().init();
    }

    public void connect() {
        machine().connect();
    }

    public boolean isConnected() {
        return machine().isLoggedIn();
    }

    public State getState() {
        return State.of(machine().getState());
    }

    public boolean needsReconnect() {
        return machine().isDisconnected();
    }
}
