/*
 * Told of a socket error through a text description.
 */
package gamesocket;

public interface ErrorListener {
    void onError(String errInfo);
}
