/*
 * Walks an array of URLs, building one OkHttp request per index. It moves on to the next URL when
 * a URL will not parse or when the socket fails before opening, and runs the callback's onFailed
 * once when the array is used up. After onOpen the ClientSocket goes to the callback. From then on
 * every event is forwarded to whatever listener the socket holds at that moment.
 */
package socket;

import bytes.ByteData;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import websocket.HandshakeResponse;
import websocket.SocketListener;

/** Opens the game socket on the first of its URLs that takes a WebSocket, trying them in order. */
public class SocketConnector {
    public interface Callback {
        void onConnected(ClientSocket socket, HandshakeResponse response);

        void onFailed();
    }

    private static final SocketConnector INSTANCE = new SocketConnector();
    /**
     * One client serves every attempt, so all attempts share its connection pool and threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    protected SocketConnector() {
    }

    public static SocketConnector getInstance() {
        return INSTANCE;
    }

    public void connect(String[] urls, Callback callback) {
        connect(urls, 0, callback);
    }

    /**
     * Example: with urls {a, b}, if a fails before opening, its failure calls connect(urls, 1) to
     * try b; if b fails too, index 2 equals the length and onFailed runs.
     */
    private void connect(final String[] urls, final int index, final Callback callback) {
        if (index >= urls.length) {
            callback.onFailed();
            return;
        }
        final Request request;
        try {
            request = new Request.Builder().url(urls[index]).build();
        } catch (IllegalArgumentException e) {
            connect(urls, index + 1, callback);
            return;
        }
        final ClientSocket socket = new ClientSocket(urls[index]);
        client.newWebSocket(request, new WebSocketListener() {
            // Set in onOpen so that a later failure goes to the listener instead of starting the
            // next URL.
            private boolean open;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                open = true;
                socket.attach(webSocket);
                callback.onConnected(socket, new HandshakeResponse(response));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                SocketListener listener = socket.listener();
                if (listener != null) {
                    listener.onMessage(socket, text);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                SocketListener listener = socket.listener();
                if (listener != null) {
                    listener.onMessage(socket, ByteData.wrap(bytes.toByteArray()));
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                SocketListener listener = socket.listener();
                if (listener != null) {
                    listener.onClosing(socket, code, reason);
                }
                // Answers the server's close with the same code and reason so the close handshake
                // completes and onClosed follows.
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                SocketListener listener = socket.listener();
                if (listener != null) {
                    listener.onSocketClosed(socket, code, reason);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable error, Response response) {
                // A failure before the handshake counts as a failed attempt: the next URL is tried
                // and no listener is told.
                if (!open) {
                    connect(urls, index + 1, callback);
                    return;
                }
                SocketListener listener = socket.listener();
                if (listener != null) {
                    listener.onFailure(socket, error, new HandshakeResponse(response));
                }
            }
        });
    }
}
