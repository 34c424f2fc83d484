/*
 * Gets the client together with the handshake as a JSONObject.
 */
package gamesocket;

public interface HandshakeListener {
    void onHandshake(GameSocketClient client, org.json.JSONObject handshake);
}
