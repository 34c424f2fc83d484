package oC3G5wb_garvofen;

import socket.ClientSocket;
import websocket.SocketListener;

/** The game socket under the names the ZendeRo stack uses: {@link ClientSocket}. */
public class PelreLor_2 extends ClientSocket {
    public PelreLor_2(String url) {
        super(url);
    }

    public void rS03Ejg_garvofen(SocketListener listener) {
        setListener(listener);
    }
}
