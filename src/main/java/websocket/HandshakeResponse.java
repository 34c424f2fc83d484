/*
 * Keeps the OkHttp upgrade response and exposes only its HTTP status code, which is 101 when the
 * upgrade succeeds.
 */
package websocket;

import okhttp3.Response;

/** The server's answer to the WebSocket upgrade. */
public class HandshakeResponse {
    private final Response response;

    public HandshakeResponse(Response response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }
}
