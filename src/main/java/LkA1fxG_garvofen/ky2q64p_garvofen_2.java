package LkA1fxG_garvofen;

import websocket.HandshakeResponse;
import websocket.SocketConnection;
import websocket.SocketListener;

/** A {@link SocketListener} under the callback names the ZendeRo stack overrides (text frames). */
public abstract class ky2q64p_garvofen_2 extends SocketListener {
    /** Opened. */
    public void rS03Ejg_garvofen(W6S4rre_garvofen_2 connection, elVB8Hy_garvofen_2 response) {
    }

    /** A text message. */
    public void rS03Ejg_garvofen(W6S4rre_garvofen_2 connection, String text) {
    }

    /** Closing. */
    public void rS03Ejg_garvofen(W6S4rre_garvofen_2 connection, int code, String reason) {
    }

    /** Closed. */
    public void DrataVex(W6S4rre_garvofen_2 connection, int code, String reason) {
    }

    /** Failed. */
    public void rS03Ejg_garvofen(W6S4rre_garvofen_2 connection, Throwable error, elVB8Hy_garvofen_2 response) {
    }

    @Override
    public void onOpen(SocketConnection connection, HandshakeResponse response) {
        rS03Ejg_garvofen((W6S4rre_garvofen_2) connection, (elVB8Hy_garvofen_2) response);
    }

    @Override
    public void onMessage(SocketConnection connection, String text) {
        rS03Ejg_garvofen((W6S4rre_garvofen_2) connection, text);
    }

    @Override
    public void onClosing(SocketConnection connection, int code, String reason) {
        rS03Ejg_garvofen((W6S4rre_garvofen_2) connection, code, reason);
    }

    @Override
    public void onSocketClosed(SocketConnection connection, int code, String reason) {
        DrataVex((W6S4rre_garvofen_2) connection, code, reason);
    }

    @Override
    public void onFailure(SocketConnection connection, Throwable error, HandshakeResponse response) {
        rS03Ejg_garvofen((W6S4rre_garvofen_2) connection, error, (elVB8Hy_garvofen_2) response);
    }
}
