/*
 * Owns the one websocket used by the connection layer. connect builds the candidate URLs once,
 * recycles the previous socket and passes the URLs to SocketConnector; on success, the returned
 * socket becomes currentSocket with this object as its listener. Every listener callback ignores
 * sockets other than currentSocket, so late events from a replaced socket are dropped. Open,
 * message, close and failure events go to MessageDispatcher, and close and failure also clear
 * currentSocket and post bus events. Sends go through currentSocket, and non-login requests also
 * need ConnectionManager to report connected.
 */
package connection;

import account.UserInfo;

import android.text.TextUtils;
import android.util.Log;

import auth.LoginRequest;
import auth.TokenLoginRequest;

import bytes.ByteData;

import com.appsflyer.CalmeLia_2;
import com.appsflyer.SdkInitializer;
import com.appsflyer.SdkLog;
import com.appsflyer.draneRix_2;

import MelroVan.ConfigManager;

import crypto.StringDecoder;

import event.EventBus;
import event.EventType;

import message.MessageDispatcher;

import protocol.Request;

import socket.ClientSocket;
import socket.SocketConnector;


import util.DeviceUtils;
import util.LogUtils;
import util.RegionUtils;

import websocket.HandshakeResponse;
import websocket.SocketConnection;
import websocket.SocketListener;

public class SocketClient extends SocketListener {

    /**
     * Created lazily on the first getInstance call, with no locking.
     */
    private static SocketClient instance;
    private String url = "";
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Built on the first connect and then reused, so later config changes don't alter the URLs.
     */
    String[] urls;
    private boolean hasPendingLogin = false;
    /**
     * Set by setPendingLogin and cleared when a socket connects.
     */
    private String pendingUid = null;
    /**
     * Null when there is no live socket; every callback compares against this reference.
     */
    private ClientSocket currentSocket;

    public String getUrl() {
        return url;
    }

    public static SocketClient getInstance() {
        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }

    public void init() {
        MessageDispatcher.getInstance().init();
    }

