/*
 * Wraps the OkHttp WebSocket that SocketConnector attaches once the handshake succeeds.
 * SocketConnector reads the listener afresh on every event, so setListener may be called at any
 * time and applies from the next event on.
 */
package socket;

import bytes.ByteData;
import okhttp3.WebSocket;
import okio.ByteString;
import websocket.SocketConnection;
import websocket.SocketListener;

/**
 * One open WebSocket of the game socket. What happens on it goes to the listener set last;
 * a recycled socket is closed and tells nobody any more.
 */
public class ClientSocket implements SocketConnection {
    private final String url;
    /**
     * Volatile so that a value written on OkHttp's callback thread in attach, or by setListener on
     * another thread, is seen by the thread that sends or recycles.
     */
    private volatile WebSocket webSocket;
    private volatile SocketListener listener;

    protected ClientSocket(String url) {
        this.url = url;
    }

    void attach(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    SocketListener listener() {
        return listener;
    }

    public String getUrl() {
        return url;
    }

    public void setListener(SocketListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is cleared before closing, so events that arrive after the close, including
     * onClosed, reach nobody. Requires attach to have run, because webSocket is null before
     * onOpen.
     */
    public void recycle() {
        listener = null;
        webSocket.close(1000, null);
    }

    @Override
    public boolean send(String text) {
        return webSocket.send(text);
    }

    public boolean sendBinary(ByteData data) {
        return webSocket.send(ByteString.of(data.toByteArray()));
    }
}
