/*
 * Told of each heartbeat, with its body as text.
 */
package gamesocket;

public interface HeartbeatListener {
    void onHeartbeat(String body);
}
