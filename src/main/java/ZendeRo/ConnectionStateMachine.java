/*
 * A singleton that follows the game socket through a volatile state. onEvent changes the state in
 * response to bus events, and setState announces each change. init must subscribe before the
 * socket opens; otherwise the four events are never heard and the state stays at connecting after
 * connect(). On login, the state is set to logging in before the request goes out, so the next
 * message event finds it there and promotes it exactly once.
 */
package ZendeRo;

/**
 * The connection state machine of the game socket. connect() opens the socket; once it is open the
 * machine logs in (with the token when one is known) and the first message then counts as logged in;
 * a closed or failed socket is disconnected. Every change of state goes on the bus with the new state.
 */
public class ConnectionStateMachine implements BradaRix.Listener {

    public enum State {
        /** Connected and logged in. */
        m6s8bM2_garvofen,
        /** Disconnected. */
        SNQw0rM_garvofen,
        /** Connecting. */
        u7ttJ7m_garvofen,
        /** Logging in. */
        M5snsAY_garvofen
    }

    private static final ConnectionStateMachine INSTANCE = new ConnectionStateMachine();
    /**
     * Volatile because the bus callbacks and the query methods may run on different threads. It
     * starts as disconnected.
     */
    private volatile State state = State.SNQw0rM_garvofen;

    public static ConnectionStateMachine getInstance() {
        return INSTANCE;
    }

    public void init() {
        BradaRix.EventBus bus = BradaRix.EventBus.getInstance();
        bus.subscribe(this, BradaRix.DrataVex_2.sAGGcbi_garvofen);
        bus.subscribe(this, BradaRix.DrataVex_2.GC0IzIr_garvofen);
        bus.subscribe(this, BradaRix.DrataVex_2.QTfH6Kw_garvofen);
        bus.subscribe(this, BradaRix.DrataVex_2.FTwSAA1_garvofen);
    }

    public void connect() {
        setState(State.u7ttJ7m_garvofen);
        ConnectionManager.getInstance().connect();
    }

    /** Whether the socket is connected and logged in. */
    public boolean isLoggedIn() {
        return state == State.m6s8bM2_garvofen;
    }

    /** The state. */
    public State getState() {
        return state;
    }

    /** Whether the socket is down and wants connecting again. */
    public boolean isDisconnected() {
        return state == State.SNQw0rM_garvofen;
    }

    @Override
    public void onEvent(BradaRix.DrataVex_2 event, Object msg) {
        switch (event) {
            case sAGGcbi_garvofen:
                // Set before the request is sent, so a message that arrives in reply already sees
                // the logging-in state.
                setState(State.M5snsAY_garvofen);
                sdk.SdkFacade.getInstance().trackSessionPause();
                ConnectionManager.getInstance().sendMessage(loginRequest());
                break;
            case GC0IzIr_garvofen:
                // Only a message that arrives while logging in promotes the state. Messages while
                // logged in, or in any other state, change nothing, so the session count is
                // tracked once per login.
                if (state == State.M5snsAY_garvofen) {
                    setState(State.m6s8bM2_garvofen);
                    sdk.SdkFacade.getInstance().trackSessionCount();
                }
                break;
            case QTfH6Kw_garvofen:
            case FTwSAA1_garvofen:
                setState(State.SNQw0rM_garvofen);
                break;
            default:
                break;
        }
    }

    /**
     * A non-empty token selects the token request with uid and token. Otherwise the request
     * carries the uid and the device key.
     */
    private sOEI9XA_garvofen.PelreLor_2 loginRequest() {
        String uid = WelraVio.URPleZI_garvofen_2.getUid();
        String token = PriroVik.IdentityManager.getInstance().getToken();
        if (!android.text.TextUtils.isEmpty(token)) {
            auth.TokenLoginRequest request = new auth.TokenLoginRequest();
            request.uid = uid;
            request.token = token;
            return request;
        }
        auth.LoginRequest request = new auth.LoginRequest();
        request.uid = uid;
        request.deviceId = meldelio.DeviceInfo.getOrCreateKey();
        return request;
    }

    private void setState(State next) {
        // Publishing only on a real change means repeated disconnect events produce just one
        // notice.
        if (state != next) {
            state = next;
            BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.d7eYHU7_garvofen, next);
        }
    }
}