    /**
     * Returns the uid parsed from the stored login, else the pending uid, else the device id.
     */
    private String resolveUid() {
        String uid = UserInfo.getUid();
        String ret = "";
        if (!TextUtils.isEmpty(uid)) {
            // If the stored uid yields no valid segment, extractUid returns "" and that is
            // returned without falling back to pendingUid or the device id.
            ret = extractUid(uid);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + ret);
        } else if (pendingUid != null) {
            ret = pendingUid;
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + ret);
        } else {
            uid = DeviceUtils.getDeviceId();
            ret = uid;
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + ret);
        }
        return ret;
    }

    /**
     * Splits on a decoded separator and keeps the last segment only if DeviceUtils.isValidId
     * accepts it; with three segments, uids[2] is checked. Otherwise it returns "".
     */
    private String extractUid(String uid) {
        String ret = "";
        if (TextUtils.isEmpty(uid)) return "";
        if (!TextUtils.isEmpty(uid)) {
            if (uid.contains(StringDecoder.decode(new byte[]{}, ""))) {
                String[] uids = uid.split(StringDecoder.decode(new byte[]{}, ""));
                if (uids.length > 1) {
                    String uidstr = uids[uids.length - 1];
                    if (DeviceUtils.isValidId(uidstr)) {
                        ret = uidstr;
                    }
                }
            }
        }
        return ret;
    }

    public void connect() {
        if (this.urls == null) {
            // The array length follows the configured base URL list.
            this.urls = new String[ConfigManager.getInstance().getStringArray().length];
            String region = RegionUtils.isLocalRegion(com.appsflyer.URPleZI_garvofen_2.getContext()) ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                // Each URL is the configured base, then the region part, two decoded parts and a
                // value from CalmeLia_2.
                urls[i] = ConfigManager.getInstance().getStringArray()[i] + region + StringDecoder.decode(new byte[]{}, "") + StringDecoder.decode(new byte[]{}, "") + CalmeLia_2.uWC5LPq_garvofen();
                LogUtils.d(TAG, urls[i]);
            }
        }
        // currentSocket is cleared before recycling, so callbacks from the old socket fail the
        // identity check and are ignored.
        ClientSocket openedSocket = currentSocket;
        currentSocket = null;
        if (openedSocket != null) {
            openedSocket.recycle();
        }

        // Paired with trackSessionEnd in onConnected; the failure path doesn't call it.
        sdk.SdkFacade.getInstance().trackSessionStart();
        SocketConnector.getInstance().connect(urls, new SocketConnector.Callback() {
            @Override
            public void onConnected(ClientSocket socket, HandshakeResponse handshakeResponse) {


                Log.v(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""));
                sdk.SdkFacade.getInstance().trackSessionEnd();
                // A successful connect drops any pending uid, so resolveUid then uses the stored
                // uid or the device id.
                hasPendingLogin = false;
                pendingUid = null;
                url = socket.getUrl();
                // Assigned before onOpen, because onOpen ignores any socket that isn't
                // currentSocket.
                currentSocket = socket;
                socket.setListener(SocketClient.this);
                SocketClient.this.onOpen(socket, handshakeResponse);

            }

            @Override
            public void onFailed() {
                // Passes null. This passes the identity check because connect already nulled
                // currentSocket, so the dispatcher and the bus still learn of the failure.
                SocketClient.this.onSocketClosed(null, 0, "");
            }

        });
    }

    boolean send(String text) {
        SocketConnection socket = currentSocket;
        // Returns false without sending when no socket is live.
        if (socket == null) return false;

        return socket.send(text);
    }

    public boolean sendMessage(Request invoker) {
        boolean ret = false;
        // Login requests are sent whatever the state; any other request is only sent while
        // ConnectionManager reports connected, otherwise false is returned.
        if (invoker instanceof LoginRequest || invoker instanceof TokenLoginRequest) {
            ret = send(SdkInitializer.getGson().toJson(invoker));
        } else if (ConnectionManager.getInstance().isConnected()) {
            ret = send(SdkInitializer.getGson().toJson(invoker));
        }
        return ret;
    }

    public boolean sendBytes(byte[] bytes) {
        // Any exception from wrapping or sending is swallowed and reported as false.
        try {
            ClientSocket socket = currentSocket;
            if (socket == null) {
                return false;
            }

            if (socket.sendBinary(ByteData.wrap(bytes))) {
                return true;
            }
        } catch (Exception ex) {
        }

        return false;

    }

    @Override
    public void onOpen(SocketConnection webSocket, HandshakeResponse response) {
        if (currentSocket != webSocket) return;

        SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        MessageDispatcher.getInstance().onOpen();
    }

    @Override
    public void onMessage(SocketConnection webSocket, ByteData recvedMessage) {
        if (currentSocket != webSocket) return;

        MessageDispatcher.getInstance().onMessage(recvedMessage);
    }

    @Override
    public void onClosing(SocketConnection webSocket, int code, String reason) {
        if (currentSocket != webSocket) return;

        SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onSocketClosed(SocketConnection webSocket, int code, String reason) {
        // This also accepts a null webSocket while currentSocket is null, the onFailed path.
        if (currentSocket != webSocket) return;

        // Cleared before notifying, so sends made from dispatcher or bus handlers return false.
        onClosed();
        SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, "") + code + reason);

        MessageDispatcher.getInstance().onClosed(code, reason);
        EventBus.getInstance().post(EventType.SOCKET_CLOSED, null);
        draneRix_2.reportError(StringDecoder.decode(new byte[]{}, "") + code + reason);
    }

    private void onClosed() {
        currentSocket = null;
    }

    @Override
    public void onFailure(SocketConnection webSocket, Throwable t, HandshakeResponse response) {
        if (currentSocket != webSocket) return;

        onClosed();

        SdkLog.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        MessageDispatcher.getInstance().onFailure(StringDecoder.decode(new byte[]{}, ""));
        EventBus.getInstance().post(EventType.SOCKET_FAILED, null);
        // If t has no message, string concatenation appends "null".
        draneRix_2.reportError(StringDecoder.decode(new byte[]{}, "") + t.getMessage());

    }

    public void setPendingLogin(String uid) {
        // resolveUid uses this uid when no stored uid exists, until the next successful connect
        // clears it.
        hasPendingLogin = true;
        pendingUid = uid;
    }
}
