/*
 * Told, with no details, that the client was kicked.
 */
package gamesocket;

public interface KickListener {
    void onKick();
}
