/*
 * A read-only view of an open connection: its socket, route, negotiated protocol and a handshake
 * that may be null.
 */
package http;

import java.net.Socket;

import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Route;

import javax.annotation.Nullable;

public interface Connection {

    Socket socket();

    Route route();

    @Nullable
    Handshake handshake();

    Protocol protocol();

}
