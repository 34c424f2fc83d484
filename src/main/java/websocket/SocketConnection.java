/*
 * One method: send returns whether the text was accepted for sending.
 */
package websocket;

/** An open game socket that text can be sent over. */
public interface SocketConnection {
    boolean send(String text);
}
