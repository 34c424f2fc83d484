package http;

import java.net.Socket;

import javax.annotation.Nullable;

public interface Connection {

    Socket socket();

    Route route();

    @Nullable
    Handshake handshake();

    Protocol protocol();

}
