package gamesocket;

/**
 * Told when the socket closes, with the close status code and a reason.
 */
public interface CloseListener {
    void onClose(int statusCode, String reason);
}
