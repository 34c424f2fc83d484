/*
 * Each connect() opens a new socket to the fixed URL on an OkHttpClient shared by all instances,
 * and keeps that socket for sending and closing. Binary frames are copied into a ByteBuffer for
 * onBinaryMessage. Text frames have no handler here, so OkHttp's default drops them. A server
 * close is answered with the same code so that onClosed follows, and failures arrive as the
 * throwable's string form.
 */
package websocket;

import java.nio.ByteBuffer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/** A binary WebSocket client over OkHttp; subclasses get its open, message, close and failure. */
public abstract class BaseSocketClient {
    /**
     * Static, so every client shares one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private WebSocket webSocket;

    protected BaseSocketClient(String url) {
        this.url = url;
    }

    public void connect() {
        webSocket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                onOpened();
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                onBinaryMessage(ByteBuffer.wrap(bytes.toByteArray()));
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                BaseSocketClient.this.onClosed(code, reason);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                BaseSocketClient.this.onFailure(String.valueOf(t));
            }
        });
    }

    /**
     * Does nothing before connect() has run; code 1000 is the WebSocket normal-closure status.
     */
    public void close() {
        if (webSocket != null) {
            webSocket.close(1000, null);
        }
    }

    /**
     * Requires connect() to have run, since webSocket is null until then; send only queues the
     * bytes for OkHttp to write.
     */
    public void sendBytes(byte[] data) {
        webSocket.send(ByteString.of(data));
    }

    public abstract void onOpened();

    public abstract void onBinaryMessage(ByteBuffer message);

    public abstract void onClosed(int statusCode, String reason);

    public abstract void onFailure(String errInfo);
}
