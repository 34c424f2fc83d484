/*
 * An abstract base with empty methods, so listeners override only what they need. Text and binary
 * messages arrive through separate onMessage overloads, and the start of closing and the final
 * close are separate callbacks.
 */
package websocket;

import bytes.ByteData;

/** Hears what happens on a game socket; each callback does nothing unless overridden. */
public abstract class SocketListener {
    public void onOpen(SocketConnection connection, HandshakeResponse response) {
    }

    public void onMessage(SocketConnection connection, String text) {
    }

    public void onMessage(SocketConnection connection, ByteData bytes) {
    }

    public void onClosing(SocketConnection connection, int code, String reason) {
    }

    public void onSocketClosed(SocketConnection connection, int code, String reason) {
    }

    public void onFailure(SocketConnection connection, Throwable error, HandshakeResponse response) {
    }
}
