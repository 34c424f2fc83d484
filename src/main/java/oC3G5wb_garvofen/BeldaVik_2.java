package oC3G5wb_garvofen;

import socket.ClientSocket;
import socket.SocketConnector;
import websocket.HandshakeResponse;

/** The socket connector under the names the ZendeRo stack uses: {@link SocketConnector}. */
public class BeldaVik_2 extends SocketConnector {
    private static final BeldaVik_2 INSTANCE = new BeldaVik_2();

    /** Told whether the socket opened. */
    public interface DrataVex_2 extends Callback {
        void rS03Ejg_garvofen(PelreLor_2 socket, LkA1fxG_garvofen.elVB8Hy_garvofen_2 response);

        void UOODyYw_garvofen();

        @Override
        default void onConnected(ClientSocket socket, HandshakeResponse response) {
            rS03Ejg_garvofen((PelreLor_2) socket, (LkA1fxG_garvofen.elVB8Hy_garvofen_2) response);
        }

        @Override
        default void onFailed() {
            UOODyYw_garvofen();
        }
    }

    public static BeldaVik_2 u5ZIWId_garvofen() {
        return INSTANCE;
    }

    public void rS03Ejg_garvofen(String[] urls, DrataVex_2 callback) {
        connect(urls, callback);
    }
}
