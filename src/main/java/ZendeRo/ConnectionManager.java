/*
 * Keeps one shared websocket connection for the app. connect builds endpoint strings from a
 * configured string array, a suffix chosen by a check on the app context, and optional uid and
 * flag parts, then passes the list to SocketConnector, which reports either an accepted
 * ClientSocket or a failure. The accepted socket is stored, and this object becomes its listener.
 * Every callback ignores events from any socket other than the stored one, so an old connection
 * cannot change state. Incoming text is parsed with Gson and published on the event bus, as are
 * open, close and failure events.
 */
package ZendeRo;

import WelraVio.URPleZI_garvofen_2;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkInitializer;
import com.appsflyer.SdkLog;

import auth.LoginRequest;
import auth.TokenLoginRequest;

import socket.ClientSocket;
import socket.SocketConnector;
import websocket.HandshakeResponse;
import websocket.SocketConnection;
import websocket.SocketListener;

/**
 * Extends SocketListener so the accepted socket can deliver its callbacks here through
 * setListener.
 */
public class ConnectionManager extends SocketListener {
    private static String TAG = "";
    /**
     * Created lazily by getInstance.
     */
    private static ConnectionManager instance;
    /**
     * The currently accepted socket, or null before a connect succeeds, after close or failure,
     * and while connect is replacing the old one; each callback compares against this reference.
     */
    private ClientSocket socket;
    /**
     * Url of the last accepted connection, taken from the socket in onConnected; closing the
     * socket leaves it unchanged.
     */
    private String url = "";
    /**
     * Set by requestRelogin and cleared only by a successful connect, so a failed attempt keeps
     * forcing a rebuild on the next connect.
     */
    private boolean reloginPending = false;
    private String pendingUid = null;
    /**
     * Cached endpoint list, reused across connect calls until a pending relogin discards it.
     */
    String[] urls;

    static {
        TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
    }

    public String getUrl() {
        return url;
    }

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    // Picks the uid for the endpoint: from the stored uid, then a pending relogin uid, then a fallback.
    private String resolveUid() {
        String uid = URPleZI_garvofen_2.getUid();
        String deviceId;
        // A non-empty stored uid always wins, even when its suffix fails validation and the result
        // is an empty string; the pending uid and the device key are used only when no uid is
        // stored.
        if (!TextUtils.isEmpty(uid)) {
            deviceId = extractUidSuffix(uid);
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + deviceId);
        } else if (this.pendingUid != null) {
            deviceId = this.pendingUid;
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + deviceId);
        } else {
            deviceId = meldelio.DeviceInfo.getOrCreateKey();
            Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + deviceId);
        }
        return deviceId;
    }

    // Returns the last segment of the uid if it passes validation, otherwise an empty string.
    private String extractUidSuffix(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return "";
        }
        if (!TextUtils.isEmpty(uid) && uid.contains(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
            // split treats its argument as a regular expression and drops trailing empty strings.
            String[] uidSegments = uid.split(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
            // At least two segments are needed: a uid whose only separator is at its end splits
            // into one segment and yields an empty string.
            if (uidSegments.length > 1) {
                String lastSegment = uidSegments[uidSegments.length - 1];
                if (meldelio.DeviceInfo.isHexString(lastSegment)) {
                    return lastSegment;
                }
                return "";
            }
            return "";
        }
        return "";
    }

    /**
     * Does nothing; connect needs no prior call to it.
     */
    public void init() {
    }

    public void connect() {
        // A relogin request forces the endpoint list to be rebuilt.
        if (this.reloginPending) {
            this.urls = null;
        }
        if (this.urls == null) {
            // One entry per configured string, each being that string plus the suffix chosen on
            // the next line.
            this.urls = new String[MelroVan.ConfigManager.getInstance().getStringArray().length];
            String uidCurlStr = welveRa.rS03Ejg_garvofen_2.DrataVex(com.appsflyer.URPleZI_garvofen_2.getContext()) ? rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") : rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
            for (int i = 0; i < this.urls.length; i++) {
                this.urls[i] = MelroVan.ConfigManager.getInstance().getStringArray()[i] + uidCurlStr;
                if (symeNix.ListFilter.getInstance().isEnabled()) {
                    // resolveUid runs once per entry, so each entry gets the same uid and one log
                    // line.
                    this.urls[i] = this.urls[i] + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + resolveUid();
                }
                // A further part is appended only when allowed, and which of the two depends on
                // isEnabled.
                if (symeNix.ListFilter.getInstance().isAllowed()) {
                    if (symeNix.ListFilter.getInstance().isEnabled()) {
                        this.urls[i] = this.urls[i] + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                    } else {
                        this.urls[i] = this.urls[i] + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
                    }
                }
            }
        }
        // The field is cleared before recycle, so any callback raised by the old socket fails the
        // identity check and is ignored.
        ClientSocket previous = this.socket;
        this.socket = null;
        if (previous != null) {
            previous.recycle();
        }
        sdk.SdkFacade.getInstance().trackSessionStart();
        SocketConnector.getInstance().connect(this.urls, new SocketConnector.Callback() {
            @Override
            public void onConnected(ClientSocket connection, HandshakeResponse retryState) {
                Log.v(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
                sdk.SdkFacade.getInstance().trackSessionEnd();
                // Clearing the relogin state here lets the next connect reuse the cached list.
                ConnectionManager.this.reloginPending = false;
                ConnectionManager.this.pendingUid = null;
                ConnectionManager.this.url = connection.getUrl();
                // Assigned before onOpen, which would otherwise return early on its identity
                // check.
                ConnectionManager.this.socket = connection;
                connection.setListener(ConnectionManager.this);
                ConnectionManager.this.onOpen(connection, retryState);
            }

            @Override
            public void onFailed() {
                // The field is null since connect cleared it, so passing null passes the identity
                // check and the close event is still published.
                ConnectionManager.this.onSocketClosed(null, 0, "");
            }
        });
    }

    boolean send(String text) {
        SocketConnection current = this.socket;
        if (current == null) {
            return false;
        }
        return current.send(text);
    }

    public boolean sendMessage(sOEI9XA_garvofen.PelreLor_2 message) {
        // Login and token login requests may go out before login; any other message only once the
        // state machine reports logged in.
        if ((message instanceof LoginRequest) || (message instanceof TokenLoginRequest) || ConnectionStateMachine.getInstance().isLoggedIn()) {
            return send(SdkInitializer.getGson().toJson(message));
        }
        return false;
    }

    @Override
    public void onOpen(SocketConnection connection, HandshakeResponse retryState) {
        if (this.socket != connection) {
            return;
        }
        SdkLog.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.sAGGcbi_garvofen, null);
    }

    @Override
    public void onMessage(SocketConnection connection, String text) {
        if (this.socket != connection) {
            return;
        }
        SdkLog.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        sOEI9XA_garvofen.obroNex_2 net = SdkInitializer.getGson().fromJson(text, sOEI9XA_garvofen.obroNex_2.class);
        // Keeps the raw text on the parsed object for later handlers.
        net.UkTDCQG_garvofen = text;
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.GC0IzIr_garvofen, net);
    }

    @Override
    public void onClosing(SocketConnection connection, int code, String reason) {
        if (this.socket != connection) {
            return;
        }
        SdkLog.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
    }

    @Override
    public void onSocketClosed(SocketConnection connection, int code, String reason) {
        if (this.socket != connection) {
            return;
        }
        // Cleared before publishing, so handlers that call send get false and connect starts
        // fresh.
        onClosed();
        SdkLog.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.QTfH6Kw_garvofen, null);
    }

    private void onClosed() {
        this.socket = null;
    }

    @Override
    public void onFailure(SocketConnection connection, Throwable error, HandshakeResponse retryState) {
        if (this.socket != connection) {
            return;
        }
        onClosed();
        SdkLog.d(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.FTwSAA1_garvofen, null);
    }

    /**
     * Does not reconnect by itself; takes effect on the next connect, which rebuilds the list with
     * this uid.
     */
    public void requestRelogin(String pendingUid) {
        this.reloginPending = true;
        this.pendingUid = pendingUid;
    }
}
